/*
 * Reads an InputStream to its end into one byte array. readAllBytes fills a queue of growing
 * buffers, and concatChunks joins them into an array of exactly the bytes read. When the first
 * buffer already has that exact length, concatChunks returns it directly.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class StreamUtils {
    static {
        new sw();
    }

    public static byte[] concatChunks(ArrayDeque chunks, int totalLength) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] firstChunk = (byte[]) chunks.remove();
        if (firstChunk.length == totalLength) {
            return firstChunk;
        }
        int remaining = totalLength - firstChunk.length;
        // This also truncates: with a 128-byte first buffer and 50 bytes read, remaining is -78,
        // the copy keeps 50 bytes and the loop never runs.
        byte[] result = Arrays.copyOf(firstChunk, totalLength);
        while (remaining > 0) {
            byte[] chunk = (byte[]) chunks.remove();
            int length = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalLength - remaining, length);
            remaining -= length;
        }
        return result;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ArrayDeque chunks = new ArrayDeque(20);
        // Integer.highestOneBit(0) is 0, so the first buffer is 128 bytes.
        int n = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalBytesRead = 0;
        boolean done = false;
        while (!done && totalBytesRead < 2147483639) {
            int bytesToReadInState = Math.min(n, 2147483639 - totalBytesRead);
            byte[] buf = new byte[bytesToReadInState];
            // Each buffer is queued before it is filled, so the last one may be partly filled or
            // empty; concatChunks copies only totalBytesRead bytes.
            chunks.add(buf);
            int numBytesReadInState = 0;
            while (numBytesReadInState < bytesToReadInState) {
                int numBytesReadThisCall = inputStream.read(buf, numBytesReadInState, bytesToReadInState - numBytesReadInState);
                if (numBytesReadThisCall == -1) {
                    done = true;
                    break;
                } else {
                    numBytesReadInState += numBytesReadThisCall;
                    totalBytesRead += numBytesReadThisCall;
                }
            }
            // Buffers grow fourfold below 4096 bytes and twofold after that: 128, 512, 2048, 8192,
            // 16384, and so on.
            n = NumberUtils.saturatedCast((long) n * (n < 4096 ? 4 : 2));
        }
        // The loop reached the cap before end of stream, so one more byte means the data cannot
        // fit in the array.
        if (!done && inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatChunks(chunks, totalBytesRead);
    }
}
