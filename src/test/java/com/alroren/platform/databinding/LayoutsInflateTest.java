/*
 * Inflates every layout that the data binding mapper recognises and checks each one. The layout
 * must yield the generated class named after it, and every view field and included-binding field
 * must be filled. Layouts are found by reflecting over the static fields of the layout R class. A
 * layout is kept only when its mapper tag resolves back to its own id. The test then runs one
 * binding pass on each and checks how many layouts were covered.
 */
package com.alroren.platform.databinding;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alroren.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingLayoutInflatesIntoItsBindingWithAllViewsFound() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        // Used only to tell which layout ids have a generated binding.
        DataBinderMapper mapper = new DataBinderMapper();
        int count = 0;
        for (Field layout : com.alroren.app.R.layout.class.getFields()) {
            String name = layout.getName();
            // Layout ids are static int fields, so getInt(null) reads them without an instance.
            int layoutId = layout.getInt(null);
            // The mapper turns the tag "layout/<name>_0" into a layout id; a layout whose tag does
            // not map back to its own id is not treated as a binding layout and is skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") != layoutId) {
                continue;
            }
            // A real parent with attachToParent false lets the root's layout params resolve while
            // the parent never collects the inflated views across iterations.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
            assertNotNull(name, binding);
            StringBuilder className = new StringBuilder();
            // Each underscore-separated word gets a capital first letter, e.g.
            // "fragment_utilities_home" becomes "FragmentUtilitiesHome" and then
            // "FragmentUtilitiesHomeBinding"; every word must be non-empty or charAt(0) throws.
            for (String word : name.split("_")) {
                className.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            assertEquals(name, className + "Binding", binding.getClass().getSimpleName());
            // Every view and included binding the class exposes was found in the layout.
            for (Field field : binding.getClass().getDeclaredFields()) {
                // Static fields are skipped; only instance fields typed as a View or a
                // ViewDataBinding subclass must be non-null after inflation.
                if (!Modifier.isStatic(field.getModifiers()) && (View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                    // Generated fields need not be public, so access is opened before reading.
                    field.setAccessible(true);
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            // Evaluates every layout's expressions once with no variables set; any exception
            // thrown there fails the test for that layout.
            binding.executePendingBindings();
            count++;
        }
        // The loop must have matched exactly 56 layouts, so adding or removing a binding layout
        // means changing this expectation.
        assertEquals(56, count);
    }
}
