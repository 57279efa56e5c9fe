/*
 * Fetches a channel's main feed from the web service, splits it into typed sections, and stores
 * the sections and their content rows in local DAOs, whose queries are what callers get back.
 * Every section getter calls refreshFeed. refreshFeed only makes a network call when ten minutes
 * have passed since the last one or a forced update has reset the timestamp to zero, and a channel
 * change from the authentication manager always forces one. The response is parsed on the
 * executor: all tables are cleared, then each array element is routed by its "type" field to the
 * matching DAO pair. Discovery, genre, location, brand and publisher data skip the tables and are
 * held in LiveData fields or maps. Loading flags are exposed as LiveData for the UI to observe.
 */
package com.alroren.platform.repo;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.BaseObservable;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;
import android.text.format.DateUtils;
import android.util.Log;

import com.alroren.platform.AlrorenApplication;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.model.AdDao;
import com.alroren.platform.model.AdSection;
import com.alroren.platform.model.AddToHomeItem;
import com.alroren.platform.model.BaseItem;
import com.alroren.platform.model.BrandFeed;
import com.alroren.platform.model.DiscoveryFeed;
import com.alroren.platform.model.DiscoverySingleFeed;
import com.alroren.platform.model.HomeFeedSection;
import com.alroren.platform.model.NewsContent;
import com.alroren.platform.model.NewsContentDao;
import com.alroren.platform.model.NewsDao;
import com.alroren.platform.model.NewsSection;
import com.alroren.platform.model.PodcastContent;
import com.alroren.platform.model.PodcastContentDao;
import com.alroren.platform.model.PodcastDao;
import com.alroren.platform.model.PodcastSection;
import com.alroren.platform.model.Publisher;
import com.alroren.platform.model.StreamContent;
import com.alroren.platform.model.StreamContentDao;
import com.alroren.platform.model.StreamDao;
import com.alroren.platform.model.StreamSection;
import com.alroren.platform.model.UtilitiesContent;
import com.alroren.platform.model.UtilitiesContentDao;
import com.alroren.platform.model.UtilitiesDao;
import com.alroren.platform.model.UtilitiesSection;
import com.alroren.platform.network.WebService;
import com.alroren.platform.util.RuntimeTypeJsonAdapterFactory;
import com.alroren.platform.util.RuntimeTypeJsonAdapterFactory.JsonContentType;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * There is a single instance, so the refresh timestamp, the in-flight main-feed call and the
 * cached LiveData maps are shared by every screen that uses this repository.
 */
@Singleton
public class FeedRepo extends BaseObservable implements BaseRepository, AuthenticationManager.ChannelSetListener {
    private final String TAG = getClass().getSimpleName();

    /**
     * A refresh is allowed again once now is at least the last refresh plus 600,000 ms.
     */
    private static final long REFRESH_DELAY = DateUtils.MINUTE_IN_MILLIS * 10; // 10 minutes delay

    /**
     * This field is injected after the constructor runs, so the constructor must not touch it.
     * Only the discovery, home-order and add-to-home paths read it.
     */
    @Inject
    AppConfigRepository mAppConfigRepo;

    private final AuthenticationManager mAuthMgr;
    private AlrorenApplication mApplication;
    private Executor mExecutor;
    private NewsDao mNewsDao;
    private PodcastDao mPodcastDao;
    private StreamDao mStreamDao;
    private PodcastContentDao mPodcastContentDao;
    private NewsContentDao mNewsContentDao;
    private StreamContentDao mStreamContentDao;
    private UtilitiesDao mUtilitiesDao;
    private UtilitiesContentDao mUtilitiesContentDao;
    private AdDao mAdDao;

    /**
     * This field is also injected after construction. The first refreshFeed therefore has to come
     * after injection, which holds for the channel listener since it fires later.
     */
    @Inject
    WebService webService;

