package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A separator of one character class: splits a sequence at each character the matcher accepts.
 * The split(String) caller named it FrameQueue, a name the frame queue already holds.
 */
public final class CharSplitStrategy implements SplitStrategy {
    public final FastCharMatcher matcher;

    public CharSplitStrategy(FastCharMatcher matcher) {
        this.matcher = matcher;
    }

    /** Every piece between separators, empty ones included, in order. */
    @Override
    public final Iterator iterator(TaggedHolder splitter, CharSequence sequence) {
        ArrayList<String> pieces = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < sequence.length(); i++) {
            if (this.matcher.matches(sequence.charAt(i))) {
                pieces.add(sequence.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        pieces.add(sequence.subSequence(start, sequence.length()).toString());
        return pieces.iterator();
    }
}
