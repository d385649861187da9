/*
 * An immutable value that holds some text, its packed selection and the TextClassification for it.
 * It supplies value-based equality, hashing and a readable string.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

public final class TextClassificationResult {
    public final CharSequence text;
    public final long selection;
    public final TextClassification textClassification;

    public TextClassificationResult(CharSequence text, long selection, TextClassification textClassification) {
        this.text = text;
        this.selection = selection;
        this.textClassification = textClassification;
    }

    @Override // java.lang.Object
    public final boolean equals(final Object obj) {
        TextClassificationResult classificationResult = this;
        if (classificationResult == obj) {
            return true;
        }
        if (!(obj instanceof TextClassificationResult)) {
            return false;
        }
        TextClassificationResult classificationResult2 = (TextClassificationResult) obj;
        // All three fields must match. Text and classification are compared through
        // ObjectEquality.isEqual; the selection is compared through LongValue.areEqual.
        if (!ObjectEquality.isEqual(classificationResult.text, classificationResult2.text)) {
            return false;
        }
        if (!LongValue.areEqual(classificationResult.selection, classificationResult2.selection)) {
            return false;
        }
        return ObjectEquality.isEqual(classificationResult.textClassification, classificationResult2.textClassification);
    }

    @Override
    public final int hashCode() {
        // Logger.hashStep folds the selection into the text hash times 31, and the
        // classification's hash is added last. Both text and classification are dereferenced, so
        // neither may be null.
        return this.textClassification.hashCode() + Logger.hashStep(this.text.hashCode() * 31, 31, this.selection);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("TextClassificationResult(text=");
        stringBuilder.append((Object) this.text);
        stringBuilder.append(", selection=");
        // The selection is printed through LongValue.format rather than as its raw packed number.
        stringBuilder.append((Object) LongValue.format(this.selection));
        stringBuilder.append(", textClassification=");
        stringBuilder.append(this.textClassification);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