    /**
     * Holds the last parsed response array. It is written only on the executor thread inside the
     * main-feed callback.
     */
    private JSONArray jsonArray;
    /**
     * The main-feed request currently in flight, or null. refreshFeed cancels it before starting a
     * new one, and the callback clears it when a response or a non-cancel failure arrives.
     */
    private Call<ResponseBody> mMainFeedCall = null;
    /**
     * Unfiltered discovery results. Callers always get this same instance, so a reload updates
     * every existing observer.
     */
    private MutableLiveData<List<DiscoveryFeed>> discoveryFeed = new MutableLiveData<>();
    private MutableLiveData<List<DiscoveryFeed>> filteredDiscoveryFeed = new MutableLiveData<>();
    /**
     * The uid passed to the last reloadDiscoveryFeed. getDiscoveryFeed compares against it to
     * decide whether to reload.
     */
    private String discoveryUid;
    /**
     * Keyed by "channel:id". Entries are never removed, so each pair is requested at most once per
     * repository lifetime.
     */
    private ArrayMap<String, MutableLiveData<List<DiscoverySingleFeed>>> discoverySingleFeeds = new ArrayMap<>();
    /**
     * Publisher LiveData per publisher id. An entry is removed when its request fails or returns
     * an error status, so a later call makes a fresh request.
     */
    private SimpleArrayMap<String, MutableLiveData<Publisher>> mPublisherMap = new SimpleArrayMap<>();
    /**
     * These are created lazily by their getters, which makes exactly one request for each on first
     * use.
     */
    private MutableLiveData<List<String>> mGenres, mLocations;
    private MutableLiveData<List<BrandFeed>> mBrands;
    /**
     * Set true when refreshFeed starts a request. Set false after parsing finishes, after an
     * unsuccessful response, or after a non-cancel failure; a cancelled call leaves it as is for
     * the call that replaced it.
     */
    private MutableLiveData<Boolean> mIsLoadingAllFeeds = new MutableLiveData<>();
    /**
     * Goes true after the first discovery reload finishes, successfully or not, and is never reset
     * to false.
     */
    private MutableLiveData<Boolean> mIsLoaded = new MutableLiveData<>();
    /**
     * Shared by the plain, filtered and single discovery requests, so overlapping requests can
     * clear it while another is still pending.
     */
    private MutableLiveData<Boolean> mIsLoadingDiscovery = new MutableLiveData<>();
    /**
     * Refreshed from the app config on every doRefreshData call, throttled or not. It stays null
     * until the first section getter or refresh runs.
     */
    private String mPublisherId;
    /**
     * Built once in the constructor. A fresh Moshi instance is registered with it for each
     * main-feed response.
     */
    private RuntimeTypeJsonAdapterFactory.RuntimeType typeInfo;
    private String mFilterSelected;

    /**
     * Epoch millis of the last refresh that was allowed; zero means never refreshed or forced. It
     * is atomic, but refreshFeed still calls setValue on the loading flag, so callers stay on the
     * main thread.
     */
    private AtomicLong mLastRefreshTime = new AtomicLong();

    @Override
    public BaseRepository.RepositoryType getType() {
        return BaseRepository.RepositoryType.FEED_REPO;
    }

    /**
     * A new channel means the cached sections belong to the old one, so the throttle is bypassed
     * and the feed is reloaded.
     */
    @Override
    public void onChannelSet() {
        initializeMainFeed(true);
    }

    /**
     * Builds the polymorphic type mapping used to parse the feed, then subscribes to channel
     * changes so each change forces a main-feed refresh.
     */
    @Inject
    public FeedRepo(AlrorenApplication application, Executor executor,
                    AdDao adDao, NewsDao newsDao, PodcastDao podcastDao, StreamDao streamDao,
                    PodcastContentDao podcastContentDao, NewsContentDao newsContentDao,
                    StreamContentDao streamContentDao, UtilitiesDao utilitiesDao,
                    UtilitiesContentDao utilitiesContentDao, AuthenticationManager authManager) {
        mApplication = application;
        mExecutor = executor;
        mAdDao = adDao;
        mNewsDao = newsDao;
        mPodcastDao = podcastDao;
        mStreamDao = streamDao;
        mPodcastContentDao = podcastContentDao;
        mNewsContentDao = newsContentDao;
        mStreamContentDao = streamContentDao;
        mUtilitiesDao = utilitiesDao;
        mUtilitiesContentDao = utilitiesContentDao;
        mAuthMgr = authManager;

        // Moshi reads the "type" property of each element to choose which section class to decode
        // into.
        RuntimeTypeJsonAdapterFactory.RuntimeType.Builder<BaseItem> typeBuilder = RuntimeTypeJsonAdapterFactory.RuntimeType.of(BaseItem.class, "type");
        JsonContentType.AD.addSubtypeToBuilder(typeBuilder, AdSection.class);
        JsonContentType.NEWS.addSubtypeToBuilder(typeBuilder, NewsSection.class);
        JsonContentType.PODCAST.addSubtypeToBuilder(typeBuilder, PodcastSection.class);
        JsonContentType.STREAM.addSubtypeToBuilder(typeBuilder, StreamSection.class);
        JsonContentType.UTILITIES.addSubtypeToBuilder(typeBuilder, UtilitiesSection.class);
        typeInfo = typeBuilder.build();

        // Registration comes last so that a listener call sees the dependencies and typeInfo
        // already assigned.
        mAuthMgr.addChannelSetListener(this);
    }

    /**
     * Throttled: does nothing if a refresh was allowed less than ten minutes ago.
     */
    public void initializeMainFeed() {
        initializeMainFeed(false);
    }

    public void initializeMainFeed(boolean forceUpdate) {
        if (forceUpdate) {
            // Zeroing the timestamp makes doRefreshData's first condition true, so the request
            // goes out whatever time has passed.
            mLastRefreshTime.set(0);
        }

        refreshFeed();
    }

