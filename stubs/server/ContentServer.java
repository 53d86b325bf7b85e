/*
 * Stand-in for the app's content server (the CMS behind the Core configuration's "ota.apiUrl",
 * "remoteState.apiUrl" and "notification.apiUrl"): a small HTTP server on the loopback interface, JDK only
 * (com.sun.net.httpserver), so that `java -cp target/classes server.ContentServer <folder>` runs it.
 *
 * It serves a folder of OTA content archives and keeps the remote state and the push-notification
 * registrations that it receives:
 *
 *   GET  /ota               the archives lying in the folder (every "*.zip"), as the JSON list of
 *                           OTAContent that RemoteOTARepository decodes:
 *                           [{"url":..,"project":..,"date":..,"version":..,"type":..,"schema":..}]
 *                           "url" is /ota/<file name> on the host the request was sent to, so the
 *                           downloaded file keeps the archive's name (the app derives the archive's
 *                           password from that name).
 *   GET  /ota/<file name>   the archive's bytes (application/zip); 404 for a name not in the list.
 *   GET  /files/<file name> any file lying in the folder (e.g. an images archive), its bytes; 404
 *                           for anything else.
 *   POST /remote-state      one JSON object, remote-state key to value (CMSRemoteStateDispatcher
 *                           sends the waiting entries this way, Content-Type application/json);
 *                           kept in arrival order and merged into the state, the latest value per
 *                           key; each body is also appended as a line to
 *                           <folder>/remote-state.jsonl. 204 when kept, 400 for anything but a
 *                           JSON object.
 *   GET  /remote-state      the merged state, one JSON object.
 *   PUT  /notification/<installation id>/
 *                           registers the installation's push token: the JSON object
 *                           {"registration_token":..,"platform":..,"locale":..} that
 *                           NotificationRegistrationService sends, with a signed "Authorization:
 *                           Bearer .." header; kept (replacing an earlier one of the same
 *                           installation) and answered 200 with the kept registration. 401 without
 *                           a bearer token, 400 for a body without a string registration_token.
 *   DELETE /notification/<installation id>/
 *                           removes the installation's registration: 204, or 404 when none is kept.
 *   GET  /notification/<installation id>/
 *                           the kept registration, or 404.
 *   /api, /checkin, /registration
 *                           the attendee API, the check-in API and the registration page: see
 *                           AttendeeApi.
 * {@link #failNotificationRequests(int)} (for tests) makes the next notification requests fail
 * with 503 before they are looked at.
 *
 * What an archive "X.zip" is listed as comes from its side-car "X.json" in the same folder:
 * {"project":"kiba","version":2,"schema":1,"type":"release","date":"2026-12-16T10:00:00Z"}.
 * "type" defaults to "release" and "date" to the archive's modification time. Without a side-car
 * (or for a field it lacks), version and schema are read from the archive's own version.json when
 * the archive is not encrypted, and the project is the server's default project; an archive whose
 * version or schema cannot be found that way (e.g. an images archive, served under /files) is left
 * out of the list (and said so on stderr, once per archive).
 *
 * The same requests are also answered over HTTPS on a second port, {@link #HTTPS_PORT} (8443) beside a fixed
 * HTTP port, any free one beside port 0 (see {@link #getHttpsPort()}): the app downloads the badges' images
 * from their protocol-relative URLs as https (stubs/server/badges.json names //localhost:8443/files/..). Its
 * certificate is the self-signed one for localhost (and 127.0.0.1) in {@link #KEY_STORE}, relative to the
 * working directory (the project's root), password "changeit", which build/make-content.sh makes with
 * keytool; the tests' JVM trusts it (pom.xml: surefire's javax.net.ssl.trustStore).
 *
 * Usage: server.ContentServer <folder> [port (0: any free one)] [default project]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ContentServer implements AutoCloseable {
    public static final String OTA_PATH = "/ota";
    public static final String REMOTE_STATE_PATH = "/remote-state";
    public static final String FILES_PATH = "/files";
    public static final String NOTIFICATION_PATH = "/notification";
    public static final int HTTPS_PORT = 8443;
    public static final String KEY_STORE = "target/localhost.p12";

    private final File folder;
    private final String defaultProject;
    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService executor;
    private final List<String> bodies = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Object> state = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<String> downloads = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Map<String, Object>> registrations = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<String> notificationRequests = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger notificationFailures = new AtomicInteger();
    private final Set<String> leftOut = ConcurrentHashMap.newKeySet();
    private final AttendeeApi attendeeApi;

    /** Binds [port] on the loopback interface (0: any free port, see {@link #getPort()}); call {@link #start()}. */
    public ContentServer(File folder, int port, String defaultProject) throws IOException {
        if (!folder.isDirectory()) throw new IOException("Not a folder: " + folder);
        this.folder = folder;
        this.defaultProject = defaultProject;
        SSLContext tls = sslContext();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port == 0 ? 0 : HTTPS_PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext(FILES_PATH, this::file);
            server.setExecutor(executor);
            server.createContext(OTA_PATH, this::ota);
            server.createContext(REMOTE_STATE_PATH, this::remoteState);
            server.createContext(NOTIFICATION_PATH, this::notification);
        }
        attendeeApi = new AttendeeApi(folder);
        http.createContext(AttendeeApi.API_PATH, attendeeApi::attendee);
        http.createContext(AttendeeApi.CHECK_IN_PATH, attendeeApi::checkIn);
        http.createContext(AttendeeApi.REGISTRATION_PATH, attendeeApi::registration);
    }

    /** TLS with the certificate in {@link #KEY_STORE}. */
    private static SSLContext sslContext() throws IOException {
        char[] password = "changeit".toCharArray();
        try (InputStream in = Files.newInputStream(new File(KEY_STORE).toPath())) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException("Cannot use " + KEY_STORE + " (build/make-content.sh makes it)", e);
        }
    }

    public ContentServer(File folder) throws IOException {
        this(folder, 0, folder.getName());
    }

    public ContentServer start() {
        http.start();
        https.start();
        return this;
    }

    @Override
    public void close() {
        http.stop(0);
        https.stop(0);
        executor.shutdownNow();
    }

    /** The attendee, check-in and registration stand-in served here (see AttendeeApi). */
    public AttendeeApi getAttendeeApi() {
        return attendeeApi;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public int getHttpsPort() {
        return https.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** What the Core configuration's ota.apiUrl names. */
    public String getOtaUrl() {
        return getBaseUrl() + OTA_PATH;
    }

    /** What the Core configuration's remoteState.apiUrl names. */
    public String getRemoteStateUrl() {
        return getBaseUrl() + REMOTE_STATE_PATH;
    }

    /** What the Core configuration's notification.apiUrl names (the installation id and "/" follow it). */
    public String getNotificationUrl() {
        return getBaseUrl() + NOTIFICATION_PATH + "/";
    }

    /** The push registrations kept, per installation id. */
    public Map<String, Map<String, Object>> getRegistrations() {
        synchronized (registrations) {
            return new LinkedHashMap<>(registrations);
        }
    }

    /** The notification requests received ("PUT <installation id>", ...), failed ones too, in arrival order. */
    public List<String> getNotificationRequests() {
        synchronized (notificationRequests) {
            return new ArrayList<>(notificationRequests);
        }
    }

    /** For tests: the next [count] notification requests are answered 503 (a server that is down). */
    public void failNotificationRequests(int count) {
        notificationFailures.set(count);
    }

    /** The remote-state bodies received, in arrival order. */
    public List<String> getReceivedBodies() {
        synchronized (bodies) {
            return new ArrayList<>(bodies);
        }
    }

    /** The remote state: the latest value received per key (values as parsed by {@link Json}). */
    public Map<String, Object> getRemoteState() {
        synchronized (state) {
            return new LinkedHashMap<>(state);
        }
    }

    /** The archive (and file) names served, one per download. */
    public List<String> getDownloads() {
        synchronized (downloads) {
            return new ArrayList<>(downloads);
        }
    }

    /** The listing that GET /ota answers, with urls on [base]. */
    public List<Map<String, Object>> listing(String base) {
        List<Map<String, Object>> list = new ArrayList<>();
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".zip"));
        if (files == null) return list;
        Arrays.sort(files);
        for (File archive : files) {
            Map<String, Object> entry = describe(archive);
            if (entry == null) continue;
            entry.put("url", base + OTA_PATH + "/" + archive.getName());
            list.add(entry);
        }
        return list;
    }

    private Map<String, Object> describe(File archive) {
        Map<String, Object> sideCar = new LinkedHashMap<>();
        File sideCarFile = new File(folder, archive.getName().replaceAll("\\.zip$", ".json"));
        try {
            if (sideCarFile.isFile()) sideCar = Json.object(Json.parse(read(sideCarFile)));
            if (!(sideCar.get("version") instanceof Number) || !(sideCar.get("schema") instanceof Number)) {
                Map<String, Object> version = Json.object(Json.parse(versionJson(archive)));
                sideCar.putIfAbsent("version", version.get("version"));
                sideCar.putIfAbsent("schema", version.get("schema"));
            }
        } catch (IOException | RuntimeException e) {
            if (leftOut.add(archive.getName())) System.err.println("ContentServer: " + archive.getName() + " left out: " + e.getMessage());
            return null;
        }
        if (!(sideCar.get("version") instanceof Number) || !(sideCar.get("schema") instanceof Number)) {
            if (leftOut.add(archive.getName())) System.err.println("ContentServer: " + archive.getName() + " left out: no version or schema");
            return null;
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("project", sideCar.getOrDefault("project", defaultProject));
        entry.put("date", sideCar.getOrDefault("date", Instant.ofEpochMilli(archive.lastModified()).toString()));
        entry.put("version", ((Number) sideCar.get("version")).intValue());
        entry.put("type", sideCar.getOrDefault("type", "release"));
        entry.put("schema", ((Number) sideCar.get("schema")).intValue());
        return entry;
    }

    /** The archive's version.json; an encrypted entry cannot be read this way and throws. */
    private static String versionJson(File archive) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(archive.toPath()))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().equals("version.json")) return new String(readAll(zip), StandardCharsets.UTF_8);
            }
        }
        throw new IOException("no readable version.json");
    }

    private void ota(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, null, null);
                return;
            }
            String path = exchange.getRequestURI().getPath();
            if (path.equals(OTA_PATH) || path.equals(OTA_PATH + "/")) {
                String host = exchange.getRequestHeaders().getFirst("Host");
                String base = host != null ? (exchange instanceof HttpsExchange ? "https://" : "http://") + host : getBaseUrl();
                send(exchange, 200, "application/json", Json.write(listing(base)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = path.substring(OTA_PATH.length() + 1);
            File archive = new File(folder, name);
            if (name.contains("/") || !name.endsWith(".zip") || !archive.isFile() || describe(archive) == null) {
                send(exchange, 404, null, null);
                return;
            }
            downloads.add(name);
            send(exchange, 200, "application/zip", Files.readAllBytes(archive.toPath()));
        } finally {
            exchange.close();
        }
    }

    private void remoteState(HttpExchange exchange) throws IOException {
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                send(exchange, 200, "application/json", Json.write(getRemoteState()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, null, null);
                return;
            }
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, Object> entries;
            try {
                entries = Json.object(Json.parse(body));
            } catch (RuntimeException e) {
                send(exchange, 400, "text/plain", ("Not a JSON object: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (state) {
                bodies.add(body);
                state.putAll(entries);
                Files.write(new File(folder, "remote-state.jsonl").toPath(), (Json.write(entries) + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            send(exchange, 204, null, null);
        } finally {
            exchange.close();
        }
    }

    /** Where GET /files/<file name> serves the folder's files. */
    public String getFilesUrl() {
        return getBaseUrl() + FILES_PATH;
    }

    /** Where GET /files/<file name> serves them over HTTPS. */
    public String getHttpsFilesUrl() {
        return "https://localhost:" + getHttpsPort() + FILES_PATH;
    }

    private void file(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(FILES_PATH.length()).replaceFirst("^/", "");
            File file = new File(folder, name);
            if (!"GET".equals(exchange.getRequestMethod()) || name.isEmpty() || name.contains("/") || !file.isFile()) {
                send(exchange, 404, null, null);
                return;
            }
            downloads.add(name);
            send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
        } finally {
            exchange.close();
        }
    }

    private void notification(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String id = exchange.getRequestURI().getPath().substring(NOTIFICATION_PATH.length()).replaceAll("^/|/$", "");
            notificationRequests.add(method + " " + id);
            if (notificationFailures.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                send(exchange, 503, null, null);
                return;
            }
            if (id.isEmpty() || id.contains("/")) {
                send(exchange, 404, null, null);
                return;
            }
            if ("GET".equals(method)) {
                Map<String, Object> kept = registrations.get(id);
                send(exchange, kept == null ? 404 : 200, "application/json", kept == null ? null : Json.write(kept).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String token = bearer(exchange);
            if (token == null || token.isEmpty()) {
                send(exchange, 401, null, null);
                return;
            }
            if ("DELETE".equals(method)) {
                send(exchange, registrations.remove(id) != null ? 204 : 404, null, null);
                return;
            }
            if (!"PUT".equals(method)) {
                send(exchange, 405, null, null);
                return;
            }
            Map<String, Object> registration;
            try {
                registration = Json.object(Json.parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            } catch (RuntimeException e) {
                registration = null;
            }
            if (registration == null || !(registration.get("registration_token") instanceof String)) {
                send(exchange, 400, "text/plain", "A JSON object with a registration_token is expected".getBytes(StandardCharsets.UTF_8));
                return;
            }
            registrations.put(id, registration);
            send(exchange, 200, "application/json", Json.write(registration).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The request's bearer token ("Authorization: Bearer <token>"), or null without one. */
    static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring("Bearer ".length()) : null;
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        if (body == null || body.length == 0) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: server.ContentServer <folder> [port] [default project]");
            System.exit(2);
        }
        File folder = new File(args[0]);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        ContentServer server = new ContentServer(folder, port, args.length > 2 ? args[2] : folder.getName()).start();
        System.out.println("ota.apiUrl " + server.getOtaUrl());
        System.out.println("remoteState.apiUrl " + server.getRemoteStateUrl());
        System.out.println("notification.apiUrl " + server.getNotificationUrl());
        System.out.println("https files " + server.getHttpsFilesUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        Thread.currentThread().join();
    }
}
