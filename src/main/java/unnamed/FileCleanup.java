package unnamed;

import java.io.File;

/** Drops a download that is no longer wanted, with its folder. */
public final class FileCleanup {
    public static void discard(File file) {
        if (file != null) {
            FileUtils.deleteRecursively(file);
        }
    }
}
