// Stands in for the transport runtime's CctTransportBackend: read timeout and the request encoder.
package app.transport;

import app.content.ContentInfoWrapper;
import app.json.EncoderConfig;

public final class CctBackend {
    public final int readTimeout;
    public final ContentInfoWrapper contentInfo;

    public CctBackend(int readTimeout) {
        this.readTimeout = readTimeout;
        this.contentInfo = new ContentInfoWrapper(EncoderConfig.forLogRequests());
    }
}
