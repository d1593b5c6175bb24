package standin;

import com.google.gson.JsonObject;

import static standin.Backend.API;
import static standin.Backend.CDN;

/** The endpoints the app's jobs call, by area. */
final class Routes {
    private Routes() {}

    static void register(Backend b) {
        start(b);
    }

    /** The start: the home data files of the CDN, the profile categories, install registration. */
    private static void start(Backend b) {
        b.get(CDN, "{file}", r -> {
            String file = r.params.get("file");
            if (!file.endsWith(".json")) return Backend.reply(404, "No such file");
            return Backend.seed(file);
        });
        b.get(API, "get-profile-category", r -> Backend.seed("profile-category.json"));
        b.post(API, "gv-user-install", r -> {
            JsonObject install = r.json();
            String uuid = install.has("uuid") && !install.get("uuid").isJsonNull() ? install.get("uuid").getAsString() : "";
            synchronized (b.state) {
                b.state.installs.put(uuid, install);
                JsonObject reply = new JsonObject();
                reply.addProperty("code", "200");
                reply.addProperty("id", "install-" + b.state.installs.size());
                return reply;
            }
        });
    }
}
