// Stands in for program B's REST API server (HTTPS, form and multipart bodies): JDK HttpsServer + Gson, state in memory.
package standin.b;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in server. Users, tokens, heroes, quests, power-ups, bad guys, future boosts, activities, alliances,
 * invitations, suggestions and loaded power packs live in memory; the read-only catalogue (references, power packs,
 * science cards, pages, achievements) comes from catalogue.json. It serves HTTPS with localhost.p12 (password
 * "sellelia"). Entry: start(port), stop(), main.
 */
public class ApiServer {

    /** An answer with an HTTP status other than 200 and its own body. */
    static class ApiError extends RuntimeException {
        final int status;
        final JsonElement body;
        ApiError(int status, JsonElement body) { super(String.valueOf(body)); this.status = status; this.body = body; }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final String KEYSTORE_PASSWORD = "sellelia";
    static final int PAGE_SIZE = 20;

    final JsonObject catalogue;
    HttpsServer http;
    ExecutorService executor;

    // State, keyed by id. Heroes are keyed by their user's id and share it.
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<Long, JsonObject> heroes = new LinkedHashMap<>();
    final Map<Long, JsonObject> epicWins = new LinkedHashMap<>();
    final Map<Long, JsonObject> quests = new LinkedHashMap<>();
    final Map<Long, JsonObject> powerUps = new LinkedHashMap<>();
    final Map<Long, JsonObject> badGuys = new LinkedHashMap<>();
    final Map<Long, JsonObject> futureBoosts = new LinkedHashMap<>();
    final Map<Long, JsonObject> activities = new LinkedHashMap<>();
    final Map<Long, JsonObject> alliances = new LinkedHashMap<>();    // one per direction: hero_id -> ally_id
    final Map<Long, JsonObject> invitations = new LinkedHashMap<>();
    final Map<Long, JsonObject> suggestions = new LinkedHashMap<>();
    final List<JsonObject> loadedPacks = new ArrayList<>();           // {hero_id, pack_id, load_date}
    final List<JsonObject> achievements = new ArrayList<>();          // {id, hero_id, key, awarded_on}
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, JsonObject> facebookIdentities = new HashMap<>(); // access token -> {id, email, name}
    long nextId = 1000;

    public ApiServer() {
        catalogue = loadCatalogue();
    }

