/*
 * Turns a JSON element into StreamSettings through a plain default Gson, and keeps a helper that
 * maps integer pairs to Resolution objects.
 */
package com.brimelio.homeinsurance.backend.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.camera.stream_settings.Resolution;
import uk.co.elnero.android.core_data.backend.models.camera.stream_settings.StreamSettings;

public class StreamCustomDeserializer implements JsonDeserializer<StreamSettings> {
    @Override
    public StreamSettings deserialize(JsonElement json,
                                      Type typeOfT,
                                      JsonDeserializationContext context) throws JsonParseException {
        Gson gson = new Gson();
        // A new default Gson does the parse, so adapters registered on the calling instance, this
        // one included, are not applied inside it.
        StreamSettings settings = gson.fromJson(json, new TypeToken<StreamSettings>() {
        }.getType());
        return settings;
    }

    private List<Resolution> prepareResolutionList(List<ArrayList<Integer>> arrayList) {
        List<Resolution> resolutionList = new ArrayList<>();
        for (List<Integer> list : arrayList) {
            if (list.size() >= 2) {
                // Swaps the pair, so [720, 1280] becomes new Resolution(1280, 720); lists shorter
                // than two are skipped and any extra values are ignored.
                resolutionList.add(new Resolution(list.get(1), list.get(0)));
            }
        }
        return resolutionList;
    }
}
