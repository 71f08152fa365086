// Stand-in for the app's backend: a loopback HTTP server; POST /api answers by `action`, GET /m/** a small page.
package com.ixmerex.mbstore.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    private static final Map<String, Handler> ACTIONS = new HashMap<>();
    private static HttpServer server;
    private static String url;

    /** starts the server once (port: system property mbstore.port, else a free one); sets and returns mbstore.api */
    public static synchronized String start() {
        if (server != null) return url;
        register(ACTIONS);
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                    Integer.getInteger("mbstore.port", 0)), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: " + e, e);
        }
        server.createContext("/api", BackendServer::api);
        server.createContext("/m/", BackendServer::page);
        server.createContext("/ip", ProductActions::ip);
        server.createContext("/oss/", BackendServer::oss);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("mbstore.api", url);
        return url;
    }

    /** clears the state and reloads the seed */
    public static void reset() {
        Store.reset();
    }

    static void register(Map<String, Handler> actions) {
        AccountActions.register(actions);
        CatalogActions.register(actions);
        ProductActions.register(actions);
        OrderActions.register(actions);
        MyOrderActions.register(actions);
        BargainActions.register(actions);
        PointsActions.register(actions);
        MessageActions.register(actions);
    }

    private static void api(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        JsonObject out = new JsonObject();
        synchronized (Store.class) {
            Req r = new Req(params, Store.get());
            try {
                Handler h = ACTIONS.get(r.str("action"));
                if (h == null) throw new Fail("404", "未知接口：" + r.str("action"));
                Object data = h.handle(r);
                out.addProperty("recode", "200");
                out.addProperty("remsg", r.msg);
                out.add("redata", Store.GSON.toJsonTree(data));
            } catch (Fail f) {
                out.addProperty("recode", f.recode);
                out.addProperty("remsg", f.getMessage());
            } catch (Exception e) {
                out.addProperty("recode", "500");
                out.addProperty("remsg", "请求无效：" + e);
            }
        }
        send(ex, "application/json;charset=utf-8", out.toString());
    }

    private static void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replace("&", "&amp;").replace("<", "&lt;");
        send(ex, "text/html;charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + path
                + "</title></head><body><h1>" + path + "</h1></body></html>");
    }

    /** the OSS stand-in (AliOssManager's endpoint): PUT stores the object under its path, GET returns it */
    private static void oss(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring("/oss/".length());
        // Any method other than PUT, DELETE included, reads the object here, whereas Alibaba Cloud
        // OSS would delete it on DELETE.
        byte[] body = "PUT".equals(ex.getRequestMethod()) ? readAll(ex.getRequestBody()) : null;
        synchronized (Store.class) {
            if (body != null) Store.get().uploads.put(key, body);
            else body = Store.get().uploads.get(key);
        }
        // The ETag is a hash of the object's key, so uploading different bytes under the same key
        // keeps the same tag. Alibaba Cloud OSS derives the ETag of a simple upload from the
        // object's content (its MD5).
        ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(key.hashCode()) + "\"");
        // A missing key gives a bare 404 with no body in this stub, whereas OSS answers with an
        // XML error body naming NoSuchKey.
        if (body == null) ex.sendResponseHeaders(404, -1);
        else if ("PUT".equals(ex.getRequestMethod())) ex.sendResponseHeaders(200, -1);
        else {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private static void parse(String query, Map<String, String> into) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    static void send(HttpExchange ex, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
