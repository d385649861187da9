package unnamed;

import java.util.Arrays;

/**
 * Builds "ClassName{value, value}". The values hang in a chain of kind 4 holders after head: each
 * holder's state is its value and its extra the next holder; callers append at tail.
 */
public final class ToStringHelper {
    public final String className;
    public final TaggedHolder head = new TaggedHolder(4, false);
    public TaggedHolder tail = head;

    public ToStringHelper(String className) {
        this.className = className;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(32).append(className).append('{');
        String separator = "";
        for (TaggedHolder holder = (TaggedHolder) head.extra; holder != null; holder = (TaggedHolder) holder.extra) {
            builder.append(separator);
            separator = ", ";
            Object value = holder.state;
            if (value != null && value.getClass().isArray()) {
                // Arrays show their elements, not their identity.
                String text = Arrays.deepToString(new Object[]{value});
                builder.append(text, 1, text.length() - 1);
            } else {
                builder.append(value);
            }
        }
        return builder.append('}').toString();
    }
}
