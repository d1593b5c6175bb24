package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static standin.Backend.API;

/**
 * Sign-in and sign-up: accounts with their passwords, the codes sent to check an email, the
 * password-reset mails, the user's interests and highest pack. Social sign-in finds the account
 * by the provider's id (or its email) and makes one at the first sign-in. Mails the app would
 * send land in {@link #outbox}.
 */
public final class SignInArea {
    private static final Map<Backend, SignInArea> AREAS = new WeakHashMap<>();
    private static final String[] SOCIAL_IDS = {"googleid", "facebookid", "twitterid", "belmetraId"};

    /** Accounts by email (lower case): the user data the app gets, plus "pass" and "interest". */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** The last code sent to each email, until it is checked. */
    final Map<String, String> codes = new LinkedHashMap<>();
    /** Emails whose code was checked, which may now sign up. */
    final List<String> verified = new ArrayList<>();
    /** Mails sent, as {to, text}, oldest first. */
    final List<String[]> outbox = new ArrayList<>();

    private final SecureRandom random = new SecureRandom();

    SignInArea(Backend b) {
        synchronized (AREAS) {
            AREAS.put(b, this);
        }
        b.post(API, "gv-generate-otp", r -> {
            String email = email(r.json().getAsJsonObject("data"));
            if (email == null) return Backend.reply(1001, "Enter your email");
            String code = String.format("%04d", random.nextInt(10000));
            synchronized (this) {
                codes.put(email, code);
                outbox.add(new String[]{email, "Your code is " + code});
            }
            return Backend.ok("We sent a code to " + email, null);
        });
        b.post(API, "gv-validate-otp", r -> {
            JsonObject data = r.json().getAsJsonObject("data");
            String email = email(data);
            String otp = text(data, "otp");
            synchronized (this) {
                if (email == null || otp == null || !otp.equals(codes.get(email))) {
                    return Backend.reply(1002, "The code is not valid");
                }
                codes.remove(email);
                verified.add(email);
            }
            return Backend.ok("Your email is verified", null);
        });
        b.post(API, "gv-register", r -> register(r.json().getAsJsonObject("data")));
        b.post(API, "gv-register-v1", r -> register(r.json()));
        b.post(API, "gv-user-login", r -> login(r.json().getAsJsonObject("data")));
        b.post(API, "gv-user-reset-password-v2", r -> {
            String email = email(r.json().getAsJsonObject("data"));
            synchronized (this) {
                if (email == null || !users.containsKey(email)) {
                    return Backend.reply(1005, "There is no account with this email");
                }
                outbox.add(new String[]{email, "Reset your password: reset-" + Integer.toHexString(random.nextInt())});
            }
            return Backend.ok("We sent you a link to reset your password", null);
        });
        b.post(API, "user-highest-pack-v1", r -> {
            JsonObject user = byUid(text(r.json(), "drupalUserId"));
            if (user == null) return Backend.reply(1006, "There is no such user");
            JsonObject data = new JsonObject();
            data.addProperty("userType", user.get("userType").getAsInt());
            return Backend.ok("Success", data);
        });
        b.post(API, "update-interest-category", r -> {
            JsonObject body = r.json();
            JsonObject user = byUid(text(body, "uid"));
            if (user == null) return Backend.reply(1006, "There is no such user");
            JsonElement interest = body.get("interest");
            synchronized (this) {
                user.add("interest", interest != null && interest.isJsonArray() ? interest : new JsonArray());
            }
            return Backend.ok("Your interests are saved", null);
        });
    }

    /** The area of a running backend (for tests: its accounts and the mails it sent). */
    public static SignInArea of(Backend b) {
        synchronized (AREAS) {
            return AREAS.get(b);
        }
    }

    /** An account made as sign-up makes it (for tests that start signed up). */
    public synchronized JsonObject addUser(String email, String pass, String firstname) {
        JsonObject user = newUser(email.toLowerCase());
        user.addProperty("firstname", firstname);
        user.addProperty("pass", pass);
        return user;
    }

    /** The account of an email, as the backend keeps it, or null. */
    public synchronized JsonObject user(String email) {
        return users.get(email.toLowerCase());
    }

    /** The last mail sent to an email, or null. */
    public synchronized String lastMailTo(String email) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i)[0].equals(email)) return outbox.get(i)[1];
        }
        return null;
    }

    private synchronized Object register(JsonObject data) {
        String email = email(data);
        String pass = text(data, "pass");
        if (email == null || pass == null || text(data, "firstname") == null) {
            return Backend.reply(1001, "Fill in your name, email and password");
        }
        if (users.containsKey(email)) return Backend.reply(1004, "An account with this email already exists");
        if (!verified.remove(email)) return Backend.reply(1003, "Verify your email first");
        JsonObject user = newUser(email);
        for (String field : new String[]{"title", "firstname", "lastname", "mobileCode", "mobilenumber"}) {
            String value = text(data, field);
            if (value != null) user.addProperty(field, value);
        }
        user.addProperty("pass", pass);
        return Backend.ok("Your account is created", visible(user));
    }

    private synchronized Object login(JsonObject data) {
        if (data == null) return Backend.reply(1001, "Enter your email and password");
        for (String idField : SOCIAL_IDS) {
            String id = text(data, idField);
            if (id == null) continue;
            JsonObject user = null;
            for (JsonObject u : users.values()) {
                if (id.equals(text(u, idField))) user = u;
            }
            String email = email(data);
            if (user == null && email != null) user = users.get(email);
            if (user == null) user = newUser(email != null ? email : idField + "-" + id);
            user.addProperty(idField, id);
            return Backend.ok("Success", visible(user));
        }
        String email = email(data);
        String pass = text(data, "pass");
        if (email == null || pass == null) return Backend.reply(1001, "Enter your email and password");
        JsonObject user = users.get(email);
        if (user == null || !pass.equals(text(user, "pass"))) {
            return Backend.reply(1001, "The email or password is not correct");
        }
        return Backend.ok("Success", visible(user));
    }

    private JsonObject newUser(String email) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", String.valueOf(1000 + users.size() + 1));
        user.addProperty("mail", email);
        // Every account starts without a VIP pack (pack type 1).
        user.addProperty("userType", "1");
        users.put(email, user);
        return user;
    }

    private synchronized JsonObject byUid(String uid) {
        for (JsonObject u : users.values()) {
            if (uid != null && uid.equals(text(u, "uid"))) return u;
        }
        return null;
    }

    /** The user as the app sees it: without the password. */
    private static JsonObject visible(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("pass");
        copy.remove("interest");
        return copy;
    }

    private static String email(JsonObject data) {
        String email = text(data, "email");
        return email == null ? null : email.trim().toLowerCase();
    }

    private static String text(JsonObject o, String name) {
        if (o == null || !o.has(name) || o.get(name).isJsonNull()) return null;
        String value = o.get(name).getAsString();
        return value.isEmpty() ? null : value;
    }
}
