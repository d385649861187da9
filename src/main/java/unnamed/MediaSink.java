/*
 * Reuses three loose slots, index, primary and secondary, for several unrelated jobs, each set up
 * by its constructor or caller. These are a tree of nodes packed three longs apiece with a
 * parallel long array used as a stack; listener callbacks that feed video codec config and frames
 * into a SessionManager or post log and session events to a CarPlayHostActivity's UI thread; an
 * MPEG transport stream seek over 188-byte packets; and a moving cursor over a SparseArray. They
 * also include an ASN.1 BER reader that recurses through nested sinks, and a builder that collects
 * alternating keys and values into a PackedMap. Each method casts the slots to the types its job
 * expects, so a sink works only through the methods that match how it was built.
 */
package unnamed;

import android.util.SparseArray;

import com.evvelin.xcertplay.CarPlayHostActivity;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MediaSink implements AirPlayConnectionListener, VideoStreamListener, TimestampSeeker {
    /**
     * Role-dependent: stream index, node-array length in longs, parse length limit, entry count or
     * SparseArray cursor.
     */
    public int index;
    /**
     * Role-dependent: node array, entry array, input stream, gate callable, timestamp mapper,
     * SparseArray or diagnostic log.
     */
    public Object primary;
    /**
     * Role-dependent: session, host activity, byte reader, string table, duplicate-key record or
     * node stack.
     */
    public Object secondary;
    // Holder slot when used as a plain reference, as in the selection gesture.
    public Object buffer;

    public MediaSink() {
        this.index = 0;
        // Four empty FilterStage slots; no method shown here reads primary as that type.
        this.primary = new FilterStage[4];
        this.secondary = null;
    }

    // Bit 0x20 of the mask means the parent id was left at its default.
    public static void insertNodeWithDefaults(MediaSink sink, int nodeIndex, int parentIndex, int beginOffset, int endOffset, int beginTime, int endTime, boolean isLeaf, boolean ceilingInsertion, boolean overwrite, int defaultsMask) {
        // Bit 0x20 swaps endTime for -1, which insertNode then treats as having no parent: the
        // parent-id field becomes 0x1FFFFFF and no parent is searched. The insertion index -1
        // means any search would start from the last stored node.
        sink.insertNode(nodeIndex, parentIndex, beginOffset, endOffset, beginTime, (defaultsMask & 0x20) != 0 ? -1 : endTime, isLeaf, ceilingInsertion, overwrite, -1);
    }

    @Override
    public void deliverPacket(byte[] data) {
        // primary is a gate; when it yields false the packet is dropped with no other effect.
        if ((Boolean) ((TaskCallable) this.primary).provide()) {
            SessionManager session = (SessionManager) this.secondary;
            int idx = this.index;
            synchronized (session.streamLock) {
                // Checked under the lock so nothing reaches streams of a session released on
                // another thread.
                if (session.released) return;
                CodecType type = session.videoTimes.get(idx);
                // Falls back to H264 when setCodec has not yet recorded a type for this stream
                // index.
                if (type == null) type = CodecType.H264;
                // The config is kept for surfaces created later, then applied to the main stream
                // and to every mirror stream.
                session.pendingSurfaces.put(idx, new EdgeDistance(type, data));
                session.getOrCreateVideoStream(idx).setDecoderConfig(type, data);
                Iterator<VideoDecoder> it = session.getMirrorStreams(idx).iterator();
                while (it.hasNext()) {
                    it.next().setDecoderConfig(type, data);
                }
            }
        }
    }

    public void visitByKey(int key, KeyVisitor visitor) {
        // Only the low 25 bits of the key are compared, against the node id field of each node's
        // third word.
        int target24 = key & 0x1FFFFFF;
        long[] nodes = (long[]) this.primary;
        int tree = this.index;
        // index counts longs, so the scan steps three at a time up to the used length; only the
        // first matching node is visited, and a missing key calls nothing.
        for (int i = 0; i < nodes.length - 2 && i < tree; i += 3) {
            int fileOffset = (int) nodes[i + 2] & 0x1FFFFFF;
            if (fileOffset == target24) {
                long a = nodes[i];
                long b = nodes[i + 1];
                // Passes the high and low halves of the first word (parent index, begin offset)
                // and of the second (end offset, begin time).
                visitor.onEntry((int) (a >> 32), (int) a, (int) (b >> 32), (int) b);
                return;
            }
        }
    }

    @Override
    public void onError(Exception exception) {
    }

    @Override
    public void onLogMessage(String message) {
        // Messages with no line to show (empty or blank) are dropped.
        if (DiagnosticFormatter.extract(message) == null) {
            return;
        }
        // Diagnostic lines go to the DebugLog in primary and are not posted to the UI.
        if (TextUtilsKt.startsWith(message, "CONNECTION_DIAGNOSTIC ", false)) {
            Diagnostics.record((DebugLog) this.primary, message);
            return;
        }
        CarPlayHostActivity activity = (CarPlayHostActivity) this.secondary;
        int idx = this.index;
        // All other lines reach the activity as kind-2 CarPlayTasks, the same kind used by
        // appendLine.
        activity.runOnUiThread(new CarPlayTask(idx, activity, message, 2));
    }

    /**
     * A duplicate key recorded in secondary is thrown only when throwOnDuplicate is set; otherwise
     * the map is built anyway.
     */
    public PackedMap build(boolean throwOnDuplicate) {
        if (throwOnDuplicate) {
            DuplicateKey duplicate = (DuplicateKey) this.secondary;
            if (duplicate != null) {
                throw duplicate.toException();
            }
        }
        PackedMap map = PackedMap.create(this.index, (Object[]) this.primary, this);
        if (throwOnDuplicate) {
            // Checked again after create, since create is handed this sink and may record a
            // duplicate while building.
            DuplicateKey duplicate = (DuplicateKey) this.secondary;
            if (duplicate != null) {
                throw duplicate.toException();
            }
        }
        return map;
    }

    @Override
    public void setCodec(CodecType type) {
        if ((Boolean) ((TaskCallable) this.primary).provide()) {
            SessionManager session = (SessionManager) this.secondary;
            int idx = this.index;
            synchronized (session.streamLock) {
                if (session.released) return;
                // Stores the codec per stream index; deliverPacket later reads it back to tag the
                // config.
                session.videoTimes.put(idx, type);
            }
        }
    }

    @Override
    public void onInfo(ConnectionInfo info) {
    }

    @Override
    public void onMetadata(AirPlayConnection connection, AirPlayMetadata metadata) {
    }

    @Override
    public void dispatchOpenAsync(AirPlayConnection connection) {
        CarPlayHostActivity activity = (CarPlayHostActivity) this.secondary;
        int idx = this.index;
        // Open events use the two-argument CarPlaySessionTask form, while state and event
        // dispatches pass kinds 1 and 2.
        activity.runOnUiThread(new CarPlaySessionTask(activity, connection, idx));
    }

    @Override
    public SeekResult seekInTs(ExtractorInput stream, long targetUs) {
        long startPosition = stream.getPosition();
        // Reads at most 112800 bytes, exactly 600 packets of 188 bytes, and less near the end of
        // the stream.
        int readLength = (int) Math.min(112800L, stream.getLength() - startPosition);

        ByteReader reader = (ByteReader) this.secondary;
        reader.reset(readLength);
        stream.readFully(reader.data, 0, readLength);

        int limit = reader.limit;
        long fileOffset = -1L;
        long fileEndOffset = -1L;
        // -9223372036854775807L marks an unset time
        long lastTime = -9223372036854775807L;

        // Loops while a whole packet could still fit; the sync search below may still find that
        // the packet runs past the data.
        while (reader.bytesLeft() >= 188) {
            byte[] buffer = reader.data;
            int packetStart;
            // Find the next transport stream sync byte (0x47)
            for (packetStart = reader.position; packetStart < limit && buffer[packetStart] != 71; packetStart++) {
            }
            int packetEnd = packetStart + 188;
            // A packet that would end past the read data stops the scan, leaving the partial tail
            // unread.
            if (packetEnd > limit) {
                break;
            }
            long timestamp = KeyFactory2.readTimestamp(reader, packetStart, this.index);
            if (timestamp != -9223372036854775807L) {
                long timeUs = ((TimestampMapper) this.primary).toTime(timestamp);
                // If the very first timestamp found is already past the target, the target lies
                // before this window: kind -1 returns that time with the window start. Otherwise
                // the result is the start of the last timestamped packet that was not past it.
                if (timeUs > targetUs) {
                    if (lastTime == -9223372036854775807L) {
                        return new SeekResult(-1, timeUs, startPosition);
                    }
                    return new SeekResult(0, -9223372036854775807L, startPosition + fileEndOffset);
                }
                lastTime = timeUs;
                // A timestamp within 100000 microseconds of the target is close enough to return
                // this packet at once; e.g. target 5000000 and time 4950000 gives 5050000 >
                // target, so the packet is chosen.
                if (100000L + lastTime > targetUs) {
                    return new SeekResult(0, -9223372036854775807L, startPosition + packetStart);
                }
                // Updated only after both checks, so it always names a packet whose time did not
                // exceed the target.
                fileEndOffset = packetStart;
            }
            reader.setPosition(packetEnd);
            fileOffset = packetEnd;
        }

        // Every timestamp found was earlier than the target: kind -2 returns the latest time and
        // the end of the last full packet scanned. With no timestamp at all, the unset result is
        // returned.
        if (lastTime != -9223372036854775807L) {
            return new SeekResult(-2, lastTime, startPosition + fileOffset);
        }
        return SeekResult.UNSET;
    }

    @Override
    public void onTimedData(AirPlayConnection connection, long time, Map map) {
    }

    @Override
    public void dispatchStateAsync(AirPlayConnection connection) {
        CarPlayHostActivity activity = (CarPlayHostActivity) this.secondary;
        int idx = this.index;
        // State changes are posted as kind 1; dispatchEventAsync below uses kind 2.
        activity.runOnUiThread(new CarPlaySessionTask(idx, activity, connection, 1));
    }

    @Override
    public void onFlushed(AirPlayConnection connection) {
    }

    public Object findValue(int key) {
        SparseArray<Object> arr = (SparseArray<Object>) this.primary;
        // -1 resets the cursor to the first entry.
        if (this.index == -1) {
            this.index = 0;
        }
        // The cursor is kept between calls and walks backward then forward until it sits on the
        // greatest key not above the key. With keys 0, 10 and 20, cursor at 0 and key 15, it moves
        // to 1 and returns the value stored at 10. A key below every stored key returns the first
        // value.
        while (this.index > 0 && key < arr.keyAt(this.index)) {
            this.index--;
        }
        while (this.index < arr.size() - 1 && key >= arr.keyAt(this.index + 1)) {
            this.index++;
        }
        return arr.valueAt(this.index);
    }

    /**
     * node is the BER identifier octet: bit 0x20 marks constructed encoding, and bits 0xC0 hold
     * the tag class.
     */
    public Supertype readObject(int node) throws IOException {
        byte[][] stringTable = (byte[][]) this.secondary;
        int limit = this.index;
        ProxyInputStream in = (ProxyInputStream) this.primary;

        if (in instanceof LookaheadInputStream) {
            LookaheadInputStream source = (LookaheadInputStream) in;
            source.checkPending = false;
            source.skipZeroHeader();
        }

        int tagValue = TagReader.readTag(in, node);
        // readLength may return an indefinite length only for universal tag numbers 3, 4, 8, 16
        // and 17.
        boolean allowInline = tagValue == 3 || tagValue == 4 || tagValue == 16 || tagValue == 17 || tagValue == 8;
        int len = TagReader.readLength(in, limit, allowInline);

        // A negative length means indefinite length, which is accepted only with the constructed
        // bit set; a primitive element throws IOException.
        if (len < 0) {
            if ((node & 0x20) != 0) {
                // Children are read by a nested sink over a lookahead view of the same stream,
                // with the same limit and string table.
                LookaheadInputStream source = new LookaheadInputStream(in, limit);
                MediaSink nested = new MediaSink(source, limit, stringTable);
                int tagClass = node & 0xC0;

                // Any non-universal class is wrapped as a tagged object before the universal tag
                // switch; the constructed flag is true because this branch requires it.
                if (tagClass != 0) {
                    return new FrameSource2(tagClass, tagValue, true, nested);
                }

                switch (tagValue) {
                    case 3:
                        return new SequenceObject(nested);
                    case 4:
                        return new SetObject(nested);
                    case 8:
                        return new ConstructedObject(nested);
                    case 16:
                        // Indefinite tags 16 and 17 build ConstructedObject types 0 and 1, while
                        // the definite branch below uses 3 and 4.
                        ConstructedObject seq = new ConstructedObject(0);
                        seq.source = nested;
                        return seq;
                    case 17:
                        ConstructedObject set = new ConstructedObject(1);
                        set.source = nested;
                        return set;
                    default:
                        DispatchHelper2.throwWithDetail(Integer.toHexString(tagValue), "unknown BER object encountered: 0x");
                        return null;
                }
            } else {
                DispatchHelper2.throwIOException("indefinite-length primitive encoding encountered");
                return null;
            }
        } else {
            // Limits reading to exactly len bytes of the outer stream.
            DefiniteInputStream sub = new DefiniteInputStream(in, len, limit);
            // Zero in the top three bits means a universal, primitive element; tags 8, 16 and 17
            // are rejected here as primitive.
            if ((node & 0xE0) == 0) {
                switch (tagValue) {
                    case 3:
                        return new TaggedPrimitive(sub);
                    case 4:
                        SetObject octets = new SetObject();
                        octets.source = sub;
                        return octets;
                    case 8:
                        throw new TagException("externals must use constructed encoding (see X.690 8.18)");
                    case 16:
                        throw new TagException("sets must use constructed encoding (see X.690 8.11.1/8.12.1)");
                    case 17:
                        throw new TagException("sequences must use constructed encoding (see X.690 8.9.1/8.10.1)");
                    default:
                        try {
                            // Any other universal primitive is built by TagReader, and an
                            // IllegalArgumentException from it becomes a TagException.
                            return TagReader.createPrimitive(tagValue, sub, stringTable);
                        } catch (IllegalArgumentException iae) {
                            throw new TagException(iae, "corrupted stream detected");
                        }
                }
            } else {
                // Constructed or non-universal content is parsed by a nested sink bounded by the
                // sub-stream's own limit.
                MediaSink nested = new MediaSink(sub, sub.limit, stringTable);
                int tagClass = node & 0xC0;

                if (tagClass != 0) {
                    // Unlike the indefinite branch, a tagged element here may be primitive, so the
                    // constructed bit is passed through.
                    boolean isConstructed = (node & 0x20) != 0;
                    return new TaggedConstructed(tagClass, tagValue, isConstructed, nested);
                }

                switch (tagValue) {
                    case 3:
                        return new SequenceObject(nested);
                    case 4:
                        return new SetObject(nested);
                    case 8:
                        return new ConstructedObject(nested);
                    case 16:
                        ConstructedObject seq = new ConstructedObject(3);
                        seq.source = nested;
                        return seq;
                    case 17:
                        ConstructedObject set = new ConstructedObject(4);
                        set.source = nested;
                        return set;
                    default:
                        DispatchHelper2.throwWithDetail(Integer.toHexString(tagValue), "unknown DL object encountered: 0x");
                        return null;
                }
            }
        }
    }

    // Each node takes three longs: two packed coordinate pairs and a word of flags, parent id and id.
    public void insertNode(int nodeIndex, int parentIndex, int beginOffset, int endOffset, int beginTime, int endTime, boolean isLeaf, boolean ceilingInsertion, boolean overwrite, int insertionIndex) {
        long[] nodesArray = (long[]) this.primary;
        int size = this.index;
        // index counts longs, not nodes: after two inserts it is 6.
        int newSize = size + 3;
        this.index = newSize;

        int length = nodesArray.length;
        // Grows when the new size reaches the length, doubling or jumping straight to the needed
        // size. The stack in secondary is resized to the same capacity, since shiftIndices can
        // push up to one entry per node.
        if (length <= newSize) {
            int capacity = Math.max(length * 2, newSize);
            this.primary = Arrays.copyOf(nodesArray, capacity);
            this.secondary = Arrays.copyOf((long[]) this.secondary, capacity);
        }

        long[] newNodes = (long[]) this.primary;
        // High 32 bits hold parentIndex and low 32 bits beginOffset; e.g. 2 and 5 pack as
        // 0x0000000200000005.
        newNodes[size] = (long) parentIndex << 32 | beginOffset & 0xFFFFFFFFL;
        newNodes[size + 1] = (long) endOffset << 32 | beginTime & 0xFFFFFFFFL;

        // Third word layout: bit 63 overwrite, 62 ceiling insertion, 61 leaf, 60 always set, 50-59
        // child distance starting at 0, 25-49 parent id, 0-24 node index.
        long combined = (long) (overwrite ? 1 : 0) << 63
                | (long) (ceilingInsertion ? 1 : 0) << 62
                | (long) (isLeaf ? 1 : 0) << 61
                | 0x1000000000000000L
                | (long) Math.min(0, 1023) << 50;
        // Only the low 25 bits are kept, so -1 becomes 0x1FFFFFF.
        int parentId = endTime & 0x1FFFFFF;

        newNodes[size + 2] = combined | (long) parentId << 25 | nodeIndex & 0x1FFFFFF;

        // A negative endTime means no parent, so no earlier node is updated.
        if (endTime >= 0) {
            // Searches backward three longs at a time, starting from the node before this one
            // unless a start index is given.
            int searchLimit = (insertionIndex == -1) ? (size - 3) : insertionIndex;
            for (; searchLimit >= 0; searchLimit -= 3) {
                long targetNode = newNodes[searchLimit + 2];
                if (((int) targetNode & 0x1FFFFFF) == parentId) {
                    // Record in the parent how many nodes back its children start
                    int parentDiff = (size - searchLimit) / 3;
                    // Stores the distance in bits 50-59, capped at 1023, keeping bits 60-63 and
                    // 0-49. Example: a parent at 0 and a new node at size 9 store 3. Only the
                    // nearest earlier match is updated; with no match nothing is recorded.
                    newNodes[searchLimit + 2] = ((long) Math.min(parentDiff, 1023) << 50) | (targetNode & 0xF003FFFFFFFFFFFFL);
                    return;
                }
            }
        }
    }

    @Override
    public void deliverRange(byte[] data, long startTime, long endTime) {
        // Same gate, lock and released check as deliverPacket.
        if ((Boolean) ((TaskCallable) this.primary).provide()) {
            SessionManager session = (SessionManager) this.secondary;
            int idx = this.index;
            synchronized (session.streamLock) {
                if (session.released) return;
                // startTime is the sender's time of the frame and endTime its arrival here.
                session.getOrCreateVideoStream(idx).enqueueFrame(data, endTime, startTime);
                Iterator<VideoDecoder> it = session.getMirrorStreams(idx).iterator();
                while (it.hasNext()) {
                    // Mirror streams get the frame data with both times zero.
                    it.next().enqueueFrame(data, 0L, 0L);
                }
            }
        }
    }

    @Override
    public void onKeyedData(AirPlayConnection connection, String key, Map map) {
    }

    public TaggedObject readSequence(int tag, int numChildren) throws IOException {
        ObjectList children = readAll();
        // Exactly one child is wrapped directly as kind 3; zero or several become a kind 4 set,
        // with zero giving the shared empty set.
        if (children.count == 1) {
            EncodedObject singleChild = children.get(0);
            return new TaggedObject(3, tag, numChildren, singleChild, 0);
        } else {
            ObjectSet objects = Constants.EMPTY_SET;
            if (children.count >= 1) {
                objects = new ObjectSet(children);
            }
            return new TaggedObject(4, tag, numChildren, objects, 0);
        }
    }

    // Entries are stored as alternating keys and values.
    public void put(Object key, Object value) {
        // index is the entry count, and each entry takes two slots: adding a fourth entry needs 8
        // slots.
        int required = (this.index + 1) * 2;
        Object[] entries = (Object[]) this.primary;
        if (required > entries.length) {
            this.primary = Arrays.copyOf(entries, CollectionSizes.expandedCapacity(entries.length, required));
        }
        // The null check runs after any growth, so a rejected entry can still leave the array
        // enlarged, but the count is unchanged.
        EntryChecks.checkEntryNotNull(key, value);
        Object[] updated = (Object[]) this.primary;
        int size = this.index;
        int offset = size * 2;
        updated[offset] = key;
        updated[offset + 1] = value;
        this.index = size + 1;
    }

    public void putAll(Set set) {
        // Presizes once for all incoming entries, so the loop of single puts does not grow the
        // array again.
        if (set instanceof Collection) {
            int size = this.index;
            int required = (((Collection) set).size() + size) * 2;
            Object[] entries = (Object[]) this.primary;
            if (required > entries.length) {
                this.primary = Arrays.copyOf(entries, CollectionSizes.expandedCapacity(entries.length, required));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) set) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void dispatchEventAsync(AirPlayConnection connection) {
        CarPlayHostActivity activity = (CarPlayHostActivity) this.secondary;
        int idx = this.index;
        activity.runOnUiThread(new CarPlaySessionTask(idx, activity, connection, 2));
    }

    /** Listener form: one line of the connection's step transcript, shown in the activity's log. */
    public void appendLine(String line) {
        CarPlayHostActivity activity = (CarPlayHostActivity) this.secondary;
        int idx = this.index;
        // Posted as kind 2, the same kind onLogMessage uses.
        activity.runOnUiThread(new CarPlayTask(idx, activity, line, 2));
    }

    @Override
    public void dispatchMessageAsync(String message) {
        CarPlayHostActivity activity = (CarPlayHostActivity) this.secondary;
        int idx = this.index;
        // Posted as kind 1, unlike log lines, which use kind 2.
        activity.runOnUiThread(new CarPlayTask(idx, activity, message, 1));
    }

    @Override
    public void onStreamEnd(AirPlayConnection connection) {
    }

    @Override
    public void flush() {
        ByteReader buffer = (ByteReader) this.secondary;
        byte[] initial = ByteArrays.INITIAL;
        // Drops all buffered bytes by pointing the reader at the shared initial array.
        buffer.reset(initial, initial.length);
    }

    public ObjectList readAll() throws IOException {
        ProxyInputStream in = (ProxyInputStream) this.primary;

        // Each loop turn reads one identifier octet; a negative read means the stream is
        // exhausted.
        int nextTag = in.read();
        if (nextTag < 0) {
            // An empty stream yields a list created with capacity 0.
            return new ObjectList(0);
        }

        ObjectList objects = new ObjectList();
        do {
            Supertype parsed = readObject(nextTag);
            // Objects that open a stream are opened; any other object is stored in its encoded
            // form.
            objects.add(parsed instanceof StreamOpener ? ((StreamOpener) parsed).open() : parsed.encode());
            nextTag = in.read();
        } while (nextTag >= 0);

        return objects;
    }

    // Walks the subtree of the given node with an explicit stack and moves every matching child.
    public void shiftIndices(int offsetShift, int pointerOffsetShift, long treePtr) {
        long[] nodes = (long[]) this.primary;
        long[] stackTrack = (long[]) this.secondary;

        // secondary is the stack, seeded with a word in the third-word layout whose bits 25-49
        // give the index where the scan starts.
        stackTrack[0] = treePtr;
        int stackSize = 1;

        while (stackSize > 0) {
            stackSize--;
            long node = stackTrack[stackSize];

            int targetVal = (int) node & 0x1FFFFFF;
            int startIdx = (int) (node >> 25) & 0x1FFFFFF;
            // A child distance of 1023 means the children may run to the end of the used array;
            // otherwise the scan covers distance times 3 longs from the start.
            int childCount = (int) (node >> 50) & 0x3FF;
            int endIdx = (childCount == 1023) ? this.index : (childCount * 3 + startIdx);

            if (startIdx < 0) break;

            for (int i = startIdx; i < nodes.length - 2 && i < endIdx; i += 3) {
                long c = nodes[i + 2];
                int refVal = (int) (c >> 25) & 0x1FFFFFF;

                // Only nodes whose parent id equals the current node's id are moved.
                if (refVal != targetVal) continue;

                long a = nodes[i];
                long b = nodes[i + 1];
                int newAOffset = (int) a + pointerOffsetShift;
                int newBOffset = (int) b + pointerOffsetShift;

                // Adds offsetShift to the high halves and pointerOffsetShift to the low halves of
                // both coordinate words; e.g. high 10 and low 100 with shifts 2 and 5 become 12
                // and 105.
                nodes[i] = ((long) ((int) (a >> 32) + offsetShift) << 32) | (newAOffset & 0xFFFFFFFFL);
                nodes[i + 1] = ((long) ((int) (b >> 32) + offsetShift) << 32) | (newBOffset & 0xFFFFFFFFL);
                // ORs bit 63 into bit 60 and leaves every other bit as it was.
                nodes[i + 2] = (((c >> 63) & 1) << 60) | c;

                if (((int) (c >> 50) & 0x3FF) > 0) {
                    int leftChild = i + 3;
                    // A moved node that has children is pushed with its scan start set to the slot
                    // right after it, keeping its id and distance bits.
                    stackTrack[stackSize++] = (~0x3FFFFFE000000L & c) | ((long) (leftChild & 0x1FFFFFF) << 25);
                }
            }
        }
    }

    public MediaSink(Object primary, int index, Serializable secondary) {
        // Generic form used for nested BER readers: a stream, its limit and the string table.
        this.primary = primary;
        this.index = index;
        this.secondary = secondary;
    }

    public MediaSink(int capacity) {
        // Builder form: room for capacity key-value pairs, starting empty.
        this.primary = new Object[capacity * 2];
        this.index = 0;
    }

    public MediaSink(CarPlayHostActivity activity, int index) {
        this.secondary = activity;
        this.index = index;
        // Listener form: diagnostic lines go to the activity's diagnostic log, and all else to its
        // UI thread.
        this.primary = activity.diagnosticLog;
    }

    /**
     * Both arguments are ignored; index stays 0 and every slot stays null.
     */
    public MediaSink(int first, int second) {
    }
}
