/*
 * Something that reports whether it is ready and exposes its DataSource.
 */
package unnamed;

public interface ReadableSource {
    boolean isReady();

    DataSource getSource();
}
