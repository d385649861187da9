package unnamed;

import android.content.Context;

/** What a node was resolved against: its context, environment and setting value with its property. */
public final class ContextBinding {
    public final Context first;
    public final Environment second;
    public final long third;
    public final SettingValue fourth;

    public ContextBinding(Context first, Environment second, long third, SettingValue fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
