/*
 * Describes one audio format together with its channel masks and the highest channel count they
 * allow. The set constructor freezes the masks and takes maxChannelCount as the largest number of
 * set bits among them. The count constructor keeps only the count and leaves channelMasks null.
 * equals and hashCode cover all three fields, treating two null mask sets as equal and hashing a
 * null set as 0.
 */
package unnamed;

import android.os.Build;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/**
 * A sink audio profile containing the encodings and channel masks to advertise.
 */
public final class AudioProfile {

    public static final AudioProfile defaultProfile;

    public final int format;

    public final int maxChannelCount;

    public final FrozenSet channelMasks;

    public AudioProfile(int format, @org.jetbrains.annotations.NotNull
    java.util.Set channelMasks) {
        super();
        this.format = format;
        this.channelMasks = FrozenSet.from(channelMasks);
        // A mask with 6 bits set counts as 6 channels; an empty set leaves the maximum at 0.
        Iterator iterator = this.channelMasks.elementIterator();
        int maxCount = 0;
        while (iterator.hasNext()) {
            maxCount = Math.max(maxCount, Integer.bitCount(((Integer) iterator.next()).intValue()));
        }
        this.maxChannelCount = maxCount;
    }

    public AudioProfile(int format, int maxChannelCount) {
        super();
        this.format = format;
        this.maxChannelCount = maxChannelCount;
        this.channelMasks = null;
    }

    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioProfile)) {
            return false;
        }
        AudioProfile profile = (AudioProfile) other;
        return format == profile.format && maxChannelCount == profile.maxChannelCount
                && Objects.equals(channelMasks, profile.channelMasks);
    }

    @java.lang.Override
    public int hashCode() {
        int result = (format * 31 + maxChannelCount) * 31;
        FrozenSet masks = this.channelMasks;
        return result + (masks == null ? 0 : masks.hashCode());
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public java.lang.String toString() {
        return "AudioProfile[format=" + format + ", maxChannelCount=" + maxChannelCount
                + ", channelMasks=" + channelMasks + "]";
    }

    static {
        AudioProfile profile;
        // From API level 33 the default lists a mask for each channel count from 1 to 10; earlier
        // levels keep only the count 10. Both use format 2.
        if (Build.VERSION.SDK_INT >= 33) {
            FrozenSetBuilder builder = new FrozenSetBuilder(4);
            for (int channelCount = 1; channelCount <= 10; channelCount++) {
                builder.add(AudioChannelFactory.forChannelCount(channelCount));
            }
            profile = new AudioProfile(2, builder.build());
        } else {
            profile = new AudioProfile(2, 10);
        }
        defaultProfile = profile;
    }
}
