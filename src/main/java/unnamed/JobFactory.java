package unnamed;

import android.graphics.Paint;

/**
 * Shared helpers: starting a coroutine from a suspending block, the default paint, the AC-4 sync
 * frame header, a 4x4 matrix identity check and an object's hex identity.
 */
public final class JobFactory {
    /** Samples per AC-4 frame by frame rate index. */
    private static final int[] AC4_SAMPLE_COUNT = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    private JobFactory() {
    }

    /**
     * The continuation that runs block on receiver and completes into completion, not yet
     * started. A compiled suspend lambda makes its own; any other block is wrapped in a step that
     * calls it once.
     */
    public static CompletionCallback createCoroutine(final Object receiver, final CompletionCallback completion, final Function2 block) {
        if (block instanceof AbstractNode) {
            return ((AbstractNode) block).create(completion, receiver);
        }
        return new AbstractNode(completion) {
            private boolean started;

            @Override
            public CoroutineContext2 getContext() {
                return completion.getContext();
            }

            @Override
            public Object invokeSuspend(Object result) {
                if (this.started) {
                    // The second step is the block's own result coming back.
                    throwIfFailure(result);
                    return result;
                }
                this.started = true;
                throwIfFailure(result);
                return block.invoke(receiver, this);
            }
        };
    }

    /** The continuation wrapped by its context's dispatcher, when it has one. */
    public static CompletionCallback intercepted(CompletionCallback continuation) {
        return continuation instanceof ContinuationImpl ? ((ContinuationImpl) continuation).intercepted() : continuation;
    }

    /**
     * Runs block on receiver in the caller's thread. Its result is returned, or COROUTINE_SUSPENDED
     * when it suspended; it then resumes completion itself.
     */
    public static Object wrapAndInvoke(Function2 block, Object receiver, final CompletionCallback completion) {
        AbstractNode step = new AbstractNode(completion) {
            @Override
            public CoroutineContext2 getContext() {
                return completion.getContext();
            }

            @Override
            public Object invokeSuspend(Object result) {
                throwIfFailure(result);
                return result;
            }
        };
        return block.invoke(receiver, step);
    }

    private static void throwIfFailure(Object result) {
        if (result instanceof Failure) {
            throw sneakyThrow(((Failure) result).cause);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** A new anti-aliased paint. */
    public static PaintHolder newPaint() {
        return new PaintHolder(new Paint(Paint.ANTI_ALIAS_FLAG));
    }

    /**
     * Reads an AC-4 sync frame header (ETSI TS 103 190, annex G). The frame size includes the
     * sync word, the size field and, for sync word 0xAC41, the 2-byte CRC.
     */
    public static Ac4Header parseAc4Header(BitBuffer data) {
        int headerSize = 2;
        int syncWord = data.readBits(16);
        headerSize += 2;
        int frameSize = data.readBits(16);
        if (frameSize == 0xFFFF) {
            frameSize = data.readBits(24);
            headerSize += 3;
        }
        frameSize += headerSize;
        if (syncWord == 0xAC41) {
            frameSize += 2;
        }
        int bitstreamVersion = data.readBits(2);
        if (bitstreamVersion == 3) {
            readVariableBits(data, 2);
        }
        int sequenceCounter = data.readBits(10);
        if (data.readBoolean()) {
            // wait_frames
            if (data.readBits(3) > 0) {
                data.skipBits(2);
            }
        }
        int sampleRate = data.readBoolean() ? 48000 : 44100;
        int frameRateIndex = data.readBits(4);
        int sampleCount = 0;
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = AC4_SAMPLE_COUNT[frameRateIndex];
        } else if (sampleRate == 48000 && frameRateIndex < AC4_SAMPLE_COUNT.length) {
            sampleCount = AC4_SAMPLE_COUNT[frameRateIndex];
            // Some rates alternate frame lengths in a five-frame cycle.
            switch (sequenceCounter % 5) {
                case 1:
                case 3:
                    if (frameRateIndex == 3 || frameRateIndex == 8) {
                        sampleCount++;
                    }
                    break;
                case 2:
                    if (frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                case 4:
                    if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                default:
                    break;
            }
        }
        return new Ac4Header(sampleRate, frameSize, sampleCount);
    }

    private static int readVariableBits(BitBuffer data, int bitsPerRead) {
        int value = 0;
        while (true) {
            value += data.readBits(bitsPerRead);
            if (!data.readBoolean()) {
                break;
            }
            value = (value + 1) << bitsPerRead;
        }
        return value;
    }

    /** Whether the 4x4 matrix (16 values, row by row) is the identity. */
    public static boolean isIdentity(float[] matrix) {
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                if (matrix[row * 4 + column] != (row == column ? 1.0f : 0.0f)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The object's identity hash in hex, as shown in descriptions. */
    public static String hexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
