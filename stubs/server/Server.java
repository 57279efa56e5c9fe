// Stands in for the app's content server (the host behind network.WebService.BASE_URL), which
// can't be had. A small HTTP server on 127.0.0.1 that serves the content in its data folder
// (stubs/server/data) and keeps each signed-in user's profile and channel feed list in memory.
package server;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;

/**
 * Start it with {@link #main} (port from the first argument or -Dalroren.server.port, default
 * 8089) or in-process with {@link #start(int)} and {@link #stop()}. The data folder is
 * -Dalroren.server.data or stubs/server/data under the working directory. Picture, media and
 * article URLs in the data hold "{base}", which is replaced by this server's own address when served;
 * data/pages/NAME.html is served at /NAME.
 * The signed-in user is the "authorization" value (query parameter or header); a "token:" or
 * "Bearer " prefix is dropped, the rest is the user's key.
 */
public class Server {
    public static final int DEFAULT_PORT = 8089;
    public static final String PORT_PROPERTY = "alroren.server.port";
    public static final String DATA_PROPERTY = "alroren.server.data";
    private static final String DEFAULT_DATA_DIR = "stubs/server/data";
    private static final String BASE_PLACEHOLDER = "{base}";
    private static final String HOST = "127.0.0.1";
    /** Audio bytes between a stream's ICY metadata blocks, and the ad cue each block carries. */
    private static final int ICY_METAINT = 4000;
    private static final String AD_CUE = "cue_title=Valley+Hardware&cue_time_duration=30000";

    private final HttpServer mHttpServer;
    private final ExecutorService mExecutor;
    private boolean mVerbose;

    private final List<Map<String, Object>> mPublishers;
    private final List<Object> mGenres;
    private final List<Object> mLocations;
    private final List<Map<String, Object>> mFeeds;
    private final Map<String, Object> mChannels;
    private final File mPagesDir;

    // Keyed by user id, or by user id + "/" + channel for the feed lists.
    private final Map<String, Map<String, Object>> mUsers = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> mHomeFeeds = new HashMap<>();
    private final Map<String, Set<String>> mHiddenFeeds = new HashMap<>();

