package unnamed;

/** The provided setting and its value. */
public final class SettingLocals {
    public static final LocalKey settingKey = new LocalKey("setting");
}
