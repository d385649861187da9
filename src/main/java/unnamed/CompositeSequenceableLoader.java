/*
 * Combines several child loaders into one by wrapping each with its list of integer flags in a
 * DelegatingClock. Every query walks all wrappers in order. A true loading state from any child
 * makes the whole loader report loading. The next load position is the earliest among children
 * that still have one, and continueLoading keeps advancing the earliest children until a pass
 * makes no progress. The buffered position prefers children whose flags contain 1, 2 or 4, and
 * caches that value for later calls where only other children report a position.
 */
package unnamed;

import java.util.List;

public final class CompositeSequenceableLoader implements SequenceableLoader {
    public final Lists2 loaders;
    /**
     * Sentinel meaning no flagged buffered position has been seen yet; replaced each time
     * getBufferedPositionUs finds a flagged child with a position.
     */
    public long lastBufferedPositionUs = -9223372036854775807L;

    public CompositeSequenceableLoader(List<SequenceableLoader> loaders, List<List<Integer>> loaderFlags) {
        ImmutableListBuilder2 loadersBuilder = AbstractImmutableList.builder();
        // Each loader needs a flag list at the same index, so mismatched sizes fail here before
        // any wrapper is built.
        AppUtils.checkArgument(loaders.size() == loaderFlags.size());
        for (int i = 0; i < loaders.size(); i++) {
            loadersBuilder.add(new DelegatingClock(loaders.get(i), loaderFlags.get(i)));
        }
        // The built list is copied into the array-backed list the queries index.
        this.loaders = new Lists2(loadersBuilder.build().toArray(), loaders.size());
    }

    @Override // unnamed.SequenceableLoader
    public final boolean isLoading() {
        for (int i = 0; i < this.loaders.size; i++) {
            if (((DelegatingClock) this.loaders.get(i)).clock.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.SequenceableLoader
    public final long getNextLoadPositionUs() {
        long nextLoadPositionUs = Long.MAX_VALUE;
        for (int i = 0; i < this.loaders.size; i++) {
            long loaderNextLoadPositionUs = ((DelegatingClock) this.loaders.get(i)).clock.getNextLoadPositionUs();
            // A child returning Long.MIN_VALUE has nothing more to load and is skipped. Example:
            // children at 5000, MIN_VALUE and 3000 give 3000.
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs);
            }
        }
        // If every child was skipped, the minimum is still Long.MAX_VALUE and is mapped back to
        // Long.MIN_VALUE, so callers see "nothing to load".
        return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;
    }

    @Override // unnamed.SequenceableLoader
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        boolean madeProgressThisIteration;
        boolean madeProgress = false;
        do {
            // Recomputed on each pass because the previous pass may have moved children forward;
            // once no child has a next position, the method returns the progress made so far.
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress;
            }
            madeProgressThisIteration = false;
            for (int i = 0; i < this.loaders.size; i++) {
                long loaderNextLoadPositionUs = ((DelegatingClock) this.loaders.get(i)).clock.getNextLoadPositionUs();
                // A child also loads when its next position is not after the playback position,
                // even if it is not the earliest.
                boolean isDue = loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= loadingInfo.playbackPositionUs;
                // All children sharing the earliest position load in the same pass.
                if (loaderNextLoadPositionUs == nextLoadPositionUs || isDue) {
                    madeProgressThisIteration |= ((DelegatingClock) this.loaders.get(i)).clock.continueLoading(loadingInfo);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }

    @Override // unnamed.SequenceableLoader
    public final long getBufferedPositionUs() {
        long bufferedPositionUs = Long.MAX_VALUE;
        long allBufferedPositionUs = Long.MAX_VALUE;
        for (int i = 0; i < this.loaders.size; i++) {
            DelegatingClock delegatingClock = (DelegatingClock) this.loaders.get(i);
            long bufferedPositionUs2 = delegatingClock.clock.getBufferedPositionUs();
            AbstractImmutableList flags = delegatingClock.items;
            // Example: a flagged child at 4000 and an unflagged one at 2000 give 4000, which is
            // cached. If later only the unflagged child reports, the cached 4000 is returned
            // rather than 2000.
            if (((flags.contains(1) || flags.contains(2)) || flags.contains(4)) && bufferedPositionUs2 != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, bufferedPositionUs2);
            }
            if (bufferedPositionUs2 != Long.MIN_VALUE) {
                allBufferedPositionUs = Math.min(allBufferedPositionUs, bufferedPositionUs2);
            }
        }
        if (bufferedPositionUs != Long.MAX_VALUE) {
            this.lastBufferedPositionUs = bufferedPositionUs;
            return bufferedPositionUs;
        }
        if (allBufferedPositionUs != Long.MAX_VALUE) {
            long j = this.lastBufferedPositionUs;
            return j != -9223372036854775807L ? j : allBufferedPositionUs;
        }
        // Reached only when no child reports a buffered position.
        return Long.MIN_VALUE;
    }

    @Override // unnamed.SequenceableLoader
    public final void reevaluateBuffer(long positionUs) {
        for (int i = 0; i < this.loaders.size; i++) {
            ((DelegatingClock) this.loaders.get(i)).reevaluateBuffer(positionUs);
        }
    }
}
