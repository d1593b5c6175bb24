package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.Backend.API;

/**
 * The passes on sale (the park entry tickets and the wonder pass: specials, multi-use points,
 * offers, combos), an attraction's details, and the points top-up of a pass card (the offer of
 * combos, upgrades and top-up amounts, the user's cards and their balance, the top-up into the
 * cart). The cards are the account area's (it adds them, with savemedia); the cart is the buy
 * area's, which sells the products listed here, and Mini World's (the venue area lists them).
 */
final class AttractionArea {
    /** The wonder pass on sale, as the buy screens list it. */
    final JsonObject pass = Backend.seedJson("attraction/passes.json").getAsJsonObject();
    /** The details of each attraction by its node id, beyond what the pass lists. */
    final JsonObject details = Backend.seedJson("attraction/details.json").getAsJsonObject();
    /** What the top-up screen offers. */
    final JsonObject topUp = Backend.seedJson("attraction/topup.json").getAsJsonObject();
    /** The park entry tickets on sale. */
    final JsonArray parkEntry = Backend.seedJson("buy/passes.json").getAsJsonObject().getAsJsonArray("parkEntry");
    /** Keeps the pass cards: every one sold, and each user's. */
    private final AccountArea account;
    private final BuyArea carts;

    AttractionArea(Backend b, AccountArea account, BuyArea carts) {
        this.account = account;
        this.carts = carts;
        for (JsonElement e : Backend.seedJson("attraction/cards.json").getAsJsonArray()) account.sellCard(e.getAsJsonObject());
        for (String list : new String[]{"specials", "walletItems", "vipWallet", "offers", "specialComboOffer"}) sell(pass.getAsJsonArray(list));
        for (JsonElement g : topUp.getAsJsonArray("group")) sell(g.getAsJsonObject().getAsJsonArray("attractions"));
        sell(topUp.getAsJsonArray("wallet"));
        sell(topUp.getAsJsonArray("vipWallet"));
        for (JsonElement p : Backend.seedJson("venue/talsalin.json").getAsJsonObject().getAsJsonArray("products")) sell(p.getAsJsonObject().getAsJsonArray("miniProducts"));
        for (JsonElement c : topUp.getAsJsonArray("custom")) {
            JsonObject custom = c.getAsJsonObject();
            JsonObject options = new JsonObject();
            for (JsonElement o : custom.getAsJsonArray("options")) options.add(o.getAsJsonObject().get("optionId").getAsString(), o.getAsJsonObject().get("amount"));
            carts.sellOptions(BuyArea.text(custom, "productId"), BuyArea.text(custom, "name"), options);
        }

        b.post(API, "passes", r -> {
            JsonObject data = new JsonObject();
            data.add("parkEntry", parkEntry);
            JsonArray passes = new JsonArray();
            passes.add(pass);
            data.add("selbeVan", passes);
            return Backend.ok("Success", data);
        });
        b.post(API, "gv-attraction-detail", r -> {
            JsonObject attraction = attraction(BuyArea.text(r.json(), "nodeId"));
            return attraction == null ? Backend.reply(1002, "No such attraction") : Backend.ok("Success", attraction);
        });
        // A top-up goes to a pass: the cart line keeps the pass's code.
        b.post(API, "wonderpassaddtocart", r -> {
            String mediaCode = BuyArea.text(r.json(), "mediaCode");
            if (account.cardByCode(mediaCode) == null) return Backend.reply(1001, "Enter a valid wonder pass number");
            return carts.add(r.json(), mediaCode);
        });
        b.get(API, "attractions-with-combo", r -> Backend.ok("Success", topUp));
        b.get(API, "medialisting", r -> Backend.ok("Success", account.passCards()));
        b.get(API, "walletbalancebyid/{mediaId}", r -> balance(account.cardById(r.params.get("mediaId"))));
        b.get(API, "guest-walletbalance/{mediaCode}", r -> balance(account.cardByCode(r.params.get("mediaCode"))));
    }

    private void sell(JsonArray list) {
        if (list == null) return;
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            String name = BuyArea.text(a, "name");
            if (a.has("productId") && a.has("amount")) carts.sell(BuyArea.text(a, "productId"), name, a.get("amount").getAsDouble());
            for (String key : new String[]{"products", "premium_products"}) {
                if (!a.has(key)) continue;
                for (JsonElement p : a.getAsJsonArray(key)) {
                    JsonObject product = p.getAsJsonObject();
                    carts.sell(BuyArea.text(product, "productId"), name, Double.parseDouble(BuyArea.text(product, "amount")));
                }
            }
        }
    }

    /** The attraction [nodeId] of the pass with its details added, or null. */
    private JsonObject attraction(String nodeId) {
        for (String list : new String[]{"specials", "walletItems", "offers", "specialComboOffer"}) {
            for (JsonElement e : pass.getAsJsonArray(list)) {
                JsonObject a = e.getAsJsonObject();
                if (!String.valueOf(nodeId).equals(BuyArea.text(a, "id"))) continue;
                JsonObject full = a.deepCopy();
                if (details.has(nodeId)) {
                    for (var d : details.getAsJsonObject(nodeId).entrySet()) full.add(d.getKey(), d.getValue());
                }
                return full;
            }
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
}
