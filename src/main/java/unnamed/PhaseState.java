package unnamed;

// Which text handles are shown: none, the cursor handle, or the two selection handles.
public enum PhaseState {
    None,
    Cursor,
    Selection
}
