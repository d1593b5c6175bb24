package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Backend.API;

/**
 * The FIFA screens: the page (its prices and stock warning), the match schedule, the matches on
 * sale by date with the seats left, and tickets into the cart (the buy area's): for one match, or
 * for every match of a day at the full-day price. Tickets sold take their seats.
 */
final class FifaArea {
    private final JsonObject fifa = Backend.seedJson("fifa/fifa.json").getAsJsonObject();
    /** The matches in order, each with its seats left. */
    private final JsonArray matches = fifa.getAsJsonArray("matches");
    private final BuyArea carts;

    FifaArea(Backend b, BuyArea carts) {
        this.carts = carts;
        for (JsonElement e : matches) {
            JsonObject match = e.getAsJsonObject();
            carts.sell(single(match), "FIFA match " + BuyArea.text(match, "performanceDesc"), fifa.get("singleMatchPrice").getAsDouble());
            carts.sell(fullDay(day(match)), "FIFA full day " + day(match), fifa.get("fullDayPrice").getAsDouble());
        }
        b.get(API, "gv-fifa-page", r -> Backend.ok("Success", fifa.get("page")));
        b.post(API, "fifa-matches", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject match : on(BuyArea.text(r.json(), "date"))) list.add(shown(match));
            return Backend.ok("Success", list);
        });
        // The matches on sale grouped by date ("dd-MM-yyyy"), in order.
        b.post(API, "gv-fifa-performance-search", r -> {
            Map<String, JsonArray> byDate = new LinkedHashMap<>();
            for (JsonObject match : on(BuyArea.text(r.json(), "date"))) {
                String[] ymd = day(match).split("-");
                byDate.computeIfAbsent(ymd[2] + "-" + ymd[1] + "-" + ymd[0], d -> new JsonArray()).add(shown(match));
            }
            JsonArray groups = new JsonArray();
            byDate.forEach((date, list) -> {
                JsonObject group = new JsonObject();
                group.addProperty("date", date);
                group.add("matches", list);
                groups.add(group);
            });
            return Backend.ok("Success", groups);
        });
        b.post(API, "fifa-addto-cart", r -> addToCart(r.json()));
    }

    private static String day(JsonObject match) {
        return BuyArea.text(match, "dateTimeFrom").substring(0, 10);
    }

    private static String single(JsonObject match) {
        return "FIFA-" + BuyArea.text(match, "dateTimeFrom");
    }

    private static String fullDay(String day) {
        return "FIFA-DAY-" + day;
    }

    /** The matches of [day] ("yyyy-MM-dd"), or all of them when none is asked. */
    private synchronized List<JsonObject> on(String day) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : matches) {
            if (day == null || day.equals(day(e.getAsJsonObject()))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** A match as the app reads it (GVFifaMatch). */
    private synchronized JsonObject shown(JsonObject match) {
        String from = BuyArea.text(match, "dateTimeFrom");
        JsonObject shown = new JsonObject();
        shown.addProperty("title", BuyArea.text(match, "title"));
        shown.addProperty("performanceDesc", BuyArea.text(match, "performanceDesc"));
        shown.addProperty("dateTimeFrom", from);
        shown.addProperty("matchDate", from.substring(0, 10));
        shown.addProperty("matchTime", from.substring(11));
        shown.addProperty("quantityFree", match.get("seats").getAsInt());
        return shown;
    }

    /** Tickets for the match starting at dateTimeFrom (or all of its day): each match needs the seats. */
    private synchronized JsonObject addToCart(JsonObject request) {
        String from = BuyArea.text(request, "dateTimeFrom");
        JsonObject match = null;
        for (JsonElement e : matches) {
            if (e.getAsJsonObject().get("dateTimeFrom").getAsString().equals(from)) match = e.getAsJsonObject();
        }
        if (match == null) return Backend.reply(1001, "No such match");
        int quantity = request.has("quantity") ? request.get("quantity").getAsInt() : 0;
        if (quantity < 1) return Backend.reply(1001, "Choose at least one ticket");
        boolean wholeDay = request.has("fullDay") && request.get("fullDay").getAsBoolean();
        List<JsonObject> taken = wholeDay ? on(day(match)) : List.of(match);
        for (JsonObject m : taken) {
            int seats = m.get("seats").getAsInt();
            if (seats < quantity) return Backend.reply(1001, "Only " + seats + " tickets left for " + BuyArea.text(m, "performanceDesc"));
        }
        JsonObject item = new JsonObject();
        item.addProperty("productId", wholeDay ? fullDay(day(match)) : single(match));
        item.addProperty("quantity", quantity);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject body = new JsonObject();
        body.add("items", items);
        body.add("shopcartId", request.get("shopcartId"));
        JsonObject reply = carts.add(body, null);
        if (reply.get("statusCode").getAsInt() != 1000) return reply;
        for (JsonObject m : taken) m.addProperty("seats", m.get("seats").getAsInt() - quantity);
        return reply;
    }
}
