package unnamed;

/** The subtitle cues parsed from one sample. */
public interface qo3 {
}
