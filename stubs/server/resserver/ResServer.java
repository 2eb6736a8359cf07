// Stand-in for the maker's resource server: resource lists by tag and page, and the files they point to.
package resserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * A small HTTP server on 127.0.0.1 that serves the data in resources.json beside this class.
 * <ul>
 * <li>{@code GET /api/tag/getTagResourceList/<tag>?page=P&pageSize=N}: page P (from 1, default 1) of N
 * items (default 10) of the tag. Answer, always HTTP 200:
 * {@code {"code":0,"msg":"ok","data":{"list":[{"name":..,"thumbUrl":..,"url":..}],"total":T}}}, the list
 * empty past the last page; for an unknown or failing tag {@code {"code":1,"msg":"<message>","data":null}}.</li>
 * <li>{@code GET /res/<file>}: a file beside this class (images, pages, video). The items' urls point here,
 * made absolute with the request's Host header.</li>
 * </ul>
 * {@link #start()} also sets the system property {@code stk.res.base} that the app's resource client reads.
 */
public final class ResServer {
    public static final String BASE_PROPERTY = "stk.res.base";
    private static final String LIST_PATH = "/api/tag/getTagResourceList/";
    private static HttpServer server;
    private static JsonObject data;
    private static final Set<String> failing = new HashSet<>();

    /** Starts the server on a free port; returns its base url, {@code http://127.0.0.1:<port>}. */
    public static String start() throws IOException {
        return start(0);
    }

    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            data = new JsonParser().parse(new String(read("resources.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext(LIST_PATH, ResServer::list);
            server.createContext("/res/", ResServer::file);
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(BASE_PROPERTY, base);
        return base;
    }

    /** Stops the server; tags made to fail answer normally again after the next start. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        failing.clear();
        System.clearProperty(BASE_PROPERTY);
    }

    /** Makes the tag answer with an error, as an unknown tag does. */
    public static synchronized void failTag(String tag) {
        failing.add(tag);
    }

    private static void list(HttpExchange exchange) throws IOException {
        String tag = exchange.getRequestURI().getPath().substring(LIST_PATH.length());
        int page = 1;
        int pageSize = 10;
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals("page")) {
                page = Integer.parseInt(kv[1]);
            } else if (kv[0].equals("pageSize")) {
                pageSize = Integer.parseInt(kv[1]);
            }
        }
        JsonObject answer = new JsonObject();
        JsonArray items = data.getAsJsonArray(tag);
        synchronized (ResServer.class) {
            if (failing.contains(tag)) {
                items = null;
            }
        }
        if (items == null) {
            answer.addProperty("code", 1);
            answer.addProperty("msg", "No resources for tag " + tag);
            answer.add("data", JsonNull.INSTANCE);
        } else {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(page * pageSize, items.size()); i++) {
                JsonObject item = items.get(i).getAsJsonObject().deepCopy();
                item.addProperty("thumbUrl", base + item.get("thumbUrl").getAsString());
                item.addProperty("url", base + item.get("url").getAsString());
                list.add(item);
            }
            JsonObject body = new JsonObject();
            body.add("list", list);
            body.addProperty("total", items.size());
            answer.addProperty("code", 0);
            answer.addProperty("msg", "ok");
            answer.add("data", body);
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/res/".length());
        byte[] body = name.contains("/") ? null : read(name);
        if (body == null) {
            send(exchange, 404, "text/plain", ("Not found: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html; charset=utf-8" : "video/mp4";
        send(exchange, 200, type, body);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A file beside this class, or null when there is none. */
    private static byte[] read(String name) throws IOException {
        try (InputStream in = ResServer.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        }
    }
}
