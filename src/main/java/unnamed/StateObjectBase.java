package unnamed;

/** A state object: a() gives its first record, c() puts a record in front. */
public abstract class StateObjectBase implements om3 {

    @Override
    public abstract StateRecord a();

    public abstract void c(StateRecord record);
}
