package unnamed;

import android.util.AtomicFile;
import android.util.Base64;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * The journal of a device change, and its records. As the store, key is the current firmware
 * hash, source the override stack, before the hook run on the output stream before a write is
 * committed, after the cleanup run after it, and state the journal file. As a record, key is
 * the change id, source the firmware hash it was made under, before and after the original and
 * target values, and state its Phase.
 */
public final class JournalStore {
    public Object key;
    public Object source;
    public Object before;
    public Object after;
    public Object state;

    public JournalStore() {
    }

    public JournalStore(Object key, Object source, Object before, Object after, Object state) {
        this.key = key;
        this.source = source;
        this.before = before;
        this.after = after;
        this.state = state;
    }

    /** This record in another phase. */
    public final JournalStore withPhase(Phase phase) {
        return new JournalStore(key, source, before, after, phase);
    }

    /** The stored record, or null when there is none. A damaged or unreadable journal throws. */
    public final JournalStore read() {
        byte[] bytes;
        try {
            bytes = ((AtomicFile) state).readFully();
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String[] lines = new String(bytes, StandardCharsets.UTF_8).split("\n");
        if (lines.length < 5) {
            throw new UncheckedIOException(new IOException("journal is damaged"));
        }
        try {
            return new JournalStore(decode(lines[0]), decode(lines[1]), decode(lines[2]), decode(lines[3]),
                    Phase.valueOf(lines[4].trim()));
        } catch (IllegalArgumentException e) {
            throw new UncheckedIOException(new IOException("journal is damaged", e));
        }
    }

    /** Replaces the stored record; false when it could not be written. */
    public final boolean write(JournalStore record) {
        AtomicFile file = (AtomicFile) state;
        FileOutputStream stream = null;
        try {
            stream = file.startWrite();
            String text = encode(record.key) + "\n" + encode(record.source) + "\n" + encode(record.before) + "\n"
                    + encode(record.after) + "\n" + ((Phase) record.state).name() + "\n";
            stream.write(text.getBytes(StandardCharsets.UTF_8));
            if (before != null) {
                ((OneArgFunction) before).a(stream);
            }
            file.finishWrite(stream);
        } catch (Exception e) {
            if (stream != null) {
                file.failWrite(stream);
            }
            return false;
        }
        if (after != null) {
            ((CancelListener) after).run();
        }
        return true;
    }

    private static String encode(Object value) {
        return Base64.encodeToString(String.valueOf(value).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static String decode(String line) {
        return new String(Base64.decode(line.trim(), Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
