/*
 * Carries an integer type tag and a boolean value; the tag records which constructor built the
 * object and decides what toString prints. One constructor reads the first bytes of a unit's
 * payload as a bit-packed frame header and derives value from its fields. It throws
 * UnsupportedHeaderException when the sequence header turns on features this parser does not
 * follow. The two shared constants both use tag 0, one with value true and one with value false.
 * The looper constructor uses tag 5 and builds handler holders without storing them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.evvelin.xcertplay.CarPlayVideoActivity;

import java.nio.ByteBuffer;

public final class Fragmentation implements StatusHolder {
    public static final Fragmentation SET = new Fragmentation(0, true);
    public static final Fragmentation UNSET = new Fragmentation(0, false);
    public final int type;
    public boolean value;

    /** Reads the leading header bits of a unit of type 3 or 6. */
    public Fragmentation(SequenceHeader header, ObuUnit unit) throws UnsupportedHeaderException {
        this.type = 2;
        AppUtils.checkArgument(unit.type == 6 || unit.type == 3);
        ByteBuffer byteBuffer = unit.payload;
        // Copies at most four bytes through a read-only view, so the payload's own position stays
        // where it was; a shorter payload gives a shorter bit buffer.
        int length = Math.min(4, byteBuffer.remaining());
        byte[] bytes = new byte[length];
        byteBuffer.asReadOnlyBuffer().get(bytes);
        BitBuffer bitBuffer = new BitBuffer(bytes, length);
        if (header.reducedStillPictureHeader) {
            throw new UnsupportedHeaderException();
        }
        // When the first flag bit is set, value is false and no further bits are read.
        if (bitBuffer.readBoolean()) {
            this.value = false;
            return;
        }
        int frameType = bitBuffer.readBits(2);
        boolean showFrame = bitBuffer.readBoolean();
        if (header.decoderModelInfoPresent) {
            throw new UnsupportedHeaderException();
        }
        // A frame whose show flag is clear gives value true without parsing further.
        if (!showFrame) {
            this.value = true;
            return;
        }
        // Frame types 0 and 3 count as error resilient without reading a bit; the other types read
        // this flag from the stream.
        boolean errorResilient = frameType != 3 && frameType != 0 ? bitBuffer.readBoolean() : true;
        bitBuffer.skipBit();
        if (!header.selectScreenContentTools) {
            throw new UnsupportedHeaderException();
        }
        if (bitBuffer.readBoolean()) {
            if (!header.selectIntegerMv) {
                throw new UnsupportedHeaderException();
            }
            bitBuffer.skipBit();
        }
        if (header.frameIdNumbersPresent) {
            throw new UnsupportedHeaderException();
        }
        if (frameType != 3) {
            bitBuffer.skipBit();
        }
        // Skips a field whose width comes from the sequence header's orderHintBits.
        bitBuffer.skipBits(header.orderHintBits);
        if (frameType != 2 && frameType != 0 && !errorResilient) {
            bitBuffer.skipBits(3);
        }
        // Types 0 and 3 take the fixed 255, so value is true. Other types read eight bits, and
        // value is true unless all eight are zero; for example, bits 00000000 give false.
        this.value = (frameType != 3 && frameType != 0 ? bitBuffer.readBits(8) : 255) != 0;
    }

    public final void setValue(boolean z) {
        if (this.value == z) {
            return;
        }
        this.value = z;
    }

    public final String toString() {
        switch (this.type) {
            case 0:
                // Tag 0 prints the inverse of value, so value true prints expected=false; every
                // other tag falls back to Object.toString.
                return Logger.finishWithBoolean(new StringBuilder("IncorrectFragmentation{expected="), !this.value, "}");
            default:
                return super.toString();
        }
    }

    /**
     * Builds one handler holder on the given looper and one on the main looper. Neither holder,
     * nor the parser built before them, is kept in a field.
     */
    public Fragmentation(CarPlayVideoActivity carPlayVideoActivity, Looper looper) {
        this.type = 5;
        new SteeringManifestParser(carPlayVideoActivity.getApplicationContext());
        new HandlerHolder(new Handler(looper, null));
        Looper mainLooper = Looper.getMainLooper();
        new HandlerHolder(new Handler(mainLooper, null));
    }

    public Fragmentation(int i, boolean z) {
        this.type = i;
        this.value = z;
    }

    /**
     * Sets only the tag, so value keeps its default of false.
     */
    public Fragmentation(int i) {
        this.type = i;
    }
}
