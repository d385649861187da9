package unnamed;

public abstract class CodecHolder {
    /**
     * Created once when the class initializes and shared by every caller.
     */
    public static final ItemAdapter2 codec = new ItemAdapter2(new MultiFunction(17));
}
