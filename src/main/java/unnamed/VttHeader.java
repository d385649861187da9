package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Checks the first line of a WebVTT file: "WEBVTT", alone or followed by a space or tab.
 */
public final class VttHeader {
    public static void validate(ByteReader input) throws ParsingException {
        int start = input.position;
        String line = input.readLine(StandardCharsets.UTF_8);
        if (line == null || !(line.equals("WEBVTT") || line.startsWith("WEBVTT ") || line.startsWith("WEBVTT\t"))) {
            input.setPosition(start);
            throw new ParsingException("Expected WEBVTT. Got " + line);
        }
    }
}
