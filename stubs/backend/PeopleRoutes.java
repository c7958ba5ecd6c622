// Stand-in for the product's backend, part "people": a home's trustees (emergency contacts), the invitations a
// home owner sends to new users (resend, revoke), revoking a member's access (home_memberships), one home, and
// updating the signed-in user's profile. Mails the server would send go to the "outbox" table.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

import backend.Backend.Auth;
import backend.Backend.Call;
import backend.Backend.Reply;

final class PeopleRoutes {

    private static final String BASE = "/api/customer_app";
    private static final String[] TRUSTEE_FIELDS = {"first_name", "last_name", "email", "tel", "relationship", "notes"};

    static void register(Backend b) {
        b.route("GET", BASE + "/homes/{home_id}", Auth.USER, c -> withHome(c, false, home -> Reply.ok(State.visible(home))));
        b.route("GET", BASE + "/homes/{home_id}/trustees", Auth.USER, PeopleRoutes::trustees);
        b.route("POST", BASE + "/homes/{home_id}/trustees", Auth.USER, PeopleRoutes::addTrustee);
        b.route("PUT", BASE + "/homes/{home_id}/trustees/{id}", Auth.USER, PeopleRoutes::updateTrustee);
        b.route("DELETE", BASE + "/homes/{home_id}/trustees/{id}", Auth.USER, PeopleRoutes::deleteTrustee);
        b.route("DELETE", BASE + "/homes/{home_id}/home_memberships/{id}", Auth.USER, PeopleRoutes::revokeMember);
        b.route("GET", BASE + "/invitations", Auth.USER, PeopleRoutes::invitations);
        b.route("POST", BASE + "/invitations", Auth.USER, PeopleRoutes::invite);
        b.route("POST", BASE + "/invitations/{id}/resend", Auth.USER, PeopleRoutes::resend);
        b.route("DELETE", BASE + "/invitations/{id}", Auth.USER, PeopleRoutes::revokeInvitation);
        b.route("PUT", BASE + "/user", Auth.USER, PeopleRoutes::updateUser);
    }

    // ---- trustees ---------------------------------------------------------------------------------------------

    private static Reply trustees(Call c) {
        return withHome(c, false, home -> {
            JsonArray rows = new JsonArray();
            for (JsonObject row : c.state.where("trustees", "home_id", c.param("home_id"))) rows.add(State.visible(row));
            return Reply.ok(rows);
        });
    }

    /** A new trustee is asked by mail to confirm; until then it is unconfirmed. */
    private static Reply addTrustee(Call c) {
        return withHome(c, true, home -> {
            JsonObject body = c.json();
            if (blank(body, "first_name") || blank(body, "last_name") || blank(body, "tel")) {
                return Reply.error(422, "invalid_trustee", "first_name, last_name and tel are required");
            }
            JsonObject trustee = new JsonObject();
            trustee.add("home_id", home.get("id"));
            copy(body, trustee);
            trustee.addProperty("confirmed", false);
            trustee.addProperty("expired", false);
            c.state.insert("trustees", trustee);
            if (!blank(trustee, "email")) mail(c.state, trustee.get("email"), "Please confirm you are an emergency contact");
            return Reply.json(201, State.visible(trustee));
        });
    }

    private static Reply updateTrustee(Call c) {
        return withHome(c, true, home -> {
            JsonObject trustee = trustee(c);
            if (trustee == null) return Reply.error(404, "not_found", "No such trustee");
            copy(c.json(), trustee);
            return Reply.ok(State.visible(trustee));
        });
    }

    private static Reply deleteTrustee(Call c) {
        return withHome(c, true, home -> {
            JsonObject trustee = trustee(c);
            if (trustee == null) return Reply.error(404, "not_found", "No such trustee");
            c.state.remove("trustees", trustee);
            return Reply.text("");
        });
    }

    private static JsonObject trustee(Call c) {
        JsonObject trustee = c.state.find("trustees", "id", c.param("id"));
        return trustee != null && c.param("home_id").equals(State.text(trustee.get("home_id"))) ? trustee : null;
    }

    // ---- members and invitations ------------------------------------------------------------------------------

    /** The owner takes a user (by id) off the home's users; the owner's own access can't be revoked. */
    private static Reply revokeMember(Call c) {
        return withHome(c, true, home -> {
            if (c.param("id").equals(State.text(home.get("owner_id")))) {
                return Reply.error(422, "invalid_member", "The owner's access can't be revoked");
            }
            synchronized (c.state) {
                for (Iterator<JsonElement> it = home.getAsJsonArray("users").iterator(); it.hasNext(); ) {
                    if (c.param("id").equals(State.text(it.next().getAsJsonObject().get("id")))) {
                        it.remove();
                        return Reply.ok(new JsonObject());
                    }
                }
            }
            return Reply.error(404, "not_found", "No such member");
        });
    }

