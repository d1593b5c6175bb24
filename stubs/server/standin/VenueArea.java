/*
 * Every seed record is indexed by its "nid" into nodes, with its kind in kinds, so the detail
 * endpoints can look a record up and node() can throw NotFound when the nid is unknown or is of
 * another kind. Each answer goes through view(), which works on a deep copy of the record, so the
 * seed arrays themselves are never changed. view() adds the favourite flag that AccountArea keeps
 * and, for shows, performances whose dates are worked out anew on each call. Distance sorting
 * compares the plain Math.hypot of the lat and long differences. Each backend's area is kept in a
 * WeakHashMap so that tests can reach it through of().
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static standin.Backend.API;

/**
 * The places of the venue and what the app lists of them: shows and events, restaurants,
 * pavilions and photo points, the carnival, Mini World and its offers' products, the museum and its store, shops, the taxonomies that
 * filter them and the plan-your-visit page, from the seed data in stubs/data/venue. The lists are
 * filtered, searched and sorted here as the app asks; the user's favourites are kept and show in
 * every list. A show's performances are dated from today (each seed schedule says how many days
 * ahead).
 */
public final class VenueArea {
    private static final Map<Backend, VenueArea> AREAS = new WeakHashMap<>();

    /** The area of a running backend (tests read its state). */
    public static VenueArea of(Backend backend) {
        synchronized (AREAS) {
            return AREAS.get(backend);
        }
    }

    final JsonArray shows = Backend.seedJson("venue/shows.json").getAsJsonArray();
    final JsonArray events = Backend.seedJson("venue/events.json").getAsJsonArray();
    final JsonArray dining = Backend.seedJson("venue/dining.json").getAsJsonArray();
    final JsonArray pavilions = Backend.seedJson("venue/pavilions.json").getAsJsonArray();
    final JsonArray photoPoints = Backend.seedJson("venue/photo-points.json").getAsJsonArray();
    final JsonArray carnival = Backend.seedJson("venue/carnival.json").getAsJsonArray();
    final JsonObject talsaLin = Backend.seedJson("venue/talsalin.json").getAsJsonObject();
    final JsonObject museum = Backend.seedJson("venue/museum.json").getAsJsonObject();
    final JsonArray shops = Backend.seedJson("venue/shops.json").getAsJsonArray();
    final JsonArray taxonomies = Backend.seedJson("venue/taxonomies.json").getAsJsonArray();
    final JsonObject plan = Backend.seedJson("venue/plan-visit.json").getAsJsonObject();

    /** Every place by node id, and its kind: show, event, dining, pavilion, photo, carnival, museum, shop. */
    final Map<String, JsonObject> nodes = new LinkedHashMap<>();
    final Map<String, String> kinds = new LinkedHashMap<>();
    /** Keeps the user's favourites: one set per user, which the account's favourites list reads too. */
    private final AccountArea account;

