package com.evvelin.xcertplay.media;

/**
 * Acoustic echo cancellation of microphone frames against the audio that was playing, done by the
 * native Speex DSP library (libdiplay_speex.so). Without the library, construction or process
 * throws a LinkageError and the capture falls back to the platform echo canceller.
 */
public final class SpeexEchoCanceller implements AutoCloseable {
    /** Samples per frame, for all channels together. */
    public final int frameSize;
    public final int sampleRate;
    private long handle;
    private final short[] input;
    private final short[] output;

    public SpeexEchoCanceller(int frameSize, int filterLength, int sampleRate) {
        System.loadLibrary("diplay_speex");
        this.frameSize = frameSize;
        this.sampleRate = sampleRate;
        this.input = new short[frameSize];
        this.output = new short[frameSize];
        this.handle = nativeCreate(frameSize, filterLength, sampleRate);
    }

    /**
     * Removes the echo of reference from frame (16-bit little-endian PCM, frameSize samples), in
     * place. False when the canceller is closed or the native call fails.
     */
    public synchronized boolean process(byte[] frame, short[] reference) {
        if (this.handle == 0L || frame.length < this.frameSize * 2 || reference.length < this.frameSize) {
            return false;
        }
        for (int i = 0; i < this.frameSize; i++) {
            this.input[i] = (short) ((frame[2 * i] & 0xFF) | (frame[2 * i + 1] << 8));
        }
        if (!nativeProcess(this.handle, this.input, reference, this.output)) {
            return false;
        }
        for (int i = 0; i < this.frameSize; i++) {
            frame[2 * i] = (byte) this.output[i];
            frame[2 * i + 1] = (byte) (this.output[i] >> 8);
        }
        return true;
    }

    @Override
    public synchronized void close() {
        if (this.handle != 0L) {
            nativeDestroy(this.handle);
            this.handle = 0L;
        }
    }

    private static native long nativeCreate(int frameSize, int filterLength, int sampleRate);

    private static native boolean nativeProcess(long handle, short[] input, short[] reference, short[] output);

    private static native void nativeDestroy(long handle);
}
