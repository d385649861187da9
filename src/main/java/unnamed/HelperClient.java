package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Set;

/**
 * Line protocol to the helper: each command (START, PING, STOP) is one line and the helper answers
 * with one line naming its state. HIDDEN means the helper is still hidden; the states in
 * readyStates mean it is shown again.
 */
public final class HelperClient {
    public static final Set<String> readyStates = SetUtils.setOf(new String[]{"SHOWN", "RESTORED"});

    private final BufferedReader reader;
    private final Writer writer;

    public HelperClient(InputStream input, OutputStream output) {
        this.reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        this.writer = new OutputStreamWriter(output, StandardCharsets.UTF_8);
    }

    /** Sends one command and returns the helper's reply, trimmed; a closed stream is an IOException. */
    public synchronized String send(String command) throws IOException {
        this.writer.write(command);
        this.writer.write('\n');
        this.writer.flush();
        String reply = this.reader.readLine();
        if (reply == null) {
            throw new IOException("HELPER_CLOSED");
        }
        return reply.trim();
    }
}
