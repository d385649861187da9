package unnamed;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Shared helpers: a context element's default lookup, plus and minus, long-array and hash helpers,
 * the D50 white point, and the mapping of blend mode numbers to the platform's modes.
 */
public class FrameFlows {
    /** The D50 reference white in XYZ. */
    public static final float[] referenceXyz = {0.964212f, 1.0f, 0.825188f};

    FrameFlows() {
    }

    /** Implicit reading of a tagged object is defined for context-specific tags (class 0x80) only. */
    public static void validate(TaggedObject tagged) {
        if (tagged.tagClass != 0x80) {
            throw new IllegalStateException("this method only valid for CONTEXT_SPECIFIC tags");
        }
    }

    public static ContextElement get(ContextElement element, ConfigOwner key) {
        return ObjectEquality.areEqual(element.getKey(), key) ? element : null;
    }

    public static CoroutineContext2 minusKey(ContextElement element, ConfigOwner key) {
        return ObjectEquality.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    public static CoroutineContext2 plus(CoroutineContext2 context, CoroutineContext2 other) {
        if (other == EmptyCoroutineContext.INSTANCE) {
            return context;
        }
        return (CoroutineContext2) other.fold(new DispatchFunction2(5), context);
    }

    /** The context of both. */
    public static CoroutineContext2 combine(Object first, Object second) {
        return ((CoroutineContext2) first).plus((CoroutineContext2) second);
    }

    public static long[] concat(long[][] arrays) {
        int length = 0;
        for (long[] array : arrays) {
            length += array.length;
        }
        long[] joined = new long[length];
        int offset = 0;
        for (long[] array : arrays) {
            System.arraycopy(array, 0, joined, offset, array.length);
            offset += array.length;
        }
        return joined;
    }

    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    /** Blend mode numbers: 0 Clear, 1 Src, 2 Dst, 3 SrcOver ... 28 Luminosity; others SrcOver. */
    public static BlendMode toBlendMode(int mode) {
        switch (mode) {
            case 0: return BlendMode.CLEAR;
            case 1: return BlendMode.SRC;
            case 2: return BlendMode.DST;
            case 4: return BlendMode.DST_OVER;
            case 5: return BlendMode.SRC_IN;
            case 6: return BlendMode.DST_IN;
            case 7: return BlendMode.SRC_OUT;
            case 8: return BlendMode.DST_OUT;
            case 9: return BlendMode.SRC_ATOP;
            case 10: return BlendMode.DST_ATOP;
            case 11: return BlendMode.XOR;
            case 12: return BlendMode.PLUS;
            case 13: return BlendMode.MODULATE;
            case 14: return BlendMode.SCREEN;
            case 15: return BlendMode.OVERLAY;
            case 16: return BlendMode.DARKEN;
            case 17: return BlendMode.LIGHTEN;
            case 18: return BlendMode.COLOR_DODGE;
            case 19: return BlendMode.COLOR_BURN;
            case 20: return BlendMode.HARD_LIGHT;
            case 21: return BlendMode.SOFT_LIGHT;
            case 22: return BlendMode.DIFFERENCE;
            case 23: return BlendMode.EXCLUSION;
            case 24: return BlendMode.MULTIPLY;
            case 25: return BlendMode.HUE;
            case 26: return BlendMode.SATURATION;
            case 27: return BlendMode.COLOR;
            case 28: return BlendMode.LUMINOSITY;
            default: return BlendMode.SRC_OVER;
        }
    }

    /** The PorterDuff mode of a blend mode number; the separable modes without one give SrcOver. */
    public static PorterDuff.Mode toPorterDuffMode(int mode) {
        switch (mode) {
            case 0: return PorterDuff.Mode.CLEAR;
            case 1: return PorterDuff.Mode.SRC;
            case 2: return PorterDuff.Mode.DST;
            case 4: return PorterDuff.Mode.DST_OVER;
            case 5: return PorterDuff.Mode.SRC_IN;
            case 6: return PorterDuff.Mode.DST_IN;
            case 7: return PorterDuff.Mode.SRC_OUT;
            case 8: return PorterDuff.Mode.DST_OUT;
            case 9: return PorterDuff.Mode.SRC_ATOP;
            case 10: return PorterDuff.Mode.DST_ATOP;
            case 11: return PorterDuff.Mode.XOR;
            case 12: return PorterDuff.Mode.ADD;
            case 14: return PorterDuff.Mode.SCREEN;
            case 15: return PorterDuff.Mode.OVERLAY;
            case 16: return PorterDuff.Mode.DARKEN;
            case 17: return PorterDuff.Mode.LIGHTEN;
            case 13:
            case 24: return PorterDuff.Mode.MULTIPLY;
            default: return PorterDuff.Mode.SRC_OVER;
        }
    }

    /**
     * Reads the emoji metadata of a font file: the OpenType table directory gives the 'meta'
     * table, whose data map has an 'Emji' (or 'emji') entry holding a little-endian FlatBuffer;
     * its root table is the glyph list. Throws when the font has none.
     */
    public static CodepointList parse(ByteBuffer font) {
        ByteBuffer buffer = font.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        int start = buffer.position();
        buffer.position(start + 4);
        int tableCount = buffer.getShort() & 0xFFFF;
        if (tableCount > 100) {
            throw new IllegalStateException("Cannot read metadata.");
        }
        buffer.position(buffer.position() + 6);
        long metaOffset = -1L;
        for (int i = 0; i < tableCount; i++) {
            int tag = buffer.getInt();
            buffer.position(buffer.position() + 4);
            long offset = buffer.getInt() & 0xFFFFFFFFL;
            buffer.position(buffer.position() + 4);
            // 'meta'
            if (tag == 0x6D657461) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset != -1L) {
            buffer.position(start + (int) metaOffset + 12);
            long mapCount = buffer.getInt() & 0xFFFFFFFFL;
            for (long i = 0; i < mapCount; i++) {
                int tag = buffer.getInt();
                long dataOffset = buffer.getInt() & 0xFFFFFFFFL;
                buffer.getInt();
                // 'Emji' or 'emji'
                if (tag == 0x456D6A69 || tag == 0x656D6A69) {
                    buffer.position(start + (int) (metaOffset + dataOffset));
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    CodepointList list = new CodepointList();
                    int root = buffer.getInt(buffer.position()) + buffer.position();
                    list.buffer = buffer;
                    list.position = root;
                    list.vtableStart = root - buffer.getInt(root);
                    list.vtableSize = buffer.getShort(list.vtableStart);
                    return list;
                }
            }
        }
        throw new IllegalStateException("Cannot read metadata.");
    }

    /**
     * Emits a box with modifier and no content (a Box(modifier) without children): a layout node
     * measured by BoxMeasurePolicy, with the composition's locals and the materialised modifier.
     */
    public static void collect(Condition modifier, BitWriter composer, int changed) {
        int hashCode = Long.hashCode(composer.compositionKey);
        ContextHolder locals = composer.currentContext();
        Condition materialized = AppUtilsKt.rememberIfAbsent(composer, modifier);
        composer.startRestartGroup();
        if (composer.inserting) {
            composer.record(StyleDefaults.defaultStyle);
        } else {
            composer.skipCurrentGroup();
        }
        Key2.set(composer, StyleDefaults.captionStyle, BoxMeasurePolicy.INSTANCE);
        Key2.set(composer, StyleDefaults.bodyStyle, locals);
        Key2.setInt(composer, hashCode, StyleDefaults.labelStyle);
        Key2.setDefault(composer, StyleDefaults.iconStyle);
        Key2.set(composer, StyleDefaults.titleStyle, materialized);
        composer.endGroup(true);
    }
}