    /**
     * Always issues a new discovery request with the configured channel name and the
     * authentication token in the uid position of reloadDiscoveryFeed.
     */
    public void initializeDiscoveryFeed(boolean forceUpdate) {
        reloadDiscoveryFeed(mAppConfigRepo.getChannelName(), mAuthMgr.getFirebaseAuthenticationToken());
    }

    public LiveData<Boolean> getIsLoadingAllFeeds() {
        return mIsLoadingAllFeeds;
    }

    /**
     * Returns the DAO query at once. Any refresh started here writes into the same tables later,
     * from the executor.
     */
    public LiveData<List<PodcastSection>> getAllPodcasts() {
        return getAllPodcasts(false);
    }

    /**
     * The same pattern repeats in every private getter below: an optional forced reset, then a
     * throttled refresh, then the DAO query.
     */
    private LiveData<List<PodcastSection>> getAllPodcasts(boolean forceUpdate) {
        if (forceUpdate) {
            mLastRefreshTime.set(0);
        }

        refreshFeed();

        return mPodcastDao.getAll();
    }

    public LiveData<List<PodcastContent>> getAllPodcastsByParentId(String parentId) {
        return getAllPodcastsByParentId(parentId, false);
    }

    private LiveData<List<PodcastContent>> getAllPodcastsByParentId(String parentId, boolean forceUpdate) {
        if (forceUpdate) {
            mLastRefreshTime.set(0);
        }

        refreshFeed();

        return mPodcastContentDao.getPodcastByParentId(parentId);
    }

    /**
     * Reads the DAO directly on the caller's thread and never triggers a refresh.
     */
    public PodcastSection getPodcastSectionById(String parentId) {
        return mPodcastDao.getSinglePodcastSection(parentId);
    }

    public LiveData<List<AdSection>> getAllAds() {
        return getAllAds(false);
    }

    private LiveData<List<AdSection>> getAllAds(boolean forceUpdate) {
        if (forceUpdate) {
            mLastRefreshTime.set(0);
        }

        refreshFeed();

        return mAdDao.getAll();
    }

    public LiveData<List<NewsSection>> getAllNews() {
        return getAllNews(false);
    }

    private LiveData<List<NewsSection>> getAllNews(boolean forceUpdate) {
        if (forceUpdate) {
            mLastRefreshTime.set(0);
        }

        refreshFeed();

        return mNewsDao.getAll();
    }

    public LiveData<List<NewsContent>> getNewsContentByParentId(String parentId) {
        return getNewsContentByParentId(parentId, false);
    }

    private LiveData<List<NewsContent>> getNewsContentByParentId(String parentId, boolean forceUpdate) {
        if (forceUpdate) {
            mLastRefreshTime.set(0);
        }

        refreshFeed();

        return mNewsContentDao.getNewsByParentId(parentId);
    }

    /**
     * A new LiveData is made per call and filled once from the executor with postValue, so
     * observers see the section only after that lookup completes.
     */
    public LiveData<NewsSection> getNewsSectionById(String id) {
        MediatorLiveData<NewsSection> newsSection = new MediatorLiveData<>();
        mExecutor.execute(() -> {
            newsSection.postValue(mNewsDao.getParentById(id));
        });
        return newsSection;
    }

    public LiveData<List<StreamSection>> getAllStreams() {
        return getAllStreams(false);
    }

    private LiveData<List<StreamSection>> getAllStreams(boolean forceUpdate) {
        if (forceUpdate) {
            mLastRefreshTime.set(0);
        }

        refreshFeed();

        return mStreamDao.getAll();
    }

    /**
     * Returns the DAO query with no refresh, so it only reflects what the last main-feed parse
     * stored.
     */
    public LiveData<StreamSection> getStreamSection(String id) {
        return mStreamDao.findStreamSection(id);
    }

    public LiveData<List<StreamContent>> getStreamContentByParentId(String parentId) {
        return getStreamContentByParentId(parentId, false);
    }

    private LiveData<List<StreamContent>> getStreamContentByParentId(String parentId, boolean forceUpdate) {
        if (forceUpdate) {
            mLastRefreshTime.set(0);
        }

        refreshFeed();

        return mStreamContentDao.getStreamByParentId(parentId);
    }

    public LiveData<List<UtilitiesSection>> getAllUtilities() {
        return getAllUtilities(false);
    }

    private LiveData<List<UtilitiesSection>> getAllUtilities(boolean forceUpdate) {
        if (forceUpdate) {
            mLastRefreshTime.set(0);
        }

        refreshFeed();

        return mUtilitiesDao.getAll();
    }

    public LiveData<List<UtilitiesContent>> getUtilitiesContentByParentId(String parentId) {
        return getUtilitiesContentByParentId(parentId, false);
    }

    private LiveData<List<UtilitiesContent>> getUtilitiesContentByParentId(String parentId, boolean forceUpdate) {
        if (forceUpdate) {
            mLastRefreshTime.set(0);
        }

        refreshFeed();

        return mUtilitiesContentDao.getUtilityByParentId(parentId);
    }

