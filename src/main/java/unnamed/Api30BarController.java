package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

/**
 * The system bar controller of a window. With mode 1 (API 30 and up) it uses the window's
 * WindowInsetsController; with mode 0 it sets the decor view's system UI visibility flags.
 */
public class Api30BarController extends SystemBarController {
    // APPEARANCE_LIGHT_STATUS_BARS and APPEARANCE_LIGHT_NAVIGATION_BARS
    private static final int LIGHT_STATUS = 8;
    private static final int LIGHT_NAVIGATION = 16;

    public final Window window;
    public final FragmentCallback keyboard;
    public final int mode;

    public Api30BarController(Window window, FragmentCallback keyboard, int mode) {
        this.window = window;
        this.keyboard = keyboard;
        this.mode = mode;
    }

    public final void enableFlag(int flag) {
        View decor = this.window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flag);
    }

    public final void disableFlag(int flag) {
        View decor = this.window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flag);
    }

    private void setAppearance(int appearance, boolean on) {
        WindowInsetsController controller = this.window.getInsetsController();
        if (controller != null) {
            controller.setSystemBarsAppearance(on ? appearance : 0, appearance);
        }
    }

    @Override
    public void setAppearanceLight(boolean light) {
        if (this.mode == 1 && Build.VERSION.SDK_INT >= 30) {
            setAppearance(LIGHT_STATUS, light);
            return;
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (light) {
            enableFlag(8192);
        } else {
            disableFlag(8192);
        }
    }

    @Override
    public void setEdgeToEdge(boolean value) {
        if (this.mode == 1 && Build.VERSION.SDK_INT >= 30) {
            this.window.setDecorFitsSystemWindows(!value);
            return;
        }
        // LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN
        if (value) {
            enableFlag(1792);
        } else {
            disableFlag(1792);
        }
    }

    @Override
    public void setLightBars(boolean light) {
        setAppearanceLight(light);
        if (this.mode == 1 && Build.VERSION.SDK_INT >= 30) {
            setAppearance(LIGHT_NAVIGATION, light);
        } else if (Build.VERSION.SDK_INT >= 26) {
            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            if (light) {
                enableFlag(16);
            } else {
                disableFlag(16);
            }
        }
    }
}
