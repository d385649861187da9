/*
 * Keeps a shared AtomicBoolean equal to whether the input method is among the window's currently
 * controllable insets.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener
    implements WindowInsetsController.OnControllableInsetsChangedListener {
  public final AtomicBoolean imeVisible;

  public ImeVisibilityListener(AtomicBoolean imeVisible) {
    this.imeVisible = imeVisible;
  }

  @Override
  public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
    // The flag is true whenever the ime bit is set in typeMask, whatever other inset bits come
    // with it.
    imeVisible.set((typeMask & WindowInsets.Type.ime()) != 0);
  }
}
