package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

/** A text field's classifier, created lazily for its context and widget type. */
public final class TextClassifierState {
    public final Context context;
    public final TextClassifierType settings;
    public TextClassifier classifier;

    public TextClassifierState(Context context, TextClassifierType settings) {
        this.context = context;
        this.settings = settings;
    }
}
