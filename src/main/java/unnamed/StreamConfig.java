package unnamed;

import java.util.Objects;

/**
 * One AirPlay display stream: its size in pixels and in millimetres, the frame rate, the
 * rotation, the insets of the area the phone may draw in and of the safe area, and the content
 * tag.
 */
public final class StreamConfig {
    public final int width;
    public final int height;
    public final int widthMm;
    public final int heightMm;
    public final int maxFps;
    public final int rotation;
    public final AirPlayInsets viewInsets;
    public final AirPlayInsets safeInsets;
    public final String tag;

    public StreamConfig(int width, int height, int widthMm, int heightMm, int maxFps, int rotation,
            AirPlayInsets viewInsets, AirPlayInsets safeInsets, String tag) {
        this.width = width;
        this.height = height;
        this.widthMm = widthMm;
        this.heightMm = heightMm;
        this.maxFps = maxFps;
        this.rotation = rotation;
        this.viewInsets = viewInsets;
        this.safeInsets = safeInsets;
        this.tag = tag;
    }

    /** A stream without a separate safe area; the mask leaves the remaining fields at their defaults. */
    public StreamConfig(int width, int height, int widthMm, int heightMm, int maxFps, int rotation,
            AirPlayInsets viewInsets, String tag, int mask) {
        this(width, height, widthMm, heightMm, maxFps, rotation, viewInsets, null, tag);
    }

    /**
     * A copy with some fields replaced. Only the width (mask bit 1), the height (bit 2), the view
     * insets (bit 0x40) and the safe insets (bit 0x80) can be replaced; a set bit keeps the old
     * value. The other arguments are placeholders and are not used.
     */
    public static StreamConfig copy(StreamConfig config, int width, int height, Object unused2, Object unused3,
            AirPlayInsets viewInsets, AirPlayInsets safeInsets, Object unused6, Object unused7, int unused8,
            Object unused9, boolean unused10, int mask) {
        return new StreamConfig(
                (mask & 0x1) != 0 ? config.width : width,
                (mask & 0x2) != 0 ? config.height : height,
                config.widthMm,
                config.heightMm,
                config.maxFps,
                config.rotation,
                (mask & 0x40) != 0 ? config.viewInsets : viewInsets,
                (mask & 0x80) != 0 ? config.safeInsets : safeInsets,
                config.tag);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StreamConfig)) {
            return false;
        }
        StreamConfig o = (StreamConfig) other;
        return width == o.width && height == o.height && widthMm == o.widthMm && heightMm == o.heightMm
                && maxFps == o.maxFps && rotation == o.rotation && Objects.equals(viewInsets, o.viewInsets)
                && Objects.equals(safeInsets, o.safeInsets) && Objects.equals(tag, o.tag);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(width, height, widthMm, heightMm, maxFps, rotation, viewInsets, safeInsets, tag);
    }

    @Override
    public final String toString() {
        return "StreamConfig(width=" + width + ", height=" + height + ", widthMm=" + widthMm + ", heightMm="
                + heightMm + ", maxFps=" + maxFps + ", rotation=" + rotation + ", viewInsets=" + viewInsets
                + ", safeInsets=" + safeInsets + ", tag=" + tag + ")";
    }
}
