package unnamed;

public abstract class CodecHolder {
    /**
     * Created once when the class initializes and shared by every caller.
     */
    public static final ItemAdapter2 codec = new ItemAdapter2(new MultiFunction(17));

    // Turns a saved value back into the object it stands for.
    public Object decoder;
}
