// Stand-in for the product's backend, part "onboarding": its OAuth server (password, refresh_token and
// client_credentials grants, revoke) and the customer_app endpoints of sign-in, sign-up and the first home
// (user, homes list, register, activate, resend confirmation, reset password, create and update a home, and the
// things and states of a home that sign-in reloads). Mails the server would send go to the "outbox" table.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Objects;

import backend.Backend.Auth;
import backend.Backend.Call;
import backend.Backend.Reply;

final class OnboardingRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long TOKEN_LIFETIME = 7200;

    static void register(Backend b) {
        b.route("POST", "/oauth/token", Auth.NONE, OnboardingRoutes::token);
        b.route("POST", "/oauth/revoke", Auth.NONE, OnboardingRoutes::revoke);
        b.route("GET", "/api/customer_app/user", Auth.USER, c -> Reply.ok(State.visible(c.user)));
        b.route("POST", "/api/customer_app/users", Auth.TOKEN, OnboardingRoutes::register);
        // The app may have no token yet when it confirms a code (sign-in of an unconfirmed account): these two take none.
        b.route("POST", "/api/customer_app/users/activate", Auth.NONE, OnboardingRoutes::activate);
        b.route("POST", "/api/customer_app/users/resend_confirmation", Auth.NONE, OnboardingRoutes::resendCode);
        b.route("POST", "/api/customer_app/users/reset_password", Auth.TOKEN, OnboardingRoutes::resetPassword);
        b.route("GET", "/api/customer_app/homes", Auth.USER, OnboardingRoutes::homes);
        b.route("POST", "/api/customer_app/homes", Auth.USER, OnboardingRoutes::createHome);
        b.route("PUT", "/api/customer_app/homes/{home_id}", Auth.USER, OnboardingRoutes::updateHome);
        b.route("GET", "/api/customer_app/homes/{home_id}/things", Auth.USER, c -> homeRows(c, "things"));
        b.route("GET", "/api/customer_app/homes/{home_id}/states", Auth.USER, c -> homeRows(c, "states"));
    }

    // ---- OAuth ------------------------------------------------------------------------------------------------

    private static Reply token(Call c) {
        JsonObject body = c.json();
        switch (String.valueOf(State.text(body.get("grant_type")))) {
            case "password": {
                JsonObject user = userByEmail(c.state, State.text(body.get("username")));
                if (user == null || !Objects.equals(State.text(user.get("_password")), State.text(body.get("password")))) {
                    return Reply.error(401, "invalid_grant", "The provided authorization grant is invalid");
                }
                if (!user.get("active").getAsBoolean()) {
                    return Reply.error(401, "unverified_user", "The e-mail address of this account is not confirmed");
                }
                return Reply.ok(issue(c.state, user));
            }
            case "refresh_token": {
                JsonObject old = c.state.find("tokens", "refresh_token", State.text(body.get("refresh_token")));
                if (old == null) return Reply.error(401, "invalid_grant", "The refresh token is invalid");
                c.state.remove("tokens", old);
                return Reply.ok(issue(c.state, c.state.find("users", "id", State.text(old.get("_user_id")))));
            }
            case "client_credentials":
                return Reply.ok(issue(c.state, null));
            default:
                return Reply.error(400, "unsupported_grant_type", "The grant type is not supported");
        }
    }

    private static Reply revoke(Call c) {
        JsonObject token = c.state.find("tokens", "access_token", State.text(c.json().get("token")));
        if (token != null) c.state.remove("tokens", token);
        return Reply.ok(new JsonObject());
    }

    /** A new token for the user (a client token, without refresh token, when user is null). */
    private static JsonObject issue(State state, JsonObject user) {
        JsonObject token = new JsonObject();
        token.addProperty("access_token", secret(32));
        if (user != null) {
            token.addProperty("refresh_token", secret(32));
            token.add("_user_id", user.get("id"));
        }
        token.addProperty("token_type", "Bearer");
        token.addProperty("expires_in", TOKEN_LIFETIME);
        token.addProperty("created_at", System.currentTimeMillis() / 1000);
        state.insert("tokens", token);
        return State.visible(token);
    }

    // ---- accounts ---------------------------------------------------------------------------------------------

    private static Reply register(Call c) {
        JsonObject form = c.json().has("user") ? c.json().getAsJsonObject("user") : new JsonObject();
        String email = State.text(form.get("email"));
        String password = State.text(form.get("password"));
        if (email == null || email.isEmpty()) return fieldError("email", "can't be blank");
        if (userByEmail(c.state, email) != null) return fieldError("email", "has already been taken");
        if (password == null || !password.equals(State.text(form.get("password_confirmation")))) {
            return fieldError("password_confirmation", "doesn't match Password");
        }
        JsonObject user = new JsonObject();
        for (String field : new String[]{"email", "first_name", "last_name", "tel", "marketing_consent"}) {
            if (form.has(field)) user.add(field, form.get(field));
        }
        user.addProperty("status", "pending");
        user.addProperty("active", false);
        user.addProperty("_password", password);
        c.state.insert("users", user);
        sendCode(c.state, user);
        return Reply.json(201, State.visible(user));
    }

    private static Reply activate(Call c) {
        JsonObject body = c.json();
        JsonObject user = userByEmail(c.state, State.text(body.get("username")));
        if (user == null || !user.has("_activation_code")
                || !State.text(user.get("_activation_code")).equals(State.text(body.get("token")))) {
            return Reply.error(401, "invalid_code", "The confirmation code is not correct");
        }
        user.remove("_activation_code");
        user.addProperty("active", true);
        user.addProperty("status", "active");
        return Reply.ok(issue(c.state, user));
    }

    private static Reply resendCode(Call c) {
        JsonObject user = userByEmail(c.state, State.text(c.json().get("email")));
        if (user != null && user.has("_activation_code")) sendCode(c.state, user);
        return Reply.ok(new JsonObject());
    }

    /** Answers alike for known and unknown addresses; only a known one gets the mail. */
    private static Reply resetPassword(Call c) {
        JsonObject user = userByEmail(c.state, State.text(c.json().get("email")));
        if (user != null) {
            user.addProperty("_reset_token", secret(16));
            mail(c.state, user, "Reset your password", State.text(user.get("_reset_token")));
        }
        return Reply.ok(new JsonObject());
    }

    private static void sendCode(State state, JsonObject user) {
        user.addProperty("_activation_code", String.format("%04d", RANDOM.nextInt(10000)));
        mail(state, user, "Your confirmation code", State.text(user.get("_activation_code")));
    }

    private static void mail(State state, JsonObject user, String subject, String code) {
        JsonObject mail = new JsonObject();
        mail.add("to", user.get("email"));
        mail.addProperty("subject", subject);
        mail.addProperty("code", code);
        state.insert("outbox", mail);
    }

    // ---- homes ------------------------------------------------------------------------------------------------

    private static Reply homes(Call c) {
        JsonArray homes = new JsonArray();
        synchronized (c.state) {
            for (JsonObject home : c.state.table("homes")) {
                if (isMember(home, c.user)) homes.add(State.visible(home));
            }
        }
        return Reply.ok(homes);
    }

    private static Reply createHome(Call c) {
        JsonObject home = new JsonObject();
        home.addProperty("name", "Home");
        home.add("owner_id", c.user.get("id"));
        home.addProperty("primary", true);
        home.addProperty("active", true);
        home.addProperty("test_mode", false);
        home.addProperty("auto_arming", false);
        home.add("active_features", new JsonArray());
        JsonArray users = new JsonArray();
        users.add(State.visible(c.user));
        home.add("users", users);
        merge(home, c.json());
        c.state.insert("homes", home);
        // the home's alarm, as the seed's home has it: its "Home alarm" thing, disarmed
        State seed = State.seeded();
        JsonObject alarm = seed.find("things", "generic_type", "Home alarm");
        JsonObject alarmState = seed.find("states", "thing_id", State.text(alarm.get("id")));
        alarm.remove("id");
        alarm.add("home_id", home.get("id"));
        c.state.insert("things", alarm);
        alarmState.remove("id");
        alarmState.add("thing_id", alarm.get("id"));
        alarmState.add("home_id", home.get("id"));
        c.state.insert("states", alarmState);
        return Reply.json(201, State.visible(home));
    }

    private static Reply updateHome(Call c) {
        JsonObject home = c.state.find("homes", "id", c.param("home_id"));
        if (home == null || !isMember(home, c.user)) return Reply.error(404, "not_found", "No such home");
        JsonObject body = c.json();
        // the main app's clients wrap the fields in a "home" root, onboarding's send them bare
        merge(home, body.has("home") && body.get("home").isJsonObject() ? body.getAsJsonObject("home") : body);
        return Reply.ok(State.visible(home));
    }

    private static Reply homeRows(Call c, String table) {
        JsonObject home = c.state.find("homes", "id", c.param("home_id"));
        if (home == null || !isMember(home, c.user)) return Reply.error(404, "not_found", "No such home");
        JsonArray rows = new JsonArray();
        for (JsonObject row : c.state.where(table, "home_id", c.param("home_id"))) rows.add(State.visible(row));
        return Reply.ok(rows);
    }

    /** The home's owner or one of its users. */
    static boolean isMember(JsonObject home, JsonObject user) {
        String id = State.text(user.get("id"));
        if (id.equals(State.text(home.get("owner_id")))) return true;
        if (home.has("users")) {
            for (JsonElement member : home.getAsJsonArray("users")) {
                if (id.equals(State.text(member.getAsJsonObject().get("id")))) return true;
            }
        }
        return false;
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    static JsonObject userByEmail(State state, String email) {
        synchronized (state) {
            for (JsonObject user : state.table("users")) {
                if (email != null && email.equalsIgnoreCase(State.text(user.get("email")))) return user;
            }
        }
        return null;
    }

    /** Copies the fields the app sent (not id, not nulls) onto a row. */
    private static void merge(JsonObject row, JsonObject changes) {
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().startsWith("_") && !e.getValue().isJsonNull()) {
                row.add(e.getKey(), e.getValue());
            }
        }
    }

    /** A 422 with the field's message, as a Rails API answers a failed validation. */
    private static Reply fieldError(String field, String message) {
        JsonObject errors = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(message);
        errors.add(field, messages);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return Reply.json(422, body);
    }

    private static String secret(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
