package unnamed;

/** The passes a pointer event goes through the node tree: down from the root, up from the leaves, then down again. */
public enum PointerPass {
    Initial,
    Main,
    Final
}
