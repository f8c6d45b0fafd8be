// Stands in for program A's REST API server (and Facebook Graph's "me"): JDK HttpServer + Gson, state in memory.
package standin.a;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

/**
 * The stand-in server. Accounts, tokens, challenges, activities, notes, quiz results and notifications
 * live in memory; the read-only catalogue comes from catalogue.json. Entry: start(port), stop(), main.
 */
public class ApiServer {

    /** An answer with an HTTP status other than 200; its body is the error envelope. */
    static class ApiError extends RuntimeException {
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String[] TYPES = {"quests", "bad_guy", "power_ups", "ally_check_in"};

    final JsonObject catalogue;
    final Random random = new Random();
    HttpServer http;
    ExecutorService executor;

    // State, keyed by id.
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Long> accessTokens = new HashMap<>();
    final Map<String, Long> refreshTokens = new HashMap<>();
    final Map<Long, JsonObject> challenges = new LinkedHashMap<>();   // definitions (library ones use catalogue ids)
    final List<JsonObject> memberships = new ArrayList<>();           // a user's part in a challenge
    final Map<Long, JsonObject> activities = new LinkedHashMap<>();   // catalogue and custom activities
    final List<JsonObject> notes = new ArrayList<>();
    final List<JsonObject> quizzes = new ArrayList<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final Map<String, JsonObject> socialIdentities = new HashMap<>(); // identity/access token -> {id, email, first_name, last_name}
    long nextId = 1000;

    public ApiServer() {
        catalogue = loadCatalogue();
        for (JsonElement a : catalogue.getAsJsonArray("activities")) {
            JsonObject o = a.getAsJsonObject().deepCopy();
            o.addProperty("created_by", "admin");
            o.addProperty("is_deleted", false);
            activities.put(o.get("id").getAsLong(), o);
        }
        for (JsonElement c : catalogue.getAsJsonArray("challenges")) {
            JsonObject o = c.getAsJsonObject().deepCopy();
            o.addProperty("created_by", "admin");
            o.addProperty("is_sellelia_library", true);
            o.addProperty("is_squad_challenge", false);
            o.addProperty("created_at", now());
            challenges.put(o.get("id").getAsLong(), o);
        }
    }

    static JsonObject loadCatalogue() {
        try (InputStream in = ApiServer.class.getResourceAsStream("/standin/a/catalogue.json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server-a/resources/standin/a/catalogue.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("catalogue.json not found", e);
        }
    }

    // ------------------------------------------------------------------ entry

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the base URL, ending with a slash. */
    public String start(int port) throws java.io.IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        return baseUrl();
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer();
        String url = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in API server at " + url);
    }

    // ------------------------------------------------------------------ test hooks (plain Java, for tests only)

    /** Marks a user subscribed or not; billing is not rebuilt, so only tests do this. */
    public synchronized void setSubscribed(String email, boolean subscribed) {
        JsonObject u = userByEmail(email);
        u.addProperty("is_subscribed", subscribed);
        if (subscribed) u.addProperty("user_type", "hero");
    }

    /** Makes every access token of the user unknown, so its next call answers 401. */
    public synchronized void expireAccessTokens(String email) {
        long id = userByEmail(email).get("id").getAsLong();
        accessTokens.values().removeIf(v -> v == id);
    }

    /** The passcode last "mailed" to the user for e-mail verification. */
    public synchronized String passcode(String email) { return str(userByEmail(email), "passcode"); }

    /** The token of the verification link last "mailed" to the user. */
    public synchronized String verificationToken(String email) { return str(userByEmail(email), "verify_token"); }

    /** The token of the reset-password link last "mailed" to the user. */
    public synchronized String resetToken(String email) { return str(userByEmail(email), "reset_token"); }

    /** Registers an identity a sign-in service would vouch for (Google id token or Facebook access token). */
    public synchronized void addSocialIdentity(String token, String email, String firstName, String lastName) {
        socialIdentities.put(token, o("id", "fb" + Math.abs(token.hashCode()), "email", email, "first_name", firstName,
                "last_name", lastName, "name", firstName + " " + lastName));
    }

    /** Invites a user (by e-mail) to a squad challenge hosted by another user. */
    public synchronized long invite(String email, long challengeId) {
        JsonObject u = userByEmail(email), c = challenges.get(challengeId);
        c.addProperty("is_squad_challenge", true);
        if (str(c, "squad_name") == null) c.addProperty("squad_name", str(c, "title") + " squad");
        JsonObject m = membership(u.get("id").getAsLong(), challengeId, "invited");
        notify(u, "New invitation", "You are invited to " + str(challenges.get(challengeId), "title"));
        return m.get("id").getAsLong();
    }

    /** Sets the app version the server announces for the platform, and whether it forces the update. */
    public synchronized void setAppVersion(String platform, String version, boolean force) {
        for (JsonElement v : catalogue.getAsJsonArray("app_versions"))
            if (platform.equalsIgnoreCase(str(v.getAsJsonObject(), "platform"))) {
                v.getAsJsonObject().addProperty("version", version);
                v.getAsJsonObject().addProperty("is_force_update", force);
            }
    }

    /** Sets one field of the user's record (null removes its value), e.g. to make a migrated user. */
    public synchronized void setField(String email, String key, Object value) {
        userByEmail(email).add(key, j(value));
    }

    /** The user's record as the server holds it (a copy). */
    public synchronized JsonObject user(String email) { return userByEmail(email).deepCopy(); }

    // ------------------------------------------------------------------ HTTP

    /** One request: method, path segments, query, JSON body, and the signed-in user if any. */
    static class Req {
        String method; String[] seg; Map<String, String> query = new HashMap<>(); JsonObject body = new JsonObject();
        JsonObject user; List<String> p = new ArrayList<>(); String bearer;

        /** Matches e.g. ("GET", "v1/user/challenge/{}"), capturing {} segments into p. */
        boolean is(String m, String pattern) {
            if (!method.equals(m)) return false;
            String[] ps = pattern.split("/");
            if (ps.length != seg.length) return false;
            List<String> got = new ArrayList<>();
            for (int i = 0; i < ps.length; i++) {
                if (ps[i].equals("{}")) got.add(seg[i]);
                else if (!ps[i].equals(seg[i])) return false;
            }
            p = got;
            return true;
        }
        String q(String k) { return query.get(k); }
        String b(String... keys) {
            for (String k : keys) if (body.has(k) && !body.get(k).isJsonNull()) return body.get(k).getAsString();
            return null;
        }
        long pl(int i) {
            try { return Long.parseLong(p.get(i)); } catch (NumberFormatException e) { throw new ApiError(404, "Not found"); }
        }
    }

