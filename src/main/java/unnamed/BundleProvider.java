package unnamed;

import android.os.Bundle;

/**
 * Supplies the state to save as a Bundle.
 */
public interface BundleProvider {
    Bundle toBundle();
}
