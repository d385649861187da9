package unnamed;

/**
 * The picture-in-picture size rows: CarPlay's small-window width and height in pixels, where 0
 * lets the phone choose.
 */
public final class PipSettings {
    private PipSettings() {
    }

    public static void addRows(int width, int height, OneArgFunction onWidth, OneArgFunction onHeight, ActivityLayoutTask rows) {
        rows.addNumberRow("Picture-in-picture width", width, 0, 1920, onWidth);
        rows.addNumberRow("Picture-in-picture height", height, 0, 1080, onHeight);
    }
}