    void handle(HttpExchange ex) throws java.io.IOException {
        int status = 200;
        JsonElement out;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            String[] raw = path.split("/");
            r.seg = new String[raw.length];
            for (int i = 0; i < raw.length; i++) r.seg[i] = URLDecoder.decode(raw[i], "UTF-8");
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) for (String kv : rq.split("&")) {
                int eq = kv.indexOf('=');
                if (eq < 0) r.query.put(URLDecoder.decode(kv, "UTF-8"), "");
                else r.query.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
            byte[] in = readAll(ex.getRequestBody());
            if (in.length > 0) {
                JsonElement b = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
                if (b.isJsonObject()) r.body = b.getAsJsonObject();
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) r.bearer = auth.substring(7).trim();
            synchronized (this) {
                out = route(r);
            }
        } catch (ApiError e) {
            status = e.status;
            out = envelope(status, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = envelope(500, "Something went wrong", null);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    /** The wrapper every answer shares: success, status_code, error, data (and error_code on failure). */
    static JsonObject envelope(int status, String error, JsonElement data) {
        JsonObject e = o("success", status == 200, "status_code", status, "error", error == null ? "" : error);
        if (status != 200) e.addProperty("error_code", status);
        if (data != null) e.add("data", data);
        return e;
    }

    JsonElement route(Req r) {
        // Facebook Graph "me", when sellelia.graph.url points here.
        if (r.is("GET", "me")) {
            JsonObject id = socialIdentities.get(r.q("access_token"));
            if (id == null) throw new ApiError(400, "Invalid OAuth access token");
            return id;
        }
        JsonElement open = openRoute(r);
        if (open != null) return envelope(200, null, open);
        r.user = r.bearer == null ? null : users.get(accessTokens.get(r.bearer));
        if (r.user == null) throw new ApiError(401, "Unauthorized");
        JsonElement data = userRoute(r);
        if (data == null) throw new ApiError(404, "Not found");
        return envelope(200, null, data);
    }

    // ------------------------------------------------------------------ JSON helpers

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof List) { JsonArray a = new JsonArray(); for (Object x : (List<?>) v) a.add(j(x)); return a; }
        return new JsonPrimitive(v.toString());
    }

