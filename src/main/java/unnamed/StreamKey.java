/*
 * Value key made of a connection, an integer stream type and an audio type string; equals compares
 * all three fields, and hashCode and toString are built from the same three.
 */
package unnamed;

import java.util.Objects;

public final class StreamKey {

    public final AirPlayConnection session;

    public final int type;

    public final String audioType;

    public StreamKey(
            AirPlayConnection session,
            int streamType,
            String audioType) {
        // The session is required to be non-null here, so generateHashCode can call
        // session.hashCode() directly; the other two fields are not checked.
        this.session = Objects.requireNonNull(session);
        this.type = streamType;
        this.audioType = audioType;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object instanceof StreamKey == false) return false;

        StreamKey other = (StreamKey) object;
        // Fields are compared in declaration order, and the method returns false at the first
        // mismatch.
        if (ObjectEquality.equal(session, other.session) == false) return false;
        if (type != other.type) return false;
        if (ObjectEquality.equal(audioType, other.audioType) == false) return false; return true;
    }

    @Override
    public final int hashCode() {
        return generateHashCode();
    }

    @Override
    public final String toString() {
        return generateToString();
    }

    
/**
 * The session hash times 31 seeds the value, HashUtil.mixHash folds in the type, and the audio
 * type's hash is added last.
 */
private int generateHashCode() {
        int hash = session.hashCode() * 31;
        hash = HashUtil.mixHash(type, hash, 31);
        return audioType.hashCode() + hash;
    }

private String generateToString() {
        StringBuilder result = new StringBuilder("StreamKey(session=");
        result.append(session);
        result.append(", type=");
        result.append(type);
        result.append(", audioType=");
        // appends the audio type and the closing parenthesis, then builds the string
        return HashUtil.finish(result, audioType, ")");
    }
}
