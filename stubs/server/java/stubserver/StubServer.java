// Stand-in for the app's backend server: http and https on 127.0.0.1 for every host name the app
// uses, routing index.php?g=..&m=..&a=.. to the modules, and serving the images.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

public final class StubServer {
    interface Action { Object run(Req r) throws Exception; }

    /** A reply that is not JSON: an image or an HTML page. */
    static final class Raw {
        final String type; final byte[] body;
        Raw(String type, byte[] body) { this.type = type; this.body = body; }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int IMG_W = 400, IMG_H = 300;
    /** The address it listens on: the one stubs/hosts points the app's host names at. */
    static final String HOST = System.getProperty("stub.host", "127.0.0.1");
    static String base = "http://app.example";
    static Store store;
    private static final Map<String, Action> ROUTES = new HashMap<>();
    private static boolean started;

    private StubServer() { }

    /** A line of the server's log: printed, and added to the file -Dstub.log names, if any. */
    static synchronized void log(String line) {
        System.out.println(line);
        String file = System.getProperty("stub.log");
        if (file == null) return;
        try {
            Files.writeString(Path.of(file), line + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.out.println("[server] cannot write the log to " + file + ": " + e);
        }
    }

    public static synchronized void start() {
        if (started) return;
        System.setProperty("java.awt.headless", "true");
        int http = Integer.parseInt(System.getProperty("stub.http.port", "80"));
        int https = Integer.parseInt(System.getProperty("stub.https.port", "443"));
        base = http == 80 ? "http://app.example" : "http://app.example:" + http;
        AccountApi.register(ROUTES);
        SocialApi.register(ROUTES);
        ShopApi.register(ROUTES);
        reset();
        // Opened from a daemon thread, so the servers' own threads are daemons too and end with the program.
        Exception[] failed = {null};
        Thread opener = new Thread(() -> {
            try { open(http, https); } catch (Exception e) { failed[0] = e; }
        });
        opener.setDaemon(true);
        opener.start();
        try { opener.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        if (failed[0] != null) throw new IllegalStateException("stand-in server cannot start", failed[0]);
        started = true;
        log("[server] listening on http://" + HOST + ":" + http
                + (System.getProperty("stub.keystore") != null ? " and https://" + HOST + ":" + https : " (no stub.keystore: no https)"));
    }

    private static void open(int http, int https) throws Exception {
        serve(HttpServer.create(new InetSocketAddress(HOST, http), 50));
        String ks = System.getProperty("stub.keystore");
        if (ks == null) return;
        char[] pw = System.getProperty("stub.storepass", "changeit").toCharArray();
        KeyStore k = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) { k.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(k, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        HttpsServer s = HttpsServer.create(new InetSocketAddress(HOST, https), 50);
        // TLS 1.2 only: over TLS 1.3 a request to the JDK server once stalled in the tests.
        s.setHttpsConfigurator(new HttpsConfigurator(ctx) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters ssl = ctx.getDefaultSSLParameters();
                ssl.setProtocols(new String[] { "TLSv1.2" });
                params.setSSLParameters(ssl);
            }
        });
        serve(s);
    }

    /** The seed file: property stub.seed, else stubs/server/seed.json. */
    private static Path seed() {
        return Path.of(System.getProperty("stub.seed", "stubs/server/seed.json"));
    }

    /** Reloads the store from the seed: property stub.seed, else stubs/server/seed.json, else the class path. */
    public static synchronized void reset() {
        try {
            Path p = seed();
            String json;
            if (Files.exists(p)) {
                json = Files.readString(p);
            } else {
                try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
                    if (in == null) throw new IOException("seed.json not found");
                    json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            store = Store.load(json);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    private static void serve(HttpServer s) {
        s.createContext("/", StubServer::handle);
        s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        s.start();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Object out;
            Req r = new Req(ex);
            String path = ex.getRequestURI().getPath();
            synchronized (StubServer.class) {
                r.s = store;
                if (path.startsWith("/img/")) {
                    // a picture kept beside the seed (the FAQ answers) under its name, else a solid one
                    Path kept = seed().resolveSibling(path.substring(5));
                    out = new Raw("image/png", Files.isRegularFile(kept) ? Files.readAllBytes(kept) : png(solid(path)));
                } else if (path.startsWith("/upload/")) {
                    Store.Upload u = store.uploads.get(path.substring(8));
                    out = u == null ? null : new Raw(u.mime, u.data);
                } else if (path.equals("/index.php") || path.equals("/")) {
                    String key = (r.p("g") + "." + r.p("m") + "." + r.p("a")).toLowerCase(Locale.ROOT);
                    Action a = ROUTES.get(key);
                    out = a == null ? err(1, "未知的接口: g=" + r.p("g") + " m=" + r.p("m") + " a=" + r.p("a")) : a.run(r);
                } else {
                    out = null;
                }
            }
            byte[] body;
            String type;
            if (out instanceof Raw) {
                body = ((Raw) out).body; type = ((Raw) out).type;
            } else if (out != null) {
                body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8); type = "application/json; charset=utf-8";
            } else {
                body = "not found".getBytes(StandardCharsets.UTF_8); type = "text/plain";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            for (String c : r.cookies) ex.getResponseHeaders().add("Set-Cookie", c);
            ex.sendResponseHeaders(out == null ? 404 : 200, body.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        } catch (Exception e) {
            e.printStackTrace();
            try { ex.sendResponseHeaders(500, -1); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    /** One request: query, url-encoded and multipart parameters merged (the body wins), uploaded files, the session cookie. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        /** Upload parts in the order file, file1, file2, ... */
        final Map<String, Store.Upload> files = new TreeMap<>(Comparator.comparingInt(Req::partIndex).thenComparing(n -> n));
        final List<String> cookies = new ArrayList<>();
        String sid = "";
        Store s;

        Req(HttpExchange ex) throws IOException {
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
            if (ct.startsWith("multipart/form-data") && b.find()) multipart(body, b.group(1));
            else if (ct.contains("urlencoded")) form(new String(body, StandardCharsets.UTF_8));
            for (String c : Objects.toString(ex.getRequestHeaders().getFirst("Cookie"), "").split(";")) {
                if (c.trim().startsWith("PHPSESSID=")) sid = c.trim().substring(10);
            }
        }

        private void form(String q) {
            if (q == null) return;
            for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int e = kv.indexOf('=');
                params.put(dec(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : dec(kv.substring(e + 1)));
            }
        }

        private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2; // past the boundary and its CRLF
                int next = indexOf(body, delim, start);
                int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || head < 0 || head > next) break;
                String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, head + 4, next - 2); // less the CRLF before the boundary
                String name = attr(headers, "name"), file = attr(headers, "filename");
                if (name == null) { pos = next; continue; }
                if (file == null) {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                } else {
                    Store.Upload u = new Store.Upload();
                    u.data = data;
                    Matcher m = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                    u.mime = m.find() && m.group(1).startsWith("image/") ? m.group(1).trim()
                            : file.toLowerCase(Locale.ROOT).endsWith(".png") ? "image/png" : "image/jpeg";
                    files.put(name, u);
                }
                pos = next;
            }
        }

        private static String attr(String headers, String key) {
            Matcher m = Pattern.compile("(?<![A-Za-z])" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int partIndex(String name) {
            if (name.equals("file")) return 0;
            return name.matches("file\\d+") ? Integer.parseInt(name.substring(4)) : Integer.MAX_VALUE;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        String p(String k) { return Objects.toString(params.get(k), "").trim(); }

        int i(String k, int def) {
            try { return Integer.parseInt(p(k)); } catch (NumberFormatException e) { return def; }
        }

        /** The user of the token (which must agree with uid when both are sent), else of the session cookie. */
        Store.User auth() {
            String t = p("token");
            Integer sess = s.sessions.get(sid);
            Store.User u = !t.isEmpty() ? s.byToken(t) : sess == null ? null : s.user(sess);
            return u == null || p("uid").isEmpty() || p("uid").equals("" + u.id) ? u : null;
        }

        /** For calls that the app sends with a user id alone: auth(), else the user of that id (unless a bad token came). */
        Store.User who(String key) {
            Store.User u = auth();
            return u != null || !p("token").isEmpty() ? u : s.user(i(key, 0));
        }
    }

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> reply(int code, String msg, Map<String, Object> data) { return o("retcode", code, "retmsg", msg, "data", data); }
    static Map<String, Object> ok(String msg, Object... data) { return reply(0, msg, o(data)); }
    static Map<String, Object> err(int code, String msg) { return reply(code, msg, o()); }

    /** Page {@code index} (0-based) of {@code size} items. */
    static <T> List<T> slice(List<T> all, int index, int size) {
        int from = Math.max(index, 0) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int pages(int n, int size) { return (n + size - 1) / size; }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    /** A plain HTML page; {@code body} is already HTML. */
    static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
        return new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String imgs(List<String> urls) {
        StringBuilder b = new StringBuilder();
        for (String u : urls) b.append("<p><img src=\"").append(esc(u)).append("\" width=\"100%\"></p>");
        return b.toString();
    }

    /** The picture behind /img/<name>.png: one solid colour that follows from the name. */
    private static BufferedImage solid(String name) {
        BufferedImage img = new BufferedImage(IMG_W, IMG_H, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.55f, 0.85f);
        for (int y = 0; y < IMG_H; y++) for (int x = 0; x < IMG_W; x++) img.setRGB(x, y, rgb);
        return img;
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
