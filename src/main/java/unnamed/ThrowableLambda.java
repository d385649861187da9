package unnamed;

import java.util.Arrays;

/**
 * Functions over one Throwable, by kind: 6 gives its simple class name made safe for a log line,
 * 7 gives its stack frames as a list.
 */
public final class ThrowableLambda implements Function1 {
    public final int kind;

    public ThrowableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        if (this.kind == 6) {
            try {
                return ProtocolUtils.sanitizeName(64, th.getClass().getSimpleName());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return Arrays.asList(th.getStackTrace());
    }
}
