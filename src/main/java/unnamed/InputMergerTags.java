package unnamed;

public abstract class InputMergerTags {
    /**
     * Tag used for log output, built from the name by Logger2.tagWithPrefix.
     */
    public static final String TAG = Logger2.tagWithPrefix("InputMerger");
}
