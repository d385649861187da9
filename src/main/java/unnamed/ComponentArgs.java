package unnamed;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

/**
 * The loaded emoji metadata: the font's typeface, its table of glyphs (field 6 of the root table)
 * and, for each glyph, two chars holding its codepoint, which the spans draw with the typeface.
 */
public final class ComponentArgs {
    public final Typeface typeface;
    public final CodepointList list;
    public final char[] chars;

    public ComponentArgs(Typeface typeface, CodepointList list) {
        this.typeface = typeface;
        this.list = list;
        int count = glyphCount(list);
        this.chars = new char[count * 2];
        for (int i = 0; i < count; i++) {
            // Field 4 of a glyph table is its id, the codepoint drawn for it.
            CodepointItem item = new CodepointMap(this, i).readItem();
            int offset = item.fieldOffset(4);
            int id = offset != 0 ? ((ByteBuffer) item.buffer).getInt(offset + item.position) : 0;
            Character.toChars(id, this.chars, i * 2);
        }
    }

    /** The length of the glyph vector, 0 when the list has none. */
    private static int glyphCount(CodepointList list) {
        int offset = list.fieldOffset(6);
        if (offset == 0) {
            return 0;
        }
        int position = offset + list.position;
        ByteBuffer buffer = (ByteBuffer) list.buffer;
        return buffer.getInt(buffer.getInt(position) + position);
    }
}
