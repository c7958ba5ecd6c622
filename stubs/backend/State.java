// Stand-in for the product's backend database: the in-memory state every route of stubs/backend reads and writes,
// seeded from stubs/backend/seed.json. Rows are JSON objects kept in named tables (users, homes, things, states,
// tokens, outbox...); a part adds its own tables by adding them to seed.json or by inserting rows.
// Fields whose names start with "_" are the server's own (passwords, codes) and are never sent to the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class State {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private long nextId = 1000;

    /** A state holding the rows of the seed file: stubs/backend/seed.json, or the file named by -Dbackend.seed. */
    public static State seeded() {
        State state = new State();
        String seedFile = System.getProperty("backend.seed", "stubs/backend/seed.json");
        try (Reader in = Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) state.insert(table.getKey(), row.getAsJsonObject());
            }
        } catch (Exception e) {
            throw new IllegalStateException("backend seed " + seedFile + " could not be read", e);
        }
        return state;
    }

    /** The live rows of a table (created empty on first use); lock on the State while iterating or changing it. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> new ArrayList<>());
    }

    /** Adds a row, giving it a new numeric "id" when it has none. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId++);
        else if (row.get("id").isJsonPrimitive() && row.get("id").getAsJsonPrimitive().isNumber())
            nextId = Math.max(nextId, row.get("id").getAsLong() + 1);
        table(table).add(row);
        return row;
    }

    /** Adds a new thing's state, "ok" and shown to the user as the seed's states are, with the given attributes. */
    public synchronized JsonObject insertState(JsonObject thing, JsonArray attributes) {
        JsonObject state = new JsonObject();
        state.add("thing_id", thing.get("id"));
        state.add("home_id", thing.get("home_id"));
        state.add("summary", JsonParser.parseString("{\"status\": \"ok\", \"human\": \"OK\", \"display_to_end_users\": true}"));
        state.add("attributes", attributes);
        return insert("states", state);
    }

    /** Rows whose field equals the value (compared as text, so 5 and "5" match). */
    public synchronized List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && row.has(field) && !row.get(field).isJsonNull()
                    && text(row.get(field)).equals(String.valueOf(value))) rows.add(row);
        }
        return rows;
    }

    public synchronized JsonObject find(String table, String field, Object value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized void remove(String table, JsonObject row) {
        table(table).remove(row);
    }

    /** The row as the app sees it: a copy without the server's own "_" fields. */
    public static JsonObject visible(JsonObject row) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (!e.getKey().startsWith("_")) copy.add(e.getKey(), e.getValue().deepCopy());
        }
        return copy;
    }

    public static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
