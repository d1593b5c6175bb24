package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static standin.Backend.API;

/**
 * Buying: the passes on sale, the cart (add, change, remove, empty, totals, promo codes), the
 * guest who buys it, upsell suggestions, saved cards, payment sessions and their hosted pages,
 * orders (paid by card, Google Pay or Samsung Pay, as the {@link Billing} stand-in says), the
 * raffle profile, shake & win, cabana bookings, purchase history. The other areas sell their
 * products (attraction passes, top-ups, majlis tables) and fill carts through this one cart.
 */
public final class BuyArea {
    private static final Map<Backend, BuyArea> AREAS = new WeakHashMap<>();
    private static final String CHECKOUT_HOST = "checkout.example";
    private static final String CARD_HOST = "api.example";

    /** The payment provider: every payment unpaid until a test sets it made. */
    public final Billing billing = new Billing();

    final JsonObject products = Backend.seedJson("buy/products.json").getAsJsonObject();
    final JsonObject coupons = Backend.seedJson("buy/coupons.json").getAsJsonObject();
    final JsonObject shakeWin = Backend.seedJson("buy/shakewin.json").getAsJsonObject();
    final JsonObject cabana = Backend.seedJson("buy/cabana.json").getAsJsonObject();

    /** Carts by id. */
    final Map<String, Cart> carts = new LinkedHashMap<>();
    /** Saved cards by id. */
    final Map<String, JsonObject> cards = new LinkedHashMap<>();
    /** Payment sessions by id: the cart and the amount they pay. */
    final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    /** Samsung Pay payments by reference: the cart they pay. */
    final Map<String, String> samsungPayments = new LinkedHashMap<>();
    /** Orders placed, by sale code. */
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Raffle profiles saved, by email. */
    final Map<String, JsonObject> raffleProfiles = new LinkedHashMap<>();
    /** Raffle entries saved without a profile. */
    final List<JsonObject> raffleEntries = new ArrayList<>();
    /** Whether the visitor has shaken today (then the next shake waits). */
    boolean shaken;
    /** Promo codes won by shaking, by code: each one a coupon too. */
    final Map<String, JsonObject> wonOffers = new LinkedHashMap<>();
    /** Offers already redeemed, by rid. */
    final Set<String> redeemed = new HashSet<>();
    /** Offers redeemed onto a wonder-pass card: rid to the card's media code. */
    public final Map<String, String> redeemedOnto = new LinkedHashMap<>();
    /** Cabanas held, by hold id: slot, count, price. */
    final Map<String, JsonObject> cabanaHolds = new LinkedHashMap<>();
    /** Cabanas booked per slot start ("yyyy-MM-dd HH"). */
    final Map<String, Integer> cabanasBooked = new LinkedHashMap<>();
    private int next = 1;
    private int nextCart = 1;

    /** A cart: its lines, in the order added, and the raffle profile it was given. */
    static final class Cart {
        final String id;
        final List<JsonObject> lines = new ArrayList<>();
        JsonObject guest;
        boolean raffleProfileDone;

        Cart(String id) {
            this.id = id;
        }
    }

    /** Keeps each user's purchases: an order placed here joins the session user's. */
    private final AccountArea account;

