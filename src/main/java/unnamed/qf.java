package unnamed;

/** Text handed to and from the translation framework. */
public final class qf implements CharSequence {
    public final String text;

    public qf(String text) {
        this.text = text;
    }

    @Override
    public final int length() {
        return text.length();
    }

    @Override
    public final char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    @Override
    public final String toString() {
        return text;
    }
}
