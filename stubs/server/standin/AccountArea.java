package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static standin.Backend.API;

/**
 * The account: the profile and its edits (details, picture, notification channels, language,
 * family members, password, newsletter, deactivation and deletion), the reasons to visit, the
 * contact form and the queries sent with it, the FAQs, the search, the favourites, and what the
 * user owns: the inventory (tickets, bookings, wonder-pass cards), the VIP packs with their usage
 * and their partner offers' tickets (hidden once used), and the purchase history. The accounts themselves are SignInArea's.
 *
 * Calls that name no user (the inventory, the packs ...) act for the session's user: the last one
 * a call named (by uid or drupalUserId), as a signed-in session would; before any call named one,
 * the account made last.
 */
public final class AccountArea {
    private static final Map<Backend, AccountArea> AREAS = new WeakHashMap<>();
    private static final String SELF = "https://" + API + "/";

    private final SignInArea accounts;
    /** The user the last call named. */
    private volatile String lastUid;
    private int nextId = 1;

    /** What each user owns and has sent, by uid. */
    final Map<String, List<JsonObject>> inventory = new LinkedHashMap<>();
    /** The wonder-pass cards sold and not yet in an account, by code (the attraction area's seed). */
    final Map<String, JsonObject> soldCards = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> packs = new LinkedHashMap<>();
    final Map<String, Set<String>> favorites = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> purchases = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> lastSeasonPurchases = new LinkedHashMap<>();
    final Map<String, JsonElement> visitReasons = new LinkedHashMap<>();
    final Map<String, byte[]> pictures = new LinkedHashMap<>();
    /** The contact form's messages, oldest first (email, subject, message ...). */
    final List<JsonObject> messages = new ArrayList<>();

