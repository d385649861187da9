package unnamed;

import java.io.File;

/** A file kept safe by a backup copy written beside it; name says what it holds. */
public abstract class FileBase {
    public final File baseFile;
    public final File backupFile;
    public final String name;

    public FileBase(File baseFile, File backupFile, String name) {
        this.baseFile = baseFile;
        this.backupFile = backupFile;
        this.name = name;
    }
}