    VenueArea(Backend b, AccountArea account) {
        this.account = account;
        synchronized (AREAS) {
            AREAS.put(b, this);
        }
        index(shows, "show");
        index(events, "event");
        index(dining, "dining");
        index(pavilions, "pavilion");
        index(photoPoints, "photo");
        index(carnival, "carnival");
        JsonArray miniWorld = new JsonArray();
        miniWorld.add(talsaLin.getAsJsonObject("landing"));
        index(miniWorld, "talsalin");
        index(talsaLin.getAsJsonArray("products"), "talsalin-offer");
        for (String list : Arrays.asList("museum", "mirrorMaze", "theatre", "powerUp")) index(museum.getAsJsonArray(list), "museum");
        index(shops, "shop");

        // ---- shows and events
        b.post(API, "gv-shows-listing-api", r -> views(shows, x -> true));
        b.get(API, "json/events-listing", r -> views(events, x -> true));
        b.post(API, "gv-shows-listing", r -> {
            String from = r.query.get("start_date");
            String to = r.query.get("end_date");
            Set<String> venues = csv(r.query.get("venue"));
            String search = r.query.get("search");
            JsonArray found = views(shows, show -> {
                if (search != null && !contains(show, "title", search)) return false;
                if ("true".equals(r.query.get("is_show_featured")) && !"true".equals(text(show, "featuredFlag"))) return false;
                if ("true".equals(r.query.get("is_show_popular")) && !"true".equals(text(show, "popularFlag"))) return false;
                // A show passes with one performance on the dates and at the venues asked for.
                for (JsonElement e : schedules(show)) {
                    JsonObject s = e.getAsJsonObject();
                    String date = text(s, "date");
                    boolean inDates = (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0);
                    if (inDates && (venues.isEmpty() || venues.contains(text(s, "venue")))) return true;
                }
                return false;
            });
            return Backend.ok("Success", found);
        });
        b.post(API, "gv-show-detail", r -> Backend.ok("Success", view(node(r.json(), "show"))));
        b.post(API, "gv-event-detail", r -> Backend.ok("Success", view(node(r.json(), "event"))));

        // ---- dining
        b.get(API, "json/dining-expose", r -> views(dining, x -> true));
        b.get(API, "gv-get-dining", r -> {
            Set<String> cuisines = csv(r.query.get("dining_cuisine"));
            String search = r.query.get("search");
            List<JsonObject> found = list(views(dining, d -> (search == null || contains(d, "title", search))
                    && (cuisines.isEmpty() || strings(d.getAsJsonArray("cuisine")).stream().anyMatch(cuisines::contains))));
            sort(found, r.query.get("sort"), r.query.get("lat"), r.query.get("long"));
            return Backend.ok("Success", array(found));
        });
        b.post(API, "gv-dining-detail", r -> Backend.ok("Success", view(node(r.json(), "dining"))));

        // ---- pavilions, photo points and taxonomies: bare lists, as GVAPIServices types them
        b.get(API, "en/json/pavilions-listing", r -> views(pavilions, x -> true));
        b.get(API, "en/json/photo-points-listing", r -> views(photoPoints, x -> true));
        b.get(API, "json/list-popular-pavilion-retailer", r ->
                views(pavilions, p -> p.has("popular") && p.get("popular").getAsBoolean()));
        b.get(API, "json/list-all-taxonomies", r -> taxonomies);
        b.post(API, "gv-pavilion-detail", r -> success("pavilionDetailResponse", detail(pavilionDetail(node(r.json(), "pavilion")))));
        b.post(API, "gv-photo-points-detail", r -> success("pavilionDetailResponse", detail(pavilionDetail(node(r.json(), "photo")))));

        // ---- carnival
        b.get(API, "en/json/carnival-listing", r -> views(carnival, x -> true));
        b.post(API, "gv-carnival-detail", r -> success("carnivalDetailsResponse", view(node(r.json(), "carnival"))));

        // ---- Mini World, and the product of each of its offers
        b.get(API, "talsalin-landing", r -> Backend.ok("Success", view(talsaLin.getAsJsonObject("landing"))));
        b.post(API, "talsalin-offer", r -> Backend.ok("Success", view(node(r.json(), "talsalin-offer"))));

        // ---- the museum and its store
        b.get(API, "rbion-listing-museum", r -> museumList("listOfAttractionMuseum", "museum"));
        b.get(API, "rbion-listing-mirror-maze", r -> museumList("listOfMirrorMaze", "mirrorMaze"));
        b.get(API, "moving-theatre-4D", r -> museumList("listOfTheatre", "theatre"));
        b.get(API, "rbion-listing-product", r -> {
            JsonObject list = new JsonObject();
            list.add("listOfProducts", museum.getAsJsonArray("store"));
            return success("pavilionResponse", list);
        });
        b.get(API, "rbion-listing-the-box", r -> Backend.ok("Success", views(museum.getAsJsonArray("powerUp"), x -> true)));

        // ---- shops
        b.get(API, "gv-get-nearby-shops", r -> {
            Set<String> places = csv(r.query.get("location"));
            Set<String> categories = csv(r.query.get("category"));
            Set<String> buy = csv(r.query.get("buy"));
            List<JsonObject> found = list(views(shops, shop -> {
                if (!categories.isEmpty() && strings(shop.getAsJsonArray("shopType")).stream().noneMatch(categories::contains)) return false;
                Set<String> sellers = new TreeSet<>(ids(shop.getAsJsonArray("shopPavilions"), "pid"));
                sellers.addAll(ids(shop.getAsJsonArray("shopRetailers"), "rid"));
                if (!places.isEmpty() && sellers.stream().noneMatch(places::contains)) return false;
                // Where to buy: at a pavilion, from a retailer, or either when both are asked for.
                boolean atPavilion = shop.has("shopPavilions") && shop.getAsJsonArray("shopPavilions").size() > 0;
                boolean atRetailer = shop.has("shopRetailers") && shop.getAsJsonArray("shopRetailers").size() > 0;
                return buy.isEmpty() || (buy.contains("Pavilion") && atPavilion) || (buy.contains("Retailer") && atRetailer);
            }));
            sort(found, "distance", r.query.get("lat"), r.query.get("long"));
            String item = r.query.get("item");
            if (item != null && !item.isEmpty() && found.size() > Integer.parseInt(item)) found = found.subList(0, Integer.parseInt(item));
            JsonObject answer = Backend.ok("Success", null);
            answer.addProperty("status", "success");
            answer.add("shoppingData", array(found));
            JsonObject page = new JsonObject();
            page.addProperty("bannerImage", "https://media.fairground.example/content/images/shopping-banner.jpg");
            page.addProperty("promotionalOfferMessage", "Crafts from every pavilion");
            page.add("listOfShopping", array(found));
            answer.add("shoppingListResponse", page);
            return answer;
        });
        b.post(API, "gv-shopping-detail", r -> {
            JsonObject shop = view(node(r.json(), "shop"));
            // A shop's details: its picture, what it sells and who sells it.
            JsonObject data = new JsonObject();
            data.add("nid", shop.get("nid"));
            data.add("title", shop.get("title"));
            data.add("body", shop.get("body"));
            data.add("images", shop.get("featuredImage"));
            JsonArray outlets = new JsonArray();
            for (String id : ids(shop.getAsJsonArray("shopPavilions"), "pid")) outlets.add(view(nodes.get(id)));
            for (String id : ids(shop.getAsJsonArray("shopRetailers"), "rid")) outlets.add(view(nodes.get(id)));
            data.add("outlets", outlets);
            return success("shoppingDetailResponse", detail(data, "shoppingDetailData"));
        });

        // ---- favourites and the plan-your-visit page
        b.post(API, "update-favorite", r -> {
            JsonObject body = r.json();
            String nid = text(body, "nodeid");
            String flag = text(body, "isfavorite");
            if (!nodes.containsKey(nid) || !("1".equals(flag) || "0".equals(flag))) {
                JsonObject answer = Backend.reply(2000, "This can't be a favourite");
                answer.addProperty("status", "error");
                answer.addProperty("error_message", "This can't be a favourite");
                return answer;
            }
            setFavorite(nid, "1".equals(flag));
            JsonObject answer = success(null, null);
            answer.addProperty("preferenceResult", flag);
            return answer;
        });
        b.get(API, "en/get-plan-your-visit-page", r -> Backend.ok("Success", plan));
    }

