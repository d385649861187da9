package unnamed;

/**
 * What is known about the media: where it comes from, its title, subtitle and group (album), the
 * item and content ids, the playback position (ms) and the artwork with its picture type. Unknown
 * values are null.
 */
public final class MediaInfo {
    public final Object source;
    public final String title;
    public final String subtitle;
    public final String group;
    public final Long itemId;
    public final String contentId;
    public final Number positionMs;
    public final byte[] artworkData;
    public final Integer artworkDataType;

    public MediaInfo(ByteWriter builder) {
        this.source = builder.source;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.group = builder.group;
        this.itemId = builder.itemId;
        this.contentId = builder.contentId;
        this.positionMs = builder.positionMs;
        this.artworkData = builder.artworkData;
        this.artworkDataType = builder.artworkDataType;
    }

    public ByteWriter buildUpon() {
        return new ByteWriter(this);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaInfo)) {
            return false;
        }
        MediaInfo that = (MediaInfo) other;
        return ObjectEquality.areEqual(source, that.source) && ObjectEquality.areEqual(title, that.title)
                && ObjectEquality.areEqual(subtitle, that.subtitle) && ObjectEquality.areEqual(group, that.group)
                && ObjectEquality.areEqual(itemId, that.itemId) && ObjectEquality.areEqual(contentId, that.contentId)
                && ObjectEquality.areEqual(positionMs, that.positionMs)
                && java.util.Arrays.equals(artworkData, that.artworkData)
                && ObjectEquality.areEqual(artworkDataType, that.artworkDataType);
    }

    @Override
    public int hashCode() {
        Object[] parts = {source, title, subtitle, group, itemId, contentId, positionMs, artworkDataType};
        return 31 * java.util.Arrays.hashCode(parts) + java.util.Arrays.hashCode(artworkData);
    }
}
