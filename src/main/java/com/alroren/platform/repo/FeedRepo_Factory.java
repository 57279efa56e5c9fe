/*
 * Builds FeedRepo instances for Dagger from fourteen providers. Twelve of the values go into the
 * FeedRepo constructor. The other two, the web service and the app config repository, are written
 * into its fields afterward through FeedRepo_MembersInjector. Each get() call asks every provider
 * for a value at that moment and returns a new FeedRepo, so whether those dependencies are shared
 * depends on how each provider is scoped. create() and the public constructor build the same
 * factory, and newFeedRepo builds a FeedRepo without the two injected fields.
 */
package com.alroren.platform.repo;

import com.alroren.platform.AlrorenApplication;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.model.AdDao;
import com.alroren.platform.model.NewsContentDao;
import com.alroren.platform.model.NewsDao;
import com.alroren.platform.model.PodcastContentDao;
import com.alroren.platform.model.PodcastDao;
import com.alroren.platform.model.StreamContentDao;
import com.alroren.platform.model.StreamDao;
import com.alroren.platform.model.UtilitiesContentDao;
import com.alroren.platform.model.UtilitiesDao;
import com.alroren.platform.network.WebService;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FeedRepo_Factory implements Factory<FeedRepo> {
  /**
   * The providers are only held here and nothing is resolved when the factory is built, so a
   * dependency is created only when a FeedRepo is requested.
   */
  private final Provider<AlrorenApplication> applicationProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<AdDao> adDaoProvider;

  private final Provider<NewsDao> newsDaoProvider;

  private final Provider<PodcastDao> podcastDaoProvider;

  private final Provider<StreamDao> streamDaoProvider;

  private final Provider<PodcastContentDao> podcastContentDaoProvider;

  private final Provider<NewsContentDao> newsContentDaoProvider;

  private final Provider<StreamContentDao> streamContentDaoProvider;

  private final Provider<UtilitiesDao> utilitiesDaoProvider;

  private final Provider<UtilitiesContentDao> utilitiesContentDaoProvider;

  private final Provider<AuthenticationManager> authMgrProvider;

  /**
   * These two are not constructor arguments: get() writes them into FeedRepo's fields after the
   * constructor has returned.
   */
  private final Provider<WebService> webServiceProvider;

  private final Provider<AppConfigRepository> mAppConfigRepoProvider;

  public FeedRepo_Factory(
      Provider<AlrorenApplication> applicationProvider,
      Provider<Executor> executorProvider,
      Provider<AdDao> adDaoProvider,
      Provider<NewsDao> newsDaoProvider,
      Provider<PodcastDao> podcastDaoProvider,
      Provider<StreamDao> streamDaoProvider,
      Provider<PodcastContentDao> podcastContentDaoProvider,
      Provider<NewsContentDao> newsContentDaoProvider,
      Provider<StreamContentDao> streamContentDaoProvider,
      Provider<UtilitiesDao> utilitiesDaoProvider,
      Provider<UtilitiesContentDao> utilitiesContentDaoProvider,
      Provider<AuthenticationManager> authMgrProvider,
      Provider<WebService> webServiceProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider) {
    this.applicationProvider = applicationProvider;
    this.executorProvider = executorProvider;
    this.adDaoProvider = adDaoProvider;
    this.newsDaoProvider = newsDaoProvider;
    this.podcastDaoProvider = podcastDaoProvider;
    this.streamDaoProvider = streamDaoProvider;
    this.podcastContentDaoProvider = podcastContentDaoProvider;
    this.newsContentDaoProvider = newsContentDaoProvider;
    this.streamContentDaoProvider = streamContentDaoProvider;
    this.utilitiesDaoProvider = utilitiesDaoProvider;
    this.utilitiesContentDaoProvider = utilitiesContentDaoProvider;
    this.authMgrProvider = authMgrProvider;
    this.webServiceProvider = webServiceProvider;
    this.mAppConfigRepoProvider = mAppConfigRepoProvider;
  }

  @Override
  public FeedRepo get() {
    // Constructor dependencies are resolved first, with each provider called once per get(). The
    // FeedRepo constructor therefore runs before webService and mAppConfigRepo are set, so code in
    // it must not rely on those fields.
    FeedRepo instance =
        newFeedRepo(
            applicationProvider.get(),
            executorProvider.get(),
            adDaoProvider.get(),
            newsDaoProvider.get(),
            podcastDaoProvider.get(),
            streamDaoProvider.get(),
            podcastContentDaoProvider.get(),
            newsContentDaoProvider.get(),
            streamContentDaoProvider.get(),
            utilitiesDaoProvider.get(),
            utilitiesContentDaoProvider.get(),
            authMgrProvider.get());
    // Field injection happens only after construction, and webService is assigned before
    // mAppConfigRepo.
    FeedRepo_MembersInjector.injectWebService(instance, webServiceProvider.get());
    FeedRepo_MembersInjector.injectMAppConfigRepo(instance, mAppConfigRepoProvider.get());
    return instance;
  }

  /**
   * Static entry equivalent to calling the constructor; it stores the providers and resolves none
   * of them.
   */
  public static Factory<FeedRepo> create(
      Provider<AlrorenApplication> applicationProvider,
      Provider<Executor> executorProvider,
      Provider<AdDao> adDaoProvider,
      Provider<NewsDao> newsDaoProvider,
      Provider<PodcastDao> podcastDaoProvider,
      Provider<StreamDao> streamDaoProvider,
      Provider<PodcastContentDao> podcastContentDaoProvider,
      Provider<NewsContentDao> newsContentDaoProvider,
      Provider<StreamContentDao> streamContentDaoProvider,
      Provider<UtilitiesDao> utilitiesDaoProvider,
      Provider<UtilitiesContentDao> utilitiesContentDaoProvider,
      Provider<AuthenticationManager> authMgrProvider,
      Provider<WebService> webServiceProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider) {
    return new FeedRepo_Factory(
        applicationProvider,
        executorProvider,
        adDaoProvider,
        newsDaoProvider,
        podcastDaoProvider,
        streamDaoProvider,
        podcastContentDaoProvider,
        newsContentDaoProvider,
        streamContentDaoProvider,
        utilitiesDaoProvider,
        utilitiesContentDaoProvider,
        authMgrProvider,
        webServiceProvider,
        mAppConfigRepoProvider);
  }

  /**
   * Constructs a FeedRepo from ready values and leaves webService and mAppConfigRepo unset on this
   * path; get() assigns them separately once this returns.
   */
  public static FeedRepo newFeedRepo(
      AlrorenApplication application,
      Executor executor,
      AdDao adDao,
      NewsDao newsDao,
      PodcastDao podcastDao,
      StreamDao streamDao,
      PodcastContentDao podcastContentDao,
      NewsContentDao newsContentDao,
      StreamContentDao streamContentDao,
      UtilitiesDao utilitiesDao,
      UtilitiesContentDao utilitiesContentDao,
      AuthenticationManager authMgr) {
    return new FeedRepo(
        application,
        executor,
        adDao,
        newsDao,
        podcastDao,
        streamDao,
        podcastContentDao,
        newsContentDao,
        streamContentDao,
        utilitiesDao,
        utilitiesContentDao,
        authMgr);
  }
}