    public static Server start(int port) throws IOException {
        Server server = new Server(port, dataDir());
        server.mHttpServer.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        Server server = start(port);
        server.mVerbose = true;
        System.out.println("Content server on " + server.getBaseUrl() + " serving " + dataDir().getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private Server(int port, File dataDir) throws IOException {
        mPublishers = (List<Map<String, Object>>) readJson(new File(dataDir, "publishers.json"));
        mGenres = (List<Object>) readJson(new File(dataDir, "genres.json"));
        mLocations = (List<Object>) readJson(new File(dataDir, "locations.json"));
        mFeeds = (List<Map<String, Object>>) readJson(new File(dataDir, "feeds.json"));
        mChannels = (Map<String, Object>) readJson(new File(dataDir, "channels.json"));
        mPagesDir = new File(dataDir, "pages");

        mHttpServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), port), 0);
        mExecutor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "content-server");
            thread.setDaemon(true);
            return thread;
        });
        mHttpServer.setExecutor(mExecutor);
        mHttpServer.createContext("/", this::handle);
    }

    public void stop() {
        mHttpServer.stop(0);
        mExecutor.shutdownNow();
    }

    public int getPort() {
        return mHttpServer.getAddress().getPort();
    }

    /** The base the app's WebService takes, with a trailing slash. */
    public String getBaseUrl() {
        return "http://" + HOST + ":" + getPort() + "/";
    }

    private static File dataDir() {
        return new File(System.getProperty(DATA_PROPERTY, DEFAULT_DATA_DIR));
    }

    // ---- requests

    private static class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String method = exchange.getRequestMethod();
            List<String> path = new ArrayList<>();
            for (String segment : exchange.getRequestURI().getPath().split("/")) {
                if (!segment.isEmpty()) {
                    path.add(segment);
                }
            }
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String token = query.containsKey("authorization") ? query.get("authorization")
                    : exchange.getRequestHeaders().getFirst("authorization");
            byte[] body = readAll(exchange.getRequestBody());
            boolean icyMetaData = "1".equals(exchange.getRequestHeaders().getFirst("Icy-MetaData"));
            synchronized (this) {
                reply = route(method, path, query, userId(token), body, icyMetaData);
            }
        } catch (IOException | RuntimeException e) {
            reply = error(400, String.valueOf(e.getMessage()));
        }
        if (mVerbose) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(String method, List<String> path, Map<String, String> query, String uid, byte[] body,
                        boolean icyMetaData) throws IOException {
        int n = path.size();
        String first = n > 0 ? path.get(0) : "";
        boolean get = method.equals("GET");
        boolean put = method.equals("PUT");

        if (first.equals("publishers")) {
            if (n == 1 && get) {
                return json(brands());
            } else if (n == 2 && get) {
                Map<String, Object> publisher = publisher(path.get(1));
                return publisher == null ? error(404, "no publisher " + path.get(1))
                        : json(Collections.singletonList(publisher));
            } else if (n == 5 && get && path.get(2).equals("feeds") && path.get(4).equals("content")) {
                return singleFeed(path.get(1), path.get(3));
            }
        } else if (n == 1 && get && first.equals("genres")) {
            return json(mGenres);
        } else if (n == 1 && get && first.equals("locations")) {
            return json(mLocations);
        } else if (n == 1 && get && first.equals("discovery")) {
            return discovery(query, uid);
        } else if (first.equals("experience") && n >= 3 && path.get(1).equals("channels")) {
            String channel = path.get(2);
            if (!mChannels.containsKey(channel)) {
                return error(404, "no channel " + channel);
            }
            if (n == 5 && get && path.get(3).equals("feeds") && path.get(4).equals("content")) {
                return mainFeed(channel, uid);
            }
            if (uid == null) {
                return error(401, "authorization required");
            }
            if (n == 3 && put) {
                return attachChannel(channel, uid);
            } else if (n == 4 && put && path.get(3).equals("feeds")) {
                return putFeeds(channel, uid, body);
            } else if (n == 5 && method.equals("DELETE") && path.get(3).equals("feeds")) {
                return deleteFeed(channel, uid, path.get(4));
            }
        } else if (n == 1 && first.equals("user")) {
            if (uid == null) {
                return error(401, "authorization required");
            } else if (get) {
                Map<String, Object> user = mUsers.get(uid);
                return user == null ? error(404, "no user") : json(user);
            } else if (put) {
                return putUser(uid, body);
            }
        } else if (n >= 2 && get && first.equals("images")) {
            return new Reply(200, "image/png", png(path.get(n - 1)));
        } else if (n >= 2 && get && first.equals("media")) {
            return new Reply(200, "audio/wav", silentWav());
        } else if (n >= 2 && get && first.equals("streams")) {
            return icyMetaData ? icyStream() : new Reply(200, "audio/wav", silentWav());
        } else if (n == 2 && get && first.equals("articles")) {
            return article(path.get(1));
        } else if (n == 1 && get && new File(mPagesDir, first + ".html").isFile()) {
            byte[] page = Files.readAllBytes(new File(mPagesDir, first + ".html").toPath());
            return new Reply(200, "text/html; charset=utf-8", page);
        }
        return error(404, method + " " + String.join("/", path) + " not served");
    }

    // ---- content

    private List<Map<String, Object>> brands() {
        List<Map<String, Object>> brands = new ArrayList<>();
        for (Map<String, Object> publisher : mPublishers) {
            Map<String, Object> brand = new LinkedHashMap<>();
            brand.put("id", publisher.get("id"));
            brand.put("title", publisher.get("title"));
            brands.add(brand);
        }
        return brands;
    }

    private Map<String, Object> publisher(Object id) {
        for (Map<String, Object> publisher : mPublishers) {
            if (publisher.get("id").equals(id)) {
                return publisher;
            }
        }
        return null;
    }

    private Map<String, Object> feed(Object id) {
        for (Map<String, Object> feed : mFeeds) {
            if (feed.get("id").equals(id)) {
                return feed;
            }
        }
        return null;
    }

    private Reply singleFeed(String publisherId, String feedId) throws IOException {
        Map<String, Object> feed = feed(feedId);
        if (feed == null || !feed.get("publisherId").equals(publisherId)) {
            return error(404, "no feed " + publisherId + "/" + feedId);
        }
        return json(Collections.singletonList(feed));
    }

    /** The feeds of every publisher that are not on the channel's home list, filtered by the query. */
    private Reply discovery(Map<String, String> query, String uid) throws IOException {
        String channel = query.get("channel");
        Set<String> excluded = new HashSet<>();
        if (channel != null && mChannels.containsKey(channel)) {
            for (Map<String, Object> entry : homeFeed(channel, uid)) {
                excluded.add(String.valueOf(entryId(entry)));
            }
            if (uid != null && mHiddenFeeds.containsKey(uid + "/" + channel)) {
                excluded.addAll(mHiddenFeeds.get(uid + "/" + channel));
            }
        }
        String brand = query.get("brand");
        String type = query.get("media_type");
        String genre = query.get("genre");
        String location = query.get("location");
        String keyword = query.get("keyword");

        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> feed : mFeeds) {
            Map<String, Object> publisher = publisher(feed.get("publisherId"));
            if (excluded.contains(feed.get("id"))
                    || (brand != null && !brand.equals(feed.get("publisherId")))
                    || (type != null && !type.equalsIgnoreCase((String) feed.get("type")))
                    || (genre != null && !hasGenre(publisher, genre))
                    || (location != null && !location.equalsIgnoreCase((String) publisher.get("location")))
                    || (keyword != null && !containsIgnoreCase(keyword, feed.get("title"), feed.get("description"),
                    publisher.get("title")))) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>(feed);
            item.remove("content");
            result.add(item);
        }
        return json(result);
    }

    @SuppressWarnings("unchecked")
    private static boolean hasGenre(Map<String, Object> publisher, String genre) {
        Map<String, Object> genres = (Map<String, Object>) publisher.get("genre");
        if (genres != null) {
            for (Map.Entry<String, Object> entry : genres.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(genre) && Boolean.TRUE.equals(entry.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean containsIgnoreCase(String keyword, Object... texts) {
        String needle = keyword.toLowerCase(Locale.US);
        for (Object text : texts) {
            if (text != null && text.toString().toLowerCase(Locale.US).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    // ---- a channel's home feed

    /**
     * The channel's feed list: its default one for a logged-out request, else the user's own copy.
     * Each entry is either {"feed": feedId} or a whole section (utilities, ad).
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> homeFeed(String channel, String uid) {
        List<Map<String, Object>> defaults = (List<Map<String, Object>>) mChannels.get(channel);
        if (uid == null) {
            return defaults;
        }
        List<Map<String, Object>> feeds = mHomeFeeds.get(uid + "/" + channel);
        if (feeds == null) {
            feeds = new ArrayList<>(defaults);
            mHomeFeeds.put(uid + "/" + channel, feeds);
        }
        return feeds;
    }

    private static Object entryId(Map<String, Object> entry) {
        return entry.containsKey("feed") ? entry.get("feed") : entry.get("id");
    }

    private static boolean isAd(Map<String, Object> entry) {
        return "ad".equals(entry.get("type"));
    }

    private static int indexOf(List<Map<String, Object>> feeds, Object id) {
        for (int i = 0; i < feeds.size(); i++) {
            if (id != null && id.equals(entryId(feeds.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    private Reply mainFeed(String channel, String uid) throws IOException {
        List<Map<String, Object>> sections = new ArrayList<>();
        for (Map<String, Object> entry : homeFeed(channel, uid)) {
            if (!entry.containsKey("feed")) {
                sections.add(entry);
                continue;
            }
            Map<String, Object> feed = feed(entry.get("feed"));
            if (feed != null) {
                Map<String, Object> section = new LinkedHashMap<>(feed);
                section.put("location", publisher(feed.get("publisherId")).get("location"));
                // The feed's description is HTML for the discovery list; a home section shows plain text.
                section.put("description", String.valueOf(feed.get("description")).replaceAll("<[^>]*>", ""));
                sections.add(section);
            }
        }
        return json(sections);
    }

    /**
     * One path takes two bodies: a list of sections with their "type" sets the order of the
     * sections it names (ads keep their places); a list of feed ids adds those feeds at their
     * 1-based "sortorder".
     */
    @SuppressWarnings("unchecked")
    private Reply putFeeds(String channel, String uid, byte[] body) throws IOException {
        List<Map<String, Object>> items = (List<Map<String, Object>>) parseJson(body);
        List<Map<String, Object>> feeds = homeFeed(channel, uid);
        boolean order = !items.isEmpty();
        for (Map<String, Object> item : items) {
            order &= item.containsKey("type");
        }
        List<Map<String, Object>> sorted = new ArrayList<>(items);
        sorted.sort((a, b) -> Double.compare(sortOrder(a), sortOrder(b)));

        if (order) {
            List<Map<String, Object>> named = new ArrayList<>();
            List<Map<String, Object>> others = new ArrayList<>();
            for (Map<String, Object> item : sorted) {
                int index = indexOf(feeds, item.get("id"));
                if (index >= 0 && !named.contains(feeds.get(index))) {
                    named.add(feeds.get(index));
                }
            }
            for (Map<String, Object> entry : feeds) {
                if (!isAd(entry) && !named.contains(entry)) {
                    others.add(entry);
                }
            }
            named.addAll(others);
            for (int i = 0, next = 0; i < feeds.size(); i++) {
                if (!isAd(feeds.get(i))) {
                    feeds.set(i, named.get(next++));
                }
            }
        } else {
            for (Map<String, Object> item : sorted) {
                Object id = item.get("id");
                if (feed(id) == null) {
                    return error(404, "no feed " + id);
                }
                int index = indexOf(feeds, id);
                if (index >= 0) {
                    feeds.remove(index);
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("feed", id);
                feeds.add(Math.max(0, Math.min(feeds.size(), (int) sortOrder(item) - 1)), entry);
                Set<String> hidden = mHiddenFeeds.get(uid + "/" + channel);
                if (hidden != null) {
                    hidden.remove(id);
                }
            }
        }
        return json(sorted);
    }

    private static double sortOrder(Map<String, Object> item) {
        Object sortOrder = item.get("sortorder");
        return sortOrder instanceof Number ? ((Number) sortOrder).doubleValue() : 1;
    }

    /** Removes the feed from the user's home list; a feed that isn't on it is hidden from discovery. */
    private Reply deleteFeed(String channel, String uid, String feedId) throws IOException {
        List<Map<String, Object>> feeds = homeFeed(channel, uid);
        int index = indexOf(feeds, feedId);
        if (index >= 0) {
            feeds.remove(index);
        } else if (feed(feedId) != null) {
            Set<String> hidden = mHiddenFeeds.get(uid + "/" + channel);
            if (hidden == null) {
                hidden = new HashSet<>();
                mHiddenFeeds.put(uid + "/" + channel, hidden);
            }
            hidden.add(feedId);
        } else {
            return error(404, "no feed " + feedId);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", feedId);
        return json(result);
    }

    // ---- users

    @SuppressWarnings("unchecked")
    private Reply putUser(String uid, byte[] body) throws IOException {
        Map<String, Object> user = mUsers.get(uid);
        if (user == null) {
            user = new LinkedHashMap<>();
            mUsers.put(uid, user);
        }
        user.putAll((Map<String, Object>) parseJson(body));
        return json(user);
    }

    /** Attaches the user to the channel: the user's record names it, and the user gets its feed list. */
    private Reply attachChannel(String channel, String uid) throws IOException {
        homeFeed(channel, uid);
        if (mUsers.containsKey(uid)) {
            mUsers.get(uid).put("channel", channel);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", channel);
        Map<String, Object> publisher = publisher(channel);
        if (publisher != null) {
            result.put("title", publisher.get("title"));
        }
        return json(Collections.singletonList(result));
    }

    /** The user key in an authorization value, or null when there is none. */
    static String userId(String token) {
        if (token == null || token.trim().isEmpty()) {
            return null;
        }
        String uid = token.trim();
        if (uid.startsWith("Bearer ")) {
            uid = uid.substring("Bearer ".length()).trim();
        }
        if (uid.startsWith("token:")) {
            uid = uid.substring("token:".length());
        }
        return uid.isEmpty() ? null : uid;
    }

    // ---- pictures, audio, article pages

    @SuppressWarnings("unchecked")
    private Reply article(String id) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> feed : mFeeds) {
            items.addAll((List<Map<String, Object>>) feed.get("content"));
        }
        for (Map<String, Object> item : items) {
            if (id.equals(item.get("id"))) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(item.get("title"))
                        + "</title></head><body><h1>" + escape(item.get("title")) + "</h1><p>"
                        + escape(item.get("excerpt")) + "</p></body></html>";
                return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        return error(404, "no article " + id);
    }

    private static String escape(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A 64x48 PNG of one colour, picked from the name so that different pictures differ. */
    static byte[] png(String name) throws IOException {
        int width = 64;
        int height = 48;
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                deflater.write(0);
                for (int x = 0; x < width; x++) {
                    deflater.write(rgb >> 16);
                    deflater.write(rgb >> 8);
                    deflater.write(rgb);
                }
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream headerData = new DataOutputStream(header);
        headerData.writeInt(width);
        headerData.writeInt(height);
        headerData.write(new byte[]{8, 2, 0, 0, 0});

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        pngChunk(out, "IHDR", header.toByteArray());
        pngChunk(out, "IDAT", pixels.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void pngChunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** One second of 16-bit mono silence at 8 kHz. */
    static byte[] silentWav() {
        int rate = 8000;
        int dataSize = rate * 2;
        Buffer wav = new Buffer();
        wav.writeUtf8("RIFF").writeIntLe(36 + dataSize).writeUtf8("WAVE");
        wav.writeUtf8("fmt ").writeIntLe(16).writeShortLe(1).writeShortLe(1).writeIntLe(rate).writeIntLe(rate * 2)
                .writeShortLe(2).writeShortLe(16);
        wav.writeUtf8("data").writeIntLe(dataSize).write(new byte[dataSize]);
        return wav.readByteArray();
    }

    /**
     * The live stream for a client that asked for ICY metadata: the silent audio with a metadata
     * block (an empty StreamTitle and the ad cue) after every ICY_METAINT bytes.
     */
    private static Reply icyStream() {
        byte[] text = ("StreamTitle='';CuePoint='" + AD_CUE + "';").getBytes(StandardCharsets.UTF_8);
        int blocks = (text.length + 15) / 16;
        byte[] audio = silentWav();
        Buffer stream = new Buffer();
        for (int start = 0; start < audio.length; start += ICY_METAINT) {
            stream.write(audio, start, Math.min(ICY_METAINT, audio.length - start));
            if (start + ICY_METAINT <= audio.length) {
                stream.writeByte(blocks).write(text).write(new byte[blocks * 16 - text.length]);
            }
        }
        Reply reply = new Reply(200, "audio/wav", stream.readByteArray());
        reply.headers.put("icy-metaint", String.valueOf(ICY_METAINT));
        return reply;
    }

    // ---- JSON

    private Reply json(Object value) throws IOException {
        Buffer buffer = new Buffer();
        writeJson(JsonWriter.of(buffer), value);
        String text = buffer.readUtf8().replace(BASE_PLACEHOLDER, "http://" + HOST + ":" + getPort());
        return new Reply(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private Reply error(int status, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("error", message);
        try {
            Reply reply = json(error);
            return new Reply(status, reply.contentType, reply.body);
        } catch (IOException e) {
            return new Reply(status, "text/plain", message.getBytes(StandardCharsets.UTF_8));
        }
    }

    @SuppressWarnings("unchecked")
    private static void writeJson(JsonWriter writer, Object value) throws IOException {
        if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                if (entry.getValue() != null) {
                    writer.name(entry.getKey());
                    writeJson(writer, entry.getValue());
                }
            }
            writer.endObject();
        } else if (value instanceof List) {
            writer.beginArray();
            for (Object item : (List<Object>) value) {
                writeJson(writer, item);
            }
            writer.endArray();
        } else if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            if (number == Math.rint(number) && Math.abs(number) < 1e15) {
                writer.value((long) number);
            } else {
                writer.value(number);
            }
        } else if (value instanceof Boolean) {
            writer.value((boolean) (Boolean) value);
        } else if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value.toString());
        }
    }

    private static Object readJson(File file) throws IOException {
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return JsonReader.of(source).readJsonValue();
        }
    }

    private static Object parseJson(byte[] body) throws IOException {
        if (body.length == 0) {
            throw new IOException("empty body");
        }
        return JsonReader.of(new Buffer().write(body)).readJsonValue();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int read; (read = in.read(chunk)) != -1; ) {
            out.write(chunk, 0, read);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
                String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8");
                if (!name.isEmpty() && !value.isEmpty()) {
                    query.put(name, value);
                }
            }
        }
        return query;
    }
}
