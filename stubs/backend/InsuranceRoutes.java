// Stand-in for the product's backend, part "insurance": the policy admin's mobile details of the user's policy
// (table policy_details, one row per user; none answers 404 with an empty body), and the generic insurance API:
// the user's own policies (insurance_policies; a provider from the list or named by the user), their attachments (insurance_attachments), the providers and the
// policy types of seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.Backend.Auth;
import backend.Backend.Call;
import backend.Backend.Reply;

final class InsuranceRoutes {

    static void register(Backend b) {
        b.route("GET", "/policy_admin/customer_portal/policies/mobile_details", Auth.USER, InsuranceRoutes::mobileDetails);
        b.route("GET", "/api/insurance_providers", Auth.USER, c -> all(c, "insurance_providers"));
        b.route("GET", "/api/insurance_policies_categories", Auth.USER, c -> all(c, "insurance_policies_categories"));
        b.route("GET", "/api/insurance_policies", Auth.USER, InsuranceRoutes::policies);
        b.route("POST", "/api/insurance_policies", Auth.USER, InsuranceRoutes::addPolicy);
        b.route("PUT", "/api/insurance_policies/{id}", Auth.USER, InsuranceRoutes::updatePolicy);
        b.route("DELETE", "/api/insurance_policies/{id}", Auth.USER, InsuranceRoutes::deletePolicy);
        b.route("GET", "/api/customer_app/insurance_policies/{id}/attachments", Auth.USER, InsuranceRoutes::attachments);
        b.route("POST", "/api/customer_app/insurance_policies/{id}/attachments", Auth.USER, InsuranceRoutes::addAttachment);
        b.route("DELETE", "/api/customer_app/insurance_policies/{id}/attachments/{attachment_id}", Auth.USER, InsuranceRoutes::deleteAttachment);
    }

    private static Reply mobileDetails(Call c) {
        JsonObject row = c.state.find("policy_details", "_user_id", State.text(c.user.get("id")));
        return row == null ? Reply.empty(404) : Reply.ok(State.visible(row));
    }

    private static Reply all(Call c, String table) {
        JsonArray rows = new JsonArray();
        synchronized (c.state) {
            for (JsonObject row : c.state.table(table)) rows.add(State.visible(row));
        }
        return Reply.ok(rows);
    }

    private static Reply policies(Call c) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : c.state.where("insurance_policies", "_user_id", State.text(c.user.get("id")))) {
            rows.add(State.visible(row));
        }
        return Reply.ok(rows);
    }

    private static Reply addPolicy(Call c) {
        JsonObject policy = new JsonObject();
        policy.add("_user_id", c.user.get("id"));
        String invalid = fill(c, policy);
        if (invalid != null) return Reply.error(422, "invalid", invalid);
        return Reply.json(201, State.visible(c.state.insert("insurance_policies", policy)));
    }

    private static Reply updatePolicy(Call c) {
        JsonObject policy = owned(c, c.param("id"));
        if (policy == null) return noPolicy();
        synchronized (c.state) {
            String invalid = fill(c, policy);
            if (invalid != null) return Reply.error(422, "invalid", invalid);
        }
        return Reply.ok(State.visible(policy));
    }

    /** Copies the request's fields onto the policy, with the names of the provider and type they point at. */
    private static String fill(Call c, JsonObject policy) {
        JsonObject body = c.json();
        if (State.text(body.get("name")) == null || State.text(body.get("name")).isEmpty()) return "name is required";
        JsonObject provider = c.state.find("insurance_providers", "id", State.text(body.get("insurance_provider_id")));
        JsonObject type = c.state.find("insurance_policies_categories", "id", State.text(body.get("insurance_policy_type_id")));
        String otherProvider = State.text(body.get("provider"));
        if (provider == null && (otherProvider == null || otherProvider.isEmpty())) return "a provider is required";
        if (type == null) return "insurance_policy_type_id is not a policy type";
        for (String field : new String[]{"name", "end_date", "start_date", "premium", "policy_number", "contact_number"}) {
            if (body.has(field)) policy.add(field, body.get(field));
        }
        // A provider not in the list is kept by the name the user typed.
        policy.add("provider", provider != null ? provider.get("id") : body.get("provider"));
        policy.add("insurance_policy_provider_name", provider != null ? provider.get("name") : body.get("provider"));
        policy.add("insurance_policy_type_name", type.get("type_name"));
        policy.add("insurance_policy_type_category_name", type.get("category_name"));
        policy.addProperty("neos_issued", false);
        return null;
    }

    private static Reply deletePolicy(Call c) {
        JsonObject policy = owned(c, c.param("id"));
        if (policy == null) return noPolicy();
        synchronized (c.state) {
            c.state.remove("insurance_policies", policy);
            for (JsonObject a : c.state.where("insurance_attachments", "insurance_policy_id", c.param("id"))) {
                c.state.remove("insurance_attachments", a);
            }
        }
        return Reply.empty(204);
    }

    private static Reply attachments(Call c) {
        if (owned(c, c.param("id")) == null) return noPolicy();
        JsonArray rows = new JsonArray();
        for (JsonObject row : c.state.where("insurance_attachments", "insurance_policy_id", c.param("id"))) {
            rows.add(State.visible(row));
        }
        return Reply.ok(rows);
    }

    /** A multipart upload: the part "attachment" holds {"title": ...}, the part "file" the file. */
    private static Reply addAttachment(Call c) {
        if (owned(c, c.param("id")) == null) return noPolicy();
        JsonObject file = c.json().has("file") && c.json().get("file").isJsonObject() ? c.json().getAsJsonObject("file") : null;
        if (file == null || file.get("size").getAsLong() == 0) return Reply.error(422, "invalid", "file is required");
        JsonObject info;
        try {
            info = JsonParser.parseString(State.text(c.json().get("attachment"))).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.error(422, "invalid", "attachment is not readable");
        }
        JsonObject attachment = new JsonObject();
        attachment.addProperty("insurance_policy_id", c.param("id"));
        attachment.add("title", info.get("title"));
        attachment.add("mime_type", file.get("content_type"));
        c.state.insert("insurance_attachments", attachment);
        attachment.addProperty("url", "https://" + Backend.HOST + "/attachments/" + State.text(attachment.get("id")) + "/"
                + State.text(file.get("filename")));
        return Reply.json(201, State.visible(attachment));
    }

    private static Reply deleteAttachment(Call c) {
        if (owned(c, c.param("id")) == null) return noPolicy();
        JsonObject attachment = c.state.find("insurance_attachments", "id", c.param("attachment_id"));
        if (attachment == null || !c.param("id").equals(State.text(attachment.get("insurance_policy_id")))) {
            return Reply.error(404, "not_found", "No such attachment");
        }
        c.state.remove("insurance_attachments", attachment);
        return Reply.empty(204);
    }

    private static JsonObject owned(Call c, String id) {
        JsonObject policy = c.state.find("insurance_policies", "id", id);
        return policy != null && State.text(c.user.get("id")).equals(State.text(policy.get("_user_id"))) ? policy : null;
    }

    private static Reply noPolicy() {
        return Reply.error(404, "not_found", "No such policy");
    }
}
