/*
 * Packs many unrelated two-argument callbacks into one class: the kind fixed at construction
 * selects a branch of invoke, which casts both arguments to that branch's types and either returns
 * a computed value or performs a side effect and returns Unit. Several branches build lists
 * through TextSavers, saving nested text-style values with the SecurityState passed as the first
 * argument. Any kind outside 0 to 28 falls to the default branch.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class DispatchFunction2 implements Function2 {
    /**
     * Selects the branch in invoke; it is not checked, so an unknown value runs the default
     * branch.
     */
    public final int kind;

    public DispatchFunction2(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Loop index used only by case 25, where it starts at zero.
        int i = 0;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // True only when the second argument is null.
                return Boolean.valueOf(((Throwable) obj2) == null);
            case 1:
                // Computes round((1 + s) * n/2) with s = -1 for Ltr and +1 for any other
                // direction, so with n = 10 Ltr gives 0 and Rtl gives 10.
                return Integer.valueOf(Math.round((1.0f + (((LayoutDirection) obj2) == LayoutDirection.Ltr ? -1.0f : 1.0f)) * (((Integer) obj).intValue() / 2.0f)));
            case 2:
                Log.w("xcertplay-usb", StringHelpers.concat("AirPlay port ", ((Integer) obj).intValue(), " is in use; listening on ", ((Integer) obj2).intValue(), " instead"));
                return unit;
            case 3:
                String str = (String) obj;
                ContextElement element = (ContextElement) obj2;
                // These getClass calls throw NullPointerException on null, acting as null checks.
                str.getClass();
                element.getClass();
                // Joins with a comma separator that is left out while the accumulated string is
                // empty: folding A then B from "" gives "A" then "A, B".
                return str.length() == 0 ? element.toString() : str + ", " + element;
            case 4:
                BitWriter bitWriter = (BitWriter) obj;
                int intValue = ((Integer) obj2).intValue();
                // Draws the text only when shouldExecute accepts bit 0 of the flags and whether
                // the low two bits differ from 2; otherwise the group's content is skipped.
                if (bitWriter.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ThemeComposables.ThemedText("Linux I2C device", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, bitWriter, 6);
                    return unit;
                }
                bitWriter.skipToGroupEnd();
                return unit;
            case 5:
                ContextElement contextElement = (ContextElement) obj2;
                contextElement.getClass();
                CoroutineContext2 coroutineContext2 = (CoroutineContext2) obj;
                coroutineContext2.getClass();
                // Rebuilds the context with the element added last. Removing the element's key
                // first means a duplicate key is replaced rather than kept twice. A Dispatcher2
                // stored under ContextKeys.INTERCEPTOR is always moved to the outermost ContextChain.
                CoroutineContext2 minusKey = coroutineContext2.minusKey(contextElement.getKey());
                final EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                if (minusKey == emptyCoroutineContext) {
                    // Nothing else was left in the context, so the element alone forms the result.
                    return contextElement;
                }
                ConfigOwner colorValues = ContextKeys.INTERCEPTOR;
                Dispatcher2 dispatcher2 = (Dispatcher2) minusKey.get(colorValues);
                if (dispatcher2 == null) {
                    return new ContextChain(contextElement, minusKey);
                }
                CoroutineContext2 minusKey2 = minusKey.minusKey(colorValues);
                if (minusKey2 == emptyCoroutineContext) {
                    // Only the interceptor remained besides the element, so a two-link chain is
                    // enough.
                    return new ContextChain(dispatcher2, contextElement);
                }
                return new ContextChain(dispatcher2, new ContextChain(contextElement, minusKey2));
            case 6:
                // Unboxes and reboxes, so a null first argument throws.
                return Boolean.valueOf(((Boolean) obj).booleanValue());
            case 7:
                // Cases 7 and 8 both fold the element into the context with plus.
                return ((CoroutineContext2) obj).plus((ContextElement) obj2);
            case 8:
                return ((CoroutineContext2) obj).plus((ContextElement) obj2);
            // Only checks the Long for null; nothing is returned but Unit.
            case 9:
                ((Long) obj).getClass();
                return unit;
            case 10:
                return ComparisonUtils.compareValues(obj, obj2);
            case 11:
                String str2 = (String) obj;
                Throwable th = (Throwable) obj2;
                str2.getClass();
                th.getClass();
                Log.w("xcertplay-usb", str2, th);
                return unit;
            case 12:
                return ((FrameSource) obj).getLineTop((Integer) obj2);
            case 13:
                return ((FrameSource) obj).getLineEnd((Integer) obj2);
            case 14:
                return ((FrameSource) obj).getLineForOffset((Integer) obj2);
            case 15:
                return ((FrameSource) obj).getOffsetForLine((Integer) obj2);
            case 16:
                // Adds one to the running Integer and ignores the second argument.
                return Integer.valueOf(((Integer) obj).intValue() + 1);
            case 17:
                // Ignores the first argument and returns the second unchanged.
                return obj2;
            case 18:
                Object[] objArr = new Object[2];
                SecurityState securityState = (SecurityState) obj;
                CoroutineContext coroutineContext = (CoroutineContext) obj2;
                // Saved as a two-element list: the plain text, then the spans saved through
                // spanListSaver.
                objArr[0] = coroutineContext.text;
                objArr[1] = TextSavers.save(coroutineContext.spans, TextSavers.spanListSaver, securityState);
                return ListUtils.arrayListOf(objArr);
            case 19:
                return ((TextWeight) obj2).value;
            case 20:
                GeometricTransform transform = (GeometricTransform) obj2;
                // Only scaleX and skewX are kept; the first argument is unused.
                return ListUtils.arrayListOf(new Float[]{transform.scaleX, transform.skewX});
            case 21:
                Object[] objArr2 = new Object[2];
                SecurityState securityState2 = (SecurityState) obj;
                TextIndentValue indent = (TextIndentValue) obj2;
                ValueSaver textUnitSaver = TextSavers.textUnitSaver;
                // Both indents are wrapped as TextUnitValue so the same textUnitSaver handles
                // each.
                objArr2[0] = TextSavers.save(new TextUnitValue(indent.firstLine), textUnitSaver, securityState2);
                objArr2[1] = TextSavers.save(new TextUnitValue(indent.restLine), textUnitSaver, securityState2);
                return ListUtils.arrayListOf(objArr2);
            case 22:
                return ((VerbatimTag) obj2).value;
            case 23:
                Object[] objArr3 = new Object[2];
                SecurityState securityState3 = (SecurityState) obj;
                TaggedValue tagged = (TaggedValue) obj2;
                objArr3[0] = tagged.tag;
                objArr3[1] = TextSavers.save(tagged.value, TextSavers.nestedSaver, securityState3);
                return ListUtils.arrayListOf(objArr3);
            case 24:
                return ((UrlTag) obj2).value;
            case 25:
                SecurityState securityState4 = (SecurityState) obj;
                List list = (List) obj2;
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                while (i < size) {
                    // Saves each span in list order through spanSaver; the result has the same
                    // size and order as the input.
                    arrayList.add(TextSavers.save((SpanRange) list.get(i), TextSavers.spanSaver, securityState4));
                    i++;
                }
                return arrayList;
            case 26:
                // Splits the packed long into its high and low 32 bits: packed = (5L << 32) | 3
                // gives [5, 3]; a low half with bit 31 set comes back negative.
                return ListUtils.arrayListOf(new Integer[]{Integer.valueOf((int) (((LongValue) obj2).packed >> 32)), Integer.valueOf((int) (((LongValue) obj2).packed & 4294967295L))});
            case 27:
                Object[] objArr4 = new Object[3];
                SecurityState securityState5 = (SecurityState) obj;
                ShadowValue shadow = (ShadowValue) obj2;
                objArr4[0] = TextSavers.save(new Color2(shadow.color), TextSavers.colorSaver, securityState5);
                objArr4[1] = TextSavers.save(new PackedOffset(shadow.offset), TextSavers.offsetSaver, securityState5);
                // Color and offset go through their savers, while the blur radius is stored as is.
                objArr4[2] = shadow.blurRadius;
                return ListUtils.arrayListOf(objArr4);
            case 28:
                return ((DecorationMask) obj2).value;
            default:
                return ((BaselineShiftValue) obj2).value;
        }
    }
}
