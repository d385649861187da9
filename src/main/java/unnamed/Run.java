package unnamed;

/** One laid-out paragraph of a text, in the order the paragraphs are painted, one below the other. */
public final class Run {
    public final LineTable paragraph;

    public Run(LineTable paragraph) {
        this.paragraph = paragraph;
    }
}
