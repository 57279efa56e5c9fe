/*
 * Holds the main screen's selected tab as LiveData and starts the main feed when resumed. The
 * constructor takes the two repositories through injection, sets the base model reference, and
 * starts the tab at TAB_NONE. The activity code reads the tab through getSelectedTab and changes
 * it through the package-private setSelectedTab.
 */
package com.alroren.platform;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.IntDef;

import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.FeedRepo;
import com.alroren.platform.widget.BaseViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class MainViewModel extends BaseViewModel<MainViewModel> {
    @SuppressWarnings("unused")
    private static final String TAG = "MainViewModel";

    private final FeedRepo mFeedRepo;
    private final AppConfigRepository mAppConfigRepository;

    private final MutableLiveData<Integer> mSelectedTabLiveData;

    /**
     * The annotation has SOURCE retention, so only lint or the compiler checks tab values. At
     * runtime setSelectedTab accepts any int, for example 7.
     */
    @IntDef({TAB_NONE, TAB_HOME, TAB_DISCOVER, TAB_SEARCH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabSelection { }

    public static final int TAB_NONE = 0;
    public static final int TAB_HOME = 1;
    public static final int TAB_DISCOVER = 2;
    public static final int TAB_SEARCH = 3;

    @Inject
    MainViewModel(FeedRepo feedRepo,
                  AppConfigRepository appConfigRepository) {
        // Sets the base class's mModel to this instance, as BaseViewModel's type parameter is
        // MainViewModel itself.
        mModel = this;

        mFeedRepo = feedRepo;
        mAppConfigRepository = appConfigRepository;

        mSelectedTabLiveData = new MutableLiveData<>();
        // Observers see 0 (TAB_NONE) before any tab is chosen, never a null value.
        mSelectedTabLiveData.setValue(TAB_NONE);
    }

    @Override
    public void resume() {
        // Each resume asks FeedRepo to initialize the main feed again; the repository decides what
        // a repeat call does.
        mFeedRepo.initializeMainFeed();
    }

    public LiveData<Integer> getSelectedTab() {
        return mSelectedTabLiveData;
    }

    /**
     * setValue must be called on the main thread, so callers off that thread need to post instead.
     */
    void setSelectedTab(@TabSelection int tab) {
        mSelectedTabLiveData.setValue(tab);
    }
}
