package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static standin.Backend.API;

/**
 * The home screen: its sliders, the alerts of each language, the off-season message of the buy
 * screens and the cabana shown from a slider. (What's happening and the wonders of the week are
 * CDN files, served by StartArea.)
 */
final class HomeArea {
    /** The sliders, in the order the home screen pages through them. */
    final JsonArray sliders = Backend.seedJson("home/sliders.json").getAsJsonArray();
    /** The alerts by language code. */
    final JsonObject alerts = Backend.seedJson("home/alerts.json").getAsJsonObject();
    /** The message the buy screens show while the season is closed. */
    final JsonObject offBuyMessage = Backend.seedJson("home/off-buy-message.json").getAsJsonObject();
    /** Whether the season is closed. */
    volatile boolean offSeason = false;
    final JsonObject cabana = Backend.seedJson("home/cabana.json").getAsJsonObject();

    HomeArea(Backend b) {
        b.get(API, "gv-home-banner-image", r -> Backend.ok("Success", sliders));
        // The alerts of the asked language; a language without alerts falls back to English.
        b.get(API, "en/json/alert-listing", r -> {
            String lang = r.query.getOrDefault("lang", "en");
            return alerts.has(lang) ? alerts.get(lang) : alerts.get("en");
        });
        b.get(API, "off-buy-message", r -> {
            JsonObject data = offBuyMessage.deepCopy();
            data.addProperty("status", offSeason);
            JsonObject reply = Backend.ok("Success", data);
            reply.addProperty("status", "success");
            return reply;
        });
        b.get(API, "get-cabana-details", r -> Backend.ok("Success", cabana));
    }
}
