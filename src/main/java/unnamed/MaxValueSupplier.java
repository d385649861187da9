/*
 * Supplies, as a Float, the largest intrinsic width among the paragraph entries in a
 * BluetoothHeadsetManager's value list. The kind given at construction picks the measure: 0 reads
 * each entry's maximum intrinsic width, and any other kind reads its minimum intrinsic width from
 * the layout intrinsics. Each provide call rescans the list, so the result follows the list's
 * current contents.
 */
package unnamed;

import java.util.ArrayList;

public final class MaxValueSupplier implements ValueProvider3 {
    /**
     * Chooses the measure in provide: 0 for maximum intrinsic widths, any other value for minimum
     * ones.
     */
    public final int kind;
    /**
     * Its value field must hold an ArrayList of ParagraphIntrinsicInfo, because provide casts it
     * without checking.
     */
    public final BluetoothHeadsetManager source;

    public MaxValueSupplier(BluetoothHeadsetManager bluetoothHeadsetManager, int i) {
        this.kind = i;
        this.source = bluetoothHeadsetManager;
    }

    // Largest value over all entries, or 0 when there are none
    @Override // unnamed.ValueProvider3
    public final Object provide() {
        // Holds the winning entry, or null for an empty list; the end of each branch turns null
        // into 0.
        Object next;
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) this.source.value;
                if (arrayList.isEmpty()) {
                    next = null;
                } else {
                    Object next2 = arrayList.get(0);
                    float a = ((ParagraphIntrinsicInfo) next2).intrinsics.maxIntrinsicWidth();
                    int last = arrayList.size() - 1;
                    if (1 <= last) {
                        int i = 1;
                        while (true) {
                            Object obj = arrayList.get(i);
                            float a2 = ((ParagraphIntrinsicInfo) obj).intrinsics.maxIntrinsicWidth();
                            // Float.compare keeps the earlier entry on ties and ranks NaN above
                            // every number, so a NaN width wins. For widths 3, 7 and 5, the scan
                            // ends holding the entry with 7.
                            if (Float.compare(a, a2) < 0) {
                                a = a2;
                                next2 = obj;
                            }
                            if (i == last) {
                                break;
                            }
                            i++;
                        }
                    }
                    next = next2;
                }
                ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) next;
                if (paragraphIntrinsicInfo != null) {
                    // The width is read again from the chosen entry instead of reusing the running
                    // maximum.
                    return Float.valueOf(paragraphIntrinsicInfo.intrinsics.maxIntrinsicWidth());
                }
                return Float.valueOf(0.0f);
            default:
                ArrayList arrayList2 = (ArrayList) this.source.value;
                if (arrayList2.isEmpty()) {
                    next = null;
                } else {
                    Object next3 = arrayList2.get(0);
                    float c = ((ParagraphIntrinsicInfo) next3).intrinsics.layoutIntrinsics.minIntrinsicWidth();
                    int last2 = arrayList2.size() - 1;
                    if (1 <= last2) {
                        int i2 = 1;
                        while (true) {
                            Object obj2 = arrayList2.get(i2);
                            float c2 = ((ParagraphIntrinsicInfo) obj2).intrinsics.layoutIntrinsics.minIntrinsicWidth();
                            if (Float.compare(c, c2) < 0) {
                                c = c2;
                                next3 = obj2;
                            }
                            if (i2 == last2) {
                                break;
                            }
                            i2++;
                        }
                    }
                    next = next3;
                }
                ParagraphIntrinsicInfo paragraphIntrinsicInfo2 = (ParagraphIntrinsicInfo) next;
                if (paragraphIntrinsicInfo2 != null) {
                    return Float.valueOf(paragraphIntrinsicInfo2.intrinsics.layoutIntrinsics.minIntrinsicWidth());
                }
                return Float.valueOf(0.0f);
        }
    }
}
