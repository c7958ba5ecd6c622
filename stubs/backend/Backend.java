// Stand-in for the product's REST backend (its OAuth server and the customer_app API): an HTTPS server on the
// loopback, answering from the in-memory State seeded from stubs/backend/seed.json.
// The app reaches it through its own base URL https://production.tenant.example/ : the JVM is started with
// -Djdk.net.hosts.file=<file> and start() writes that file, mapping the host to the loopback address it listens on
// (port 443), and trusts its self-signed certificate (made at run time with the JDK's keytool) through
// javax.net.ssl.trustStore.
// Each part adds its endpoints in its own class, registered with one line in registerParts().
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class Backend {

    public static final String HOST = "production.tenant.example";
    /** The card provider's API host (Stripe's), mapped to this server too: ShopRoutes answers its payment methods. */
    public static final String CARD_PROVIDER_HOST = "api.stripe.com";
    public static final int PORT = 443;
    private static final char[] STORE_PASSWORD = "backend".toCharArray();

    private static Backend running;

    /** The state the routes answer from; reset() puts a fresh seeded one in place. */
    public static volatile State state = State.seeded();

    private final List<Route> routes = new ArrayList<>();
    private HttpsServer server;
    private Path trustStore;
    private Path hostsFile;

    /** One line per part: the class holding its routes. */
    private void registerParts() {
        OnboardingRoutes.register(this);
        ShopRoutes.register(this);
        AddDeviceRoutes.register(this);
        IncidentsRoutes.register(this);
        AutoArmingRoutes.register(this);
        CamSettingsRoutes.register(this);
        MainAppRoutes.register(this);
        CameraCloudRoutes.register(this);
        SenseRoutes.register(this);
        PeopleRoutes.register(this);
        SettingsRoutes.register(this);
        CameraRoutes.register(this);
        InstallRoutes.register(this);
        InsuranceRoutes.register(this);
        ContentfulRoutes.register(this);
        NotificationRoutes.register(this);
    }

    /** Starts the backend once per JVM (later calls return at once) and returns its port. */
    public static synchronized int start() throws Exception {
        if (running == null) {
            Backend backend = new Backend();
            backend.registerParts();
            backend.listen();
            running = backend;
        }
        return PORT;
    }

    /** Drops every change the routes made: the state goes back to the seed. */
    public static void reset() {
        state = State.seeded();
    }

    /** Runs the backend until the process ends; prints the JVM options the app's process needs. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend: https://" + HOST + "/ on port " + PORT + "; start the app's JVM with"
                + " -Djdk.net.hosts.file=" + running.hostsFile
                + " -Djavax.net.ssl.trustStore=" + running.trustStore
                + " -Djavax.net.ssl.trustStorePassword=" + new String(STORE_PASSWORD)
                + " -Djavax.net.ssl.trustStoreType=PKCS12");
        Thread.currentThread().join();
    }

    // ---- routes -----------------------------------------------------------------------------------------------

    /** Who may call a route: anyone, any holder of a live token (client or user), or a signed-in user only. */
    public enum Auth { NONE, TOKEN, USER }

    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** Adds a route; path segments written {name} are read back with Call.param(name). */
    public void route(String method, String path, Auth auth, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(trim(path));
        StringBuffer regex = new StringBuffer();
        while (m.find()) {
            names.add(m.group(1));
            m.appendReplacement(regex, "([^/]+)");
        }
        m.appendTail(regex);
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, auth, handler));
    }

    /** One request as a route sees it. */
    public static final class Call {
        public final State state;
        public final String method;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final JsonElement body;
        /** The caller's token row and, for a user token, its user (both null when the route needs none). */
        public JsonObject token;
        public JsonObject user;

        Call(State state, String method, JsonElement body) {
            this.state = state;
            this.method = method;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The body as an object (empty when there is none). */
        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    public static final class Reply {
        final int status;
        final String body;

        private Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        public static Reply json(int status, JsonElement body) {
            return new Reply(status, new Gson().toJson(body));
        }

        public static Reply ok(JsonElement body) {
            return json(200, body);
        }

        /** A status with an empty body. */
        public static Reply empty(int status) {
            return new Reply(status, "");
        }

        /** A plain-text body (for the callers that read key=value text). */
        public static Reply text(String body) {
            return new Reply(200, body);
        }

        /** An OAuth-style error body: {"error": ..., "error_description": ...}. */
        public static Reply error(int status, String error, String description) {
            JsonObject body = new JsonObject();
            body.addProperty("error", error);
            body.addProperty("error_description", description);
            return json(status, body);
        }
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final List<String> names;
        final Auth auth;
        final Handler handler;

        Route(String method, Pattern path, List<String> names, Auth auth, Handler handler) {
            this.method = method;
            this.path = path;
            this.names = names;
            this.auth = auth;
            this.handler = handler;
        }
    }

    // ---- serving ----------------------------------------------------------------------------------------------

    private void serve(HttpExchange exchange) {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "server_error", String.valueOf(e));
        }
        try (OutputStream out = exchange.getResponseBody()) {
            byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status, bytes.length);
            out.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = trim(exchange.getRequestURI().getPath());
        // A row in the "kill_switch" table means this app version is no longer served: every call gets 402.
        if (!state.table("kill_switch").isEmpty()) return Reply.error(402, "upgrade_required", "App version not supported");
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!route.method.equals(method) || !m.matches()) continue;
            State current = state;
            Call call = new Call(current, method, readBody(exchange));
            for (int i = 0; i < route.names.size(); i++) call.params.put(route.names.get(i), m.group(i + 1));
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    call.query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            if (route.auth != Auth.NONE) {
                String header = exchange.getRequestHeaders().getFirst("Authorization");
                call.token = header != null && header.startsWith("Bearer ")
                        ? current.find("tokens", "access_token", header.substring(7)) : null;
                if (call.token == null || expired(call.token)) {
                    return Reply.error(401, "invalid_token", "The access token is invalid");
                }
                call.user = current.find("users", "id", State.text(call.token.get("_user_id")));
                if (route.auth == Auth.USER && call.user == null) {
                    return Reply.error(401, "invalid_token", "The access token has no user");
                }
            }
            return route.handler.handle(call);
        }
        return Reply.error(404, "not_found", method + " " + path);
    }

    /** A token row is live until created_at + expires_in (seconds). */
    public static boolean expired(JsonObject token) {
        return System.currentTimeMillis() / 1000 >= token.get("created_at").getAsLong() + token.get("expires_in").getAsLong();
    }

    /** A JSON body, or a form or multipart body as an object of its fields. */
    private static JsonElement readBody(HttpExchange exchange) throws Exception {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) return multipart(bytes, type);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            JsonObject form = new JsonObject();
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                if (!kv[0].isEmpty()) form.addProperty(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
            return form;
        }
        return text.isEmpty() ? null : JsonParser.parseString(text);
    }

    /** Each text part by its name; each file part as {"filename", "content_type", "size"}. */
    private static JsonObject multipart(byte[] body, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        JsonObject parts = new JsonObject();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find()) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)); // less the CRLF before the boundary
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher contentType = Pattern.compile("(?i)content-type: *([^\r\n;]+)").matcher(head);
            if (file.find()) {
                JsonObject f = new JsonObject();
                f.addProperty("filename", file.group(1));
                f.addProperty("content_type", contentType.find() ? contentType.group(1).trim() : null);
                f.addProperty("size", content.length());
                parts.add(name.group(1), f);
            } else {
                parts.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return parts;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String trim(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    // ---- TLS and the host mapping -----------------------------------------------------------------------------

    private void listen() throws Exception {
        Path dir = Files.createTempDirectory("backend-tls");
        Path keyStoreFile = dir.resolve("server.p12");
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST + ",dns:" + CARD_PROVIDER_HOST, "-storetype", "PKCS12",
                "-keystore", keyStoreFile.toString(), "-storepass", new String(STORE_PASSWORD), "-noprompt")
                .redirectErrorStream(true).start();
        String keytoolOutput = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed: " + keytoolOutput);

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStoreFile)) {
            keyStore.load(in, STORE_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, STORE_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("backend", keyStore.getCertificate("backend"));
        trustStore = dir.resolve("truststore.p12");
        try (FileOutputStream out = new FileOutputStream(trustStore.toFile())) {
            trust.store(out, STORE_PASSWORD);
        }

        // The first loopback address whose port 443 is free (another JVM's backend may hold 127.0.0.1).
        for (int last = 1; server == null; last++) {
            InetAddress address = InetAddress.getByAddress(new byte[]{127, 0, 0, (byte) last});
            try {
                server = HttpsServer.create(new InetSocketAddress(address, PORT), 0);
            } catch (BindException taken) {
                if (last == 254) throw taken;
            }
        }
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();

        // A JVM started without -Djdk.net.hosts.file (main() in its own process, a test run outside Maven) writes the
        // file beside the trust store and names it, for a JVM that has not looked a host name up yet.
        hostsFile = Paths.get(System.getProperty("jdk.net.hosts.file", dir.resolve("hosts").toString()));
        System.setProperty("jdk.net.hosts.file", hostsFile.toString());
        Files.writeString(hostsFile, server.getAddress().getAddress().getHostAddress() + " " + HOST
                + " " + CARD_PROVIDER_HOST + "\n127.0.0.1 localhost\n");
        System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(STORE_PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // Clients that took the JVM's default TLS set-up before start() (HttpsURLConnection keeps it) trust it too.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(client);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
    }
}
