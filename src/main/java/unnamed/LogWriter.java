/*
 * Collects characters into a line buffer and logs each completed line with the "FragmentManager"
 * tag at debug priority. A newline ends a line without being logged itself. flush() and close()
 * both log a partly built line. writeLines() logs ready-made entries directly at a chosen
 * priority.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    public final void flushLine() {
        StringBuilder sb = this.buffer;
        // An empty buffer logs nothing, so repeated newlines or flushes produce no empty log
        // lines.
        if (sb.length() > 0) {
            Log.d("FragmentManager", sb.toString());
            sb.delete(0, sb.length());
        }
    }

    // Logs each entry of lines as one line at the given priority (Log.INFO is 4).
    public static void writeLines(int priority, java.util.ArrayList lines) {
        for (int index = 0; index < lines.size(); index++) {
            Log.println(priority, "FragmentManager", String.valueOf(lines.get(index)));
        }
    }

    @Override // java.io.Writer, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        flushLine();
    }

    @Override // java.io.Writer, java.io.Flushable
    public final void flush() {
        flushLine();
    }

    @Override // java.io.Writer
    public final void write(char[] chars, int offset, int count) {
        // Only '\n' ends a line; every other character, including '\r', is added to the buffer.
        for (int index = 0; index < count; index++) {
            char c = chars[offset + index];
            if (c == '\n') {
                flushLine();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
