// Stand-in for the app's backend (the real service can't be had here): a plain in-memory server that speaks the app's protocol, loaded from stubs/server/data.json.
package com.ak.zjjk.zjjkqbc.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend. Every request is a JSON POST signed as QBCHttpUtil.addParam signs it
 * (X-ZJ-SIGN = HMAC-SHA256(body + X-ZJ-NONCESTR, key = X-ZJ-TIMESTAMP), lower-case hex; bodies that are not a
 * JSON object are signed without a nonce); requests marked X-ZJ-CRYPTO: AES carry a body encrypted with
 * AesUtils' scheme and get an answer encrypted the same way, keyed by the X-ZJ-Terminal / X-ZJ-TIMESTAMP
 * response headers. Answers are the envelope {code, message, data, timestamp}, code "0" for success.
 * <p>
 * Records are kept in memory (loaded from data.json at start) and served by kind: auth (uaa/…), IM (im/…),
 * and for any other path by its last word (list/page, get/detail/one, add/save, modify/update, delete/remove)
 * over the resource the path names (the path without its last word, or the resource an alias names).
 */
public class StandInServer {

    static final Charset UTF_8 = Charset.forName("UTF-8");
    static final String DATA_PROPERTY = "standin.data";
    static final String DATA_RELATIVE = "stubs/server/data.json";

    private static final String CODE_OK = "0";
    /** Falls to the app's default branch: the message is shown as it is. */
    private static final String CODE_FAIL = "1";
    /** Unknown token: the app forces a logout. */
    private static final String CODE_TOKEN = "12105";
    /** Bad sign / undecryptable body: the app shows message + code. */
    private static final String CODE_SIGN = "-1";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Object lock = new Object();

    /** The server started last in this JVM (tests read what it keeps, such as the SMS codes it "sent"). */
    private static volatile StandInServer last;
    private HttpServer server;
    private ExecutorService executor;

    // ---- data
    private JsonObject data;
    private final List<JsonObject> doctors = new ArrayList<>();
    private final List<JsonObject> tenants = new ArrayList<>();
    private JsonObject version = new JsonObject();
    private final Set<String> publicPaths = new HashSet<>();
    private final Map<String, Resource> resources = new LinkedHashMap<>();
    private final Map<String, JsonObject> aliases = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Session> tokens = new HashMap<>();
    private long nextId = System.currentTimeMillis();

    // ---- IM
    private final List<JsonObject> dialogues = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> devices = new ArrayList<>();
    private final List<JsonObject> sensitiveWords = new ArrayList<>();
    private final List<JsonObject> boxes = new ArrayList<>();
    private final List<JsonObject> boxMessages = new ArrayList<>();
    /** dialogueId -> (uid -> unread count) */
    private final Map<String, Map<String, Integer>> unread = new HashMap<>();
    private long nextOffset = 0;

    static class Resource {
        String listAs = "page";
        List<JsonObject> records = new ArrayList<>();
    }

    static class Session {
        String kind;      // "PT" platform, "ZH" tenant
        JsonObject doctor;
        JsonObject tenant; // null for PT

        Session(String kind, JsonObject doctor, JsonObject tenant) {
            this.kind = kind;
            this.doctor = doctor;
            this.tenant = tenant;
        }
    }

    static class Answer {
        String code = CODE_OK;
        String message = "";
        JsonElement data = JsonNull.INSTANCE;

        static Answer ok(JsonElement data) {
            Answer a = new Answer();
            a.data = data == null ? JsonNull.INSTANCE : data;
            return a;
        }

        static Answer fail(String code, String message) {
            Answer a = new Answer();
            a.code = code;
            a.message = message;
            return a;
        }
    }

    // ================================================================ life cycle

