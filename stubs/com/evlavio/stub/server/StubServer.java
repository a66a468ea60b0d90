/*
 * Stands in for the app's backend server (HTTP JSON API + navigation WebSocket), which can't be had.
 * Runs in-process on okhttp's MockWebServer on a free loopback port; every answer is computed from
 * what is sent and from the seed, nothing is canned.
 *
 * Rules:
 * - Every HTTP answer is the envelope {"code","message","data","requestId"}; "200" is success.
 * - Seed: a JSON object whose keys are resources or exact paths (no leading "/") and whose values are
 *   the data a run starts with. Users are the records of resource USERS.
 * - "401" when the Authorization header holds no token of a user, unless the path is PUBLIC
 *   (getting in: login, sms, password/forget; app start: configs, device/save, upgrade, statistics,
 *   checkIsRed, popup; public map reads: nearby, restrictArea, district; the member card that the
 *   Mine tab reads logged out too: vipRightsInfo).
 * - A path stored under its exact name answers that value.
 * - A path whose last segment is "login" finds the user by "mobile"/"phone" (adding one if missing)
 *   or by "signature", gives it a new "token" and answers the user record.
 * - Otherwise the last segment whose leading lower-case word is a verb decides; the resource is the
 *   path before it plus the rest of that segment's name without "By..."/"V2" (addUserBill and
 *   delUserBillById -> .../UserBill; vehicle/detail/byid -> .../vehicle):
 *     add/save/create/upload   append the fields sent as a record (new "id" and "<noun>Id" if absent)
 *     update/set/edit/modify   merge the fields sent into the records whose id fields ("id", "*Id")
 *                              match; a resource that is no list is one object and gets merged into
 *     delete/remove/del        drop the records matching the fields sent; answers what remains
 *     list/query/page          the records matching the fields sent that a record has
 *     detail/get               the first of those when an id field was sent, else all of them
 *                              (a resource that is no list answers itself)
 * - Else a path ".../R/x" answers the record of list R whose "id" is x; else data is null.
 * - In an object answered as stored (exact path, or a resource that is no list), a field whose value
 *   is the text "@R" gets the records of list R that match the fields sent (a list view on R).
 * - Data of ENCODED paths and ENCODED_FIELDS values go out encoded as the app's SecurityUtil reads
 *   them: Base64(16-byte IV + AES/CBC/PKCS5 ciphertext), key = first 16 bytes of SHA-256(secret).
 * - Any request asking for a WebSocket upgrade gets one: texts the app sends are kept, push() sends.
 * - Every request (method, path, headers, body, params) is recorded.
 */
