/*
 * Declares offset and line lookups, text access and measurement for laid-out text.
 */
package unnamed;

public interface FrameSource {
    int getOffsetForLine(int i);

    int getLineEnd(int i);

    int getLineTop(int i);

    Placeable measure(long j);

    int getLineForOffset(int i);

    Object getText();
}
