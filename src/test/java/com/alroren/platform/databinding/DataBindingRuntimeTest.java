/*
 * Checks how generated bindings move model values into views at run time under Robolectric. The
 * three cases are a LiveData title that reaches its view only once a lifecycle owner is set, an
 * Observable model whose notifyChange rebinds the view, and an included layout that rebinds
 * through its parent binding. Each test inflates a layout with the inflater from setUp and does
 * the first bind with executePendingBindings. It then changes the model and calls nextFrame, so
 * the queued rebind runs before the view text is checked.
 */
package com.alroren.platform.databinding;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.databinding.DataBindingUtil;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.alroren.platform.R;
import com.alroren.platform.model.Alarm;
import com.alroren.platform.model.PodcastContent;
import com.alroren.platform.utilities.UtilitiesHomeViewModel;
import com.alroren.platform.utilities.UtilitiesHomeViewModel_Factory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DataBindingRuntimeTest {
    /**
     * Built fresh by setUp before each test from the application wrapped in AppTheme, so every
     * layout in a test is inflated against that theme.
     */
    private LayoutInflater mInflater;

    @Before
    public void setUp() {
        mInflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void liveDataValueReachesViewOnceOwnerIsSet() {
        FragmentUtilitiesHomeBinding binding = DataBindingUtil.inflate(mInflater, R.layout.fragment_utilities_home, null, false);
        UtilitiesHomeViewModel viewModel = UtilitiesHomeViewModel_Factory.newUtilitiesHomeViewModel(null);
        viewModel.setTitle("Weather");
        binding.setViewModel(viewModel);
        // Runs the first bind at once, so the assertion right after sees "Weather" without waiting
        // for a frame.
        binding.executePendingBindings();
        assertEquals("Weather", binding.title.getText().toString());

        // Without a lifecycle owner the LiveData is not observed.
        viewModel.setTitle("Traffic");
        // The looper runs, yet the text stays "Weather": with no owner set, the binding registered
        // no observer on the title LiveData.
        nextFrame();
        assertEquals("Weather", binding.title.getText().toString());

        // Setting a RESUMED owner starts observation, and the current value "Traffic" is delivered
        // on the next frame rather than during this call, hence nextFrame before the check.
        binding.setLifecycleOwner(resumedOwner());
        nextFrame();
        assertEquals("Traffic", binding.title.getText().toString());
        // Once the binding observes, later setTitle calls reach the view with no further owner
        // calls.
        viewModel.setTitle("Events");
        nextFrame();
        assertEquals("Events", binding.title.getText().toString());
    }

    @Test
    public void observableChangeRebindsOnNextFrame() {
        ItemAlarmBinding binding = DataBindingUtil.inflate(mInflater, R.layout.item_alarm, null, false);
        // The expected text comes from timeString() rather than a literal, so the test checks the
        // binding and not the time format for 7:30.
        Alarm alarm = Alarm.create(7, 30, "stream", 0);
        binding.setItem(alarm);
        binding.executePendingBindings();
        assertEquals(alarm.timeString(), binding.textAlarmItemTime.getText().toString());

        // setHour alone does not notify; notifyChange marks the binding dirty and posts a rebind,
        // so the text changes only after nextFrame.
        alarm.setHour(9);
        alarm.notifyChange();
        nextFrame();
        assertEquals(alarm.timeString(), binding.textAlarmItemTime.getText().toString());
    }

    @Test
    public void includedBindingRebindsThroughItsParent() {
        FragmentPodcastBinding binding = DataBindingUtil.inflate(mInflater, R.layout.fragment_podcast, null, false);
        binding.executePendingBindings();
        PodcastContent episode = new PodcastContent();
        episode.setTitle("Episode 1");
        // The header is an included layout exposed as podcastHeader; setting its variable after
        // the parent's first bind schedules a rebind that nextFrame runs.
        binding.podcastHeader.setEpisode(episode);
        nextFrame();
        assertEquals("Episode 1", binding.podcastHeader.podcastEpisodeTitle.getText().toString());

        episode.setTitle("Episode 2");
        episode.notifyChange();
        nextFrame();
        assertEquals("Episode 2", binding.podcastHeader.podcastEpisodeTitle.getText().toString());
    }

    /**
     * Moves the main looper's clock 100 ms ahead and runs every task due by then, which includes
     * the rebind a binding posts after a change.
     */
    private static void nextFrame() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns an owner already in RESUMED. The registry's constructor needs the owner, and the
     * lambda can only capture effectively final locals, so a one-element array lets the lambda
     * return a registry created after it.
     */
    private static LifecycleOwner resumedOwner() {
        final LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        registry[0].markState(Lifecycle.State.RESUMED);
        return owner;
    }
}
