package unnamed;

/** The hidden SQLiteDatabase method that the database wrapper reaches by reflection, looked up once. */
public final class hf1 {
    /** SQLiteDatabase.getThreadSession, or null where the platform hides it. */
    public static final LazyValue k = new LazyValue(new ReflectiveProvider(9)::b);

    private hf1() {
    }
}
