/*
 * Value-state mapper whose output is an ItemDelegate built from the key function.
 */
package unnamed;

public final class ItemAdapter2 extends ValueStateMapper {

    public final ItemDelegate delegate;

    public ItemAdapter2(OneArgFunction keyFunction) {
        super(new a8(21));
        this.delegate = new ItemDelegate(keyFunction);
    }

    @Override
    public final ItemKey createResponse(Object initialValue) {
        // The third argument is true only when the initial value is null.
        return new ItemKey(this, initialValue, initialValue == null, null, true);
    }

    @Override
    public final ValueConverter getOutput() {
        return this.delegate;
    }
}