    BuyArea(Backend b, AccountArea account) {
        this.account = account;
        synchronized (AREAS) {
            AREAS.put(b, this);
        }
        // ---- combos, points, upsell (the passes on sale are the attraction area's)
        b.post(API, "combo-offer-details", r -> Backend.ok("Success", Backend.seedJson("buy/combo.json")));
        b.get(API, "{lang}/rest/get-topup-selbevan-calc-items", r -> Backend.seedJson("buy/points.json"));
        b.post(API, "get-upsell-cart-suggestions", r -> upsell(r.json()));

        // ---- the cart
        for (String path : new String[]{"addtocart", "upsell-add-to-cart"}) {
            b.post(API, path, r -> addToCart(r.json()));
        }
        b.post(API, "getshopcart", r -> withCart(r.json(), this::cartReply));
        b.post(API, "editItem", r -> withCart(r.json(), cart -> editCart(cart, r.json())));
        b.post(API, "removeItems", r -> withCart(r.json(), cart -> removeItems(cart, r.json())));
        b.post(API, "emptyCart", r -> withCart(r.json(), cart -> {
            cart.lines.clear();
            return Backend.ok("Your cart is empty", null);
        }));
        b.post(API, "addcoupontocart", r -> withCart(r.json(), cart -> applyCoupon(cart, text(r.json(), "couponcode"))));
        b.post(API, "createcartuser-v1", r -> withCart(r.json(), cart -> {
            cart.guest = r.json();
            return cartReply(cart);
        }));
        b.post(API, "searchaccount/{email}", r -> {
            boolean exists = SignInArea.of(b).users.containsKey(r.params.get("email").trim().toLowerCase());
            JsonObject data = new JsonObject();
            data.addProperty("exists", exists);
            return Backend.ok(exists ? "An account has this email" : "No account has this email", data);
        });
        b.post(API, "gv-generate-otp-v2", r -> {
            // The same codes as sign-up's, so the account's owner gets one code either way.
            String email = text(r.json().getAsJsonObject("data"), "email");
            if (email == null) return Backend.reply(1001, "Enter your email");
            SignInArea signIn = SignInArea.of(b);
            synchronized (signIn) {
                String code = String.format("%04d", 1000 + next++ % 9000);
                signIn.codes.put(email.toLowerCase(), code);
                signIn.outbox.add(new String[]{email.toLowerCase(), "Your code is " + code});
            }
            return Backend.ok("We sent a code to " + email, null);
        });
        b.get(API, "checkuseremail/{email}/{otp}", r -> {
            String email = r.params.get("email").trim().toLowerCase();
            String code = SignInArea.of(b).codes.get(email);
            if (code == null || !code.equals(r.params.get("otp"))) return Backend.reply(1002, "The code is not valid");
            return Backend.ok("Your email is verified", null);
        });

        // ---- cards, payment sessions and their pages, orders
        b.get(API, "getuserpaymentmethods", r -> {
            synchronized (this) {
                JsonArray list = new JsonArray();
                cards.values().forEach(list::add);
                return Backend.ok("Success", list);
            }
        });
        b.post(API, "getpaymentmethodbyid", r -> {
            synchronized (this) {
                JsonObject card = cards.get(text(r.json(), "id"));
                return card == null ? Backend.reply(1001, "No such card") : Backend.ok("Success", card);
            }
        });
        b.post(API, "paysessioncreate", r -> createSession(r.json()));
        b.get(CHECKOUT_HOST, "paymentcheck", r -> paymentPage(r.query.get("pSid")));
        b.get(CARD_HOST, "addcard.php", r -> addCardPage(r.query.get("shopCartId")));
        b.post(CARD_HOST, "addcard.php", r -> addCardFromPage(r.form("number")));
        b.post(API, "checkout", r -> placeOrder(r.json()));
        b.post(API, "googlepay", r -> payWith(text(r.json(), "token"), text(r.json(), "shopcartId"), true));
        b.post(API, "samsung-pay", r -> payWith(text(r.json(), "reference"), text(r.json(), "shopcartId"), false));
        b.get(API, "purchase-details", r -> purchaseHistory());

        // ---- raffle
        b.post(API, "save-raffle-user", r -> saveRaffleProfile(SignInArea.of(b), r.json()));
        b.post(API, "raffle-manual-save", r -> {
            synchronized (this) {
                raffleEntries.add(r.json());
            }
            JsonObject message = new JsonObject();
            message.addProperty("completionTitle", "You're in the raffle");
            message.addProperty("completionMessage", "Complete your profile before the draw to win.");
            message.addProperty("completionCta", "OK");
            return Backend.ok("Saved", message);
        });
        b.post(API, "user-check", r -> {
            JsonObject data = r.json().getAsJsonObject("data");
            String uid = text(data, "uid");
            String mail = null;
            for (JsonObject user : SignInArea.of(b).users.values()) {
                if (uid != null && uid.equals(text(user, "uid"))) mail = text(user, "mail");
            }
            JsonObject filled = new JsonObject();
            synchronized (this) {
                filled.addProperty("isFilled", mail != null && raffleProfiles.containsKey(mail) ? 1 : 0);
            }
            return Backend.ok("Success", filled);
        });
        b.post(API, "raffle-winners-list", r -> {
            synchronized (this) {
                JsonArray winners = new JsonArray();
                raffleProfiles.values().stream().limit(3).forEach(p -> {
                    JsonObject w = new JsonObject();
                    w.addProperty("name", text(p, "firstName") + " " + text(p, "lastName"));
                    w.addProperty("prize", "A season pass");
                    winners.add(w);
                });
                return Backend.ok("Success", winners);
            }
        });
        b.post(API, "raffle-redeem-offer", r -> redeem(b, r.json()));

        // ---- shake & win
        b.get(API, "api/shakenwin-landing", r -> Backend.ok("Success", shakeWin.get("landing")));
        b.post(API, "api/shakewin-eligibility", r -> {
            synchronized (this) {
                JsonObject reply = Backend.reply(1000, "Success");
                reply.addProperty("eligible", shaken ? 1 : 0);
                if (shaken) {
                    reply.addProperty("title", text(shakeWin, "notEligibleTitle"));
                    reply.addProperty("message", text(shakeWin, "notEligibleMessage"));
                    reply.addProperty("hour", shakeWin.get("waitHours").getAsInt());
                    reply.addProperty("minute", 0);
                    reply.addProperty("second", 0);
                }
                return reply;
            }
        });
        b.get(API, "api/shakenwin-list", r -> Backend.ok("Success", shakeWin.get("offers")));
        b.post(API, "api/shakenwin-assign-offer", r -> assignOffer(text(r.json(), "id")));
        b.post(API, "api/shakenwin-redeem-offer", r -> redeem(b, r.json()));

        // ---- cabana
        b.post(API, "cabana-slots", r -> cabanaSlots(r.json()));
        b.post(API, "cabana-hold-requests", r -> holdCabana(r.json()));
        b.post(API, "cabana-hold-addto-cart", r -> addHeld(r.json()));
    }

