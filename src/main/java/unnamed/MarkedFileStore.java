package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Journal files in one directory. currentFile, the "current" file there, holds the path of the
 * active journal; each journal may have a marker beside it (its name plus ".marker") naming its
 * owner.
 */
public final class MarkedFileStore {
    public final File dir;
    public final Object currentFile;

    public MarkedFileStore(File dir) {
        this.dir = dir;
        this.currentFile = new File(dir, "current");
    }

    public final File resolve(String name) {
        return new File(this.dir, name);
    }

    /** The file's lines; empty when it is missing or cannot be read. */
    public static List readLines(File file) {
        try {
            return new ArrayList(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return new ArrayList();
        }
    }

    /** The file's trimmed text, or null when it is missing or cannot be read. */
    public static String readMarker(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }

    public static File markerFile(File file) {
        return new File(file.getPath() + ".marker");
    }
}
