/*
 * Declares six constant arrays of attribute ids, each a separate styleable group; an entry's
 * position in its array is its index, so reordering an array changes what each index refers to.
 */
package unnamed;

/**
 * Styleable attribute id arrays.
 */
public abstract class AttrIds {
    // Styleable index layouts for TypedArray lookups
    public static final int[] ATTRS_PANEL   = { 16843173, 16843551, 16844359, 2130903044, 2130903097 };
    public static final int[] ATTRS_TOOLBAR = { 2130903078, 2130903079, 2130903080, 2130903081, 2130903082, 2130903083, 2130903084, 2130903085 };
    public static final int[] ATTRS_LAYOUT  = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903077, 2130903086, 2130903087, 2130903088, 2130903173 };
    /**
     * Shares two ids with ATTRS_TOOLBAR and one with ATTRS_LAYOUT, so a single id can appear in
     * more than one group.
     */
    public static final int[] ATTRS_SPACING = { 2130903084, 2130903085, 2130903087 };
    public static final int[] ATTRS_TEXT    = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] ATTRS_ICON    = { 16843173, 16844052 };
}
