package unnamed;

/** Size of the decoded video: display width and rotation. */
public final class FrameFormat {
    /** No size known yet. */
    public static final FrameFormat UNSET = new FrameFormat(0, 0);
    public static final FrameFormat DEFAULT = UNSET;

    public int displayWidth;
    public int rotationDegrees;

    public FrameFormat(int displayWidth, int rotationDegrees) {
        this.displayWidth = displayWidth;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameFormat)) {
            return false;
        }
        FrameFormat other = (FrameFormat) obj;
        return displayWidth == other.displayWidth && rotationDegrees == other.rotationDegrees;
    }

    @Override
    public final int hashCode() {
        return displayWidth * 31 + rotationDegrees;
    }
}
