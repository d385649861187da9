/*
 * A general holder whose two untyped fields, state and extra, mean different things depending on
 * the constructor used, with kind recording which form was built. Each method casts the fields to
 * the types it expects, so it works only on an instance built for it. The forms shown include a
 * MediaCodec wrapper tied to an owning codec set and loudness controller (kind 26), an int index
 * map with positioned items, a string splitter (22), saved-state helpers (18, 19), a locked
 * session table (25), transport-stream and program-stream parsing helpers, and back-callback or
 * task cancellation (10, 12). Only cancel looks at kind; every other method relies on the caller
 * choosing the right instance.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TaggedHolder implements Cancellable2, Options, TimestampSeeker, SecurityMode, OutputBuffer, ValueSaver {

    /**
     * Main payload; depending on the form it is a MediaCodec, a HashSet of codecs, an int[] index
     * map, a SavedStateStore, a SessionTable, a BitBuffer, a TimestampMapper or a callable.
     */
    public Object state;
    /**
     * Secondary payload, such as the owning holder, a loudness controller, a lock object, a
     * SplitStrategy, a ByteReader or a lazily built cache; several methods replace it.
     */
    public Object extra;
    public int kind;

    public TaggedHolder(Object state, int kind, Object extra) {
        this.kind = kind;
        this.state = state;
        this.extra = extra;
    }

    /**
     * On API 35 and above, the codec joins the owner's set only when the owner has no loudness
     * controller or the controller accepted the codec. The HashSet.add result, which is false for
     * a codec already in the set, is passed to checkStateNoArgs.
     */
    public TaggedHolder(MediaCodec codec, TaggedHolder owner) {
        this.kind = 26;
        this.state = codec;
        this.extra = owner;
        if (Build.VERSION.SDK_INT >= 35 && owner != null) {
            LoudnessCodecController loudnessCodecController = (LoudnessCodecController) owner.extra;
            if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(codec)) {
                AppUtils.checkStateNoArgs(((HashSet) owner.state).add(codec));
            }
        }
    }



    public TaggedHolder(LayoutTreeNode node, LayoutMeasurePolicy intermediateMeasurable) {
        this.kind = 2;
        this.state = node;
        this.extra = StateFactory.create( intermediateMeasurable);
    }

    /**
     * Sets only kind; state and extra stay null.
     */
    public TaggedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public TaggedHolder(BackCallbackHelper helper, ObserverList observerList) {
        this.kind = 10;
        this.extra = helper;
        this.state = observerList;
    }

    /**
     * Kind 6: the kind constructor sets state to a wrapped Boolean.FALSE, and extra then wraps the
     * focus info.
     */
    public TaggedHolder(FocusInfo focus) {
        this(6);

        extra = StateFactory.create(focus);
        StateFactory.create(focus);
    }

    // Walks the node tree and notifies position-aware modifier nodes of idle, attached nodes.
    public static void refreshNodeTree(LayoutTreeNode node) {
        // Subtrees with attachCount 0 are skipped completely, children included.
        if (node.attachCount > 0) {
            int index = 0;
            // Only a node that is idle, has no pending measure or layout, is not deactivated and
            // is attached gets its modifier chain notified; its children are visited either way.
            if (node.layoutDelegate.layoutState == NodeLayoutState.Idle && !node.isMeasurePending() && !node.isLayoutPending()
                    && !node.deactivated && node.isAttached()) {
                AbstractSubscriber current = (AbstractSubscriber) node.nodes.head;
                // Bit 0x100 in aggregateKinds says this entry or a later one carries that kind, so
                // the walk stops as soon as no later entry does.
                if ((current.aggregateKinds & 0x100) != 0) {
                    for (; current != null; current = current.child) {
                        if ((current.kinds & 0x100) != 0) {
                            AbstractSubscriber pending = current;
                            GrowableArray stack = null;
                            // Depth-first walk through delegating nodes. A single matching
                            // delegate is followed directly, without the stack. When several
                            // match, the current pending node and each later match are pushed and
                            // then popped last-first.
                            while (pending != null) {
                                if (pending instanceof PositionedNode) {
                                    PositionedNode positioned = (PositionedNode) pending;
                                    positioned.onPositioned(ProtocolUtils.findCoordinator(pending, 256));
                                } else if ((pending.kinds & 0x100) != 0 && pending instanceof DelegatingModifierNode) {
                                    AbstractSubscriber delegate = ((DelegatingModifierNode) pending).delegate;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kinds & 0x100) != 0) {
                                            if (++matches == 1) {
                                                pending = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new GrowableArray(new AbstractSubscriber[16]);
                                                }
                                                if (pending != null) {
                                                    stack.add(pending);
                                                    pending = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    // Exactly one delegate matched, and pending already points at
                                    // it, so the loop goes on without popping.
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // Takes the next stacked delegate; the walk for this chain entry
                                // ends when pending becomes null.
                                pending = NodeUtils.popLast(stack);
                            }
                        }
                        if ((current.aggregateKinds & 0x100) == 0) {
                            break;
                        }
                    }
                }
            }
            // Cleared on every attached node visited, whether or not it passed the idle checks
            // above.
            node.needsRefresh = false;
            ItemVector children = node.children();
            Object[] content = children.content;
            int size = children.size;
            for (; index < size; index++) {
                refreshNodeTree((LayoutTreeNode) content[index]);
            }
        }
    }

    /**
     * An empty separator fails checkArgument. A single character uses a char-matching split
     * strategy, and a longer separator is wrapped in a Symbol.
     */
    public static TaggedHolder split(String str) {
        AppUtils.checkArgument("The separator may not be the empty string.", str.length() != 0);
        if (str.length() != 1) {
            return new TaggedHolder(new Symbol(str, 3));
        }
        char charAt = str.charAt(0);
        CharIsMatcher matcher = new CharIsMatcher(charAt);
        return new TaggedHolder(new CharSplitStrategy(matcher));
    }

    public List splitToList(CharSequence sequence) {
        // getClass throws NullPointerException on a null sequence before any splitting starts.
        sequence.getClass();
        Iterator iterator = ((SplitStrategy) this.extra).iterator(this, sequence);
        ArrayList list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add((String) iterator.next());
        }
        // The list is built fresh on each call and handed back read-only.
        return Collections.unmodifiableList(list);
    }

    /**
     * Searches the change list held in the nested holder's state for the first pointer change
     * whose id matches, and returns its pressed flag; returns false when none matches.
     */
    public boolean containsTimestamp(long id) {
        ArrayList changes = (ArrayList) ((TaggedHolder) this.extra).state;
        int size = changes.size();
        PointerInputChange match = null;
        for (int index = 0; index < size; index++) {
            PointerInputChange change = (PointerInputChange) changes.get(index);
            if (PointerIds.sameId(change.pointerId, id)) {
                match = change;
                break;
            }
        }
        if (match == null) {
            return false;
        }
        return match.pressed;
    }

    /**
     * Marks every slot empty (-1) but keeps the array length, and drops the list of positioned
     * items.
     */
    public void clearIndexes() {
        int[] indexes = (int[]) this.state;
        if (indexes != null) {
            Arrays.fill(indexes, -1);
        }
        this.extra = null;
    }

    /**
     * Works only after the store has been restored; before that it reports an error and returns
     * null.
     */
    public Bundle consumeRestoredState(String key) {
        SavedStateStore store = (SavedStateStore) this.state;
        if (!store.restored) {
            Logger3.reportError("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
            return null;
        }
        Bundle bundle = store.restoredState;
        if (bundle == null) {
            return null;
        }
        Bundle result = bundle.containsKey(key) ? StateFactory.readBundle(key, bundle) : null;
        // Each key can be consumed once. Once the last key is removed the whole bundle is dropped,
        // and later calls return null.
        bundle.remove(key);
        if (bundle.isEmpty()) {
            store.restoredState = null;
        }
        return result;
    }

    public boolean containsKey(WorkKey workKey) {
        boolean containsKey;
        // extra is the lock object shared with remove and getOrCreate, so all access to the
        // SessionTable is serialized on it.
        synchronized (this.extra) {
            containsKey = ((SessionTable) this.state).entries.containsKey(workKey);
        }
        return containsKey;
    }

    /**
     * Grows the index map so that index is a valid slot, filling new slots with -1. The first
     * allocation is max(index, 10) + 1 slots, e.g. 11 for index 3. Later growth doubles the length
     * until it passes index: a length of 11 with index 30 goes to 22, then 44.
     */
    public void ensureCapacity(int index) {
        int[] indexes = (int[]) this.state;
        if (indexes == null) {
            this.state = new int[(Math.max(index, 10) + 1)];
            Arrays.fill((int[]) this.state, -1);
        } else if (index >= indexes.length) {
            int length = indexes.length;
            while (length <= index) {
                length *= 2;
            }
            int[] grown = new int[length];
            this.state = grown;
            System.arraycopy(indexes, 0, grown, 0, indexes.length);
            int[] current = (int[]) this.state;
            Arrays.fill(current, indexes.length, current.length, -1);
        }
    }

    public LayoutMeasurePolicy currentValue() {
        return (LayoutMeasurePolicy) ((ValueHolder) this.extra).value;
    }

    /**
     * synchronized so the copy is built once. Later calls return the cached read-only copy for as
     * long as extra holds it, so changes made to the map in state after that are not seen.
     */
    public synchronized Map snapshot() {
        Map map;
        map = (Map) this.extra;
        if (map == null) {
            map = Collections.unmodifiableMap(new HashMap((HashMap) this.state));
            this.extra = map;
        }
        return map;
    }

    /**
     * Does nothing when there is no map yet or start lies beyond it. Otherwise it shifts slots
     * right by count from start and fills the opened range with -1. For example, with start 2 and
     * count 3, slot 2 moves to 5 and slots 2 to 4 become -1, while the last count slots drop off
     * the end.
     */
    public void insertGap(int start, int count) {
        int[] indexes = (int[]) this.state;
        if (indexes != null && start < indexes.length) {
            int end = start + count;
            // Ensures the array is longer than end before the shift.
            ensureCapacity(end);
            int[] current = (int[]) this.state;
            System.arraycopy(current, start, current, end, (current.length - start) - count);
            Arrays.fill((int[]) this.state, start, end, -1);
            List list = (ArrayList) this.extra;
            if (list != null) {
                for (int index = list.size() - 1; index >= 0; index--) {
                    PositionedItem item = (PositionedItem) ((ArrayList) this.extra).get(index);
                    int itemPosition = item.position;
                    // Items at or after the insertion point move forward by the same count.
                    if (itemPosition >= start) {
                        item.position = itemPosition + count;
                    }
                }
            }
        }
    }

    /**
     * Shifts the slots after [start, end) left by count and fills the freed tail with -1. Items
     * inside the removed range leave the list, and later items move back by count.
     */
    public void removeGap(int start, int count) {
        int[] indexes = (int[]) this.state;
        if (indexes != null && start < indexes.length) {
            int end = start + count;
            ensureCapacity(end);
            int[] current = (int[]) this.state;
            System.arraycopy(current, end, current, start, (current.length - start) - count);
            int[] shifted = (int[]) this.state;
            Arrays.fill(shifted, shifted.length - count, shifted.length, -1);
            List list = (ArrayList) this.extra;
            if (list != null) {
                // Iterates backwards so that removing an entry by index does not shift the entries
                // still to be visited.
                for (int index = list.size() - 1; index >= 0; index--) {
                    PositionedItem item = (PositionedItem) ((ArrayList) this.extra).get(index);
                    int itemPosition = item.position;
                    if (itemPosition >= start) {
                        if (itemPosition < end) {
                            ((ArrayList) this.extra).remove(index);
                        } else {
                            item.position = itemPosition - count;
                        }
                    }
                }
            }
        }
    }

    public void registerStateProvider(String key, StateProvider provider) {
        SavedStateStore store = (SavedStateStore) this.state;
        // The duplicate check and the put happen under store.lock, so two registrations of one key
        // cannot both pass the check here; a duplicate throws.
        synchronized (store.lock) {
            if (store.providers.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            store.providers.put(key, provider);
        }
    }

    public TaskRequest remove(WorkKey workKey) {
        // A null key throws NullPointerException before the lock is taken.
        workKey.getClass();
        TaskRequest token;
        synchronized (this.extra) {
            token = ((SessionTable) this.state).removeKey(workKey);
        }
        return token;
    }

    public TaskRequest getOrCreate(WorkKey workKey) {
        TaskRequest token;
        synchronized (this.extra) {
            token = ((SessionTable) this.state).getOrCreate(workKey);
        }
        return token;
    }

    /**
     * The controller is told only when the codec was actually in the set.
     */
    public void unregisterCodec(MediaCodec mediaCodec) {
        if (((HashSet) this.state).remove(mediaCodec)) {
            LoudnessCodecController loudnessCodecController = (LoudnessCodecController) this.extra;
            if (loudnessCodecController != null) {
                loudnessCodecController.removeMediaCodec(mediaCodec);
            }
        }
    }

    /**
     * Closes any current controller, builds a new one for the given audio session, and re-adds
     * every registered codec; codecs the new controller rejects are dropped from the set.
     */
    public void rebuildLoudnessController(int sessionId) {
        LoudnessCodecController controller = (LoudnessCodecController) this.extra;
        if (controller != null){
            controller.close();
            this.extra = null;
        }
        LoudnessCodecController controller1 = LoudnessControllers.create(sessionId, new NoOpLoudnessCodecListener());
        extra = controller1;
        // Removal goes through the iterator so the set can shrink during the loop without a
        // ConcurrentModificationException.
        Iterator<MediaCodec> mediaCodecIterator = ((HashSet)this.state).iterator();
        while (mediaCodecIterator.hasNext()){
            if (!controller1.addMediaCodec(mediaCodecIterator.next())){
                mediaCodecIterator.remove();
            }

        }

    }

    /**
     * After state has been saved it only reports an error. Otherwise it creates the classes
     * provider on first use and records RecreatableComponent's class name.
     */
    public void recordRecreatable() {
        if (!((SavedStateStore) this.state).canSave) {
            Logger3.reportError("Can not perform this action after onSaveInstanceState");
            return;
        }
        SavedStateClassesProvider provider = (SavedStateClassesProvider) this.extra;
        if (provider == null) {
            provider = new SavedStateClassesProvider(this);
        }
        this.extra = provider;
        try {
            // Checks reflectively for a no-argument constructor; without one, the name is not
            // recorded and IllegalArgumentException is thrown.
            RecreatableComponent.class.getDeclaredConstructor(new Class[0]);
            SavedStateClassesProvider current = (SavedStateClassesProvider) this.extra;
            if (current != null) {
                String name = RecreatableComponent.class.getName();
                current.classesToRestore.add(name);
            }
        } catch (NoSuchMethodException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Class ");
            sb.append(RecreatableComponent.class.getSimpleName());
            sb.append(" must have default constructor in order to be automatically recreated");
            throw new IllegalArgumentException(sb.toString(), e);
        }
    }

    @Override
    public void release() {
        TaggedHolder owner = (TaggedHolder) this.extra;
        MediaCodec codec = (MediaCodec) this.state;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // Stops the codec first only on API 30 to 32.
            if (sdkInt >= 30 && sdkInt < 33) {
                codec.stop();
            }
        } finally {
            if (Build.VERSION.SDK_INT >= 35 && owner != null) {
                owner.unregisterCodec(codec);
            }
            codec.release();
        }
    }

    /**
     * This method and the codec methods after it need the kind-26 form, where state is the
     * MediaCodec.
     */
    @Override
    public void setVideoScalingMode(int mode) {
        ((MediaCodec) this.state).setVideoScalingMode(mode);
    }

    @Override
    public void unsubscribeFromVendorParameters(ArrayList arrayList) {
        ((MediaCodec) this.state).unsubscribeFromVendorParameters(arrayList);
    }

    @Override
    public void subscribeToVendorParameters(ArrayList arrayList) {
        ((MediaCodec) this.state).subscribeToVendorParameters(arrayList);
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.state).setParameters(bundle);
    }

    @Override
    public void setOnFrameRenderedListener(RendererHolder rendererHolder, Handler handler) {
        ((MediaCodec) this.state).setOnFrameRenderedListener(new FrameRenderListener(this, rendererHolder, 1), handler);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        ((MediaCodec) this.state).setOutputSurface(surface);
    }

    @Override
    public void detachOutputSurface() {
        ((MediaCodec) this.state).detachOutputSurface();
    }


    /**
     * Hands the buffer back without rendering it.
     */
    @Override
    public void releaseOutputBuffer(int index) {
        ((MediaCodec) this.state).releaseOutputBuffer(index, false);
    }

    /**
     * Renders the buffer to the output surface at the given system time in nanoseconds.
     */
    @Override
    public void renderOutputBuffer(int index, long renderTimeNs) {
        ((MediaCodec) this.state).releaseOutputBuffer(index, renderTimeNs);
    }

    @Override
    public void queueSecureInputBuffer(int index, CryptoData cryptoData, long timeUs, int flags) {
        ((MediaCodec) this.state).queueSecureInputBuffer(index, 0, cryptoData.cryptoInfo, timeUs, flags);
    }

    /**
     * The data always starts at offset 0 of the input buffer.
     */
    @Override
    public void queueInputBuffer(int index, int size, int flags, long timeUs) {
        ((MediaCodec) this.state).queueInputBuffer(index, 0, size, timeUs, flags);
    }

    /**
     * A timeout of 0 returns at once, giving -1 when no input buffer is free.
     */
    @Override
    public int dequeueInputBufferIndex() {
        return ((MediaCodec) this.state).dequeueInputBuffer(0);
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        return ((MediaCodec) this.state).getInputBuffer(index);
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return ((MediaCodec) this.state).getOutputBuffer(index);
    }

    @Override
    public MediaFormat getOutputFormat() {
        return ((MediaCodec) this.state).getOutputFormat();
    }

    @Override
    public void flush() {
        ((MediaCodec)state).flush();
    }

    @Override
    public Object map(Object value) {
        return ((ValueFunction) this.extra).apply(value);
    }

    @Override
    public Object save(SaveScope scope, Object value) {
        return ((SaveDelegate) this.state).save(scope, value);
    }

    /**
     * The argument is not passed on: the base options are always fetched with null. When the
     * selection index is non-negative, one item built from the selection is appended.
     */
    @Override
    public List getOptions(Integer integer) {
        List list = ((Options) this.state).getOptions(null);
        ListSelection selection = (ListSelection) this.extra;
        int index = selection.index;
        if (index < 0) {
            return list;
        }
        return CollectionUtils.plus(list, ItemFactory.create(selection, integer, index, selection.resolve(index, selection.anchor)));
    }

    /**
     * Polls without waiting, and retries while MediaCodec reports -3 (output buffers changed), so
     * that result never reaches the caller.
     */
    @Override
    public int dequeueOutputBufferIndex(final MediaCodec.BufferInfo bufferInfo) {
        int res;
        while ((res = ((MediaCodec)state).dequeueOutputBuffer(bufferInfo, 0)) == -3){
        }
        return res;
    }



    /**
     * Parses a program association section into the stream reader table. The section must start
     * with a 0 byte, and the top bit of the next byte must be set. Each following 4-byte entry
     * gives a program number and a PID. Program 0 is skipped, and any other PID without a reader
     * gets a new section reader, which also increments pmtCount.
     */
    public void consume(ByteReader byteReader) {
        TsReader table = (TsReader) this.extra;
        SparseArray sparseArray = table.readers;
        BitBuffer bitBuffer = (BitBuffer) this.state;
        if (byteReader.readUnsignedByte() == 0 && (byteReader.readUnsignedByte() & 128) != 0) {
            byteReader.skipBytes(6);
            int programCount = byteReader.bytesLeft() / 4;
            for (int i = 0; i < programCount; i++) {
                // Each entry is copied into the shared 4-byte scratch buffer and re-read from bit
                // 0.
                byteReader.readBytes(bitBuffer.buffer, 0, 4);
                bitBuffer.setBitPosition(0);
                int programNumber = bitBuffer.readBits(16);
                bitBuffer.skipBits(3);
                if (programNumber == 0) {
                    bitBuffer.skipBits(13);
                } else {
                    int pid = bitBuffer.readBits(13);
                    if (sparseArray.get(pid) == null) {
                        sparseArray.put(pid, new SectionReader(new SelectorState(table, pid)));
                        table.pmtCount++;
                    }
                }
            }
            // Except in mode 2, the reader at PID 0 is removed after the table has been read.
            if (table.mode != 2) {
                sparseArray.remove(0);
            }
        }
    }

    /**
     * Drops any buffered bytes by pointing the reader at an empty array.
     */
    public void onSeekFinished() {
        ByteReader buffer = (ByteReader) this.extra;
        byte[] empty = Bundler.EMPTY_BYTES;
        buffer.reset(empty, empty.length);
    }

    /**
     * Searches at most 20000 peeked bytes for pack headers whose clock reference is near
     * targetTimestamp, and returns a result type, a timestamp and an absolute position. Peeking
     * leaves the input position unchanged.
     */
    public TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) {
        long position = input.getPosition();
        int bytesToSearch = (int) Math.min(20000, input.getLength() - position);
        ByteReader buffer = (ByteReader) this.extra;
        buffer.reset(bytesToSearch);
        input.peekFully(buffer.data, 0, bytesToSearch);
        int lastPackEnd = -1;
        int lastScrPosition = -1;
        long lastScrTimestamp = -9223372036854775807L;

        while (buffer.bytesLeft() >= 4) {
            // Moves forward one byte at a time until the pack start code (442) is found.
            if (PsUtil.peekInt(buffer.data, buffer.position) != 442) {
                buffer.skipBytes(1);
                continue;
            }
            buffer.skipBytes(4);
            long scr = ScrReader.readScr(buffer);
            // The sentinel value means no clock reference could be read, so the pack is skipped
            // without updating the search.
            if (scr != -9223372036854775807L) {
                long timestamp = ((TimestampMapper) this.state).toTime(scr);
                // This is the first timestamp past the target. With no earlier one, it returns
                // type -1 with this timestamp; otherwise it returns the position just after the
                // previous clock reference.
                if (timestamp > targetTimestamp) {
                    if (lastScrTimestamp == -9223372036854775807L) {
                        return new TimestampSearchResult(-1, timestamp, position);
                    }
                    return new TimestampSearchResult(0, -9223372036854775807L, position + lastScrPosition);
                }
                lastScrTimestamp = timestamp;
                lastScrPosition = buffer.position;
                // A timestamp within 100000 of the target counts as close enough, and its position
                // is returned right away.
                if (100000L + lastScrTimestamp > targetTimestamp) {
                    return new TimestampSearchResult(0, -9223372036854775807L, position + lastScrPosition);
                }
            }
            // Skips the rest of the pack: header, stuffing, an optional system header and the following packets.
            int limit = buffer.limit;
            skipPack:
            {
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    buffer.skipBytes(9);
                    // The low three bits give the pack's stuffing length.
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skipBytes(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            // 443 marks an optional system header, which is skipped using its
                            // 2-byte length.
                            if (PsUtil.peekInt(buffer.data, buffer.position) == 443) {
                                buffer.skipBytes(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPack;
                                }
                                buffer.skipBytes(headerLength);
                            }
                            while (buffer.bytesLeft() >= 4) {
                                int startCode = PsUtil.peekInt(buffer.data, buffer.position);
                                // Stops at the next pack, at code 441, or at bytes that are not a
                                // start-code prefix.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.skipBytes(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                // Clamped to the limit, so a truncated packet ends the scan
                                // instead of overrunning the buffer.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            lastPackEnd = buffer.position;
        }
        // No timestamp passed the target: returns type -2 with the last timestamp seen and the end
        // of the last pack scanned.
        if (lastScrTimestamp != -9223372036854775807L) {
            return new TimestampSearchResult(-2, lastScrTimestamp, position + lastPackEnd);
        }
        return TimestampSearchResult.NOT_FOUND;
    }

    /**
     * Kind 10 detaches a back-callback registration. Every other kind treats state as a task and
     * extra as a run-once flag.
     */
    @Override
    public void cancel() {
        int i = kind;
        switch (i) {
            case 10:
                BackCallbackHelper helper = (BackCallbackHelper) this.extra;
                ObserverList observers = (ObserverList) this.state;
                helper.observers.remove(observers);
                // The helper stops treating this observer list as active, then this listener is
                // removed and any pending callback runs once before it is cleared.
                if (ObjectEquality.areEqual(helper.activeCallback, observers)) {
                    helper.activeCallback = null;
                }
                observers.listeners.remove((Object) this);
                ValueProvider3 cancellable = observers.callback;
                if (cancellable != null) {
                    cancellable.provide();
                }
                observers.callback = null;
                return;
            default:
                // Runs the task only on the call whose compareAndSet from 0 to 1 succeeds, so
                // repeated or concurrent cancels run it at most once.
                if (((AtomicFlag) extra).compareAndSet(0, 1)) {
                    ((TaskCallable) this.state).provide();
                    return;
                }
                return;
        }

    }

    public void init(TimestampMapper adjuster, ExtractorOutput output, TrackIdGenerator trackIdGenerator) {

    }

    /**
     * Kind 16: the ByteReader in extra is the scratch buffer that searchForTimestamp fills and
     * onSeekFinished empties.
     */
    public TaggedHolder(TimestampMapper adjuster) {
        this.kind = 16;
        this.state = adjuster;
        this.extra = new ByteReader();
    }

    /**
     * Each listed kind gets its own empty containers; any other kind, such as 14 used by the
     * Registry constructor, gets a HashMap as state.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind){
            case 3:
                state = new HashSet();
                break;
            case 5:
                state = new VelocityEstimator(0);
                extra = new VelocityEstimator(0);
                break;
            case 9:
                state = new LookupTable();
                extra = new LookupTable();
                break;
            case 11:
                state = new GrowableArray(new LayoutTreeNode[16]);
                break;
            case 17:
                state = new LinkedHashMap();
                extra = new LinkedHashMap();
                break;
            case 6:
                state = StateFactory.create(Boolean.FALSE);
                break;
            case 8:
                state = new ReflectiveProvider(24);
                extra = new LinkedHashMap<>();
                break;

            default:
                state = new HashMap<>();
                break;
        }
    }

    /**
     * Kind 19 pairs the store with a nested kind-18 holder over the same store; every other kind
     * holds only the store.
     */
    public TaggedHolder(SavedStateStore store, int kind) {
        this.kind = kind;
        switch (kind){
            case 19:
                this.state = store;
                this.extra = new TaggedHolder(store, 18);
                break;
            default:
                this.state = store;
                break;
        }
    }

    public TaggedHolder(Registry registry) {
        this(14);
        this.extra = registry;
    }

    public TaggedHolder(SplitStrategy strategy) {
        this.kind = 22;
        this.extra = strategy;
        this.state = NoneCharMatcher.NONE;
    }

    /**
     * A 4-byte scratch buffer for one program entry, reused by consume for each entry.
     */
    public TaggedHolder(TsReader tsReader) {
        this.kind = 28;
        this.extra = tsReader;
        this.state = new BitBuffer(new byte[4], 4);
    }

    /**
     * The flag starts at 0, so the first cancel runs the task.
     */
    public TaggedHolder(TaskCallable taskCallable) {
        this.kind = 12;
        this.state = taskCallable;
        this.extra = new AtomicFlag(0);
    }

    /**
     * A fresh Object serves as the lock for containsKey, remove and getOrCreate on the
     * SessionTable.
     */
    public TaggedHolder(SessionTable sessionTable) {
        this.kind = 25;
        this.state = sessionTable;
        this.extra = new Object();
    }

}
