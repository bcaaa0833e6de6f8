// Stands in for the transport runtime's EventInternal: one event with its payload and metadata.
package events;

import app.ads.AdsPurchaseManager;

import com.google.android.datatransport.runtime.EncodedPayload;

import java.util.HashMap;

public final class EventPayload {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final HashMap<String, String> autoMetadata;

    public EventPayload(String transportName, Integer code, EncodedPayload encodedPayload, Long eventMillis, Long uptimeMillis, HashMap autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    /** A builder holding a copy of this event, its metadata map copied. */
    public AdsPurchaseManager create() {
        return new AdsPurchaseManager(transportName, code, encodedPayload, eventMillis, uptimeMillis, new HashMap<>(autoMetadata), 5);
    }
}