    /**
     * Returns the channel name captured by the last doRefreshData, or null if no refresh check has
     * run yet.
     */
    public String getPublisherId() {
        return mPublisherId;
    }

    /**
     * Decides whether to refresh and, if so, records now before the request is made. A failed
     * request therefore still blocks retries for ten minutes unless forced. For example, with the
     * last refresh at 1,000,000, now = 1,300,000 gives false because it is below 1,600,000, while
     * now = 1,600,000 gives true and stores 1,600,000.
     */
    private boolean doRefreshData() {
        long now = System.currentTimeMillis();
        mPublisherId = mApplication.getAppConfigRepository().getChannelName();
        if (mLastRefreshTime.get() == 0 || now >= (mLastRefreshTime.get() + REFRESH_DELAY)) {
            Log.d(TAG, "Time to refresh the data");
            mLastRefreshTime.set(now);
            return true;
        } else {
            Log.d(TAG, "Not refreshing the data");
            return false;
        }
    }

    /**
     * Goes out to the web service to get the main feed of all the different content sections
     */
    private void refreshFeed() {
        if (doRefreshData()) {
            // Cancelling the old call keeps a stale response from clearing and refilling the
            // tables after the newer one. The cancelled call's onFailure sees isCanceled and
            // leaves the state alone.
            if (mMainFeedCall != null) {
                mMainFeedCall.cancel();
            }

            // setValue has to run on the main thread, so refreshFeed and every getter that calls
            // it must be called from there.
            mIsLoadingAllFeeds.setValue(true);

            // Logged-in users send their authentication token; everyone else sends null. Both
            // branches share the same callback.
            if (mAuthMgr.isLoggedIn()) {
                mMainFeedCall = webService.getMainFeed(mPublisherId, mAuthMgr.getFirebaseAuthenticationToken(), System.currentTimeMillis());
                mMainFeedCall.enqueue(mainFeedCallback);
            } else {
                mMainFeedCall = webService.getMainFeed(mPublisherId, null, System.currentTimeMillis());
                mMainFeedCall.enqueue(mainFeedCallback);
            }

        }
    }

