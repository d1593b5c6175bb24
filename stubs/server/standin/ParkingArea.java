package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.Backend.API;

/**
 * Parking, cars and the guest services (car wash, wheelchair, trolley): the zones with their free
 * places, the spot each user saved, the cars of the packs and of the users, the stays to pay for,
 * the service bookings with their status and feedback, the servicers' positions (the tracking
 * database's REST form) and the route to a servicer (the Directions API's form). A servicer's app
 * moves a booking on and reports where the servicer is through the servicer calls.
 */
final class ParkingArea {
    static final String TRACKING = "servicer-tracking.firebaseio.example";
    static final String MAPS = "maps.googleapis.com";

    private final JsonObject zones = Backend.seedJson("parking/zones.json").getAsJsonObject();
    private final JsonObject countries = Backend.seedJson("parking/countries.json").getAsJsonObject();
    private final JsonArray services = Backend.seedJson("parking/guest-services.json").getAsJsonArray();
    /** What changing a pack's car costs. */
    private final String vehicleChangeAmount = "100";

    /** The saved spot by user (drupal id). */
    private final Map<String, JsonObject> savedParking = new LinkedHashMap<>();
    /** The cars of the packs, by pack number, and the users' own cars, by user. */
    private final Map<String, List<JsonObject>> packCars = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> userCars = new LinkedHashMap<>();
    /** Car changes waiting for their payment, by the id the payment page is given. */
    private final Map<String, JsonObject> carChanges = new LinkedHashMap<>();
    /** The stays in the car park, by plate (country/city/prefix/number) and by ticket. */
    private final Map<String, JsonObject> stays = new LinkedHashMap<>();
    /** Service bookings by id, in booking order. */
    private final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    /** Where each servicer is: a JSON string of latitude and longitude. */
    private final Map<String, String> servicerPositions = new LinkedHashMap<>();
    private int nextId = 1;

    ParkingArea(Backend b, BuyArea carts) {
        // The cars in the car park now, as the gates recorded them.
        for (JsonElement e : Backend.seedJson("parking/stays.json").getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            carEntered(text(s, "plate"), text(s, "ticket"), text(s, "zone"), s.get("hours").getAsInt());
        }
        // ---- zones and the saved parking
        b.post(API, "vehicle-count-v1", r -> Backend.ok("Success", zonesFor(r.json())));
        b.get(API, "vehicle-count", r -> Backend.ok("Success", zonesFor(new JsonObject())));
        b.post(API, "save-my-parking", r -> saveParking(r.json()));
        b.post(API, "get-my-parking", r -> {
            JsonObject spot = savedParking.get(text(r.json(), "drupalId"));
            if (spot == null) return Backend.reply(1001, "No parking saved");
            return Backend.ok("Success", spot);
        });
        b.post(API, "remove-my-parking", r -> {
            boolean removed = savedParking.remove(text(r.json(), "drupalId")) != null;
            return removed ? Backend.reply(1000, "Parking removed") : Backend.reply(1001, "No parking saved");
        });

        // ---- cars
        b.get(API, "gettestresponse", r -> countries);
        b.get(API, "getchangevehicleamount", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("amount", vehicleChangeAmount);
            return Backend.ok("Success", data);
        });
        b.post(API, "add-car", r -> addPackCar(r.json()));
        b.post(API, "addcarinfo", r -> registerCarChange(r.json()));
        b.post(API, "edit-car", r -> changePackCar(r.json()));
        b.post(API, "careditsuccess", r -> carChanges.containsKey(text(r.json(), "uniqueId"))
                ? Backend.reply(1001, "The change is not paid") : Backend.reply(1000, "Car changed"));
        b.get(API, "list-user-cars", r -> Backend.ok("Success", array(userCars.get(r.query.get("drupal_user_id")))));
        b.post(API, "add-user-car", r -> saveUserCar(r.json()));
        b.post(API, "delete-user-car", r -> {
            JsonObject body = r.json();
            List<JsonObject> cars = userCars.get(text(body, "drupal_user_id"));
            boolean removed = cars != null && cars.removeIf(c -> text(c, "id").equals(text(body, "carId")));
            return removed ? Backend.reply(1000, "Car removed") : Backend.reply(1001, "No such car");
        });

        // ---- paying for parking
        b.post(API, "get-parking-info-by-plate", r -> stay(plateKey(r.json())));
        b.post(API, "get-parking-info", r -> stay("ticket:" + text(r.json(), "cardNumber")));
        // A stay is settled by the sale that paid it; the billing has recorded no paid sale.
        b.post(API, "settle-parking-payment", r -> Backend.reply(1001, "The payment is not completed"));

