/*
 * Shop server stand-in: the local replacement for the shop's API server (stubs/server), not part
 * of the app. The real server can't be had; this one answers every HttpService endpoint from
 * in-memory state seeded from seed.json.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shop API server stand-in: JDK HttpServer on the loopback address (127.0.0.1), reached
 * through Front, Gson for JSON.
 *
 * <p>It serves the app's HttpService paths under {@value #API_PREFIX} (and /html/qrcode at the
 * root), taking parameters from the query string, url-encoded bodies and multipart bodies, and
 * answers the envelope {"code":1,"msg":"success","data":...}; a failure is {"code":0,"msg":...}
 * with the texts the app matches ("token is expired", "password is not right", ...). A path
 * without a handler answers code 0 "not found". Besides the API it serves /img/... (a plain
 * placeholder PNG per seeded image path), /uploads/... (files sent to uploader/image), /download/...
 * (the signed app package at the version's and_url, see Downloads) and
 * /html/cms/&lt;content_id&gt; (cms pages as HTML, the targets of h5 banners) and the bargain and group
 * pages under /html/bargain/ and /html/group/ (ActivityRoutes.page).
 *
 * <p>Adding a route: in the area's class (AccountRoutes, CatalogRoutes, AddressRoutes,
 * CartRoutes, OrderRoutes, MemberRoutes, MessageRoutes, ActivityRoutes) add one line to its
 * static register(ShopServer) method, with the HTTP method and path exactly as the
 * {@code @GET/@POST} annotation of HttpService names them:
 * <pre>
 *     server.get("goods/list", call -> ...);      // returns the "data" of the answer
 *     server.post("goods/cart/add", call -> {
 *         Store.User user = call.user();           // "token" param; else "token is expired"
 *         int skuId = call.integer("goods_sku_id"); // else "goods_sku_id is required/not right"
 *         if (...) throw new ApiError("stock is not enough");   // code 0 with that msg
 *         return Json.obj("goods_cart_id", id);    // keys = the app bean's field names
 *     });
 * </pre>
 * Return maps (Json.obj) and lists (Json.list) keyed by the bean's field names, money as text
 * (Json.money), ints where the bean has ints; Json.obj() for a bean without fields, Json.list()
 * for an empty list and "" for endpoints whose data is a String. A path HttpService writes with a
 * leading slash is registered with it ("/html/qrcode"). Call gives the parameters
 * (param/text/integer/page), the user (user/userOrNull), the uploaded files and absolute URLs
 * (url, for the relative image paths the store keeps). All state lives in Store (new state: a
 * field there); each request runs holding the store's lock, so a route needs no locking. A new
 * area class is added to the list in the constructor. Nothing is canned: answers are worked out
 * from the store and the request.
 */
public class ShopServer {

    public static final String API_PREFIX = "/and/v2.0.0/";
    public static final int DEFAULT_PORT = 8089;

    /** One endpoint: computes the answer's data from the request and the store. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    private final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private HttpServer http;
    private Front front;
    private ExecutorService executor;

    /** A server on the given store with every area registered; not listening yet. */
    public ShopServer(Store store) {
        this.store = store;
        AccountRoutes.register(this);
        CatalogRoutes.register(this);
        AddressRoutes.register(this);
        CartRoutes.register(this);
        OrderRoutes.register(this);
        MemberRoutes.register(this);
        MessageRoutes.register(this);
        ActivityRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1 with the seeded store; port 0 picks a free port. */
    public static ShopServer start(int port) throws IOException {
        return start(port, Store.load());
    }

    public static ShopServer start(int port, Store store) throws IOException {
        ShopServer server = new ShopServer(store);
        server.listen(port);
        return server;
    }

    /** Serves on the port of the first argument (default {@value #DEFAULT_PORT}) until the process is stopped. */
    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ShopServer server = start(port);
        System.out.println("Shop server stand-in at " + server.baseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        front = new Front(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), http.getAddress(), executor);
    }

    /** The port the app talks to (Front's). */
    public int port() {
        return front.port();
    }

    /** The base URL the app takes (system property lazyshop.baseUrl). */
    public String baseUrl() {
        InetAddress address = http.getAddress().getAddress();
        String host = address instanceof Inet6Address ? "[" + address.getHostAddress() + "]" : address.getHostAddress();
        return "http://" + host + ":" + port() + API_PREFIX;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        if (http != null) {
            try {
                front.close();
            } catch (IOException e) {
                // already closed
            }
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public void get(String path, Route route) {
        routes.put("GET " + path, route);
    }

    public void post(String path, Route route) {
        routes.put("POST " + path, route);
    }

    /** Runs the route of a path with a prepared call, as a request would; for direct use. */
    public Map<String, Object> answer(Call call) {
        Route route = routes.get(call.method + " " + call.path);
        Map<String, Object> envelope = new LinkedHashMap<>();
        if (route == null) {
            envelope.put("code", 0);
            envelope.put("msg", "not found");
            return envelope;
        }
        try {
            Object data;
            synchronized (store) {
                // the shop's own timed work (cancelling unpaid orders, shipping) comes first, so every answer sees it
                OrderRoutes.settle(store);
                data = route.handle(call);
            }
            envelope.put("code", 1);
            envelope.put("msg", "success");
            envelope.put("data", data);
        } catch (ApiError e) {
            envelope.put("code", 0);
            envelope.put("msg", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            envelope.put("code", 0);
            envelope.put("msg", e.getClass().getSimpleName() + ": " + e.getMessage());
        }
        return envelope;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            String path = null;
            if (rawPath.startsWith(API_PREFIX)) {
                path = rawPath.substring(API_PREFIX.length());
            } else if (rawPath.equals("/html/qrcode")) {
                path = rawPath;
            } else if (rawPath.startsWith("/img/")) {
                send(exchange, 200, "image/png", Png.forPath(rawPath, 160));
                return;
            } else if (rawPath.startsWith("/uploads/")) {
                Store.Upload upload;
                synchronized (store) {
                    upload = store.uploads.get(rawPath.substring("/uploads/".length()));
                }
                if (upload != null) {
                    send(exchange, 200, upload.content_type, upload.bytes);
                    return;
                }
            } else if (rawPath.startsWith("/download/")) {
                byte[] file;
                synchronized (store) {
                    file = Downloads.file(store, rawPath.substring(1));
                }
                if (file != null) {
                    send(exchange, 200, "application/vnd.android.package-archive", file);
                    return;
                }
            } else if (rawPath.startsWith("/html/bargain/") || rawPath.startsWith("/html/group/")) {
                String page;
                synchronized (store) {
                    page = ActivityRoutes.page(store, exchange.getRequestMethod(), rawPath.substring("/html/".length()),
                            exchange.getRequestHeaders().containsKey("ISINLAZYSHOP"));
                }
                if (page != null) {
                    send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            } else if (rawPath.startsWith("/html/cms/")) {
                String page = cmsPage(rawPath.substring("/html/cms/".length()));
                if (page != null) {
                    send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            if (path == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = Call.read(exchange, path, store, port());
            byte[] json = Json.GSON.toJson(answer(call)).getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json; charset=utf-8", json);
        } finally {
            exchange.close();
        }
    }

    private String cmsPage(String id) {
        synchronized (store) {
            for (Store.Content c : store.cms.contents) {
                if (String.valueOf(c.content_id).equals(id)) {
                    return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + c.title
                            + "</title></head><body>" + c.content + "</body></html>";
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }
}
