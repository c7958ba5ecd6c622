// Stand-in for Contentful's Content Delivery API, the CMS the app's CmsModule reads with com.contentful.java:java-sdk
// (in-app tips, onboarding slides, ads): the space's locales, content types, entries and assets, kept in the backend's
// state (seed.json tables "cms_locales", "cms_content_types", "cms_entries", "cms_assets") and answered in the CDA's
// JSON shape. register() points the app's client at this server through the setting KeyUtils.contentfulHost reads
// (-Dcontentful.host). The space id and token are the app's encrypted keys: any space is answered and no token is asked.
// Entries are filtered by the query operators the app sends: content_type, fields.<f>[in] (a comma list) and
// fields.<f>[match] (every word found, case-insensitive); the assets they link to come as includes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.Backend.Auth;
import backend.Backend.Call;
import backend.Backend.Reply;

public final class ContentfulRoutes {

    private static final String ENVIRONMENT = "/spaces/[^/]*/environments/[^/]+/";

    static void register(Backend b) {
        System.setProperty("contentful.host", "https://" + Backend.HOST + "/");
        b.route("GET", ENVIRONMENT + "locales", Auth.NONE, c -> array(c, "Locale", c.state.table("cms_locales"), new JsonArray()));
        b.route("GET", ENVIRONMENT + "content_types", Auth.NONE, c -> array(c, "ContentType", c.state.table("cms_content_types"), new JsonArray()));
        b.route("GET", ENVIRONMENT + "entries", Auth.NONE, ContentfulRoutes::entries);
    }

    private static Reply entries(Call c) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (c.state) {
            for (JsonObject entry : c.state.table("cms_entries")) {
                if (matches(entry, c.query)) found.add(entry);
            }
        }
        JsonArray assets = new JsonArray();
        for (JsonObject entry : found) {
            // Only assets linked straight from a field are included, never linked entries, whereas
            // the Content Delivery API also includes linked entries and links inside arrays.
            for (Map.Entry<String, JsonElement> field : entry.getAsJsonObject("fields").entrySet()) {
                JsonElement link = field.getValue().isJsonObject() ? field.getValue().getAsJsonObject().get("sys") : null;
                if (link == null || !"Asset".equals(State.text(link.getAsJsonObject().get("linkType")))) continue;
                JsonObject asset = c.state.find("cms_assets", "id", State.text(link.getAsJsonObject().get("id")));
                if (asset != null) assets.add(resource(c, asset, "Asset"));
            }
        }
        return array(c, "Entry", found, assets);
    }

    private static boolean matches(JsonObject entry, Map<String, String> query) {
        for (Map.Entry<String, String> q : query.entrySet()) {
            String key = q.getKey();
            if (key.equals("content_type")) {
                if (!q.getValue().equals(State.text(entry.get("content_type")))) return false;
            } else if (key.startsWith("fields.") && key.endsWith("]")) {
                String name = key.substring(7, key.indexOf('['));
                String value = State.text(entry.getAsJsonObject("fields").get(name));
                if (value == null) return false;
                if (key.endsWith("[in]") && !Arrays.asList(q.getValue().split(",")).contains(value)) return false;
                if (key.endsWith("[match]")) {
                    for (String word : q.getValue().toLowerCase(Locale.ROOT).split("\\s+")) {
                        if (!value.toLowerCase(Locale.ROOT).contains(word)) return false;
                    }
                }
            }
        }
        return true;
    }

    /** A CDA array of the rows, with the assets the entries link to. */
    private static Reply array(Call c, String type, List<JsonObject> rows, JsonArray assets) {
        JsonArray items = new JsonArray();
        synchronized (c.state) {
            for (JsonObject row : rows) items.add(resource(c, row, type));
        }
        JsonObject sys = new JsonObject();
        sys.addProperty("type", "Array");
        JsonObject body = new JsonObject();
        body.add("sys", sys);
        body.addProperty("total", items.size());
        // The query's skip and limit are ignored and every match comes in one page, unlike the
        // Content Delivery API, which pages at 100 by default and echoes the limit asked for.
        body.addProperty("skip", 0);
        body.addProperty("limit", Math.max(100, items.size()));
        body.add("items", items);
        JsonObject includes = new JsonObject();
        includes.add("Asset", assets);
        body.add("includes", includes);
        return Reply.ok(body);
    }

    /** A row as the CDA sends it: its fields, and a "sys" with its id, type, the default locale and its content type. */
    private static JsonObject resource(Call c, JsonObject row, String type) {
        JsonObject resource = row.deepCopy();
        JsonObject sys = new JsonObject();
        sys.addProperty("id", State.text(resource.remove("id")));
        sys.addProperty("type", type);
        if (type.equals("Entry") || type.equals("Asset")) {
            JsonObject locale = c.state.find("cms_locales", "default", true);
            sys.addProperty("locale", State.text(locale.get("code")));
        }
        JsonElement contentType = resource.remove("content_type");
        if (contentType != null) {
            JsonObject link = new JsonObject();
            link.addProperty("type", "Link");
            link.addProperty("linkType", "ContentType");
            link.addProperty("id", contentType.getAsString());
            JsonObject wrapped = new JsonObject();
            wrapped.add("sys", link);
            sys.add("contentType", wrapped);
        }
        resource.add("sys", sys);
        return resource;
    }
}
