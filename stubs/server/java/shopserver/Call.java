/*
 * Shop server stand-in: part of the local replacement for the shop's API server (stubs/server),
 * not part of the app.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request to the shop server stand-in: its parameters (query string, url-encoded form body
 * and the text parts of a multipart body, later ones winning), its uploaded files, the caller's
 * user found by the "token" parameter, and the address absolute URLs are built with.
 */
public class Call {

    public final String method;
    /** The endpoint path as HttpService names it, e.g. "goods/list", or "/html/qrcode". */
    public final String path;
    public final Store store;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Store.Upload> files = new ArrayList<>();
    /** "host:port" the client used, for absolute URLs. */
    private final String host;

    public Call(String method, String path, Store store, String host) {
        this.method = method;
        this.path = path;
        this.store = store;
        this.host = host;
    }

    /** Reads the query string and body of the exchange. */
    static Call read(HttpExchange exchange, String path, Store store, int port) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + port;
        }
        Call call = new Call(exchange.getRequestMethod().toUpperCase(), path, store, host);
        call.putForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && type != null) {
            String lower = type.toLowerCase();
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                call.putForm(new String(body, StandardCharsets.UTF_8));
            } else if (lower.startsWith("multipart/")) {
                call.putMultipart(body, type);
            }
        }
        return call;
    }

    /** Sets a parameter, e.g. from a test that calls a route directly. */
    public Call param(String key, String value) {
        params.put(key, value);
        return this;
    }

    private void putForm(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /**
     * Splits a multipart body. The app names its file part through the map key
     * (file"; filename="x.jpg), which arrives as name="file"; filename="x.jpg".
     */
    private void putMultipart(byte[] body, String contentType) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            return;
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String disposition = null;
            String partType = null;
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String name = line.substring(0, colon).trim().toLowerCase();
                String value = line.substring(colon + 1).trim();
                if (name.equals("content-disposition")) {
                    disposition = value;
                } else if (name.equals("content-type")) {
                    partType = value;
                }
            }
            if (disposition != null) {
                Matcher nm = NAME.matcher(disposition);
                Matcher fm = FILENAME.matcher(disposition);
                String partName = nm.find() ? nm.group(1) : "";
                if (fm.find()) {
                    Store.Upload upload = new Store.Upload();
                    upload.name = fm.group(1);
                    upload.content_type = partType == null ? "application/octet-stream" : partType;
                    upload.bytes = data;
                    files.add(upload);
                    params.put(partName + ".filename", upload.name);
                } else {
                    params.put(partName, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Everything the stream holds, up to its end. */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- parameters ----

    /** The parameter, or null when it was not sent. */
    public String param(String key) {
        return params.get(key);
    }

    public boolean has(String key) {
        String v = params.get(key);
        return v != null && !v.trim().isEmpty();
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** A parameter that must be present and not blank; else fails with "<key> is required". */
    public String text(String key) {
        String v = params.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(key + " is required");
        }
        return v.trim();
    }

    /** A required whole number; fails with "<key> is required" or "<key> is not right". */
    public int integer(String key) {
        String v = text(key);
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError(key + " is not right");
        }
    }

    /** A whole number, or the default when the parameter is absent or blank. */
    public int integer(String key, int def) {
        return has(key) ? integer(key) : def;
    }

    /** The "page" parameter, 1 when absent; pages start at 1. */
    public int page() {
        return Math.max(1, integer("page", 1));
    }

    /** One page of a list. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- caller ----

    /** The user of the "token" parameter; fails with "token is expired" when there is none. */
    public Store.User user() {
        return store.userByToken(params.get("token"));
    }

    /** The user of the "token" parameter, or null when the token is absent or not valid. */
    public Store.User userOrNull() {
        try {
            return user();
        } catch (ApiError e) {
            return null;
        }
    }

    // ---- uploads ----

    /** Uploaded files, in the order of the parts. */
    public List<Store.Upload> files() {
        return files;
    }

    // ---- addresses ----

    /** The server's own address as the client reached it, e.g. "http://127.0.0.1:8089". */
    public String origin() {
        return "http://" + host;
    }

    /** HTML with its root-relative pictures (src="/img/...") made absolute, for pages shown without a base. */
    public String html(String html) {
        return html == null ? null : html.replace("src=\"/", "src=\"" + origin() + "/");
    }

    /**
     * An absolute URL for a path kept relative in the store (images, uploads, pages);
     * full URLs and null pass unchanged.
     */
    public String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return origin() + (path.startsWith("/") ? path : "/" + path);
    }
}
