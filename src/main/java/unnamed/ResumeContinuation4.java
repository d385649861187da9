/*
 * Keeps a suspended parse call's input, output, pending buffer and position. On resume it stores
 * the result, sets the label's top bit and re-enters ResumableParser.parse with itself.
 */
package unnamed;

public final class ResumeContinuation4 extends BaseContinuationImpl {
    public CharSequence input;
    public Object output;
    public ParseBuffer pending;
    public final ResumableParser this$0;
    public Object result;
    public int label;
    public long position;

    public ResumeContinuation4(ResumableParser resumableParser, BaseContinuationImpl continuation) {
        super(continuation);
        this.this$0 = resumableParser;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.parse(null, 0L, null, this);
    }
}
