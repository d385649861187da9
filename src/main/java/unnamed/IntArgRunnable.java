package unnamed;

import android.media.AudioManager;

/** A runnable carrying an int argument, its work chosen by kind: 3 hands a focus change to the listener's delegate. */
public final class IntArgRunnable implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public IntArgRunnable(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 3.
        AudioManager.OnAudioFocusChangeListener delegate = ((HandlerAudioFocusListener) this.target).delegate;
        delegate.onAudioFocusChange(this.value);
    }
}
