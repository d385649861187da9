package unnamed;

/**
 * Track selection result: per renderer, its configuration (null when the renderer is disabled)
 * and its selection. Also built as the section reader's state for a program's PMT (owner, pid).
 */
public final class SelectorState {
    public Object[] rendererConfigurations;
    public Object selections;
    public Object owner;
    public int pid;

    public SelectorState(Object[] rendererConfigurations, Object selections) {
        this.rendererConfigurations = rendererConfigurations;
        this.selections = selections;
    }

    public SelectorState(Object owner, int pid) {
        this.owner = owner;
        this.pid = pid;
    }

    public final boolean isRendererEnabled(int index) {
        return rendererConfigurations != null && rendererConfigurations[index] != null;
    }
}
