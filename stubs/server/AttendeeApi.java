/*
 * Stand-in for the event's attendee API and fan check-in API, and for the registration page that
 * hands the app its attendee credentials; ContentServer serves it on its own host. The registered
 * attendees it holds are keyed by the bearer token (JWT) issued to them:
 *
 *   GET  /api/brand/<brand>/event/<event>/attendee/tokens/<attendee id>
 *                           the attendee {"postalCode":..,"customAnswers":[..]} that
 *                           ConcreteAttendeeService fetches; 401 for a bearer token it did not issue
 *                           (or has revoked), 403 when the token is another attendee's.
 *   POST /checkin/<module id>/<session id>
 *                           records a check-in of the token's attendee at the module (see
 *                           {@link #getCheckIns()}) and answers 200; 401 for an unknown token.
 *   GET  /registration      the registration page: it issues a new token and attendee id, holding
 *                           the attendee in <folder>/attendee.json ({} when there is none), and
 *                           replies to the app through the JavaScript bridge
 *                           (window.Android.sendDataToPTWebView) with {"Type":"Registration",
 *                           "Data":{"AttendeeId":..,"JwtToken":..,"JwtTokenExpiresOn":..}}.
 */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class AttendeeApi {
    public static final String API_PATH = "/api";
    public static final String CHECK_IN_PATH = "/checkin";
    public static final String REGISTRATION_PATH = "/registration";

    private final File folder;
    /** Per bearer token: the attendee id it was issued for, and the attendee. */
    private final Map<String, String> attendeeIds = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Object> attendees = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<Map<String, Object>> checkIns = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger issued = new AtomicInteger();

    AttendeeApi(File folder) {
        this.folder = folder;
    }

    /** Holds [attendee] (a JSON object) as registered under [token] with [attendeeId]. */
    public void putAttendee(String token, String attendeeId, Map<String, Object> attendee) {
        attendeeIds.put(token, attendeeId);
        attendees.put(token, attendee);
    }

    /** Takes the token back: requests that carry it are refused (401) from now on. */
    public void revoke(String token) {
        attendeeIds.remove(token);
        attendees.remove(token);
    }

    /** The check-ins recorded, in arrival order: {"moduleId":..,"sessionId":..,"attendeeId":..}. */
    public List<Map<String, Object>> getCheckIns() {
        synchronized (checkIns) {
            return new ArrayList<>(checkIns);
        }
    }

    /** The attendee id a token was issued for; null for no token or one not issued (or revoked). */
    private String attendeeOf(String token) {
        return token == null ? null : attendeeIds.get(token);
    }

    void attendee(HttpExchange exchange) throws IOException {
        try {
            String[] path = exchange.getRequestURI().getPath().split("/");
            // "", "api", "brand", <brand>, "event", <event>, "attendee", "tokens", <attendee id>
            if (!"GET".equals(exchange.getRequestMethod()) || path.length != 9 || !"attendee".equals(path[6])) {
                ContentServer.send(exchange, 404, null, null);
                return;
            }
            String token = ContentServer.bearer(exchange);
            String attendeeId = attendeeOf(token);
            if (attendeeId == null) {
                ContentServer.send(exchange, 401, null, null);
            } else if (!attendeeId.equals(path[8])) {
                ContentServer.send(exchange, 403, null, null);
            } else {
                ContentServer.send(exchange, 200, "application/json", Json.write(attendees.get(token)).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    void checkIn(HttpExchange exchange) throws IOException {
        try {
            String[] path = exchange.getRequestURI().getPath().split("/", -1);
            // "", "checkin", <module id>, <session id>
            if (!"POST".equals(exchange.getRequestMethod()) || path.length != 4 || path[2].isEmpty()) {
                ContentServer.send(exchange, 404, null, null);
                return;
            }
            String token = ContentServer.bearer(exchange);
            String attendeeId = attendeeOf(token);
            if (attendeeId == null) {
                ContentServer.send(exchange, 401, null, null);
                return;
            }
            Map<String, Object> checkIn = new LinkedHashMap<>();
            checkIn.put("moduleId", path[2]);
            checkIn.put("sessionId", path[3]);
            checkIn.put("attendeeId", attendeeId);
            checkIns.add(checkIn);
            ContentServer.send(exchange, 200, "application/json", Json.write(checkIn).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    void registration(HttpExchange exchange) throws IOException {
        try {
            int n = issued.incrementAndGet();
            String token = "jwt-" + n + "-" + Long.toHexString(System.nanoTime());
            String attendeeId = "attendee-" + n;
            File attendee = new File(folder, "attendee.json");
            putAttendee(token, attendeeId, attendee.isFile()
                    ? Json.object(Json.parse(new String(Files.readAllBytes(attendee.toPath()), StandardCharsets.UTF_8)))
                    : new LinkedHashMap<>());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("QrCode", null);
            data.put("AttendeeId", attendeeId);
            data.put("JwtToken", token);
            data.put("JwtTokenExpiresOn", Instant.now().plus(30, ChronoUnit.DAYS).toString());
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("Type", "Registration");
            reply.put("Data", data);
            String page = "<html><head><title>Registration</title></head><body><p>Registered.</p><script>"
                    + "window.Android.sendDataToPTWebView(" + Json.write(Json.write(reply)) + ");</script></body></html>";
            ContentServer.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }
}