    static String str(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }
    static boolean bool(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean(); }
    static long num(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : 0; }
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, src.has(k) ? src.get(k) : JsonNull.INSTANCE);
        return o;
    }
    /** A moment as the app reads it (yyyy-MM-dd'T'HH:mm:ss.SSS'Z', UTC). */
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static String now() { return STAMP.format(Instant.now()); }
    static String today() { return LocalDate.now().toString(); }
    /** A stored day as the app's lists read their dates (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'). */
    static String stamp(String day) { return day == null ? null : day + "T00:00:00.000Z"; }
    /** Passwords are kept as SHA-256 hex only. */
    static String hash(String password) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(String.valueOf(password).getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }
    static JsonObject msg(String m) { return o("message", m); }
    static int intq(String v, int def) { try { return v == null ? def : Integer.parseInt(v); } catch (NumberFormatException e) { return def; } }
    static <T> List<T> page(List<T> all, int page, int perPage) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * perPage);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + perPage)));
    }
    long id() { return ++nextId; }

    // ================================================================== accounts (no token needed)

    JsonElement openRoute(Req r) {
        if (r.is("POST", "v1/user/auth/check-email")) {
            boolean free = findUser("email", r.b("email")) == null;
            return o("message", free ? "Email is available" : "Email is already taken", "details", o("available", free));
        }
        if (r.is("POST", "v1/user/auth/check-username")) {
            boolean free = findUser("username", r.b("username", "user_name")) == null;
            return o("message", free ? "Username is available" : "Username is already taken", "details", o("available", free));
        }
        if (r.is("POST", "v1/user/auth/register")) return register(r);
        if (r.is("POST", "v1/user/auth/login")) {
            JsonObject u = findUser("email", r.b("email", "username", "user_name"));
            if (u == null) u = findUser("username", r.b("email", "username", "user_name"));
            if (u == null || !hash(r.b("password")).equals(str(u, "password")))
                throw new ApiError(400, "Invalid email or password");
            if (bool(u, "is_blocked")) throw new ApiError(403, "Your account is blocked");
            return signedIn(u, "Logged in successfully");
        }
        if (r.is("POST", "v1/user/auth/social-login")) {
            JsonObject id = socialIdentities.get(r.b("identityToken"));
            if (id == null) throw new ApiError(400, "Could not verify the sign-in");
            JsonObject u = findUser(socialKey(r.b("type")), str(id, "id"));
            if (u == null) u = findUser("email", str(id, "email"));
            if (u == null) throw new ApiError(404, "No account for this sign-in; please register");
            u.addProperty(socialKey(r.b("type")), str(id, "id"));
            return signedIn(u, "Logged in successfully");
        }
        if (r.is("POST", "v1/user/auth/email-verification/{}")) {
            JsonObject u = findUser("verify_token", r.p.get(0));
            if (u == null) throw new ApiError(400, "Invalid or expired link");
            u.addProperty("is_email_verified", true);
            return msg("Email verified");
        }
        if (r.is("POST", "v1/user/auth/forgot-password")) {
            JsonObject u = findUser("email", r.b("email"));
            if (u == null) throw new ApiError(404, "No account with this email");
            u.addProperty("reset_token", UUID.randomUUID().toString());
            return msg("A reset link was sent to your email");
        }
        if (r.is("POST", "v1/user/auth/reset-password")) {
            JsonObject u = findUser("reset_token", r.b("token"));
            if (u == null) throw new ApiError(400, "Invalid or expired link");
            u.addProperty("password", hash(r.b("password")));
            u.remove("reset_token");
            return msg("Password reset");
        }
        if (r.is("POST", "v1/user/auth/refresh-token")) {
            Long uid = refreshTokens.remove(r.b("refresh_token"));
            if (uid == null || !users.containsKey(uid)) throw new ApiError(401, "Invalid refresh token");
            JsonObject t = issueTokens(users.get(uid));
            String exp = STAMP.format(Instant.now().plusSeconds(3600));
            return o("access", o("token", str(t.getAsJsonObject("access"), "token"), "expires", exp),
                    "refresh", o("token", str(t.getAsJsonObject("refresh"), "token"), "expires", exp));
        }
        if (r.is("GET", "v1/user/utility/app-version-manager/{}")) {
            for (JsonElement v : catalogue.getAsJsonArray("app_versions"))
                if (r.p.get(0).equalsIgnoreCase(str(v.getAsJsonObject(), "platform"))) return v;
            throw new ApiError(404, "Unknown platform");
        }
        if (r.is("GET", "v1/user/utility/cms/{}")) {
            JsonObject page = catalogue.getAsJsonObject("cms").getAsJsonObject(r.p.get(0));
            if (page == null) throw new ApiError(404, "Page not found");
            return page;
        }
        if (r.is("GET", "v1/subscription/plans")) {
            JsonArray plans = new JsonArray();
            for (JsonElement p : catalogue.getAsJsonArray("plans")) {
                JsonObject c = p.getAsJsonObject().deepCopy();
                c.addProperty("created_at", str(challenges.get(1L), "created_at"));
                c.addProperty("updated_at", str(challenges.get(1L), "created_at"));
                plans.add(c);
            }
            return o("result", plans);
        }
        return null;
    }

    static String socialKey(String type) {
        return "facebook".equalsIgnoreCase(type) ? "facebook_user_id" : "apple".equalsIgnoreCase(type) ? "apple_user_id" : "google_user_id";
    }

    JsonObject findUser(String key, String value) {
        if (value == null) return null;
        for (JsonObject u : users.values()) if (!bool(u, "is_deleted") && value.equalsIgnoreCase(String.valueOf(str(u, key)))) return u;
        return null;
    }

    JsonObject userByEmail(String email) {
        JsonObject u = findUser("email", email);
        if (u == null) throw new IllegalArgumentException("no user " + email);
        return u;
    }

    JsonElement register(Req r) {
        String email = r.b("email");
        if (email == null || email.isEmpty()) throw new ApiError(400, "Email is required");
        JsonObject old = findUser("email", email);
        // A user migrated from the older program registers again under the same e-mail.
        if (old != null && !bool(old, "is_migrated_user")) throw new ApiError(400, "Email is already registered");
        JsonObject u = r.body.deepCopy();
        long id = old != null ? old.get("id").getAsLong() : id();
        String ts = now();
        u.addProperty("id", id);
        u.remove("type"); u.remove("identityToken"); u.remove("device");
        u.addProperty("password", hash(u.has("password") ? r.b("password") : UUID.randomUUID().toString()));
        u.addProperty("user_type", "player");
        for (String k : new String[]{"is_email_verified", "is_social_signup", "is_migrated_user", "is_daily_reminder_enable",
                "is_deleted", "is_blocked", "is_plan_viewed", "is_subscribed", "is_trial_completed", "is_trial_expire_popup_shown"})
            u.addProperty(k, false);
        for (String k : new String[]{"is_push_notification_enable", "is_email_notification_enable", "is_notifications_enable", "is_terms_accepted"})
            u.addProperty(k, true);
        if (!u.has("newsletter_subscribed")) u.addProperty("newsletter_subscribed", false);
        u.addProperty("block_reason", "");
        u.addProperty("created_at", ts);
        u.addProperty("updated_at", ts);
        JsonObject social = r.b("identityToken") == null ? null : socialIdentities.get(r.b("identityToken"));
        if (social != null) {
            u.addProperty(socialKey(r.b("type")), str(social, "id"));
            u.addProperty("is_social_signup", true);
            u.addProperty("is_email_verified", email.equalsIgnoreCase(str(social, "email")));
        }
        newPasscode(u);
        users.put(id, u);
        notify(u, "Welcome", "Welcome aboard, " + (str(u, "first_name") == null ? "hero" : str(u, "first_name")) + "!");
        JsonObject user = pick(u, "is_email_verified", "is_push_notification_enable", "is_email_notification_enable",
                "is_notifications_enable", "newsletter_subscribed", "is_terms_accepted", "is_daily_reminder_enable", "is_deleted",
                "is_blocked", "user_type", "dob", "email", "guardian_email", "username", "first_name", "last_name", "password",
                "updated_at", "created_at");
        user.addProperty("id", String.valueOf(id));
        return o("message", "Registered successfully", "details", o("user", user, "tokens", issueTokens(u)));
    }

    void newPasscode(JsonObject u) {
        u.addProperty("passcode", String.format("%06d", random.nextInt(1000000)));
        u.addProperty("verify_token", UUID.randomUUID().toString());
    }

    JsonObject issueTokens(JsonObject u) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        accessTokens.put(access, u.get("id").getAsLong());
        refreshTokens.put(refresh, u.get("id").getAsLong());
        return o("access", o("token", access), "refresh", o("token", refresh));
    }

    JsonElement signedIn(JsonObject u, String message) {
        JsonObject user = pick(u, "id", "first_name", "last_name", "username", "user_type", "email", "guardian_email", "password",
                "dob", "timezone", "updated_at", "created_at", "is_social_signup", "is_email_verified", "is_migrated_user",
                "special_code", "is_notifications_enable", "newsletter_subscribed", "is_terms_accepted", "is_daily_reminder_enable",
                "is_blocked", "is_deleted", "is_plan_viewed", "reminder_time", "profile_image", "block_reason");
        for (String k : new String[]{"facebook_user_id", "google_user_id", "apple_user_id"})
            user.addProperty(k, str(u, k) == null ? "" : str(u, k));
        if (str(u, "timezone") == null) user.addProperty("timezone", "UTC");
        if (str(u, "dob") == null) user.addProperty("dob", "");
        return o("message", message, "details", o("is_email_verified", bool(u, "is_email_verified"), "user", user, "tokens", issueTokens(u)));
    }

    JsonObject profile(JsonObject u) {
        JsonObject d = pick(u, "id", "first_name", "last_name", "user_type", "google_user_id", "username", "email", "guardian_email",
                "special_code", "dob", "secret_identity", "timezone", "reminder_time", "last_selected_challenge", "is_email_verified",
                "is_push_notification_enable", "is_social_signup", "is_email_notification_enable", "is_notifications_enable",
                "newsletter_subscribed", "profile_image", "is_terms_accepted", "is_daily_reminder_enable", "block_reason", "is_deleted",
                "is_blocked", "is_subscribed", "created_at", "updated_at", "is_trial_completed", "is_trial_expire_popup_shown");
        d.add("facebook_user_Id", j(str(u, "facebook_user_id")));
        d.add("apple_user_Id", j(str(u, "apple_user_id")));
        return o("message", "Profile", "details", d);
    }

    void notify(JsonObject u, String title, String text) {
        notifications.add(o("id", id(), "user_id", u.get("id").getAsLong(), "title", title, "message", text, "is_read", false, "created_at", now()));
    }

    // ================================================================== everything behind a token

    JsonElement userRoute(Req r) {
        JsonObject u = r.user;
        long uid = u.get("id").getAsLong();
        // ---- account
        if (r.is("POST", "v1/user/auth/logout")) {
            refreshTokens.remove(r.b("refresh_token"));
            accessTokens.remove(r.bearer);
            if (u.has("device_tokens")) u.getAsJsonObject("device_tokens").remove(String.valueOf(r.b("unique_id")));
            return msg("Logged out");
        }
        if (r.is("POST", "v1/user/auth/passcode-email-verification")) {
            if (!String.valueOf(r.b("passcode")).equals(str(u, "passcode"))) throw new ApiError(400, "Invalid passcode");
            u.addProperty("is_email_verified", true);
            return o("is_email_verified", true);
        }
        if (r.is("GET", "v1/user/auth/verification-status")) return o("is_email_verified", bool(u, "is_email_verified"));
        if (r.is("POST", "v1/user/auth/resend-verification-link")) {
            newPasscode(u);
            return msg("A new verification link was sent");
        }
        if (r.is("GET", "v1/user/profile")) return profile(u);
        if (r.is("POST", "v1/user/profile/update")) {
            for (String k : new String[]{"email", "username"}) {
                JsonObject other = findUser(k, r.b(k));
                if (other != null && other != u) throw new ApiError(400, k + " is already taken");
            }
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) if (!e.getValue().isJsonNull()) u.add(e.getKey(), e.getValue());
            u.addProperty("updated_at", now());
            JsonObject p = profile(u);
            p.addProperty("message", "Profile updated");
            return p;
        }
        if (r.is("DELETE", "v1/user/profile/account")) {
            u.addProperty("is_deleted", true);
            accessTokens.values().removeIf(v -> v == uid);
            refreshTokens.values().removeIf(v -> v == uid);
            return msg("Account deleted");
        }
        if (r.is("POST", "v1/user/profile/change-password")) {
            if (!hash(r.b("old_password", "oldPassword", "current_password")).equals(str(u, "password")))
                throw new ApiError(400, "Old password is incorrect");
            u.addProperty("password", hash(r.b("new_password", "newPassword", "password")));
            return msg("Password changed");
        }
        if (r.is("POST", "v1/user/profile/user-settings")) {
            for (String k : new String[]{"is_notifications_enable", "is_daily_reminder_enable", "reminder_time"})
                if (r.body.has(k) && !r.body.get(k).isJsonNull()) u.add(k, r.body.get(k));
            return o("details", pick(u, "reminder_time", "is_daily_reminder_enable", "is_notifications_enable"));
        }
        if (r.is("POST", "v1/user/profile/set-device-token")) {
            if (!u.has("device_tokens")) u.add("device_tokens", new JsonObject());
            u.getAsJsonObject("device_tokens").addProperty(String.valueOf(r.b("unique_id")), r.b("device_token"));
            return msg("Device token saved");
        }
        if (r.is("GET", "v1/user/profile/notifications")) {
            List<JsonObject> mine = new ArrayList<>();
            int unread = 0;
            for (int i = notifications.size() - 1; i >= 0; i--) {
                JsonObject n = notifications.get(i);
                if (num(n, "user_id") != uid) continue;
                if (!bool(n, "is_read")) unread++;
                mine.add(pick(n, "id", "title", "message", "is_read", "created_at"));
            }
            if ("true".equals(r.q("is_opened"))) for (JsonObject n : notifications) if (num(n, "user_id") == uid) n.addProperty("is_read", true);
            return o("result", o("count", unread, "result", page(mine, intq(r.q("page"), 1), intq(r.q("per_page"), 10))));
        }
        // ---- billing is not rebuilt
        if (r.is("POST", "v1/user/subscription/purchase") || r.is("POST", "v1/user/subscription/free-trial")
                || r.is("POST", "v1/user/subscription/cancel-subscription") || r.is("POST", "v1/user/subscription/apply-promo-code"))
            throw new ApiError(402, "Payments are not available");
        if (r.is("GET", "v1/user/subscription/active-subscription")) {
            // only a user that test code set subscribed (setSubscribed) has one
            if (!bool(u, "is_subscribed")) throw new ApiError(404, "No active subscription");
            return o("status", "active", "payment_gateway", "stripe", "is_trial", false, "started_at", stamp(today()),
                    "ended_at", stamp(LocalDate.now().plusMonths(1).toString()), "plan_title", "Hero", "plan_price", "4.99");
        }
        // ---- goals and secret identity
        if (r.is("GET", "v1/user/profile/list-goals")) return o("details", catalogue.getAsJsonArray("goals"));
        if (r.is("GET", "v1/user/profile/goal")) return o("details", u.has("goal") ? u.get("goal") : null);
        if (r.is("PATCH", "v1/user/profile/set-goal")) {
            JsonObject g = pick(r.body, "note", "title", "type", "value");
            g.addProperty("image", "");
            for (JsonElement c : catalogue.getAsJsonArray("goals"))
                if (String.valueOf(r.b("value")).equals(str(c.getAsJsonObject(), "value"))) g.add("image", c.getAsJsonObject().get("image"));
            u.add("goal", g);
            return msg("Goal saved");
        }
        if (r.is("GET", "v1/user/profile/get-secret-identity")) return o("details", pick(u, "secret_identity", "profile_image"));
        if (r.is("PATCH", "v1/user/profile/set-secret-identity")) {
            for (String k : new String[]{"secret_identity", "profile_image"}) if (r.b(k) != null) u.addProperty(k, r.b(k));
            return o("details", pick(u, "secret_identity", "profile_image"));
        }
        // ---- quiz
        if (r.is("GET", "v1/user/quiz/question")) return catalogue.getAsJsonArray("quiz_questions");
        if (r.is("POST", "v1/user/quiz")) {
            JsonObject q = o("id", id(), "user_id", uid, "created_at", now());
            long total = 0;
            for (JsonElement t : catalogue.getAsJsonArray("quiz_questions")) {
                String k = str(t.getAsJsonObject(), "type");
                q.addProperty(k, num(r.body, k));
                total += num(r.body, k);
            }
            q.addProperty("total", total);
            q.addProperty("updated_at", str(q, "created_at"));
            quizzes.add(q);
            return msg("Quiz saved");
        }
        if (r.is("GET", "v1/user/quiz")) {
            JsonObject last = null;
            for (JsonObject q : quizzes) if (num(q, "user_id") == uid) last = q;
            if (last == null) throw new ApiError(404, "No quiz taken yet");
            JsonObject d = last.deepCopy();
            JsonObject score = resilience(uid);
            d.addProperty("total_resilience_score", score.get("total_resilience_score").getAsLong());
            d.addProperty("win_streak", score.get("win_streak").getAsLong());
            return d;
        }
        if (r.is("GET", "v1/user/quiz/histories")) {
            JsonArray a = new JsonArray();
            for (JsonObject q : quizzes) if (num(q, "user_id") == uid) a.add(pick(q, "created_at", "total"));
            return a;
        }
        // ---- science cards
        if (r.is("GET", "v1/user/science-card")) {
            JsonArray a = new JsonArray();
            for (JsonElement c : catalogue.getAsJsonArray("science_cards")) a.add(pick(c.getAsJsonObject(), "id", "title", "image"));
            return a;
        }
        if (r.is("GET", "v1/user/science-card/{}")) {
            JsonObject c = scienceCard(r.pl(0));
            if (c == null) throw new ApiError(404, "Card not found");
            return c;
        }
        // ---- secret lab
        if (r.is("GET", "v1/user/secret-lab/skill-badges")) {
            JsonArray rows = new JsonArray();
            for (JsonObject m : memberships) {
                if (num(m, "user_id") != uid || !m.has("badges")) continue;
                JsonObject c = challenges.get(num(m, "challenge_id"));
                for (Map.Entry<String, JsonElement> b : m.getAsJsonObject("badges").entrySet())
                    rows.add(o("challenge_id", num(c, "id"), "activity_type", b.getKey(), "created_at", b.getValue(),
                            "skill_badge", str(c, "skill_badge") == null ? str(c, "title") : str(c, "skill_badge"),
                            "skill_badge_icon", str(c, "skill_badge_icon")));
            }
            return o("message", "Skill badges", "result", o("count", rows.size(), "rows", rows));
        }
        if (r.is("GET", "v1/user/secret-lab/reflections")) {
            List<JsonObject> mine = new ArrayList<>();
            for (int i = notes.size() - 1; i >= 0; i--) if (num(notes.get(i), "user_id") == uid) mine.add(reflection(notes.get(i)));
            return o("result", page(mine, intq(r.q("page"), 1), intq(r.q("per_page"), 10)));
        }
        if (r.is("PUT", "v1/user/secret-lab/reflection/{}")) {
            myNote(uid, r.pl(0)).addProperty("note", r.b("note"));
            return msg("Reflection updated");
        }
        if (r.is("DELETE", "v1/user/secret-lab/reflection/{}")) {
            notes.remove(myNote(uid, r.pl(0)));
            return msg("Reflection deleted");
        }
        if (r.is("GET", "v1/user/secret-lab/resilience-score")) return o("message", "Resilience score", "result", resilience(uid));
        return challengeRoute(r, u, uid);
    }

    JsonObject scienceCard(long id) {
        for (JsonElement c : catalogue.getAsJsonArray("science_cards")) {
            if (num(c.getAsJsonObject(), "id") != id) continue;
            JsonObject d = c.getAsJsonObject().deepCopy();
            d.addProperty("created_at", str(challenges.get(1L), "created_at"));
            d.addProperty("updated_at", str(challenges.get(1L), "created_at"));
            return d;
        }
        return null;
    }

    JsonObject myNote(long uid, long id) {
        for (JsonObject n : notes) if (num(n, "id") == id && num(n, "user_id") == uid) return n;
        throw new ApiError(404, "Reflection not found");
    }

    JsonObject reflection(JsonObject n) {
        JsonObject a = activities.get(num(n, "activity_id"));
        JsonObject c = challenges.get(num(n, "challenge_id"));
        String strength = str(a, "strength_to_build") != null ? str(a, "strength_to_build") : str(c, "resilience");
        return o("id", num(n, "id"), "challenge_activity_id", num(n, "activity_id"), "note", str(n, "note"),
                "challenge_activity_title", str(a, "title"), "challenge_title", str(c, "title"),
                "challenge_activity_description", str(a, "description"),
                "challenge_activity_image", str(a, "activity_image") == null ? "" : str(a, "activity_image"),
                "created_at", str(n, "created_at"), "strength_tags", o("default", strength == null ? "" : strength, "tagged", ""));
    }

    /** Scores computed from what the user did: completed activities per strength of their challenges, and days won. */
    JsonObject resilience(long uid) {
        Map<String, Double> s = new LinkedHashMap<>();
        for (String k : new String[]{"emotional", "mental", "physical", "social"}) s.put(k, 0.0);
        double streak = 0;
        for (JsonObject m : memberships) {
            if (num(m, "user_id") != uid || !m.has("days")) continue;
            String kind = String.valueOf(str(challenges.get(num(m, "challenge_id")), "resilience")).toLowerCase();
            for (Map.Entry<String, JsonElement> d : m.getAsJsonObject("days").entrySet()) {
                JsonObject day = d.getValue().getAsJsonObject();
                int done = (bool(day, "is_quest_completed") ? 1 : 0) + (bool(day, "is_bad_guy_completed") ? 1 : 0)
                        + (bool(day, "is_ally_completed") ? 1 : 0) + (int) num(day, "power_ups");
                if (s.containsKey(kind)) s.put(kind, s.get(kind) + done);
                if (bool(day, "win_of_the_day_acquired")) streak++;
            }
        }
        double total = streak;
        for (double v : s.values()) total += v;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, Double> e : s.entrySet()) o.addProperty(e.getKey(), e.getValue());
        o.addProperty("win_streak", streak);
        o.addProperty("total_resilience_score", total);
        return o;
    }

    // ================================================================== challenges and activities

    static final int DAYS = 7;

    JsonObject membership(long uid, long challengeId, String status) {
        JsonObject m = o("id", id(), "user_id", uid, "challenge_id", challengeId, "status", status, "is_archive", false,
                "is_completed", false, "started_at", today(), "ended_at", LocalDate.now().plusDays(DAYS - 1).toString(),
                "created_at", now());
        m.add("days", new JsonObject());
        m.add("badges", new JsonObject());
        memberships.add(m);
        return m;
    }

    JsonObject myMembership(long uid, long challengeId) {
        JsonObject found = null;
        for (JsonObject m : memberships)
            if (num(m, "user_id") == uid && num(m, "challenge_id") == challengeId && "active".equals(str(m, "status"))) found = m;
        if (found == null) throw new ApiError(404, "Challenge not found");
        return found;
    }

    JsonObject challengeOf(long id) {
        JsonObject c = challenges.get(id);
        if (c == null || bool(c, "is_deleted")) throw new ApiError(404, "Challenge not found");
        return c;
    }

    boolean solo(JsonObject c) { return !bool(c, "is_squad_challenge"); }

    /** Copies a challenge (and its activities' ids) as the user's own solo challenge and starts it. */
    JsonObject cloneForUser(JsonObject src, JsonObject u) {
        JsonObject c = src.deepCopy();
        long cid = id();
        c.addProperty("id", cid);
        c.addProperty("clone_from", num(src, "id"));
        c.addProperty("is_cloned", true);
        c.addProperty("is_sellelia_library", false);
        c.addProperty("user_id", num(u, "id"));
        c.addProperty("created_at", now());
        challenges.put(cid, c);
        membership(num(u, "id"), cid, "active");
        return c;
    }

    JsonObject challengeData(JsonObject c, JsonObject m) {
        JsonObject host = users.get(num(c, "user_id"));
        return o("id", num(c, "id"), "title", str(c, "title"), "epic_win", str(c, "epic_win"),
                "description", str(c, "description") == null ? "" : str(c, "description"), "file", str(c, "file"),
                "skill_badge", str(c, "skill_badge"), "user_id", String.valueOf(num(m, "user_id")), "host_id", String.valueOf(num(c, "user_id")),
                "is_deleted", "false", "is_active", String.valueOf(!bool(m, "is_completed")), "is_completed", String.valueOf(bool(m, "is_completed")),
                "started_at", stamp(str(m, "started_at")), "ended_at", stamp(str(m, "ended_at")), "created_at", str(c, "created_at"),
                "updated_at", str(c, "created_at"), "created_by", str(c, "created_by"),
                "host_name", host == null ? "" : String.valueOf(str(host, "first_name")), "squad_name", squadName(c),
                "is_archive", bool(m, "is_archive"));
    }

    String squadName(JsonObject c) { return str(c, "squad_name") == null ? "" : str(c, "squad_name"); }

    JsonObject activityData(JsonObject a, JsonObject c, JsonObject day) {
        JsonObject d = pick(a, "id", "title", "type", "description", "activity_image", "battle_strategy", "strength_to_build",
                "question", "created_by", "clone_from", "is_deleted", "created_at", "updated_at", "repeat");
        d.addProperty("challenge_id", num(c, "id"));
        if (a.has("user_id")) d.addProperty("user_id", String.valueOf(num(a, "user_id")));
        String flag = "quests".equals(str(a, "type")) ? "is_quest_completed" : "bad_guy".equals(str(a, "type")) ? "is_bad_guy_completed"
                : "ally_check_in".equals(str(a, "type")) ? "is_ally_completed" : null;
        boolean done = day != null && (flag == null ? day.has("power_up_" + num(a, "id")) : bool(day, flag));
        d.addProperty("is_completed", done);
        d.addProperty("is_attempted_today", done || (day != null && "bad_guy".equals(str(a, "type")) && bool(day, "is_bad_guy_attempted")));
        if (done && day != null) d.addProperty("completed_at", stamp(str(day, "date")));
        return d;
    }

    JsonObject detail(JsonObject c, JsonObject m, String date, long uid) {
        JsonObject day = m == null ? null : dayOf(m, date == null ? today() : date, false);
        JsonObject acts = new JsonObject();
        for (String t : TYPES) acts.add(t, new JsonArray());
        for (JsonElement e : c.getAsJsonArray("activities")) {
            JsonObject a = activities.get(e.getAsLong());
            if (a == null || bool(a, "is_deleted")) continue;
            acts.getAsJsonArray(str(a, "type")).add(activityData(a, c, day));
        }
        boolean otherActive = false;
        for (JsonObject x : memberships)
            if (num(x, "user_id") == uid && "active".equals(str(x, "status")) && !bool(x, "is_completed") && !bool(x, "is_archive")
                    && num(x, "challenge_id") != num(c, "id") && solo(challenges.get(num(x, "challenge_id"))) == solo(c)) otherActive = true;
        JsonObject host = users.get(num(c, "user_id"));
        JsonObject d = o("id", num(c, "id"), "user_id", m == null ? null : num(m, "user_id"), "is_deleted", false,
                "isChallengeEnded", m != null && today().compareTo(str(m, "ended_at")) > 0, "hasActiveChallenge", otherActive,
                "is_active", m != null && !bool(m, "is_completed"), "is_completed", m != null && bool(m, "is_completed"),
                "is_archive", m != null && bool(m, "is_archive"), "is_invitation_set", bool(c, "is_squad_challenge"),
                "is_cloned", bool(c, "is_cloned"), "host_id", c.has("user_id") ? num(c, "user_id") : null,
                "title", str(c, "title"), "epic_win", str(c, "epic_win"), "resilience", str(c, "resilience"),
                "description", str(c, "description"), "invitee", host == null ? null : str(host, "first_name"),
                "file", str(c, "file"), "skill_badge", str(c, "skill_badge"), "skill_badge_icon", str(c, "skill_badge_icon"),
                "started_at", m == null ? null : stamp(str(m, "started_at")), "ended_at", m == null ? null : stamp(str(m, "ended_at")),
                "created_at", str(c, "created_at"), "created_by", str(c, "created_by"), "updated_at", str(c, "created_at"),
                "clone_from", c.has("clone_from") ? num(c, "clone_from") : null, "activities", acts);
        if (bool(c, "is_squad_challenge")) d.add("squad", o("id", num(c, "id"), "name", squadName(c)));
        return d;
    }

    JsonObject dayOf(JsonObject m, String date, boolean create) {
        JsonObject days = m.getAsJsonObject("days");
        if (!days.has(date)) {
            JsonObject d = o("id", id(), "player_id", num(m, "user_id"), "challenge_id", num(m, "challenge_id"), "power_ups", 0,
                    "date", date, "rate_bad_guy", "", "is_bad_guy_attempted", false, "is_quest_completed", false,
                    "is_bad_guy_completed", false, "win_of_the_day_acquired", false, "is_ally_completed", false, "is_bad_guy_win", false);
            if (!create) return d;
            days.add(date, d);
        }
        return days.getAsJsonObject(date);
    }

    /** Records one finished activity for a day; a day is won when quest, bad guy, ally and a power-up are all done. */
    JsonElement complete(Req r, long uid, String type) {
        JsonObject m = myMembership(uid, r.pl(0));
        JsonObject a = activities.get(r.pl(1));
        if (a == null) throw new ApiError(404, "Activity not found");
        String date = r.b("date") == null ? today() : r.b("date");
        JsonObject day = dayOf(m, date, true);
        boolean wasWon = bool(day, "win_of_the_day_acquired");
        switch (type) {
            case "quests": day.addProperty("is_quest_completed", true); break;
            case "ally_check_in": day.addProperty("is_ally_completed", true); break;
            case "power_ups":
                if (!day.has("power_up_" + num(a, "id"))) day.addProperty("power_ups", num(day, "power_ups") + 1);
                day.addProperty("power_up_" + num(a, "id"), true);
                break;
            default:
                day.addProperty("is_bad_guy_attempted", true);
                day.addProperty("is_bad_guy_completed", true);
                day.addProperty("is_bad_guy_win", Boolean.TRUE.equals(r.body.has("is_bad_guy_win") && !r.body.get("is_bad_guy_win").isJsonNull()
                        && r.body.get("is_bad_guy_win").getAsBoolean()));
                if (r.b("rate_bad_guy") != null) day.addProperty("rate_bad_guy", r.b("rate_bad_guy"));
        }
        if (!m.getAsJsonObject("badges").has(type)) m.getAsJsonObject("badges").addProperty(type, now());
        boolean won = bool(day, "is_quest_completed") && bool(day, "is_bad_guy_completed") && bool(day, "is_ally_completed") && num(day, "power_ups") > 0;
        day.addProperty("win_of_the_day_acquired", won);
        int daysWon = 0;
        for (Map.Entry<String, JsonElement> d : m.getAsJsonObject("days").entrySet())
            if (bool(d.getValue().getAsJsonObject(), "win_of_the_day_acquired")) daysWon++;
        boolean challengeWon = won && !wasWon && daysWon >= DAYS;
        if (won && !wasWon) notify(r.user, "Day won", "You won the day in " + str(challenges.get(num(m, "challenge_id")), "title") + "!");
        return o("message", "Saved", "result", o("win_of_the_day_acquired", won && !wasWon, "challenge_completed", challengeWon,
                "is_to_show_review", challengeWon));
    }

    JsonElement challengeRoute(Req r, JsonObject u, long uid) {
        // ---- lists
        if (r.is("GET", "v1/user/challenge") && r.q("tab") != null) {
            JsonObject out = new JsonObject();
            for (String k : new String[]{"active", "completed", "archive"}) out.add(k, o("solo", new JsonArray(), "squad", new JsonArray()));
            for (JsonObject m : memberships) {
                if (num(m, "user_id") != uid || !"active".equals(str(m, "status"))) continue;
                JsonObject c = challenges.get(num(m, "challenge_id"));
                if (c == null || bool(c, "is_deleted")) continue;
                String k = bool(m, "is_archive") ? "archive" : bool(m, "is_completed") ? "completed" : "active";
                out.getAsJsonObject(k).getAsJsonArray(solo(c) ? "solo" : "squad").add(challengeData(c, m));
            }
            return out;
        }
        if (r.is("GET", "v1/user/challenge")) {
            JsonArray out = new JsonArray();
            for (JsonObject m : memberships) {
                if (num(m, "user_id") != uid || !"active".equals(str(m, "status"))) continue;
                JsonObject d = challengeData(challenges.get(num(m, "challenge_id")), m);
                boolean active = !bool(m, "is_completed");
                if (r.q("is_active") != null && !String.valueOf(active).equals(r.q("is_active"))) continue;
                if (r.q("is_completed") != null && !String.valueOf(!active).equals(r.q("is_completed"))) continue;
                JsonObject l = pick(d, "id", "title", "started_at", "epic_win", "ended_at", "host_name", "file", "skill_badge", "squad_name");
                l.addProperty("is_active", active);
                l.addProperty("is_completed", !active);
                out.add(l);
            }
            return out;
        }
        if (r.is("GET", "v1/user/library/challenge")) {
            JsonObject out = o("mental", new JsonArray(), "emotional", new JsonArray(), "physical", new JsonArray(), "social", new JsonArray());
            String key = r.q("search") == null ? "" : r.q("search").toLowerCase();
            for (JsonObject c : challenges.values()) {
                if (!bool(c, "is_sellelia_library") || !String.valueOf(str(c, "title")).toLowerCase().contains(key)) continue;
                JsonArray list = out.getAsJsonArray(String.valueOf(str(c, "resilience")).toLowerCase());
                if (list != null) list.add(pick(c, "id", "title", "epic_win", "resilience", "file"));
            }
            return out;
        }
        if (r.is("GET", "v1/user/challenge/suggestion")) {
            JsonArray out = new JsonArray();
            for (JsonObject c : challenges.values()) {
                if (!bool(c, "is_sellelia_library")) continue;
                boolean taken = false;
                for (JsonObject m : memberships)
                    if (num(m, "user_id") == uid && num(challenges.get(num(m, "challenge_id")), "clone_from") == num(c, "id")
                            && !bool(m, "is_completed")) taken = true;
                if (!taken) out.add(pick(c, "id", "title", "epic_win", "file"));
            }
            return out;
        }
        if (r.is("GET", "v1/user/challenge/last-selected")) {
            boolean isSolo = !"false".equals(r.q("isSolo"));
            JsonObject pickM = null;
            for (JsonObject m : memberships)
                if (num(m, "user_id") == uid && "active".equals(str(m, "status")) && !bool(m, "is_archive")
                        && solo(challenges.get(num(m, "challenge_id"))) == isSolo) {
                    if (pickM == null || num(m, "challenge_id") == num(u, "last_selected_challenge")) pickM = m;
                    else if (num(pickM, "challenge_id") != num(u, "last_selected_challenge")) pickM = m;
                }
            if (pickM == null) throw new ApiError(404, "No challenge selected");
            return detail(challenges.get(num(pickM, "challenge_id")), pickM, null, uid);
        }
        // ---- invitations
        if (r.is("GET", "v1/user/challenge/invitations")) {
            String want = "true".equals(r.q("decline_invitation")) ? "declined" : "invited";
            JsonArray out = new JsonArray();
            for (JsonObject m : memberships) {
                if (num(m, "user_id") != uid || !want.equals(str(m, "status"))) continue;
                JsonObject c = challenges.get(num(m, "challenge_id"));
                out.add(o("id", num(m, "id"), "challenge_id", num(c, "id"), "started_at", stamp(str(m, "started_at")), "squad_id", num(c, "id"),
                        "challenge_title", str(c, "title"), "squad_name", squadName(c)));
            }
            return out;
        }
        if (r.is("GET", "v1/user/challenge/invitations/new-counts")) {
            int n = 0;
            for (JsonObject m : memberships)
                if (num(m, "user_id") == uid && "invited".equals(str(m, "status")) && !bool(m, "seen")) {
                    n++;
                    if ("true".equals(r.q("is_on_tab"))) m.addProperty("seen", true);
                }
            return o("new_invitations", n);
        }
        if (r.is("PATCH", "v1/user/challenge/invitation/{}")) {
            JsonObject m = null;
            for (JsonObject x : memberships) if (num(x, "id") == r.pl(0) && num(x, "user_id") == uid) m = x;
            if (m == null) throw new ApiError(404, "Invitation not found");
            boolean yes = bool(r.body, "is_invitation_accepted");
            m.addProperty("status", yes ? "active" : "declined");
            if (yes) {
                m.addProperty("started_at", today());
                m.addProperty("ended_at", LocalDate.now().plusDays(DAYS - 1).toString());
            }
            return o("message", yes ? "Invitation accepted" : "Invitation declined", "result",
                    o("id", num(m, "challenge_id"), "is_invitation_accepted", yes));
        }
        // ---- create / take up
        if (r.is("POST", "v1/user/challenge")) {
            if (r.b("title") == null && r.body.has("id")) {
                JsonObject c = cloneForUser(challengeOf(r.body.get("id").getAsLong()), u);
                u.addProperty("last_selected_challenge", String.valueOf(num(c, "id")));
                return o("message", "Challenge started", "result", o("id", num(c, "id")));
            }
            if (r.b("title") == null || r.b("epic_win") == null) throw new ApiError(400, "Title and epic win are required");
            long cid = id();
            String ts = now();
            JsonObject c = o("id", cid, "user_id", uid, "title", r.b("title"), "epic_win", r.b("epic_win"), "resilience", r.b("resilience"),
                    "file", r.b("file") == null ? "" : r.b("file"), "skill_badge", r.b("title"), "created_by", "user",
                    "created_at", ts, "is_squad_challenge", false, "is_cloned", false, "activities", new JsonArray());
            challenges.put(cid, c);
            JsonObject m = membership(uid, cid, "active");
            u.addProperty("last_selected_challenge", String.valueOf(cid));
            JsonObject res = pick(c, "id", "user_id", "file", "skill_badge", "title", "epic_win", "resilience", "created_by", "created_at");
            res.addProperty("resilience", str(c, "resilience") == null ? "" : str(c, "resilience"));
            res.addProperty("started_at", stamp(str(m, "started_at")));
            res.addProperty("updated_at", ts);
            for (String k : new String[]{"is_cloned", "is_invitation_set", "is_completed", "is_host_library", "is_squad_challenge",
                    "is_sellelia_library", "is_deleted"}) res.addProperty(k, false);
            res.addProperty("is_active", true);
            return o("message", "Challenge created", "result", res);
        }
        if (r.is("PUT", "v1/user/challenge/{}/archive-or-restore")) {
            JsonObject m = myMembership(uid, r.pl(0));
            boolean archive = bool(r.body, "is_archive"), reset = bool(r.body, "is_reset");
            m.addProperty("is_archive", archive);
            if (reset) {
                m.add("days", new JsonObject());
                m.addProperty("is_completed", false);
                m.addProperty("started_at", today());
                m.addProperty("ended_at", LocalDate.now().plusDays(DAYS - 1).toString());
            }
            return o("message", archive ? "Challenge archived" : "Challenge restored", "result", o("is_archive", archive, "is_reset", reset));
        }
        if (r.is("PUT", "v1/user/challenge/{}/claim-epic-win")) {
            JsonObject m = myMembership(uid, r.pl(0));
            m.addProperty("is_completed", true);
            m.addProperty("epic_win_claimed", now());
            notify(u, "Epic win", "You claimed your epic win: " + str(challenges.get(r.pl(0)), "epic_win"));
            return msg("Epic win claimed");
        }
        if (r.is("GET", "v1/user/challenge/{}")) {
            JsonObject c = challengeOf(r.pl(0));
            JsonObject m = null;
            for (JsonObject x : memberships) if (num(x, "user_id") == uid && num(x, "challenge_id") == num(c, "id")) m = x;
            if (m != null && "active".equals(str(m, "status"))) u.addProperty("last_selected_challenge", String.valueOf(num(c, "id")));
            return detail(c, m, r.q("date"), uid);
        }
        // ---- a challenge's day
        if (r.is("POST", "v1/user/challenge/{}/badge-counts")) {
            JsonObject m = myMembership(uid, r.pl(0));
            String date = r.b("date", "selected_date");
            JsonObject day = m.getAsJsonObject("days").has(date == null ? today() : date) ? dayOf(m, date == null ? today() : date, false) : null;
            JsonObject res = day == null ? null : pick(day, "id", "player_id", "challenge_id", "power_ups", "date", "rate_bad_guy",
                    "is_bad_guy_attempted", "is_quest_completed", "is_bad_guy_completed", "win_of_the_day_acquired", "is_ally_completed", "is_bad_guy_win");
            return o("message", "Badge counts", "result", res);
        }
        if (r.is("GET", "v1/user/challenge/{}/activity-track")) {
            JsonObject m = myMembership(uid, r.pl(0));
            JsonArray out = new JsonArray();
            LocalDate start = LocalDate.parse(str(m, "started_at"));
            for (int i = 0; i < DAYS; i++) {
                String date = start.plusDays(i).toString();
                JsonObject day = m.getAsJsonObject("days").has(date) ? m.getAsJsonObject("days").getAsJsonObject(date) : null;
                out.add(o("date", date, "day", i + 1, "selected", date.equals(today()), "canJumpToThisDate", date.compareTo(today()) <= 0,
                        "win_of_the_day_acquired", day != null && bool(day, "win_of_the_day_acquired")));
            }
            return out;
        }
        if (r.is("PATCH", "v1/user/challenge/{}/quest/{}/completed")) return complete(r, uid, "quests");
        if (r.is("PATCH", "v1/user/challenge/{}/power-up/{}/activate")) return complete(r, uid, "power_ups");
        if (r.is("PATCH", "v1/user/challenge/{}/ally/{}/checked-in")) return complete(r, uid, "ally_check_in");
        if (r.is("POST", "v1/user/challenge/{}/bad-guy/{}/add-report")) return complete(r, uid, "bad_guy");
        if (r.is("POST", "v1/user/challenge/{}/activity/{}/add-note")) {
            myMembership(uid, r.pl(0));
            notes.add(o("id", id(), "user_id", uid, "challenge_id", r.pl(0), "activity_id", r.pl(1), "note", r.b("note"), "created_at", now()));
            return msg("Note added");
        }
        if (r.is("GET", "v1/user/challenge/{}/activity/{}")) {
            JsonObject c = challengeOf(r.pl(0));
            JsonObject a = activities.get(r.pl(1));
            if (a == null) throw new ApiError(404, "Activity not found");
            JsonObject d = pick(a, "id", "type", "title", "description", "battle_strategy", "strength_to_build", "created_by",
                    "created_at", "updated_at", "question");
            d.addProperty("challenge_id", num(c, "id"));
            if (str(a, "description") == null) d.addProperty("description", "");
            d.addProperty("user_id", uid);
            d.addProperty("host_id", num(c, "user_id"));
            d.add("challenge_activity_image", a.get("activity_image"));
            d.addProperty("is_deleted", String.valueOf(bool(a, "is_deleted")));
            d.addProperty("is_rated", a.has("rating_" + uid));
            JsonObject card = scienceCard(num(a, "science_card_id") == 0 ? 1 : num(a, "science_card_id"));
            if (card != null) { card.remove("description"); d.add("science_card", card); }
            return d;
        }
        if (r.is("POST", "v1/user/challenge/{}/{}/rate-activity")) {
            JsonObject a = activities.get(r.pl(1));
            if (a == null) throw new ApiError(404, "Activity not found");
            a.addProperty("rating_" + uid, bool(r.body, "like"));
            return msg(bool(r.body, "like") ? "Liked" : "Disliked");
        }
        if (r.is("POST", "v1/user/challenge/{}/activity")) {
            JsonObject c = challengeOf(r.pl(0));
            JsonObject a;
            if (r.body.has("clone_from") && !r.body.get("clone_from").isJsonNull()) {
                JsonObject src = activities.get(r.body.get("clone_from").getAsLong());
                if (src == null) throw new ApiError(404, "Activity not found");
                a = src.deepCopy();
                a.addProperty("clone_from", num(src, "id"));
                a.remove("custom");   // the copy belongs to the challenge, not to the user's library
                if (r.body.has("repeat")) a.add("repeat", r.body.get("repeat"));
            } else {
                if (r.b("type") == null || r.b("title") == null) throw new ApiError(400, "Type and title are required");
                a = pick(r.body, "type", "title", "description", "activity_image", "battle_strategy", "strength_to_build", "question", "repeat");
                a.addProperty("custom", true);
            }
            long aid = id();
            a.addProperty("id", aid);
            a.addProperty("user_id", uid);
            a.addProperty("created_by", "user");
            a.addProperty("is_deleted", false);
            a.addProperty("created_at", now());
            a.addProperty("updated_at", now());
            activities.put(aid, a);
            JsonArray list = c.getAsJsonArray("activities");
            if (r.body.has("oldAlly") && !r.body.get("oldAlly").isJsonNull()) list.remove(new JsonPrimitive(r.body.get("oldAlly").getAsLong()));
            list.add(aid);
            return o("message", "Activity added", "result", o("id", aid));
        }
        if (r.is("PATCH", "v1/user/library/custom-activity/{}") || r.is("DELETE", "v1/user/library/custom-activity/{}")) {
            JsonObject a = activities.get(r.pl(0));
            if (a == null || num(a, "user_id") != uid || bool(a, "is_deleted")) throw new ApiError(404, "Activity not found");
            if (r.method.equals("DELETE")) {
                a.addProperty("is_deleted", true);
                return msg("Activity deleted");
            }
            for (String k : new String[]{"type", "title", "description", "activity_image", "battle_strategy", "strength_to_build", "question", "repeat"})
                if (r.body.has(k) && !r.body.get(k).isJsonNull()) a.add(k, r.body.get(k));
            a.addProperty("updated_at", now());
            return o("message", "Activity updated", "result", o("id", num(a, "id")));
        }
        // ---- activity libraries
        if (r.is("GET", "v1/user/library/custom-activity")) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : activities.values())
                if (num(a, "user_id") == uid && bool(a, "custom") && !bool(a, "is_deleted") && (r.q("type") == null || r.q("type").equals(str(a, "type")))) {
                    JsonObject d = activityData(a, new JsonObject(), null);
                    d.remove("challenge_id");
                    mine.add(d);
                }
            return o("result", page(mine, intq(r.q("page"), 1), intq(r.q("per_page"), 10)));
        }
        if (r.is("GET", "v1/user/library/activity/ally-check-in")) {
            List<JsonObject> allies = new ArrayList<>();
            for (JsonObject a : activities.values()) if ("ally_check_in".equals(str(a, "type")) && "admin".equals(str(a, "created_by"))) allies.add(a);
            if (allies.isEmpty()) throw new ApiError(404, "No suggestion");
            return pick(allies.get(random.nextInt(allies.size())), "id", "question", "type");
        }
        if (r.is("GET", "v1/user/library/activity")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : activities.values()) {
                if (!"admin".equals(str(a, "created_by")) || (r.q("type") != null && !r.q("type").equals(str(a, "type")))) continue;
                if (r.q("strength_to_build") != null && !r.q("strength_to_build").isEmpty()
                        && !r.q("strength_to_build").equalsIgnoreCase(str(a, "strength_to_build"))) continue;
                JsonObject d = pick(a, "id", "type", "title", "description", "activity_image", "battle_strategy", "strength_to_build", "question");
                d.add("challenge_activity_image", a.get("activity_image"));
                for (String k : new String[]{"battle_strategy", "strength_to_build", "question"}) if (d.get(k).isJsonNull()) d.addProperty(k, "");
                list.add(d);
            }
            if ("true".equals(r.q("is_random"))) java.util.Collections.shuffle(list, random);
            return o("result", page(list, intq(r.q("page"), 1), intq(r.q("per_page"), 10)));
        }
        return null;
    }
}
