/*
 * Turns media-session callbacks and media button key events into a numeric command plus a name,
 * passed to commandSink. The direct callbacks send play as 1, pause as 2, next as 4 and previous
 * as 5. Button events are mapped by key code and dispatched only on the first down press; repeats
 * and key-up events are still reported as handled.
 */
package unnamed;

import android.content.Intent;
import android.media.session.MediaSession;
import android.view.KeyEvent;

public final class MediaButtonCallback extends MediaSession.Callback {
    public final LoaderFactory enabledSource;
    public final CommandDispatcher2 commandSink;

    public MediaButtonCallback(LoaderFactory enabledSource, CommandDispatcher2 commandSink) {
        this.enabledSource = enabledSource;
        this.commandSink = commandSink;
    }

    @Override
    public final boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        // Throws NullPointerException on a null intent before anything is read.
        mediaButtonEvent.getClass();
        KeyEvent keyEvent = (KeyEvent) mediaButtonEvent.getParcelableExtra("android.intent.extra.KEY_EVENT");
        // An intent without a key event is reported as unhandled.
        if (keyEvent == null) {
            return false;
        }
        int keyCode = keyEvent.getKeyCode();
        // Only key code 331 depends on this value: it becomes command 3 only when the value is
        // true.
        boolean isMediaPlaying = ((Boolean) enabledSource.get()).booleanValue();
        Integer sessionCommand = null;
        // Codes 79, 85 and 353 give 3, 87 gives 4, 88 gives 5, 126 gives 1 and 127 gives 2. For
        // example, 85 is KEYCODE_MEDIA_PLAY_PAUSE and 126 is KEYCODE_MEDIA_PLAY.
        switch (keyCode) {
            case 79:
            case 85:
                sessionCommand = 3;
                break;
            case 87:
                sessionCommand = 4;
                break;
            case 88:
                sessionCommand = 5;
                break;
            case 126:
                sessionCommand = 1;
                break;
            case 127:
                sessionCommand = 2;
                break;
            case 331:
                if (isMediaPlaying) {
                    sessionCommand = 3;
                }
                break;
            case 353:
                sessionCommand = 3;
                break;
        }
        // Unmapped keys fall back to the platform handling, which can in turn call the overrides
        // below.
        if (sessionCommand == null) {
            return super.onMediaButtonEvent(mediaButtonEvent);
        }
        // Action 0 is ACTION_DOWN; requiring repeat count 0 sends one command per press.
        boolean isDownEvent = keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0;
        if (isDownEvent) {
            // The name is the KeyEvent constant name, for example KEYCODE_MEDIA_NEXT for code 87.
            String keyName = KeyEvent.keyCodeToString(keyEvent.getKeyCode());
            keyName.getClass();
            commandSink.dispatch(sessionCommand, keyName);
        }
        return true;
    }

    @Override
    public final void onPause() {
        commandSink.dispatch(2, "pause");
    }

    @Override
    public final void onPlay() {
        commandSink.dispatch(1, "play");
    }

    @Override
    public final void onSkipToNext() {
        commandSink.dispatch(4, "next");
    }

    @Override
    public final void onSkipToPrevious() {
        commandSink.dispatch(5, "previous");
    }
}
