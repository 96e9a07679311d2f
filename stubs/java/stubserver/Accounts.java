// Part of the replacement for the app's server (see StubServer): users, one-time codes, tokens, the device check,
// profile changes, payments and the per-user notices. The caller (StubServer) holds its lock around every call.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubserver.StubServer.Failure;
import stubserver.StubServer.Json;
import stubserver.StubServer.Req;

final class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Devices one account may be used on; a sign-in from one more gets code 120 (the app's devices page). */
    static final int MAX_DEVICES = 2;
    /** Used when dortetra.skey / dortetra.iv are not set; characters 4 to 20 are the key and IV. */
    static final String DEFAULT_SKEY = "key-0123456789abcdef-stub";
    static final String DEFAULT_IV = "ivv-fedcba9876543210-stub";

    final Seed seed;
    final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> pendingSignUps = new HashMap<>();
    /** phone -> {code, "signin" or "signup"}; a code is used up by a successful verify. */
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, User> refreshTokens = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<PaymentRequest> payments = new ArrayList<>();
    /** Notifications raised for one user (payment approved), newest first. */
    private final List<Object[]> userNotes = new ArrayList<>();
    private int nextUserId = 1;

    static final class User {
        String id, phone, name, gender, school, grade, region, department, image, device, fbToken;
        String refreshToken;
        boolean subscribed;
        int quizCount;
        /** The devices the account was verified on, in order. */
        final List<String> devices = new ArrayList<>();
    }

    private static final class Token {
        final User user;
        long expiresAt;

        Token(User user, long expiresAt) {
            this.user = user;
            this.expiresAt = expiresAt;
        }
    }

    private static final class PaymentRequest {
        User user;
        String plan, method, reference, depositor, extension;
        byte[] receipt;
        boolean approved;
    }

    Accounts(Seed seed) {
        this.seed = seed;
    }

    // ---- sign-in, sign-up and tokens ----

    Object signIn(Req req) {
        String phone = req.required("phone");
        String refused = checkDevice(req.field("device_info"));
        if (refused != null) {
            return loginReply(null, true, refused, 403);
        }
        if (!users.containsKey(phone)) {
            // The app opens sign-up on code 1452 or this message.
            return loginReply(null, true, "No account found for this phone number", 1452);
        }
        List<String> devices = users.get(phone).devices;
        String device = req.field("device");
        if (device != null && devices.size() >= MAX_DEVICES && !devices.contains(device)) {
            return loginReply(null, true, "This account is already used on " + MAX_DEVICES + " devices", 120);
        }
        sendCode(phone, "signin");
        return loginReply(null, false, "A verification code was sent to " + phone, null);
    }

    Object signUp(Req req) {
        String phone = req.required("phone");
        String refused = checkDevice(req.field("device_info"));
        if (refused != null) {
            return loginReply(null, true, refused, 403);
        }
        if (users.containsKey(phone)) {
            return loginReply(null, true, "An account with this phone number already exists", 409);
        }
        User user = new User();
        user.phone = phone;
        user.name = req.required("name");
        user.gender = orEmpty(req.field("gender"));
        user.school = orEmpty(req.field("school"));
        user.grade = orEmpty(req.field("grade"));
        user.region = orEmpty(req.field("region"));
        user.department = orEmpty(req.field("department"));
        user.device = req.field("device");
        user.fbToken = req.field("fb_token");
        pendingSignUps.put(phone, user);
        sendCode(phone, "signup");
        return loginReply(null, false, "A verification code was sent to " + phone, null);
    }

    Object verify(Req req, boolean signUp) {
        String phone = req.required("phone");
        String refused = checkDevice(req.field("device_info"));
        if (refused != null) {
            return loginReply(null, true, refused, 403);
        }
        String[] sent = codes.get(phone);
        String kind = signUp ? "signup" : "signin";
        if (sent == null || !sent[1].equals(kind) || !sent[0].equals(req.required("otpcode"))) {
            return loginReply(null, true, "The code is not valid", 1);
        }
        User user = signUp ? pendingSignUps.remove(phone) : users.get(phone);
        if (user == null) {
            return loginReply(null, true, "No account found for this phone number", 1452);
        }
        codes.remove(phone);
        if (signUp) {
            user.id = String.valueOf(nextUserId++);
            users.put(phone, user);
        }
        user.device = firstNonNull(req.field("device"), user.device);
        user.fbToken = firstNonNull(req.field("fb_token"), user.fbToken);
        if (req.field("device") != null && !user.devices.contains(req.field("device"))) {
            user.devices.add(req.field("device"));
        }
        // A new login replaces the refresh token of the previous one.
        refreshTokens.remove(user.refreshToken);
        user.refreshToken = newSecret();
        refreshTokens.put(user.refreshToken, user);
        return loginReply(user, false, signUp ? "Your account was created" : "Welcome back", newToken(user));
    }

    Object resend(Req req, boolean signUp) {
        String phone = req.required("phone");
        if (signUp ? !pendingSignUps.containsKey(phone) : !users.containsKey(phone)) {
            return Json.error(signUp ? "Sign up first" : "No account found for this phone number");
        }
        sendCode(phone, signUp ? "signup" : "signin");
        return Json.single(false, "A new code was sent to " + phone, "");
    }

    /**
     * Issues a new access token. The user is named by a refresh token (header refresh_token, or
     * form field refresh_token) or by a token this server issued, even an expired one, in the
     * token header; anything else gets 401.
     */
    Object refresh(Req req) {
        User user = null;
        for (String given : new String[]{req.header("refresh_token"), req.header("refresh-token"),
                req.field("refresh_token"), req.header("token")}) {
            if (user == null && given != null) {
                user = refreshTokens.get(given);
                Token token = tokens.get(given);
                if (user == null && token != null) {
                    user = token.user;
                }
            }
        }
        if (user == null) {
            throw new Failure(401, "Unknown token");
        }
        user.device = firstNonNull(req.field("device"), user.device);
        user.fbToken = firstNonNull(req.field("fb_token"), user.fbToken);
        return loginReply(user, false, "Token refreshed", newToken(user));
    }

    /** The user of a live access token, or null (unknown or expired). */
    User userForToken(String value) {
        Token token = value == null ? null : tokens.get(value);
        return token == null || token.expiresAt <= System.currentTimeMillis() ? null : token.user;
    }

    private String newToken(User user) {
        long lifetime = Long.getLong("stubserver.tokenTtlSeconds", 3600L) * 1000L;
        String value = newSecret();
        tokens.put(value, new Token(user, System.currentTimeMillis() + lifetime));
        return value;
    }

    void expireTokens(String phone) {
        for (Token token : tokens.values()) {
            if (token.user.phone.equals(phone)) {
                token.expiresAt = 0;
            }
        }
    }

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    private void sendCode(String phone, String kind) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(phone, new String[]{code, kind});
        lastCodes.put(phone, code);
        System.out.println("[stubserver] SMS to " + phone + ": your Dortetra code is " + code);
    }

    /** LoginResponse with every field; a null user gives empty profile fields. */
    static Map<String, Object> loginReply(User user, boolean isError, String message, Object codeOrToken) {
        boolean withToken = user != null && codeOrToken instanceof String;
        return Json.obj("isError", isError, "message", message,
                "name", user == null ? "" : user.name,
                "grade", user == null ? "" : user.grade,
                "image", user == null ? null : user.image,
                // The app keeps the number without its "+" and adds it back where it needs one
                // (ChangeNumberFragment).
                "phone", user == null ? "" : user.phone.replaceFirst("^\\+", ""),
                "school", user == null ? "" : user.school,
                "gender", user == null ? "" : user.gender,
                "city", user == null ? "" : user.region,
                "department", user == null ? "" : user.department,
                "subscribed", user != null && user.subscribed,
                "numberOfQuiz", user == null ? 0 : user.quizCount,
                "token", withToken ? codeOrToken : "",
                "refresh_token", withToken ? user.refreshToken : "",
                "code", codeOrToken instanceof Integer ? codeOrToken : 0);
    }

    // ---- device_info ----

    /**
     * Decrypts device_info as DeviceCareUtils builds it and returns why it is refused, or null
     * when the device is a clean one.
     */
    static String checkDevice(String deviceInfo) {
        if (deviceInfo == null || deviceInfo.trim().isEmpty()) {
            return "Device information is missing";
        }
        try {
            // Android's Base64.DEFAULT breaks lines, so white space is dropped first.
            byte[] encrypted = Base64.getDecoder().decode(deviceInfo.replaceAll("\\s", ""));
            byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(encrypted);
            JsonObject info = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
            String rooted = info.get("result").getAsString();
            info.get("time").getAsLong();
            if ("false".equals(rooted)) {
                return null;
            }
            return "true".equals(rooted) ? "This app cannot be used on a rooted device" : "Device information is not valid";
        } catch (Exception e) {
            return "Device information is not valid";
        }
    }

    static String encryptDeviceInfo(boolean rooted, long time) {
        String json = "{\"result\":\"" + rooted + "\",\"time\":" + time + "}";
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AES/CBC/PKCS5Padding with the key and IV the native-lib stand-in shares: characters 4 to 20
     * of the settings dortetra.skey and dortetra.iv.
     */
    private static Cipher cipher(int mode) throws Exception {
        String key = System.getProperty("dortetra.skey", DEFAULT_SKEY).substring(4, 20);
        String iv = System.getProperty("dortetra.iv", DEFAULT_IV).substring(4, 20);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    // ---- profile ----

    /** fb_otp is the Firebase proof of the new number; it is only required to be present. */
    Object changePhone(Req req) {
        req.required("fb_otp");
        String phone = req.required("phone");
        User other = users.get(phone);
        if (other != null && other != req.user) {
            return Json.error("This phone number belongs to another account");
        }
        users.remove(req.user.phone);
        req.user.phone = phone;
        users.put(phone, req.user);
        return Json.single(false, "Your phone number was changed", phone);
    }

    Object changeField(Req req, String field) {
        String value = req.required(field);
        User user = req.user;
        switch (field) {
            case "name": user.name = value; break;
            case "school": user.school = value; break;
            case "region": user.region = value; break;
            default: user.department = value; break;
        }
        return Json.single(false, "Your " + field + " was changed", value);
    }

    /** image is the picture as Base64; it is served at sourceUrl() + "profile/image/" + name. */
    Object changeImage(Req req) {
        byte[] bytes = decodeBase64(req.field("image"));
        if (bytes == null) {
            return Json.obj("isError", true, "message", "The image is not valid", "image", "");
        }
        String extension = orEmpty(req.field("extension")).replaceAll("[^A-Za-z0-9]", "");
        String name = "user" + req.user.id + "-" + (images.size() + 1) + "." + (extension.isEmpty() ? "jpeg" : extension);
        images.put(name, bytes);
        req.user.image = name;
        return Json.obj("isError", false, "message", "Your picture was changed", "image", name);
    }

    byte[] image(String name) {
        return images.get(name);
    }

    // ---- notices and notifications ----

    Object notice(Req req) {
        Seed.Pricing p = seed.pricing;
        return Json.obj("isError", false, "message", "",
                "telegram_channel", seed.telegram,
                "subscribed", req.user.subscribed,
                "latest_version", seed.latestVersion,
                "pricing", p.plan + ": " + p.price + ". " + p.description,
                "notice", seed.notice);
    }

    /** The user's own notifications (newest first), then the seed's. */
    Object notifications(Req req) {
        List<Object> all = new ArrayList<>();
        for (Object[] note : userNotes) {
            if (note[0] == req.user) {
                all.add(note[1]);
            }
        }
        all.addAll(seed.notifications);
        return Json.list("", Json.page(req, all));
    }

    // ---- payments ----

    Object pricing(Req req) {
        Seed.Pricing p = seed.pricing;
        return Json.object("", Json.obj("plan", p.plan, "price", p.price, "description", p.description,
                "paymentMethods", seed.paymentMethods));
    }

    Object paymentMethods(Req req) {
        return Json.list("", seed.paymentMethods);
    }

    /** Records the request with its receipt or reference; only approvePayments() (a test's call) approves it. */
    Object pay(Req req) {
        PaymentRequest request = new PaymentRequest();
        request.plan = req.required("plan");
        request.method = req.required("payment_method");
        request.reference = orEmpty(req.field("transaction_ref"));
        request.depositor = orEmpty(req.field("depositor_name"));
        request.extension = orEmpty(req.field("extension"));
        request.receipt = decodeBase64(req.field("receipt_photo"));
        request.user = req.user;
        if (!request.plan.equalsIgnoreCase(seed.pricing.plan)) {
            return Json.error("Unknown plan " + request.plan);
        }
        boolean knownMethod = false;
        for (Seed.Method m : seed.paymentMethods) {
            knownMethod |= m.name.equalsIgnoreCase(request.method) || m.id.equals(request.method);
        }
        if (!knownMethod) {
            return Json.error("Unknown payment method " + request.method);
        }
        // The check-out sends either the receipt photo or the reference with the depositor's name.
        if (request.receipt == null && (request.reference.isEmpty() || request.depositor.isEmpty())) {
            return Json.error("Attach the receipt photo, or give the transaction reference and the depositor's name");
        }
        for (PaymentRequest p : payments) {
            if (p.user == req.user && !p.approved) {
                return Json.error("Your earlier payment is still waiting for approval");
            }
        }
        payments.add(request);
        return Json.single(false, "Your payment was received and is waiting for approval", request.reference);
    }

    Object isActive(Req req) {
        boolean pending = false;
        for (PaymentRequest p : payments) {
            pending |= p.user == req.user && !p.approved;
        }
        Map<String, Object> plan = req.user.subscribed
                ? Json.obj("title", seed.pricing.plan, "message", "Your subscription is active")
                : Json.obj("title", "Not subscribed", "message",
                        pending ? "Your payment is waiting for approval" : "You have no active subscription");
        return Json.object("", plan);
    }

    void publishVersion(int versionCode) {
        seed.latestVersion = versionCode;
    }

    void publishNotice(String id, String text, String url, boolean hasMore) {
        Seed.Notice notice = new Seed.Notice();
        notice.id = id;
        notice.text = text;
        notice.url = url;
        notice.type = "Text";
        notice.hasMore = hasMore;
        notice.dissmisable = true;
        seed.notice = notice;
    }

    void clearNotifications() {
        seed.notifications.clear();
    }

    int approvePayments(String phone) {
        int approved = 0;
        for (PaymentRequest p : payments) {
            if (p.user.phone.equals(phone) && !p.approved) {
                p.approved = true;
                p.user.subscribed = true;
                approved++;
                String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                userNotes.add(0, new Object[]{p.user, Json.obj("id", "p" + payments.indexOf(p),
                        "body", ("Your payment " + p.reference).trim() + " was approved", "date", date)});
            }
        }
        return approved;
    }

    // ---- helpers ----

    /** Base64, line breaks allowed, or a data: URL; null when missing, empty or not Base64. */
    private static byte[] decodeBase64(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.getDecoder().decode(text.replaceFirst("^data:[^,]*,", "").replaceAll("\\s", ""));
            return bytes.length == 0 ? null : bytes;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String newSecret() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s.trim();
    }

    private static String firstNonNull(String a, String b) {
        return a != null ? a : b;
    }
}
