package standin;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static standin.Backend.API;
import static standin.Backend.CDN;

/** The start: the CDN's JSON files (home data ...), the profile categories, install registration. */
final class StartArea {
    /** Installs registered by gv-user-install, by device uuid. */
    final Map<String, JsonObject> installs = new LinkedHashMap<>();

    StartArea(Backend b) {
        b.get(CDN, "{file}", r -> Backend.seed(r.params.get("file")));
        b.get(API, "get-profile-category", r -> Backend.seed("profile-category.json"));
        b.post(API, "gv-user-install", r -> {
            JsonObject install = r.json();
            synchronized (installs) {
                installs.put(install.has("uuid") ? install.get("uuid").getAsString() : "", install);
                JsonObject reply = new JsonObject();
                reply.addProperty("code", "200");
                reply.addProperty("id", "install-" + installs.size());
                return reply;
            }
        });
    }
}
