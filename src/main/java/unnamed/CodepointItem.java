package unnamed;

/** One glyph's metadata table: id (field 4), width (12), height (14), codepoints (16). */
public final class CodepointItem extends FlatTable {
}
