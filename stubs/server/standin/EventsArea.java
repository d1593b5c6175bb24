package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static standin.Backend.API;

/**
 * The event screens: the kids festival (its details and its entry form), the majlis (its details,
 * the free slots of a day for a number of tables, booking them into the cart, or booking a run of
 * slots, a table each, and putting the booking into the cart), the user's Esaad cards and the
 * exclusive packs on sale. The cart is the buy area's.
 */
public final class EventsArea {
    private static final Map<Backend, EventsArea> AREAS = new WeakHashMap<>();
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /** The kids festival as its details screen shows it, and the thanks after an entry. */
    final JsonObject kidsFestival = Backend.seedJson("events/kids-festival.json").getAsJsonObject();
    /** The entries, by child (first name, last name and date of birth). */
    final Map<String, JsonObject> entries = new LinkedHashMap<>();

    /** The majlis: its details, its slots, tables per slot and table prices. */
    final JsonObject majlis = Backend.seedJson("events/majlis.json").getAsJsonObject();
    /** Tables booked, by day and slot id. */
    final Map<String, Integer> booked = new LinkedHashMap<>();
    /** The user's Esaad cards, oldest first. */
    final JsonArray esaadCards = new JsonArray();
    /** Bookings of a run of slots by reference: the day and its slots, not in a cart yet. */
    final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    private final BuyArea carts;
    private int nextBooking = 1;

    EventsArea(Backend b, BuyArea carts) {
        this.carts = carts;
        synchronized (AREAS) {
            AREAS.put(b, this);
        }
        JsonObject prices = majlis.getAsJsonObject("prices");
        for (String size : prices.keySet()) carts.sell("MAJLIS-" + size, "Majlis " + size, prices.get(size).getAsDouble());
        carts.sell(BuyArea.text(majlis, "productId"), "Majlis table", majlis.get("pricePerSlot").getAsDouble());
        JsonArray exclusivePacks = Backend.seedJson("events/exclusive-packs.json").getAsJsonArray();
        for (JsonElement e : exclusivePacks) {
            JsonObject pack = e.getAsJsonObject();
            carts.sell(BuyArea.text(pack, "productId"), BuyArea.text(pack, "slug"), pack.get("price").getAsDouble());
        }
        b.get(API, "exclusivepacks", r -> {
            JsonObject data = new JsonObject();
            data.add("services", exclusivePacks);
            return Backend.ok("Success", data);
        });
        b.post(API, "gv-ramadan-details-v1", r -> Backend.ok("Success", majlis.get("details")));
        b.post(API, "gv-ramadan-get-slots", r -> slotsFor(r.json()));
        b.post(API, "gv-ramadan-booking", r -> bookRun(r.json()));
        b.post(API, "ramadan-addto-cart", r -> BuyArea.text(r.json(), "bookingRefId") != null ? addBooking(r.json()) : book(r.json()));
        b.get(API, "view-essad-saada-card", r -> {
            synchronized (esaadCards) {
                return Backend.ok("Success", esaadCards.deepCopy());
            }
        });
        b.post(API, "create-essad-saada-card", r -> addEsaadCard(r.json()));
        // The photos of the card added last (a multipart body with at least the front).
        b.post(API, "update-card-image", r -> {
            synchronized (esaadCards) {
                if (esaadCards.size() == 0 || r.body == null || !r.body.contains("front_card")) return Backend.reply(1001, "Add a photo of the front of the card");
                esaadCards.get(esaadCards.size() - 1).getAsJsonObject().addProperty("hasImages", true);
            }
            return Backend.reply(1000, "Card photos saved");
        });
        b.get(API, "get-kids-festival-details", r -> {
            JsonObject data = kidsFestival.deepCopy();
            data.remove("thanks");
            return Backend.ok("Success", data);
        });
        b.post(API, "api/kids-form-submit", r -> enter(r.json()));
    }

