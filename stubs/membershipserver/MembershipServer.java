package membershipserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the membership sign-in service (its devices, users, countries and mobile verification
 * paths), the IP check, the corporate staff check, myTV SUPER's users and Astro's sign-in page,
 * served on 127.0.0.1. It keeps the devices, users, sessions and tokens that it hands out, and the
 * messages (reset links, verification codes) that it sends, readable with sent(); a WhatsApp message
 * reaches it by whatsappFrom(). An account of the previous system (with_lifetime_id false) is
 * upgraded when it gives an email. An unknown token, a taken email or mobile, a wrong password or
 * code gets an error answer {"error":{"code","message"}} with the code the screens handle. Point the
 * app at it with the system property membership.host set to url().
 */
public class MembershipServer implements AutoCloseable {
    private final HttpServer server;
    private final String country;
    private final boolean europe;
    private final Map<String, String> deviceOfAccessToken = new HashMap<>();
    private final Map<String, String> accessTokenOfDevice = new HashMap<>();
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, String> accountOfUserToken = new HashMap<>();
    private final Map<String, String> accountOfSession = new HashMap<>();
    private final Map<String, List<String>> outbox = new HashMap<>();
    private final Map<String, String> accountOfResetToken = new HashMap<>();
    /** The staff directory (staff number -> access card number) and the staff tokens handed out. */
    private final Map<String, String> staff = new HashMap<>();
    private final List<String> staffTokens = new ArrayList<>();
    /** The myTV SUPER service's users: token -> email. */
    private final Map<String, String> myTvSuperEmails = new HashMap<>();
    /** Mobile verifications by their request code: mobile, code, verified. */
    private final Map<String, JSONObject> verifications = new HashMap<>();
    /** The codes awaited by WhatsApp: code -> {mobile, "reset" or the verification's request code}. */
    private final Map<String, String[]> whatsappCodes = new HashMap<>();
    private final Map<String, String> ispCustomerOfJwt = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private static final String WHATSAPP_LINK = "https://wa.me/85290000000?text=";

