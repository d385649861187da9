/*
 * Passes two files and a string unchanged to the FileBase constructor.
 */
package unnamed;

import java.io.File;

public final class BackupFile extends FileBase {
    public BackupFile(File file, File file2, String str) {
        super(file, file2, str);
    }
}
