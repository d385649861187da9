package unnamed;

/** Maps a safe-area rectangle between frame sizes and into stream insets. */
public final class RectMapper {
    private RectMapper() {
    }

    /**
     * The rect scaled from a fromWidth x fromHeight frame to a toWidth x toHeight one, as the
     * insets it leaves on each side of the target frame.
     */
    public static AirPlayInsets scale(SafeAreaRect rect, int fromWidth, int fromHeight, int toWidth, int toHeight) {
        SafeAreaRect scaled = CropMath.scaleRect(rect, fromWidth, fromHeight, toWidth, toHeight);
        return new AirPlayInsets(scaled.top, toHeight - scaled.bottom, scaled.left, toWidth - scaled.right);
    }
}