    /**
     * One callback instance serves every main-feed call, which is why onResponse and onFailure
     * reset mMainFeedCall themselves.
     */
    private final Callback<ResponseBody> mainFeedCallback = new Callback<ResponseBody>() {
        @Override
        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull final Response<ResponseBody> response) {
            // Clearing the reference keeps the next refreshFeed from cancelling a call that has
            // already finished.
            mMainFeedCall = null;

            if (response.isSuccessful() && response.body() != null) {
                // The adapter maps each element's "type" to its registered section class, so the
                // casts below match what fromJson returns.
                final RuntimeTypeJsonAdapterFactory JsonAdapterFactory = new RuntimeTypeJsonAdapterFactory().registerRuntimeType(typeInfo);
                final Moshi moshi = new Moshi.Builder()
                        .add(JsonAdapterFactory)
                        .build();
                final JsonAdapter<BaseItem> baseItemJsonAdapter = moshi.adapter(BaseItem.class);

                // Reading the body, parsing and all DAO writes run on the executor, off the main
                // thread that delivered the response.
                mExecutor.execute(() -> {
                    try {
                        // We have all new feed items, so clear out the old ones first.
                        clearAllFeeds();

                        // string() reads the whole body in one pass; it is read only once here.
                        jsonArray = new JSONArray(response.body().string());
                        for (int count = 0; count < jsonArray.length(); ++count) {
                            JSONObject jsonObject = jsonArray.getJSONObject(count);
                            // The array position is injected as "sortorder" before decoding, so
                            // each section carries its server order; the third element gets 2.
                            jsonObject.put("sortorder", count);

                            // The type string is read again in each else-if branch. A missing
                            // "type" key throws JSONException, which ends the whole loop.
                            if (JsonContentType.NEWS.isDataType(jsonObject.getString("type"))) {
                                NewsSection newsSection = (NewsSection) baseItemJsonAdapter.fromJson(jsonObject.toString());
                                if (newsSection != null) {
                                    List<NewsContent> contentList = newsSection.getContent();
                                    // A section with a null or empty content list is skipped
                                    // entirely: neither the section nor any content row is stored.
                                    if (contentList != null && !contentList.isEmpty()) {
                                        mNewsDao.insertEntries(newsSection);
                                        for (NewsContent newsContent : newsSection.getContent()) {
                                            // Each content row is stamped with its section id
                                            // before insertion, which is what the ParentId queries
                                            // match on.
                                            newsContent.setParentId(newsSection.getId());
                                            mNewsContentDao.insertEntries(newsContent);
                                        }
                                    }
                                } else {
                                    Log.w(TAG, "NewsSection not found");
                                }
                            } else if (JsonContentType.PODCAST.isDataType(jsonObject.getString("type"))) {
                                PodcastSection podcastSection = (PodcastSection) baseItemJsonAdapter.fromJson(jsonObject.toString());
                                if (podcastSection != null) {
                                    List<PodcastContent> podcastContent = podcastSection.getContent();
                                    if (podcastContent != null && !podcastContent.isEmpty()) {
                                        mPodcastDao.insertEntries(podcastSection);
                                        for (PodcastContent newsContent : podcastSection.getContent()) {
                                            newsContent.setParentId(podcastSection.getId());
                                            mPodcastContentDao.insertEntries(newsContent);
                                        }
                                    }
                                } else {
                                    Log.w(TAG, "PodcastSection not found");
                                }
                            } else if (JsonContentType.STREAM.isDataType(jsonObject.getString("type"))) {
                                StreamSection streamSection = (StreamSection) baseItemJsonAdapter.fromJson(jsonObject.toString());
                                if (streamSection != null) {
                                    List<StreamContent> streamContent = streamSection.getContent();
                                    if (streamContent != null && !streamContent.isEmpty()) {
                                        mStreamDao.insertEntries(streamSection);
                                        for (StreamContent newsContent : streamSection.getContent()) {
                                            newsContent.setParentId(streamSection.getId());
                                            mStreamContentDao.insertEntries(newsContent);
                                        }
                                    }
                                } else {
                                    Log.w(TAG, "StreamSection not found");
                                }
                            } else if (JsonContentType.AD.isDataType(jsonObject.getString("type"))) {
                                // Ads are stored without a content check and have no separate
                                // content table.
                                AdSection adSection = (AdSection) baseItemJsonAdapter.fromJson(jsonObject.toString());
                                if (adSection != null) {
                                    mAdDao.insertEntries(adSection);
                                } else {
                                    Log.w(TAG, "AdSection not found");
                                }
                            } else if (JsonContentType.UTILITIES.isDataType(jsonObject.getString("type"))) {
                                UtilitiesSection utilitiesSection = (UtilitiesSection) baseItemJsonAdapter.fromJson(jsonObject.toString());
                                if (utilitiesSection != null) {
                                    List<UtilitiesContent> utilitiesContent = utilitiesSection.getContent();
                                    if (utilitiesContent != null && !utilitiesContent.isEmpty()) {
                                        mUtilitiesDao.insertEntries(utilitiesSection);
                                        for (UtilitiesContent newsContent : utilitiesSection.getContent()) {
                                            newsContent.setParentId(utilitiesSection.getId());
                                            mUtilitiesContentDao.insertEntries(newsContent);
                                        }
                                    }
                                } else {
                                    Log.w(TAG, "UtilitiesSection not found");
                                }
                            } else {
                                Log.d(TAG, "Unknown section type: " + jsonObject.getString("type"));
                                // Unknown types are rewritten to the news type and decoded as a
                                // NewsSection, so they show up as news when they carry content.
                                jsonObject.put("type", JsonContentType.NEWS.getDataType());
                                NewsSection newsSection = (NewsSection) baseItemJsonAdapter.fromJson(jsonObject.toString());
                                if (newsSection != null) {
                                    List<NewsContent> contentList = newsSection.getContent();
                                    if (contentList != null && !contentList.isEmpty()) {
                                        mNewsDao.insertEntries(newsSection);
                                        for (NewsContent newsContent : newsSection.getContent()) {
                                            newsContent.setParentId(newsSection.getId());
                                            mNewsContentDao.insertEntries(newsContent);
                                        }
                                    }
                                } else {
                                    Log.w(TAG, "NewsSection not found");
                                }
                            }
                        }
                    } catch (IOException | JSONException | NullPointerException e) {
                        Log.wtf(getClass().getName(), e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                    // postValue is used because this runs on the executor. It runs whether parsing
                    // succeeded or failed.
                    mIsLoadingAllFeeds.postValue(false);
                });
            } else {
                // For an error status or an empty body the tables are left untouched and only the
                // loading flag is cleared.
                Log.wtf(TAG, response.message());
                mIsLoadingAllFeeds.setValue(false);
            }
        }

        @Override
        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            // A cancelled call was replaced by a newer one, so it must not null mMainFeedCall or
            // clear the loading flag that now belongs to that newer call.
            if (!call.isCanceled()) {
                Log.d(TAG, "mainFeedCallback onFailure: " + t.getMessage(), t);

                mMainFeedCall = null;

                mIsLoadingAllFeeds.setValue(false);
            } else {
                Log.d(TAG, "mainFeedCallback canceled");
            }
        }
    };

    public LiveData<Boolean> getIsLoadingDiscovery() {
        return mIsLoadingDiscovery;
    }

    /**
     * Reloads when there is no value yet or the uid differs from the last one. Because the
     * discoveryFeed field is never null, a null uid always reloads. The same LiveData is returned
     * either way and is filled once the response arrives.
     */
    public LiveData<List<DiscoveryFeed>> getDiscoveryFeed(String channelName, String uid) {
        Log.d(TAG, "getDiscoveryFeed");

        if (discoveryFeed.getValue() == null || (uid != null && !uid.equals(discoveryUid)) || (uid == null && discoveryFeed != null)) {
            reloadDiscoveryFeed(channelName, uid);
        }

        return discoveryFeed;
    }

