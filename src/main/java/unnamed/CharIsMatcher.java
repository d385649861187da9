/*
 * Accepts exactly one character and prints itself as a CharMatcher.is call, with the character
 * written as a Java unicode escape.
 */
package unnamed;

public final class CharIsMatcher extends FastCharMatcher {
    public final char matchChar;

    public CharIsMatcher(char matchChar) {
        this.matchChar = matchChar;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.matchChar;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CharMatcher.is('");
        char[] buffer = new char[6];
        buffer[0] = '\\';
        buffer[1] = 'u';
        char value = this.matchChar;
        int i = 0;
        while (i < 4) {
            int pos = 5 - i;
            buffer[pos] = "0123456789ABCDEF".charAt(value & 15);
            i++;
            value = (char) (value >> 4);
        }
        return sb.append(String.copyValueOf(buffer)).append("')").toString();
    }
}
