/*
 * Abstract FileWalkerFrame subtype that only hands its File to the superclass.
 */
package unnamed;

import java.io.File;

public abstract class FileStore
extends FileWalkerFrame {
    public FileStore(File file) {
        super(file);
    }
}