    public void reloadDiscoveryFeed(String channelName, String uid) {
        Log.d(TAG, "reloadDiscoveryFeed");

        // The uid is recorded before the request, so a getDiscoveryFeed with the same uid while
        // this is pending does not start another.
        discoveryUid = uid;

        mIsLoadingDiscovery.setValue(true);
        webService.getDiscoveryFeed(uid, channelName).enqueue(new Callback<List<DiscoveryFeed>>() {
            @Override
            public void onResponse(@NonNull Call<List<DiscoveryFeed>> call, @NonNull final Response<List<DiscoveryFeed>> response) {
                // A failure or error status keeps the previous list, so observers go on seeing old
                // data.
                if (response.isSuccessful() && response.body() != null) {
                    discoveryFeed.setValue(response.body());
                }
                mIsLoaded.setValue(true);
                mIsLoadingDiscovery.setValue(false);
            }

            @Override
            public void onFailure(@NonNull Call<List<DiscoveryFeed>> call, @NonNull Throwable t) {
                Log.d(TAG, t.getMessage());
                mIsLoaded.setValue(true);
                mIsLoadingDiscovery.setValue(false);
            }
        });
    }

    public LiveData<List<DiscoveryFeed>> getFilteredDiscoveryFeed() {
        return filteredDiscoveryFeed;
    }

    /**
     * Every call sends a new request and writes into the shared filteredDiscoveryFeed. When calls
     * overlap, the last successful response to arrive wins.
     */
    public LiveData<List<DiscoveryFeed>> getFilteredDiscoveryFeed(String channelName, String filterType, String genre, String uid,
                                                                  String filterKeyword, String sortBy, String subFilterType) {
        Log.d(TAG, "getFilteredDiscoveryFeed");

        mIsLoadingDiscovery.setValue(true);
        webService.getFilteredDiscoveryFeed(channelName, filterType, genre, uid, filterKeyword, sortBy, subFilterType).enqueue(new Callback<List<DiscoveryFeed>>() {
            @Override
            public void onResponse(@NonNull Call<List<DiscoveryFeed>> call, @NonNull final Response<List<DiscoveryFeed>> response) {
                Log.d(TAG, response.toString());

                if (response.isSuccessful() && response.body() != null) {
                    filteredDiscoveryFeed.setValue(response.body());
                }
                mIsLoadingDiscovery.setValue(false);
            }

            @Override
            public void onFailure(@NonNull Call<List<DiscoveryFeed>> call, @NonNull Throwable t) {
                Log.d(TAG, t.getMessage());
                mIsLoadingDiscovery.setValue(false);
            }
        });

        return filteredDiscoveryFeed;
    }

    public LiveData<List<DiscoverySingleFeed>> getSingleDiscoveryFeed(String channelName, String id) {
        Log.d(TAG, "getSingleDiscoveryFeed");

        // For channel "abc" and id "7" the key is "abc:7".
        final String key = channelName + ":" + id;
        MutableLiveData<List<DiscoverySingleFeed>> singleDiscovery = discoverySingleFeeds.get(key);
        if (singleDiscovery == null) {
            // The empty LiveData goes into the map before the request, so repeat calls while it is
            // pending return the same instance without another request.
            singleDiscovery = new MutableLiveData<>();
            discoverySingleFeeds.put(key, singleDiscovery);

            mIsLoadingDiscovery.setValue(true);
            webService.getSingleDiscoveryFeed(channelName, id).enqueue(new Callback<List<DiscoverySingleFeed>>() {
                @Override
                public void onResponse(@NonNull Call<List<DiscoverySingleFeed>> call, @NonNull final Response<List<DiscoverySingleFeed>> response) {
                    Log.d(TAG, response.toString());
                    if (response.isSuccessful() && response.body() != null) {
                        // The entry is fetched from the map again rather than captured; entries
                        // are never removed, so it is the same instance.
                        MutableLiveData<List<DiscoverySingleFeed>> data = discoverySingleFeeds.get(key);
                        if (data != null) {
                            data.setValue(response.body());
                        }
                    }
                    mIsLoadingDiscovery.setValue(false);
                }

                @Override
                public void onFailure(@NonNull Call<List<DiscoverySingleFeed>> call, @NonNull Throwable t) {
                    // The entry stays in the map without a value, so later calls for this key
                    // return it and make no new request.
                    mIsLoadingDiscovery.setValue(false);
                }
            });
        }

        return singleDiscovery;
    }

