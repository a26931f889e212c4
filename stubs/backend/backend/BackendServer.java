// Backend replacement: a stand-in for the app's web backend (www. and portal.backend.example), which can't be had here.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

/**
 * Serves the app's URLs on 127.0.0.1; the app reaches it through the JVM's HTTP proxy settings, so requests
 * carry absolute URIs. Pictures are served under /Upload/ on any host.
 */
public class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Api api = new Api(new Store());
    private int requests;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to the mobile, as the member would read it on the phone. */
    public synchronized String smsCode(String mobile) {
        return api.s.sent.get(mobile);
    }

    /** How many requests came in so far, so a caller can tell when the network is quiet. */
    public synchronized int requestCount() {
        return requests;
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend listening on 127.0.0.1:" + server.port());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        requests++;
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath(), host = uri.getHost();
            if (host == null) host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":.*", "");
            if (path.startsWith("/Upload/") || path.equals("/public/static/home/tx.png")) {
                byte[] picture = api.s.pictures.get(path.substring(path.lastIndexOf('/') + 1));
                send(ex, picture == null ? 404 : 200, picture == null || picture[0] != (byte) 0x89 ? "image/jpeg" : "image/png",
                        picture == null ? new byte[0] : picture);
                return;
            }
            Api.Form form = new Api.Form();
            parse(uri.getRawQuery(), form);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
            String portal = "/index.php/index/index/";
            String key = host.startsWith("portal.") || !host.startsWith("www.") && path.startsWith(portal)
                    ? (path.startsWith(portal) ? path.substring(portal.length()) : "")
                    : (form.get("m") + "." + form.get("c") + "." + form.get("a")).toLowerCase();
            Function<Api.Form, Object> action = api.routes.get(key);
            Object out = action == null ? null : action.apply(form);
            if (out == null) send(ex, 404, "text/plain; charset=utf-8", ("no such action: " + uri).getBytes(StandardCharsets.UTF_8));
            else if (out instanceof String) send(ex, 200, "text/html; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parse(String text, Api.Form form) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) form.put(URLDecoder.decode(pair, StandardCharsets.UTF_8), "");
            else form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