    /**
     * Starts a server on 127.0.0.1:port (0 = a free port) with the records of data.json.
     */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        s.load(findData());
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                s.handle(exchange);
            }
        });
        s.executor = Executors.newFixedThreadPool(4);
        s.server.setExecutor(s.executor);
        s.server.start();
        last = s;
        return s;
    }

    public static StandInServer last() {
        return last;
    }

    /** The SMS code last sent to this phone and not used yet, or null (what the user reads on the phone). */
    public String smsCode(String phone) {
        synchronized (lock) {
            return smsCodes.get(phone);
        }
    }

    /** Copies of the records the store keeps under this resource, newest first (what the app has stored). */
    public List<JsonObject> records(String resource) {
        synchronized (lock) {
            Resource r = resources.get(resource);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : r == null ? new ArrayList<JsonObject>() : r.records) {
                out.add(rec.deepCopy());
            }
            return out;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** scheme://host:port, no path (what QBCApiUrls.microservicesUrl() must be). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer s = start(port);
        System.out.println("Stand-in backend at " + s.baseUrl() + " (set -Dqbc.host=" + s.baseUrl() + ")");
    }

    private static File findData() {
        String p = System.getProperty(DATA_PROPERTY);
        if (p != null && p.trim().length() > 0) {
            return new File(p.trim());
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null) {
            File f = new File(dir, DATA_RELATIVE);
            if (f.isFile()) {
                return f;
            }
            dir = dir.getParentFile();
        }
        throw new IllegalStateException("data.json not found: set -D" + DATA_PROPERTY + "=<path>");
    }

    private void load(File file) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), UTF_8)).getAsJsonObject();
        addAll(doctors, data.getAsJsonArray("doctors"));
        addAll(tenants, data.getAsJsonArray("tenants"));
        if (data.has("version")) {
            version = data.getAsJsonObject("version");
        }
        for (JsonElement e : data.getAsJsonArray("publicPaths")) {
            publicPaths.add(e.getAsString());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("resources").entrySet()) {
            JsonObject r = e.getValue().getAsJsonObject();
            Resource resource = new Resource();
            if (r.has("listAs")) {
                resource.listAs = r.get("listAs").getAsString();
            }
            addAll(resource.records, r.getAsJsonArray("records"));
            resources.put(e.getKey(), resource);
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("aliases").entrySet()) {
            aliases.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        JsonObject im = data.getAsJsonObject("im");
        addAll(dialogues, im.getAsJsonArray("dialogues"));
        addAll(devices, im.getAsJsonArray("devices"));
        addAll(sensitiveWords, im.getAsJsonArray("sensitiveWords"));
        addAll(boxes, im.getAsJsonArray("boxes"));
        addAll(boxMessages, im.getAsJsonArray("boxMessages"));
        for (JsonElement e : im.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("offset", ++nextOffset);
            if (!m.has("messageId")) {
                m.addProperty("messageId", newId());
            }
            messages.add(m);
            countUnread(m);
        }
    }

    private static void addAll(List<JsonObject> to, JsonArray from) {
        if (from != null) {
            for (JsonElement e : from) {
                to.add(e.getAsJsonObject());
            }
        }
    }

    private String newId() {
        return String.valueOf(++nextId);
    }

    // ================================================================ protocol

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Headers h = ex.getRequestHeaders();
            String raw = new String(readAll(ex.getRequestBody()), UTF_8);
            String terminal = h.getFirst("X-Zj-Terminal");
            String timestamp = h.getFirst("X-ZJ-TIMESTAMP");
            boolean aes = "AES".equalsIgnoreCase(h.getFirst("X-ZJ-CRYPTO"));

            Answer answer;
            String plain = raw;
            boolean readable = true;
            if (aes) {
                try {
                    plain = aesDecrypt(terminal, raw.trim(), timestamp);
                } catch (Exception e) {
                    readable = false;
                }
            }
            if (!readable) {
                answer = Answer.fail(CODE_SIGN, "报文解密失败");
            } else if (!signOk(plain, h)) {
                answer = Answer.fail(CODE_SIGN, "签名校验失败");
            } else {
                JsonElement body;
                try {
                    body = plain.trim().length() == 0 ? new JsonObject() : JsonParser.parseString(plain);
                } catch (Exception e) {
                    body = new JsonObject();
                }
                synchronized (lock) {
                    answer = dispatch(path, body, h.getFirst("X-ZJ-TOKEN"));
                }
            }

            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", answer.code);
            envelope.addProperty("message", answer.message);
            envelope.add("data", answer.data);
            String now = String.valueOf(System.currentTimeMillis());
            envelope.addProperty("timestamp", now);
            String out = gson.toJson(envelope);
            String respTerminal = terminal == null ? "" : terminal;
            String respTimestamp = timestamp == null ? now : timestamp;
            if (aes) {
                out = aesEncrypt(respTerminal, out, respTimestamp);
            }
            Headers rh = ex.getResponseHeaders();
            rh.set("Content-Type", "application/json;charset=UTF-8");
            rh.set("X-ZJ-Terminal", respTerminal);
            rh.set("X-ZJ-TIMESTAMP", respTimestamp);
            byte[] bytes = out.getBytes(UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /**
     * As QBCHttpUtil.addParam signs: HMAC of the (plain) body followed by the nonce, keyed by the timestamp;
     * a body that is not a JSON object is posted raw and signed without a nonce.
     */
    private boolean signOk(String plain, Headers h) {
        String sign = h.getFirst("X-ZJ-SIGN");
        String timestamp = h.getFirst("X-ZJ-TIMESTAMP");
        if (sign == null || timestamp == null) {
            return false;
        }
        String nonce = h.getFirst("X-ZJ-NONCESTR");
        String message = nonce == null ? plain : plain + nonce;
        return sign.equalsIgnoreCase(hmacSha256(message, timestamp));
    }

    static String hmacSha256(String message, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(UTF_8), "HmacSHA256"));
            byte[] bytes = mac.doFinal(message.getBytes(UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                String s = Integer.toHexString(b & 0xFF);
                if (s.length() == 1) {
                    sb.append('0');
                }
                sb.append(s);
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** AesUtils' scheme: SHA-256(terminal + timestamp) gives key (first 16 bytes) and IV (last 16); AES/CBC/PKCS5, Base64. */
    private static Cipher cipher(int mode, String terminal, String timestamp) throws Exception {
        String seed = (terminal == null ? "" : terminal) + (timestamp == null ? "" : timestamp);
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(UTF_8));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(Arrays.copyOfRange(digest, 0, 16), "AES"), new IvParameterSpec(Arrays.copyOfRange(digest, 16, 32)));
        return c;
    }

    static String aesEncrypt(String terminal, String content, String timestamp) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, terminal, timestamp).doFinal(content.getBytes(UTF_8)));
    }

    static String aesDecrypt(String terminal, String content, String timestamp) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, terminal, timestamp).doFinal(Base64.getDecoder().decode(content)), UTF_8);
    }

    // ================================================================ dispatch

    private Answer dispatch(String path, JsonElement body, String token) {
        JsonObject b = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        Session session = token == null ? null : tokens.get(token);
        if (!publicPaths.contains(path) && session == null) {
            return Answer.fail(CODE_TOKEN, "登录信息已过期");
        }
        if (path.startsWith("uaa/")) {
            Answer a = auth(path, b, token, session);
            if (a != null) {
                return a;
            }
        }
        if (path.startsWith("im/")) {
            return im(path, b, session);
        }
        JsonObject alias = aliases.get(path);
        if (alias != null && alias.has("own")) {
            // a path that serves the signed-in user's records: the record field the alias names is the user's uid
            b = b.deepCopy();
            b.addProperty(str(alias, "own"), session.tenant != null ? str(session.tenant, "uid") : str(session.doctor, "uid"));
        }
        return byKind(path, b, body);
    }

    // ================================================================ auth (uaa/…)

    private Answer auth(String path, JsonObject b, String token, Session session) {
        if (path.equals("uaa/auth/login")) {
            JsonObject doctor = doctorByPhone(str(b, "account"));
            if (doctor == null || !str(doctor, "password").equals(str(b, "password"))) {
                return Answer.fail(CODE_FAIL, "账号或密码错误");
            }
            return Answer.ok(platformLogin(doctor));
        }
        if (path.equals("uaa/auth/phone/captcha/send") || path.equals("uaa/auth/phone/captcha/v1/send")) {
            String phone = str(b, "phone");
            if (phone.length() == 0) {
                return Answer.fail(CODE_FAIL, "请输入手机号");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("[stand-in] SMS captcha for " + phone + ": " + code);
            return Answer.ok(null);
        }
        if (path.equals("uaa/auth/sms/captcha/login")) {
            String phone = str(b, "phone");
            JsonObject doctor = doctorByPhone(phone);
            String code = smsCodes.get(phone);
            if (doctor == null || code == null || !code.equals(str(b, "captcha"))) {
                return Answer.fail(CODE_FAIL, "验证码错误");
            }
            smsCodes.remove(phone);
            return Answer.ok(platformLogin(doctor));
        }
        if (path.equals("uaa/auth/login/captcha/getOpenFlag")) {
            return Answer.ok(new JsonPrimitive(false));
        }
        if (path.equals("uaa/terminal/version/check")) {
            // data.json's version is the latest release: status "3" (up to date) unless the app's versionCode is older
            JsonObject v = version.deepCopy();
            boolean older = compareVersions(str(b, "versionCode"), str(version, "versionCode")) < 0;
            v.addProperty("status", older ? "1" : "3");
            return Answer.ok(v);
        }
        if (path.equals("uaa/user/listTenantUser")) {
            JsonArray list = new JsonArray();
            for (JsonObject t : tenantsOf(session.doctor)) {
                JsonObject o = new JsonObject();
                o.addProperty("uid", str(t, "uid"));
                o.addProperty("tenantId", str(t, "tenantId"));
                o.add("tenantInfo", t.get("tenantInfo"));
                list.add(o);
            }
            return Answer.ok(list);
        }
        if (path.equals("uaa/auth/tenant/grant/login")) {
            for (JsonObject t : tenantsOf(session.doctor)) {
                if (str(t, "uid").equals(str(b, "uid"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("token", issue(new Session("ZH", session.doctor, t)));
                    o.addProperty("uid", str(t, "uid"));
                    o.addProperty("tenantId", str(t, "tenantId"));
                    return Answer.ok(o);
                }
            }
            return Answer.fail(CODE_FAIL, "无该租户的授权");
        }
        if (path.equals("uaa/auth/current/user/get")) {
            return Answer.ok(userOf(session));
        }
        if (path.equals("uaa/auth/token/refresh")) {
            JsonObject o = new JsonObject();
            o.addProperty("token", issue(new Session(session.kind, session.doctor, session.tenant)));
            return Answer.ok(o);
        }
        if (path.equals("uaa/auth/platform/token/get")) {
            JsonObject o = new JsonObject();
            o.addProperty("token", issue(new Session("PT", session.doctor, null)));
            return Answer.ok(o);
        }
        if (path.equals("uaa/auth/password/level/check")) {
            JsonObject o = new JsonObject();
            o.addProperty("level", passwordLevel(str(b, "password")));
            return Answer.ok(o);
        }
        if (path.equals("uaa/auth/password/resetBySms")) {
            String phone = str(b, "phone");
            JsonObject doctor = doctorByPhone(phone);
            String code = smsCodes.get(phone);
            if (doctor == null || code == null || !code.equals(str(b, "captcha"))) {
                return Answer.fail(CODE_FAIL, "验证码错误");
            }
            smsCodes.remove(phone);
            setPassword(doctor, str(b, "password"));
            return Answer.ok(null);
        }
        if (path.equals("uaa/auth/password/check")) {
            JsonObject o = new JsonObject();
            o.addProperty("resetPasswordFlag", session.doctor.has("resetPasswordFlag") ? str(session.doctor, "resetPasswordFlag") : "1");
            // "0" (time to change it) when the password was last changed more than 90 days ago
            long changed = timeOf(str(session.doctor, "passwordUpdateTime"), System.currentTimeMillis());
            o.addProperty("recentResetPasswordFlag", System.currentTimeMillis() - changed > 90L * 24 * 3600 * 1000 ? "0" : "1");
            return Answer.ok(o);
        }
        if (path.equals("uaa/auth/password/set")) {
            setPassword(session.doctor, str(b, "password"));
            return Answer.ok(null);
        }
        if (path.equals("uaa/auth/password/update")) {
            if (!str(session.doctor, "password").equals(str(b, "oldPassword"))) {
                return Answer.fail(CODE_FAIL, "原密码错误");
            }
            setPassword(session.doctor, str(b, "newPassword"));
            return Answer.ok(null);
        }
        if (path.equals("uaa/auth/phone/update")) {
            String phone = str(b, "phone");
            String code = smsCodes.get(phone);
            if (code == null || !code.equals(str(b, "captcha"))) {
                return Answer.fail(CODE_FAIL, "验证码错误");
            }
            if (doctorByPhone(phone) != null) {
                return Answer.fail(CODE_FAIL, "该手机号已被使用");
            }
            smsCodes.remove(phone);
            for (JsonObject t : tenantsOf(session.doctor)) {
                t.addProperty("phone", phone);
            }
            session.doctor.addProperty("phone", phone);
            return Answer.ok(null);
        }
        if (path.equals("uaa/auth/scan/bind")) {
            // PC login by scan: the code shown by the PC is bound to this user; the ticket grants or cancels it.
            if (str(b, "qrcode").length() == 0) {
                return Answer.fail(CODE_FAIL, "二维码无效");
            }
            JsonObject o = new JsonObject();
            o.addProperty("ticket", issue(new Session(session.kind, session.doctor, session.tenant)));
            o.addProperty("qrcode", str(b, "qrcode"));
            return Answer.ok(o);
        }
        if (path.equals("uaa/auth/logout") || path.equals("uaa/auth/logoff")) {
            tokens.remove(token);
            return Answer.ok(null);
        }
        return null;
    }

    private JsonObject platformLogin(JsonObject doctor) {
        JsonObject o = new JsonObject();
        o.addProperty("token", issue(new Session("PT", doctor, null)));
        o.addProperty("uid", str(doctor, "uid"));
        JsonObject resp = new JsonObject();
        resp.addProperty("passwordLevel", passwordLevel(str(doctor, "password")));
        o.add("loginResp", resp);
        return o;
    }

    /** Compares dotted versions ("2.0.3" < "2.0.10"); a blank or non-numeric part counts as 0. */
    static int compareVersions(String a, String c) {
        String[] x = a.split("\\.");
        String[] y = c.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? intOrZero(x[i]) : 0, i < y.length ? intOrZero(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int intOrZero(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** "1" (weak) unless the password has 8+ characters with lower and upper case letters, digits and other signs; else "2". */
    static String passwordLevel(String password) {
        boolean lower = false;
        boolean upper = false;
        boolean digit = false;
        boolean other = false;
        for (char c : password.toCharArray()) {
            if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            } else {
                other = true;
            }
        }
        return password.length() >= 8 && lower && upper && digit && other ? "2" : "1";
    }

    private static void setPassword(JsonObject doctor, String password) {
        doctor.addProperty("password", password);
        doctor.addProperty("resetPasswordFlag", "1");
        doctor.addProperty("passwordUpdateTime", now());
    }

    private String issue(Session s) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder(s.kind);
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xFF));
        }
        tokens.put(sb.toString(), s);
        return sb.toString();
    }

    private JsonObject doctorByPhone(String phone) {
        for (JsonObject d : doctors) {
            if (str(d, "phone").equals(phone)) {
                return d;
            }
        }
        return null;
    }

    private List<JsonObject> tenantsOf(JsonObject doctor) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : tenants) {
            if (str(t, "phone").equals(str(doctor, "phone"))) {
                list.add(t);
            }
        }
        return list;
    }

    /** The user as QBCUserInfo_PingtaiBean reads it: the doctor's fields overlaid by the tenant's (the first tenant for a platform token). */
    private JsonObject userOf(Session s) {
        JsonObject u = new JsonObject();
        for (Map.Entry<String, JsonElement> e : s.doctor.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().equals("resetPasswordFlag")) {
                u.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        JsonObject t = s.tenant;
        if (t == null) {
            List<JsonObject> ts = tenantsOf(s.doctor);
            t = ts.isEmpty() ? null : ts.get(0);
        }
        if (t != null) {
            for (Map.Entry<String, JsonElement> e : t.entrySet()) {
                u.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return u;
    }

    // ================================================================ records by kind

    private Answer byKind(String path, JsonObject b, JsonElement body) {
        String resourceName;
        String kind;
        JsonObject alias = aliases.get(path);
        if (alias != null) {
            resourceName = str(alias, "resource");
            kind = str(alias, "kind");
        } else {
            int i = path.lastIndexOf('/');
            if (i < 0) {
                return Answer.ok(null);
            }
            resourceName = path.substring(0, i);
            kind = kindOf(path.substring(i + 1));
        }
        Resource r = resources.get(resourceName);
        if (kind == null) {
            return Answer.ok(null);
        }
        if (kind.equals("echo")) {
            // a path that answers a field of its own body (the COS transform gives the object's url back as its access url),
            // or with no field the whole body (decrypting gives the stand-in's plain id card and phone back)
            return Answer.ok(alias.has("field") ? b.get(str(alias, "field")) : b);
        }
        if (kind.equals("add")) {
            if (r == null) {
                r = new Resource();
                resources.put(resourceName, r);
            }
            JsonObject in = b;
            if (alias != null && alias.has("set")) {
                // a new record starts with the fields its alias names (a new application is pending…)
                in = b.deepCopy();
                merge(in, alias.getAsJsonObject("set"));
            }
            if (alias != null && alias.has("timeAs")) {
                // fields that take the time the record is made (recipeTime…); a modify path's take the time of its
                // action (cancelTime…)
                in = in == b ? b.deepCopy() : in;
                for (JsonElement n : alias.getAsJsonArray("timeAs")) {
                    in.addProperty(n.getAsString(), now());
                }
            }
            if (alias != null && alias.has("copy")) {
                // fields its readers name otherwise take the value the app sent under its own name (prescribeClass for
                // recipeClass…); a dotted name reads into nested objects, the first element of a list; an empty name
                // is the whole body (a record its reader reads nested, diagnosisRecOneResp…); a list of plain values gives
                // its first (the patient of patientUids in a send to one patient…)
                in = in == b ? b.deepCopy() : in;
                for (Map.Entry<String, JsonElement> e : alias.getAsJsonObject("copy").entrySet()) {
                    JsonElement v = in;
                    for (String f : e.getValue().getAsString().isEmpty() ? new String[0] : e.getValue().getAsString().split("\\.")) {
                        v = v != null && v.isJsonArray() && v.getAsJsonArray().size() > 0 ? v.getAsJsonArray().get(0) : v;
                        v = v != null && v.isJsonObject() ? v.getAsJsonObject().get(f) : null;
                    }
                    v = v != null && v.isJsonArray() && v.getAsJsonArray().size() > 0 && v.getAsJsonArray().get(0).isJsonPrimitive() ? v.getAsJsonArray().get(0) : v;
                    if (v != null) {
                        in.add(e.getKey(), v.deepCopy());
                    }
                }
            }
            if (alias != null && alias.has("join")) {
                // a field its readers name lists one field of every element of a list the app sent, comma-separated
                // (receiverNames from receivers.receiverName…)
                in = in == b ? b.deepCopy() : in;
                for (Map.Entry<String, JsonElement> e : alias.getAsJsonObject("join").entrySet()) {
                    String[] f = e.getValue().getAsString().split("\\.");
                    List<String> values = new ArrayList<>();
                    for (JsonElement x : in.has(f[0]) && in.get(f[0]).isJsonArray() ? in.getAsJsonArray(f[0]) : new JsonArray()) {
                        values.add(str(x.getAsJsonObject(), f[1]));
                    }
                    in.addProperty(e.getKey(), String.join(",", values));
                }
            }
            if (alias != null && alias.has("map")) {
                // fields its readers name take the value map.x gives the body's map.x.from field, as post's map does
                // (the title of the article or questionnaire an eduId names…)
                in = in == b ? b.deepCopy() : in;
                for (Map.Entry<String, JsonElement> e : alias.getAsJsonObject("map").entrySet()) {
                    String v = mapped(e.getValue().getAsJsonObject(), in);
                    if (v.length() > 0) {
                        in.addProperty(e.getKey(), v);
                    }
                }
            }
            if (alias != null && alias.has("collect")) {
                // a record kept in the shape its reading path answers: the elements of the body's nested lists
                // (collect.from, a dotted path of list fields) become one list under collect.into, each with its
                // own id and the collect.set fields (the items sent in an order become its detail rows…)
                in = in == b ? b.deepCopy() : in;
                collect(in, alias.getAsJsonObject("collect"));
            }
            if (alias != null && alias.has("oneBy")) {
                // one record per value of the fields oneBy names (a doctor's own config): an add updates that record
                for (JsonObject rec : r.records) {
                    boolean same = true;
                    for (JsonElement f : alias.getAsJsonArray("oneBy")) {
                        same = same && str(rec, f.getAsString()).equals(str(in, f.getAsString()));
                    }
                    if (same) {
                        in = in == b ? b.deepCopy() : in;
                        in.addProperty("id", str(rec, "id"));
                    }
                }
            }
            JsonObject added = add(r, in);
            if (alias != null && (alias.has("idAs") || alias.has("idsAs"))) {
                // an add path whose answer names the new record's id by other names (diagnosisId…)
                for (JsonObject rec : r.records) {
                    if (str(rec, "id").equals(str(added, "id"))) {
                        for (JsonElement n : alias.has("idAs") ? alias.getAsJsonArray("idAs") : new JsonArray()) {
                            rec.addProperty(n.getAsString(), str(added, "id"));
                            added.addProperty(n.getAsString(), str(added, "id"));
                        }
                        // …or as a one-id list (recipeMasterIds…)
                        for (JsonElement n : alias.has("idsAs") ? alias.getAsJsonArray("idsAs") : new JsonArray()) {
                            JsonArray ids = new JsonArray();
                            ids.add(str(added, "id"));
                            rec.add(n.getAsString(), ids);
                            added.add(n.getAsString(), ids.deepCopy());
                        }
                    }
                }
            }
            if (alias != null && alias.has("post")) {
                post(added, alias.getAsJsonObject("post"));
            }
            return Answer.ok(added);
        }
        if (r == null && kind.equals("list")) {
            // a list of a resource the store has no record of is an empty page
            r = new Resource();
        }
        if (r == null) {
            return Answer.ok(null);
        }
        if (kind.equals("count")) {
            // for each name the alias's "counts" gives, the number of matching records that also have its field values
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> c : alias.getAsJsonObject("counts").entrySet()) {
                out.addProperty(c.getKey(), String.valueOf(filter(filter(r.records, matched(alias, b)), c.getValue().getAsJsonObject()).size()));
            }
            return Answer.ok(out);
        }
        if (kind.equals("last")) {
            // the newest matching record by the alias's "by" field, with the number of matching records under "countAs"
            List<JsonObject> found = filter(r.records, b);
            JsonObject newest = null;
            for (JsonObject rec : found) {
                if (newest == null || str(rec, str(alias, "by")).compareTo(str(newest, str(alias, "by"))) > 0) {
                    newest = rec;
                }
            }
            if (newest == null) {
                return Answer.ok(null);
            }
            JsonObject out = newest.deepCopy();
            out.addProperty(str(alias, "countAs"), String.valueOf(found.size()));
            return Answer.ok(out);
        }
        if (kind.equals("list")) {
            JsonObject q = b;
            if (alias != null && alias.has("ignore")) {
                // body fields that don't select records (sourceType says where the app opened it)
                q = b.deepCopy();
                for (JsonElement k : alias.getAsJsonArray("ignore")) {
                    q.remove(k.getAsString());
                }
            }
            JsonObject search = new JsonObject();
            JsonObject words = new JsonObject();
            if (alias != null && alias.has("search")) {
                // body fields the alias names are search text, each looked for in the record fields an object maps
                // it to ({"searchText": ["itemName"]}; a list entry names the record field of the same name): a
                // record matches when one of them contains the text, whatever its case
                q = q.deepCopy();
                if (alias.get("search").isJsonObject()) {
                    search = alias.getAsJsonObject("search");
                } else {
                    for (JsonElement k : alias.getAsJsonArray("search")) {
                        JsonArray same = new JsonArray();
                        same.add(k);
                        search.add(k.getAsString(), same);
                    }
                }
                for (String k : search.keySet()) {
                    String w = str(q, k);
                    q.remove(k);
                    if (w.length() > 0) {
                        words.addProperty(k, w);
                    }
                }
            }
            // body fields that name a record field otherwise, as for modify (checkStatus for recipeStatus…)
            List<JsonObject> found = filter(r.records, matched(alias, q));
            for (String k : words.keySet()) {
                for (int i = found.size() - 1; i >= 0; i--) {
                    if (!fieldContains(found.get(i), search.getAsJsonArray(k), str(words, k))) {
                        found.remove(i);
                    }
                }
            }
            if (alias != null && alias.has("having")) {
                // a body field that selects records by whether a record of another resource names them (a tab of
                // signed patients): having.field's value having.yes keeps the records some record of having.from
                // names by its having.key field (their having.by field), having.no the others
                JsonObject h = alias.getAsJsonObject("having");
                String want = str(b, str(h, "field"));
                if (want.equals(str(h, "yes")) || want.equals(str(h, "no"))) {
                    Set<String> named = new HashSet<>();
                    for (JsonObject o : resources.get(str(h, "from")).records) {
                        named.add(str(o, str(h, "key")));
                    }
                    for (int i = found.size() - 1; i >= 0; i--) {
                        if (named.contains(str(found.get(i), str(h, "by"))) != want.equals(str(h, "yes"))) {
                            found.remove(i);
                        }
                    }
                }
            }
            if (alias != null && alias.has("flags") && str(b, str(alias, "flags")).length() > 0) {
                // a body field naming record fields, "|"-joined (picked person tags: diabetesFlag|hyperFlag), keeps the
                // records with one of those fields "1"
                for (int i = found.size() - 1; i >= 0; i--) {
                    boolean any = false;
                    for (String f : str(b, str(alias, "flags")).split("\\|")) {
                        any = any || str(found.get(i), f).equals("1");
                    }
                    if (!any) {
                        found.remove(i);
                    }
                }
            }
            for (Map.Entry<String, JsonElement> e : alias != null && alias.has("anyIn") ? alias.getAsJsonObject("anyIn").entrySet() : new JsonObject().entrySet()) {
                // a body list that selects records by a list they hold (people types): anyIn.x ("list.field") keeps the
                // records one of whose list elements has a field value the body's list x names; an empty list keeps all
                JsonArray want = b.has(e.getKey()) && b.get(e.getKey()).isJsonArray() ? b.getAsJsonArray(e.getKey()) : new JsonArray();
                String[] f = e.getValue().getAsString().split("\\.");
                for (int i = found.size() - 1; i >= 0 && want.size() > 0; i--) {
                    boolean hit = false;
                    for (JsonElement x : found.get(i).has(f[0]) ? found.get(i).getAsJsonArray(f[0]) : new JsonArray()) {
                        hit = hit || want.contains(x.getAsJsonObject().get(f[1]));
                    }
                    if (!hit) {
                        found.remove(i);
                    }
                }
            }
            // an alias may answer its list in another shape than the resource's own (a page of an array resource…)
            if ("array".equals(alias != null && alias.has("listAs") ? str(alias, "listAs") : r.listAs)) {
                return Answer.ok(toArray(found));
            }
            int pageIndex = Math.max(1, intOf(b, "pageIndex", 1));
            int pageSize = Math.max(1, intOf(b, "pageSize", 20));
            int from = Math.min(found.size(), (pageIndex - 1) * pageSize);
            int to = Math.min(found.size(), from + pageSize);
            JsonObject page = new JsonObject();
            page.add("list", toArray(found.subList(from, to)));
            page.addProperty("count", found.size());
            page.addProperty("total", found.size());
            return Answer.ok(page);
        }
        if (kind.equals("group")) {
            // the matching records that share the values of the alias's "by" fields, keyed by those values
            // (groups of at least "min" records, default 2)
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject rec : filter(r.records, b)) {
                StringBuilder key = new StringBuilder();
                for (JsonElement f : alias.getAsJsonArray("by")) {
                    key.append(key.length() > 0 ? "|" : "").append(str(rec, f.getAsString()));
                }
                if (!groups.containsKey(key.toString())) {
                    groups.put(key.toString(), new JsonArray());
                }
                groups.get(key.toString()).add(rec.deepCopy());
            }
            int min = alias.has("min") ? alias.get("min").getAsInt() : 2;
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                if (g.getValue().size() >= min) {
                    out.add(g.getKey(), g.getValue());
                }
            }
            return Answer.ok(out);
        }
        if (kind.equals("get")) {
            List<JsonObject> found = matchingOn(r.records, matched(alias, b), false);
            JsonObject one = found.isEmpty() ? null : found.get(0).deepCopy();
            for (Map.Entry<String, JsonElement> e : one != null && alias != null && alias.has("values") ? alias.getAsJsonObject("values").entrySet() : new JsonObject().entrySet()) {
                // a detail that names a field's values otherwise than its list (a visit's signFlag: list 2 signed, detail 1)
                JsonElement v = e.getValue().getAsJsonObject().get(str(one, e.getKey()));
                if (v != null) {
                    one.add(e.getKey(), v.deepCopy());
                }
            }
            return Answer.ok(one);
        }
        if (kind.equals("modify") && alias != null && alias.has("nested")) {
            // an action on one element of a record's list (cancel one item of an order…): the element whose
            // alias.nestedId field equals the body's alias.bodyId field gets the alias's "set" fields
            String want = str(b, str(alias, "bodyId"));
            for (JsonObject rec : r.records) {
                JsonElement list = rec.get(str(alias, "nested"));
                for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                    if (want.length() > 0 && e.isJsonObject() && str(e.getAsJsonObject(), str(alias, "nestedId")).equals(want)) {
                        merge(e.getAsJsonObject(), alias.getAsJsonObject("set"));
                    }
                }
            }
            return Answer.ok(null);
        }
        if (kind.equals("modify")) {
            List<JsonObject> hit = matchingOn(r.records, matched(alias, b), true);
            // the body as it names record fields (its "match" fields renamed), so it can't overwrite the record's own id
            JsonObject in = matched(alias, b);
            if (alias != null && alias.has("collect")) {
                // a record edited in the shape its reading path answers, as "add" keeps it
                in = in.deepCopy();
                collect(in, alias.getAsJsonObject("collect"));
            }
            if (alias != null && alias.has("idsIn")) {
                // a batch path names its records by a list of ids (prescriptionMasterIds…)
                hit = new ArrayList<>();
                JsonElement ids = b.get(str(alias, "idsIn"));
                for (JsonObject rec : r.records) {
                    if (ids != null && ids.isJsonArray() && ids.getAsJsonArray().contains(new JsonPrimitive(str(rec, "id")))) {
                        hit.add(rec);
                    }
                }
            }
            for (JsonObject rec : hit) {
                merge(rec, in);
                if (alias != null && alias.has("increment")) {
                    // a count path adds the body's number to the record field its alias names
                    for (Map.Entry<String, JsonElement> e : alias.getAsJsonObject("increment").entrySet()) {
                        rec.addProperty(e.getKey(), String.valueOf(longOf(rec, e.getKey(), 0) + longOf(b, e.getValue().getAsString(), 0)));
                    }
                }
                if (alias != null && alias.has("set")) {
                    // an action path (accept, cancel, pass…) sets the fields its alias names
                    merge(rec, alias.getAsJsonObject("set"));
                }
                if (alias != null && alias.has("timeAs")) {
                    // fields that take the time of the action (an accepted consultation's accpetTime, a cancelled one's cancelTime…)
                    for (JsonElement n : alias.getAsJsonArray("timeAs")) {
                        rec.addProperty(n.getAsString(), now());
                    }
                }
                if (alias != null && alias.has("follow")) {
                    // records of another resource that follow this one (a consultation's to-do…): those of follow.into
                    // whose follow.match fields equal the record's get the follow.set fields
                    JsonObject q = new JsonObject();
                    for (Map.Entry<String, JsonElement> e : alias.getAsJsonObject("follow").getAsJsonObject("match").entrySet()) {
                        q.addProperty(e.getKey(), str(rec, e.getValue().getAsString()));
                    }
                    Resource into = resources.get(str(alias.getAsJsonObject("follow"), "into"));
                    for (JsonObject other : into == null ? new ArrayList<JsonObject>() : matchingOn(into.records, q, true)) {
                        merge(other, alias.getAsJsonObject("follow").getAsJsonObject("set"));
                    }
                }
                if (alias != null && alias.has("describe")) {
                    describe(rec, alias.getAsJsonObject("describe"));
                }
                if (alias != null && alias.has("expand")) {
                    expand(rec, b, alias.getAsJsonObject("expand"));
                }
                if (alias != null && alias.has("post")) {
                    // an action the backend follows with a card in the dialogue (an ended consultation's summary…)
                    post(rec, alias.getAsJsonObject("post"));
                }
            }
            if (alias != null && alias.has("result")) {
                // a check path answers with its outcome: code "0" when it changed records, else "1"
                JsonObject result = new JsonObject();
                result.addProperty("code", hit.isEmpty() ? "1" : "0");
                result.addProperty("message", hit.isEmpty() ? str(alias, "result") : "");
                return Answer.ok(result);
            }
            return Answer.ok(null);
        }
        if (kind.equals("delete") && alias != null && alias.has("match")) {
            // a body that sends no id names its record by the fields the alias's "match" names (a favourite drug by itemCode…)
            JsonObject q = new JsonObject();
            for (Map.Entry<String, JsonElement> e : alias.getAsJsonObject("match").entrySet()) {
                q.addProperty(e.getKey(), str(b, e.getValue().getAsString()));
            }
            r.records.removeAll(matchingOn(r.records, q, false));
            return Answer.ok(null);
        }
        if (kind.equals("delete")) {
            r.records.removeAll(matchingOn(r.records, b, true));
            return Answer.ok(null);
        }
        return Answer.ok(null);
    }

    /** The body with the fields the alias's "match" names renamed to the record fields they stand for (consultId for id…). */
    private static JsonObject matched(JsonObject alias, JsonObject b) {
        if (alias == null || !alias.has("match")) {
            return b;
        }
        JsonObject q = b.deepCopy();
        for (Map.Entry<String, JsonElement> e : alias.getAsJsonObject("match").entrySet()) {
            JsonElement v = b.get(e.getValue().getAsString());
            q.remove(e.getValue().getAsString());
            // a list stays a list: it names the values the record field may have (labelCode from labelCodeList…)
            q.add(e.getKey(), v != null && v.isJsonArray() ? v.deepCopy() : new JsonPrimitive(str(b, e.getValue().getAsString())));
        }
        return q;
    }

    /**
     * For each record field the alias's describe names, puts the name of the record's code: the value field of the
     * record of describe.from whose key field equals the record's "by" field and which has the "where" fields
     * (statusDesc from the dictionary entry of the new status…).
     */
    private void describe(JsonObject rec, JsonObject describe) {
        for (Map.Entry<String, JsonElement> e : describe.entrySet()) {
            JsonObject how = e.getValue().getAsJsonObject();
            JsonObject want = how.has("where") ? how.getAsJsonObject("where").deepCopy() : new JsonObject();
            want.addProperty(str(how, "key"), str(rec, str(how, "by")));
            Resource from = resources.get(str(how, "from"));
            for (JsonObject d : from == null ? new ArrayList<JsonObject>() : from.records) {
                if (str(rec, str(how, "by")).length() > 0 && matches(d, want, false)) {
                    rec.addProperty(e.getKey(), str(d, str(how, "value")));
                }
            }
        }
    }

    /**
     * The elements of the record's nested lists (how.from, a dotted path of list fields) become one list under how.into,
     * each with its own id and the how.set fields.
     */
    private void collect(JsonObject in, JsonObject how) {
        JsonArray level = new JsonArray();
        level.add(in);
        for (String f : str(how, "from").split("\\.")) {
            JsonArray next = new JsonArray();
            for (JsonElement e : level) {
                JsonElement l = e.isJsonObject() ? e.getAsJsonObject().get(f) : null;
                if (l != null && l.isJsonArray()) {
                    next.addAll(l.getAsJsonArray());
                }
            }
            level = next;
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : level) {
            if (e.isJsonObject()) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                if (str(row, "id").length() == 0) {
                    row.addProperty("id", newId());
                }
                if (how.has("set")) {
                    merge(row, how.getAsJsonObject("set"));
                }
                rows.add(row);
            }
        }
        in.add(str(how, "into"), rows);
    }

    /**
     * A record stored for a consultation posts its card into the consultation's dialogue, as the backend does (a new
     * prescription's card): the record of how.into whose how.match fields equal the record's names the dialogue; the
     * message of how.type is sent by the record's how.uid field, its content the how.content fields (each the first
     * non-empty of the record fields a|b names) and the how.map fields (the value how.map.x gives the record's
     * how.map.x.from field, see mapped).
     */
    private void post(JsonObject rec, JsonObject how) {
        JsonObject q = new JsonObject();
        for (Map.Entry<String, JsonElement> e : how.getAsJsonObject("match").entrySet()) {
            q.addProperty(e.getKey(), str(rec, e.getValue().getAsString()));
        }
        Resource into = resources.get(str(how, "into"));
        List<JsonObject> found = into == null ? new ArrayList<JsonObject>() : matchingOn(into.records, q, true);
        JsonObject d = found.isEmpty() ? null : dialogue(str(found.get(0), "dialogueId"));
        if (d == null) {
            return;
        }
        JsonObject content = new JsonObject();
        for (Map.Entry<String, JsonElement> e : how.getAsJsonObject("content").entrySet()) {
            String value = "";
            for (String f : e.getValue().getAsString().split("\\|")) {
                value = value.length() > 0 ? value : str(rec, f);
            }
            content.addProperty(e.getKey(), value);
        }
        for (Map.Entry<String, JsonElement> e : how.has("map") ? how.getAsJsonObject("map").entrySet() : new JsonObject().entrySet()) {
            JsonObject m = e.getValue().getAsJsonObject();
            content.addProperty(e.getKey(), mapped(m, rec));
        }
        send(d, str(rec, str(how, "uid")), how.get("type").getAsInt(), gson.toJson(content));
    }

    /**
     * The value a map entry m gives the record's m.from field: the m.field of the record whose id it is in the
     * resources m.in lists (the title of the questionnaire or article an eduId names), else the one m.values names.
     */
    private String mapped(JsonObject m, JsonObject rec) {
        String key = str(rec, str(m, "from"));
        for (JsonElement n : m.has("in") ? m.getAsJsonArray("in") : new JsonArray()) {
            Resource r = resources.get(n.getAsString());
            for (JsonObject o : r == null ? new ArrayList<JsonObject>() : r.records) {
                if (str(o, "id").equals(key)) {
                    return str(o, str(m, "field"));
                }
            }
        }
        return str(m.getAsJsonObject("values"), key);
    }

    /**
     * For each body field the alias's expand names (a list of ids), puts the records of expand.from whose expand.key
     * is one of those ids under each field of expand.into (e.g. a patient's label ids become its label records).
     */
    private void expand(JsonObject rec, JsonObject b, JsonObject expand) {
        for (Map.Entry<String, JsonElement> e : expand.entrySet()) {
            if (!b.has(e.getKey()) || !b.get(e.getKey()).isJsonArray()) {
                continue;
            }
            JsonObject how = e.getValue().getAsJsonObject();
            Set<String> ids = new HashSet<>();
            for (JsonElement id : b.getAsJsonArray(e.getKey())) {
                ids.add(id.getAsString());
            }
            JsonArray found = new JsonArray();
            Resource from = resources.get(str(how, "from"));
            if (from != null) {
                for (JsonObject other : from.records) {
                    if (ids.contains(str(other, str(how, "key")))) {
                        found.add(other.deepCopy());
                    }
                }
            }
            for (JsonElement into : how.getAsJsonArray("into")) {
                rec.add(into.getAsString(), found.deepCopy());
            }
        }
    }

    /** The kind a path's last word names, or null. */
    static String kindOf(String word) {
        String w = word.toLowerCase();
        if (w.endsWith("list") || w.endsWith("page") || w.equals("listbyuid")) {
            return "list";
        }
        if (w.equals("get") || w.equals("one") || w.equals("info") || w.startsWith("detail") || w.startsWith("findone")
                || w.startsWith("get")) {
            return "get";
        }
        if (w.equals("add") || w.equals("save") || w.equals("create") || w.equals("insert") || w.equals("addorupdate")) {
            return "add";
        }
        if (w.equals("modify") || w.equals("update") || w.equals("edit")) {
            return "modify";
        }
        if (w.equals("delete") || w.equals("remove") || w.equals("del")) {
            return "delete";
        }
        return null;
    }

    private JsonObject add(Resource r, JsonObject b) {
        String id = str(b, "id");
        if (id.length() > 0) {
            for (JsonObject rec : r.records) {
                if (str(rec, "id").equals(id)) {
                    merge(rec, b);
                    return rec.deepCopy();
                }
            }
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("id", id.length() > 0 ? id : newId());
        rec.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        merge(rec, b);
        r.records.add(0, rec);
        return rec.deepCopy();
    }

    private static void merge(JsonObject rec, JsonObject b) {
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!isPaging(e.getKey())) {
                rec.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    private static boolean isPaging(String key) {
        return key.equals("context") || key.equals("pageIndex") || key.equals("pageSize");
    }

    /**
     * Records matching every non-paging, non-empty primitive field of the body that records have; a value with
     * commas matches any of its parts; keyWord/keyword matches any field containing it.
     */
    private static List<JsonObject> filter(List<JsonObject> records, JsonObject b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : records) {
            if (matches(rec, b, false)) {
                out.add(rec);
            }
        }
        return out;
    }

    /**
     * For get/modify/delete: records matching the body as filter() does, provided the body names at least one
     * field the records have (ids only, for modify/delete).
     */
    private static List<JsonObject> matchingOn(List<JsonObject> records, JsonObject b, boolean idsOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : records) {
            boolean named = false;
            for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                if (usable(e) && rec.has(e.getKey()) && (!idsOnly || isIdKey(e.getKey()))) {
                    named = true;
                }
            }
            if (named && matches(rec, b, idsOnly)) {
                out.add(rec);
            }
        }
        return out;
    }

    private static boolean isIdKey(String key) {
        return key.equals("id") || key.endsWith("Id") || key.endsWith("No") || key.equals("uid");
    }

    private static boolean usable(Map.Entry<String, JsonElement> e) {
        return !isPaging(e.getKey()) && e.getValue().isJsonPrimitive() && e.getValue().getAsString().length() > 0;
    }

    private static boolean matches(JsonObject rec, JsonObject b, boolean idsOnly) {
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!idsOnly && !anyOf(rec, e)) {
                return false;
            }
            if (!usable(e)) {
                continue;
            }
            String key = e.getKey();
            String want = norm(e.getValue().getAsString());
            if (key.equalsIgnoreCase("keyword") && !rec.has(key)) {
                if (!anyContains(rec, want)) {
                    return false;
                }
                continue;
            }
            if (!rec.has(key) || (idsOnly && !isIdKey(key))) {
                continue;
            }
            JsonElement have = rec.get(key);
            if (!have.isJsonPrimitive()) {
                continue;
            }
            String value = norm(have.getAsString());
            boolean ok = false;
            for (String part : want.split(",")) {
                if (part.trim().equals(value)) {
                    ok = true;
                }
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /** A list under xxxArray / xxxArr (orderStatusArray) or xxx itself (scene: [...]) names the values the record's field xxx may have. */
    private static boolean anyOf(JsonObject rec, Map.Entry<String, JsonElement> e) {
        String key = e.getKey();
        String field = key.endsWith("Array") ? key.substring(0, key.length() - 5)
                : key.endsWith("Arr") ? key.substring(0, key.length() - 3) : key;
        if (!e.getValue().isJsonArray() || e.getValue().getAsJsonArray().size() == 0
                || !rec.has(field) || !rec.get(field).isJsonPrimitive()) {
            return true;
        }
        String value = norm(rec.get(field).getAsString());
        for (JsonElement v : e.getValue().getAsJsonArray()) {
            if (v.isJsonPrimitive() && norm(v.getAsString()).equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean anyContains(JsonObject rec, String want) {
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().contains(want)) {
                return true;
            }
        }
        return false;
    }

    /** Whether one of the named fields of the record contains the text, whatever its case. */
    private static boolean fieldContains(JsonObject rec, JsonArray fields, String want) {
        for (JsonElement f : fields) {
            if (str(rec, f.getAsString()).toLowerCase().contains(want.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** "2.0" and "2" are the same value (numbers from org.json vs data.json). */
    private static String norm(String s) {
        if (s.endsWith(".0") && s.substring(0, s.length() - 2).matches("-?\\d+")) {
            return s.substring(0, s.length() - 2);
        }
        return s;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o.deepCopy());
        }
        return a;
    }

    // ================================================================ IM (im/…)

    private Answer im(String path, JsonObject b, Session session) {
        String uid = str(b, "uid");
        if (path.equals("im/message/send")) {
            JsonObject d = dialogue(str(b, "dialogueId"));
            if (d == null) {
                return Answer.fail(CODE_FAIL, "会话不存在");
            }
            return Answer.ok(send(d, uid, intOf(b, "type", 1), str(b, "content")).deepCopy());
        }
        if (path.equals("im/message/list")) {
            long before = longOf(b, "offset", 0);
            long start = timeOf(str(b, "startTime"), Long.MIN_VALUE);
            long end = timeOf(str(b, "endTime"), Long.MAX_VALUE);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : messages) {
                long off = m.get("offset").getAsLong();
                long ts = m.get("timestamp").getAsLong();
                if (str(m, "dialogueId").equals(str(b, "dialogueId")) && (before <= 0 || off < before) && ts >= start && ts <= end) {
                    found.add(m);
                }
            }
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject c) {
                    return Long.compare(c.get("offset").getAsLong(), a.get("offset").getAsLong());
                }
            });
            int pageIndex = Math.max(1, intOf(b, "pageIndex", 1));
            int pageSize = Math.max(1, intOf(b, "pageSize", 20));
            int from = Math.min(found.size(), (pageIndex - 1) * pageSize);
            int to = Math.min(found.size(), from + pageSize);
            JsonObject page = new JsonObject();
            page.add("list", toArray(found.subList(from, to)));
            page.addProperty("total", found.size());
            return Answer.ok(page);
        }
        if (path.equals("im/message/pull")) {
            long after = longOf(b, "offset", 0);
            JsonArray out = new JsonArray();
            for (JsonObject d : dialogues) {
                if (!isMember(d, uid)) {
                    continue;
                }
                JsonObject o = dialogueView(d, uid);
                JsonArray list = new JsonArray();
                for (JsonObject m : messages) {
                    if (str(m, "dialogueId").equals(str(d, "dialogueId")) && m.get("offset").getAsLong() > after) {
                        list.add(m.deepCopy());
                    }
                }
                o.add("messageList", list);
                // only what changed after the app's offset: the dialogues with newer messages (all on a first pull)
                if (after <= 0 || list.size() > 0) {
                    out.add(o);
                }
            }
            return Answer.ok(out);
        }
        if (path.equals("im/message/recall")) {
            for (JsonObject m : new ArrayList<>(messages)) {
                if (str(m, "messageId").equals(str(b, "messageId"))) {
                    m.addProperty("status", 1);
                    JsonObject content = new JsonObject();
                    content.addProperty("messageId", str(m, "messageId"));
                    content.addProperty("text", nameOf(uid) + "撤回了一条消息");
                    JsonObject r = new JsonObject();
                    r.addProperty("messageId", newId());
                    r.addProperty("dialogueId", str(m, "dialogueId"));
                    r.addProperty("uid", uid);
                    r.addProperty("type", 8);
                    r.addProperty("content", gson.toJson(content));
                    r.addProperty("status", 0);
                    r.addProperty("timestamp", System.currentTimeMillis());
                    r.addProperty("offset", ++nextOffset);
                    messages.add(r);
                    return Answer.ok(new JsonPrimitive(str(m, "messageId")));
                }
            }
            return Answer.fail(CODE_FAIL, "消息不存在");
        }
        if (path.equals("im/message/read")) {
            JsonArray ids = b.has("dialogueIds") && b.get("dialogueIds").isJsonArray() ? b.getAsJsonArray("dialogueIds") : new JsonArray();
            for (JsonElement e : ids) {
                Map<String, Integer> m = unread.get(e.getAsString());
                if (m != null) {
                    m.put(uid, 0);
                }
            }
            return Answer.ok(null);
        }
        if (path.equals("im/dialogue/user/add")) {
            JsonObject d = dialogue(str(b, "dialogueId"));
            if (d == null) {
                return Answer.fail(CODE_FAIL, "会话不存在");
            }
            if (!isMember(d, uid)) {
                d.getAsJsonArray("dialogueMembers").add(member(uid));
            }
            return Answer.ok(dialogueView(d, uid));
        }
        if (path.equals("im/dialogue/create")) {
            List<String> uidList = new ArrayList<>();
            if (b.has("uids") && b.get("uids").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("uids")) {
                    if (!uidList.contains(e.getAsString())) {
                        uidList.add(e.getAsString());
                    }
                }
            }
            Set<String> uids = new HashSet<>(uidList);
            String me = session.tenant != null ? str(session.tenant, "uid") : str(session.doctor, "uid");
            for (JsonObject d : dialogues) {
                if (str(d, "scene").equals(str(b, "scene")) && str(d, "coopId").equals(str(b, "coopId")) && membersOf(d).equals(uids)) {
                    return Answer.ok(dialogueView(d, me));
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("dialogueId", newId());
            d.addProperty("name", str(b, "name"));
            d.addProperty("title", str(b, "title"));
            d.addProperty("scene", str(b, "scene"));
            d.addProperty("coopId", str(b, "coopId"));
            d.addProperty("extendData", str(b, "extendData"));
            d.addProperty("updateTime", now());
            d.addProperty("timestamp", System.currentTimeMillis());
            JsonArray members = new JsonArray();
            for (String u : uidList) {
                members.add(member(u));
            }
            d.add("dialogueMembers", members);
            dialogues.add(d);
            return Answer.ok(dialogueView(d, me));
        }
        if (path.equals("im/device/get")) {
            for (JsonObject d : devices) {
                if (str(d, "uid").equals(uid)) {
                    return Answer.ok(d.deepCopy());
                }
            }
            return Answer.ok(null);
        }
        if (path.equals("im/sensitive/list")) {
            JsonArray out = new JsonArray();
            for (JsonObject w : sensitiveWords) {
                if (str(b, "type").length() == 0 || str(w, "type").equals(str(b, "type"))) {
                    out.add(w.deepCopy());
                }
            }
            return Answer.ok(out);
        }
        if (path.equals("im/box/list")) {
            long after = longOf(b, "timestamp", 0);
            JsonArray out = new JsonArray();
            for (JsonObject box : boxes) {
                JsonObject o = box.deepCopy();
                JsonArray list = new JsonArray();
                for (JsonObject m : boxMessages) {
                    if (str(m, "boxCode").equals(str(box, "boxCode")) && (str(m, "uid").length() == 0 || str(m, "uid").equals(uid))
                            && longOf(m, "timestamp", 0) > after) {
                        list.add(m.deepCopy());
                    }
                }
                o.add("messages", list);
                out.add(o);
            }
            return Answer.ok(out);
        }
        if (path.equals("im/box/read")) {
            Set<String> codes = new HashSet<>();
            if (b.has("boxCodes") && b.get("boxCodes").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("boxCodes")) {
                    codes.add(e.getAsString());
                }
            }
            for (JsonObject m : boxMessages) {
                if (codes.contains(str(m, "boxCode")) && (str(m, "uid").length() == 0 || str(m, "uid").equals(uid))) {
                    m.addProperty("readFlag", 1);
                }
            }
            return Answer.ok(null);
        }
        return Answer.ok(null);
    }

    /** A new message of the user in the dialogue (what im/message/send stores): the dialogue is updated, its other members get it unread. */
    private JsonObject send(JsonObject d, String uid, int type, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("messageId", newId());
        m.addProperty("dialogueId", str(d, "dialogueId"));
        m.addProperty("uid", uid);
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("status", 0);
        m.addProperty("timestamp", System.currentTimeMillis());
        m.addProperty("offset", ++nextOffset);
        messages.add(m);
        d.addProperty("updateTime", now());
        d.addProperty("timestamp", m.get("timestamp").getAsLong());
        countUnread(m);
        return m;
    }

    private JsonObject dialogue(String id) {
        for (JsonObject d : dialogues) {
            if (str(d, "dialogueId").equals(id)) {
                return d;
            }
        }
        return null;
    }

    private static Set<String> membersOf(JsonObject d) {
        Set<String> set = new HashSet<>();
        for (JsonElement e : d.getAsJsonArray("dialogueMembers")) {
            set.add(str(e.getAsJsonObject(), "uid"));
        }
        return set;
    }

    private static boolean isMember(JsonObject d, String uid) {
        return membersOf(d).contains(uid);
    }

    private JsonObject dialogueView(JsonObject d, String uid) {
        JsonObject o = d.deepCopy();
        Map<String, Integer> m = unread.get(str(d, "dialogueId"));
        Integer n = m == null ? null : m.get(uid);
        o.addProperty("unreadCount", String.valueOf(n == null ? 0 : n));
        return o;
    }

    private void countUnread(JsonObject message) {
        JsonObject d = dialogue(str(message, "dialogueId"));
        if (d == null) {
            return;
        }
        Map<String, Integer> m = unread.get(str(d, "dialogueId"));
        if (m == null) {
            m = new HashMap<>();
            unread.put(str(d, "dialogueId"), m);
        }
        for (String member : membersOf(d)) {
            if (!member.equals(str(message, "uid"))) {
                Integer n = m.get(member);
                m.put(member, (n == null ? 0 : n) + 1);
            }
        }
    }

    private JsonObject member(String uid) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("avatar", "");
        o.addProperty("nikeName", nameOf(uid));
        return o;
    }

    /** A user's name: the doctor of a tenant uid, or a patient record (any resource) with that uid. */
    private String nameOf(String uid) {
        for (JsonObject t : tenants) {
            if (str(t, "uid").equals(uid)) {
                JsonObject doctor = doctorByPhone(str(t, "phone"));
                return doctor == null ? "" : str(doctor, "realName");
            }
        }
        for (JsonObject d : doctors) {
            if (str(d, "uid").equals(uid)) {
                return str(d, "realName");
            }
        }
        for (Resource r : resources.values()) {
            for (JsonObject rec : r.records) {
                if (str(rec, "uid").equals(uid)) {
                    String n = str(rec, "name");
                    return n.length() > 0 ? n : str(rec, "patientName");
                }
            }
        }
        return "";
    }

    // ================================================================ helpers

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int intOf(JsonObject o, String key, int def) {
        try {
            return (int) Double.parseDouble(str(o, key));
        } catch (Exception e) {
            return def;
        }
    }

    private static long longOf(JsonObject o, String key, long def) {
        try {
            return (long) Double.parseDouble(str(o, key));
        } catch (Exception e) {
            return def;
        }
    }

    private static long timeOf(String text, long def) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (Exception e) {
            return def;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