    /** Whether the user marked [nid] as a favourite: the lists and details flag it. */
    public synchronized boolean isFavorite(String nid) {
        return account.isFavorite(nid);
    }

    /** Marks [nid] as a favourite, or unmarks it, as update-favorite does. */
    public synchronized void setFavorite(String nid, boolean on) {
        account.setFavorite(nid, on);
    }

    private void index(JsonArray list, String kind) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            String nid = text(o, "nid");
            nodes.put(nid, o);
            kinds.put(nid, kind);
        }
    }

    /** The place the body's nid names, of that kind. */
    JsonObject node(JsonObject body, String kind) {
        String nid = text(body, "nid");
        if (!nodes.containsKey(nid) || !kind.equals(kinds.get(nid))) throw new Backend.NotFound("Nothing found for " + nid);
        return nodes.get(nid);
    }

    /** A place as the app gets it: with the user's favourite and, for a show, its dated performances. */
    synchronized JsonObject view(JsonObject node) {
        JsonObject o = node.deepCopy();
        String nid = text(o, "nid");
        String flag = isFavorite(nid) ? "1" : "0";
        if ("retailer_list".equals(text(o, "type"))) o.addProperty("favoriteNodeField1", flag);
        else o.addProperty("favoriteNodeField", flag);
        if ("show".equals(kinds.get(nid))) {
            o.addProperty("isFavorite", flag);
            JsonArray dated = schedules(node);
            o.add("schedules", dated);
            if (dated.size() > 0) o.add("schedule", dated.get(0));
        }
        return o;
    }

    /** A show's performances, each dated from today by its "day". */
    static JsonArray schedules(JsonObject show) {
        JsonArray dated = new JsonArray();
        if (!show.has("schedules")) return dated;
        for (JsonElement e : show.getAsJsonArray("schedules")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            int day = s.has("day") ? s.remove("day").getAsInt() : 0;
            s.addProperty("date", LocalDate.now().plusDays(day).toString());
            s.addProperty("isToday", day == 0);
            dated.add(s);
        }
        return dated;
    }

    JsonArray views(JsonArray list, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (keep.test(o)) out.add(view(o));
        }
        return out;
    }

    /** A pavilion's details: its featured products and outlets in full. */
    private JsonObject pavilionDetail(JsonObject node) {
        JsonObject o = view(node);
        JsonArray products = new JsonArray();
        for (String id : strings(node.getAsJsonArray("products"))) products.add(view(nodes.get(id)));
        o.add("products", products);
        JsonArray outlets = new JsonArray();
        for (String id : strings(node.getAsJsonArray("outlets"))) outlets.add(view(nodes.get(id)));
        o.add("outlets", outlets);
        return o;
    }

    private static JsonObject detail(JsonObject data) {
        return detail(data, "pavilionDetailData");
    }

    private static JsonObject detail(JsonObject data, String name) {
        JsonObject o = new JsonObject();
        o.add(name, data);
        o.addProperty("redirectUrl", "https://www.fairground.example/node/" + text(data, "nid"));
        return o;
    }

    private JsonObject museumList(String name, String list) {
        JsonObject o = new JsonObject();
        o.add(name, views(museum.getAsJsonArray(list), x -> true));
        return success("pavilionResponse", o);
    }

    /** The answer of the listing endpoints: status "success" (and statusCode 1000) with [value] under [name]. */
    static JsonObject success(String name, JsonElement value) {
        JsonObject o = Backend.reply(1000, "Success");
        o.addProperty("status", "success");
        if (name != null) o.add(name, value);
        return o;
    }

    /** Nearest first from (lat, lng), or by name; other orders keep the list as it is. */
    private static void sort(List<JsonObject> list, String sort, String lat, String lng) {
        if ("name".equals(sort)) {
            list.sort(Comparator.comparing(o -> text(o, "title").toLowerCase(Locale.ROOT)));
        } else if ("distance".equals(sort) && lat != null && lng != null) {
            double la = Double.parseDouble(lat);
            double lo = Double.parseDouble(lng);
            list.sort(Comparator.comparingDouble(o -> Math.hypot(o.get("lat").getAsDouble() - la, o.get("long").getAsDouble() - lo)));
        }
    }

    static boolean contains(JsonObject o, String field, String text) {
        return text(o, field).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static Set<String> csv(String value) {
        if (value == null || value.isEmpty()) return new TreeSet<>();
        return Arrays.stream(value.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toCollection(TreeSet::new));
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    private static List<String> ids(JsonArray a, String field) {
        List<String> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(text(e.getAsJsonObject(), field));
        return out;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }
}
