package unnamed;

/** The scope a press handler runs in; the step handed it reads nothing from it. */
public interface yz2 {
}
