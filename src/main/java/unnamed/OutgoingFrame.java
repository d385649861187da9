package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * An mDNS message being built: questions and answers go in until the next one would make it longer
 * than frameLength bytes, which throws an IOException (the sender then sends it truncated and
 * starts another). The header fields are DnsMessage's: flags, the id (udpPayloadSize) and the
 * multicast flag (noEdns, which reads the id as 0).
 */
public final class OutgoingFrame extends DnsMessage {
    private static final int HEADER_SIZE = 12;
    public final int frameLength;
    // Bytes of the questions and records added so far.
    private int size;

    public OutgoingFrame(int flags, boolean multicast, int frameLength) {
        super(flags, 0, multicast);
        this.frameLength = frameLength;
    }

    /** The message id; 0 for a multicast message. */
    public final int currentStreamId() {
        return getUdpPayloadSize();
    }

    public final void writeOption(FrameOption question) throws IOException {
        byte[] bytes = question.encode();
        reserve(bytes.length);
        this.questions.add(question);
    }

    /** Adds record unless the message known already holds it (known-answer suppression). */
    public final void write(DnsMessage known, FrameControl record) throws IOException {
        if (known == null || !record.suppressedBy(known)) {
            writeTimed(record, 0L);
        }
    }

    /** Adds record unless it has expired at now (ms); now 0 adds it whatever its age. */
    public final void writeTimed(FrameControl record, long now) throws IOException {
        if (record != null && (now == 0L || !record.isExpired(now))) {
            byte[] bytes = record.encode();
            reserve(bytes.length);
            this.answers.add(record);
        }
    }

    private void reserve(int length) throws IOException {
        if (HEADER_SIZE + this.size + length > this.frameLength) {
            throw new IOException("message full");
        }
        this.size += length;
    }

    /** The message in wire form: the header, then the questions and the answers. */
    public final byte[] data() {
        ByteArrayOutputStream out = new ByteArrayOutputStream(HEADER_SIZE + this.size);
        FrameControl.writeShort(out, currentStreamId());
        FrameControl.writeShort(out, this.flags);
        Object[] questionList = this.questions.toArray();
        Object[] answerList = this.answers.toArray();
        FrameControl.writeShort(out, questionList.length);
        FrameControl.writeShort(out, answerList.length);
        FrameControl.writeShort(out, 0);
        FrameControl.writeShort(out, 0);
        for (Object question : questionList) {
            byte[] bytes = ((FrameOption) question).encode();
            out.write(bytes, 0, bytes.length);
        }
        for (Object answer : answerList) {
            byte[] bytes = ((FrameControl) answer).encode();
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }

    @Override
    public final String toString() {
        return "OutgoingFrame(flags=0x" + Integer.toHexString(this.flags) + (isQuery() ? " query" : " response")
                + formatSections() + ")";
    }
}
