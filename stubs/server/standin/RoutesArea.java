package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import static standin.Backend.API;
import static standin.VenueArea.success;
import static standin.VenueArea.text;

/**
 * The user's routes through the venue and the reviews of its places. A route is a name and its
 * stops (places of {@link VenueArea}) in order; the suggested routes come from the seed data. A
 * review belongs to a place and a user: one each, which the user may edit.
 */
public final class RoutesArea {
    private static final Map<Backend, RoutesArea> AREAS = new WeakHashMap<>();
    private static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);

    /** The area of a running backend (tests read its state). */
    public static RoutesArea of(Backend backend) {
        synchronized (AREAS) {
            return AREAS.get(backend);
        }
    }

    private final VenueArea venue;
    final JsonArray adminRoutes = Backend.seedJson("venue/admin-routes.json").getAsJsonArray();
    final JsonArray tags = Backend.seedJson("venue/review-tags.json").getAsJsonArray();
    /** The user's routes by id: name and stops ({nodeid, priority}). */
    public final Map<String, JsonObject> routes = new LinkedHashMap<>();
    /** The reviews by node id, oldest first. */
    public final Map<String, List<JsonObject>> reviews = new LinkedHashMap<>();
    private int lastRoute = 0;

    RoutesArea(Backend b, VenueArea venue) {
        this.venue = venue;
        synchronized (AREAS) {
            AREAS.put(b, this);
        }

        // ---- routes
        b.get(API, "list-route", r -> {
            synchronized (this) {
                JsonObject data = new JsonObject();
                JsonArray admin = new JsonArray();
                for (JsonElement e : adminRoutes) admin.add(route(e.getAsJsonObject(), true));
                JsonArray mine = new JsonArray();
                for (JsonObject route : routes.values()) mine.add(route(route, false));
                data.add("adminRoute", admin);
                data.add("myRoute", mine);
                JsonObject answer = success("data", data);
                answer.addProperty("routeListingResult", mine.size() + " routes");
                return answer;
            }
        });
        b.post(API, "create-route", r -> {
            JsonObject body = r.json();
            String problem = check(body);
            if (problem != null) return refused(problem);
            synchronized (this) {
                String id = "r-" + (++lastRoute);
                routes.put(id, stored(id, body));
                JsonObject answer = success(null, null);
                answer.addProperty("createRoutesResult", id);
                return answer;
            }
        });
        b.post(API, "edit-route", r -> {
            JsonObject body = r.json();
            String id = text(body, "routeId");
            String problem = check(body);
            synchronized (this) {
                if (!routes.containsKey(id)) return refused("There is no such route");
                if (problem != null) return refused(problem);
                routes.put(id, stored(id, body));
            }
            JsonObject answer = success(null, null);
            answer.addProperty("createRoutesResult", id);
            return answer;
        });
        b.post(API, "delete-route", r -> {
            String id = text(r.json(), "routeId");
            synchronized (this) {
                if (routes.remove(id) == null) return refused("There is no such route");
            }
            JsonObject answer = success(null, null);
            answer.addProperty("description", "The route is deleted");
            return answer;
        });

        // ---- reviews
        b.get(API, "getreviewtags/{nid}", r -> {
            if (!venue.nodes.containsKey(r.params.get("nid"))) throw new Backend.NotFound("Nothing found for " + r.params.get("nid"));
            return success("data", tags);
        });
        b.post(API, "getreviewrating", r -> {
            JsonObject body = r.json();
            return success("data", reviewList(text(body, "nid"), text(body, "uid")));
        });
        b.post(API, "addreviewrating", r -> saveReview(r.json(), false));
        b.post(API, "updatereviewrating", r -> saveReview(r.json(), true));
    }

    /** Why a route can't be saved, or null: it needs a name and stops that are places of the venue. */
    private String check(JsonObject body) {
        if (text(body, "name").trim().isEmpty()) return "Enter a name for the route";
        JsonArray stops = body.has("location") && body.get("location").isJsonArray() ? body.getAsJsonArray("location") : new JsonArray();
        if (stops.size() == 0) return "Add stops to the route";
        for (JsonElement e : stops) {
            if (!venue.nodes.containsKey(text(e.getAsJsonObject(), "nodeid"))) return "A stop is not a place of the venue";
        }
        return null;
    }

    private static JsonObject stored(String id, JsonObject body) {
        JsonObject route = new JsonObject();
        route.addProperty("routeId", id);
        route.addProperty("name", text(body, "name").trim());
        JsonArray stops = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("location")) {
            JsonObject stop = new JsonObject();
            stop.addProperty("nodeid", text(e.getAsJsonObject(), "nodeid"));
            stop.add("priority", e.getAsJsonObject().get("priority"));
            stops.add(stop);
        }
        route.add("location", stops);
        return route;
    }

    private static JsonObject refused(String message) {
        JsonObject answer = Backend.reply(1001, message);
        answer.addProperty("status", "error");
        answer.addProperty("error_message", message);
        return answer;
    }

    /** A route as the app lists it: each stop with the place's title, type, images and map name. */
    private JsonObject route(JsonObject stored, boolean admin) {
        JsonObject out = stored.deepCopy();
        JsonArray stops = new JsonArray();
        for (JsonElement e : stored.getAsJsonArray("location")) {
            JsonObject stop = e.getAsJsonObject();
            String nid = text(stop, "nodeid");
            JsonObject place = venue.view(venue.nodes.get(nid));
            JsonObject item = new JsonObject();
            item.addProperty("nodeid", nid);
            item.add("priority", stop.get("priority"));
            item.add("title", place.get("title"));
            item.addProperty("type", type(venue.kinds.get(nid)));
            item.add("field_beco_id", place.get("field_beco_id"));
            item.add("field_beco_name", place.get("field_beco_name"));
            JsonArray images = new JsonArray();
            String first = firstImage(place);
            if (!first.isEmpty()) images.add(first);
            item.add("locationMultipleImages", images);
            if (place.has("schedule")) {
                item.add("showSchedule", place.get("schedule"));
                if (admin) {
                    JsonObject venueLocation = new JsonObject();
                    venueLocation.add("name", place.getAsJsonObject("schedule").get("venue"));
                    venueLocation.add("field_beco_name", place.getAsJsonObject("schedule").get("field_beco_name"));
                    item.add("venueLocation", venueLocation);
                }
            }
            stops.add(item);
        }
        out.add("location", stops);
        return out;
    }

    /** The stop types the app's route editor knows the places by. */
    private static String type(String kind) {
        switch (kind) {
            case "show": return "Shows";
            case "dining": return "Dining";
            case "carnival": return "Experiences";
            case "museum": return "RBION Page";
            default: return "Pavilions";
        }
    }

    private static String firstImage(JsonObject place) {
        for (String field : new String[]{"imageUrl", "image", "images", "field_pavilion_multiple_images", "field_images", "featuredImage"}) {
            String value = text(place, field);
            if (!value.isEmpty()) return value.split(",")[0].trim();
        }
        return "";
    }

    private JsonObject saveReview(JsonObject body, boolean edit) {
        String nid = text(body, "nid");
        String uid = text(body, "uid");
        if (!venue.nodes.containsKey(nid)) throw new Backend.NotFound("Nothing found for " + nid);
        if (uid.isEmpty()) return refused("Sign in to review");
        int rating = body.has("rating") ? Integer.parseInt(text(body, "rating")) : 0;
        if (rating < 1 || rating > 5) return refused("Rate from one to five stars");
        synchronized (this) {
            List<JsonObject> list = reviews.computeIfAbsent(nid, k -> new ArrayList<>());
            JsonObject mine = list.stream().filter(o -> uid.equals(text(o.getAsJsonObject("user"), "uid"))).findFirst().orElse(null);
            if (edit && mine == null) return refused("There is no review to edit");
            if (!edit && mine != null) return refused("You have already reviewed this place");
            JsonObject review = new JsonObject();
            JsonObject user = new JsonObject();
            user.addProperty("uid", uid);
            user.addProperty("name", text(body, "name"));
            review.add("user", user);
            review.addProperty("review", text(body, "review"));
            review.addProperty("created", LocalDateTime.now().format(CREATED));
            review.addProperty("rating", String.valueOf(rating));
            review.addProperty("is_anonymous", body.has("is_anonymous") && body.get("is_anonymous").getAsBoolean());
            review.add("tags", body.has("tags") ? body.get("tags") : new JsonArray());
            if (mine != null) list.set(list.indexOf(mine), review);
            else list.add(review);
        }
        return success("data", null);
    }

    /** A place's reviews, newest first, their average rating, and whether [uid] has reviewed it. */
    private synchronized JsonObject reviewList(String nid, String uid) {
        List<JsonObject> list = new ArrayList<>(reviews.getOrDefault(nid, new ArrayList<>()));
        JsonObject data = new JsonObject();
        data.addProperty("nid", nid);
        data.addProperty("currentReviewStatus", !uid.isEmpty() && list.stream().anyMatch(o -> uid.equals(text(o.getAsJsonObject("user"), "uid"))));
        if (!list.isEmpty()) {
            double average = list.stream().mapToInt(o -> Integer.parseInt(text(o, "rating"))).average().orElse(0);
            data.addProperty("averageRating", String.format(Locale.ENGLISH, "%.1f", average));
        }
        list.sort(Comparator.comparing((JsonObject o) -> LocalDateTime.parse(text(o, "created"), CREATED)).reversed());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        data.add("reviews", out);
        return data;
    }
}
