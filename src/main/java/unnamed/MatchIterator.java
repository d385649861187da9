package unnamed;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

/**
 * The matches of a regex in an input, one after the other. Built from the regex (kind 2) it is the
 * supplier of the first match; each match it supplies is itself a MatchIterator whose next() finds
 * the following one.
 */
public final class MatchIterator implements ValueProvider3 {
    public final Matcher matcher;
    public final int kind;
    public final MatchResult result;

    public MatchIterator(RegexWrapper regex, int kind, String input) {
        this.matcher = regex.pattern.matcher(input);
        this.kind = kind;
        this.result = null;
    }

    private MatchIterator(Matcher matcher, MatchResult result) {
        this.matcher = matcher;
        this.kind = 0;
        this.result = result;
    }

    /** The first match, or null. */
    @Override
    public final Object provide() {
        return this.matcher.find(0) ? new MatchIterator(this.matcher, this.matcher.toMatchResult()) : null;
    }

    /** The match after this one, or null. An empty match moves one character on first. */
    public final MatchIterator next() {
        int from = this.result.end() + (this.result.end() == this.result.start() ? 1 : 0);
        if (from > this.matcher.regionEnd() || !this.matcher.find(from)) {
            return null;
        }
        return new MatchIterator(this.matcher, this.matcher.toMatchResult());
    }

    public final String value() {
        return this.result.group();
    }
}