        // ---- guest services
        b.post(API, "dorvalix-v1", r -> Backend.ok("Success", servicesWithBookings()));
        b.post(API, "guest-product-details", r -> {
            JsonObject product = product(text(r.json(), "nid"), "nid");
            if (product == null) throw new Backend.NotFound("No such service");
            JsonObject data = new JsonObject();
            data.add("title", product.get("title"));
            data.add("description", product.get("description"));
            data.add("images", product.get("images"));
            return Backend.ok("Success", data);
        });
        b.post(API, "book-services", r -> book(r.json()));
        b.post(API, "get-service-status", r -> {
            JsonObject booking = bookings.get(text(r.json(), "serviceId"));
            if (booking == null) return Backend.reply(1001, "No such booking");
            // Paid (2) once the cart it went into became an order.
            if ("1".equals(text(booking, "status")) && carts.ordered(text(booking, "shopCartId"))) booking.addProperty("status", "2");
            return Backend.ok("Success", booking);
        });
        // A booking waiting for its payment goes in a cart of its own, paid as any cart is.
        for (JsonElement c : services) {
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("products")) {
                JsonObject sub = p.getAsJsonObject().getAsJsonArray("subProducts").get(0).getAsJsonObject();
                carts.sell(text(sub, "productId"), text(p.getAsJsonObject(), "title"), sub.get("amount").getAsDouble());
            }
        }
        b.post(API, "service-add-cart", r -> {
            JsonObject booking = bookings.get(text(r.json(), "serviceId"));
            if (booking == null) return Backend.reply(1001, "No such booking");
            if (!"1".equals(text(booking, "status"))) return Backend.reply(1001, "Already paid");
            JsonObject item = new JsonObject();
            item.addProperty("productId", text(booking, "productId"));
            JsonObject request = new JsonObject();
            request.add("items", new JsonArray());
            request.getAsJsonArray("items").add(item);
            JsonObject reply = carts.add(request, null);
            if (reply.get("statusCode").getAsInt() == 1000) booking.addProperty("shopCartId", text(reply.getAsJsonObject("data"), "shopCartId"));
            return reply;
        });
        b.post(API, "servicer-feedback", r -> feedback(r.json()));
        b.get(API, "customer-work-history", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject booking : bookings.values()) {
                String category = r.query.get("categoryId");
                if (category == null || category.equals(text(booking, "categoryId"))) list.add(historyItem(booking));
            }
            return Backend.ok("Success", list);
        });

        // ---- the servicer's side: its app moves a booking on and reports where it is
        b.post(API, "servicer/update-status", r -> {
            JsonObject body = r.json();
            JsonObject booking = bookings.get(text(body, "serviceId"));
            if (booking == null) return Backend.reply(1001, "No such booking");
            booking.addProperty("status", text(body, "status"));
            if (body.has("endTime")) booking.addProperty("endTime", text(body, "endTime"));
            return Backend.ok("Status changed", booking);
        });
        // Firebase's REST API answers a POST by adding a new child under a generated key and
        // returning that key as {"name": ...}. This stub instead overwrites the one position kept
        // for the id with the raw body, much as a PUT would, and answers with its own 1000 reply.
        b.post(TRACKING, "servicers/{id}/location.json", r -> {
            synchronized (this) {
                servicerPositions.put(r.params.get("id"), r.body);
            }
            return Backend.reply(1000, "Position kept");
        });
        b.get(TRACKING, "servicers/{id}/location.json", r -> {
            synchronized (this) {
                String position = servicerPositions.get(r.params.get("id"));
                return position == null ? "null" : Backend.GSON.toJson(position);
            }
        });
        b.get(MAPS, "maps/api/directions/json", r -> directions(r.query.get("origin"), r.query.get("destination")));
    }

    // ---------------------------------------------------------------- zones and parking

    /** The zones: those whose name or number holds the search words, ordered by sort_type. */
    private synchronized JsonObject zonesFor(JsonObject request) {
        JsonObject data = zones.deepCopy();
        List<JsonObject> list = new ArrayList<>();
        String search = text(request, "search").toLowerCase(Locale.ROOT);
        for (JsonElement e : data.getAsJsonArray("locations")) {
            JsonObject zone = e.getAsJsonObject();
            String words = (text(zone, "name") + " " + text(zone, "zone")).toLowerCase(Locale.ROOT);
            if (words.contains(search)) list.add(zone);
        }
        String sort = text(request, "sort_type");
        double lat = number(request, "latitude");
        double lng = number(request, "longitude");
        if ("1".equals(sort)) list.sort((a, c) -> text(a, "name").compareTo(text(c, "name")));
        if ("2".equals(sort)) list.sort((a, c) -> Integer.compare(c.get("vacant").getAsInt(), a.get("vacant").getAsInt()));
        if ("3".equals(sort) && !Double.isNaN(lat) && !Double.isNaN(lng)) {
            list.sort((a, c) -> Double.compare(distance(lat, lng, a), distance(lat, lng, c)));
        }
        data.add("locations", array(list));
        return data;
    }

    private static double distance(double lat, double lng, JsonObject zone) {
        return metres(lat, lng, zone.get("latitude").getAsDouble(), zone.get("longitude").getAsDouble());
    }

    private JsonObject zone(String id) {
        for (JsonElement e : zones.getAsJsonArray("locations")) {
            if (text(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Keeps the user's spot in an open zone, with the services and actions the zone offers. */
    private synchronized JsonObject saveParking(JsonObject body) {
        String user = text(body, "drupalId");
        JsonObject zone = zone(text(body, "zoneId"));
        if (user.isEmpty()) return Backend.reply(1001, "Please sign in");
        if (zone == null || zone.get("closed").getAsInt() != 0) return Backend.reply(1001, "Please select an open parking zone");
        JsonObject spot = new JsonObject();
        spot.addProperty("drupalId", Integer.valueOf(user));
        spot.addProperty("name", text(zone, "name"));
        spot.addProperty("slotNumber", text(body, "slotNumber"));
        spot.addProperty("note", text(body, "note"));
        addNumber(spot, "latitude", number(body, "latitude"));
        addNumber(spot, "longitude", number(body, "longitude"));
        JsonArray near = new JsonArray();
        JsonObject gate = new JsonObject();
        JsonObject service = new JsonObject();
        service.addProperty("name", "Gate");
        gate.add("service", service);
        gate.addProperty("desc", "Entrance next to " + text(zone, "name"));
        gate.addProperty("becoName", text(zone, "becoName"));
        near.add(gate);
        spot.add("services", near);
        JsonObject extra = new JsonObject();
        extra.addProperty("directions", true);
        extra.addProperty("payPark", true);
        spot.add("extra", extra);
        savedParking.put(user, spot);
        return Backend.reply(1000, "Parking saved");
    }

    // ---------------------------------------------------------------- cars

    private synchronized JsonObject addPackCar(JsonObject body) {
        if (text(body, "platePrefix").isEmpty() || text(body, "plateNumber").isEmpty()) return Backend.reply(1001, "Enter the plate");
        JsonObject car = car(String.valueOf(nextId++), text(body, "countryCode"), text(body, "cityCode"),
                text(body, "platePrefix"), text(body, "plateNumber"), body.get("type"));
        packCars.computeIfAbsent(text(body, "packNumber"), k -> new ArrayList<>()).add(car);
        return Backend.reply(1000, "Car added");
    }

    /** A change of a pack's car waits for its payment under the id it returns. */
    private synchronized JsonObject registerCarChange(JsonObject body) {
        String id = "CHG-" + nextId++;
        carChanges.put(id, body);
        JsonObject data = new JsonObject();
        data.addProperty("uniqueGeneratedId", id);
        return Backend.ok("Change registered", data);
    }

    /** The change is made once paid: the payment page's sale code came back with the new plate. */
    private synchronized JsonObject changePackCar(JsonObject body) {
        List<JsonObject> cars = packCars.get(text(body, "packNumber"));
        JsonObject car = null;
        if (cars != null) for (JsonObject c : cars) if (text(c, "id").equals(text(body, "carId"))) car = c;
        if (car == null) return Backend.reply(1001, "No such car in the pack");
        car.addProperty("country", text(body, "countryCode"));
        car.addProperty("emirate", text(body, "cityCode"));
        car.addProperty("platePrefix", text(body, "platePrefix"));
        car.addProperty("plateNumber", text(body, "plateNumber"));
        return Backend.reply(1000, "Car changed");
    }

    private synchronized JsonObject saveUserCar(JsonObject body) {
        String user = text(body, "drupal_user_id");
        if (user.isEmpty()) return Backend.reply(1001, "Please sign in");
        if (text(body, "platePrefix").isEmpty() || text(body, "plateNumber").isEmpty()) return Backend.reply(1001, "Enter the plate");
        List<JsonObject> cars = userCars.computeIfAbsent(user, k -> new ArrayList<>());
        String id = text(body, "carId");
        cars.removeIf(c -> text(c, "id").equals(id));
        cars.add(car(id.isEmpty() ? String.valueOf(nextId++) : id, text(body, "countryCode"), text(body, "cityCode"),
                text(body, "platePrefix"), text(body, "plateNumber"), body.get("type")));
        return Backend.reply(1000, id.isEmpty() ? "Car added" : "Car saved");
    }

    private static JsonObject car(String id, String country, String emirate, String prefix, String number, JsonElement type) {
        JsonObject car = new JsonObject();
        car.addProperty("id", id);
        car.addProperty("country", country);
        car.addProperty("emirate", emirate);
        car.addProperty("platePrefix", prefix);
        car.addProperty("plateNumber", number);
        car.add("type", type);
        car.addProperty("isVip", 0);
        return car;
    }

    // ---------------------------------------------------------------- stays

    private static String plateKey(JsonObject body) {
        return String.join("/", text(body, "countryCode"), text(body, "cityCode"),
                text(body, "platePrefix"), text(body, "plateNumber")).toUpperCase(Locale.ROOT);
    }

    /** A car that came in through the gate: its stay and what is due. */
    private synchronized void carEntered(String plateKey, String ticket, String zone, int hours) {
        JsonObject stay = new JsonObject();
        stay.addProperty("parkingId", "STAY-" + nextId++);
        stay.addProperty("plate", plateKey);
        stay.addProperty("zone", zone);
        stay.addProperty("duration", hours + " h");
        stay.addProperty("amount", String.valueOf(hours * 10));
        stay.addProperty("paid", false);
        stays.put(plateKey, stay);
        stays.put("ticket:" + ticket, stay);
    }

    private synchronized JsonObject stay(String key) {
        JsonObject stay = stays.get(key);
        if (stay == null) return Backend.reply(1001, "No parking found for this car");
        return Backend.ok("Success", stay);
    }

    // ---------------------------------------------------------------- services

    private JsonObject product(String value, String field) {
        for (JsonElement c : services) {
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("products")) {
                if (text(p.getAsJsonObject(), field).equals(value)) return p.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The services, each product carrying in serviceId the user's open booking of it (the latest
     * one not yet rated), or none. The app names no user in these calls: the bookings kept here
     * are its user's.
     */
    private synchronized JsonArray servicesWithBookings() {
        JsonArray list = services.deepCopy();
        for (JsonElement c : list) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("products")) {
                JsonObject product = e.getAsJsonObject();
                String productId = text(product.getAsJsonArray("subProducts").get(0).getAsJsonObject(), "productId");
                for (JsonObject booking : bookings.values()) {
                    if (productId.equals(text(booking, "productId")) && booking.getAsJsonArray("feedback").size() == 0) {
                        product.addProperty("serviceId", text(booking, "id"));
                    }
                }
            }
        }
        return list;
    }

    /** A booking of a service's product, waiting for payment (status 1). */
    private synchronized JsonObject book(JsonObject body) {
        String categoryId = text(body, "categoryId");
        if (text(body, "productId").isEmpty() || categoryId.isEmpty()) return Backend.reply(1001, "Please choose the service");
        if (text(body, "parkingZone").isEmpty() && Double.isNaN(number(body, "latitude"))) return Backend.reply(1001, "Please tell us where you are");
        String id = String.valueOf(1000 + nextId++);
        JsonObject booking = new JsonObject();
        booking.addProperty("id", id);
        booking.addProperty("userId", "G" + id);
        booking.addProperty("servicerId", "S" + (bookings.size() % 3 + 1));
        booking.addProperty("createdDate", java.time.LocalDate.now().toString());
        booking.addProperty("orderNumber", "ORD-" + id);
        booking.addProperty("status", "1");
        booking.addProperty("categoryId", categoryId);
        booking.addProperty("productId", text(body, "productId"));
        // A service brought to where the user is (a wheelchair) has no parking zone.
        if (body.has("parkingZone")) booking.addProperty("parkingZone", text(body, "parkingZone"));
        booking.addProperty("parkingSlot", text(body, "parkingSlot"));
        booking.addProperty("locationName", text(body, "locationName"));
        booking.addProperty("plate_prefix", text(body, "platePrefix"));
        booking.addProperty("plate_number", text(body, "plateNumber"));
        booking.addProperty("car_type", text(body, "carType"));
        booking.addProperty("amount", text(body, "amount"));
        addNumber(booking, "latitude", number(body, "latitude"));
        addNumber(booking, "longitude", number(body, "longitude"));
        booking.addProperty("imageVisibility", false);
        booking.add("images", new JsonArray());
        JsonObject call = new JsonObject();
        call.addProperty("text", "ORD-" + id);
        call.addProperty("servicerNumber", "+971500000" + booking.get("servicerId").getAsString().substring(1));
        booking.add("callNumber", call);
        booking.add("feedback", new JsonArray());
        bookings.put(id, booking);
        return Backend.ok("Booked", booking);
    }

    private synchronized JsonObject feedback(JsonObject body) {
        JsonObject booking = bookings.get(text(body, "serviceId"));
        if (booking == null) return Backend.reply(1001, "No such booking");
        if (!"8".equals(text(booking, "status"))) return Backend.reply(1001, "The service is not finished yet");
        JsonObject rating = new JsonObject();
        rating.addProperty("rating", text(body, "rating"));
        rating.addProperty("feedback", text(body, "feedback"));
        booking.getAsJsonArray("feedback").add(rating);
        return Backend.reply(1000, "Thank you for your feedback");
    }

    /** A booking as the history lists it. */
    private static JsonObject historyItem(JsonObject booking) {
        JsonObject item = new JsonObject();
        for (String f : new String[]{"id", "userId", "orderNumber", "parkingZone", "parkingSlot", "amount", "status"}) {
            item.addProperty(f, text(booking, f));
        }
        item.addProperty("createdAt", text(booking, "createdDate"));
        item.addProperty("location", text(booking, "locationName"));
        JsonObject car = new JsonObject();
        car.addProperty("platePrefix", text(booking, "plate_prefix"));
        car.addProperty("plateNumber", text(booking, "plate_number"));
        car.addProperty("carType", text(booking, "car_type"));
        item.add("carDetails", car);
        item.add("feedback", booking.get("feedback"));
        return item;
    }

    // ---------------------------------------------------------------- directions

    /** The straight way between two points, as one leg with its length and walking time. */
    private static JsonObject directions(String origin, String destination) {
        double[] a = latLng(origin);
        double[] c = latLng(destination);
        JsonObject answer = new JsonObject();
        JsonArray routes = new JsonArray();
        if (a != null && c != null) {
            double m = metres(a[0], a[1], c[0], c[1]);
            JsonObject leg = new JsonObject();
            JsonObject distance = new JsonObject();
            distance.addProperty("text", m < 1000 ? Math.round(m) + " m" : String.format(Locale.ROOT, "%.1f km", m / 1000));
            distance.addProperty("value", Math.round(m));
            JsonObject duration = new JsonObject();
            long minutes = Math.max(1, Math.round(m / 80));
            // The API writes "1 min" for a single minute, but this stub always writes "mins". Any
            // walk under 120 m is rounded up to one minute and so reads "1 mins".
            duration.addProperty("text", minutes + " mins");
            duration.addProperty("value", minutes * 60);
            leg.add("distance", distance);
            leg.add("duration", duration);
            JsonArray legs = new JsonArray();
            legs.add(leg);
            JsonObject route = new JsonObject();
            route.add("legs", legs);
            JsonObject line = new JsonObject();
            line.addProperty("points", encode(new double[][]{a, c}));
            route.add("overview_polyline", line);
            routes.add(route);
        }
        answer.add("routes", routes);
        // An origin or destination that does not parse as two numbers gives an empty routes list
        // with NOT_FOUND. The API would first try to geocode such text as an address.
        answer.addProperty("status", routes.size() == 0 ? "NOT_FOUND" : "OK");
        return answer;
    }

    private static double[] latLng(String text) {
        if (text == null) return null;
        String[] parts = text.split(",");
        try {
            return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The encoded polyline form of the points (5 decimals). */
    static String encode(double[][] points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    // ---------------------------------------------------------------- JSON

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        if (list != null) list.forEach(a::add);
        return a;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void addNumber(JsonObject o, String name, double value) {
        if (!Double.isNaN(value)) o.addProperty(name, value);
    }

    private static double number(JsonObject o, String name) {
        try {
            return Double.parseDouble(text(o, name));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
