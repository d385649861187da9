package unnamed;

import java.io.Closeable;

/** The device handle a link was opened on; closed together with the link. */
public interface LinkHandle extends Closeable {
}
