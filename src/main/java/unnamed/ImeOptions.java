package unnamed;

/**
 * What a text field asks of the keyboard. capitalization: 0 none, 1 characters, 2 words,
 * 3 sentences. keyboardType: 1 text, 2 ASCII, 3 number, 4 phone, 5 URI, 6 e-mail, 7 password,
 * 8 number password, 9 decimal. imeAction: 1 default, 0 none, 2 go, 3 search, 4 send,
 * 5 previous, 6 next, 7 done.
 */
public final class ImeOptions {
    public static final ImeOptions DEFAULT = new ImeOptions(false, 0, true, 1, 1);

    public final boolean singleLine;
    public final int capitalization;
    public final boolean autoCorrect;
    public final int keyboardType;
    public final int imeAction;

    public ImeOptions(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImeOptions)) {
            return false;
        }
        ImeOptions o = (ImeOptions) other;
        return this.singleLine == o.singleLine && this.capitalization == o.capitalization && this.autoCorrect == o.autoCorrect
                && this.keyboardType == o.keyboardType && this.imeAction == o.imeAction;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.singleLine);
        result = result * 31 + this.capitalization;
        result = result * 31 + Boolean.hashCode(this.autoCorrect);
        result = result * 31 + this.keyboardType;
        return result * 31 + this.imeAction;
    }

    @Override
    public final String toString() {
        return "ImeOptions(singleLine=" + this.singleLine + ", capitalization=" + this.capitalization + ", autoCorrect="
                + this.autoCorrect + ", keyboardType=" + this.keyboardType + ", imeAction=" + this.imeAction + ')';
    }
}
