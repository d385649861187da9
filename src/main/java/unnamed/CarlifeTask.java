/*
 * Runnable with two jobs chosen by mode. Mode 0 has a ThemeModeManager refresh and send, tagging
 * the reason with the elapsed milliseconds. Any other mode checks, while a connection is up, that
 * the decoder is still bound, and rebinds it if not.
 */
package unnamed;

import com.baidu.carlifevehicle.CarlifeActivity;

public final class CarlifeTask implements Runnable {
    public final long elapsedMs;
    public final int mode;
    public final Object target;

    public CarlifeTask(Object target, long elapsedMs, int mode) {
        this.mode = mode;
        this.target = target;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((ThemeModeManager) this.target).refreshAndSend("connect+" + this.elapsedMs + "ms", true);
                return;
            // Any throwable here, such as a failed cast or a failing binding check, is logged and
            // dropped.
            default:
                try {
                    if (ConnectClient.getInstance().connected) {
                        if (!SessionStats.getInstance().decoderBound) {
                            AppLog.error("CarlifeActivity", "re-check decoder binding " + this.elapsedMs + "ms after resume");
                            ((CarlifeActivity) this.target).checkDecoderBinding();
                        }
                    }
                } catch (Throwable th) {
                    Logger.logThrowable(th, new StringBuilder("rebind check err: "), "CarlifeActivity");
                }
        }
    }
}
