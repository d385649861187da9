package unnamed;

import java.util.AbstractList;
import java.util.regex.MatchResult;

/**
 * The groups of one regex match as a list: index 0 is the whole match, and a group that did not
 * take part reads as "".
 */
public final class MatchGroups extends AbstractList<String> {
    public final MatchResult result;

    public MatchGroups(MatchResult result) {
        this.result = result;
    }

    @Override
    public String get(int index) {
        String group = result.group(index);
        return group != null ? group : "";
    }

    @Override
    public int size() {
        return result.groupCount() + 1;
    }
}
