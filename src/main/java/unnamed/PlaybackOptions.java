/*
 * Holds a value snapshot of a LayoutState's eleven fields in final fields. Each field takes
 * exactly one LayoutState field as the constructor maps them. toBuilder applies the same mapping
 * in reverse, so a round trip yields a LayoutState with the same values. Equality and hashing
 * cover all eleven fields.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackOptions {
    public final ReceiverConfig codecProfile;
    public final int width;
    public final int frameRate;
    public final boolean loopPlayback;
    public final int height;
    public final boolean hardwareAccelerated;
    public final int bufferSize;
    public final int maxHeight;
    public final boolean muted;
    public final int maxWidth;
    public final boolean enabled;
    /**
     * Plain assignment with no checks, so whatever ranges or flags the LayoutState holds carry
     * over unchanged; codecProfile keeps the same reference.
     */
    public PlaybackOptions(LayoutState layoutState) {
        this.width = layoutState.scrollOffset;
        this.height = layoutState.scrollRange;
        this.frameRate = layoutState.viewportSize;
        this.enabled = layoutState.canScrollForward;
        this.hardwareAccelerated = layoutState.canScrollBackward;
        this.bufferSize = layoutState.itemCount;
        this.codecProfile = layoutState.measureResult;
        this.maxWidth = layoutState.firstVisibleIndex;
        this.maxHeight = layoutState.lastVisibleIndex;
        this.loopPlayback = layoutState.isAnimating;
        this.muted = layoutState.isDirty;
    }
    /**
     * Returns a new LayoutState on each call, so the caller may change it without touching this
     * object. The codecProfile reference is shared, not copied.
     */
    public final LayoutState toBuilder() {
        LayoutState builder = new LayoutState();
        builder.scrollOffset = this.width;
        builder.scrollRange = this.height;
        builder.viewportSize = this.frameRate;
        builder.canScrollForward = this.enabled;
        builder.canScrollBackward = this.hardwareAccelerated;
        builder.itemCount = this.bufferSize;
        builder.measureResult = this.codecProfile;
        builder.firstVisibleIndex = this.maxWidth;
        builder.lastVisibleIndex = this.maxHeight;
        builder.isAnimating = this.loopPlayback;
        builder.isDirty = this.muted;
        return builder;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match rather than instanceof. codecProfile is compared by equals and all
        // other fields by ==.
        if (obj != null && PlaybackOptions.class == obj.getClass()) {
            PlaybackOptions options = (PlaybackOptions) obj;
            if (this.width == options.width && this.height == options.height && this.frameRate == options.frameRate && this.enabled == options.enabled && this.hardwareAccelerated == options.hardwareAccelerated && this.bufferSize == options.bufferSize && this.maxWidth == options.maxWidth && this.maxHeight == options.maxHeight && this.loopPlayback == options.loopPlayback && this.muted == options.muted && this.codecProfile.equals(options.codecProfile)) {
                return true;
            }
            return false;
        }
        return false;
    }
    @Override
    public final int hashCode() {
        // Objects.hash boxes each value and combines them in this order. It covers every field
        // that equals compares, so equal options always hash alike. Reordering the arguments
        // changes the hash values but not that rule.
        return Objects.hash(this.width, this.height, this.frameRate, this.enabled, this.hardwareAccelerated, this.bufferSize, this.codecProfile, Integer.valueOf(this.maxWidth), Integer.valueOf(this.maxHeight), Boolean.valueOf(this.muted), Boolean.valueOf(this.loopPlayback));
    }
}
