// Stand-in for the product's backend, part "shop": the in-app shop endpoints under /amfam-onboarding/v2/
// (catalogue of products, packages and batteries; carts; orders and their delivery address; saved payment options;
// payments). Catalogue, shipping rate and saved cards come from seed.json; carts and orders are made by the calls.
// The payment provider behind POST payments is a plain stand-in that declines every payment (the order stays
// unpaid); only a test's own call of acceptPayments(true) makes it accept them.
// Also the card provider's API (Stripe's POST /v1/payment_methods on Backend.CARD_PROVIDER_HOST): a typed card is kept
// here and the app gets its payment method id, as from Stripe.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import backend.Backend.Auth;
import backend.Backend.Call;
import backend.Backend.Reply;

public final class ShopRoutes {

    private static final String BASE = "/amfam-onboarding/v2";

    private static volatile boolean paymentsAccepted;

    private ShopRoutes() {
    }

    /** For tests only: whether the payment provider stand-in accepts payments (it declines them otherwise). */
    public static void acceptPayments(boolean accept) {
        paymentsAccepted = accept;
    }

    static void register(Backend b) {
        b.route("GET", BASE + "/products", Auth.USER, c -> list(c.state, "products"));
        b.route("GET", BASE + "/packages", Auth.USER, c -> list(c.state, "packages"));
        b.route("GET", BASE + "/batteries", Auth.USER, c -> list(c.state, "batteries"));
        b.route("POST", BASE + "/cart", Auth.USER, ShopRoutes::updateCart);
        b.route("GET", BASE + "/carts/{cart_id}", Auth.USER, ShopRoutes::cart);
        b.route("POST", BASE + "/orders", Auth.USER, ShopRoutes::createOrder);
        b.route("GET", BASE + "/orders", Auth.USER, ShopRoutes::orders);
        b.route("GET", BASE + "/orders/{order_id}", Auth.USER, ShopRoutes::order);
        b.route("PUT", BASE + "/orders/{order_id}/delivery_address", Auth.USER, ShopRoutes::deliveryAddress);
        b.route("GET", BASE + "/suggested_address", Auth.USER, ShopRoutes::suggestedAddress);
        b.route("GET", BASE + "/payment_options", Auth.USER, ShopRoutes::paymentOptions);
        b.route("POST", BASE + "/payment_options", Auth.USER, ShopRoutes::addPaymentOption);
        b.route("POST", BASE + "/payments", Auth.USER, ShopRoutes::pay);
        b.route("POST", "/v1/payment_methods", Auth.NONE, ShopRoutes::createPaymentMethod);
    }

    private static Reply list(State state, String table) {
        JsonArray rows = new JsonArray();
        synchronized (state) {
            for (JsonObject row : state.table(table)) rows.add(State.visible(row));
        }
        return Reply.ok(rows);
    }

    // ---- carts ------------------------------------------------------------------------------------------------

    /** Sets the quantities sent in "cart" (a JSON list of plan_id and quantity) on the cart, making it if needed. */
    private static Reply updateCart(Call c) {
        JsonArray lines;
        try {
            lines = JsonParser.parseString(String.valueOf(c.query.get("cart"))).getAsJsonArray();
        } catch (RuntimeException e) {
            return shopError(400, "The cart is not readable");
        }
        JsonObject cart = owned(c, "carts", c.query.get("cart_id"));
        synchronized (c.state) {
            for (JsonElement line : lines) {
                String planId = State.text(line.getAsJsonObject().get("plan_id"));
                int quantity = line.getAsJsonObject().get("quantity").getAsInt();
                JsonObject plan = plan(c.state, planId);
                if (plan == null) return shopError(422, "This product is not sold");
                if (quantity < 0) return shopError(422, "The quantity can't be negative");
                if (quantity > plan.get("max_quantity").getAsInt()) {
                    return shopError(422, "You can buy at most " + plan.get("max_quantity").getAsInt() + " of "
                            + State.text(plan.get("name")));
                }
            }
            if (cart == null) {
                cart = new JsonObject();
                cart.add("_user_id", c.user.get("id"));
                cart.add("_quantities", new JsonObject());
                c.state.insert("carts", cart);
            }
            JsonObject quantities = cart.getAsJsonObject("_quantities");
            for (JsonElement line : lines) {
                String planId = State.text(line.getAsJsonObject().get("plan_id"));
                int quantity = line.getAsJsonObject().get("quantity").getAsInt();
                if (quantity == 0) quantities.remove(planId);
                else quantities.addProperty(planId, quantity);
            }
            return Reply.ok(cartView(c.state, cart));
        }
    }

