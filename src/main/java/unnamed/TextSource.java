package unnamed;

/** The source of the text a text layout node lays out. */
public interface TextSource {
}
