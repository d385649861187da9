/*
 * Wraps one insertion-ordered LinkedHashMap whose keys and values depend on the methods used:
 * chunk indexes by first time, migration maps by start version, byte transfers by int id, or task
 * requests by WorkKey. Methods cast what they read, so an instance keeps to one use. handleChunk
 * opens a transfer with a declared length and appendChunk fills it; both reply with two-byte
 * frames of id and code.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class SessionTable {
    public final LinkedHashMap entries;

    /**
     * Every n gives the same empty map.
     */
    public SessionTable(int n) {
        switch (n) {
            default: {
                this.entries = new LinkedHashMap();
                return;
            }
            case 3: {
                this.entries = new LinkedHashMap();
                return;
            }
            case 2: {
                this.entries = new LinkedHashMap();
                return;
            }
            case 1: 
            case 0: 
        }
        this.entries = new LinkedHashMap();
    }

    /**
     * Failure reply: frame [n, 2] plus an empty payload tagged n.
     */
    public static ChunkResult errorResponse(int n) {
        return new ChunkResult(ListUtils.singletonOf(new byte[]{(byte)n, 2}), new ChunkPayload(new byte[0], n));
    }

    /**
     * The first index seen for a given first time wins; indexes without times are not stored.
     */
    public void addEntry(ChunkIndex chunkIndex) {
        Object object = chunkIndex.times;
        if (((long[])object).length > 0) {
            Long l = (Long)chunkIndex.times[0];
            object = this.entries;
            if (!((LinkedHashMap)object).containsKey(l)) {
                ((LinkedHashMap)object).put((Long)chunkIndex.times[0], chunkIndex);
            }
        }
    }

    /**
     * Nests migrations by start then end version; a repeated pair logs a ROOM warning and replaces
     * the earlier one.
     */
    public void addMigration(SchemaMigration schemaMigration) {
        LinkedHashMap linkedHashMap = this.entries;
        Integer n = schemaMigration.startVersion;
        int end = schemaMigration.endVersion;
        Object object = linkedHashMap.get(n);
        if (object == null) {
            object = new TreeMap();
            linkedHashMap.put(n, object);
        }
        TreeMap treeMap = (TreeMap)object;
        if (treeMap.containsKey(end)) {
            Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(end)) + " with " + schemaMigration);
        }
        treeMap.put(end, schemaMigration);
    }

    /**
     * Frame bytes after the first two are appended to transfer n; an unknown id returns code 3.
     */
    public ChunkResult appendChunk(byte[] object, int n, int n2) {
        Pending2 pending2 = (Pending2)this.entries.get(n);
        if (pending2 == null) {
            return new ChunkResult(null, null, 3);
        }
        int n3 = pending2.expectedBytes;
        ByteArrayOutputStream output = pending2.output;
        int n4 = object.length - 2;
        // Overflow drops the transfer: expecting 10 with 8 collected, a 6-byte frame adds 4 > 2
        // and fails.
        if (n4 > n3 - output.size()) {
            this.entries.remove(n);
            return SessionTable.errorResponse(n);
        }
        output.write(object, 2, n4);
        // Without final bit 0x40 and with room left the transfer stays open; a final frame that
        // ends short, e.g. 8 of 10, fails.
        if ((n2 & 0x40) == 0 && output.size() < n3) {
            return new ChunkResult(null, null, 3);
        }
        this.entries.remove(n);
        if (output.size() != n3) {
            return SessionTable.errorResponse(n);
        }
        return new ChunkResult(ListUtils.singletonOf(new byte[]{(byte)n, 5}), new ChunkPayload(Objects.requireNonNull(output.toByteArray()), n));
    }

    /**
     * Joins each field of all stored indexes in insertion order; sizes [3, 4] then [5] give [3, 4,
     * 5], with the long total checked to fit an int.
     */
    public ChunkIndex merge() {
        ArrayList object = new ArrayList();
        ArrayList object2 = new ArrayList();
        ArrayList object3 = new ArrayList();
        ArrayList object4 = new ArrayList();
        for (ChunkIndex object5 : (Collection<ChunkIndex>)this.entries.values()) {
            object.add(object5.sizes);
            object2.add(object5.offsets);
            object3.add(object5.durations);
            object4.add(object5.times);
        }
        int[][] arrays = (int[][])object.toArray(new int[object.size()][]);
        long l = 0L;
        for (int[] nArray : arrays) {
            l += (long)nArray.length;
        }
        int n = (int)l;
        long l2 = n;
        AppUtils.checkArgumentWithLong(l == l2, "the total number of elements (%s) in the arrays must fit in an int", l);
        int[] merged = new int[n];
        int n2 = arrays.length;
        int n3 = 0;
        int n4 = 0;
        while (n3 < n2) {
            int[] part = arrays[n3];
            System.arraycopy(part, 0, merged, n4, part.length);
            n4 += part.length;
            ++n3;
        }
        long[] offsets = FrameFlows.concat((long[][])object2.toArray(new long[object2.size()][]));
        long[] durations = FrameFlows.concat((long[][])object3.toArray(new long[object3.size()][]));
        long[] times = FrameFlows.concat((long[][])object4.toArray(new long[object4.size()][]));
        return new ChunkIndex(merged, offsets, durations, times);
    }

    public TaskRequest removeKey(WorkKey workKey) {
        return (TaskRequest)this.entries.remove(workKey);
    }

    /**
     * Matches equal workSpecId, not a prefix. Matches are copied first since removing during
     * entrySet iteration would throw ConcurrentModificationException.
     */
    public List removeByPrefix(String string) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap object = this.entries;
        for (Map.Entry object2 : (Set<Map.Entry>)object.entrySet()) {
            if (!ObjectEquality.areEqual(((WorkKey)object2.getKey()).workSpecId, string)) continue;
            linkedHashMap.put(object2.getKey(), object2.getValue());
        }
        for (WorkKey workKey : (Set<WorkKey>)linkedHashMap.keySet()) {
            object.remove(workKey);
        }
        return CollectionUtils.toList((Iterable)linkedHashMap.values());
    }

    /**
     * Any earlier state for n is dropped, so a reused id also moves to the newest position. Frames
     * under 12 bytes, or with bytes 10 and 11 not reading 2, get [n, 2].
     */
    public ChunkResult handleChunk(byte[] object, int n) {
        this.entries.remove(n);
        if (object.length < 12) {
            return new ChunkResult(ListUtils.singletonOf(new byte[]{(byte)n, 2}), null, 2);
        }
        // bytes 2..9 hold the big-endian total length, bytes 10..11 must read 2
        long l = 0L;
        for (int i = 0; i < 8; ++i) {
            if (l < 0L) {
                l = -1L;
                break;
            }
            l <<= 8;
            l |= (long)object[i + 2] & 0xFFL;
        }
        int n2 = 0xFF & object[10];
        if ((0xFF & object[11] | n2 << 8) != 2) {
            return new ChunkResult(ListUtils.singletonOf(new byte[]{(byte)n, 2}), null, 2);
        }
        // Allowed length is 0 to 2097152; a set top bit in byte 2 makes it negative and fails.
        // Zero completes at once with [n, 1], [n, 5] and an empty payload.
        if (l >= 0L && l <= 2097152L) {
            if (l == 0L) {
                return new ChunkResult(ListUtils.listOf(new byte[][]{{(byte)n, 1}, {(byte)n, 5}}), new ChunkPayload(new byte[0], n));
            }
            this.entries.put(n, new Pending2((int)l));
            // At most four transfers stay open; a fifth evicts the earliest.
            while (this.entries.size() > 4) {
                Set set = this.entries.keySet();
                this.entries.remove(CollectionUtils.first((Iterable)set));
            }
            return new ChunkResult(ListUtils.singletonOf(new byte[]{(byte)n, 1}), null, 2);
        }
        return SessionTable.errorResponse(n);
    }

    /**
     * The first lookup stores a new TaskRequest, so later calls return the same object.
     */
    public TaskRequest getOrCreate(WorkKey workKey) {
        LinkedHashMap linkedHashMap = this.entries;
        Object object = linkedHashMap.get(workKey);
        if (object == null) {
            object = new TaskRequest(workKey);
            linkedHashMap.put(workKey, object);
        }
        return (TaskRequest)object;
    }
}