    private static Reply cart(Call c) {
        JsonObject cart = owned(c, "carts", c.param("cart_id"));
        if (cart == null) return shopError(404, "No such cart");
        synchronized (c.state) {
            return Reply.ok(cartView(c.state, cart));
        }
    }

    /** The cart as the app reads it: its lines, a shipping line while it holds anything, and the totals. */
    private static JsonObject cartView(State state, JsonObject cart) {
        JsonObject view = State.visible(cart);
        JsonArray items = lineItems(state, cart);
        view.addProperty("total_per_month", 0);
        view.addProperty("one_off_total", total(items));
        view.add("cart_items", items);
        return view;
    }

    private static JsonArray lineItems(State state, JsonObject cart) {
        JsonArray items = new JsonArray();
        for (String planId : cart.getAsJsonObject("_quantities").keySet()) {
            JsonObject plan = plan(state, planId);
            int quantity = cart.getAsJsonObject("_quantities").get(planId).getAsInt();
            items.add(line(plan, plan.has("_type") ? State.text(plan.get("_type")) : "product", quantity,
                    plan.get("one_off_price").getAsDouble()));
        }
        if (items.size() > 0) {
            JsonObject rate = state.table("shipping_rates").get(0);
            items.add(line(rate, "shipping", 1, rate.get("amount").getAsDouble()));
        }
        return items;
    }

    private static JsonObject line(JsonObject plan, String type, int quantity, double amount) {
        JsonObject item = new JsonObject();
        item.add("plan_id", plan.get("id"));
        item.add("name", plan.get("name"));
        item.add("image_url", plan.get("image_url"));
        item.add("tech_spec", plan.get("tech_spec"));
        item.add("description", plan.get("description"));
        item.addProperty("type", type);
        item.addProperty("quantity", quantity);
        item.addProperty("amount", amount);
        item.addProperty("subtotal", Math.round(amount * quantity * 100) / 100.0);
        return item;
    }

    private static double total(JsonArray items) {
        double total = 0;
        for (JsonElement item : items) total += item.getAsJsonObject().get("subtotal").getAsDouble();
        return Math.round(total * 100) / 100.0;
    }

    /** A product or package the shop sells (batteries are sold elsewhere, through their store link). */
    private static JsonObject plan(State state, String planId) {
        JsonObject plan = state.find("products", "id", planId);
        return plan != null ? plan : state.find("packages", "id", planId);
    }

    // ---- orders -----------------------------------------------------------------------------------------------

    private static Reply createOrder(Call c) {
        JsonObject cart = owned(c, "carts", c.query.get("cart_id"));
        if (cart == null) return shopError(404, "No such cart");
        synchronized (c.state) {
            JsonArray items = lineItems(c.state, cart);
            if (items.size() == 0) return shopError(422, "The cart is empty");
            JsonObject order = new JsonObject();
            order.add("_user_id", c.user.get("id"));
            order.addProperty("one_off_total", total(items));
            order.add("line_items", items);
            JsonObject user = new JsonObject();
            user.add("email", c.user.get("email"));
            order.add("user", user);
            order.add("purchased_at", null);
            c.state.insert("orders", order);
            order.add("order_ref", order.get("id"));
            JsonObject address = new JsonObject();
            address.add("id", order.get("id"));
            order.add("delivery_address", address);
            cart.add("order_id", order.get("id"));
            return Reply.json(201, State.visible(order));
        }
    }

    /** The signed-in user's paid orders. */
    private static Reply orders(Call c) {
        JsonArray rows = new JsonArray();
        synchronized (c.state) {
            for (JsonObject order : c.state.where("orders", "_user_id", State.text(c.user.get("id")))) {
                if (!order.get("purchased_at").isJsonNull()) rows.add(State.visible(order));
            }
        }
        return Reply.ok(rows);
    }

    private static Reply order(Call c) {
        JsonObject order = owned(c, "orders", c.param("order_id"));
        return order == null ? shopError(404, "No such order") : Reply.ok(State.visible(order));
    }

