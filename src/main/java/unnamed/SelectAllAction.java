package unnamed;

/**
 * Steps of a text field's context menu items. Kind 0 tells whether the Select all item closes
 * the menu: only when nothing got selected (empty text), since otherwise the menu stays to offer
 * what applies to the new selection. Kind 1 selects all the text; kind 2 asks for autofill.
 */
public final class SelectAllAction implements ValueProvider3 {
    public final TextStyleSource source;
    public final int kind;

    public SelectAllAction(TextStyleSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(LongValue.isCollapsed(this.source.getSelection().selection));
            case 1:
                this.source.selectAll();
                return Unit.INSTANCE;
            case 2:
                this.source.autofill();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SelectAllAction kind " + this.kind);
        }
    }
}
