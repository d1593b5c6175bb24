package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The carts of the backend stand-in: the products on sale with their prices (each area adds its
 * own), and each cart's lines by cart id. Adding checks every product, prices the lines and
 * totals the cart; an unknown product adds nothing and answers with the header's error.
 */
final class CartBook {
    private static final Map<Backend, CartBook> BOOKS = new WeakHashMap<>();

    /** One product on sale. */
    static final class Product {
        final String id;
        final String name;
        final double amount;
        /** For a top-up: the amount of each option id. */
        final Map<String, Double> options = new LinkedHashMap<>();

        Product(String id, String name, double amount) {
            this.id = id;
            this.name = name;
            this.amount = amount;
        }
    }

    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, JsonArray> carts = new LinkedHashMap<>();
    private int nextCart = 1;
    private int nextLine = 1;

    static synchronized CartBook of(Backend b) {
        return BOOKS.computeIfAbsent(b, k -> new CartBook());
    }

    synchronized void sell(String id, String name, double amount) {
        if (id != null) products.put(id, new Product(id, name, amount));
    }

    /**
     * Adds the lines of an add-to-cart body to the cart it names (a new cart when it names none or
     * one that isn't there) and answers with the whole cart. [mediaCode] is the pass a top-up
     * goes to, kept on its lines.
     */
    synchronized JsonObject add(JsonObject body, String mediaCode) {
        JsonArray items = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : new JsonArray();
        JsonArray added = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String productId = text(item, "productId");
            Product product = productId == null ? null : products.get(productId);
            if (product == null) return failure("The product " + productId + " is not on sale");
            int quantity = item.has("quantity") && !item.get("quantity").isJsonNull() ? item.get("quantity").getAsInt() : 1;
            double unit = product.amount;
            if (!product.options.isEmpty()) {
                if (!item.has("optionIds") || item.get("optionIds").isJsonNull()) return failure("Choose an amount to top up");
                unit = 0;
                for (JsonElement o : item.getAsJsonArray("optionIds")) {
                    Double option = product.options.get(o.getAsString());
                    if (option == null) return failure("The amount " + o.getAsString() + " can't be topped up");
                    unit += option;
                }
            }
            JsonObject line = new JsonObject();
            line.addProperty("shopCartItemId", "L" + (nextLine++));
            line.addProperty("productId", productId);
            line.addProperty("name", product.name);
            line.addProperty("quantity", quantity);
            line.addProperty("unitAmount", unit);
            line.addProperty("totalGrossFull", unit * quantity);
            if (mediaCode != null) line.addProperty("tagNames", mediaCode);
            added.add(line);
        }
        if (added.size() == 0) return failure("No item was chosen");
        String cartId = text(body, "shopcartId");
        if (cartId == null || !carts.containsKey(cartId)) {
            cartId = "SC" + (nextCart++);
            carts.put(cartId, new JsonArray());
        }
        carts.get(cartId).addAll(added);
        return Backend.ok("Added to cart", cart(cartId));
    }

    /** The cart [cartId] as the app reads it: id, lines, total and its raffle flags. */
    synchronized JsonObject cart(String cartId) {
        JsonArray lines = carts.get(cartId);
        if (lines == null) throw new Backend.NotFound("No such cart: " + cartId);
        double total = 0;
        for (JsonElement l : lines) total += l.getAsJsonObject().get("totalGrossFull").getAsDouble();
        JsonObject data = new JsonObject();
        data.addProperty("shopCartId", cartId);
        data.add("items", lines.deepCopy());
        data.addProperty("totalAmount", total);
        JsonObject raffle = new JsonObject();
        raffle.addProperty("isRaffle", 0);
        raffle.addProperty("completeProfileRequired", false);
        data.add("raffle", raffle);
        return data;
    }

    private static JsonObject failure(String message) {
        JsonObject header = new JsonObject();
        header.addProperty("errorMessage", message);
        JsonObject data = new JsonObject();
        data.add("header", header);
        JsonObject reply = Backend.reply(1001, message);
        reply.add("data", data);
        return reply;
    }

    static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
