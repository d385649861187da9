package unnamed;

import java.util.List;

/** The DRM data of a format: the protection scheme and its per-system init data. */
public final class DrmData {
    public final String schemeType;
    public final List schemeDatas;

    public DrmData(String schemeType, List schemeDatas) {
        this.schemeType = schemeType;
        this.schemeDatas = schemeDatas;
    }
}
