package unnamed;

import java.util.List;
import java.util.Set;

/** The settings of one preferences file: the exact key names, and the prefixes whose keys belong too. */
public final class SettingFilter implements SettingsFilter {
    public final Set names;
    public final List prefixes;

    public SettingFilter(Set names, List prefixes) {
        this.names = names;
        this.prefixes = prefixes;
    }

    @Override
    public boolean accepts(String key) {
        if (names.contains(key)) {
            return true;
        }
        for (Object prefix : prefixes) {
            if (key.startsWith((String) prefix)) {
                return true;
            }
        }
        return false;
    }
}
