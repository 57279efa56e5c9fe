/*
 * Runs the feed repository against an in-memory Room database and a reflective WebService proxy
 * whose getMainFeed answers at once with a fixed JSON feed. setUp wires the DAOs, an executor that
 * runs each task on its own thread and waits for it, and the proxy. The test triggers
 * initializeMainFeed and reads every section and item type back through LiveData. The read helper
 * keeps draining the main looper until a first value arrives, because Room queries off the main
 * thread and posts results to it.
 */
package com.alroren.platform.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.persistence.room.Room;
import android.os.Looper;

import com.alroren.platform.AlrorenApplication;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.model.AdSection;
import com.alroren.platform.model.NewsContent;
import com.alroren.platform.model.NewsSection;
import com.alroren.platform.model.PodcastContent;
import com.alroren.platform.model.PodcastSection;
import com.alroren.platform.model.StreamContent;
import com.alroren.platform.model.StreamSection;
import com.alroren.platform.model.UtilitiesContent;
import com.alroren.platform.network.WebService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = AlrorenApplication.class)
public class FeedRepoTest {

    /**
     * Written with single quotes for readability; setUp swaps them for double quotes before
     * serving. Sections are in server order, positions 0 to 6, and each sort order asserted below
     * is that position: news n is 1, the podcast 3, utilities 4 and events 6.
     */
    private static final String FEED = "["
            + "{'type':'stream','id':'s','title':'Listen','publisherId':'kalr','content':[{'id':'s1','title':'KALR',"
            + "'subtitle':'Rock','stream_call_letters':'KALRFM','stream_mount_key':'KALRFMAAC'}]},"
            + "{'type':'news','id':'n','title':'News','description':'d','content':[{'id':'n1','title':'A','link':'http://l/1',"
            + "'picture':{'large':{'url':'http://p/n1'}}},{'id':'n2','title':'B'}]},"
            + "{'type':'ad','adUnitId':'unit','adSize':'320x50','adTag':'tag'},"
            + "{'type':'podcast','id':'p','title':'Pod','picture':{'large':{'url':'http://p/p'}},"
            + "'content':[{'id':'e1','title':'Ep','link':'http://l/e1','media':{'url':'http://m/e1.mp3'}}]},"
            + "{'type':'utilities','id':'u','title':'Tools','content':[{'id':'u1','title':'Alarm','contentType':'alarm'}]},"
            + "{'type':'news','id':'empty','title':'Nothing','content':[]},"
            + "{'type':'events','id':'ev','title':'Events','content':[{'id':'ev1','title':'Show'}]}"
            + "]";

    private AppDatabase mDb;
    private FeedRepo mRepo;

