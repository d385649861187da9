package unnamed;

import java.io.File;

/**
 * One directory level of a file tree walk: the directory (or file) [root] and the next file it
 * yields.
 */
public abstract class FileWalkerFrame {
    public final File root;

    public FileWalkerFrame(File root) {
        this.root = root;
    }

    /** The next file of this level, or null when it has none left. */
    public abstract File step();
}
