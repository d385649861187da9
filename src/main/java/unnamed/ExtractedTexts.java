package unnamed;

import android.view.inputmethod.ExtractedText;

/** The extracted text an input method gets for a text field value: all of its text. */
public final class ExtractedTexts {
    private ExtractedTexts() {
    }

    public static ExtractedText of(Timeline value) {
        String text = value.annotatedText.text;
        ExtractedText extracted = new ExtractedText();
        extracted.text = text;
        extracted.startOffset = 0;
        // A partial start of -1 says the whole text is sent.
        extracted.partialStartOffset = -1;
        extracted.partialEndOffset = text.length();
        extracted.selectionStart = LongValue.min(value.selection);
        extracted.selectionEnd = LongValue.max(value.selection);
        extracted.flags = text.indexOf('\n') >= 0 ? 0 : ExtractedText.FLAG_SINGLE_LINE;
        return extracted;
    }
}