    /** The invitations to the homes the caller belongs to. */
    private static Reply invitations(Call c) {
        JsonArray rows = new JsonArray();
        synchronized (c.state) {
            for (JsonObject invitation : c.state.table("invitations")) {
                JsonObject home = c.state.find("homes", "id", State.text(invitation.get("home_id")));
                if (home != null && OnboardingRoutes.isMember(home, c.user)) rows.add(State.visible(invitation));
            }
        }
        return Reply.ok(rows);
    }

    /** Invites to the caller's own home: the invitation stays pending until the new user accepts it. */
    private static Reply invite(Call c) {
        JsonObject home = c.state.find("homes", "owner_id", State.text(c.user.get("id")));
        if (home == null) return Reply.error(403, "forbidden", "Only a home's owner can invite");
        JsonObject body = c.json();
        if (blank(body, "email")) return Reply.error(422, "invalid_invitation", "email is required");
        JsonObject invitation = new JsonObject();
        invitation.add("home_id", home.get("id"));
        for (String field : new String[]{"first_name", "last_name", "email"}) {
            if (body.has(field)) invitation.add(field, body.get(field));
        }
        invitation.addProperty("status", "pending");
        c.state.insert("invitations", invitation);
        mail(c.state, invitation.get("email"), "You are invited to a home");
        return Reply.json(201, State.visible(invitation));
    }

    private static Reply resend(Call c) {
        JsonObject invitation = ownInvitation(c);
        if (invitation == null) return Reply.error(404, "not_found", "No such invitation");
        mail(c.state, invitation.get("email"), "You are invited to a home");
        return Reply.ok(new JsonObject());
    }

    private static Reply revokeInvitation(Call c) {
        JsonObject invitation = ownInvitation(c);
        if (invitation == null) return Reply.error(404, "not_found", "No such invitation");
        c.state.remove("invitations", invitation);
        return Reply.ok(new JsonObject());
    }

    /** An invitation to a home the caller owns. */
    private static JsonObject ownInvitation(Call c) {
        JsonObject invitation = c.state.find("invitations", "id", c.param("id"));
        if (invitation == null) return null;
        JsonObject home = c.state.find("homes", "id", State.text(invitation.get("home_id")));
        return home != null && State.text(c.user.get("id")).equals(State.text(home.get("owner_id"))) ? invitation : null;
    }

    // ---- profile ----------------------------------------------------------------------------------------------

    /** Names and telephone can change; the e-mail address is the account's login and stays. */
    private static Reply updateUser(Call c) {
        JsonObject body = c.json();
        if (body.has("first_name") && blank(body, "first_name") || body.has("last_name") && blank(body, "last_name")) {
            return Reply.error(422, "invalid_user", "first_name and last_name can't be blank");
        }
        for (String field : new String[]{"first_name", "last_name", "tel", "marketing_consent"}) {
            if (body.has(field) && !body.get(field).isJsonNull()) c.user.add(field, body.get(field));
        }
        return Reply.ok(State.visible(c.user));
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    private interface HomeHandler {
        Reply handle(JsonObject home);
    }

    /** Runs the handler on the path's home when the caller is a member (its owner, when ownerOnly). */
    private static Reply withHome(Call c, boolean ownerOnly, HomeHandler handler) {
        JsonObject home = c.state.find("homes", "id", c.param("home_id"));
        if (home == null || !OnboardingRoutes.isMember(home, c.user)) return Reply.error(404, "not_found", "No such home");
        if (ownerOnly && !State.text(c.user.get("id")).equals(State.text(home.get("owner_id")))) {
            return Reply.error(403, "forbidden", "Only the home's owner can do this");
        }
        return handler.handle(home);
    }

    private static void copy(JsonObject from, JsonObject to) {
        for (String field : TRUSTEE_FIELDS) {
            if (from.has(field) && !from.get(field).isJsonNull()) to.add(field, from.get(field));
        }
    }

    private static boolean blank(JsonObject row, String field) {
        String value = State.text(row.get(field));
        return value == null || value.trim().isEmpty();
    }

    private static void mail(State state, JsonElement to, String subject) {
        JsonObject mail = new JsonObject();
        mail.add("to", to);
        mail.addProperty("subject", subject);
        state.insert("outbox", mail);
    }
}
