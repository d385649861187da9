package unnamed;

import android.view.textclassifier.TextClassification;

/**
 * A text context menu entry from the text classifier. A negative actionIndex uses the
 * classification's own label, icon and intent; otherwise it picks one of its actions.
 */
public final class ClassifiedEntry extends MenuEntry {
    public final TextClassification classification;
    public final int actionIndex;

    public ClassifiedEntry(Object key, TextClassification classification, int actionIndex) {
        super(key);
        this.classification = classification;
        this.actionIndex = actionIndex;
    }
}
