// Stands in for the transport backend's data encoder: holds the encoder configuration it writes with.
package app.content;

public final class ContentInfoWrapper {
    public final Object encoderConfig;

    public ContentInfoWrapper(Object encoderConfig) {
        this.encoderConfig = encoderConfig;
    }
}
