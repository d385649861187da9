package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class FileLogger {
    // Appends text and a line break to the file; failures are logged.
    public static void appendLine(File file, String text) {
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write((text + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            AppLog.error("FileLogger", "append fail: " + e);
        }
    }
}
