package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import static standin.Backend.VIP;

/**
 * The VIP API's pack activation: the activation codes of the packs sold (vip/activation-codes.json),
 * each good once. A code's check tells its pack and what the activation still needs: the holder's
 * VIP account (a user who has none gives name, email, mobile, nationality and residence) and the
 * car, for a pack that takes one. The activation makes the pack the user's (the account area's
 * packs) and the user a VIP. A signed-in user is named by uid; a visitor by the email given, whose
 * account is made when there is none.
 */
final class VipArea {
    private final JsonObject codes = Backend.seedJson("vip/activation-codes.json").getAsJsonObject();
    private final Set<String> used = new HashSet<>();
    private final SignInArea accounts;
    private final AccountArea account;

    VipArea(Backend b, AccountArea account) {
        this.accounts = SignInArea.of(b);
        this.account = account;
        b.post(VIP, "check-activation-code", r -> check(r.json()));
        b.post(VIP, "activate-pack", r -> activate(r.json()));
    }

    private synchronized Object check(JsonObject body) {
        String code = code(body);
        if (code == null) return Backend.reply(1001, "This activation code is not valid");
        if (used.contains(code)) return Backend.reply(1002, "This activation code is already used");
        JsonObject pack = codes.getAsJsonObject(code);
        JsonObject user = user(body, false);
        JsonObject data = new JsonObject();
        data.add("packNumber", pack.get("packNumber"));
        data.add("packCategory", pack.get("category"));
        data.add("carActivationAllowed", pack.get("carActivationAllowed"));
        data.addProperty("accountRequired", user == null || !isVip(user));
        return Backend.ok("Success", data);
    }

    private synchronized Object activate(JsonObject body) {
        String code = code(body);
        if (code == null) return Backend.reply(1001, "This activation code is not valid");
        if (used.contains(code)) return Backend.reply(1002, "This activation code is already used");
        JsonObject pack = codes.getAsJsonObject(code);
        JsonObject user = user(body, true);
        if (user == null) return Backend.reply(1001, "Sign in or give your details");
        int carsAllowed = pack.get("carActivationAllowed").getAsInt();
        JsonArray cars = body.has("cars") && body.get("cars").isJsonArray() ? body.getAsJsonArray("cars") : new JsonArray();
        if (carsAllowed > 0 && cars.size() == 0) return Backend.reply(1001, "Add the car of the pack");
        synchronized (accounts) {
            if (!isVip(user)) {
                if (text(body, "nationality") == null || text(body, "country") == null) return Backend.reply(1001, "Give your nationality and residence");
                copy(body, "firstName", user, "firstname");
                copy(body, "lastName", user, "lastname");
                copy(body, "mobile", user, "mobilenumber");
                copy(body, "nationality", user, "nationality");
                copy(body, "country", user, "country");
                copy(body, "emirate", user, "emirate");
            }
            user.addProperty("isvip", true);
            user.addProperty("userType", "2");
        }
        String uid = text(user, "uid");
        JsonObject owned = account.addPack(uid, text(pack, "packNumber"), text(pack, "category"), text(pack, "cardNumber"));
        owned.addProperty("carActivationAllowed", carsAllowed);
        for (int i = 0; i < Math.min(carsAllowed, cars.size()); i++) {
            JsonObject car = cars.get(i).getAsJsonObject();
            car.addProperty("id", code + "-" + (i + 1));
            owned.getAsJsonArray("cars").add(car);
        }
        used.add(code);
        JsonObject data = new JsonObject();
        data.add("packNumber", pack.get("packNumber"));
        data.add("packName", user.get("firstname"));
        data.add("packCategory", pack.get("category"));
        synchronized (account) {
            data.add("packsList", Backend.GSON.toJsonTree(account.packs.get(uid)));
        }
        return Backend.ok("Your pack is active", data);
    }

    /** The code as the seed has it, or null for one that isn't there. */
    private String code(JsonObject body) {
        String code = text(body, "activationCode");
        code = code == null ? null : code.trim().toUpperCase(Locale.ROOT);
        return code != null && codes.has(code) ? code : null;
    }

    /** The user a call names by uid, else by email (made when there is none, if [make]). */
    private JsonObject user(JsonObject body, boolean make) {
        synchronized (accounts) {
            String uid = text(body, "uid");
            for (JsonObject u : accounts.users.values()) {
                if (uid != null && uid.equals(text(u, "uid"))) return u;
            }
            String email = text(body, "email");
            if (uid != null || email == null) return null;
            JsonObject user = accounts.user(email);
            return user != null || !make ? user : accounts.addUser(email, null, text(body, "firstName"));
        }
    }

    private static boolean isVip(JsonObject user) {
        return user.has("isvip") && user.get("isvip").getAsBoolean();
    }

    private static void copy(JsonObject from, String name, JsonObject to, String as) {
        if (text(from, name) != null) to.addProperty(as, text(from, name));
    }

    private static String text(JsonObject o, String name) {
        if (o == null || !o.has(name) || o.get(name).isJsonNull()) return null;
        JsonElement e = o.get(name);
        String value = e.getAsString();
        return value.isEmpty() ? null : value;
    }
}
