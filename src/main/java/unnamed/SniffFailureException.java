/*
 * Parser exception that keeps an immutable copy of the collected failures and adds them to its
 * message when there are any. The result is the base message, then a new line, "sniff failures: "
 * and the list's text.
 */
package unnamed;

import java.util.Collection;

public final class SniffFailureException extends ParserException {
    public final AbstractImmutableList failures;

    public SniffFailureException(String message, Collection failures) {
        super(message, null, false, 1);
        this.failures = AbstractImmutableList.copyOf(failures);
    }

    @Override
    public final String getMessage() {
        String mainMessage = super.getMessage();

        if (failures.isEmpty()) {
            return mainMessage;
        }

        StringBuilder builder = new StringBuilder(mainMessage);
        builder.append("\nsniff failures: ").append(failures);
        return builder.toString();
    }
}
