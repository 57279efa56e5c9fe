/*
 * Serves the discovery screen's data from FeedRepo as LiveData: feed items, genres, locations,
 * brands and the loading flag. The main list comes from a private MediatorLiveData that joins the
 * channel feed and the filtered feed, and forwards one of them depending on a filter flag.
 * getDiscoveryItems must run before clearFilter or filterDiscoveryFeed, because it creates that
 * mediator. Add-to-home, delete and refresh go to FeedRepo with the channel name from mAppConfig
 * or the token from mAuthMgr, and both fields are set only after the constructor returns.
 */
package com.alroren.platform.discovery;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;
import android.widget.Toast;

import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.model.BrandFeed;
import com.alroren.platform.model.DiscoveryFeed;
import com.alroren.platform.model.DiscoverySingleFeed;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.FeedRepo;
import com.alroren.platform.widget.BaseViewModel;

import java.util.List;

import javax.inject.Inject;

public class DiscoveryViewModel extends BaseViewModel<DiscoveryViewModel> {

    private static final String TAG = DiscoveryViewModel.class.getSimpleName();
    private FeedRepo mFeedRepo;
    @Inject
    AuthenticationManager mAuthMgr;
    @Inject
    AppConfigRepository mAppConfig;
    private MutableLiveData<Boolean> mPopStack = new MutableLiveData<>();
    /**
     * Set to true when an add-to-home click finds no logged-in user, and to false after a
     * successful add; getLoggedInStatus exposes it.
     */
    private MutableLiveData<Boolean> goToLogin = new MutableLiveData<>();
    private String mUid;
    private DiscoveryFeedLiveData mDiscoveryFeedLiveData;

    @Inject
    public DiscoveryViewModel(FeedRepo feedRepo){
        mModel=this;
        mFeedRepo = feedRepo;
    }

    /**
     * Builds the mediator only on the first call; later calls return the same object and ignore f,
     * so calling with "a" and then "b" keeps the feed requested with "a".
     */
    public LiveData<List<DiscoveryFeed>> getDiscoveryItems(String f) {
        if (mDiscoveryFeedLiveData == null) {
            mDiscoveryFeedLiveData = new DiscoveryFeedLiveData(mFeedRepo.getDiscoveryFeed(mAppConfig.getChannelName(), f),
                    mFeedRepo.getFilteredDiscoveryFeed());
        }
        return mDiscoveryFeedLiveData;
    }

    public void clearFilter() {
        mDiscoveryFeedLiveData.setFiltered(false);
    }

    public void filterDiscoveryFeed(String selectedCategory, String selectedLocation, String selectedBrand, String selectedType, String zip, String radius) {
        // The flag is raised before the request so the filtered source's next list is forwarded;
        // results arrive through the filtered LiveData handed to the mediator, not through this
        // call.
        mDiscoveryFeedLiveData.setFiltered(true);
        mFeedRepo.getFilteredDiscoveryFeed(mAppConfig.getChannelName(), selectedCategory, selectedLocation, selectedBrand, selectedType, zip, radius);
    }

    public LiveData<List<DiscoverySingleFeed>> getSingleDiscoveryItems(String category, String id) {
        return mFeedRepo.getSingleDiscoveryFeed(category, id);
    }

    public LiveData<List<String>> getGenres() {
        return mFeedRepo.getGenresFeed();
    }

    public LiveData<List<String>> getLocations() {
        return mFeedRepo.getLocationsFeed();
    }

    public LiveData<List<BrandFeed>> getBrands() {
        return mFeedRepo.getBrandsFeed();
    }

    public void addToHome(String id, String title) {
        Log.d(TAG, id);
        mFeedRepo.addToHome(id, mAuthMgr.getFirebaseAuthenticationToken());
        Toast.makeText(mAuthMgr.getActivity(), title + " added to home screen", Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike addToHome, this checks login first. Without a login only goToLogin becomes true. With
     * one the item is added, mPopStack becomes true and goToLogin false, and setValue needs the
     * main thread.
     */
    public void addToHomeClick(String id, String title) {
        if (!mAuthMgr.isLoggedIn()) {
            Log.d(TAG, "goToLogin");
            goToLogin.setValue(true);
        } else {
            Log.d(TAG, id);
            mFeedRepo.addToHome(id, mAuthMgr.getFirebaseAuthenticationToken());
            Toast.makeText(mAuthMgr.getActivity(), title + " added to home screen", Toast.LENGTH_SHORT).show();
            mPopStack.setValue(true);
            goToLogin.setValue(false);
        }
    }

    public void deleteFromDiscovery(String s) {
        mFeedRepo.deleteFromDiscovery(mAppConfig.getChannelName(), s, mAuthMgr.getFirebaseAuthenticationToken());
    }

    public LiveData<Boolean> isDiscoveryLoading() {
        return mFeedRepo.getIsLoadingDiscovery();
    }

    void requestSwipeRefresh() {
        Log.d(TAG, "Here 3");
        mFeedRepo.initializeDiscoveryFeed(true);
    }

    public LiveData<Boolean> getPopStack() {
        return mPopStack;
    }

    public LiveData<Boolean> getLoggedInStatus() {
        return goToLogin;
    }

    @Override
    public void resume() {

    }

    @Override
    protected void onCleared() {

    }

    private static class DiscoveryFeedLiveData extends MediatorLiveData<List<DiscoveryFeed>> {
        private boolean isFiltered;
        private List<DiscoveryFeed> unfilteredList;

        DiscoveryFeedLiveData(final LiveData<List<DiscoveryFeed>> unfiltered, final LiveData<List<DiscoveryFeed>> filtered) {
            // Every unfiltered list is cached even while the filter is on, so clearing the filter
            // can show it again.
            addSource(unfiltered, userDataList -> {
                unfilteredList = userDataList;
                if (!isFiltered)
                    setValue(unfilteredList);
            });
            addSource(filtered, userDataList -> {
                if (isFiltered)
                    setValue(userDataList);
            });
        }

        void setFiltered(boolean isFiltered) {
            // Only a change from true to false re-emits the cached list; a change from false to
            // true emits nothing until the filtered source delivers. If no unfiltered list has
            // arrived yet, null is emitted.
            if (this.isFiltered && !isFiltered)
                setValue(unfilteredList);
            this.isFiltered = isFiltered;
        }
    }
}
