package unnamed;

/** Builds a MediaInfo: each value left unset stays null. */
public final class ByteWriter {
    public Object source;
    public String title;
    public String subtitle;
    public String group;
    public Long itemId;
    public String contentId;
    public Number positionMs;
    public byte[] artworkData;
    public Integer artworkDataType;

    public ByteWriter() {
    }

    /** A builder holding the values of info. */
    public ByteWriter(MediaInfo info) {
        source = info.source;
        title = info.title;
        subtitle = info.subtitle;
        group = info.group;
        itemId = info.itemId;
        contentId = info.contentId;
        positionMs = info.positionMs;
        artworkData = info.artworkData;
        artworkDataType = info.artworkDataType;
    }

    /**
     * Takes the picture unless one is set already and the new one is not the front cover (type 3),
     * so a front cover wins over other pictures.
     */
    public ByteWriter setArtwork(byte[] data, int pictureType) {
        if (artworkData == null || pictureType == 3 || artworkDataType == null || artworkDataType != 3) {
            artworkData = data.clone();
            artworkDataType = pictureType;
        }
        return this;
    }
}
