package unnamed;

import java.util.Iterator;

/** How a splitter cuts a sequence into pieces. */
public interface SplitStrategy {
    Iterator iterator(TaggedHolder splitter, CharSequence sequence);
}
