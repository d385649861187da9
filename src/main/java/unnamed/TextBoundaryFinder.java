package unnamed;

/**
 * Word boundaries that skip whitespace; each method returns -1 when the boundaries run out.
 */
public interface TextBoundaryFinder {
    int nextNonSpace(int index);

    int previousNonSpace(int index);

    int nextNonSpaceBounded(int index);

    int previousNonSpaceBounded(int index);
}
