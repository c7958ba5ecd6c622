/*
 * Builds the request body {"hub": {"uuid": ...}} from one uuid; the inner Hub object exists only
 * to give the body that nested shape.
 */
package uk.co.elnero.android.core_data.backend.models.self_install;

import com.google.gson.annotations.SerializedName;

public class HubRequest {
    @SerializedName("hub")
    Hub hub;

    public HubRequest(String uuid) {
        this.hub = new Hub(uuid);
    }

    public class Hub {
        @SerializedName("uuid")
        String uuid;

        public Hub(String uuid) {
            this.uuid = uuid;
        }
    }
}