package com.evlavio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class StubServer {

    public static final String USERS = "api/hdd/account/v1/user";
    static final Pattern PUBLIC = Pattern.compile("login|/sms/|password/forget|configs|device/save|upgrade"
            + "|statistics|checkIsRed|/popup/|/nearby/|restrictArea|/district/|vipRightsInfo");
    static final Pattern ENCODED = Pattern.compile("restrictArea");
    static final List<String> ENCODED_FIELDS = Arrays.asList("mchId", "appId", "wxPackage");
    private static final String SECRET = "hdd-route-data-v1";
    private static final List<String> CREATE = Arrays.asList("add", "save", "create", "upload");
    private static final List<String> UPDATE = Arrays.asList("update", "set", "edit", "modify");
    private static final List<String> DELETE = Arrays.asList("delete", "remove", "del");
    private static final List<String> LIST = Arrays.asList("list", "query", "page");
    private static final List<String> ONE = Arrays.asList("detail", "get");
    private static final Pattern WORD = Pattern.compile("([a-z]+)(.*)");

    /** One request as it reached the server. */
    public static class Received {
        public final String method;
        public final String path;
        public final Headers headers;
        public final String body;
        public final JsonObject params;

        Received(String method, String path, Headers headers, String body, JsonObject params) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
            this.params = params;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final List<Received> requests = new CopyOnWriteArrayList<>();
    private final List<String> socketMessages = new CopyOnWriteArrayList<>();
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    private final JsonObject store = new JsonObject();
    private int nextId = 1000;

    /** Starts with the seed file named by system property hdd.seed, if any. */
    public void start() throws IOException {
        start(System.getProperty("hdd.seed"));
    }

    public void start(String seedFile) throws IOException {
        if (seedFile != null) seed(seedFile);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StubServer.this.dispatch(request);
            }
        });
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    public void seed(String seedFile) throws IOException {
        seedJson(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
    }

    /** Adds the records of a seed given as JSON text. */
    public synchronized void seedJson(String json) {
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            store.add(entry.getKey(), entry.getValue());
        }
    }

    /** Forgets all data, requests and socket texts, as a new server would. */
    public synchronized void reset() {
        for (String key : store.keySet().toArray(new String[0])) store.remove(key);
        requests.clear();
        socketMessages.clear();
    }

    /** Base URL for setting hdd.server, e.g. http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public List<Received> requests() {
        return requests;
    }

    /** What is stored now under a resource or path (a copy), or null. */
    public synchronized JsonElement get(String key) {
        JsonElement value = store.get(key);
        return value == null ? null : value.deepCopy();
    }

    /** Texts the app sent over its WebSocket, in order. */
    public List<String> socketMessages() {
        return socketMessages;
    }

    /** Sends a text to every open WebSocket; false when none is open. */
    public boolean push(String message) {
        for (WebSocket socket : sockets) socket.send(message);
        return !sockets.isEmpty();
    }

    public void stop() throws IOException {
        for (WebSocket socket : sockets) socket.close(1001, null);
        server.shutdown();
    }

    private synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = String.join("/", url.pathSegments());
        String body = request.getBody().readUtf8();
        JsonObject params = new JsonObject();
        if (body.trim().startsWith("{")) params = JsonParser.parseString(body).getAsJsonObject();
        for (String name : url.queryParameterNames()) params.addProperty(name, url.queryParameter(name));
        requests.add(new Received(request.getMethod(), path, request.getHeaders(), body, params));
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new Socket());
        }
        if (user(request.getHeader("Authorization")) == null && !PUBLIC.matcher(path).find()) {
            return envelope("401", "登录已失效，请重新登录", JsonNull.INSTANCE);
        }
        JsonElement data = answer(path, params);
        if (data == null) return envelope("500", "用户不存在", JsonNull.INSTANCE);
        data = encodeFields(data.deepCopy());
        if (ENCODED.matcher(path).find() && !data.isJsonNull()) data = new JsonPrimitive(encode(data.toString()));
        return envelope("200", "success", data);
    }

    private JsonElement answer(String path, JsonObject params) {
        if (store.has(path)) return view(store.get(path), params);
        List<String> segments = Arrays.asList(path.split("/", -1));
        String last = segments.get(segments.size() - 1);
        if (last.equals("login")) return login(params);
        for (int i = segments.size() - 1; i >= 0; i--) {
            Matcher word = WORD.matcher(segments.get(i));
            if (!word.matches()) continue;
            String verb = word.group(1);
            String noun = word.group(2).replaceFirst("By.*$", "").replaceFirst("V\\d+$", "");
            String resource = String.join("/", segments.subList(0, i)) + (noun.isEmpty() ? "" : "/" + noun);
            if (CREATE.contains(verb)) return create(resource, params);
            if (UPDATE.contains(verb)) return update(resource, params);
            if (DELETE.contains(verb)) return delete(resource, params);
            if (LIST.contains(verb) || ONE.contains(verb)) return read(resource, params, ONE.contains(verb) && hasId(params));
        }
        JsonElement parent = store.get(String.join("/", segments.subList(0, segments.size() - 1)));
        if (parent != null && parent.isJsonArray()) {
            for (JsonElement record : parent.getAsJsonArray()) {
                if (last.equals(text(record.getAsJsonObject().get("id")))) return record;
            }
        }
        return JsonNull.INSTANCE;
    }

    /** The user record for a phone or signature, with a new token; null when a signature is unknown. */
    private JsonElement login(JsonObject params) {
        String phone = params.has("mobile") ? text(params.get("mobile")) : text(params.get("phone"));
        String signature = text(params.get("signature"));
        JsonObject found = null;
        for (JsonElement record : list(USERS)) {
            JsonObject user = record.getAsJsonObject();
            boolean byPhone = phone != null && phone.equals(text(user.get("mobile")));
            if (byPhone || (phone == null && signature != null && signature.equals(text(user.get("signature"))))) {
                found = user;
            }
        }
        if (found == null && phone == null) return null;
        if (found == null) {
            found = new JsonObject();
            found.addProperty("id", String.valueOf(nextId++));
            found.addProperty("mobile", phone);
            list(USERS).add(found);
        }
        found.addProperty("token", "tok-" + UUID.randomUUID());
        return found;
    }

    private JsonObject user(String token) {
        if (token == null || token.isEmpty() || !(store.get(USERS) instanceof JsonArray)) return null;
        for (JsonElement record : store.getAsJsonArray(USERS)) {
            if (token.equals(text(record.getAsJsonObject().get("token")))) return record.getAsJsonObject();
        }
        return null;
    }

    private JsonElement create(String resource, JsonObject params) {
        if (store.get(resource) instanceof JsonObject) return update(resource, params);
        JsonObject record = params.deepCopy();
        if (!record.has("id")) record.addProperty("id", String.valueOf(nextId++));
        String[] words = resource.split("/");
        for (int i = words.length - 1; i >= 0; i--) {
            if (words[i].matches("[A-Za-z]+")) {
                String idKey = Character.toLowerCase(words[i].charAt(0)) + words[i].substring(1) + "Id";
                if (!record.has(idKey)) record.add(idKey, record.get("id"));
                break;
            }
        }
        list(resource).add(record);
        return record;
    }

    private JsonElement update(String resource, JsonObject params) {
        JsonElement stored = store.get(resource);
        if (stored == null || !stored.isJsonArray()) {
            JsonObject object = stored instanceof JsonObject ? stored.getAsJsonObject() : new JsonObject();
            merge(object, params);
            store.add(resource, object);
            return object;
        }
        JsonElement first = JsonNull.INSTANCE;
        for (JsonElement record : stored.getAsJsonArray()) {
            if (matches(record.getAsJsonObject(), params, true)) {
                merge(record.getAsJsonObject(), params);
                if (first.isJsonNull()) first = record;
            }
        }
        return first;
    }

    private JsonElement delete(String resource, JsonObject params) {
        if (!(store.get(resource) instanceof JsonArray)) {
            store.remove(resource);
            return JsonNull.INSTANCE;
        }
        JsonArray records = store.getAsJsonArray(resource);
        for (Iterator<JsonElement> it = records.iterator(); it.hasNext(); ) {
            if (matches(it.next().getAsJsonObject(), params, false)) it.remove();
        }
        return records;
    }

    private JsonElement read(String resource, JsonObject params, boolean one) {
        JsonElement stored = store.get(resource);
        if (stored == null) return one ? JsonNull.INSTANCE : new JsonArray();
        if (!stored.isJsonArray()) return view(stored, params);
        JsonArray found = new JsonArray();
        for (JsonElement record : stored.getAsJsonArray()) {
            if (compared(record.getAsJsonObject(), params, false) >= 0) found.add(record);
        }
        if (!one) return found;
        return found.size() > 0 ? found.get(0) : JsonNull.INSTANCE;
    }

    /** The object with each "@R" field replaced by the records of list R matching the fields sent. */
    private JsonElement view(JsonElement stored, JsonObject params) {
        if (!stored.isJsonObject()) return stored;
        JsonObject answer = stored.getAsJsonObject().deepCopy();
        for (Map.Entry<String, JsonElement> entry : answer.entrySet()) {
            String value = entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : "";
            if (value.startsWith("@") && store.get(value.substring(1)) instanceof JsonArray) {
                entry.setValue(read(value.substring(1), params, false));
            }
        }
        return answer;
    }

    /** True when at least one field sent (only id fields if idOnly) is in the record and all such are equal. */
    private static boolean matches(JsonObject record, JsonObject params, boolean idOnly) {
        return compared(record, params, idOnly) > 0;
    }

    /** How many of the sent scalar fields the record has, or -1 when one of them differs. */
    private static int compared(JsonObject record, JsonObject params, boolean idOnly) {
        int count = 0;
        for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
            String key = entry.getKey();
            if (idOnly && !key.equals("id") && !key.endsWith("Id")) continue;
            if (!entry.getValue().isJsonPrimitive() || !record.has(key)) continue;
            if (!text(entry.getValue()).equals(text(record.get(key)))) return -1;
            count++;
        }
        return count;
    }

    private static boolean hasId(JsonObject params) {
        for (String key : params.keySet()) if (key.equals("id") || key.endsWith("Id")) return true;
        return false;
    }

    private static void merge(JsonObject target, JsonObject params) {
        for (Map.Entry<String, JsonElement> entry : params.entrySet()) target.add(entry.getKey(), entry.getValue().deepCopy());
    }

    private JsonArray list(String resource) {
        if (!(store.get(resource) instanceof JsonArray)) store.add(resource, new JsonArray());
        return store.getAsJsonArray(resource);
    }

    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static JsonElement encodeFields(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) encodeFields(item);
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (ENCODED_FIELDS.contains(entry.getKey()) && value.isJsonPrimitive()) {
                    entry.setValue(new JsonPrimitive(encode(value.getAsString())));
                } else {
                    encodeFields(value);
                }
            }
        }
        return element;
    }

    /** The app's SecurityUtil.decrypt reverses this. */
    static String encode(String plain) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            byte[] key = MessageDigest.getInstance("SHA-256").digest(SECRET.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[16 + sealed.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(sealed, 0, out, 16, sealed.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static MockResponse envelope(String code, String message, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.add("data", data);
        envelope.addProperty("requestId", UUID.randomUUID().toString());
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(envelope.toString());
    }

    private class Socket extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            socketMessages.add(text);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            sockets.remove(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sockets.remove(webSocket);
        }
    }
}