    public LiveData<List<String>> getGenresFeed() {
        // The local copy shadows the field. The field is set before the request so that repeat
        // calls reuse the same LiveData.
        MutableLiveData<List<String>> mGenres = this.mGenres;
        if (mGenres == null) {
            mGenres = new MutableLiveData<>();
            this.mGenres = mGenres;

            webService.getGenres().enqueue(new Callback<List<String>>() {
                @Override
                public void onResponse(@NonNull Call<List<String>> call, @NonNull final Response<List<String>> response) {
                    Log.d(TAG, response.toString());

                    if (response.isSuccessful() && response.body() != null) {
                        MutableLiveData<List<String>> data = FeedRepo.this.mGenres;
                        if (data != null) {
                            data.setValue(response.body());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<String>> call, @NonNull Throwable t) {
                    Log.d(TAG, t.getMessage());
                }
            });
        }

        return mGenres;
    }

    public LiveData<List<String>> getLocationsFeed() {
        MutableLiveData<List<String>> mLocations = this.mLocations;
        if (mLocations == null) {
            mLocations = new MutableLiveData<>();
            this.mLocations = mLocations;

            webService.getLocations().enqueue(new Callback<List<String>>() {
                @Override
                public void onResponse(@NonNull Call<List<String>> call, @NonNull final Response<List<String>> response) {
                    Log.d(TAG, response.toString());

                    if (response.isSuccessful() && response.body() != null) {
                        MutableLiveData<List<String>> data = FeedRepo.this.mLocations;
                        if (data != null) {
                            data.setValue(response.body());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<String>> call, @NonNull Throwable t) {
                    // As with genres, a failure leaves the cached LiveData empty with no further
                    // request.
                    Log.d(TAG, t.getMessage());
                }
            });
        }

        return mLocations;
    }

    public LiveData<List<BrandFeed>> getBrandsFeed() {
        MutableLiveData<List<BrandFeed>> mBrands = this.mBrands;
        if (mBrands == null) {
            mBrands = new MutableLiveData<>();
            this.mBrands = mBrands;

            webService.getBrands().enqueue(new Callback<List<BrandFeed>>() {
                @Override
                public void onResponse(@NonNull Call<List<BrandFeed>> call, @NonNull final Response<List<BrandFeed>> response) {
                    Log.d(TAG, response.toString());

                    if (response.isSuccessful() && response.body() != null) {
                        MutableLiveData<List<BrandFeed>> data = FeedRepo.this.mBrands;
                        if (data != null) {
                            data.setValue(response.body());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<BrandFeed>> call, @NonNull Throwable t) {
                    // As with genres, a failure leaves the cached LiveData empty with no further
                    // request.
                    Log.d(TAG, t.getMessage());
                }
            });
        }

        return mBrands;
    }

    /**
     * Sends the new order to the server only. The local tables and their sortorder values are
     * unchanged until the next main-feed refresh.
     */
    public void updateHomeFeedOrder(List<HomeFeedSection> homeFeedSections) {
        webService.setContentOrder(mAppConfigRepo.getChannelName(), mAuthMgr.getFirebaseAuthenticationToken(), homeFeedSections).enqueue(new Callback<List<HomeFeedSection>>() {
            @Override
            public void onResponse(@NonNull Call<List<HomeFeedSection>> call, @NonNull final Response<List<HomeFeedSection>> response) {
                Log.d(TAG, response.toString());
                Log.d(TAG, "HOME FEED UPDATED");
            }

            @Override
            public void onFailure(@NonNull Call<List<HomeFeedSection>> call, @NonNull Throwable t) {
                Log.d(TAG, "HOME FEED UPDATE FAILED");
            }
        });
    }

    public void addToHome(String feedId, String uid) {
        List<AddToHomeItem> addToHomeItems = Collections.singletonList(new AddToHomeItem(feedId, 1));
        // The callback runs for any HTTP status, so the forced refresh below follows error
        // responses too.
        webService.addToHome(mAppConfigRepo.getChannelName(), uid, addToHomeItems).enqueue(new Callback<List<AddToHomeItem>>() {
            @Override
            public void onResponse(@NonNull Call<List<AddToHomeItem>> call, @NonNull final Response<List<AddToHomeItem>> response) {
                Log.d(TAG, response.toString());
                Log.d(TAG, "GREAT SUCCESS");

                // A forced refresh brings the newly added section into the local tables.
                initializeMainFeed(true);
            }

            @Override
            public void onFailure(@NonNull Call<List<AddToHomeItem>> call, @NonNull Throwable t) {
                Log.d(TAG, "NUCLEAR MELTDOWN");
            }
        });

        // The item is hidden from both discovery lists right away, before and regardless of the
        // server's answer.
        hideItemFromDiscovery(feedId);
    }

    private void hideItemFromDiscovery(String feedId) {
        hideItemFromDiscovery(feedId, discoveryFeed);
        hideItemFromDiscovery(feedId, filteredDiscoveryFeed);
    }

    /**
     * Removes the first item whose id matches, then sets the list again so observers are notified.
     * The break is needed because continuing a for-each after remove would throw
     * ConcurrentModificationException.
     */
    private static void hideItemFromDiscovery(String feedId, MutableLiveData<List<DiscoveryFeed>> discoveryFeed) {
        List<DiscoveryFeed> discoveryFeedList = discoveryFeed.getValue();
        if (discoveryFeedList != null) {
            for (DiscoveryFeed item : discoveryFeedList) {
                if (item.getId().equals(feedId)) {
                    discoveryFeedList.remove(item);
                    discoveryFeed.setValue(discoveryFeedList);
                    break;
                }
            }
        }
    }

    /**
     * The server request and the local deletion run independently, so the section leaves the local
     * tables even if the server call fails.
     */
    public void deleteFromHome(String channelName, BaseItem section, String type) {
        webService.deleteFromHome(channelName, section.getId(), type).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                Log.d(TAG, "deleteFromHome: " + response.toString());
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Log.w(TAG, "deleteFromHome failed: " + t.getMessage(), t);
            }
        });

        mExecutor.execute(() -> {
            // Remove from Home Feed
            switch (section.getItemType()) {
                case 0/*NEWS*/:
                    mNewsDao.delete((NewsSection) section);
                    mNewsContentDao.deleteAllWithParentId(section.getId());
                    break;
                case 2/*STREAM*/:
                    mStreamDao.delete((StreamSection) section);
                    mStreamContentDao.deleteAllWithParentId(section.getId());
                    break;
                case 3/*PODCAST*/:
                    mPodcastDao.delete((PodcastSection) section);
                    mPodcastContentDao.deleteAllWithParentId(section.getId());
                    break;
                case 6/*UTILITIES*/:
                    mUtilitiesDao.delete((UtilitiesSection) section);
                    mUtilitiesContentDao.deleteAllWithParentId(section.getId());
                    break;
            }
        });
    }

    /**
     * Unlike addToHome, the item is hidden only after the server replies, though for any HTTP
     * status.
     */
    public void deleteFromDiscovery(String channelName, String feedId, String type) {
        webService.deleteFromDiscovery(channelName, feedId, type).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull final Response<ResponseBody> response) {
                hideItemFromDiscovery(feedId);
                Log.d(TAG, response.toString());
                Log.d(TAG, "DELETE");
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Log.d(TAG, "FAILURE");
            }
        });
    }

