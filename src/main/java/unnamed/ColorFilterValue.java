package unnamed;

import android.graphics.ColorFilter;

/**
 * A colour filter for painting; built from a blend mode number and a colour (kind and duration),
 * it tints with that colour in that mode (5 is source-in: the colour where the source is opaque).
 */
public final class ColorFilterValue {
    public final ColorFilter colorFilter;
    public final int kind;
    public final long duration;

    public ColorFilterValue(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        this.kind = 0;
        this.duration = 0L;
    }

    public ColorFilterValue(int kind, long duration) {
        this.colorFilter = new android.graphics.BlendModeColorFilter(Bits.toArgb(duration), FrameFlows.toBlendMode(kind));
        this.kind = kind;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ColorFilterValue)) {
            return false;
        }
        ColorFilterValue that = (ColorFilterValue) other;
        return this.kind == that.kind && this.duration == that.duration
                && (this.colorFilter == null ? that.colorFilter == null : this.colorFilter.equals(that.colorFilter));
    }

    @Override
    public final int hashCode() {
        return (this.colorFilter == null ? 0 : this.colorFilter.hashCode()) * 31 + this.kind * 17 + Long.hashCode(this.duration);
    }
}
