/*
 * Reads metadata samples from the renderer's source, decodes them into MetadataGroup entries and
 * hands each group to the player once playback reaches its presentation time. render loops: while
 * the pendingMetadata slot is empty and input has not ended, it may read and decode one sample
 * into the slot. It then delivers the pending group if its time, relative to presentationOffsetUs,
 * is at or before the position. Delivery goes through the Handler on the given Looper, or directly
 * to renderMetadata when there is none. onStreamChanged picks the decoder and re-bases a held
 * group onto the new offset, and onReset clears the slot, decoder and offset.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
    public AndroidUtils decoder;
    public boolean inputEnded;
    /**
     * Copied from a newly read format's maxDurationUs and stamped onto each input buffer before it
     * is decoded.
     */
    public long subsampleOffsetUs;
    public final VehicleDisplayHelper decoderFactory;
    public final Handler handler;
    public final MetadataInputBuffer inputBuffer;
    /**
     * At most one decoded group waiting for its time; its presentationTimeUs is relative to
     * presentationOffsetUs, not absolute.
     */
    public MetadataGroup pendingMetadata;
    public final PlayerComponentListener player;
    public boolean outputEnded;
    /**
     * The value -9223372036854775807L marks no stream offset yet; toRelativeTime fails its state
     * check while it holds that value.
     */
    public long presentationOffsetUs;

    public MetadataRenderer(PlayerComponentListener listener, Looper looper) {
        super(5);
        this.player = listener;
        // With a null looper there is no handler, and render delivers groups synchronously on the
        // calling thread.
        this.handler = looper == null ? null : new Handler(looper, this);
        VehicleDisplayHelper vehicleDisplayHelper = VehicleDisplayHelper.policyTen;
        this.decoderFactory = vehicleDisplayHelper;
        this.inputBuffer = new MetadataInputBuffer(1);
        this.presentationOffsetUs = -9223372036854775807L;
    }

    @Override
    public final int supportsFormat(Clock2 format) {
        // Formats the factory does not recognise get capability 0; recognised ones get 4 when
        // format.usage is 0 and 2 otherwise.
        if (this.decoderFactory.isMetadataMime(format)) {
            return BaseRenderer.createCapabilities(format.usage == 0 ? 4 : 2, 0, 0, 0);
        }
        return BaseRenderer.createCapabilities(0, 0, 0, 0);
    }

    // Unwraps entries that carry nested metadata, collecting the plain entries into the list.
    public final void decodeMetadata(MetadataGroup metadata, ArrayList list) {
        // Uses the renderer's inputBuffer as scratch space for each wrapped payload. Nested
        // results recurse into the same list, so any depth of wrapping flattens in entry order; a
        // wrapped entry whose decoder returns null adds nothing.
        int i = 0;
        while (true) {
            MetadataEntry[] entries = metadata.entries;
            if (i >= entries.length) {
                return;
            }
            Clock2 format = entries[i].getWrappedFormat();
            if (format != null && this.decoderFactory.isMetadataMime(format)) {
                AndroidUtils createDecoder = this.decoderFactory.createDecoder(format);
                byte[] bytes = entries[i].getWrappedBytes();
                // Throws NullPointerException when an entry reports a wrapped format but returns
                // no bytes.
                bytes.getClass();
                MetadataInputBuffer buffer = this.inputBuffer;
                buffer.clear();
                // Sized to the payload before the put so the whole wrapped byte array fits.
                buffer.ensureCapacity(bytes.length);
                ByteBuffer byteBuffer = buffer.data;
                String str = Bundler.IDENTIFIER;
                byteBuffer.put(bytes);
                buffer.flip();
                MetadataGroup decode = createDecoder.decode(buffer);
                if (decode != null) {
                    decodeMetadata(decode, list);
                }
            } else {
                list.add(entries[i]);
            }
            i++;
        }
    }

    /**
     * Subtracts the stream offset from an absolute time; with offset 1,000,000 and timeUs
     * 1,500,000 it returns 500,000. Both the argument and the offset must differ from the
     * -9223372036854775807L marker, or a state check fails.
     */
    public final long toRelativeTime(long timeUs) {
        boolean z = true;
        AppUtils.checkStateNoArgs(timeUs != -9223372036854775807L);
        if (this.presentationOffsetUs == -9223372036854775807L) {
            z = false;
        }
        AppUtils.checkStateNoArgs(z);
        return timeUs - this.presentationOffsetUs;
    }

    public final void renderMetadata(MetadataGroup metadata) {
        // Applies every entry to a builder seeded from the player's staticMetadata and stores the
        // rebuilt MediaInfo. The combined mediaMetadata is then recomputed; event 14 is queued
        // only when that combined value changed, while event 28 carrying the group is queued every
        // time before the queue is flushed.
        PlayerComponentListener listener = this.player;
        PlayerImpl playerImpl = listener.player;
        MediaInfo staticMetadata = playerImpl.staticMetadata;
        ConfigItem configItem = playerImpl.listeners;
        ByteWriter byteWriter = staticMetadata.buildUpon();
        int i = 0;
        while (true) {
            MetadataEntry[] entries = metadata.entries;
            if (i >= entries.length) {
                break;
            }
            entries[i].applyTo(byteWriter);
            i++;
        }
        playerImpl.staticMetadata = new MediaInfo(byteWriter);
        MediaInfo combined = playerImpl.buildMediaMetadata();
        if (!combined.equals(playerImpl.mediaMetadata)) {
            playerImpl.mediaMetadata = combined;
            configItem.queueEvent(14, new BufferParams(listener, 12));
        }
        configItem.queueEvent(28, new BufferParams(metadata, 13));
        configItem.flushEvents();
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Only code 1, which render sends with the group as obj, is handled; any other message is
        // reported and returns false.
        if (message.what == 1) {
            renderMetadata((MetadataGroup) message.obj);
            return true;
        }
        ErrorReporter.report();
        return false;
    }

    @Override
    public final String getName() {
        return "MetadataRenderer";
    }

    @Override
    public final boolean isEnded() {
        return this.outputEnded;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void onReset() {
        // Returning the offset to its marker means toRelativeTime fails until onStreamChanged sets
        // a new one.
        this.pendingMetadata = null;
        this.decoder = null;
        this.presentationOffsetUs = -9223372036854775807L;
    }

    @Override
    public final void onEnabled(long positionUs, boolean joining, boolean resetting) {
        // Clears both end flags so render starts reading again; the decoder and offset survive.
        this.pendingMetadata = null;
        this.inputEnded = false;
        this.outputEnded = false;
    }

    @Override
    public final void onStreamChanged(Clock2[] formats, long startPositionUs, long offsetUs, ExtraComponent extraComponent) {
        // Only the first format picks the decoder.
        this.decoder = this.decoderFactory.createDecoder(formats[0]);
        MetadataGroup pending = this.pendingMetadata;
        if (pending != null) {
            long timeUs = pending.presentationTimeUs;
            // The held time is relative to the old offset, so it is made absolute and then
            // relative to the new one. With old offset 1,000,000, time 200,000 and new offset
            // 600,000, the result is 600,000, which is still absolute 1,200,000.
            long shiftedUs = (this.presentationOffsetUs + timeUs) - offsetUs;
            if (timeUs != shiftedUs) {
                pending = new MetadataGroup(shiftedUs, pending.entries);
            }
            this.pendingMetadata = pending;
        }
        // Assigned after the re-base because that step needs the old offset.
        this.presentationOffsetUs = offsetUs;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        boolean z = true;
        // Keeps looping after each delivered group, so several groups already due can go out in
        // one render call.
        while (z) {
            readInput:
            {
                // Reads only into an empty slot, which keeps decoding at most one group ahead of
                // delivery.
                if (!this.inputEnded && this.pendingMetadata == null) {
                    MetadataInputBuffer buffer = this.inputBuffer;
                    buffer.clear();
                    FormatHolder formatHolder = this.formatHolder;
                    formatHolder.clear();
                    // This first result decides whether the second read, which fills the buffer
                    // for decoding, happens at all; buffer flag 4 marks end of input, as the
                    // inputEnded assignment below shows.
                    int peek = readSource(formatHolder, buffer, 5);
                    // A result of -3 without the end flag leaves reading for a later call.
                    if (peek != -3 || buffer.hasFlag(4)) {
                        if (peek == -4 && !buffer.hasFlag(4)) {
                            // Leave samples more than a second ahead of the position for later.
                            if (positionUs < buffer.timeUs - 1000000L) {
                                break readInput;
                            }
                        } else if (peek == -4 || peek == -3) {
                            // With endUs 10,000,000, a relative position of 9,200,000 is not below
                            // 9,000,000, so reading goes on; at 8,000,000, or when the end is
                            // unknown, this pass reads nothing.
                            long endUs = this.streamEndPositionUs;
                            long relativeUs = positionUs - streamOffsetUs;
                            if (endUs == -9223372036854775807L || relativeUs < endUs - 1000000L) {
                                break readInput;
                            }
                        }
                        int result = readSource(formatHolder, buffer, 0);
                        if (result == -4) {
                            if (buffer.hasFlag(4)) {
                                this.inputEnded = true;
                            } else if (buffer.timeUs >= startPositionUs) {
                                buffer.subsampleOffsetUs = this.subsampleOffsetUs;
                                buffer.flip();
                                AndroidUtils androidUtils = this.decoder;
                                String str = Bundler.IDENTIFIER;
                                MetadataGroup decode = androidUtils.decode(buffer);
                                if (decode != null) {
                                    int length = decode.entries.length;
                                    ArrayList arrayList = new ArrayList(length);
                                    decodeMetadata(decode, arrayList);
                                    // If flattening leaves no entries, the slot stays empty and
                                    // the loop may read again on a later call.
                                    if (!arrayList.isEmpty()) {
                                        this.pendingMetadata = new MetadataGroup(toRelativeTime(buffer.timeUs), (MetadataEntry[]) arrayList.toArray(new MetadataEntry[0]));
                                    }
                                }
                            }
                        } else if (result == -5) {
                            Clock2 clock2 = (Clock2) formatHolder.format;
                            clock2.getClass();
                            // A format read produces no sample in this pass; it only updates the
                            // offset stamped onto later buffers.
                            this.subsampleOffsetUs = clock2.maxDurationUs;
                        }
                    }
                }
            }
            MetadataGroup pending = this.pendingMetadata;
            // A group is due when its time is at or before the relative position. With offset
            // 1,000,000 and positionUs 1,300,000 (relative 300,000), a group at 250,000 is
            // delivered and one at 400,000 waits.
            if (pending == null || pending.presentationTimeUs > toRelativeTime(positionUs)) {
                z = false;
            } else {
                MetadataGroup output = this.pendingMetadata;
                Handler handler = this.handler;
                if (handler != null) {
                    // Through the handler, renderMetadata runs later on the looper's thread via
                    // handleMessage.
                    handler.obtainMessage(1, output).sendToTarget();
                } else {
                    renderMetadata(output);
                }
                this.pendingMetadata = null;
                z = true;
            }
            // Output ends only after input has ended and the last pending group has gone out.
            if (this.inputEnded && this.pendingMetadata == null) {
                this.outputEnded = true;
            }
        }
    }
}
