package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the kernel's network counters under /proc/net. reader fetches a file's text; the default
 * one reads at most one character past the limit, so a caller can tell an oversized file apart.
 */
public final class ProcStatsSource {
    /** Splits the columns of a /proc/net line. */
    public static final RegexWrapper PATTERN = new RegexWrapper("\\s+");

    /** Fetches the text of a file. */
    public interface TextReader {
        Object readText(String path, int maxChars) throws IOException;
    }

    public static final TextReader FILE_READER = (path, maxChars) -> {
        try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.US_ASCII)) {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[4096];
            int limit = maxChars + 1;
            while (text.length() < limit) {
                int read = in.read(buffer, 0, Math.min(buffer.length, limit - text.length()));
                if (read < 0) {
                    break;
                }
                text.append(buffer, 0, read);
            }
            return text.toString();
        }
    };

    public final TextReader reader;

    public ProcStatsSource() {
        this(FILE_READER);
    }

    public ProcStatsSource(TextReader reader) {
        this.reader = reader;
    }
}
