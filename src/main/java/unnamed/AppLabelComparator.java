/*
 * Bundles five comparison rules in one class, chosen by the mode fixed at construction. Mode 0
 * orders PackageInfo entries by app label, ignoring case. Mode 1 orders sequenced items by their
 * distance from a tracker's base sequence, modulo 256. Modes 2, 3 and the default first ask a
 * wrapped comparator and break ties themselves. The one-argument constructor always picks mode 3.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Comparator;

public final class AppLabelComparator implements Comparator {
    /**
     * Any value other than 0 to 3 takes the default branch, which needs target to be another
     * AppLabelComparator.
     */
    public final int mode;
    public final Object target;

    public AppLabelComparator(Comparator comparator) {
        this.mode = 3;
        this.target = comparator;
    }

    public AppLabelComparator(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                PackageInfo packageInfo = (PackageInfo) obj;
                PackageInfo packageInfo2 = (PackageInfo) obj2;
                Context context = (Context) this.target;
                // Sort by the app label, falling back to the package name when it is missing or unreadable
                String charSequence = packageInfo.packageName;
                try {
                    // Any throw while loading, such as one from a null applicationInfo, is
                    // swallowed and the package name is kept.
                    CharSequence label = packageInfo.applicationInfo.loadLabel(context.getPackageManager());
                    if (label != null && label.length() > 0) {
                        charSequence = label.toString();
                    }
                } catch (Throwable e) {
                }
                String charSequence2 = packageInfo2.packageName;
                try {
                    CharSequence label2 = packageInfo2.applicationInfo.loadLabel(context.getPackageManager());
                    if (label2 != null && label2.length() > 0) {
                        charSequence2 = label2.toString();
                    }
                } catch (Throwable e) {
                }
                return charSequence.compareToIgnoreCase(charSequence2);
            case 1:
                // Subtracting the base and masking with 255 handles wrap-around: with base 250,
                // sequence 2 gives 8 and sequence 252 gives 2, so 252 sorts first.
                return Comparisons.compareValues(((SequencedItem) obj).sequence - ((SequenceTracker) this.target).baseSequence & 255, ((SequencedItem) obj2).sequence - ((SequenceTracker) this.target).baseSequence & 255);
            case 2:
                int compare = ((KeyComparator) this.target).compare(obj, obj2);
                if (compare != 0) {
                    return compare;
                }
                EdgeDistance other = (EdgeDistance) obj2;
                // Ties fall back to the index of the IndexedEntry held in each pair's second slot.
                return Comparisons.compareValues(((IndexedEntry) ((EdgeDistance) obj).second).index, ((IndexedEntry) other.second).index);
            case 3:
                int compare2 = ((Comparator) this.target).compare(obj, obj2);
                if (compare2 != 0) {
                    return compare2;
                }
                TextNode node = (TextNode) obj;
                TextNode node2 = (TextNode) obj2;
                return NodeKey.COMPARATOR.compare(node.key, node2.key);
            default:
                int compare3 = ((AppLabelComparator) this.target).compare(obj, obj2);
                if (compare3 != 0) {
                    return compare3;
                }
                // Ties fall back to each TextNode's order, ascending.
                return Comparisons.compareValues(Integer.valueOf(((TextNode) obj).order), Integer.valueOf(((TextNode) obj2).order));
        }
    }
}
