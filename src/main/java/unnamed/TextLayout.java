package unnamed;

import android.text.Layout;

/** Text laid out by TextMeasurer.measure: paragraph is its platform layout, as wide as the text takes. */
public final class TextLayout {
    public final Layout paragraph;

    public TextLayout(Layout paragraph) {
        this.paragraph = paragraph;
    }

    public final float getHeight() {
        return this.paragraph.getHeight();
    }
}
