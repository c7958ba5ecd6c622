/*
 * Wraps one ValuableRequest so that Gson serializes it under a top-level "valuable" key, giving a
 * request body shaped like {"valuable": {...}}.
 */
package uk.co.elnero.android.core_data.backend.models.insurance.valuable_request;

import com.google.gson.annotations.SerializedName;

import uk.co.elnero.android.core_data.backend.models.insurance.valuable.ValuableRequest;

public class ValuableDataRequest {

    @SerializedName("valuable")
    private ValuableRequest valuable;

    /**
     * A null argument is stored as is, and by default Gson then leaves the key out.
     */
    public ValuableDataRequest(ValuableRequest valuable) {
        this.valuable = valuable;
    }

    public ValuableRequest getValuable() {
        return valuable;
    }

    public void setValuable(ValuableRequest valuable) {
        this.valuable = valuable;
    }
}