    @Before
    public void setUp() {
        AlrorenApplication app = (AlrorenApplication) RuntimeEnvironment.getApplication();
        mDb = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).build();
        // Only getMainFeed is answered; every other method of the proxy returns null.
        WebService webService = (WebService) Proxy.newProxyInstance(WebService.class.getClassLoader(),
                new Class<?>[]{WebService.class}, (proxy, method, args) ->
                        method.getName().equals("getMainFeed") ? new FeedCall(FEED.replace('\'', '"')) : null);
        // The feed is stored on a worker thread, as Room requires.
        Executor worker = task -> {
            // Starting a thread and joining it means each stored task has finished before execute
            // returns, while the Room writes still happen off the main thread.
            Thread thread = new Thread(task);
            thread.start();
            try {
                thread.join();
            } catch (InterruptedException e) {
                // An interrupted join fails the test instead of letting it go on with a partly
                // stored feed.
                throw new AssertionError(e);
            }
        };
        mRepo = new FeedRepo(app, worker, mDb.adDao(), mDb.newsDao(), mDb.podcastDao(), mDb.streamDao(),
                mDb.podcastContentDao(), mDb.newsContentDao(), mDb.streamContentDao(), mDb.utilitiesDao(),
                mDb.utilitiesContentDao(), new AuthenticationManager(app, webService));
        // Assigned directly so the repository's own webService field also points at the proxy.
        mRepo.webService = webService;
    }

    @After
    public void tearDown() {
        mDb.close();
    }

    @Test
    public void mainFeedIsStoredAsSectionsInServerOrderWithTheirItems() throws Exception {
        mRepo.initializeMainFeed(true);

        List<StreamSection> streams = read(mRepo.getAllStreams());
        assertEquals(1, streams.size());
        assertEquals("kalr", streams.get(0).getPublisherId());
        assertEquals("KALRFM", streams.get(0).getContent().get(0).getStreamCallLetters());
        List<StreamContent> streamItems = read(mRepo.getStreamContentByParentId("s"));
        assertEquals("KALRFMAAC", streamItems.get(0).getStreamMountKey());
        // The stream item's subtitle is read back as its excerpt.
        assertEquals("Rock", streamItems.get(0).getExcerpt());

        // The empty news section is dropped; the unknown "events" type is kept as news.
        List<NewsSection> news = read(mRepo.getAllNews());
        // Two sections remain, n at position 1 and ev at position 6. The dropped empty section at
        // position 5 leaves a gap rather than shifting ev to 5.
        assertEquals(2, news.size());
        assertEquals("n", news.get(0).getId());
        assertEquals(1, news.get(0).getSortOrder());
        assertEquals("ev", news.get(1).getId());
        assertEquals(6, news.get(1).getSortOrder());
        assertEquals("news", news.get(1).getType());
        List<NewsContent> newsItems = read(mRepo.getNewsContentByParentId("n"));
        assertEquals(2, newsItems.size());
        assertEquals("http://p/n1", newsItems.get(0).getPicture().getLarge().getUrl());
        // Items store their section's id as parentId, which the ByParentId reads select on.
        assertEquals("n", newsItems.get(0).getParentId());

        List<AdSection> ads = read(mRepo.getAllAds());
        // Ad sections carry no id in the feed, so it is built from adUnitId, adTag and the
        // position: unit, tag and 2 give unit:tag:2.
        assertEquals("unit:tag:2", ads.get(0).getId());
        assertEquals("320x50", ads.get(0).getAdSize());

        List<PodcastSection> podcasts = read(mRepo.getAllPodcasts());
        assertEquals("http://p/p", podcasts.get(0).getPicture().getLarge().getUrl());
        assertEquals(3, podcasts.get(0).getSortOrder());
        List<PodcastContent> episodes = read(mRepo.getAllPodcastsByParentId("p"));
        assertEquals("http://m/e1.mp3", episodes.get(0).getMedia().getUrl());
        assertEquals("http://l/e1", episodes.get(0).getLink());
        // A newly stored episode has no download date.
        assertNull(episodes.get(0).getDownloadDate());

        List<UtilitiesContent> tools = read(mRepo.getUtilitiesContentByParentId("u"));
        assertEquals("alarm", tools.get(0).getContentType());
        assertEquals(4, read(mRepo.getAllUtilities()).get(0).getSortOrder());
    }

    /**
     * Observes forever and polls up to 400 times, sleeping 5 ms and idling the main looper each
     * pass, about two seconds in all. If nothing arrives, values.get(0) throws and the test fails.
     */
    private static <T> T read(LiveData<T> data) throws InterruptedException {
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        data.observeForever(observer);
        for (int i = 0; i < 400 && values.isEmpty(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Removing the observer stops it collecting values from later emissions of the same
        // LiveData.
        data.removeObserver(observer);
        return values.get(0);
    }

    /**
     * Answers at once with the given body, as the server would.
     */
    private static class FeedCall implements Call<ResponseBody> {
        private final String mBody;

        FeedCall(String body) {
            mBody = body;
        }

        /**
         * The callback runs on the caller's thread before enqueue returns, so the repository
         * handles the response synchronously.
         */
        @Override
        public void enqueue(Callback<ResponseBody> callback) {
            callback.onResponse(this, Response.success(ResponseBody.create(MediaType.parse("application/json"), mBody)));
        }

        @Override
        public Response<ResponseBody> execute() {
            // Only enqueue is used by the repository here; a synchronous execute fails loudly.
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isExecuted() {
            return true;
        }

        @Override
        public void cancel() {
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public Call<ResponseBody> clone() {
            // A clone carries the same body, so a repeated call gets the same feed.
            return new FeedCall(mBody);
        }

        @Override
        public Request request() {
            // A fixed local request satisfies any caller that inspects the request.
            return new Request.Builder().url("http://127.0.0.1/").build();
        }
    }
}