    static JsonObject loadCatalogue() {
        try (InputStream in = ApiServer.class.getResourceAsStream("/standin/b/catalogue.json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server-b/resources/standin/b/catalogue.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("catalogue.json not found", e);
        }
    }

    static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = keystore()) { ks.load(in, KEYSTORE_PASSWORD.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
        SSLContext sc = SSLContext.getInstance("TLS");
        sc.init(kmf.getKeyManagers(), null, null);
        return sc;
    }

    /** The keystore: from the class path (test resources) or, run from the repository root, from stubs/server-b. */
    public static InputStream keystore() throws java.io.IOException {
        InputStream in = ApiServer.class.getResourceAsStream("/localhost.p12");
        return in != null ? in : Files.newInputStream(Paths.get("stubs/server-b/localhost.p12"));
    }

    // ------------------------------------------------------------------ entry

    /** Starts HTTPS on 127.0.0.1 (port 0 picks a free one) and returns the base URL, ending with a slash. */
    public String start(int port) throws Exception {
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        return baseUrl();
    }

    public String baseUrl() { return "https://localhost:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer();
        String url = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("Stand-in API server at " + url);
    }

    // ------------------------------------------------------------------ test hooks (plain Java, for tests only)

    /** Registers an access token that the Facebook sign-in would vouch for. */
    public synchronized void addFacebookIdentity(String token, String email, String fullName) {
        facebookIdentities.put(token, o("id", "fb" + Math.abs(token.hashCode()), "email", email, "name", fullName));
    }

    /** The token of the reset-password link last "mailed" to the user. */
    public synchronized String resetToken(String email) { return str(userByEmail(email), "reset_token"); }

    /** An ally suggests something to a hero (the ally's own client does this; B has no call for it). */
    public synchronized long suggest(String fromEmail, String toEmail, String name, String text) {
        long id = id();
        suggestions.put(id, o("id", id, "hero_id", num(userByEmail(toEmail), "id"), "ally_user_id", num(userByEmail(fromEmail), "id"),
                "suggested_name", name, "text", text, "accepted_at", null));
        return id;
    }

    /** The user's record as the server holds it (a copy), or null. */
    public synchronized JsonObject user(String email) {
        JsonObject u = findUser("email", email);
        return u == null ? null : u.deepCopy();
    }

    /** The user's hero as B reads it (a copy). */
    public synchronized JsonObject hero(String email) { return heroJson(heroes.get(num(userByEmail(email), "id"))); }

    // ------------------------------------------------------------------ HTTP

    /** One request: method, path segments (".json" dropped), query, form fields, uploaded files, the signed-in user. */
    static class Req {
        String method; String[] seg; Map<String, String> query = new HashMap<>(); Map<String, String> form = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>(); Map<String, String> fileNames = new HashMap<>();
        JsonObject user; List<String> p = new ArrayList<>();

        /** Matches e.g. ("GET", "heroes/my/quests/{}"), capturing {} segments into p. */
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
        String f(String k) { return form.get(k); }
        boolean fb(String k) { return "true".equals(form.get(k)) || "1".equals(form.get(k)); }
        long fl(String k, long def) { try { return form.get(k) == null ? def : Long.parseLong(form.get(k)); } catch (NumberFormatException e) { return def; } }
        long pl(int i) {
            try { return Long.parseLong(p.get(i)); } catch (NumberFormatException e) { throw new ApiError(404, error("Not found")); }
        }
    }

    void handle(HttpExchange ex) throws java.io.IOException {
        int status = 200;
        JsonElement out;
        byte[] bytes = null;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("\\.json$", "");
            String[] raw = path.split("/");
            r.seg = new String[raw.length];
            for (int i = 0; i < raw.length; i++) r.seg[i] = URLDecoder.decode(raw[i], "UTF-8");
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            byte[] in = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("application/x-www-form-urlencoded")) parseForm(new String(in, StandardCharsets.UTF_8), r.form);
            else if (ct.startsWith("multipart/")) parseMultipart(in, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r);
            if (r.is("GET", "uploads/{}") && uploads.containsKey(r.p.get(0))) {
                bytes = uploads.get(r.p.get(0));
                type = "application/octet-stream";
                out = null;
            } else synchronized (this) {
                out = route(r);
            }
        } catch (ApiError e) {
            status = e.status;
            out = e.body;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = error("Something went wrong");
        }
        if (bytes == null) bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    static void parseForm(String s, Map<String, String> into) throws java.io.UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq < 0) into.put(URLDecoder.decode(kv, "UTF-8"), "");
            else into.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    /** Multipart bodies: text parts come JSON-encoded (Retrofit converts @Part values), file parts carry a filename. */
    static void parseMultipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                r.files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                r.fileNames.put(name.group(1), file.group(1));
                continue;
            }
            String text = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            if (headers.toLowerCase().contains("application/json")) {
                JsonElement j = JsonParser.parseString(text);
                text = j.isJsonNull() ? null : j.isJsonPrimitive() ? j.getAsString() : j.toString();
            }
            if (text != null) r.form.put(name.group(1), text);
        }
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    static JsonObject error(String message) { return o("error", message); }

    /** The validation envelope B reads as RegistrationErrors: {"errors": {field: [messages]}}. */
    static ApiError invalid(String field, String message) {
        JsonArray a = new JsonArray();
        a.add(message);
        JsonObject errors = new JsonObject();
        errors.add(field, a);
        return new ApiError(422, o("errors", errors));
    }

    JsonElement route(Req r) {
        JsonElement open = openRoute(r);
        if (open != null) return open;
        r.user = users.get(tokens.get(r.query.get("auth_token")));
        if (r.user == null) throw new ApiError(401, error("You need to sign in or sign up before continuing."));
        JsonElement data = userRoute(r, heroes.get(num(r.user, "id")));
        if (data == null) throw new ApiError(404, error("Not found"));
        return data;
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
    static JsonArray arr(List<JsonObject> items) { JsonArray a = new JsonArray(); for (JsonObject x : items) a.add(x); return a; }

    /** B parses dates as "yyyy/MM/dd HH:mm:ss z" and days as "yyyy/MM/dd". */
    static String format(String pattern, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, java.util.Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(millis));
    }
    static String now() { return format("yyyy/MM/dd HH:mm:ss z", System.currentTimeMillis()); }
    static String today() { return format("yyyy/MM/dd", System.currentTimeMillis()); }
    /** Passwords are kept as SHA-256 hex only. */
    static String hash(String password) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(String.valueOf(password).getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }
    long id() { return ++nextId; }

    JsonObject findUser(String key, String value) {
        if (value == null) return null;
        for (JsonObject u : users.values()) if (value.equalsIgnoreCase(String.valueOf(str(u, key)))) return u;
        return null;
    }

    JsonObject userByEmail(String email) {
        JsonObject u = findUser("email", email);
        if (u == null) throw new IllegalArgumentException("no user " + email);
        return u;
    }

    // ================================================================== accounts and catalogue (no token needed)

    JsonElement openRoute(Req r) {
        if (r.is("POST", "users/sign_in")) {
            JsonObject u = findUser("email", r.f("user[login]"));
            if (u == null) u = findUser("username", r.f("user[login]"));
            if (u == null || !hash(r.f("user[password]")).equals(str(u, "password")))
                throw new ApiError(401, error("Invalid login or password."));
            return o("user", userJson(u, issueToken(u)));
        }
        if (r.is("POST", "users")) {
            if (!String.valueOf(r.f("user[password]")).equals(r.f("user[password_confirmation]")))
                throw invalid("password", "doesn't match confirmation");
            if (r.f("user[password]") == null || r.f("user[password]").length() < 6) throw invalid("password", "is too short (minimum is 6 characters)");
            JsonObject u = register(r.f("user[email]"), r.f("user[username]"), r.f("user[password]"), r);
            return o("user", userJson(u, issueToken(u)));
        }
        if (r.is("POST", "users/auth/mobile")) {
            JsonObject id = facebookIdentities.get(r.f("fb_access_token"));
            if (id == null) throw new ApiError(401, error("Invalid Facebook access token"));
            JsonObject u = findUser("facebook_id", str(id, "id"));
            if (u == null) u = findUser("email", str(id, "email"));
            if (u == null) {
                if (r.f("user[username]") == null) throw invalid("username", "can't be blank");
                u = register(str(id, "email"), r.f("user[username]"), UUID.randomUUID().toString(), r);
                u.addProperty("full_name", str(id, "name"));
            }
            u.addProperty("facebook_id", str(id, "id"));
            return o("user", userJson(u, issueToken(u)));
        }
        if (r.is("POST", "users/password")) {
            JsonObject u = findUser("email", r.f("user[email]"));
            if (u == null) throw invalid("email", "not found");
            u.addProperty("reset_token", UUID.randomUUID().toString());
            return new JsonObject();
        }
        if (r.is("GET", "reference")) return o("references", references());
        if (r.is("GET", "science_cards")) return o("pages", catalogue.getAsJsonArray("science_cards"));
        if (r.is("GET", "science_cards/{}")) return o("page", page("science_cards", r.p.get(0)));
        // Static pages (GET /{section}.json); the login screen reads the terms before anyone signs in.
        if (r.is("GET", "{}") && !r.p.get(0).equals("mobile") && !r.p.get(0).equals("power_packs")) return o("page", page("pages", r.p.get(0)));
        return null;
    }

    JsonObject page(String list, String slug) {
        for (JsonElement p : catalogue.getAsJsonArray(list)) if (slug.equals(str(p.getAsJsonObject(), "slug"))) return p.getAsJsonObject();
        throw new ApiError(404, error("Page not found"));
    }

    JsonObject references() { return catalogue.getAsJsonObject("references"); }

    JsonObject category(long id) {
        for (JsonElement c : references().getAsJsonArray("resilience_categories"))
            if (num(c.getAsJsonObject(), "id") == id) return c.getAsJsonObject();
        throw invalid("resilience_category", "is not included in the list");
    }

    JsonObject enemy(long id) {
        for (JsonElement e : references().getAsJsonArray("enemies")) if (num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    JsonObject register(String email, String username, String password, Req r) {
        if (username == null || username.trim().isEmpty()) throw invalid("username", "can't be blank");
        if (findUser("username", username) != null) throw invalid("username", "has already been taken");
        if (email == null || !email.contains("@")) throw invalid("email", "is invalid");
        if (findUser("email", email) != null) throw invalid("email", "has already been taken");
        long id = id();
        JsonObject u = o("id", id, "username", username, "email", email, "full_name", null, "birth_date", null,
                "receive_email", true, "receive_notifications", true, "group_code", r.f("user[group_code]"),
                "time_zone", r.f("user[time_zone]") != null ? r.f("user[time_zone]") : "UTC",
                "accepted_terms", r.fb("user[accept_terms_and_conditions]"), "password", hash(password),
                "invite_code", Long.toHexString(Double.doubleToLongBits(Math.random())).substring(0, 8), "created_at", now());
        users.put(id, u);
        JsonObject h = o("id", id, "secret_identity", null, "enemy_id", 0, "avatar_thumb", null, "epic_win_id", null, "levels", new JsonArray());
        for (int c = 1; c <= 4; c++) { h.addProperty("score_" + c, 0); h.addProperty("peak_" + c, 0); }
        heroes.put(id, h);
        return u;
    }

    String issueToken(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, num(u, "id"));
        return t;
    }

    JsonObject userJson(JsonObject u, String token) {
        long id = num(u, "id");
        boolean isAlly = false;
        for (JsonObject a : alliances.values()) if (num(a, "ally_id") == id) isAlly = true;
        JsonObject out = pick(u, "id", "username", "full_name", "email", "birth_date", "receive_email", "receive_notifications",
                "group_code", "time_zone", "invite_code");
        out.addProperty("is_hero", true);
        out.addProperty("is_ally", isAlly);
        out.addProperty("authentication_token", token);
        out.add("mixpanel_token", JsonNull.INSTANCE);
        out.add("ally", allyJson(id));
        out.add("hero", heroJson(heroes.get(id)));
        return out;
    }

    JsonObject allyJson(long userId) {
        JsonObject u = users.get(userId), h = heroes.get(userId);
        return o("id", userId, "display_name", displayName(u), "secret_identity", str(h, "secret_identity"), "user_id", userId,
                "avatar_thumb", str(h, "avatar_thumb"), "avatar_medium", str(h, "avatar_thumb"));
    }

    String displayName(JsonObject u) {
        JsonObject h = heroes.get(num(u, "id"));
        String s = str(h, "secret_identity");
        return s != null && !s.isEmpty() ? s : str(u, "full_name") != null ? str(u, "full_name") : str(u, "username");
    }

    // ================================================================== heroes

    long score(JsonObject h) { long s = 0; for (int c = 1; c <= 4; c++) s += num(h, "score_" + c); return s; }
    long peak(JsonObject h) { long s = 0; for (int c = 1; c <= 4; c++) s += num(h, "peak_" + c); return s; }
    static long level(long score) { return 1 + score / 100; }

    JsonObject scoreJson(JsonObject h, int c) {
        return o("id", c, "name", str(category(c), "name"), "current_score", num(h, "score_" + c), "peak_score", num(h, "peak_" + c));
    }

    JsonObject heroJson(JsonObject h) {
        long id = num(h, "id");
        JsonObject u = users.get(id);
        JsonObject out = pick(h, "id", "secret_identity", "enemy_id", "avatar_thumb");
        out.addProperty("full_name", str(u, "full_name"));
        out.addProperty("level_number", level(score(h)));
        out.add("mental_resilience", scoreJson(h, 1));
        out.add("emotional_resilience", scoreJson(h, 2));
        out.add("social_resilience", scoreJson(h, 3));
        out.add("physical_resilience", scoreJson(h, 4));
        out.addProperty("resilience_score", score(h));
        out.addProperty("peak_resilience_score", peak(h));
        out.add("todos", todos(id));
        out.add("levels", o("levels", h.getAsJsonArray("levels").deepCopy()));
        out.add("enemy", enemy(num(h, "enemy_id")));
        JsonObject win = epicWins.get(num(h, "epic_win_id"));
        out.add("current_epic_win", win == null ? null : epicWinJson(win));
        return out;
    }

    JsonObject todos(long heroId) {
        int q = 0, pu = 0, bg = 0, s = 0, received = 0, sent = 0;
        for (JsonObject x : quests.values()) if (num(x, "hero_id") == heroId && questTodo(x)) q++;
        for (JsonObject x : powerUps.values()) if (num(x, "hero_id") == heroId && !today().equals(str(x, "last_day"))) pu++;
        for (JsonObject x : badGuys.values()) if (num(x, "hero_id") == heroId && !today().equals(str(x, "last_day"))) bg++;
        for (JsonObject x : suggestions.values()) if (num(x, "hero_id") == heroId && str(x, "accepted_at") == null) s++;
        for (JsonObject x : invitations.values()) {
            if (!"pending".equals(str(x, "status"))) continue;
            if (num(x, "user_id") == heroId) sent++;
            else if (str(users.get(heroId), "email").equalsIgnoreCase(str(x, "invitee_email"))) received++;
        }
        return o("quests", q, "power_ups", pu, "bad_guys", bg, "suggestions", s, "invitations", o("received", received, "sent", sent));
    }

    JsonObject epicWinJson(JsonObject w) { return pick(w, "id", "name", "active", "accomplished", "accomplished_at"); }

    /**
     * Adds resilience points to one category of the hero and grants an achievement the first time its key comes up;
     * returns the awards B shows (scores gained, new achievements, levels).
     */
    JsonObject award(JsonObject h, int categoryId, long points, String achievementKey) {
        long before = level(score(h));
        long peakBefore = num(h, "peak_" + categoryId);
        long current = num(h, "score_" + categoryId) + points;
        h.addProperty("score_" + categoryId, current);
        h.addProperty("peak_" + categoryId, Math.max(peakBefore, current));
        for (long l = before + 1; l <= level(score(h)); l++) h.getAsJsonArray("levels").add(o("level_number", l, "leveled_up_at", now()));
        JsonArray granted = new JsonArray();
        boolean had = false;
        for (JsonObject a : achievements) if (num(a, "hero_id") == num(h, "id") && achievementKey.equals(str(a, "key"))) had = true;
        if (!had) for (JsonElement def : catalogue.getAsJsonArray("achievements")) {
            if (!achievementKey.equals(str(def.getAsJsonObject(), "key"))) continue;
            JsonObject a = o("id", id(), "hero_id", num(h, "id"), "key", achievementKey, "awarded_on", now());
            achievements.add(a);
            granted.add(achievementJson(a));
        }
        JsonObject gained = scoreJson(h, categoryId);
        gained.addProperty("current_score", points);
        gained.addProperty("peak_score", num(h, "peak_" + categoryId) - peakBefore);
        JsonArray scores = new JsonArray();
        scores.add(gained);
        JsonArray summary = new JsonArray();
        for (int c = 1; c <= 4; c++) summary.add(scoreJson(h, c));
        return o("resilience_score", score(h), "peak_resilience_score", peak(h), "resilience_summary", summary,
                "resilience_scores", scores, "achievements", granted, "levels", o("levels", h.getAsJsonArray("levels").deepCopy()));
    }

    JsonObject achievementJson(JsonObject a) {
        JsonObject out = pick(a, "id", "hero_id", "key", "awarded_on");
        for (JsonElement def : catalogue.getAsJsonArray("achievements"))
            if (str(a, "key").equals(str(def.getAsJsonObject(), "key"))) {
                JsonObject d = def.getAsJsonObject();
                out.add("award", d.get("award"));
                out.add("definition", d.get("definition"));
                out.add("medal_filename", d.get("medal_filename"));
            }
        out.addProperty("level", 1);
        out.add("medal_color_code", JsonNull.INSTANCE);
        out.add("ally", JsonNull.INSTANCE);
        return out;
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    String upload(Req r, String part, String kind, long id) {
        byte[] data = r.files.get(part);
        if (data == null) return null;
        String name = kind + "-" + id + "-" + id() + "-" + r.fileNames.get(part).replaceAll("[^A-Za-z0-9.]", "_");
        uploads.put(name, data);
        return baseUrl() + "uploads/" + name;
    }

    /** Records an entry in the activity feed, as the server does for shared events. */
    JsonObject activity(long userId, String verb, String title, String content) {
        long id = id();
        JsonObject a = o("id", id, "user_id", userId, "verb", verb, "title", title, "content", content, "published", now(),
                "like_ids", new JsonArray(), "comments", new JsonArray());
        activities.put(id, a);
        return a;
    }

    JsonObject actorJson(long userId) {
        JsonObject h = heroes.get(userId);
        return o("_id", "user-" + userId, "display_name", displayName(users.get(userId)), "image", str(h, "avatar_thumb"),
                "url", baseUrl() + "heroes/" + userId, "user_id", userId);
    }

    JsonObject activityJson(JsonObject a) {
        long id = num(a, "id");
        JsonArray comments = new JsonArray();
        for (JsonElement c : a.getAsJsonArray("comments")) {
            JsonObject cm = c.getAsJsonObject();
            comments.add(o("object", o("content", str(cm, "content"), "kind", "comment", "content_html", str(cm, "content")),
                    "published", str(cm, "published"), "verb", "post", "actor", actorJson(num(cm, "user_id")), "url", null,
                    "object_display_name", "comment"));
        }
        JsonObject likes = o("activities", o("_id", "likes-" + id, "self_link", baseUrl() + "activities/" + id + "/likes",
                "total_items", a.getAsJsonArray("like_ids").size(), "user_ids", a.getAsJsonArray("like_ids").deepCopy()));
        return o("id", String.valueOf(id), "published", str(a, "published"), "index", id, "title", str(a, "title"),
                "url", baseUrl() + "activities/" + id, "actor", actorJson(num(a, "user_id")), "verb", str(a, "verb"),
                "object", o("id", id, "_id", String.valueOf(id), "content", str(a, "content"), "kind", "note", "likes", likes,
                        "comments", comments, "content_html", str(a, "content")));
    }

    /** The user and the heroes allied with them. */
    List<Long> circle(long userId) {
        List<Long> ids = new ArrayList<>();
        ids.add(userId);
        for (JsonObject a : alliances.values()) if (num(a, "hero_id") == userId) ids.add(num(a, "ally_id"));
        return ids;
    }

    // ================================================================== signed-in routes

    JsonElement userRoute(Req r, JsonObject h) {
        long uid = num(r.user, "id");
        if (r.is("GET", "users/sign_out")) {
            tokens.remove(r.query.get("auth_token"));
            return new JsonObject();
        }
        if (r.is("GET", "mobile")) return o("user", userJson(r.user, r.query.get("auth_token")));
        if (r.is("PUT", "account")) {
            String email = r.f("user[email]"), username = r.f("user[username]");
            JsonObject other = findUser("email", email);
            if (other != null && other != r.user) throw invalid("email", "has already been taken");
            other = findUser("username", username);
            if (other != null && other != r.user) throw invalid("username", "has already been taken");
            for (String k : new String[]{"full_name", "email", "username", "time_zone", "group_code"})
                if (r.form.containsKey("user[" + k + "]")) r.user.addProperty(k, r.f("user[" + k + "]"));
            r.user.addProperty("receive_email", r.fb("user[profile_attributes][receive_email]"));
            r.user.addProperty("receive_notifications", r.fb("user[profile_attributes][receive_notifications]"));
            String y = r.f("user[profile_attributes][birth_date(1i)]"), m = r.f("user[profile_attributes][birth_date(2i)]"),
                    d = r.f("user[profile_attributes][birth_date(3i)]");
            if (y != null && m != null && d != null)
                r.user.addProperty("birth_date", String.format("%04d/%02d/%02d", Integer.parseInt(y), Integer.parseInt(m), Integer.parseInt(d)));
            return o("user", userJson(r.user, r.query.get("auth_token")));
        }

        // hero, epic wins, achievements
        if (r.is("PUT", "heroes/{}")) {
            if (r.pl(0) != uid) throw new ApiError(404, error("Not found"));
            if (r.form.containsKey("hero[secret_identity]")) h.addProperty("secret_identity", r.f("hero[secret_identity]"));
            if (r.form.containsKey("hero[enemy_id]")) {
                if (enemy(r.fl("hero[enemy_id]", 0)) == null) throw invalid("enemy_id", "is not included in the list");
                h.addProperty("enemy_id", r.fl("hero[enemy_id]", 0));
            }
            return o("hero", heroJson(h));
        }
        if (r.is("POST", "heroes/my/avatar")) {
            String url = upload(r, "file", "avatar", uid);
            if (url == null) throw invalid("file", "can't be blank");
            h.addProperty("avatar_thumb", url);
            return o("hero", heroJson(h));
        }
        if (r.is("POST", "heroes/my/epic_wins")) {
            if (r.f("epic_win[name]") == null || r.f("epic_win[name]").isEmpty()) throw invalid("name", "can't be blank");
            JsonObject old = epicWins.get(num(h, "epic_win_id"));
            if (old != null) old.addProperty("active", false);
            long id = id();
            JsonObject w = o("id", id, "hero_id", uid, "name", r.f("epic_win[name]"), "active", true, "accomplished", false, "accomplished_at", null);
            epicWins.put(id, w);
            h.addProperty("epic_win_id", id);
            return o("epic_win", epicWinJson(w));
        }
        if (r.is("PUT", "heroes/my/epic_wins/{}")) {
            JsonObject w = own(epicWins, r.pl(0), uid);
            if (r.query.containsKey("new_epic_win") || r.query.containsKey("sellelia")) {
                w.addProperty("accomplished", true);
                w.addProperty("accomplished_at", now());
                w.addProperty("success_response", r.f("epic_win[success_response]"));
                if (r.query.containsKey("new_epic_win")) { w.addProperty("active", false); h.add("epic_win_id", JsonNull.INSTANCE); }
                if (r.fb("epic_win[share_response]"))
                    activity(uid, "accomplish", "accomplished an epic win: " + str(w, "name"), r.f("epic_win[success_response]"));
                return o("awards", award(h, 2, 50, "epic_win"));
            }
            if (r.form.containsKey("epic_win[name]")) w.addProperty("name", r.f("epic_win[name]"));
            return o("epic_win", epicWinJson(w));
        }
        if (r.is("GET", "heroes/my/achievements")) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : achievements) if (num(a, "hero_id") == uid) mine.add(achievementJson(a));
            return o("achievements", arr(mine));
        }

        // activities
        if (r.is("GET", "heroes/my/activities")) {
            List<Long> circle = circle(uid);
            long before = r.query.containsKey("published") ? Long.parseLong(r.query.get("published")) : Long.MAX_VALUE;
            List<JsonObject> list = new ArrayList<>(activities.values());
            java.util.Collections.reverse(list);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : list)
                if (out.size() < PAGE_SIZE && circle.contains(num(a, "user_id")) && num(a, "id") < before) out.add(activityJson(a));
            return o("activities", arr(out));
        }
        if (r.is("POST", "heroes/my/activities")) {
            String content = r.f("activity[object][content]");
            if (content == null || content.trim().isEmpty()) throw invalid("content", "can't be blank");
            JsonObject a = activityJson(activity(uid, "post", "", content));  // B titles a post itself from its content
            a.add("target", actorJson(uid));
            a.addProperty("hidden", false);
            a.addProperty("_id", str(a, "id"));
            a.add("referenced_user_ids", new JsonArray());
            a.addProperty("updated", str(a, "published"));
            a.add("display_resilience_score", JsonNull.INSTANCE);
            a.addProperty("object_display_name", "note");
            return a;
        }
        if (r.is("POST", "activities/{}/likes")) {
            JsonObject a = visibleActivity(r.pl(0), uid);
            JsonArray ids = a.getAsJsonArray("like_ids");
            if (!ids.contains(new JsonPrimitive(uid))) ids.add(uid);
            return o("activity", activityJson(a));
        }
        if (r.is("POST", "activities/{}/comments")) {
            JsonObject a = visibleActivity(r.pl(0), uid);
            String content = r.f("comment[object][content]");
            if (content == null || content.trim().isEmpty()) throw invalid("content", "can't be blank");
            a.getAsJsonArray("comments").add(o("user_id", uid, "content", content, "published", now()));
            return o("activity", activityJson(a));
        }

        JsonElement out = itemRoute(r, h, uid);
        return out != null ? out : allyRoute(r, h, uid);
    }

    JsonObject visibleActivity(long id, long uid) {
        JsonObject a = activities.get(id);
        if (a == null || !circle(uid).contains(num(a, "user_id"))) throw new ApiError(404, error("Not found"));
        return a;
    }

    /** An item of the signed-in hero, or 404. */
    static JsonObject own(Map<Long, JsonObject> items, long id, long uid) {
        JsonObject x = items.get(id);
        if (x == null || num(x, "hero_id") != uid) throw new ApiError(404, error("Not found"));
        return x;
    }

    static List<JsonObject> mine(Map<Long, JsonObject> items, long uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : items.values()) if (num(x, "hero_id") == uid) out.add(x);
        return out;
    }

    static String need(Req r, String key, String field) {
        String v = r.f(key);
        if (v == null || v.trim().isEmpty()) throw invalid(field, "can't be blank");
        return v;
    }

    // ------------------------------------------------------------------ quests

    static long questDone(JsonObject q) { return num(q, "action_count"); }
    static long questTarget(JsonObject q) {
        JsonObject s = q.getAsJsonObject("quest_schedule");
        return Math.max(1, num(s, "instances_per_period")) * Math.max(1, num(s, "duration"));
    }
    static boolean questCompleted(JsonObject q) { return questDone(q) >= questTarget(q); }
    boolean questTodo(JsonObject q) { return bool(q, "active") && !questCompleted(q) && !today().equals(str(q, "last_day")); }

    JsonObject questJson(JsonObject q) {
        JsonObject out = pick(q, "id", "name", "description", "reminder_status", "source", "thumb_url", "source_thumb_url", "medium_url",
                "last_accomplished_at", "active", "quest_schedule");
        out.addProperty("completion_status", today().equals(str(q, "last_day")));
        out.addProperty("quest_status", !bool(q, "active") ? "deactivated" : questCompleted(q) ? "completed" : "current");
        out.add("completion_date", questCompleted(q) ? q.get("last_accomplished_at") : JsonNull.INSTANCE);
        out.add("quest_actions", q.getAsJsonArray("actions").deepCopy());
        out.add("resilience_category", category(num(q, "category")));
        out.add("inventory_questions", new JsonArray());
        return out;
    }

    void fillQuest(JsonObject q, Req r) {
        q.addProperty("name", need(r, "quest[name]", "name"));
        q.addProperty("description", r.f("quest[description]"));
        q.addProperty("category", category(r.fl("quest[resilience_category]", 0)).get("id").getAsLong());
        String s = "quest[quest_schedule_attributes][";
        JsonObject sch = o("schedule_type", r.f(s + "schedule_type]"), "instances_per_period", r.fl(s + "instances_per_period]", 1),
                "duration", r.fl(s + "duration]", 1), "reminder_on", r.fb(s + "reminder_on]"));
        for (String d : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"})
            sch.addProperty(d, r.fb(s + d + "]"));
        q.add("quest_schedule", sch);
        q.addProperty("reminder_status", r.fb(s + "reminder_on]") ? "on" : "off");
        String url = upload(r, "quest[avatar_attributes][attachment]", "quest", num(q, "id"));
        if (url != null) { q.addProperty("thumb_url", url); q.addProperty("medium_url", url); }
    }

    JsonObject newItem(Map<Long, JsonObject> items, long uid, String source) {
        long id = id();
        JsonObject x = o("id", id, "hero_id", uid, "source", source, "created_at", now(), "thumb_url", null, "medium_url", null,
                "source_thumb_url", null, "last_day", null);
        items.put(id, x);
        return x;
    }

    JsonObject newQuest(long uid, String source) {
        JsonObject q = newItem(quests, uid, source);
        q.addProperty("active", true);
        q.addProperty("action_count", 0);
        q.add("actions", new JsonArray());
        q.add("last_accomplished_at", JsonNull.INSTANCE);
        return q;
    }

    JsonElement itemRoute(Req r, JsonObject h, long uid) {
        if (r.is("GET", "heroes/my/quests")) {
            List<JsonObject> out = new ArrayList<>();
            String status = r.query.get("by_completion_status"), pack = r.query.get("by_power_pack");
            for (JsonObject q : mine(quests, uid)) {
                boolean keep = pack != null ? pack.equals(String.valueOf(num(q, "pack_id")))
                        : status != null ? status.equals(questJson(q).get("quest_status").getAsString())
                        : r.query.containsKey("todo") ? questTodo(q)
                        : r.query.containsKey("unlocked") ? !bool(q, "active") : true;
                if (keep) out.add(questJson(q));
            }
            return o("quests", arr(out));
        }
        if (r.is("GET", "heroes/my/quests/{}")) return o("quest", questJson(own(quests, r.pl(0), uid)));
        if (r.is("POST", "heroes/my/quests")) {
            JsonObject q = newQuest(uid, "From Hero");
            try { fillQuest(q, r); } catch (ApiError e) { quests.remove(num(q, "id")); throw e; }
            return o("quest", questJson(q));
        }
        if (r.is("PUT", "heroes/my/quests/{}")) {
            JsonObject q = own(quests, r.pl(0), uid);
            fillQuest(q, r);
            return o("quest", questJson(q));
        }
        if (r.is("POST", "heroes/my/quests/{}/actions")) {
            JsonObject q = own(quests, r.pl(0), uid);
            if (!bool(q, "active")) throw invalid("quest", "is not active");
            if (today().equals(str(q, "last_day"))) throw invalid("quest", "was already completed today");
            q.addProperty("action_count", questDone(q) + 1);
            q.addProperty("last_day", today());
            q.addProperty("last_accomplished_at", now());
            JsonObject action = o("quest_date", today(), "completion_percentage", Math.min(100, questDone(q) * 100 / questTarget(q)),
                    "question_id", r.f("question_id"), "answer", r.f("answer"));
            q.getAsJsonArray("actions").add(action);
            activity(uid, "complete", displayName(r.user) + " completed the quest " + str(q, "name"), str(q, "description"));
            JsonObject awards = award(h, (int) num(q, "category"), 10, "first_quest");
            awards.add("quest_action", pick(action, "quest_date", "completion_percentage"));
            return o("awards", awards);
        }
        if (r.is("GET", "heroes/my/quests/{}/actions")) return o("quest_actions", own(quests, r.pl(0), uid).getAsJsonArray("actions").deepCopy());
        if (r.is("POST", "heroes/my/quests/{}/skip") || r.is("POST", "heroes/my/quests/{}/restore")) {
            JsonObject q = own(quests, r.pl(0), uid);
            q.addProperty("active", r.seg[4].equals("restore"));
            return o("quest", questJson(q));
        }
        if (r.is("DELETE", "heroes/my/quests/{}")) { own(quests, r.pl(0), uid); quests.remove(r.pl(0)); return new JsonObject(); }

        // power-ups
        if (r.is("GET", "heroes/my/power_ups")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : mine(powerUps, uid)) out.add(powerUpJson(x));
            return o("power_ups", arr(out));
        }
        if (r.is("POST", "heroes/my/power_ups") || r.is("PUT", "heroes/my/power_ups/{}")) {
            boolean create = r.method.equals("POST");
            JsonObject x = create ? newItem(powerUps, uid, "From Hero") : own(powerUps, r.pl(0), uid);
            if (create) { x.addProperty("activation_count", 0); x.add("last_activated_at", JsonNull.INSTANCE); }
            try {
                fill(x, r, "power_up", "name", "description");
                x.addProperty("category", category(r.fl("power_up[resilience_category]", 0)).get("id").getAsLong());
            } catch (ApiError e) { if (create) powerUps.remove(num(x, "id")); throw e; }
            return o("power_up", powerUpJson(x));
        }
        if (r.is("POST", "heroes/my/power_ups/{}/activations")) {
            JsonObject x = own(powerUps, r.pl(0), uid);
            x.addProperty("activation_count", num(x, "activation_count") + 1);
            x.addProperty("last_activated_at", now());
            x.addProperty("last_day", today());
            activity(uid, "activate", displayName(r.user) + " activated the power-up " + str(x, "name"), str(x, "description"));
            JsonObject awards = award(h, (int) num(x, "category"), 5, "first_power_up");
            awards.add("activation", o("id", id(), "created_at", now()));
            return o("awards", awards);
        }
        if (r.is("DELETE", "heroes/my/power_ups/{}")) { own(powerUps, r.pl(0), uid); powerUps.remove(r.pl(0)); return new JsonObject(); }

        // bad guys
        if (r.is("GET", "heroes/my/bad_guys")) {
            List<JsonObject> out = new ArrayList<>();
            String status = r.query.get("by_completion_status");
            for (JsonObject x : mine(badGuys, uid))
                if (status == null || status.equals(num(x, "win_count") >= 3 ? "completed" : "current")) out.add(badGuyJson(x));
            return o("bad_guys", arr(out));
        }
        if (r.is("POST", "heroes/my/bad_guys") || r.is("PUT", "heroes/my/bad_guys/{}")) {
            boolean create = r.method.equals("POST");
            JsonObject x = create ? newItem(badGuys, uid, "From Hero") : own(badGuys, r.pl(0), uid);
            if (create) { x.addProperty("win_count", 0); x.addProperty("loss_count", 0); x.add("last_battled_at", JsonNull.INSTANCE); x.add("last_battle_outcome", JsonNull.INSTANCE); }
            try {
                fill(x, r, "bad_guy", "name", "description");
                x.addProperty("category", category(r.fl("bad_guy[resilience_category]", 0)).get("id").getAsLong());
                x.addProperty("bad_guy_type", r.fl("bad_guy[bad_guy_type]", 1));
                x.addProperty("difficulty_rating", r.fl("bad_guy[difficulty_rating]", 1));
            } catch (ApiError e) { if (create) badGuys.remove(num(x, "id")); throw e; }
            return o("bad_guy", badGuyJson(x));
        }
        if (r.is("POST", "heroes/my/bad_guys/{}/battles")) {
            JsonObject x = own(badGuys, r.pl(0), uid);
            String outcome = r.f("bad_guy_escape[battle_outcome]");
            boolean win = "won".equals(outcome) || "vanquish".equals(outcome);
            if (!win && !"lost".equals(outcome)) throw invalid("battle_outcome", "is not included in the list");
            if ("vanquish".equals(outcome)) badGuys.remove(num(x, "id"));
            x.addProperty(win ? "win_count" : "loss_count", num(x, win ? "win_count" : "loss_count") + 1);
            x.addProperty("last_battled_at", now());
            x.addProperty("last_battle_outcome", outcome.toLowerCase());
            x.addProperty("last_day", today());
            x.addProperty("difficulty_rating", r.fl("bad_guy_escape[difficulty_rating]", num(x, "difficulty_rating")));
            activity(uid, "battle", displayName(r.user) + (win ? " beat the bad guy " : " battled the bad guy ") + str(x, "name"), null);
            JsonObject awards = award(h, (int) num(x, "category"), win ? 15 : 5, "first_battle");
            awards.add("battle", o("created_at", now(), "battle_outcome", outcome.toLowerCase(), "win_count", num(x, "win_count"),
                    "loss_count", num(x, "loss_count")));
            return o("awards", awards);
        }
        if (r.is("DELETE", "heroes/my/bad_guys/{}")) { own(badGuys, r.pl(0), uid); badGuys.remove(r.pl(0)); return new JsonObject(); }

        // future boosts
        if (r.is("GET", "heroes/my/future_boosts")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : mine(futureBoosts, uid)) out.add(futureBoostJson(x));
            return o("future_boosts", arr(out));
        }
        if (r.is("POST", "heroes/my/future_boosts") || (r.is("PUT", "heroes/my/future_boosts/{}") && !r.query.containsKey("accomplish"))) {
            boolean create = r.method.equals("POST");
            JsonObject x = create ? newItem(futureBoosts, uid, "From Hero") : own(futureBoosts, r.pl(0), uid);
            if (create) { x.add("accomplish_date", JsonNull.INSTANCE); x.addProperty("scheduled_date", format("yyyy/MM/dd", System.currentTimeMillis() + 7 * 86400000L)); }
            try { fill(x, r, "future_boost", "name"); } catch (ApiError e) { if (create) futureBoosts.remove(num(x, "id")); throw e; }
            return o("future_boost", futureBoostJson(x));
        }
        if (r.is("PUT", "heroes/my/future_boosts/{}")) {
            JsonObject x = own(futureBoosts, r.pl(0), uid);
            if (str(x, "accomplish_date") != null) throw invalid("future_boost", "is already accomplished");
            x.addProperty("accomplish_date", now());
            activity(uid, "accomplish", displayName(r.user) + " accomplished the future boost " + str(x, "name"), null);
            JsonObject awards = award(h, 2, 10, "first_future_boost");
            awards.add("future_boost", futureBoostJson(x));
            return o("awards", awards);
        }
        if (r.is("DELETE", "heroes/my/future_boosts/{}")) { own(futureBoosts, r.pl(0), uid); futureBoosts.remove(r.pl(0)); return new JsonObject(); }

        // power packs
        if (r.is("GET", "power_packs")) {
            List<JsonObject> mine = new ArrayList<>(), other = new ArrayList<>();
            for (JsonElement p : catalogue.getAsJsonArray("power_packs")) {
                JsonObject pack = powerPackJson(p.getAsJsonObject(), uid, r.query.containsKey("details"));
                (pack.get("load_date").isJsonNull() ? other : mine).add(pack);
            }
            return o("mine", arr(mine), "other", arr(other));
        }
        if (r.is("GET", "power_packs/{}")) return o("power_pack", powerPackJson(pack(r.pl(0)), uid, true));
        if (r.is("POST", "power_packs/{}/load") || r.is("POST", "power_packs/{}/restart")) {
            JsonObject pack = pack(r.pl(0));
            boolean restart = r.seg[2].equals("restart");
            if (loadDate(uid, r.pl(0)) != null && !restart) throw invalid("power_pack", "is already loaded");
            unload(uid, r.pl(0));
            loadedPacks.add(o("hero_id", uid, "pack_id", r.pl(0), "load_date", now()));
            String source = str(pack, "name");
            for (JsonElement t : pack.getAsJsonArray("template_quests")) {
                JsonObject q = newQuest(uid, source), tq = t.getAsJsonObject();
                q.add("name", tq.get("name")); q.add("description", tq.get("description")); q.add("category", tq.get("resilience_category"));
                q.addProperty("pack_id", r.pl(0));
                q.add("quest_schedule", o("schedule_type", "daily", "instances_per_period", 1, "duration", 7, "reminder_on", false));
                q.addProperty("reminder_status", "off");
            }
            for (JsonElement t : pack.getAsJsonArray("template_power_ups")) {
                JsonObject x = newItem(powerUps, uid, source), tx = t.getAsJsonObject();
                x.add("name", tx.get("name")); x.add("description", tx.get("description")); x.add("category", tx.get("resilience_category"));
                x.addProperty("pack_id", r.pl(0)); x.addProperty("activation_count", 0); x.add("last_activated_at", JsonNull.INSTANCE);
            }
            for (JsonElement t : pack.getAsJsonArray("template_bad_guys")) {
                JsonObject x = newItem(badGuys, uid, source), tx = t.getAsJsonObject();
                for (String k : new String[]{"name", "description", "bad_guy_type", "difficulty_rating"}) x.add(k, tx.get(k));
                x.add("category", tx.get("resilience_category"));
                x.addProperty("pack_id", r.pl(0)); x.addProperty("win_count", 0); x.addProperty("loss_count", 0);
                x.add("last_battled_at", JsonNull.INSTANCE); x.add("last_battle_outcome", JsonNull.INSTANCE);
            }
            return o("power_pack", powerPackJson(pack, uid, true));
        }
        if (r.is("DELETE", "power_packs/{}")) {
            pack(r.pl(0));
            unload(uid, r.pl(0));
            return new JsonObject();
        }
        return null;
    }

    /** Sets the multipart fields of an item (the first one required) and its uploaded avatar. */
    void fill(JsonObject x, Req r, String kind, String... fields) {
        x.addProperty(fields[0], need(r, kind + "[" + fields[0] + "]", fields[0]));
        for (int i = 1; i < fields.length; i++) x.addProperty(fields[i], r.f(kind + "[" + fields[i] + "]"));
        String url = upload(r, kind + "[avatar_attributes][attachment]", kind, num(x, "id"));
        if (url != null) { x.addProperty("thumb_url", url); x.addProperty("medium_url", url); }
    }

    JsonObject powerUpJson(JsonObject x) {
        JsonObject out = pick(x, "id", "name", "description", "source", "source_thumb_url", "thumb_url", "medium_url", "created_at",
                "activation_count", "last_activated_at");
        out.add("resilience_category", category(num(x, "category")));
        return out;
    }

    JsonObject badGuyJson(JsonObject x) {
        JsonObject out = pick(x, "id", "name", "description", "bad_guy_type", "difficulty_rating", "win_count", "loss_count",
                "last_battled_at", "last_battle_outcome", "thumb_url", "medium_url");
        out.add("resilience_category", category(num(x, "category")));
        return out;
    }

    static JsonObject futureBoostJson(JsonObject x) {
        return pick(x, "id", "name", "accomplish_date", "scheduled_date", "thumb_url", "medium_url");
    }

    JsonObject pack(long id) {
        for (JsonElement p : catalogue.getAsJsonArray("power_packs")) if (num(p.getAsJsonObject(), "id") == id) return p.getAsJsonObject();
        throw new ApiError(404, error("Not found"));
    }

    String loadDate(long uid, long packId) {
        for (JsonObject l : loadedPacks) if (num(l, "hero_id") == uid && num(l, "pack_id") == packId) return str(l, "load_date");
        return null;
    }

    /** Drops the pack's load and the quests, power-ups and bad guys it brought. */
    void unload(long uid, long packId) {
        loadedPacks.removeIf(l -> num(l, "hero_id") == uid && num(l, "pack_id") == packId);
        for (Map<Long, JsonObject> items : java.util.Arrays.asList(quests, powerUps, badGuys))
            items.values().removeIf(x -> num(x, "hero_id") == uid && num(x, "pack_id") == packId);
    }

    JsonObject powerPackJson(JsonObject p, long uid, boolean details) {
        JsonObject out = pick(p, "id", "name", "byline", "description", "full_description", "short_description", "featured",
                "company_id", "company_name");
        out.add("small_logo", JsonNull.INSTANCE);
        out.add("company_logo", JsonNull.INSTANCE);
        out.addProperty("is_deleted", false);
        out.addProperty("load_date", loadDate(uid, num(p, "id")));
        JsonArray enemies = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("enemies")) enemies.add(enemy(e.getAsLong()));
        out.add("enemies", enemies);
        if (!details) return out;
        JsonArray cards = new JsonArray();
        for (JsonElement s : p.getAsJsonArray("science_cards")) cards.add(page("science_cards", s.getAsString()));
        out.add("science_cards", cards);
        long n = num(p, "id") * 100;
        JsonArray qs = new JsonArray(), pus = new JsonArray(), bgs = new JsonArray();
        for (JsonElement t : p.getAsJsonArray("template_quests")) {
            JsonObject tq = t.getAsJsonObject();
            qs.add(o("id", ++n, "name", tq.get("name"), "description", tq.get("description"), "source", p.get("name"), "active", true,
                    "resilience_category", category(num(tq, "resilience_category"))));
        }
        for (JsonElement t : p.getAsJsonArray("template_power_ups")) {
            JsonObject tx = t.getAsJsonObject();
            pus.add(o("id", ++n, "name", tx.get("name"), "description", tx.get("description"), "source", p.get("name"),
                    "resilience_category", category(num(tx, "resilience_category"))));
        }
        for (JsonElement t : p.getAsJsonArray("template_bad_guys")) {
            JsonObject tx = t.getAsJsonObject();
            JsonObject b = pick(tx, "name", "description", "bad_guy_type", "difficulty_rating");
            b.addProperty("id", ++n);
            b.add("resilience_category", category(num(tx, "resilience_category")));
            bgs.add(b);
        }
        out.add("template_quests", qs);
        out.add("template_power_ups", pus);
        out.add("template_bad_guys", bgs);
        return out;
    }

    // ------------------------------------------------------------------ alliances, invitations, suggestions

    JsonObject allianceJson(JsonObject a) {
        JsonObject out = pick(a, "id", "check_in_count", "last_check_in", "mission");
        out.add("ally", allyJson(num(a, "ally_id")));
        return out;
    }

    JsonObject invitationJson(JsonObject i) {
        JsonObject out = pick(i, "id", "status", "invitee_email", "invite_code", "user_id", "message", "created_at");
        out.addProperty("from", displayName(users.get(num(i, "user_id"))));
        return out;
    }

    void ally(long a, long b) {
        for (long[] pair : new long[][]{{a, b}, {b, a}}) {
            long id = id();
            alliances.put(id, o("id", id, "hero_id", pair[0], "ally_id", pair[1], "mission", null, "check_in_count", 0, "last_check_in", null));
        }
    }

    JsonElement allyRoute(Req r, JsonObject h, long uid) {
        String email = str(r.user, "email");
        if (r.is("GET", "heroes/my/alliances")) {
            List<JsonObject> as = new ArrayList<>(), ss = new ArrayList<>(), received = new ArrayList<>(), sent = new ArrayList<>();
            for (JsonObject a : mine(alliances, uid)) as.add(allianceJson(a));
            for (JsonObject s : mine(suggestions, uid)) if (str(s, "accepted_at") == null) {
                JsonObject out = pick(s, "id", "text", "suggested_name", "accepted_at");
                out.add("thumb_url", JsonNull.INSTANCE);
                out.add("medium_url", JsonNull.INSTANCE);
                out.add("ally", allyJson(num(s, "ally_user_id")));
                ss.add(out);
            }
            for (JsonObject i : invitations.values()) {
                if (!"pending".equals(str(i, "status"))) continue;
                if (num(i, "user_id") == uid) sent.add(invitationJson(i));
                else if (email.equalsIgnoreCase(str(i, "invitee_email"))) received.add(invitationJson(i));
            }
            return o("alliances", arr(as), "suggestions", arr(ss), "invitations", o("received", arr(received), "sent", arr(sent)));
        }
        if (r.is("GET", "heroes/my/alliances/{}")) return o("alliance", allianceJson(own(alliances, r.pl(0), uid)));
        if (r.is("PUT", "heroes/my/alliances/{}")) {
            JsonObject a = own(alliances, r.pl(0), uid);
            a.addProperty("mission", r.f("alliance[mission]"));
            return o("alliance", allianceJson(a));
        }
        if (r.is("DELETE", "heroes/my/alliances/{}")) {
            JsonObject a = own(alliances, r.pl(0), uid);
            long other = num(a, "ally_id");
            alliances.values().removeIf(x -> (num(x, "hero_id") == uid && num(x, "ally_id") == other)
                    || (num(x, "hero_id") == other && num(x, "ally_id") == uid));
            return new JsonObject();
        }
        if (r.is("POST", "alliances/{}/check_ins")) {
            JsonObject a = own(alliances, r.pl(0), uid);
            a.addProperty("check_in_count", num(a, "check_in_count") + 1);
            a.addProperty("last_check_in", now());
            activity(uid, "check_in", displayName(r.user) + " checked in with " + displayName(users.get(num(a, "ally_id"))), str(a, "mission"));
            JsonObject awards = award(h, 3, 5, "first_check_in");
            awards.add("check_in", o("id", id(), "check_in_date", now()));
            return o("awards", awards);
        }
        if (r.is("POST", "heroes/my/invitations")) {
            String to = r.f("invitation[invitee_email]");
            if (to == null || !to.contains("@")) throw invalid("invitee_email", "is invalid");
            if (to.equalsIgnoreCase(email)) throw invalid("invitee_email", "is your own address");
            JsonObject invitee = findUser("email", to);
            if (invitee != null && circle(uid).contains(num(invitee, "id"))) throw invalid("invitee_email", "is already your ally");
            long id = id();
            JsonObject i = o("id", id, "status", "pending", "invitee_email", to, "invite_code", UUID.randomUUID().toString().substring(0, 8),
                    "user_id", uid, "message", r.f("invitation[message]"), "created_at", now());
            invitations.put(id, i);
            return o("invitation", invitationJson(i));
        }
        if (r.is("POST", "heroes/my/invitations/{}/accept")) {
            JsonObject i = invitations.get(r.pl(0));
            if (i == null || !"pending".equals(str(i, "status")) || !email.equalsIgnoreCase(str(i, "invitee_email")))
                throw new ApiError(404, error("Not found"));
            i.addProperty("status", "accepted");
            ally(num(i, "user_id"), uid);
            return o("invitation", invitationJson(i));
        }
        if (r.is("POST", "heroes/my/invitations/{}/resend")) {
            JsonObject i = invitations.get(r.pl(0));
            if (i == null || num(i, "user_id") != uid || !"pending".equals(str(i, "status"))) throw new ApiError(404, error("Not found"));
            i.addProperty("created_at", now());
            return o("invitation", invitationJson(i));
        }
        if (r.is("DELETE", "heroes/my/invitations/{}")) {
            JsonObject i = invitations.get(r.pl(0));
            if (i == null || !(num(i, "user_id") == uid || email.equalsIgnoreCase(str(i, "invitee_email")))) throw new ApiError(404, error("Not found"));
            i.addProperty("status", "cancelled");
            return new JsonObject();
        }
        if (r.is("PUT", "suggestions/{}")) {
            JsonObject s = own(suggestions, r.pl(0), uid);
            if (str(s, "accepted_at") != null) throw invalid("suggestion", "is already accepted");
            s.addProperty("accepted_at", now());
            JsonObject x = newItem(powerUps, uid, displayName(users.get(num(s, "ally_user_id"))));
            x.add("name", s.get("suggested_name")); x.add("description", s.get("text")); x.addProperty("category", 3);
            x.addProperty("activation_count", 0); x.add("last_activated_at", JsonNull.INSTANCE);
            return new JsonObject();
        }
        if (r.is("DELETE", "suggestions/{}")) { own(suggestions, r.pl(0), uid); suggestions.remove(r.pl(0)); return new JsonObject(); }
        return null;
    }
}
