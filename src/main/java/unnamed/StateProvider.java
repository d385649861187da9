package unnamed;

import android.os.Bundle;

/** Gives the state a component wants restored after it is recreated. */
public interface StateProvider {
    Bundle saveState();
}
