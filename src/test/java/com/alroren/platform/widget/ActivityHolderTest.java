/*
 * Checks that an ActivityHolder built with a live activity as its lifecycle owner gives the router
 * to the view model at once. Once that activity is destroyed, the holder clears both the view
 * model's router and its own activity. Empty anonymous subclasses serve as the router and view
 * model instances.
 */
package com.alroren.platform.widget;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityHolderTest {

    @Test
    public void destroyingTheOwnerClearsTheActivityAndTheViewModelsRouter() {
        ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class).create().start().resume();
        FragmentActivity activity = controller.get();
        BaseRouter router = new BaseRouter() { };
        ViewModelWithActivityHolder<BaseRouter> viewModel = new ViewModelWithActivityHolder<BaseRouter>() { };

        ActivityHolder<BaseRouter> holder = new ActivityHolder<>(activity, viewModel, activity, router);
        assertSame(router, viewModel.getRouter());

        // Only reaching destroyed, after pause and stop, is expected to clear the router and the
        // activity.
        controller.pause().stop().destroy();
        assertNull(viewModel.getRouter());
        assertNull(holder.getActivity());
    }
}
