package unnamed;

import java.util.Objects;

/** Platform parts of a text style: the font settings, the emoji support and the hyphenation. */
public final class TextStyleParams {
    public final FontDefaults font;
    public final int emojiSupport;
    public final int hyphens;

    public TextStyleParams(FontDefaults font, int emojiSupport, int hyphens) {
        this.font = font;
        this.emojiSupport = emojiSupport;
        this.hyphens = hyphens;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TextStyleParams)) {
            return false;
        }
        TextStyleParams that = (TextStyleParams) other;
        return Objects.equals(this.font, that.font) && this.emojiSupport == that.emojiSupport && this.hyphens == that.hyphens;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.font, this.emojiSupport, this.hyphens);
    }
}
