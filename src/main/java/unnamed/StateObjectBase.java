package unnamed;

/** A state object: a() gives its first record, c() puts a record in front. */
public abstract class StateObjectBase implements om3 {

    @Override
    public abstract qm3 a();

    public abstract void c(qm3 record);
}
