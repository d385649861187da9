package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A named marker, by kind: 4 is a unique state marker compared by identity (printed as
 * "<NAME>"); 3 is a string separator that splits a sequence at each occurrence of the name.
 */
public final class Symbol implements SplitStrategy {
    public final String symbol;
    public final int kind;

    public Symbol(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    /** Every piece between separators, empty ones included, in order. */
    @Override
    public final Iterator iterator(TaggedHolder splitter, CharSequence sequence) {
        String text = sequence.toString();
        ArrayList<String> pieces = new ArrayList<>();
        int start = 0;
        int found;
        while ((found = text.indexOf(this.symbol, start)) >= 0) {
            pieces.add(text.substring(start, found));
            start = found + this.symbol.length();
        }
        pieces.add(text.substring(start));
        return pieces.iterator();
    }

    @Override
    public final String toString() {
        return this.kind == 4 ? "<" + this.symbol + ">" : this.symbol;
    }
}