    /** Serves on a free port; the IP check answers with this country and EU flag. */
    public MembershipServer(String country, boolean europe) throws IOException {
        this.country = country;
        this.europe = europe;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().equals("/frontend/isp/astro/login")) {
            astroPortal(exchange);
            return;
        }
        int status = 200;
        JSONObject answer;
        try {
            String path = exchange.getRequestURI().getPath();
            JSONObject result = route(path, body(exchange), exchange.getRequestHeaders().getFirst("Authorization"));
            // The IP check and the corporate staff check are other services that answer the result itself;
            // the membership API wraps it in "data".
            answer = path.startsWith("/geoip/") || path.equals("/frontend/verify_staffcard") ? result : new JSONObject().put("data", result);
        } catch (Refusal refusal) {
            status = refusal.status;
            answer = error(refusal.code, refusal.getMessage());
        } catch (JSONException e) {
            status = 400;
            answer = error("bad_request", e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Astro's sign-in page: a customer who signs in (query customer) is sent back to callback_url
     * with a one-time token (jwt) that the membership login takes as login type 10.
     */
    private void astroPortal(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String jwt = UUID.randomUUID().toString();
        ispCustomerOfJwt.put(jwt, "astro:" + query.get("customer"));
        exchange.getResponseHeaders().set("Location", query.get("callback_url") + "?jwt=" + jwt);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    /** The answer to a call: its path, its body (JSON or form fields) and its session token (Authorization). */
    private JSONObject route(String path, JSONObject in, String session) throws JSONException, Refusal {
        switch (path) {
            case "/geoip/check/platform/android":
                return new JSONObject().put("country", country).put("is_europe", europe).put("allow_in_this_country", true);
            case "/frontend/devices/access": {
                String accessToken = UUID.randomUUID().toString();
                deviceOfAccessToken.put(accessToken, "");
                return new JSONObject().put("access_token", accessToken);
            }
            case "/frontend/devices/init": {
                String accessToken = in.optString("access_token");
                if (!deviceOfAccessToken.containsKey(accessToken)) throw new Refusal(401, "A_00000032", "Unknown access token");
                String deviceId = UUID.randomUUID().toString();
                deviceOfAccessToken.put(accessToken, deviceId);
                accessTokenOfDevice.put(deviceId, accessToken);
                return new JSONObject().put("device_id", deviceId);
            }
            case "/frontend/users/skip":
                device(in);
                return new JSONObject().put("session_token", session(""));
            case "/frontend/users/register/v4": {
                JSONObject user = readable(in);
                String email = user.optString("email");
                String mobile = mobileKey(user, "");
                if ((email.isEmpty() && mobile.isEmpty()) || user.optString("password").isEmpty()) {
                    throw new Refusal(400, "A_10000001", "Email or mobile, and password, are required");
                }
                String byEmail = email.isEmpty() ? null : accountOf(email);
                if (byEmail != null && users.get(byEmail).optBoolean("email_verified")) throw new Refusal(409, "A_10000017", "The email is registered and verified");
                if (byEmail != null) throw new Refusal(409, "A_10000007", "Already registered");
                String byMobile = mobile.isEmpty() ? null : accountOf(mobile);
                if (byMobile != null && !user.optBoolean("confirm_override")) {
                    JSONObject holder = users.get(byMobile);
                    if (!holder.optBoolean("login_mobile_number_verified")) throw new Refusal(409, "A_10000014", "The mobile number is registered but not verified");
                    if (holder.optString("email").isEmpty()) throw new Refusal(409, "A_10000015", "The mobile number is verified on an account without email");
                    throw new Refusal(409, "A_10000018", "The mobile number is verified on an account with an email");
                }
                if (byMobile != null) {
                    // Confirmed: the mobile moves to the new account.
                    for (String field : new String[]{"mobile_country_code", "mobile_number", "login_mobile_country_code", "login_mobile_number"}) users.get(byMobile).remove(field);
                }
                user.remove("confirm_override");
                accept(user, user);
                String userId = UUID.randomUUID().toString();
                users.put(userId, user.put("user_id", userId));
                if (!email.isEmpty()) send(email, "Verify your email address " + email);
                return new JSONObject().put("user_id", userId).put("email", email);
            }
            case "/frontend/users/login/v4": {
                String account = signIn(in.has("user_credentials") ? new JSONObject(in.getString("user_credentials")) : in, false);
                String userToken = UUID.randomUUID().toString();
                accountOfUserToken.put(userToken, account);
                return profile(account).put("user_token", userToken);
            }
            case "/frontend/devices/login_by_user/v3":
                device(in);
                return profile(account(in)).put("user_token", in.getString("user_token"));
            case "/frontend/users/change_password": {
                device(in);
                JSONObject user = users.get(account(in));
                if (!user.getString("password").equals(in.optString("old_password"))) throw new Refusal(401, "A_10001013", "Wrong old password");
                user.put("password", in.getString("new_password"));
                return new JSONObject().put("email", user.getString("email")).put("changed_password", true);
            }
            case "/frontend/users/logout":
                accountOfUserToken.remove(in.optString("user_token"));
                return new JSONObject();
            case "/frontend/users/forget_password": {
                String email = in.optString("email");
                if (accountOf(email) == null) throw new Refusal(404, "A_10001001", "No account with this email");
                if (!in.optBoolean("trial_run")) send(email, resetLink(accountOf(email)));
                return new JSONObject().put("email", email).put("success", true).put("by_second_auth", false);
            }
            case "/frontend/users/forget_password_by_sms":
            case "/frontend/users/forget_password_by_whatsapp": {
                String mobile = in.optString("area_code") + "_@@@_" + in.optString("mobile_number");
                if (accountOf(mobile) == null) throw new Refusal(404, "A_10001001", "No account with this mobile number");
                JSONObject answer = new JSONObject().put("success", true).put("area_code", in.optString("area_code"))
                        .put("mobile_number", in.optString("mobile_number"));
                if (in.optBoolean("trial_run")) return answer;
                if (path.endsWith("sms")) {
                    send(mobile, resetLink(accountOf(mobile)));
                    return answer;
                }
                // The user sends the code by WhatsApp to the server's number; the reset link is the reply.
                String code = code();
                whatsappCodes.put(code, new String[]{mobile, "reset"});
                return answer.put("message", WHATSAPP_LINK + code);
            }
            case "/frontend/users/verify_mobile_by_sms":
            case "/frontend/users/verify_mobile_by_whatsapp": {
                String mobile = in.optString("area_code") + "_@@@_" + in.optString("mobile_number");
                if (in.optString("mobile_number").isEmpty()) throw new Refusal(400, "A_10003001", "A mobile number is required");
                String code = code();
                String request = UUID.randomUUID().toString();
                verifications.put(request, new JSONObject().put("mobile", mobile).put("code", code).put("verified", false));
                JSONObject answer = new JSONObject().put("verify_request_code", request);
                if (path.endsWith("sms")) {
                    send(mobile, "Your verification code is " + code);
                    return answer;
                }
                whatsappCodes.put(code, new String[]{mobile, request});
                return answer.put("verification_code", code).put("whatsapp_url", WHATSAPP_LINK + code);
            }
            case "/frontend/users/check_sms_verification_code": {
                JSONObject verification = verifications.get(in.optString("verify_request_code"));
                if (verification == null || !verification.getString("code").equals(in.optString("verification_code"))) {
                    throw new Refusal(400, "A_10003002", "Wrong verification code");
                }
                verified(verification);
                return new JSONObject().put("verified", true);
            }
            case "/frontend/users/check_mobile_verification_status": {
                JSONObject request = in.optJSONObject("request");
                JSONObject verification = request == null ? null
                        : verifications.get(request.getJSONObject("data").optString("verify_request_code"));
                for (JSONObject each : verifications.values()) {
                    if (request == null && each.getString("code").equals(in.optString("verification_code"))
                            && each.getString("mobile").equals(in.optString("area_code") + "_@@@_" + in.optString("mobile_number"))) verification = each;
                }
                return new JSONObject().put("verified", verification != null && verification.getBoolean("verified"));
            }
            case "/frontend/users/update_email_with_verify": {
                String account = accountOfUserToken.get(in.optString("user_token"));
                if (account == null && !in.optString("user_credentials").isEmpty()) account = signIn(new JSONObject(in.getString("user_credentials")), true);
                if (account == null) throw new Refusal(401, "A_10102002", "Unknown user token");
                String email = in.optString("email");
                if (email.isEmpty()) throw new Refusal(400, "A_10000001", "An email is required");
                String holder = accountOf(email);
                if (holder != null && !holder.equals(account)) throw new Refusal(409, "A_10000007", "Already registered");
                users.get(account).put("email", email).put("email_verified", false).put("login_email_required", false);
                send(email, "Verify your email address " + email);
                return new JSONObject().put("success", true);
            }
            case "/frontend/users/profile":
                return profile(signedIn(session));
            case "/frontend/users/update_profile": {
                String account = signedIn(session);
                JSONObject user = users.get(account);
                JSONObject fields = in.getJSONObject("account");
                String staffToken = (String) fields.remove("staff_token");
                if (staffToken != null) {
                    if (!staffTokens.contains(staffToken)) throw new Refusal(400, "A_10004002", "Unknown staff token");
                    user.put("tvb_staff", true);
                }
                if (fields.has("contact_email")) user.put("update_contact_email", false);
                if (fields.has("email")) {
                    // An account of the previous system is upgraded: the email it gives is its lifetime ID.
                    String holder = accountOf(fields.getString("email"));
                    if (holder != null && !holder.equals(account)) throw new Refusal(409, "A_10000007", "Already registered");
                    if (user.has("with_lifetime_id")) fields.put("with_lifetime_id", true);
                    send(fields.getString("email"), "Verify your email address " + fields.getString("email"));
                }
                accept(user, fields);
                return new JSONObject().put("success", true);
            }
            case "/frontend/users/get_mytvsuper_account_info": {
                device(in);
                String email = myTvSuperEmails.get(decrypt(accessTokenOfDevice.get(in.getString("device_id")), in.optString("token")));
                if (email == null) throw new Refusal(404, "A_10001001", "No myTV SUPER user with this token");
                return new JSONObject().put("email", email);
            }
            case "/frontend/verify_staffcard": {
                String staffToken = UUID.randomUUID().toString();
                if (!in.optString("access_card").equals(staff.get(in.optString("staff_number")))) {
                    throw new Refusal(400, "A_10004001", "Wrong staff number or access card");
                }
                staffTokens.add(staffToken);
                return new JSONObject().put("staff_token", staffToken);
            }
            case "/frontend/countries/list":
                return new JSONObject().put("countries", new JSONArray()
                        .put(new JSONObject().put("country_code", "HK").put("phone_code", "852").put("country_name", "Hong Kong"))
                        .put(new JSONObject().put("country_code", "MY").put("phone_code", "60").put("country_name", "Malaysia"))
                        .put(new JSONObject().put("country_code", "GB").put("phone_code", "44").put("country_name", "United Kingdom")
                                .put("eu_region", true)));
            default:
                throw new Refusal(404, "not_found", "No such path: " + path);
        }
    }

    /** Lists a myTV SUPER user, known to that service by the token its app hands over, with their email. */
    public synchronized void addMyTvSuperUser(String token, String email) {
        myTvSuperEmails.put(token, email);
    }

    /** Lists a member of staff with the number of their access card. */
    public synchronized void addStaff(String staffNumber, String accessCard) {
        staff.put(staffNumber, accessCard);
    }

    /** The messages sent to an email, or to a mobile ("AREA_@@@_NUMBER"), oldest first. */
    public synchronized List<String> sent(String to) {
        return new ArrayList<>(outbox.getOrDefault(to, new ArrayList<>()));
    }

    /** A WhatsApp message from a mobile ("AREA_@@@_NUMBER") reaches the server's number. */
    public synchronized void whatsappFrom(String mobile, String text) throws JSONException {
        String[] awaited = whatsappCodes.get(text.trim());
        if (awaited == null || !awaited[0].equals(mobile)) return;
        whatsappCodes.remove(text.trim());
        if ("reset".equals(awaited[1])) {
            send(mobile, resetLink(accountOf(mobile)));
        } else {
            verified(verifications.get(awaited[1]));
        }
    }

    /** A verified mobile may sign in, on the account that holds it. */
    private void verified(JSONObject verification) throws JSONException {
        verification.put("verified", true);
        String account = accountOf(verification.getString("mobile"));
        if (account != null) users.get(account).put("login_mobile_number_verified", true).put("profile_mobile_number_verified", true);
    }

    private void send(String to, String message) {
        outbox.computeIfAbsent(to, k -> new ArrayList<>()).add(message);
    }

    private String resetLink(String account) {
        String token = UUID.randomUUID().toString();
        accountOfResetToken.put(token, account);
        return "Reset your password: " + url() + "/reset_password?token=" + token;
    }

    /** The account of the ISP customer whose one-time token this is; a new one asks for a contact email. */
    private String ispAccount(String jwt) throws Refusal, JSONException {
        String customer = ispCustomerOfJwt.remove(jwt);
        if (customer == null) throw new Refusal(401, "A_10006001", "The Astro sign-in has expired");
        for (Map.Entry<String, JSONObject> user : users.entrySet()) {
            if (customer.equals(user.getValue().optString("isp_customer"))) return user.getKey();
        }
        String userId = UUID.randomUUID().toString();
        users.put(userId, new JSONObject().put("user_id", userId).put("isp_customer", customer).put("update_contact_email", true));
        return userId;
    }

    /** A six-digit code. */
    private String code() {
        return String.format("%06d", random.nextInt(1000000));
    }

    /** The account (user id) with this email, or this mobile given as "AREA_@@@_NUMBER"; null if none. */
    private String accountOf(String id) {
        for (Map.Entry<String, JSONObject> user : users.entrySet()) {
            JSONObject fields = user.getValue();
            if (id.equals(fields.optString("email")) || id.equals(mobileKey(fields, "")) || id.equals(mobileKey(fields, "login_"))) return user.getKey();
        }
        return null;
    }

    /** The account that the credentials (account, password) sign in to, or that asks for a login email. */
    private String signIn(JSONObject credentials, boolean addingLoginEmail) throws Refusal, JSONException {
        String id = credentials.optString("account", credentials.optString("email"));
        if ("10".equals(credentials.optString("login_type"))) return ispAccount(id);
        if ("5".equals(credentials.optString("login_type"))) {
            // A myTV SUPER user, by the token that the myTV SUPER app hands over and that registered the account.
            for (Map.Entry<String, JSONObject> user : users.entrySet()) {
                if ("5".equals(user.getValue().optString("user_type")) && id.equals(user.getValue().optString("social_data"))) return user.getKey();
            }
            throw new Refusal(404, "A_10001001", "No account for this myTV SUPER user");
        }
        String account = accountOf(id);
        if (account == null) throw new Refusal(404, "A_10001001", "No account with this email or mobile");
        if (!users.get(account).getString("password").equals(credentials.optString("password"))) throw new Refusal(401, "A_10001014", "Wrong password");
        if (id.contains("_@@@_") && !users.get(account).optBoolean("login_mobile_number_verified")) {
            throw new Refusal(403, "A_10001010", "The mobile number is not verified");
        }
        if (!addingLoginEmail && users.get(account).optBoolean("login_email_required")) throw new Refusal(403, "A_10001012", "The account needs a login email");
        return account;
    }

    private static String mobileKey(JSONObject user, String prefix) {
        String number = user.optString(prefix + "mobile_number");
        return number.isEmpty() ? "" : user.optString(prefix + "mobile_country_code") + "_@@@_" + number;
    }

    /**
     * A registration from the SDK names its device and encrypts the password and mobile fields with
     * AES (key SHA-256 of the device's access token, the 16-byte IV before the cipher text, Base64).
     */
    private JSONObject readable(JSONObject in) throws JSONException {
        JSONObject user = new JSONObject(in.toString());
        String accessToken = accessTokenOfDevice.get(in.optString("device_id"));
        if (accessToken == null) return user;
        for (String field : new String[]{"password", "mobile_country_code", "mobile_number", "login_mobile_country_code", "login_mobile_number"}) {
            if (!user.optString(field).isEmpty()) user.put(field, decrypt(accessToken, user.getString(field)));
        }
        return user;
    }

    private static String decrypt(String key, String text) throws JSONException {
        try {
            byte[] combined = Base64.getDecoder().decode(text);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES"),
                    new IvParameterSpec(combined, 0, 16));
            return new String(cipher.doFinal(combined, 16, combined.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new JSONException("Not encrypted with the device's key: " + text);
        }
    }

    /** Copies the fields into the user, each acceptance flag as true (true or "1") or false. */
    private static void accept(JSONObject user, JSONObject fields) throws JSONException {
        JSONArray names = fields.names();
        for (int i = 0; names != null && i < names.length(); i++) {
            String name = names.getString(i);
            Object value = fields.get(name);
            user.put(name, name.startsWith("acceptance_of_") ? Boolean.TRUE.equals(value) || "1".equals(value) : value);
        }
    }

    private void device(JSONObject in) throws Refusal {
        if (!accessTokenOfDevice.containsKey(in.optString("device_id"))) throw new Refusal(401, "A_00000032", "Unknown device");
    }

    private String account(JSONObject in) throws Refusal {
        String account = accountOfUserToken.get(in.optString("user_token"));
        if (account == null) throw new Refusal(401, "A_10102002", "Unknown user token");
        return account;
    }

    /** The account signed in with the session token. */
    private String signedIn(String session) throws Refusal {
        String account = accountOfSession.get(session);
        if (account == null || account.isEmpty()) throw new Refusal(401, "A_10102002", "Not signed in");
        return account;
    }

    private String session(String account) {
        String session = UUID.randomUUID().toString();
        accountOfSession.put(session, account);
        return session;
    }

    /** The user's stored profile without the password, with a new session. */
    private JSONObject profile(String account) throws JSONException {
        JSONObject profile = new JSONObject(users.get(account).toString());
        profile.remove("password");
        return profile.put("session_token", session(account));
    }

    private static JSONObject error(String code, String message) {
        try {
            return new JSONObject().put("error", new JSONObject().put("code", code).put("message", message));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request's JSON body, or its form fields as JSON. */
    private static JSONObject body(HttpExchange exchange) throws IOException, JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        String text = out.toString("UTF-8").trim();
        if (text.startsWith("{")) return new JSONObject(text);
        JSONObject form = new JSONObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static class Refusal extends Exception {
        final int status;
        final String code;

        Refusal(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
