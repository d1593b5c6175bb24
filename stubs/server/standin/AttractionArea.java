package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.Backend.API;

/**
 * The attraction passes: the passes on sale (specials, multi-use points, offers, combos), an
 * attraction's details, adding them to the cart, and the points top-up of a pass card (the offer
 * of combos, upgrades and top-up amounts, the user's cards and their balance, adding a card, the
 * top-up cart and its up-sell suggestions).
 */
final class AttractionArea {
    /** The wonder pass on sale, as the buy screens list it. */
    final JsonObject pass = Backend.seedJson("attraction/passes.json").getAsJsonObject();
    /** The details of each attraction by its node id, beyond what the pass lists. */
    final JsonObject details = Backend.seedJson("attraction/details.json").getAsJsonObject();
    /** What the top-up screen offers. */
    final JsonObject topUp = Backend.seedJson("attraction/topup.json").getAsJsonObject();
    /** The pass cards the stand-in knows: the signed-in user's (owned) and any other sold. */
    final List<JsonObject> cards = new ArrayList<>();
    private final CartBook carts;

    AttractionArea(Backend b) {
        carts = CartBook.of(b);
        for (JsonElement e : Backend.seedJson("attraction/cards.json").getAsJsonArray()) {
            JsonObject card = e.getAsJsonObject();
            card.addProperty("owned", true);
            cards.add(card);
        }
        for (String list : new String[]{"specials", "walletItems", "vipWallet", "offers", "specialComboOffer"}) sell(pass.getAsJsonArray(list));
        for (JsonElement g : topUp.getAsJsonArray("group")) sell(g.getAsJsonObject().getAsJsonArray("attractions"));
        sell(topUp.getAsJsonArray("wallet"));
        sell(topUp.getAsJsonArray("vipWallet"));
        for (JsonElement c : topUp.getAsJsonArray("custom")) {
            JsonObject custom = c.getAsJsonObject();
            carts.sell(CartBook.text(custom, "productId"), CartBook.text(custom, "name"), 0);
            CartBook.Product product = carts.products.get(CartBook.text(custom, "productId"));
            for (JsonElement o : custom.getAsJsonArray("options")) {
                product.options.put(o.getAsJsonObject().get("optionId").getAsString(), o.getAsJsonObject().get("amount").getAsDouble());
            }
        }

        b.post(API, "passes", r -> {
            JsonObject data = new JsonObject();
            data.add("parkEntry", new JsonArray());
            JsonArray passes = new JsonArray();
            passes.add(pass);
            data.add("selbeVan", passes);
            return Backend.ok("Success", data);
        });
        b.post(API, "gv-attraction-detail", r -> {
            JsonObject attraction = attraction(CartBook.text(r.json(), "nodeId"));
            return attraction == null ? Backend.reply(1002, "No such attraction") : Backend.ok("Success", attraction);
        });
        b.post(API, "addtocart", r -> carts.add(r.json(), null));
        // A top-up goes to a pass: the cart line keeps the pass's code.
        b.post(API, "wonderpassaddtocart", r -> {
            String mediaCode = CartBook.text(r.json(), "mediaCode");
            if (card(mediaCode) == null) return Backend.reply(1001, "Enter a valid wonder pass number");
            return carts.add(r.json(), mediaCode);
        });
        b.post(API, "get-upsell-cart-suggestions", r -> upSell(CartBook.text(r.json(), "shopcartId")));
        b.get(API, "attractions-with-combo", r -> Backend.ok("Success", topUp));
        b.get(API, "medialisting", r -> {
            JsonArray owned = new JsonArray();
            synchronized (cards) {
                for (JsonObject c : cards) if (c.get("owned").getAsBoolean()) owned.add(c);
            }
            return Backend.ok("Success", owned);
        });
        b.get(API, "walletbalancebyid/{mediaId}", r -> balance(cardById(r.params.get("mediaId"))));
        b.get(API, "guest-walletbalance/{mediaCode}", r -> balance(card(r.params.get("mediaCode"))));
        b.post(API, "savemedia", r -> saveCard(r.json()));
    }

