/*
 * Log callback bound to a connection and a generation number. When invoked with a message it
 * writes it in a style chosen by mode and returns Unit.
 */
package unnamed;

public final class GenerationLogFunction implements Function1 {
    public final int mode;
    public final Connection2 logger;
    public final int generation;

    public GenerationLogFunction(Connection2 logger, int generation, int mode) {
        this.mode = mode;
        this.logger = logger;
        this.generation = generation;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit u = Unit.INSTANCE;
        int i = this.generation;
        Connection2 connection = this.logger;
        String str = (String) obj;
        switch (mode) {
            // Mode 0 stamps the generation and the current nanoTime and appends a note, e.g.
            // "generation=3 atNs=... msg; awaiting hotspot interface".
            case 0 -> {
                str.getClass();
                connection.log(
                        "generation="
                                + i
                                + " atNs="
                                + System.nanoTime()
                                + " "
                                + str
                                + "; awaiting hotspot interface");
                return u;
            }

            case 1 -> {
                str.getClass();
                // Mode 1, like the default branch, logs the bare message only while the connection
                // does not report this generation as stale, so output from a superseded generation
                // is dropped.
                if (!connection.isStale(i)) {
                    connection.log(str);
                }
                return u;
            }

            case 2 -> {
                str.getClass();
                // Mode 2 prefixes the generation and logs without any stale check.
                connection.log("generation=" + i + " " + str);
                return u;
            }

            default -> {
                str.getClass();
                if (!connection.isStale(i)) {
                    connection.log(str);
                }
                return u;
            }
        }
    }
}
