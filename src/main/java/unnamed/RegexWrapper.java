/*
 * Serializable holder of a compiled Pattern that offers whole-input matching, replace-all, and a
 * search over an input that returns a FileTreeConfig built on a MatchIterator.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class RegexWrapper implements Serializable {
    public final Pattern pattern;

    public RegexWrapper(String regex) {
        // Pattern.compile throws PatternSyntaxException for an invalid regex, so no wrapper is
        // ever built around a bad pattern.
        Pattern compile = Pattern.compile(regex);
        this.pattern = compile;
    }

    public static FileTreeConfig findAll(RegexWrapper regex, String input) {
        if (input.length() >= 0) {
            MatchIterator matchIterator = new MatchIterator(regex, 2, input);
            MatchFinder finder = MatchFinder.INSTANCE;
            return new FileTreeConfig(matchIterator, 1, finder);
        }
        ErrorUtils.throwOutOfBounds(ListUtils.concatWithNumber(0, "Start index out of bounds: ", ", input length: "),
                input.length());
        return null;
    }

    public final boolean matches(CharSequence charSequence) {
        // The whole sequence must match; a matching substring alone returns false.
        return this.pattern.matcher(charSequence).matches();
    }

    public final String replaceMatches(String str, String replacement) {
        // In the replacement, $ and backslash are special, so $1 inserts group one and literal
        // dollar signs need escaping.
        String replaceAll = this.pattern.matcher(str).replaceAll(replacement);
        return replaceAll;
    }

    @Override
    public final String toString() {
        String pattern = this.pattern.toString();
        return pattern;
    }

    public RegexWrapper(String regex, int options) {
        // CASE_INSENSITIVE | UNICODE_CASE
        Pattern compile = Pattern.compile(regex, 66);
        this.pattern = compile;
    }
}
