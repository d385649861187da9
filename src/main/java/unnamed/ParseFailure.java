/*
 * ParserException carrying only a message; null, false and 1 are passed to the base constructor.
 */
package unnamed;

public final class ParseFailure extends ParserException {
    public ParseFailure(String str) {
        super(str, null, false, 1);
    }
}
