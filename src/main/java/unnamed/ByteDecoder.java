/*
 * Decodes input sample buffers into parsed output buffers using a yo3 parser. The constructor sets
 * up two input buffers and two output buffers, and calls h(1024) on each input buffer. j passes
 * the input's backing bytes up to the limit to the parser and resets the parser first when asked.
 * It then copies the timestamps to the output. A failure is returned as an so3 rather than thrown.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteDecoder extends ii3 implements ro3 {
    public final yo3 parser;

    @Override
    public final void d(long position) {
    }

    public ByteDecoder(yo3 parser) {
        super(new uo3[2], new f70[2]);
        // Requires g to equal the number of input buffers before each one is sized in the loop.
        Checks.checkState(this.g == this.e.length);
        for (zp0 buffer : this.e) {
            buffer.h(1024);
        }
        this.parser = parser;
    }

    @Override
    public final zp0 g() {
        return new uo3(1);
    }

    @Override
    public final bq0 h() {
        return new f70(this);
    }

    @Override
    public final xp0 i(Throwable cause) {
        return new so3("Unexpected decode error", cause);
    }

    @Override
    public final xp0 j(zp0 inputBuffer, bq0 outputBuffer, boolean reset) {
        uo3 sample2 = (uo3) inputBuffer;
        f70 decoderOutputBuffer = (f70) outputBuffer;
        try {
            // Keeps the catch clause for the checked exception legal
            if (false) {
                throw (so3) null;
            }
            ByteBuffer byteBuffer = sample2.l;
            // Reads the backing array from index 0 to limit, so the buffer's position is ignored.
            byte[] array = byteBuffer.array();
            int limit = byteBuffer.limit();
            if (reset) {
                this.parser.reset();
            }
            qo3 parsed = this.parser.e(array, 0, limit);
            long j = sample2.n;
            long j2 = sample2.q;
            decoderOutputBuffer.j = j;
            decoderOutputBuffer.l = parsed;
            // Long.MAX_VALUE means q is unset, so m falls back to n; for example n = 5000 gives m
            // = 5000.
            if (j2 == Long.MAX_VALUE) {
                j2 = j;
            }
            decoderOutputBuffer.m = j2;
            decoderOutputBuffer.k = false;
            // Null signals success to the caller.
            return null;
        } catch (so3 e) {
            return e;
        }
    }
}
