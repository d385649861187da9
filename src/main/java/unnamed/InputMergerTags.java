package unnamed;

public abstract class InputMergerTags {
    /**
     * Tag used for log output, built from the name by e62.g.
     */
    public static final String TAG = e62.g("InputMerger");
}
