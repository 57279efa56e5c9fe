/*
 * Declares the Retrofit API for the backend: each method pairs an HTTP verb with a path relative
 * to BASE_URL, and calling it returns a Call that the caller executes or enqueues. Placeholders in
 * braces are filled from the matching @Path argument, and @Query arguments become URL parameters,
 * so the authorization token travels in the query string rather than in a header. Methods
 * returning ResponseBody leave parsing of the raw body to the caller. The others rely on the
 * Retrofit instance's converter to build the declared model types.
 */
package com.alroren.platform.network;

import com.alroren.platform.model.AddToHomeItem;
import com.alroren.platform.model.BrandFeed;
import com.alroren.platform.model.Channel;
import com.alroren.platform.model.DiscoveryFeed;
import com.alroren.platform.model.DiscoverySingleFeed;
import com.alroren.platform.model.HomeFeedSection;
import com.alroren.platform.model.Publisher;
import com.alroren.platform.model.User;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WebService {
    /**
     * Relative paths are resolved against this base, so its trailing slash matters: without it the
     * last segment would be replaced rather than extended.
     */
    String BASE_URL = "https://api.example/v1/";
    String DISCOVERY_BRANDS = "publishers";
    String GET_PUBLISHER = "publishers/{pubid}";
    String AUTH_REGISTER = "user";
    String MAIN_FEED = "experience/channels/{publisherId}/feeds/content";
    /**
     * The two remove paths are identical, and so are DISCOVERY_FEED and FILTERED_DISCOVERY_FEED
     * and also DISCOVERY_ADD_FEED and SET_ORDER. Calls sharing a path differ only by verb,
     * parameters or body.
     */
    String HOME_REMOVE_FEED = "experience/channels/{channelId}/feeds/{feed}/";
    String DISCOVERY_REMOVE_FEED = "experience/channels/{channelId}/feeds/{feed}/";
    String DISCOVERY_FEED = "discovery/";
    String DISCOVERY_ADD_FEED = "experience/channels/{channelId}/feeds/";
    String DISCOVERY_GENRES = "genres";
    String DISCOVERY_LOCATIONS = "locations";
    String FILTERED_DISCOVERY_FEED = "discovery/";
    String SINGLE_DISCOVERY_FEED = "publishers/{publisherId}/feeds/{feedId}/content/";
    String SET_ORDER = "experience/channels/{channelId}/feeds/";
    String ADD_CHANNEL = "experience/channels/{channelId}/";

    @GET(DISCOVERY_BRANDS)
    Call<List<BrandFeed>> getBrands();

    @GET(GET_PUBLISHER)
    Call<List<Publisher>> getPublisher(@Path("pubid") String pubid);

    @GET(AUTH_REGISTER)
    Call<User> retrieveUser(@Query("authorization") String authorization);

    /**
     * A PUT with no body; the channel list comes back in the response.
     */
    @PUT(ADD_CHANNEL)
    Call<List<Channel>> getChannelId(@Path("channelId") String channelId, @Query("authorization") String authorization);

    @Headers("Content-Type:application/json")
    @PUT(AUTH_REGISTER)
    Call<User> registerUser(@Query("authorization") String authorization, @Body User user);

    @GET(MAIN_FEED)
    Call<ResponseBody> getMainFeed(@Path("publisherId") String publisherId, @Query("authorization") String authorization, @Query("xtlz") long xtlz);

    /**
     * Same PUT path as setContentOrder; only the body type differs.
     */
    @Headers("Content-Type:application/json")
    @PUT(DISCOVERY_ADD_FEED)
    Call<List<AddToHomeItem>> addToHome(@Path("channelId") String channelId, @Query("authorization") String authorization, @Body List<AddToHomeItem> data);

    @DELETE(HOME_REMOVE_FEED)
    Call<ResponseBody> deleteFromHome(@Path("channelId") String channelId, @Path("feed") String feed, @Query("authorization") String authorization);

    @DELETE(DISCOVERY_REMOVE_FEED)
    Call<ResponseBody> deleteFromDiscovery(@Path("channelId") String channelId, @Path("feed") String feed, @Query("authorization") String authorization);

    @Headers("Content-Type:application/json")
    @PUT(SET_ORDER)
    Call<List<HomeFeedSection>> setContentOrder(@Path("channelId") String channelId, @Query("authorization") String authorization, @Body List<HomeFeedSection> feedSections);

    @GET(DISCOVERY_FEED)
    Call<List<DiscoveryFeed>> getDiscoveryFeed(@Query("authorization") String authorization, @Query("channel") String channel);

    @GET(DISCOVERY_FEED)
    Call<List<DiscoveryFeed>> getFilteredDiscoveryFeed(@Query("channel") String channel, @Query("brand") String brand, @Query("media_type") String mediaType, @Query("genre") String genre, @Query("location") String location, @Query("keyword") String keyword, @Query("authorization") String authorization);

    @GET(DISCOVERY_GENRES)
    Call<List<String>> getGenres();

    @GET(DISCOVERY_LOCATIONS)
    Call<List<String>> getLocations();

    /**
     * Takes no authorization parameter, unlike most calls here.
     */
    @GET(SINGLE_DISCOVERY_FEED)
    Call<List<DiscoverySingleFeed>> getSingleDiscoveryFeed(@Path("publisherId") String publisherId, @Path("feedId") String feedId);

}
