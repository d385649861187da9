/*
 * An IOException for parse failures that records whether the content itself was malformed and an
 * integer dataType. The factories fix common pairs of these values, and getMessage appends both
 * fields to the message.
 */
package unnamed;

import java.io.IOException;

public class ParserException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public ParserException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    /**
     * Malformed content with a cause uses dataType 1.
     */
    public static ParserException createMalformed(String message, Exception cause) {
        return new ParserException(message, cause, true, 1);
    }

    public static ParserException createManifestError(String message) {
        return new ParserException(message, null, true, 4);
    }

    public static ParserException createDataError(String message) {
        return new ParserException(message, null, true, 8);
    }

    /**
     * Same dataType 1 as createMalformed. Only contentIsMalformed=false tells the two apart.
     */
    public static ParserException createUnsupported(String message) {
        return new ParserException(message, null, false, 1);
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        // A null message starts the text with no prefix. Otherwise the message is followed by a
        // space.
        StringBuilder sb = new StringBuilder(message != null ? message.concat(" ") : "");
        sb.append("{contentIsMalformed=");
        sb.append(this.contentIsMalformed);
        sb.append(", dataType=");
        // Hands the builder, dataType and closing brace to HashUtil.finishMessage to finish the
        // text.
        return HashUtil.finishMessage(sb, this.dataType, "}");
    }
}
