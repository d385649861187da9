/*
 * Stores a type, a limit, a map of extras and a callback in final fields and returns them through
 * the l92 methods e, c, a and d; b is empty.
 */
package unnamed;

import java.util.Map;

public final class SceneConfig implements l92 {
    public final int type;
    public final int limit;
    /**
     * a returns this same reference, so changes made to the caller's map show through.
     */
    public final Map extras;
    public final OneArgFunction callback;

    public SceneConfig(int i, int i2, Map map, OneArgFunction function1) {
        this.type = i;
        this.limit = i2;
        this.extras = map;
        this.callback = function1;
    }

    @Override // unnamed.l92
    public final int e() {
        return this.type;
    }

    @Override // unnamed.l92
    public final int c() {
        return this.limit;
    }

    @Override // unnamed.l92
    public final Map a() {
        return this.extras;
    }

    @Override // unnamed.l92
    public final OneArgFunction d() {
        return this.callback;
    }

    @Override // unnamed.l92
    public final void b() {
    }
}
