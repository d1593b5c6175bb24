package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.Map;

import static standin.Backend.API;

/**
 * The event screens: the kids festival (its details and its entry form).
 */
final class EventsArea {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /** The kids festival as its details screen shows it, and the thanks after an entry. */
    final JsonObject kidsFestival = Backend.seedJson("events/kids-festival.json").getAsJsonObject();
    /** The entries, by child (first name, last name and date of birth). */
    final Map<String, JsonObject> entries = new LinkedHashMap<>();

    EventsArea(Backend b) {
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
        if (blank(form, "email") || !CartBook.text(form, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Backend.reply(1001, "Please enter a valid email");
        }
        JsonObject category = byNid("categories", CartBook.text(form, "categories"));
        if (category == null) return Backend.reply(1001, "Please choose a category");
        if (byNid("kids_current_grade", CartBook.text(form, "kids_current_grade")) == null) return Backend.reply(1001, "Please choose a grade");
        LocalDate dob;
        try {
            dob = LocalDate.parse(String.valueOf(CartBook.text(form, "kids_dob")), DATE);
        } catch (DateTimeParseException e) {
            return Backend.reply(1001, "Please enter your child's date of birth");
        }
        int minAge = category.get("min_age").getAsInt();
        if (Period.between(dob, LocalDate.now()).getYears() < minAge) {
            return Backend.reply(1001, "The child must be at least " + minAge + " for " + CartBook.text(category, "title"));
        }
        String child = (CartBook.text(form, "kids_first_name") + " " + CartBook.text(form, "kids_last_name") + " " + dob).toLowerCase();
        if (entries.containsKey(child)) return Backend.reply(1002, "This child has already entered");
        entries.put(child, form);
        return Backend.ok("Entry received", kidsFestival.get("thanks"));
    }

    private JsonObject byNid(String list, String nid) {
        for (JsonElement e : kidsFestival.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("nid").getAsString().equals(nid)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean blank(JsonObject o, String field) {
        String v = CartBook.text(o, field);
        return v == null || v.isBlank();
    }
}
