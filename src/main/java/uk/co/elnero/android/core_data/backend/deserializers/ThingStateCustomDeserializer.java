/*
 * Gson deserializer for ThingState that first parses the JSON with a plain Gson instance, then
 * scans the attributes for any whose id is "information", ignoring case, and parses that value as
 * HubStateData onto the state.
 */
package uk.co.elnero.android.core_data.backend.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import uk.co.elnero.android.core_data.backend.models.Attribute;
import uk.co.elnero.android.core_data.backend.models.thing.ThingState;
import uk.co.elnero.android.core_data.backend.models.thing.hub_state.HubStateData;

public class ThingStateCustomDeserializer implements JsonDeserializer<ThingState> {

    @Override
    public ThingState deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        Gson gson = new Gson();
        // A fresh Gson with no adapters registered does the parsing, so this call does not recurse
        // back into deserialize.
        ThingState thingState = gson.fromJson(json, new TypeToken<ThingState>(){}.getType());
        setStateInformation(thingState);
        return thingState;
    }

    private void setStateInformation(ThingState thingState) {

        // Every matching attribute is parsed, so with duplicates the last one that parses
        // successfully wins; a malformed value only prints a stack trace and leaves hubStateData
        // as it was.
        for (Attribute attribute : thingState.getAttributes()) {
            if ("information".equalsIgnoreCase(attribute.getId())) {
                try {
                    Gson hubGson = new Gson();

                    HubStateData hubStateData = hubGson.fromJson(attribute.getValue(), new TypeToken<HubStateData>() {
                    }.getType());
                    thingState.setHubStateData(hubStateData);
                } catch (IllegalStateException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
