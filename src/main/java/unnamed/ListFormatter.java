package unnamed;

import java.util.List;

public final class ListFormatter {
    // The elements joined with ", ", for log lines.
    public static String format(List elements) {
        return CollectionUtils.joinToString(elements, ", ", null, null, null, 62);
    }
}