    /** The area of a running backend (for tests: the billing stand-in, carts, orders). */
    public static BuyArea of(Backend b) {
        synchronized (AREAS) {
            return AREAS.get(b);
        }
    }

    // ---- the cart

    private interface CartAction {
        Object apply(Cart cart);
    }

    /** Runs [action] on the request's cart; a cart that isn't there is refused. */
    private synchronized Object withCart(JsonObject request, CartAction action) {
        Cart cart = carts.get(text(request, "shopcartId"));
        if (cart == null) return Backend.reply(1004, "Your cart has expired");
        return action.apply(cart);
    }

    /** The request's cart, or a new one when it names none (or one that is gone). */
    private Cart cartFor(JsonObject request) {
        Cart cart = carts.get(text(request, "shopcartId"));
        if (cart == null) {
            cart = new Cart("SC" + nextCart++);
            carts.put(cart.id, cart);
        }
        return cart;
    }

    private Object addToCart(JsonObject request) {
        return add(request, null);
    }

    /**
     * Adds the request's lines to its cart (a new one when it names none); a top-up's lines keep
     * the pass [mediaCode] they go to. A line without a quantity is one.
     */
    synchronized JsonObject add(JsonObject request, String mediaCode) {
        JsonArray items = request.has("items") && request.get("items").isJsonArray() ? request.getAsJsonArray("items") : new JsonArray();
        if (items.size() == 0) return Backend.reply(1001, "Choose what to add");
        // Every line is checked before the cart changes, so a refused request adds nothing.
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String productId = text(item, "productId");
            int quantity = quantity(item);
            if (productId == null || !products.has(productId)) return refusal("This product is not on sale");
            if (quantity < 1) return refusal("Choose at least one");
            if (unitAmount(item) == null) return refusal("Choose an amount to top up");
        }
        Cart cart = cartFor(request);
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String productId = text(item, "productId");
            int quantity = quantity(item);
            JsonObject line = lineOf(cart, productId);
            int max = products.getAsJsonObject(productId).get("max").getAsInt();
            int now = line == null ? 0 : line.get("quantity").getAsInt();
            if (now + quantity > max) return refusal("You can buy at most " + max + " of " + name(productId));
        }
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject line = addLine(cart, text(item, "productId"), quantity(item), unitAmount(item));
            if (mediaCode != null) line.addProperty("tagNames", mediaCode);
        }
        JsonObject reply = cartReply(cart);
        reply.addProperty("message", "Added to your cart");
        return reply;
    }

    private static int quantity(JsonObject item) {
        return item.has("quantity") && !item.get("quantity").isJsonNull() ? item.get("quantity").getAsInt() : 1;
    }

    /** The item's unit price: its product's, or for a top-up the sum of the options chosen (null when one isn't sold). */
    private Double unitAmount(JsonObject item) {
        JsonObject product = products.getAsJsonObject(text(item, "productId"));
        if (!product.has("options")) return product.get("price").getAsDouble();
        if (!item.has("optionIds") || !item.get("optionIds").isJsonArray()) return null;
        double unit = 0;
        for (JsonElement o : item.getAsJsonArray("optionIds")) {
            if (!product.getAsJsonObject("options").has(o.getAsString())) return null;
            unit += product.getAsJsonObject("options").get(o.getAsString()).getAsDouble();
        }
        return unit;
    }

    private JsonObject addLine(Cart cart, String productId, int quantity, double unitAmount) {
        JsonObject line = lineOf(cart, productId);
        if (line != null && line.get("unitAmount").getAsDouble() == unitAmount) {
            line.addProperty("quantity", line.get("quantity").getAsInt() + quantity);
            return line;
        }
        JsonObject product = products.getAsJsonObject(productId);
        line = new JsonObject();
        line.addProperty("shopCartItemId", "item-" + next++);
        line.addProperty("productId", productId);
        line.addProperty("productCategoryCode", text(product, "category"));
        line.addProperty("name", text(product, "name"));
        line.addProperty("quantity", quantity);
        line.addProperty("unitAmount", unitAmount);
        cart.lines.add(line);
        return line;
    }

    /** Puts a product of another area on sale: no limit per cart, no raffle. */
    synchronized void sell(String productId, String name, double price) {
        if (productId == null) return;
        JsonObject product = new JsonObject();
        product.addProperty("name", name);
        product.addProperty("price", price);
        product.addProperty("max", Integer.MAX_VALUE);
        product.addProperty("raffle", false);
        products.add(productId, product);
    }

    /** Puts a top-up on sale whose price is the amounts of the options chosen, by option id. */
    synchronized void sellOptions(String productId, String name, JsonObject options) {
        sell(productId, name, 0);
        products.getAsJsonObject(productId).add("options", options);
    }

    private JsonObject lineOf(Cart cart, String productId) {
        for (JsonObject line : cart.lines) {
            if (productId.equals(text(line, "productId")) && !line.has("individualCouponCode")) return line;
        }
        return null;
    }

    private JsonObject lineById(Cart cart, String itemId) {
        for (JsonObject line : cart.lines) {
            if (itemId != null && itemId.equals(text(line, "shopCartItemId"))) return line;
        }
        return null;
    }

    private Object editCart(Cart cart, JsonObject request) {
        for (JsonElement e : request.getAsJsonArray("items")) {
            JsonObject change = e.getAsJsonObject();
            JsonObject line = lineById(cart, text(change, "shopcartItemId"));
            if (line == null || line.has("individualCouponCode")) return Backend.reply(1001, "That is not in your cart");
            int quantity = line.get("quantity").getAsInt() + (change.has("quantityDelta") ? change.get("quantityDelta").getAsInt() : 0);
            int max = products.has(text(line, "productId")) ? products.getAsJsonObject(text(line, "productId")).get("max").getAsInt() : 1;
            if (quantity > max) return refusal("You can buy at most " + max + " of " + text(line, "name"));
            if (quantity <= 0) cart.lines.remove(line);
            else line.addProperty("quantity", quantity);
        }
        return cartReply(cart);
    }

    private Object removeItems(Cart cart, JsonObject request) {
        for (JsonElement e : request.getAsJsonArray("items")) {
            JsonObject line = lineById(cart, text(e.getAsJsonObject(), "shopcartItemId"));
            if (line == null) return Backend.reply(1001, "That is not in your cart");
            cart.lines.remove(line);
        }
        return cartReply(cart);
    }

    /** A promo code known here (or won by shaking) takes its discount off the cart's products. */
    private Object applyCoupon(Cart cart, String code) {
        String key = code == null ? null : code.trim().toUpperCase();
        JsonObject coupon = key == null ? null : coupons.has(key) ? coupons.getAsJsonObject(key) : wonOffers.get(key);
        if (coupon == null) return Backend.reply(1001, "This promo code is not valid");
        if (subtotal(cart).signum() == 0) return Backend.reply(1001, "Add something to your cart first");
        for (JsonObject line : cart.lines) {
            if (key.equals(text(line, "individualCouponCode"))) return Backend.reply(1001, "This promo code is already applied");
        }
        JsonObject line = new JsonObject();
        line.addProperty("shopCartItemId", "item-" + next++);
        line.addProperty("productId", "COUPON-" + key);
        line.addProperty("name", text(coupon, "name") != null ? text(coupon, "name") : text(coupon, "title"));
        line.addProperty("quantity", 1);
        line.addProperty("individualCouponCode", key);
        line.add("coupon", coupon);
        cart.lines.add(line);
        JsonObject reply = cartReply(cart);
        reply.addProperty("message", "Promo code applied");
        return reply;
    }

    /** The products' total, before promo codes. */
    private static BigDecimal subtotal(Cart cart) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : cart.lines) {
            if (line.has("individualCouponCode")) continue;
            total = total.add(BigDecimal.valueOf(line.get("unitAmount").getAsDouble()).multiply(BigDecimal.valueOf(line.get("quantity").getAsInt())));
        }
        return total;
    }

    /** What a promo code line takes off [subtotal]: a percent of it or an amount, at most all of it. */
    private static BigDecimal discount(JsonObject couponLine, BigDecimal subtotal) {
        JsonObject coupon = couponLine.getAsJsonObject("coupon");
        BigDecimal off = coupon.has("percent")
                ? subtotal.multiply(BigDecimal.valueOf(coupon.get("percent").getAsDouble())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                : BigDecimal.valueOf(coupon.get("amount").getAsDouble());
        return off.min(subtotal);
    }

    /** What is left to pay: the products less every promo code, never below zero. */
    static BigDecimal total(Cart cart) {
        BigDecimal subtotal = subtotal(cart);
        BigDecimal total = subtotal;
        for (JsonObject line : cart.lines) {
            if (line.has("individualCouponCode")) total = total.subtract(discount(line, subtotal));
        }
        return total.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
    }

    /** The cart as the app reads it (AddToCartData). */
    private JsonObject cartData(Cart cart) {
        BigDecimal subtotal = subtotal(cart);
        JsonArray items = new JsonArray();
        boolean raffle = false;
        for (JsonObject line : cart.lines) {
            JsonObject item = line.deepCopy();
            item.remove("coupon");
            if (line.has("individualCouponCode")) {
                double off = discount(line, subtotal).negate().doubleValue();
                item.addProperty("unitAmount", off);
                item.addProperty("totalGrossFull", off);
            } else {
                int quantity = line.get("quantity").getAsInt();
                String productId = text(line, "productId");
                JsonObject product = products.has(productId) ? products.getAsJsonObject(productId) : null;
                int max = product != null ? product.get("max").getAsInt() : quantity;
                item.addProperty("totalGrossFull", BigDecimal.valueOf(line.get("unitAmount").getAsDouble()).multiply(BigDecimal.valueOf(quantity)).doubleValue());
                item.add("actionPlus", enabled(quantity < max));
                item.add("actionMinus", enabled(quantity > 1));
                item.add("actionTrash", enabled(true));
                raffle |= product != null && product.get("raffle").getAsBoolean();
            }
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("shopCartId", cart.id);
        data.add("items", items);
        data.addProperty("totalAmount", total(cart).doubleValue());
        JsonObject raffleData = new JsonObject();
        raffleData.addProperty("isRaffle", raffle ? 1 : 0);
        raffleData.addProperty("completeProfileRequired", raffle && !cart.raffleProfileDone);
        data.add("raffle", raffleData);
        for (JsonObject line : cart.lines) {
            if (line.has("majlisBookingRefId")) data.addProperty("majlisBookingRefId", text(line, "majlisBookingRefId"));
        }
        return data;
    }

    private JsonObject cartReply(Cart cart) {
        return Backend.ok("Success", cartData(cart));
    }

    /** A refusal the app shows from the header's error message. */
    private static JsonObject refusal(String message) {
        JsonObject reply = Backend.reply(1001, message);
        JsonObject data = new JsonObject();
        JsonObject header = new JsonObject();
        header.addProperty("errorMessage", message);
        data.add("header", header);
        reply.add("data", data);
        return reply;
    }

    private static JsonObject enabled(boolean on) {
        JsonObject action = new JsonObject();
        action.addProperty("enabled", on);
        return action;
    }

    private String name(String productId) {
        return text(products.getAsJsonObject(productId), "name");
    }

    private synchronized Object upsell(JsonObject request) {
        Cart cart = carts.get(text(request, "shopcartId"));
        JsonArray suggestions = new JsonArray();
        for (JsonElement e : Backend.seedJson("buy/upsell.json").getAsJsonArray()) {
            String productId = text(e.getAsJsonObject().getAsJsonArray("products").get(0).getAsJsonObject(), "productId");
            if (cart == null || lineOf(cart, productId) == null) suggestions.add(e);
        }
        JsonObject data = new JsonObject();
        data.add("suggestions", suggestions);
        return Backend.ok("Success", data);
    }

    // ---- cards, payment sessions, orders

    /** A saved card as the provider keeps it: its id and its masked number. */
    public synchronized JsonObject addCard(String number) {
        String masked = "•••• " + number.substring(Math.max(0, number.length() - 4));
        JsonObject attributes = new JsonObject();
        JsonObject sourceOfFunds = new JsonObject();
        JsonObject provided = new JsonObject();
        JsonObject card = new JsonObject();
        card.addProperty("number", masked);
        provided.add("card", card);
        sourceOfFunds.add("provided", provided);
        attributes.add("sourceOfFunds", sourceOfFunds);
        JsonObject method = new JsonObject();
        method.addProperty("id", "card-" + next++);
        method.addProperty("attributes", attributes.toString());
        cards.put(text(method, "id"), method);
        return method;
    }

    /** A payment session for the cart with a saved card and its CVV, for exactly the cart's total. */
    private synchronized Object createSession(JsonObject request) {
        Cart cart = carts.get(text(request, "shopCartId"));
        if (cart == null || cart.lines.isEmpty()) return Backend.reply(1004, "Your cart is empty");
        if (!cards.containsKey(text(request, "paymentId"))) return Backend.reply(1001, "Choose a card");
        String cvv = text(request, "ccvNumber");
        if (cvv == null || !cvv.matches("\\d{3,4}")) return Backend.reply(1001, "Enter the card's CVV");
        BigDecimal amount;
        try {
            amount = new BigDecimal(text(request, "amount"));
        } catch (RuntimeException e) {
            return Backend.reply(1001, "The amount is missing");
        }
        if (amount.compareTo(total(cart)) != 0) return Backend.reply(1003, "Your cart changed; check the total");
        JsonObject session = new JsonObject();
        session.addProperty("id", "ps-" + next++);
        session.addProperty("cart", cart.id);
        session.addProperty("amount", amount.toPlainString());
        sessions.put(text(session, "id"), session);
        JsonObject data = new JsonObject();
        data.addProperty("userPaySessionId", text(session, "id"));
        return Backend.ok("Success", data);
    }

    /** The provider's page for paying a session; it returns to the app when the provider is done. */
    private synchronized String paymentPage(String sessionId) {
        JsonObject session = sessions.get(sessionId);
        if (session == null) throw new Backend.NotFound("No such payment session");
        return "<html><body><h3>Payment of AED " + text(session, "amount") + "</h3>"
                + "<p>Waiting for the payment provider.</p>"
                + "<a href=\"/" + CHECKOUT_HOST + "/payment-return?paymentId=" + sessionId + "&type=9\">Back to the app</a>"
                + "</body></html>";
    }

    private String addCardPage(String shopCartId) {
        return "<html><body><form method=\"post\" action=\"/" + CARD_HOST + "/addcard.php\">"
                + "<input name=\"number\" placeholder=\"Card number\"/><input type=\"submit\" value=\"Save card\"/>"
                + "</form></body></html>";
    }

    private String addCardFromPage(String number) {
        if (number == null || !number.replace(" ", "").matches("\\d{12,19}")) {
            return "<html><body><p>That is not a card number.</p></body></html>";
        }
        JsonObject card = addCard(number.replace(" ", ""));
        return "<html><body><a href=\"/" + CARD_HOST + "/payment-return?paymentId=" + text(card, "id") + "&type=1\">Card saved</a></body></html>";
    }

    /** Makes the cart an order when [paymentId] (a session or Samsung Pay payment for it) is paid. */
    private synchronized Object placeOrder(JsonObject request) {
        Cart cart = carts.get(text(request, "shopcartId"));
        if (cart == null || cart.lines.isEmpty()) return Backend.reply(1004, "Your cart is empty");
        String paymentId = text(request, "paymentId");
        JsonObject session = sessions.get(paymentId);
        boolean forThisCart = session != null ? cart.id.equals(text(session, "cart")) : cart.id.equals(samsungPayments.get(paymentId));
        if (!forThisCart) return Backend.reply(1002, "This payment is not for your cart");
        if (session != null && new BigDecimal(text(session, "amount")).compareTo(total(cart)) != 0) {
            return Backend.reply(1003, "Your cart changed after the payment started");
        }
        if (!billing.isPaid(paymentId)) return Backend.reply(1002, "The payment was not made");
        return order(cart, paymentId);
    }

    /** Google Pay (a token) or Samsung Pay (a reference) for the cart, as the provider answers. */
    private synchronized Object payWith(String reference, String shopCartId, boolean placesOrder) {
        Cart cart = carts.get(shopCartId);
        if (cart == null || cart.lines.isEmpty()) return Backend.reply(1004, "Your cart is empty");
        if (reference == null) return Backend.reply(1001, "No payment");
        if (!placesOrder) samsungPayments.put(reference, cart.id);
        if (!billing.isPaid(reference)) return Backend.reply(1002, "The payment was declined");
        return placesOrder ? order(cart, reference) : Backend.ok("Payment received", null);
    }

    private JsonObject order(Cart cart, String paymentId) {
        String saleCode = "GV-" + (100000 + next++);
        JsonObject order = new JsonObject();
        order.addProperty("salecode", saleCode);
        order.addProperty("totalamount", total(cart).toPlainString());
        order.addProperty("description", cart.lines.size() + " items");
        order.addProperty("createdDate", java.time.LocalDate.now().toString());
        order.addProperty("paymentId", paymentId);
        order.add("cart", cartData(cart));
        orders.put(saleCode, order);
        account.addPurchase(order);
        carts.remove(cart.id);
        JsonObject data = new JsonObject();
        data.addProperty("saleCode", saleCode);
        return Backend.ok("Thank you for your order", data);
    }

    /** Whether the cart [cartId] was paid: it became an order. */
    synchronized boolean ordered(String cartId) {
        for (JsonObject order : orders.values()) {
            if (cartId != null && cartId.equals(text(order.getAsJsonObject("cart"), "shopCartId"))) return true;
        }
        return false;
    }

    private synchronized Object purchaseHistory() {
        JsonArray records = new JsonArray();
        for (JsonObject order : orders.values()) {
            JsonObject record = new JsonObject();
            for (String field : new String[]{"salecode", "totalamount", "description", "createdDate"}) {
                record.add(field, order.get(field));
            }
            records.add(record);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        return Backend.ok("Success", data);
    }

    // ---- raffle

    /** The raffle profile, saved with the code sent to its email; the cart no longer asks for it. */
    private Object saveRaffleProfile(SignInArea signIn, JsonObject request) {
        String email = text(request, "email");
        if (email == null) return Backend.reply(1001, "Enter your email");
        email = email.trim().toLowerCase();
        String otp = text(request, "otp");
        synchronized (signIn) {
            if (otp == null || !otp.equals(signIn.codes.get(email))) return Backend.reply(1002, "The code is not valid");
            signIn.codes.remove(email);
        }
        for (String field : new String[]{"firstName", "lastName", "mobile", "dob", "nationality", "country"}) {
            if (text(request, field) == null) return Backend.reply(1001, "Complete your profile");
        }
        synchronized (this) {
            raffleProfiles.put(email, request);
            Cart cart = carts.get(text(request, "shopcartId"));
            if (cart != null) cart.raffleProfileDone = true;
        }
        JsonObject message = new JsonObject();
        message.addProperty("title", "Your profile is complete");
        message.addProperty("description", "You're in the draw.");
        message.addProperty("cta", "OK");
        return Backend.ok("Saved", message);
    }

    private synchronized Object redeem(Backend b, JsonObject body) {
        String rid = text(body, "rid");
        String card = text(body, "mediacode");
        if (rid == null) return Backend.reply(1001, "No such offer");
        // An offer collected onto a card goes to one of the user's own cards.
        if (card != null && AccountArea.of(b).cardOfSession(card) == null) return Backend.reply(1001, "This card is not on your account");
        if (!redeemed.add(rid)) return Backend.reply(1001, "This offer was already collected");
        if (card != null) redeemedOnto.put(rid, card);
        return Backend.ok(card != null ? "Offer collected on your card " + card : "Offer collected", null);
    }

    // ---- shake & win

    /** Gives the offer [id] to the visitor: its code works as a promo code; the next shake waits. */
    private synchronized Object assignOffer(String id) {
        if (shaken) return Backend.reply(1001, "You played today");
        for (JsonElement e : shakeWin.getAsJsonArray("offers")) {
            JsonObject offer = e.getAsJsonObject();
            if (offer.get("id").getAsString().equals(id)) {
                shaken = true;
                if (offer.has("percent")) wonOffers.put(text(offer, "promocode"), offer);
                return Backend.ok("You won", offer);
            }
        }
        return Backend.reply(1001, "No such offer");
    }

    // ---- cabana

    /** The slots of [hours] from the asked time with [quantity] cabanas free, best match first. */
    private synchronized Object cabanaSlots(JsonObject request) {
        String date = text(request, "date");
        String time = text(request, "time");
        if (date == null || time == null) return Backend.reply(1001, "Choose a date and a time");
        int quantity = request.has("quantity") ? request.get("quantity").getAsInt() : 1;
        int hours = request.has("hours") ? request.get("hours").getAsInt() : 2;
        boolean vip = request.has("isVip") && request.get("isVip").getAsBoolean();
        int first = cabana.get("firstHour").getAsInt();
        int last = cabana.get("lastHour").getAsInt();
        int asked = Integer.parseInt(time.substring(0, 2));
        List<Integer> starts = new ArrayList<>();
        for (int start = first; start + hours <= last; start++) {
            if (free(date, start, hours) >= quantity) starts.add(start);
        }
        starts.sort((a, b2) -> Integer.compare(Math.abs(a - asked), Math.abs(b2 - asked)));
        JsonArray slots = new JsonArray();
        for (int start : starts) slots.add(slot(date, start, hours, quantity));
        JsonObject data = new JsonObject();
        data.addProperty("allowVip", cabana.get("allowVip").getAsBoolean());
        data.add("slots", slots);
        if (free(date, first, last - first) >= quantity) data.add("fullEvening", slot(date, first, last - first, quantity));
        if (slots.size() == 0) return Backend.reply(1001, "No cabana is free then");
        return Backend.ok(vip ? "VIP prices" : "Success", data);
    }

    /** How many cabanas are free in every hour of [start, start + hours). */
    private int free(String date, int start, int hours) {
        int free = cabana.get("cabanas").getAsInt();
        for (int h = start; h < start + hours; h++) {
            free = Math.min(free, cabana.get("cabanas").getAsInt() - cabanasBooked.getOrDefault(date + " " + h, 0));
        }
        return free;
    }

    private JsonObject slot(String date, int start, int hours, int quantity) {
        JsonObject slot = new JsonObject();
        slot.addProperty("id", date + "|" + start + "|" + hours);
        slot.addProperty("start_dt", String.format("%s %02d:00:00", date, start));
        slot.addProperty("end_dt", String.format("%s %02d:00:00", date, (start + hours) % 24));
        slot.addProperty("total_price", cabana.get("pricePerHour").getAsDouble() * hours * quantity);
        slot.addProperty("vip_total_price", cabana.get("vipPricePerHour").getAsDouble() * hours * quantity);
        return slot;
    }

    /** Holds the slot's cabanas (they stop being free) until the hold is in a cart. */
    private synchronized Object holdCabana(JsonObject request) {
        String[] slot = text(request, "slotId") == null ? new String[0] : text(request, "slotId").split("\\|");
        if (slot.length != 3) return Backend.reply(1001, "No such slot");
        int start = Integer.parseInt(slot[1]);
        int hours = Integer.parseInt(slot[2]);
        int quantity = request.has("quantity") ? request.get("quantity").getAsInt() : 1;
        if (free(slot[0], start, hours) < quantity) return Backend.reply(1001, "That slot was just taken");
        for (int h = start; h < start + hours; h++) cabanasBooked.merge(slot[0] + " " + h, quantity, Integer::sum);
        boolean vip = request.has("isVip") && request.get("isVip").getAsBoolean();
        JsonObject hold = slot(slot[0], start, hours, quantity);
        hold.addProperty("quantity", quantity);
        hold.addProperty("price", hold.get(vip ? "vip_total_price" : "total_price").getAsDouble() / quantity);
        String holdId = "hold-" + next++;
        cabanaHolds.put(holdId, hold);
        JsonObject data = new JsonObject();
        data.addProperty("holdId", holdId);
        return Backend.ok("Held", data);
    }

    private synchronized Object addHeld(JsonObject request) {
        JsonObject hold = cabanaHolds.remove(text(request, "holdId"));
        if (hold == null) return Backend.reply(1001, "The hold has expired");
        Cart cart = cartFor(request);
        JsonObject line = new JsonObject();
        line.addProperty("shopCartItemId", "item-" + next++);
        line.addProperty("productId", text(cabana, "productId"));
        line.addProperty("productCategoryCode", "CAT145");
        line.addProperty("name", "Cabana");
        line.addProperty("groupingDesc", text(hold, "start_dt") + " - " + text(hold, "end_dt"));
        line.addProperty("quantity", hold.get("quantity").getAsInt());
        line.addProperty("unitAmount", hold.get("price").getAsDouble());
        line.addProperty("tagNames", "HideButtoninCart");
        cart.lines.add(line);
        return cartReply(cart);
    }

    static String text(JsonObject o, String name) {
        if (o == null || !o.has(name) || o.get(name).isJsonNull()) return null;
        String value = o.get(name).getAsString();
        return value.isEmpty() ? null : value;
    }
}
