package unnamed;

import android.os.Parcelable;

import java.io.Serializable;

/**
 * A value made ready to send to the car host. Only values the host can read back (null,
 * Serializable or Parcelable) are accepted.
 */
public final class SerializedPayload {
    public final Object value;

    public SerializedPayload(Object value) throws SerializationFailure {
        if (value != null && !(value instanceof Serializable) && !(value instanceof Parcelable)) {
            throw new SerializationFailure("Cannot serialize " + value.getClass().getName());
        }
        this.value = value;
    }
}
