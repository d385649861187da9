package unnamed;

import android.media.AudioAttributes;

/**
 * Audio attributes of a stream: content type, flags and usage, comparable by value. The platform
 * AudioAttributes is built once, on first use.
 */
public final class ReceiverConfig {
    public final int contentType;
    public final int flags;
    public final int usage;
    private AudioAttributes platformAttributes;

    public ReceiverConfig(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }

    public final synchronized AudioAttributes toAudioAttributes() {
        if (platformAttributes == null) {
            platformAttributes = new AudioAttributes.Builder()
                    .setContentType(contentType)
                    .setFlags(flags)
                    .setUsage(usage)
                    .build();
        }
        return platformAttributes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReceiverConfig)) {
            return false;
        }
        ReceiverConfig that = (ReceiverConfig) other;
        return contentType == that.contentType && flags == that.flags && usage == that.usage;
    }

    @Override
    public int hashCode() {
        return ((527 + contentType) * 31 + flags) * 31 + usage;
    }
}
