package unnamed;

/** The filter of the files whose every key is a setting ("carplay_picture", "diplay_car_hotspot"). */
public final class PictureSettings implements SettingsFilter {
    public static final PictureSettings INSTANCE = new PictureSettings();

    private PictureSettings() {
    }

    @Override
    public boolean accepts(String key) {
        return true;
    }
}