    AccountArea(Backend b) {
        accounts = SignInArea.of(b);
        synchronized (AREAS) {
            AREAS.put(b, this);
        }

        // ---- the profile
        b.post(API, "gv-user-profile-v1", r -> profile(uidOf(r.json())));
        b.post(API, "gv-user-profile", r -> profile(uidOf(r.json())));
        b.post(API, "gv-user-interest-list", r -> {
            JsonObject user = user(sessionUid());
            if (user == null) return Backend.reply(1006, "Sign in first");
            JsonArray saved = new JsonArray();
            synchronized (accounts) {
                if (user.has("interest")) for (JsonElement tid : user.getAsJsonArray("interest")) {
                    JsonObject interest = new JsonObject();
                    interest.add("tid", tid);
                    saved.add(interest);
                }
            }
            return Backend.ok("Success", saved);
        });
        b.post(API, "gv-user-relationship-list", r -> Backend.ok("Success", Backend.seedJson("account/relationships.json")));
        b.post(API, "gv-user-update-preferences", r -> {
            JsonObject data = r.json().getAsJsonObject("data");
            JsonObject user = user(uidOf(r.json()));
            if (user == null) return Backend.reply(1006, "There is no such user");
            List<String> channels = new ArrayList<>();
            for (String channel : new String[]{"email", "sms", "whatsapp", "phone"}) {
                if (data.has(channel) && !data.get(channel).isJsonNull() && data.get(channel).getAsBoolean()) channels.add(channel);
            }
            synchronized (accounts) {
                user.addProperty("userPreferences", String.join(",", channels));
            }
            return Backend.ok("Your preferences are saved", null);
        });
        b.post(API, "gv-user-update-language", r -> {
            JsonObject data = r.json().getAsJsonObject("data");
            String language = text(data, "language");
            if (!"en".equals(language) && !"ar".equals(language)) return Backend.reply(1001, "Choose English or Arabic");
            JsonObject user = user(uidOf(r.json()));
            if (user == null) return Backend.reply(1006, "There is no such user");
            synchronized (accounts) {
                user.addProperty("language", language);
            }
            return Backend.ok("Your language is saved", null);
        });
        b.post(API, "gv-user-edit-profile-v1", r -> {
            JsonObject data = r.json();
            JsonObject user = user(uidOf(data));
            if (user == null) return Backend.reply(1006, "There is no such user");
            if (data.has("firstname") && text(data, "firstname") == null) return Backend.reply(1001, "Enter your first name");
            synchronized (accounts) {
                for (String field : new String[]{"title", "firstname", "lastname", "dateofbirth", "genderid", "mobileCode",
                        "mobilenumber", "nationality", "country", "emirate", "address", "zipcode", "tid"}) {
                    String value = text(data, field);
                    if (value != null) user.addProperty(field, value);
                }
                if (text(data, "emirate") != null) user.addProperty("city", text(data, "emirate"));
                return Backend.ok("Your profile is updated", visible(user));
            }
        });
        b.post(API, "gv-user-update-profile-picture", r -> {
            Map<String, byte[]> parts = multipart(r);
            String uid = parts.containsKey("uid") ? new String(parts.get("uid"), StandardCharsets.UTF_8).trim() : null;
            JsonObject user = user(uid);
            byte[] picture = parts.get("file");
            if (user == null) return Backend.reply(1006, "There is no such user");
            if (picture == null || picture.length == 0) return Backend.reply(1001, "Choose a picture");
            synchronized (this) {
                pictures.put(uid, picture);
            }
            synchronized (accounts) {
                user.addProperty("profileImage", SELF + "profile-picture/" + uid);
            }
            return Backend.ok("Your picture is updated", null);
        });
        b.get(API, "profile-picture/{uid}", r -> {
            synchronized (this) {
                byte[] picture = pictures.get(r.params.get("uid"));
                if (picture == null) throw new Backend.NotFound("No picture");
                return picture;
            }
        });
        b.post(API, "add-family-member", r -> {
            JsonObject data = r.json();
            JsonObject user = user(sessionUid());
            if (user == null) return Backend.reply(1006, "Sign in first");
            String name = text(data, "name");
            String relationship = text(data, "relationship");
            if (name == null || relationship == null) return Backend.reply(1001, "Enter the member's name and relationship");
            synchronized (accounts) {
                JsonArray members = user.has("familyMembers") ? user.getAsJsonArray("familyMembers") : new JsonArray();
                JsonObject member = findById(members, text(data, "memberId"));
                if (text(data, "memberId") != null && member == null) return Backend.reply(1007, "There is no such family member");
                if (member == null) {
                    member = new JsonObject();
                    member.addProperty("id", newId("m"));
                    members.add(member);
                }
                member.addProperty("name", name);
                JsonObject relation = new JsonObject();
                relation.addProperty("name", relationship);
                member.add("relationship", relation);
                if (text(data, "dob") != null) member.addProperty("dob", text(data, "dob"));
                if (text(data, "genderid") != null) member.addProperty("genderid", text(data, "genderid"));
                user.add("familyMembers", members);
                return Backend.ok("The family member is saved", visible(user));
            }
        });
        b.post(API, "remove-family-member-v1", r -> {
            JsonObject user = user(sessionUid());
            if (user == null) return Backend.reply(1006, "Sign in first");
            synchronized (accounts) {
                JsonArray members = user.has("familyMembers") ? user.getAsJsonArray("familyMembers") : new JsonArray();
                JsonObject member = findById(members, text(r.json(), "memberId"));
                if (member == null) return Backend.reply(1007, "There is no such family member");
                members.remove(member);
            }
            return Backend.ok("The family member is removed", null);
        });
        b.post(API, "gv-user-update-password", r -> {
            JsonObject data = r.json().getAsJsonObject("data");
            JsonObject user = user(uidOf(r.json()));
            if (user == null) return Backend.reply(1006, "There is no such user");
            String oldPass = text(data, "oldPass");
            String newPass = text(data, "newPass");
            synchronized (accounts) {
                if (oldPass == null || !oldPass.equals(text(user, "pass"))) return Backend.reply(1008, "The current password is not correct");
                if (newPass == null || newPass.length() < 6) return Backend.reply(1009, "The new password needs at least 6 characters");
                user.addProperty("pass", newPass);
            }
            return Backend.ok("Your password is changed", null);
        });
        b.post(API, "update-newsletter", r -> {
            JsonObject user = user(sessionUid());
            if (user == null) return Backend.reply(1006, "Sign in first");
            synchronized (accounts) {
                user.addProperty("newsletter", false);
            }
            return Backend.ok("You are unsubscribed from our emails", null);
        });
        b.post(API, "api/user/delete", r -> {
            JsonObject data = r.json();
            String email = text(data, "email");
            String type = text(data, "type");
            synchronized (accounts) {
                JsonObject user = email == null ? null : accounts.users.get(email.toLowerCase(Locale.ROOT));
                if (user == null) return Backend.reply(1006, "There is no account with this email");
                if ("3".equals(type)) {
                    accounts.users.remove(email.toLowerCase(Locale.ROOT));
                    return Backend.ok("Your account is deleted", null);
                }
                if ("2".equals(type)) {
                    user.addProperty("deactivated", true);
                    if (text(data, "remarks") != null) user.addProperty("remarks", text(data, "remarks"));
                    return Backend.ok("Your account is deactivated", null);
                }
            }
            return Backend.reply(1001, "Choose what to do with the account");
        });
        b.post(API, "gv-user-country-listing", r -> Backend.seed("gv-user-country-listing-v1-en.json"));
        b.post(API, "get-cities", r -> {
            JsonObject cities = Backend.seedJson("account/cities.json").getAsJsonObject();
            String country = text(r.json(), "country_id");
            JsonElement list = country != null && cities.has(country) ? cities.get(country) : new JsonArray();
            return Backend.ok("Success", list);
        });

        // ---- reasons to visit, contact, FAQs, queries
        b.post(API, "update-visit-reason", r -> {
            JsonObject body = r.json();
            JsonArray reasons = body.has("visitreason") ? body.getAsJsonArray("visitreason") : new JsonArray();
            if (reasons.size() == 0) return Backend.reply(1001, "Choose your reasons to visit");
            if (sessionUid() == null) return Backend.reply(1006, "Sign in first");
            synchronized (this) {
                visitReasons.put(sessionUid(), reasons);
            }
            return Backend.ok("Your reasons to visit are saved", null);
        });
        b.get(API, "en/json/contact-us-dropdown-listing", r -> Backend.seed("account/contact-subjects.json"));
        b.post(API, "entity/contact_message", r -> {
            JsonObject body = r.json();
            String email = value(body, "email");
            String message = value(body, "message");
            if (email == null || value(body, "firstName") == null || message == null) {
                return new Backend.Status(422, Backend.reply(1001, "Fill in your name, email and message"));
            }
            String subjectId = body.has("subjectIds") && body.getAsJsonArray("subjectIds").size() > 0
                    ? body.getAsJsonArray("subjectIds").get(0).getAsString() : null;
            JsonObject saved = new JsonObject();
            saved.addProperty("id", newId("q"));
            saved.addProperty("email", email.toLowerCase(Locale.ROOT));
            saved.addProperty("countryName", subjectName(subjectId));
            saved.addProperty("message", message);
            synchronized (this) {
                messages.add(saved);
            }
            return new Backend.Status(201, saved);
        });
        b.get(API, "en/json/contact-us-faq-listing", r ->
                Backend.seed("ar".equals(r.query.get("lang")) ? "account/faqs-ar.json" : "account/faqs-en.json"));
        b.get(API, "en/json/form-listing", r -> {
            String email = r.query.get("email");
            JsonArray list = new JsonArray();
            synchronized (this) {
                for (JsonObject m : messages) {
                    if (email != null && email.equalsIgnoreCase(text(m, "email"))) list.add(m);
                }
            }
            return list;
        });

        // ---- search (the favourites are set through the venue area's update-favorite)
        b.get(API, "gv-search-types", r -> search(r.query));

        // ---- what the user owns
        b.post(API, "inventory", r -> {
            if (sessionUid() == null) return Backend.reply(1006, "Sign in first");
            synchronized (this) {
                return Backend.ok("Success", Backend.GSON.toJsonTree(inventory.getOrDefault(sessionUid(), new ArrayList<>())));
            }
        });
        b.post(API, "user-pack-details", r -> {
            String uid = uidOf(r.json());
            if (uid == null) return Backend.reply(1006, "Sign in first");
            JsonObject data = new JsonObject();
            synchronized (this) {
                data.add("packs", Backend.GSON.toJsonTree(packs.getOrDefault(uid, new ArrayList<>())));
            }
            data.add("allCars", new JsonArray());
            return Backend.ok("Success", data);
        });
        // A partner offer's ticket hidden once used, or shown again: the packs as they are then.
        b.post(API, "update-offer-consume", r -> {
            JsonObject body = r.json();
            synchronized (this) {
                JsonObject offer = null;
                for (JsonElement partner : pack(text(body, "packId")).getAsJsonArray("partneroffers")) {
                    JsonObject found = findById(partner.getAsJsonObject().getAsJsonArray("offers"), text(body, "offerId"), "offerId");
                    if (found != null) offer = found;
                }
                if (offer == null) throw new Backend.NotFound("No such offer");
                offer.addProperty("consumed", "yes".equals(text(body, "consumed")) ? "yes" : "no");
                JsonObject data = new JsonObject();
                data.add("packs", Backend.GSON.toJsonTree(packs.getOrDefault(sessionUid(), new ArrayList<>())));
                return Backend.ok("Success", data);
            }
        });
        b.post(API, "ticket-usage-details", r -> {
            JsonObject pack = pack(text(r.json(), "id"));
            JsonObject usage = new JsonObject();
            usage.add("entryUnused", pack.get("entryUnused"));
            usage.add("totalEntry", pack.get("totalEntry"));
            usage.add("parkingUnused", pack.get("parkingUnused"));
            usage.add("totalParking", pack.get("totalParking"));
            return Backend.ok("Success", usage);
        });
        b.get(API, "saleinventory/{id}", r -> {
            JsonObject sale = new JsonObject();
            sale.addProperty("saleId", r.params.get("id"));
            return Backend.ok("Success", sale);
        });
        b.get(API, "get-vip-guest-page-button", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("link_title", "Explore and buy VIP packs");
            return Backend.ok("Success", data);
        });
        b.post(API, "savemedia", r -> {
            JsonObject body = r.json();
            String code = text(body, "actualmediacode");
            if (sessionUid() == null) return Backend.reply(1006, "Sign in first");
            if (code == null || !code.matches("[A-Za-z0-9-]{6,20}")) return mediaError("This card number is not valid");
            synchronized (this) {
                for (List<JsonObject> cards : inventory.values()) {
                    for (JsonObject card : cards) {
                        if (code.equalsIgnoreCase(text(card, "actualmediacode"))) return mediaError("This card is already added to an account");
                    }
                }
                inventory.computeIfAbsent(sessionUid(), k -> new ArrayList<>()).add(card(code, text(body, "nickName")));
            }
            return Backend.ok("Your card is added", null);
        });
        b.get(API, "deletemedia/{id}", r -> {
            synchronized (this) {
                JsonObject card = mediaOfSession(r.params.get("id"));
                inventory.get(sessionUid()).remove(card);
            }
            return Backend.ok("Your card is deleted", null);
        });
        b.post(API, "changemedianamebyid", r -> {
            JsonObject body = r.json();
            String nick = text(body, "nickName");
            if (nick == null) return Backend.reply(1001, "Enter a name for the card");
            synchronized (this) {
                mediaOfSession(text(body, "mediaid")).addProperty("nickname", nick);
            }
            return Backend.ok("The card is renamed", null);
        });
        b.post(API, "wpc-change-status", r -> {
            JsonObject body = r.json();
            String type = text(body, "type");
            if (!"block".equals(type) && !"activate".equals(type)) return Backend.reply(1001, "Block or activate the card");
            synchronized (this) {
                JsonObject card = null;
                for (JsonObject c : inventory.getOrDefault(sessionUid(), new ArrayList<>())) {
                    if (String.valueOf(text(c, "actualmediacode")).equalsIgnoreCase(text(body, "actualmediacode"))) card = c;
                }
                if (card == null) throw new Backend.NotFound("No such card");
                card.addProperty("isBlocked", "block".equals(type) ? 1 : 0);
                return Backend.ok("block".equals(type) ? "Your card is blocked" : "Your card is active again", null);
            }
        });
        // A card's balance (walletbalancebyid) is the attraction area's, which reads these cards.
        b.get(API, "ripleybalancebyid/{id}", r -> {
            synchronized (this) {
                mediaOfSession(r.params.get("id"));
            }
            return Backend.ok("Success", null);
        });
        b.get(API, "updatemedia/{id}", r -> {
            synchronized (this) {
                JsonObject card = mediaOfSession(r.params.get("id"));
                return Backend.ok(text(card, "nickname") != null ? text(card, "nickname") : "", null);
            }
        });
        b.post(API, "get-selbevan-card-details", r -> {
            String codes = text(r.json(), "actualmediacode");
            JsonArray details = new JsonArray();
            synchronized (this) {
                for (List<JsonObject> list : packs.values()) {
                    for (JsonObject pack : list) {
                        for (JsonElement pass : pack.getAsJsonArray("wonderpasses")) {
                            String number = text(pass.getAsJsonObject(), "cardNumber");
                            if (codes != null && number != null && List.of(codes.split(",")).contains(number)) {
                                JsonObject detail = new JsonObject();
                                detail.addProperty("actualmediacode", number);
                                detail.add("packNumber", pack.get("packNumber"));
                                detail.add("category", pack.get("category"));
                                details.add(detail);
                            }
                        }
                    }
                }
            }
            return Backend.ok("Success", details);
        });
        b.post(API, "purchase-details-v1", r -> history(purchases));
        b.post(API, "last-season-purchase-history", r -> history(lastSeasonPurchases));
    }

    /** The area of a running backend (for tests: what the users own and sent). */
    public static AccountArea of(Backend b) {
        synchronized (AREAS) {
            return AREAS.get(b);
        }
    }

    // ---- what a user owns, as the shop and the activation would leave it (tests start from these)

    /** A wonder-pass card of [uid] (a sold one with its points, else a new one of 100 points); returns it. */
    public synchronized JsonObject addCard(String uid, String code, String nickName) {
        JsonObject card = card(code, nickName);
        inventory.computeIfAbsent(uid, k -> new ArrayList<>()).add(card);
        return card;
    }

    /** The session user's card with media code [code], or null. */
    public synchronized JsonObject cardOfSession(String code) {
        for (JsonObject c : inventory.getOrDefault(sessionUid(), new ArrayList<>())) {
            if (code != null && code.equalsIgnoreCase(text(c, "actualmediacode"))) return c;
        }
        return null;
    }

    /** A ticket (category "entry") or a booking ("cabana", "majlis", "fifa") of [uid]. */
    public synchronized JsonObject addTicket(String uid, String title, String category, String code) {
        JsonObject product = new JsonObject();
        product.addProperty("title", title);
        product.addProperty("category", category);
        product.addProperty("qrcodeColor", "1A1A1A");
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", newId("t"));
        ticket.addProperty("actualmediacode", code);
        ticket.addProperty("mediacodes", code);
        ticket.addProperty("iswonderpass", 0);
        ticket.addProperty("medialistbalanceflag", 0);
        ticket.add("productDetails", product);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        ticket.addProperty("createdDate", now);
        ticket.addProperty("mainticketvaliddatefrom", now);
        ticket.addProperty("mainticketvaliddateto", now);
        inventory.computeIfAbsent(uid, k -> new ArrayList<>()).add(ticket);
        return ticket;
    }

    /** An activated VIP pack of [uid] with its wonder-pass card [cardNumber] and the partner offers packs give. */
    public synchronized JsonObject addPack(String uid, String packNumber, String category, String cardNumber) {
        JsonObject pack = new JsonObject();
        pack.addProperty("pId", newId("p"));
        pack.addProperty("packNumber", packNumber);
        pack.addProperty("category", category);
        pack.addProperty("category_color", "#B8860B");
        pack.addProperty("carActivationAllowed", 1);
        pack.add("cars", new JsonArray());
        pack.add("partneroffers", Backend.seedJson("vip/partner-offers.json"));
        JsonArray passes = new JsonArray();
        JsonObject pass = new JsonObject();
        pass.addProperty("cardNumber", cardNumber);
        passes.add(pass);
        pack.add("wonderpasses", passes);
        pack.addProperty("entryUnused", 8);
        pack.addProperty("totalEntry", 10);
        pack.addProperty("parkingUnused", 3);
        pack.addProperty("totalParking", 4);
        packs.computeIfAbsent(uid, k -> new ArrayList<>()).add(pack);
        return pack;
    }

    /** A purchase of [uid], in this season's history or the last one's. */
    public synchronized void addPurchase(String uid, String description, String amount, boolean lastSeason) {
        JsonObject purchase = new JsonObject();
        purchase.addProperty("createdDate", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ROOT).format(new Date()));
        purchase.addProperty("description", description);
        purchase.addProperty("totalamount", amount);
        purchase.addProperty("salecode", newId("S"));
        (lastSeason ? lastSeasonPurchases : purchases).computeIfAbsent(uid, k -> new ArrayList<>()).add(purchase);
    }

    /** An order the buy area placed, in the session user's purchases of this season. */
    synchronized void addPurchase(JsonObject order) {
        if (sessionUid() == null) return;
        JsonObject purchase = new JsonObject();
        for (String field : new String[]{"createdDate", "description", "totalamount", "salecode"}) purchase.add(field, order.get(field));
        purchases.computeIfAbsent(sessionUid(), k -> new ArrayList<>()).add(purchase);
    }

    /** Whether [nid] is among the session user's favourites: the lists flag it (favoriteNodeField "1"). */
    public synchronized boolean isFavorite(String nid) {
        return sessionUid() != null && favorites.getOrDefault(sessionUid(), Set.of()).contains(nid);
    }

    /** Marks [nid] as a favourite of the session user, or unmarks it, as update-favorite does. */
    public synchronized void setFavorite(String nid, boolean on) {
        if (sessionUid() == null) return;
        Set<String> set = favorites.computeIfAbsent(sessionUid(), k -> new LinkedHashSet<>());
        if (on) set.add(nid); else set.remove(nid);
    }

    /** Marks [nid] as a favourite of [uid], as the like buttons of the lists do. */
    public synchronized void addFavorite(String uid, String nid) {
        favorites.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(nid);
    }

    /** The session user's inventory item [id] (a card or a ticket). */
    public synchronized JsonObject media(String uid, String id) {
        return findById(inventory.getOrDefault(uid, new ArrayList<>()), id);
    }

    /** A wonder-pass card sold but in no account yet: a user who adds its code gets it, points and all. */
    synchronized void sellCard(JsonObject card) {
        soldCards.put(text(card, "actualmediacode").toUpperCase(Locale.ROOT), card);
    }

    /** The session user's wonder-pass cards. */
    synchronized JsonArray passCards() {
        JsonArray cards = new JsonArray();
        for (JsonObject c : inventory.getOrDefault(sessionUid(), new ArrayList<>())) {
            if ("1".equals(text(c, "iswonderpass"))) cards.add(c);
        }
        return cards;
    }

    /** The wonder-pass card [code] of any account, or sold, or null. */
    synchronized JsonObject cardByCode(String code) {
        if (code == null) return null;
        for (List<JsonObject> cards : inventory.values()) {
            for (JsonObject c : cards) if (code.trim().equalsIgnoreCase(text(c, "actualmediacode"))) return c;
        }
        return soldCards.get(code.trim().toUpperCase(Locale.ROOT));
    }

    /** The card [id] of any account, or null. */
    synchronized JsonObject cardById(String id) {
        for (List<JsonObject> cards : inventory.values()) {
            JsonObject c = findById(cards, id);
            if (c != null) return c;
        }
        return null;
    }

    public synchronized List<JsonObject> inventory(String uid) {
        return new ArrayList<>(inventory.getOrDefault(uid, new ArrayList<>()));
    }

    public synchronized List<JsonObject> packs(String uid) {
        return new ArrayList<>(packs.getOrDefault(uid, new ArrayList<>()));
    }

    public synchronized byte[] picture(String uid) {
        return pictures.get(uid);
    }

    public synchronized JsonElement visitReasons(String uid) {
        return visitReasons.get(uid);
    }

    public synchronized List<JsonObject> messages() {
        return new ArrayList<>(messages);
    }

    // ---- the work behind the calls

    private Object profile(String uid) {
        JsonObject user = user(uid);
        if (user == null) return Backend.reply(1006, "There is no such user");
        synchronized (accounts) {
            JsonObject reply = Backend.ok("Success", visible(user));
            if (user.has("deactivated")) reply.add("deactivated", user.get("deactivated"));
            return reply;
        }
    }

    /**
     * The session's user: the one the last call named, or before any call named one, the account
     * signed up or added last (this stand-in serves one device).
     */
    private String sessionUid() {
        if (lastUid != null) return lastUid;
        synchronized (accounts) {
            String uid = null;
            for (JsonObject u : accounts.users.values()) uid = text(u, "uid");
            return uid;
        }
    }

    /** The account of [uid], which becomes the session's user. */
    private JsonObject user(String uid) {
        if (uid == null) return null;
        synchronized (accounts) {
            for (JsonObject u : accounts.users.values()) {
                if (uid.equals(text(u, "uid"))) {
                    lastUid = uid;
                    return u;
                }
            }
        }
        return null;
    }

    /** The uid a call names: data.uid, uid or drupalUserId; else the session's. */
    private String uidOf(JsonObject body) {
        JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : body;
        String uid = text(data, "uid");
        if (uid == null) uid = text(body, "drupalUserId");
        if (uid != null) lastUid = uid;
        return uid != null ? uid : sessionUid();
    }

    private JsonObject pack(String pId) {
        synchronized (this) {
            for (List<JsonObject> list : packs.values()) {
                JsonObject pack = findById(list, pId, "pId");
                if (pack != null) return pack;
            }
        }
        throw new Backend.NotFound("No such pack");
    }

    /** A card of the session's user; another user's card is not found. */
    private JsonObject mediaOfSession(String id) {
        JsonObject card = findById(inventory.getOrDefault(sessionUid(), new ArrayList<>()), id);
        if (card == null) throw new Backend.NotFound("No such card");
        return card;
    }

    private JsonObject card(String code, String nickName) {
        JsonObject sold = soldCards.remove(code.toUpperCase(Locale.ROOT));
        if (sold != null) {
            sold.addProperty("nickname", nickName);
            return sold;
        }
        JsonObject product = new JsonObject();
        product.addProperty("category", "wonderpass");
        JsonObject card = new JsonObject();
        card.addProperty("id", newId("c"));
        card.addProperty("actualmediacode", code.toUpperCase(Locale.ROOT));
        card.addProperty("mediacodes", code.toUpperCase(Locale.ROOT));
        card.addProperty("nickname", nickName);
        card.addProperty("iswonderpass", 1);
        card.addProperty("medialistbalanceflag", 1);
        card.addProperty("isBlocked", 0);
        card.addProperty("balance", 100);
        card.add("productDetails", product);
        return card;
    }

    private Object history(Map<String, List<JsonObject>> byUser) {
        if (sessionUid() == null) return Backend.reply(1006, "Sign in first");
        List<JsonObject> records;
        synchronized (this) {
            records = new ArrayList<>(byUser.getOrDefault(sessionUid(), new ArrayList<>()));
        }
        java.util.Collections.reverse(records);
        JsonObject data = new JsonObject();
        data.add("records", Backend.GSON.toJsonTree(records));
        return Backend.ok("Success", data);
    }

    /** Items whose title has the keyword, of one type (or all), a page of [item] at a time. */
    private Object search(Map<String, String> query) {
        String keyword = query.get("keyword");
        String type = query.get("type");
        int size = parse(query.get("item"), 10);
        int page = parse(query.get("page"), 1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Backend.seedJson("account/search-items.json").getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            boolean typeMatches = type == null || type.isEmpty() || type.equalsIgnoreCase(text(item, "type"));
            boolean wordMatches = keyword == null || keyword.isEmpty()
                    || text(item, "title").toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
            if (typeMatches && wordMatches) found.add(item);
        }
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) pageItems.add(found.get(i));
        JsonObject reply = Backend.ok("Success", pageItems);
        reply.addProperty("total", String.valueOf(found.size()));
        return reply;
    }

    private String subjectName(String tid) {
        for (JsonElement e : Backend.seedJson("account/contact-subjects.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("tid").getAsString().equals(tid)) return e.getAsJsonObject().get("name").getAsString();
        }
        return "Other";
    }

    private synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    private static JsonObject mediaError(String message) {
        JsonObject header = new JsonObject();
        header.addProperty("errorMessage", message);
        JsonObject data = new JsonObject();
        data.add("header", header);
        JsonObject reply = Backend.reply(1010, message);
        reply.add("data", data);
        return reply;
    }

    /** The user as the app sees it: without the password. */
    private static JsonObject visible(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("pass");
        copy.remove("interest");
        copy.remove("deactivated");
        return copy;
    }

    private static JsonObject findById(Iterable<?> items, String id) {
        return findById(items, id, "id");
    }

    private static JsonObject findById(Iterable<?> items, String id, String field) {
        if (id == null) return null;
        for (Object o : items) {
            JsonObject item = o instanceof JsonElement ? ((JsonElement) o).getAsJsonObject() : null;
            if (item != null && id.equals(text(item, field))) return item;
        }
        return null;
    }

    /** The text of a contact-form field: a list of {value}. */
    private static String value(JsonObject body, String field) {
        if (!body.has(field) || !body.get(field).isJsonArray() || body.getAsJsonArray(field).size() == 0) return null;
        return text(body.getAsJsonArray(field).get(0).getAsJsonObject(), "value");
    }

    /** The parts of a multipart/form-data upload, by name. */
    private static Map<String, byte[]> multipart(Backend.Request r) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String text = new String(r.bytes, StandardCharsets.ISO_8859_1);
        int firstBreak = text.indexOf("\r\n");
        if (firstBreak < 0) return parts;
        String boundary = text.substring(0, firstBreak);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]+)\"").matcher(part.substring(0, headerEnd));
            if (!name.find()) continue;
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static int parse(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String text(JsonObject o, String name) {
        if (o == null || !o.has(name) || o.get(name).isJsonNull()) return null;
        String value = o.get(name).getAsString();
        return value.isEmpty() ? null : value;
    }
}
