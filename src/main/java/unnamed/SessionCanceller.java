/*
 * Cancels every pending request by walking the hash table of pendingRequests directly: each long
 * in control holds eight slot bytes, and each full slot's value is a list of request states. For
 * each state it cancels and clears the result handle, then marks its scope in use and inactive and
 * disposes it. The walk stops after the last control word, and an empty control array returns at
 * once.
 */
package unnamed;

/** Holds the pending requests of a session and cancels them all on demand. */
public final class SessionCanceller extends CancellableRegistry {
    public final IntKeyHashMap pendingRequests;

    public SessionCanceller() {
        IntKeyHashMap empty = EmptyCollections.EMPTY_MAP;
        pendingRequests = new IntKeyHashMap();
    }

    @Override
    public final void cancelAll() {
        RequestSetTable groups = pendingRequests;
        int[] hashCodes = groups.keys;
        Object[] values = groups.values;
        long[] metadata = groups.control;
        int lastIndex = metadata.length - 2;
        if (lastIndex < 0) return;
        for (int i = 0; i <= lastIndex; i++) {
            long currentMeta = metadata[i];
            // Skip groups of eight slots that hold no entry.
            if ((((~currentMeta << 7) & currentMeta & -9187201950435737472L) != -9187201950435737472L)) {
                // remaining is 8 for every word before lastIndex and 7 for the last: there ~(i -
                // lastIndex) is -1, whose top bit adds 1.
                int remaining = 8 - (~(i - lastIndex) >>> 31);
                for (int j = 0; j < remaining; j++) {
                    // A low byte under 128 marks a full slot; shifting by 8 brings the next slot's
                    // byte down.
                    if (((0xFFL & currentMeta) < 128L)) {
                        // Slot index is word times eight plus offset, so i 2 and j 3 give 19.
                        int entryIndex = (i << 3) + j;
                        int hash = hashCodes[entryIndex];
                        EntryList objectList = (EntryList) values[entryIndex];
                        int listSize = objectList.size;
                        Object[] listArrays = objectList.items;
                        for (int k = 0; k < listSize; k++) {
                            StateHolder2 singleInfo = (StateHolder2) listArrays[k];
                            Cancellable2 requestHandle = singleInfo.result;
                            if (requestHandle != null) {
                                requestHandle.cancel();
                            }
                            singleInfo.result = null;
                            DisposableScope disposableResult = (DisposableScope) singleInfo.config.scope;
                            disposableResult.inUse = true;
                            disposableResult.active = false;
                            disposableResult.disposeAll();
                        }
                    }
                    currentMeta >>= 8;
                }
                if (remaining != 8) return;
            }
            if (i == lastIndex) return;
        }
    }
}
