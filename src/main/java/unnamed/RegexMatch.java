package unnamed;

import java.util.regex.Matcher;

/**
 * One match of a pattern in [input]; the matcher's state is copied, so later finds do not change
 * it.
 */
public final class RegexMatch {
    public final java.util.regex.MatchResult result;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.result = matcher.toMatchResult();
        this.input = input;
    }

    public final MatchGroups groupValues() {
        return new MatchGroups(result);
    }
}
