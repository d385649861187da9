package unnamed;

/** Connection stage: The MFi coprocessor is not present yet; polling. */
public final class MfiWait extends HotspotBase {
    public static final MfiWait INSTANCE = new MfiWait();

    private MfiWait() {
        super();
    }

    @Override
    public final String toString() {
        return "MfiWait";
    }
}
