package unnamed;

import android.content.Intent;

/**
 * Handles one broadcast intent.
 */
public interface IntentHandler {
    void handle(Intent intent);
}
