// Stands in for CameraX's AudioEncoderConfig.
package Y;

import C.L0_2;

public final class b_2 {
    public final String mimeType;
    public final int profile;
    public final L0_2 inputTimebase;
    public final int bitrate;
    public final int sampleRate;
    public final int channelCount;

    public b_2(String mimeType, int profile, L0_2 inputTimebase, int bitrate, int sampleRate, int channelCount) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.inputTimebase = inputTimebase;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }
}
