/*
 * One mutable record with three roles fixed by kind: host wrapper, layout anchor and byte
 * collector. As collector, position holds the expected type, layoutFromEnd means collecting and
 * coordinate is the write offset; start arms it, appendBytes fills it and tryConsumeOffset closes
 * it as valid. As anchor, the coordinate methods read holder as a j41.
 */
package unnamed;

import android.view.View;

import java.util.Arrays;

public final class AnchorInfo2 {
    /**
     * Role of this instance: 0 wraps a LayoutManagerHost, 1 is an anchor, 2 is a growing byte buffer.
     */
    public final int kind;

    public Object holder;
    public int coordinate;
    /**
     * 是否从末尾开始布局
     */
    public boolean layoutFromEnd;
    /**
     * 是否有效
     */
    public boolean valid;
    public int position;

    public AnchorInfo2(LayoutManagerHost host) {
        this.kind = 0;
        this.holder = host;
    }

    public AnchorInfo2() {
        this.kind = 1;
        reset();
    }

    public AnchorInfo2(int p) {
        this.kind = 2;
        this.position = p;
        // coordinate stays 0 until start sets it to 3, so appends land after the first three
        // bytes.
        holder = new byte[131];
        ((byte[]) holder)[2] = 1;
    }

    public void appendBytes(byte[] src, int start, int end) {
        // Data arriving before a matching start or after tryConsumeOffset is dropped.
        if (!layoutFromEnd) {
            return;
        }
        int count = end - start;
        byte[] buffer = (byte[]) holder;
        int length = buffer.length;
        int offset = coordinate;
        if (length < offset + count) {
            // Grows to twice the needed end: 131 bytes, coordinate 130 and 5 new bytes give a
            // 270-byte array that replaces holder.
            byte[] grown = Arrays.copyOf(buffer, (offset + count) * 2);
            holder = grown;
            buffer = grown;
        }
        System.arraycopy(src, start, buffer, offset, count);
        coordinate += count;
    }

    public void assignCoordinateFromLayout() {
        int edge;
        if (layoutFromEnd) {
            edge = ((j41) holder).i();
        } else {
            edge = ((j41) holder).m();
        }
        coordinate = edge;
    }

    public void assignFromView(View referenceChild, int position) {
        int totalSpace = ((j41) holder).a;
        // Integer.MIN_VALUE in holder's a counts as no change; with a change of zero or more,
        // coordinate comes straight from the child: d() plus the change from the end, g() from the
        // start.
        int totalSpaceChange = Integer.MIN_VALUE == totalSpace ? 0 : ((j41) holder).n() - ((j41) holder).a;
        if (totalSpaceChange >= 0) {
            if (layoutFromEnd) {
                int decoratedEnd = ((j41) holder).d(
                        referenceChild);
                int spaceChange = Integer.MIN_VALUE == ((j41) holder).a ? 0 : ((j41) holder).n() - ((j41) holder).a;
                coordinate = spaceChange + decoratedEnd;
            } else {
                coordinate = ((j41) holder).g(referenceChild);
            }
            this.position = position;
            return;
        }
        this.position = position;
        if (layoutFromEnd) {
            // E.g. i()=100, change -10, d(child)=80: endAfterPadding 30, coordinate 70; then
            // e(child)=90, m()=0, g(child)=30 give startGap -20, so coordinate rises by min(30,
            // 20) to 90.
            int endAfterPadding = (((j41) holder).i() - totalSpaceChange) - ((j41) holder).d(referenceChild);
            coordinate = ((j41) holder).i() - endAfterPadding;
            if (endAfterPadding > 0) {
                int decoratedMeasurement = coordinate - ((j41) holder).e(referenceChild);
                int startAfterPadding = ((j41) holder).m();
                int startGap = decoratedMeasurement - (startAfterPadding + Math.min(((j41) holder).g(referenceChild) - startAfterPadding, 0));
                if (startGap < 0) {
                    coordinate += Math.min(endAfterPadding, -startGap);
                }
            }
        } else {
            // E.g. m()=0, g(child)=20: startOffset 20; then e(child)=90, i()=100, change -10,
            // d(child)=110 give endLimit 100 and endGap -10, so coordinate falls by min(20, 10) to
            // 10.
            int decoratedStart = ((j41) holder).g(referenceChild);
            int startOffset = decoratedStart - ((j41) holder).m();
            coordinate = decoratedStart;
            if (startOffset > 0) {
                int estimatedEnd = coordinate + ((j41) holder).e(referenceChild);
                int endOffset = (((j41) holder).i() - totalSpaceChange) - ((j41) holder).d(referenceChild);
                int endLimit = ((j41) holder).i() - Math.min(0, endOffset);
                int endGap = endLimit - estimatedEnd;
                if (endGap < 0) {
                    coordinate -= Math.min(startOffset, -endGap);
                }
            }
        }
    }

    /**
     * Returns false and changes nothing unless collecting; the offset is taken off the write
     * position.
     */
    public boolean tryConsumeOffset(int offset) {
        if (!layoutFromEnd) {
            return false;
        }
        coordinate -= offset;
        layoutFromEnd = false;
        valid = true;
        return true;
    }

    public void shiftPosition(int delta) {
        boolean positive;
        if (delta > 0) {
            positive = true;
        } else {
            positive = false;
        }
        // A positive delta sets layoutFromEnd; other deltas keep it, so this never clears it.
        layoutFromEnd = positive | layoutFromEnd;
        position += delta;
    }

    public void reset() {
        switch (kind) {
            case 0:
                layoutFromEnd = false;
                valid = false;
                return;
            case 1:
                // Only the anchor kind also resets position to -1 and coordinate to
                // Integer.MIN_VALUE, which its constructor relies on.
                position = -1;
                coordinate = Integer.MIN_VALUE;
                layoutFromEnd = false;
                valid = false;
                return;
            case 2:
                layoutFromEnd = false;
                valid = false;
                return;
            default:
                return;
        }
    }

    /**
     * Starts collecting when the given type matches the expected one; the data begins after a 3-byte prefix.
     */
    public void start(int type) {
        boolean matches = true;
        // The check gets !layoutFromEnd before it is overwritten; a type other than position turns
        // collecting off and leaves coordinate as it was.
        AppUtils.checkStateNoArgs(!layoutFromEnd);
        if (type != position) {
            matches = false;
        }
        layoutFromEnd = matches;
        if (matches) {
            coordinate = 3;
            valid = false;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return "AnchorInfo{mPosition=" + position + ", mCoordinate=" + coordinate + ", mLayoutFromEnd=" + layoutFromEnd + ", mValid=" + valid + '}';
            case 2:
            default:
                return super.toString();
        }
    }
}
