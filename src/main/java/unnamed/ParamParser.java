/*
 * Decodes messages with id 20481 into media metadata and reports only changes. parse splits the
 * payload into group 0 (title, album, artist, artwork id, duration) and group 1 (app name, elapsed
 * time, playing flag). Any field that is absent or malformed keeps its value from cached. The new
 * metadata replaces cached and is returned only when it differs, so callers get null for other
 * messages, undecodable payloads and repeats. cached must be set before the first matching
 * message, since its fields are read as fallbacks.
 */
package unnamed;

import java.util.Arrays;

public final class ParamParser {
    /**
     * volatile so that a value written by parse is visible to other threads.
     */
    public volatile MediaItemMetadata cached;

    public final MediaItemMetadata parse(ConfigPacket param) {
        if (param.messageId != 20481) {
            return null;
        }
        Object parsedResult;
        try {
            // Any throwable from decoding becomes a Failure, and the whole message is then
            // dropped.
            parsedResult = new ParamBuffer(ParamDecoder.parse(param.getPayload()));
        } catch (Throwable e) {
            parsedResult = new Failure(e);
        }
        ParamBuffer paramsBuffer = parsedResult instanceof Failure ? null : (ParamBuffer) parsedResult;
        if (paramsBuffer == null) {
            return null;
        }
        Object identifiersResult;
        try {
            // Each group is read on its own; a missing or bad group becomes null and all its
            // fields fall back.
            identifiersResult = paramsBuffer.group(0);
        } catch (Throwable e) {
            identifiersResult = new Failure(e);
        }
        ParamBuffer identifiersBuffer = identifiersResult instanceof Failure ? null : (ParamBuffer) identifiersResult;
        Object mediaLibraryInfoResult;
        try {
            mediaLibraryInfoResult = paramsBuffer.group(1);
        } catch (Throwable e) {
            mediaLibraryInfoResult = new Failure(e);
        }
        ParamBuffer mediaLibraryInfoBuffer = mediaLibraryInfoResult instanceof Failure ? null : (ParamBuffer) mediaLibraryInfoResult;
        MediaItemMetadata current = this.cached;
        String title = readString(identifiersBuffer, 1, current.title);
        String album = readString(identifiersBuffer, 6, current.album);
        String artist = readString(identifiersBuffer, 12, current.artist);
        Integer artworkId = current.artworkId;
        // Artwork id is one unsigned byte, so payload 0xFF gives 255. A failed read keeps the
        // previous id.
        if (identifiersBuffer != null && identifiersBuffer.has(26)) {
            Object artworkResult;
            try {
                ParamEntry entry = ParamBuffer.find(identifiersBuffer, 26);
                ParamBuffer.requireLength(entry, 26, 1);
                artworkResult = entry.getPayload()[0] & 0xff;
            } catch (Throwable e) {
                artworkResult = new Failure(e);
            }
            if (Results.findFailure(artworkResult) != null) {
                artworkResult = artworkId;
            }
            artworkId = (Integer) artworkResult;
        }
        String appName = readString(mediaLibraryInfoBuffer, 7, current.appName);
        Long durationMs = readLong(identifiersBuffer, 4, current.durationMs);
        Long elapsedMs = readLong(mediaLibraryInfoBuffer, 1, current.elapsedMs);
        boolean playing = current.playing;
        if (mediaLibraryInfoBuffer != null && mediaLibraryInfoBuffer.has(0)) {
            Object playingResult;
            try {
                ParamEntry entry = ParamBuffer.find(mediaLibraryInfoBuffer, 0);
                ParamBuffer.requireLength(entry, 0, 1);
                // Playing is true only for byte value 1; any other byte means not playing.
                playingResult = (entry.getPayload()[0] & 0xff) == 1;
            } catch (Throwable e) {
                playingResult = new Failure(e);
            }
            if (Results.findFailure(playingResult) != null) {
                playingResult = Boolean.valueOf(playing);
            }
            playing = ((Boolean) playingResult).booleanValue();
        }
        MediaItemMetadata mediaItemMetadata = new MediaItemMetadata(title, album, artist, artworkId, appName, durationMs, elapsedMs, playing);
        // Relies on MediaItemMetadata.equals. An unchanged result returns null and leaves cached
        // as it is.
        if (!mediaItemMetadata.equals(current)) {
            this.cached = mediaItemMetadata;
            return mediaItemMetadata;
        }
        return null;
    }

    // 以 NUL 结尾的字符串参数；去掉首尾空白后为空则返回 null，解析失败则返回 fallback
    public static String readString(ParamBuffer buffer, int type, String fallback) {
        Object result;
        // A missing buffer or absent parameter returns the fallback, not null.
        if (buffer == null || !buffer.has(type)) {
            return fallback;
        }
        try {
            String decoded;
            try {
                byte[] payload = ParamBuffer.find(buffer, type).getPayload();
                // The payload must end with a 0 byte, which is dropped before UTF-8 decoding:
                // bytes 'A', 'B', 0 give "AB".
                if (payload.length == 0 || ArrayUtils.last(payload) != 0) {
                    throw new ParamFormatException("CSM string is not NUL terminated", null);
                }
                byte[] text = Arrays.copyOf(payload, payload.length - 1);
                decoded = new String(text, Charsets.UTF_8);
            } catch (ParamFormatException e) {
                // Adds the parameter type in hex; the outer catch then turns this into the
                // fallback.
                throw new ParamFormatException("Malformed parameter 0x" + ParamBuffer.toHex(type), e);
            }
            result = StringSearch.trim(decoded).toString();
            // Whitespace-only text yields null, which replaces the fallback rather than keeping
            // it.
            if (((String) result).length() == 0) {
                result = null;
            }
        } catch (Throwable e) {
            result = new Failure(e);
        }
        if (Results.findFailure(result) != null) {
            return fallback;
        }
        return (String) result;
    }

    // 4 字节大端无符号整数参数
    public static Long readLong(ParamBuffer buffer, int type, Long fallback) {
        Object result;
        if (buffer == null || !buffer.has(type)) {
            return fallback;
        }
        try {
            ParamEntry entry = ParamBuffer.find(buffer, type);
            // Checks the payload length against 4 before any byte is read.
            ParamBuffer.requireLength(entry, type, 4);
            byte[] payload = entry.getPayload();
            // Bytes are masked and widened to long, so results up to 4294967295 stay positive; for
            // example, 00 00 01 00 gives 256.
            long high = (long) (payload[0] & 0xff) << 24 | (long) (payload[1] & 0xff) << 16 | (long) (payload[2] & 0xff) << 8;
            result = payload[3] & 0xff | high;
        } catch (Throwable e) {
            result = new Failure(e);
        }
        Long l = (Long) (Results.findFailure(result) == null ? result : fallback);
        return l;
    }
}
