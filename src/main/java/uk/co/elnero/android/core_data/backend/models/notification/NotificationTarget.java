/*
 * Describes where a notification is sent: a transport name plus its TransportAttributes, which
 * Gson maps to "transport" and "transport_attributes".
 */
package uk.co.elnero.android.core_data.backend.models.notification;

import com.google.gson.annotations.SerializedName;

public class NotificationTarget {

    @SerializedName("transport")
    private String transport;

    @SerializedName("transport_attributes")
    private TransportAttributes transportAttributes;

    /**
     * Gson uses this no-argument constructor when it reads JSON, then sets the fields by
     * reflection.
     */
    public NotificationTarget() {
    }

    /**
     * Used when a target is built in code; neither value is checked.
     */
    public NotificationTarget(String transport, TransportAttributes transportAttributes) {
        this.transport = transport;
        this.transportAttributes = transportAttributes;
    }

    public String getTransport() {
        return transport;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public TransportAttributes getTransportAttributes() {
        return transportAttributes;
    }

    public void setTransportAttributes(TransportAttributes transportAttributes) {
        this.transportAttributes = transportAttributes;
    }
}
