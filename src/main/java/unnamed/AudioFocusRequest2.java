/*
 * Holds the settings for one audio focus request and adapts them to the platform level. Below API
 * 26 (0x1A) the listener is wrapped in a HandlerAudioFocusListener together with the handler, and
 * no platform request object is built. From API 26 on the listener is kept as given, and an
 * AudioFocusRequest is built from the stream type, attributes, listener, handler and delayed-gain
 * flag. equals and hashCode compare only stream type, listener, handler and attributes.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import java.util.Objects;

public final class AudioFocusRequest2 {
    public final int streamType;
    public final Handler handler;
    public final ReceiverConfig attributes;
    public final AudioManager.OnAudioFocusChangeListener listener;
    /**
     * A platform AudioFocusRequest on API 26 and above; null on older levels.
     */
    public final Object focusRequest;

    public AudioFocusRequest2(
            int streamType, AudioManager.OnAudioFocusChangeListener listener,
            Handler handler,
            ReceiverConfig attributes,
            boolean acceptsDelayedFocusGain
    ) {
        this.streamType = streamType;
        this.handler = handler;
        this.attributes = attributes;

        if (Build.VERSION.SDK_INT < 0x1A) {
            this.listener = new HandlerAudioFocusListener(listener, handler);
        } else {
            this.listener = listener;
        }

        if (Build.VERSION.SDK_INT >= 0x1A) {
            // setWillPauseWhenDucked(false) lets the system lower the volume on a duck instead of
            // the listener having to pause.
            this.focusRequest = PlatformApi.newAudioFocusRequestBuilder(streamType)
                    .setAudioAttributes(attributes.toAudioAttributes())
                    .setWillPauseWhenDucked(false)
                    .setOnAudioFocusChangeListener(listener, handler)
                    .setAcceptsDelayedFocusGain(acceptsDelayedFocusGain)
                    .build();
        } else {
            this.focusRequest = null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AudioFocusRequest2)) {
            return false;
        } else {
            AudioFocusRequest2 request = (AudioFocusRequest2) o;
            // The delayed-gain flag is not stored, so two requests that differ only in it compare
            // equal.
            return this.streamType == request.streamType
                    && Objects.equals(this.listener, request.listener)
                    && this.handler.equals(request.handler)
                    && Objects.equals(this.attributes, request.attributes);
        }
    }

    @Override
    public final int hashCode() {
        // Boolean.FALSE stands where the delayed-gain flag would go, keeping the hash the same for
        // requests that equals treats as equal.
        return Objects.hash(
                this.streamType,
                this.listener,
                this.handler,
                this.attributes,
                Boolean.FALSE
        );
    }
}