    public LiveData<Publisher> getPublisherInfo(String publisherId) {
        Log.d(TAG, "getPublisherInfo: " + publisherId);

        // One LiveData per publisher id is shared by all callers while its entry stays in the map.
        MutableLiveData<Publisher> publisher = mPublisherMap.get(publisherId);
        if (publisher == null) {
            publisher = new MutableLiveData<>();
            mPublisherMap.put(publisherId, publisher);

            webService.getPublisher(publisherId).enqueue(new Callback<List<Publisher>>() {
                @Override
                public void onResponse(@NonNull Call<List<Publisher>> call, @NonNull final Response<List<Publisher>> response) {
                    MutableLiveData<Publisher> pub = mPublisherMap.get(publisherId);
                    if (response.isSuccessful()) {
                        List<Publisher> response_list = response.body();
                        if (pub != null) {
                            // A null or empty list sets the value to null; otherwise the first
                            // publisher in the list is used.
                            pub.setValue((response_list == null || response_list.isEmpty()) ? null : response_list.get(0));
                        }
                    } else {
                        Log.d("pub", String.valueOf(response.errorBody()));
                        // Removing the entry lets the next call retry. The LiveData already handed
                        // out keeps no value.
                        mPublisherMap.remove(publisherId);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<Publisher>> call, @NonNull Throwable t) {
                    Log.d("getPubFailed", t.getMessage());
                    mPublisherMap.remove(publisherId);
                }
            });
        }

        return publisher;
    }

    /**
     * Called on the executor before a new feed is written. It empties every section, content and
     * ad table so that sections the server no longer sends are gone.
     */
    private void clearAllFeeds() {
        // Cleanup
        mNewsDao.deleteAll();
        mNewsContentDao.deleteAll();
        mPodcastDao.deleteAll();
        mPodcastContentDao.deleteAll();
        mStreamDao.deleteAll();
        mStreamContentDao.deleteAll();
        mUtilitiesDao.deleteAll();
        mUtilitiesContentDao.deleteAll();
        mAdDao.deleteAll();
    }

    /**
     * Reports only discovery completion. The main-feed state is in getIsLoadingAllFeeds.
     */
    public LiveData<Boolean> getIsLoaded() {
        return mIsLoaded;
    }

    /**
     * The filter choice is held in memory only and is lost when the process ends.
     */
    public void setFilterSelected(String selected){
        mFilterSelected = selected;
    }

    public String getFilterSelected(){
        return mFilterSelected;
    }

    public void clearFilterSelected() {
        // Clearing stores an empty string, so getFilterSelected returns "" after a clear but null
        // before anything has been set.
        mFilterSelected = "";
    }
}
