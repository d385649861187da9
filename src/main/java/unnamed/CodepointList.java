package unnamed;

/** The root metadata table; field 6 is the vector of glyph tables. */
public final class CodepointList extends FlatTable {
}
