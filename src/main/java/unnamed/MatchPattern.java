package unnamed;

import java.util.regex.Pattern;

// A compiled regular expression; matches2 tests the whole input.
public final class MatchPattern {
    public final Pattern pattern;

    public MatchPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public final boolean matches2(CharSequence input) {
        return this.pattern.matcher(input).matches();
    }
}
