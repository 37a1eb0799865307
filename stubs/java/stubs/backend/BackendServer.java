// Stand-in for the app's backend server, which can't be had: an OkHttp MockWebServer on this
// machine, at the host and port of the app's server_url setting, answering each PhoneRecyclingApi
// path from a JSON data file of that path.
package stubs.backend;

import android.content.Context;

import com.galvatro.zhima.app.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Path "coupon/list" is answered with the file {dataDir}/coupon/list.json, which holds the whole
 * reply ({"code":1,"msg":"...","data":...}); a path without a file gets 404. When the request
 * carries "page" and "size" (query or form body) and data.list is an array, the reply's list is
 * cut to that page and data.maxPage set to the page count of the whole list. For coupon/list the
 * list first keeps only the coupons whose "status" is the "type" asked for. A path naming a file
 * itself ("web/ccb.png") is answered with that file as it is.
 */
public final class BackendServer {

    private final File dataDir;
    private String basePath = "/";
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final MockWebServer server = new MockWebServer();

    private BackendServer(File dataDir) {
        this.dataDir = dataDir;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return reply(request);
            }
        });
    }

    /**
     * Starts at the app's server_url setting as the given context reads it.
     */
    public static BackendServer start(Context context, File dataDir) throws IOException {
        return start(dataDir, context.getString(R.string.server_url));
    }

    /**
     * Starts at serverUrl's host and port. While another server holds that port (another build on
     * this machine) it waits for it, up to three minutes.
     */
    public static BackendServer start(File dataDir, String serverUrl) throws IOException {
        HttpUrl url = HttpUrl.get(serverUrl);
        long deadline = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(3);
        while (true) {
            // a MockWebServer can be started once only, also when its start failed
            BackendServer backend = new BackendServer(dataDir);
            backend.basePath = url.encodedPath();
            try {
                backend.server.start(InetAddress.getByName(url.host()), url.port());
                return backend;
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) throw e;
                try {
                    Thread.sleep(200);
                } catch (InterruptedException interrupted) {
                    throw new IOException(interrupted);
                }
            }
        }
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /**
     * Answers path with this reply instead of its data file (paged the same way), until shutdown.
     */
    public void answer(String path, String json) {
        answers.put(path, json);
    }

    /**
     * How many requests reached the server.
     */
    public int getRequestCount() {
        return server.getRequestCount();
    }

    /**
     * The oldest request not taken yet, or null when none arrives within a second.
     */
    public RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest(1, TimeUnit.SECONDS);
    }

    private MockResponse reply(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().substring(Math.min(basePath.length(), url.encodedPath().length()));
        String json = answers.get(path);
        try {
            File asIs = new File(dataDir, path);
            if (json == null && asIs.isFile()) {
                return new MockResponse().setHeader("Content-Type", URLConnection.guessContentTypeFromName(path))
                        .setBody(new Buffer().write(Files.readAllBytes(asIs.toPath())));
            }
            if (json == null) {
                File file = new File(dataDir, path + ".json");
                if (!file.isFile()) {
                    return new MockResponse().setResponseCode(404);
                }
                json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
            String form = request.getBody().clone().readUtf8();
            String page = param(url, form, "page");
            String size = param(url, form, "size");
            if (page != null && size != null) {
                String status = "coupon/list".equals(path) ? param(url, form, "type") : null;
                json = cutPage(json, Integer.parseInt(page), Integer.parseInt(size), status);
            }
        } catch (IOException | RuntimeException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(json);
    }

    private static String param(HttpUrl url, String form, String name) throws IOException {
        String value = url.queryParameter(name);
        if (value != null) return value;
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && URLDecoder.decode(parts[0], "UTF-8").equals(name)) {
                return URLDecoder.decode(parts[1], "UTF-8");
            }
        }
        return null;
    }

    private static String cutPage(String json, int page, int size, String status) {
        JsonObject reply = new JsonParser().parse(json).getAsJsonObject();
        JsonElement data = reply.get("data");
        if (data == null || !data.isJsonObject() || data.getAsJsonObject().get("list") == null
                || !data.getAsJsonObject().get("list").isJsonArray()) return json;
        JsonArray list = new JsonArray();
        for (JsonElement item : data.getAsJsonObject().getAsJsonArray("list")) {
            if (status == null || status.equals(item.getAsJsonObject().get("status").getAsString())) list.add(item);
        }
        JsonArray pageList = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(page * size, list.size()); i++) {
            pageList.add(list.get(i));
        }
        data.getAsJsonObject().add("list", pageList);
        data.getAsJsonObject().addProperty("maxPage", (list.size() + size - 1) / size);
        return reply.toString();
    }

    /**
     * Runs the server until the process is ended: args are the data folder (default stubs/data)
     * and the app's config file holding server_url (default src/main/res/values/config.xml).
     */
    public static void main(String[] args) throws IOException, InterruptedException {
        File dataDir = new File(args.length > 0 ? args[0] : "stubs/data");
        File config = new File(args.length > 1 ? args[1] : "src/main/res/values/config.xml");
        String xml = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
        Matcher matcher = Pattern.compile("name=\"server_url\">([^<]+)<").matcher(xml);
        if (!matcher.find()) throw new IOException("no server_url in " + config);
        start(dataDir, matcher.group(1).trim());
        System.out.println("Backend stand-in serving " + dataDir + " at " + matcher.group(1).trim());
        Thread.currentThread().join();
    }
}
