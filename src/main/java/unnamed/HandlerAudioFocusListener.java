/*
 * Receives audio focus changes and hands each one, wrapped in an IntArgRunnable with this listener
 * and case 3, to Bundler.runOnHandler on its own handler.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class HandlerAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager.OnAudioFocusChangeListener delegate;
    public final Handler handler;

    public HandlerAudioFocusListener(AudioManager.OnAudioFocusChangeListener delegate, Handler handler) {
        this.delegate = delegate;
        // A new Handler is built on the passed handler's Looper, so only that looper is taken from
        // the argument.
        this.handler = new Handler(handler.getLooper(), null);
    }

    @Override public final void onAudioFocusChange(int focusChange) {
        Bundler.runOnHandler(this.handler, new IntArgRunnable(this, focusChange, 3));
    }
}
