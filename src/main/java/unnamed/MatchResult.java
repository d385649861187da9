package unnamed;

import java.util.List;
import java.util.regex.Matcher;

/**
 * One regex match in input: result is the match itself, getGroupValues its groups ("" for a
 * group that took no part).
 */
public final class MatchResult {
    public final java.util.regex.MatchResult result;
    public final CharSequence input;

    public MatchResult(Matcher matcher, CharSequence input) {
        this.result = matcher.toMatchResult();
        this.input = input;
    }

    public final List getGroupValues() {
        return new MatchGroupsList(this);
    }
}
