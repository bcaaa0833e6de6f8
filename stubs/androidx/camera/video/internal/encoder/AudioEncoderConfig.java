// Stands in for CameraX's AudioEncoderConfig.
package androidx.camera.video.internal.encoder;

import androidx.camera.core.impl.Timebase;

public final class AudioEncoderConfig {
    public final String mimeType;
    public final int profile;
    public final Timebase inputTimebase;
    public final int bitrate;
    public final int sampleRate;
    public final int channelCount;

    public AudioEncoderConfig(String mimeType, int profile, Timebase inputTimebase, int bitrate, int sampleRate, int channelCount) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.inputTimebase = inputTimebase;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }
}
