/*
 * Checks that ThingStateCustomDeserializer, registered with Gson for ThingState, turns an
 * attribute with id Information into hub state data, while the summary fields still map normally.
 */
package uk.co.elnero.android.core_data.backend.deserializers;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import uk.co.elnero.android.core_data.backend.models.thing.ThingState;

public class ThingStateCustomDeserializerTest {

    @Test
    public void hubInformationAttributeBecomesHubStateData() {
        Gson gson = new GsonBuilder().registerTypeAdapter(ThingState.class, new ThingStateCustomDeserializer()).create();
        // The Information value is JSON escaped inside a JSON string, so it must be parsed a
        // second time to reach pi_version.
        String json = "{\"thing_id\":\"7\",\"summary\":{\"status\":\"ok\",\"key_attribute\":\"motion\",\"all_alerts\":[\"leak\"]},"
                + "\"attributes\":[{\"id\":\"Information\",\"value\":\"{\\\"pi_version\\\":\\\"3B\\\"}\"}]}";

        ThingState state = gson.fromJson(json, ThingState.class);

        assertEquals("3B", state.getHubStateData().getPiVersion());
        assertEquals("motion", state.getSummary().getKeyAttribute());
        assertEquals("leak", state.getSummary().getAllAlerts().get(0));
    }
}