    private void sell(JsonArray list) {
        if (list == null) return;
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            String name = CartBook.text(a, "name");
            if (a.has("productId") && a.has("amount")) carts.sell(CartBook.text(a, "productId"), name, a.get("amount").getAsDouble());
            for (String key : new String[]{"products", "premium_products"}) {
                if (!a.has(key)) continue;
                for (JsonElement p : a.getAsJsonArray(key)) {
                    JsonObject product = p.getAsJsonObject();
                    carts.sell(CartBook.text(product, "productId"), name, Double.parseDouble(CartBook.text(product, "amount")));
                }
            }
        }
    }

    /** The attraction [nodeId] of the pass with its details added, or null. */
    private JsonObject attraction(String nodeId) {
        for (String list : new String[]{"specials", "walletItems", "offers", "specialComboOffer"}) {
            for (JsonElement e : pass.getAsJsonArray(list)) {
                JsonObject a = e.getAsJsonObject();
                if (!String.valueOf(nodeId).equals(CartBook.text(a, "id"))) continue;
                JsonObject full = a.deepCopy();
                if (details.has(nodeId)) {
                    for (var d : details.getAsJsonObject(nodeId).entrySet()) full.add(d.getKey(), d.getValue());
                }
                return full;
            }
        }
        return null;
    }

    private JsonObject card(String mediaCode) {
        if (mediaCode == null || mediaCode.isBlank()) return null;
        synchronized (cards) {
            for (JsonObject c : cards) if (mediaCode.trim().equalsIgnoreCase(CartBook.text(c, "actualmediacode"))) return c;
        }
        return null;
    }

    private JsonObject cardById(String id) {
        synchronized (cards) {
            for (JsonObject c : cards) if (String.valueOf(id).equals(CartBook.text(c, "id"))) return c;
        }
        return null;
    }

    /** A card's points as the wallet slot of its balance. */
    private static JsonObject balance(JsonObject card) {
        if (card == null) throw new Backend.NotFound("No such card");
        JsonObject slot = new JsonObject();
        slot.addProperty("membershipPointCode", "#WALLET");
        slot.add("slotBalance", card.get("balance"));
        JsonArray slots = new JsonArray();
        slots.add(slot);
        JsonObject data = new JsonObject();
        data.add("slotList", slots);
        return Backend.ok("Success", data);
    }

    /** Adds a pass card to the user's cards: a pass number of the form WP-digits, not added yet. */
    private JsonObject saveCard(JsonObject body) {
        String code = CartBook.text(body, "mediaCode");
        if (code == null || !code.trim().matches("(?i)WP-\\d+")) return error("Enter a valid wonder pass number");
        synchronized (cards) {
            JsonObject known = card(code);
            if (known != null && known.get("owned").getAsBoolean()) return error("This card is already added");
            if (known == null) {
                known = new JsonObject();
                known.addProperty("id", "M" + (cards.size() + 1));
                known.addProperty("actualmediacode", code.trim().toUpperCase());
                known.addProperty("mediacodes", code.trim().toUpperCase());
                known.addProperty("iswonderpass", 1);
                known.addProperty("medialistbalanceflag", 0);
                known.addProperty("isvip", 0);
                known.addProperty("isBlocked", 0);
                known.addProperty("balance", 0.0);
                cards.add(known);
            }
            known.addProperty("nickname", CartBook.text(body, "nickName"));
            known.addProperty("owned", true);
        }
        return Backend.reply(1000, "Card added");
    }

    private static JsonObject error(String message) {
        JsonObject header = new JsonObject();
        header.addProperty("errorMessage", message);
        JsonObject data = new JsonObject();
        data.add("header", header);
        JsonObject reply = Backend.reply(1001, message);
        reply.add("data", data);
        return reply;
    }

    /** The upgrades the cart [cartId] hasn't got yet, as suggestions. */
    private JsonObject upSell(String cartId) {
        JsonArray lines = carts.cart(cartId).getAsJsonArray("items");
        JsonArray suggestions = new JsonArray();
        for (JsonElement g : topUp.getAsJsonArray("group")) {
            if (!"upgrade".equals(CartBook.text(g.getAsJsonObject(), "groupType"))) continue;
            for (JsonElement a : g.getAsJsonObject().getAsJsonArray("attractions")) {
                String productId = CartBook.text(a.getAsJsonObject(), "productId");
                boolean inCart = false;
                for (JsonElement l : lines) inCart |= productId.equals(CartBook.text(l.getAsJsonObject(), "productId"));
                if (!inCart) suggestions.add(a);
            }
        }
        JsonObject data = new JsonObject();
        data.add("suggestions", suggestions);
        return Backend.ok("Success", data);
    }
}