    /**
     * An entry needs the parent's name and a valid email, a child's name, a category and grade of
     * the festival and a child old enough for the category; a child enters once.
     */
    private synchronized JsonObject enter(JsonObject form) {
        for (String field : new String[]{"first_name", "last_name", "kids_first_name", "kids_last_name", "video_link"}) {
            if (blank(form, field)) return Backend.reply(1001, "Please fill in " + field.replace('_', ' '));
        }
        if (blank(form, "email") || !BuyArea.text(form, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Backend.reply(1001, "Please enter a valid email");
        }
        JsonObject category = byNid("categories", BuyArea.text(form, "categories"));
        if (category == null) return Backend.reply(1001, "Please choose a category");
        if (byNid("kids_current_grade", BuyArea.text(form, "kids_current_grade")) == null) return Backend.reply(1001, "Please choose a grade");
        LocalDate dob;
        try {
            dob = LocalDate.parse(String.valueOf(BuyArea.text(form, "kids_dob")), DATE);
        } catch (DateTimeParseException e) {
            return Backend.reply(1001, "Please enter your child's date of birth");
        }
        int minAge = category.get("min_age").getAsInt();
        if (Period.between(dob, LocalDate.now()).getYears() < minAge) {
            return Backend.reply(1001, "The child must be at least " + minAge + " for " + BuyArea.text(category, "title"));
        }
        String child = (BuyArea.text(form, "kids_first_name") + " " + BuyArea.text(form, "kids_last_name") + " " + dob).toLowerCase();
        if (entries.containsKey(child)) return Backend.reply(1002, "This child has already entered");
        entries.put(child, form);
        return Backend.ok("Entry received", kidsFestival.get("thanks"));
    }

    /** The area of a running backend (for tests: the entries sent). */
    public static EventsArea of(Backend b) {
        synchronized (AREAS) {
            return AREAS.get(b);
        }
    }

    /** The kids festival entries, as they were sent. */
    public synchronized List<JsonObject> entries() {
        return new ArrayList<>(entries.values());
    }

    private static int tables(JsonObject request) {
        int n = 0;
        for (String size : new String[]{"tableTwo", "tableFour", "tableSix"}) n += request.has(size) ? request.get(size).getAsInt() : 0;
        return n;
    }

    /** The slots asked for free: a day asked without tables (a run of slots to book) counts one table. */
    private synchronized JsonObject slotsFor(JsonObject request) {
        if (tables(request) > 0) return slots(request);
        JsonObject oneTable = request.deepCopy();
        oneTable.addProperty("tableTwo", 1);
        return slots(oneTable);
    }

    /** Books a table in each of a run of free slots, at least two and at most the programme's limit. */
    private synchronized JsonObject bookRun(JsonObject request) {
        JsonArray ids = request.has("slotIds") ? request.getAsJsonArray("slotIds") : new JsonArray();
        int max = majlis.getAsJsonObject("program").get("maxWeightCount").getAsInt();
        if (ids.size() < 2) return Backend.reply(1001, BuyArea.text(majlis.getAsJsonObject("details"), "twoHrMessage"));
        if (ids.size() > max) return Backend.reply(1001, "Book at most " + max + " slots");
        JsonObject free = slotsFor(request);
        if (free.get("statusCode").getAsInt() != 1000) return free;
        java.util.List<Integer> positions = new java.util.ArrayList<>();
        JsonArray slots = free.getAsJsonObject("data").getAsJsonArray("slots");
        for (JsonElement id : ids) {
            int at = -1;
            for (int i = 0; i < slots.size(); i++) if (id.getAsString().equals(BuyArea.text(slots.get(i).getAsJsonObject(), "id"))) at = i;
            if (at < 0 || !slots.get(at).getAsJsonObject().get("isAvailable").getAsBoolean()) return Backend.reply(1001, "The slot " + id.getAsString() + " is no longer free");
            positions.add(at);
        }
        positions.sort(Integer::compare);
        if (positions.get(positions.size() - 1) - positions.get(0) != positions.size() - 1) return Backend.reply(1001, "Choose slots in a row");
        String day = BuyArea.text(request, "date");
        for (JsonElement id : ids) booked.merge(day + "/" + id.getAsString(), 1, Integer::sum);
        String ref = "MJ" + (nextBooking++);
        JsonObject booking = new JsonObject();
        booking.addProperty("date", day);
        booking.add("slotIds", ids);
        bookings.put(ref, booking);
        JsonObject data = new JsonObject();
        data.addProperty("bookingRefId", ref);
        return Backend.ok("Booked", data);
    }

    /** Puts a booked run of slots into the cart: a majlis table a slot. */
    private synchronized JsonObject addBooking(JsonObject request) {
        String ref = BuyArea.text(request, "bookingRefId");
        JsonObject booking = bookings.remove(ref);
        if (booking == null) return Backend.reply(1001, "No such booking");
        JsonObject item = new JsonObject();
        item.addProperty("productId", BuyArea.text(majlis, "productId"));
        item.addProperty("quantity", booking.getAsJsonArray("slotIds").size());
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject body = new JsonObject();
        body.add("items", items);
        body.add("shopcartId", request.get("shopcartId"));
        JsonObject reply = carts.add(body, null);
        if (reply.get("statusCode").getAsInt() == 1000) reply.getAsJsonObject("data").addProperty("majlisBookingRefId", ref);
        return reply;
    }

    /** The day's slots, each available while it has room for the tables asked for; no past day. */
    private synchronized JsonObject slots(JsonObject request) {
        LocalDate day;
        try {
            day = LocalDate.parse(String.valueOf(BuyArea.text(request, "date")));
        } catch (DateTimeParseException e) {
            return Backend.reply(1001, "Choose a day");
        }
        if (day.isBefore(LocalDate.now())) return Backend.reply(1001, "Choose a day from today on");
        int wanted = tables(request);
        if (wanted == 0) return Backend.reply(1001, "Choose at least one table");
        JsonArray slots = new JsonArray();
        for (JsonElement e : majlis.getAsJsonArray("slots")) {
            JsonObject slot = e.getAsJsonObject().deepCopy();
            int free = majlis.get("tablesPerSlot").getAsInt() - booked.getOrDefault(day + "/" + BuyArea.text(slot, "id"), 0);
            slot.addProperty("isAvailable", free >= wanted);
            slots.add(slot);
        }
        JsonObject data = new JsonObject();
        data.add("slots", slots);
        data.add("program", majlis.get("program"));
        return Backend.ok("Success", data);
    }

    /** Books the tables in every chosen slot (each must still have room) and puts them in the cart. */
    private synchronized JsonObject book(JsonObject request) {
        JsonObject free = slots(request);
        if (free.get("statusCode").getAsInt() != 1000) return free;
        JsonArray ids = request.has("slotIds") ? request.getAsJsonArray("slotIds") : new JsonArray();
        if (ids.size() == 0) return Backend.reply(1001, "Choose a time slot");
        for (JsonElement id : ids) {
            boolean ok = false;
            for (JsonElement s : free.getAsJsonObject("data").getAsJsonArray("slots")) {
                ok |= id.getAsString().equals(BuyArea.text(s.getAsJsonObject(), "id")) && s.getAsJsonObject().get("isAvailable").getAsBoolean();
            }
            if (!ok) return Backend.reply(1001, "The slot " + id.getAsString() + " is no longer free");
        }
        JsonArray items = new JsonArray();
        for (String size : new String[]{"tableTwo", "tableFour", "tableSix"}) {
            int n = request.has(size) ? request.get(size).getAsInt() : 0;
            if (n == 0) continue;
            JsonObject item = new JsonObject();
            item.addProperty("productId", "MAJLIS-" + size);
            item.addProperty("quantity", n * ids.size());
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        body.add("shopcartId", request.get("shopcartId"));
        JsonObject reply = carts.add(body, null);
        if (reply.get("statusCode").getAsInt() != 1000) return reply;
        String day = BuyArea.text(request, "date");
        for (JsonElement id : ids) booked.merge(day + "/" + id.getAsString(), tables(request), Integer::sum);
        reply.getAsJsonObject("data").addProperty("majlisBookingRefId", "MJ" + (nextBooking++));
        return reply;
    }

    /** An Esaad card: a number of 8 to 16 digits, added once. */
    private JsonObject addEsaadCard(JsonObject request) {
        String number = BuyArea.text(request, "cardNumber");
        if (number == null || !number.matches("\\d{8,16}")) return Backend.reply(1001, "Enter the card's 8 to 16 digit number");
        synchronized (esaadCards) {
            for (JsonElement c : esaadCards) {
                if (number.equals(BuyArea.text(c.getAsJsonObject(), "cardNumber"))) return Backend.reply(1002, "This card is already added");
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", "E" + (esaadCards.size() + 1));
            card.addProperty("cardNumber", number);
            card.addProperty("cardType", BuyArea.text(request, "cardType"));
            card.addProperty("hasImages", false);
            esaadCards.add(card);
            return Backend.ok("Card added", card);
        }
    }

    private JsonObject byNid(String list, String nid) {
        for (JsonElement e : kidsFestival.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("nid").getAsString().equals(nid)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean blank(JsonObject o, String field) {
        String v = BuyArea.text(o, field);
        return v == null || v.isBlank();
    }
}
