/*
 * Owns one ProcessingEngine and passes the four arguments of each process call to its run
 * unchanged.
 */
package unnamed;

public final class PipelineStage extends KeyFactory2 {
    public final ProcessingEngine stage = new ProcessingEngine();

    public final void process(NodeTreeEditor composer, ChannelSpec span, Context2 context, Options options) {
        this.stage.run(composer, span, context, options);
    }
}
