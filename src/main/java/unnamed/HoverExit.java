package unnamed;

/** The pointer of enter stopped hovering. */
public final class HoverExit implements ListenerContract {
    public final HoverEnter enter;

    public HoverExit(HoverEnter enter) {
        this.enter = enter;
    }
}
