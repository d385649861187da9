/*
 * Immutable record of five int frame header fields with value-based equality, hashing and text
 * form.
 */
package unnamed;

public final class Header {
    public final int length;
    public final int control;
    public final int sequence;
    public final int acknowledgement;
    public final int sessionId;

    public Header(int length, int control, int sequence, int acknowledgement, int sessionId) {
        this.length = length;
        this.control = control;
        this.sequence = sequence;
        this.acknowledgement = acknowledgement;
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Header)) {
            return false;
        } else {
            Header header = (Header) other;
            if (this.length != header.length) {
                return false;
            } else if (this.control != header.control) {
                return false;
            } else if (this.sequence != header.sequence) {
                return false;
            } else if (this.acknowledgement != header.acknowledgement) {
                return false;
            } else {
                return this.sessionId == header.sessionId;
            }
        }
    }

    @Override
    public final int hashCode() {
        int lengthHash = Integer.hashCode(this.length);
        int controlHash = Integer.hashCode(this.control);
        int sequenceHash = Integer.hashCode(this.sequence);
        int acknowledgementHash = Integer.hashCode(this.acknowledgement);
        int sessionIdHash = Integer.hashCode(this.sessionId);
        // Combines the five field hashes with the usual multiply-by-31 chain, so field order
        // affects the result.
        return ((((lengthHash * 31 + controlHash) * 31 + sequenceHash) * 31 + acknowledgementHash) * 31) + sessionIdHash;
    }

    @Override
    public final String toString() {
        int lengthValue = this.length;
        int controlValue = this.control;
        int sequenceValue = this.sequence;
        int acknowledgementValue = this.acknowledgement;
        int sessionIdValue = this.sessionId;
        // Concatenates each field label with its value in declaration order through the HashUtil
        // helpers, giving a one-line text of all five fields.
        return HashUtil.finish(HashUtil.appendFields(HashUtil.builderOf("Header(length=", lengthValue, ", control=", controlValue, ", sequence="), sequenceValue, ", acknowledgement=", acknowledgementValue, ", sessionId="), sessionIdValue, ")");
    }
}
