package unnamed;

/**
 * What a list layout pass knows about one holder: flags (1 disappeared, 4 PRE, 8 POST) and the
 * bounds before and after. Records are reused through pool.
 */
public final class InfoRecord {
    public static final Pool pool = new Pool();
    public int flags;
    public ViewBoundsTracker preInfo;
    public ViewBoundsTracker postInfo;

    public static InfoRecord obtain() {
        InfoRecord record = pool.acquire();
        return record != null ? record : new InfoRecord();
    }

    // Keeps up to 20 spare records.
    public static final class Pool {
        private final InfoRecord[] spare = new InfoRecord[20];
        private int size;

        public final synchronized InfoRecord acquire() {
            if (this.size == 0) {
                return null;
            }
            InfoRecord record = this.spare[--this.size];
            this.spare[this.size] = null;
            return record;
        }

        public final synchronized boolean release(InfoRecord record) {
            for (int i = 0; i < this.size; i++) {
                if (this.spare[i] == record) {
                    throw new IllegalStateException("Already in the pool!");
                }
            }
            if (this.size < this.spare.length) {
                this.spare[this.size++] = record;
                return true;
            }
            return false;
        }
    }
}