    private static Reply deliveryAddress(Call c) {
        JsonObject order = owned(c, "orders", c.param("order_id"));
        if (order == null) return shopError(404, "No such order");
        synchronized (c.state) {
            JsonObject address = order.getAsJsonObject("delivery_address");
            for (String field : new String[]{"name", "address", "city", "state", "zipcode", "telephone"}) {
                String value = c.query.get("delivery_address[" + field + "]");
                if (value != null) address.addProperty(field, value);
            }
            return Reply.ok(State.visible(order));
        }
    }

    /** The user's name and telephone with the address of their primary home. */
    private static Reply suggestedAddress(Call c) {
        JsonObject address = new JsonObject();
        address.addProperty("name", State.text(c.user.get("first_name")) + " " + State.text(c.user.get("last_name")));
        address.add("telephone", c.user.get("tel"));
        synchronized (c.state) {
            for (JsonObject home : c.state.where("homes", "owner_id", State.text(c.user.get("id")))) {
                if (!home.get("primary").getAsBoolean()) continue;
                address.add("address", home.get("addressline1"));
                address.add("address_line_2", home.get("addressline2"));
                address.add("city", home.get("city"));
                address.add("state", home.get("county"));
                address.add("zipcode", home.get("postcode"));
            }
        }
        return Reply.ok(address);
    }

    // ---- payments ---------------------------------------------------------------------------------------------

    private static Reply paymentOptions(Call c) {
        JsonArray rows = new JsonArray();
        for (JsonObject card : c.state.where("payment_options", "_user_id", State.text(c.user.get("id")))) {
            rows.add(State.visible(card));
        }
        return Reply.ok(rows);
    }

    /** Saves the payment method the app made with the card provider; its card details stay with the provider. */
    private static Reply addPaymentOption(Call c) {
        String token = c.query.get("token");
        if (token == null || token.isEmpty()) return shopError(422, "The payment method is missing");
        if (owned(c, "payment_options", token) == null) {
            JsonObject card = new JsonObject();
            card.addProperty("id", token);
            card.add("_user_id", c.user.get("id"));
            c.state.insert("payment_options", card);
        }
        return Reply.ok(new JsonObject());
    }

    /** Stripe's answer to a typed card (form fields card[number], card[exp_month]...): a card payment method. */
    private static Reply createPaymentMethod(Call c) {
        JsonObject form = c.json();
        String number = form.get("card[number]").getAsString();
        JsonObject card = new JsonObject();
        // Nothing checks the number here, so a card Stripe would reject as an incorrect number or
        // past expiry still gets a payment method.
        card.addProperty("last4", number.substring(number.length() - 4));
        card.addProperty("exp_month", form.get("card[exp_month]").getAsInt());
        card.addProperty("exp_year", form.get("card[exp_year]").getAsInt());
        // The card object carries only last4 and expiry, without Stripe's brand, billing details
        // or customer fields.
        JsonObject method = new JsonObject();
        // Ids run pm_card_1, pm_card_2 and on in creation order, where Stripe gives each payment
        // method a random id after pm_.
        method.addProperty("id", "pm_card_" + (c.state.table("stripe_payment_methods").size() + 1));
        method.addProperty("object", "payment_method");
        method.addProperty("type", "card");
        method.addProperty("livemode", false);
        method.addProperty("created", System.currentTimeMillis() / 1000);
        method.add("card", card);
        return Reply.ok(c.state.insert("stripe_payment_methods", method));
    }

    private static Reply pay(Call c) {
        JsonObject order = owned(c, "orders", c.query.get("payment[order_id]"));
        if (order == null) return shopError(404, "No such order");
        if (owned(c, "payment_options", c.query.get("payment[payment_method]")) == null) {
            return shopError(422, "The payment method is not known");
        }
        if (!order.get("purchased_at").isJsonNull()) return shopError(422, "The order is already paid");
        if (!paymentsAccepted) return shopError(422, "the payment was declined");
        order.addProperty("purchased_at",
                OffsetDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        return Reply.ok(State.visible(order));
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    /** The row of the table with that id when it belongs to the signed-in user, else null. */
    private static JsonObject owned(Call c, String table, String id) {
        JsonObject row = id == null ? null : c.state.find(table, "id", id);
        return row != null && State.text(c.user.get("id")).equals(State.text(row.get("_user_id"))) ? row : null;
    }

    /** The shop's error body: {"errors": "..."}, which the app shows as the message. */
    private static Reply shopError(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("errors", message);
        return Reply.json(status, body);
    }
}
