/*
 * Holds a singleton instance and a fixed list of seven lowercase keyword strings.
 */
package unnamed;

import java.util.List;

public final class KeywordList {
    public static final KeywordList INSTANCE = new KeywordList();
    public static final List KEYWORDS = ListUtils.listOf(new String[]{"selection", "request", "capability", "effective", "phone", "decoder", "output"});
}
