// Stand-in for Realm: the positions a change of query results touched. Deletions are positions in
// the results before the change; insertions and changes are positions after it. The first report
// of results loaded with findAllAsync has state INITIAL and no ranges.
package io.realm;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * Keeps the deleted, inserted and changed positions, hands out copies of them, and groups each set
 * into runs of consecutive positions for the range getters.
 */
public final class OrderedCollectionChangeSet {

    /**
     * Realm's State also has ERROR, for a failed query. This stub has no ERROR state, so a change
     * set here is only INITIAL or UPDATE.
     */
    public enum State {
        INITIAL,
        UPDATE
    }

    private final State state;
    private final int[] deletions;
    private final int[] insertions;
    private final int[] changes;

    OrderedCollectionChangeSet(State state, int[] deletions, int[] insertions, int[] changes) {
        this.state = state;
        this.deletions = deletions;
        this.insertions = insertions;
        this.changes = changes;
    }

    public State getState() {
        return state;
    }

    public int[] getDeletions() {
        return deletions.clone();
    }

    public int[] getInsertions() {
        return insertions.clone();
    }

    public int[] getChanges() {
        return changes.clone();
    }

    public Range[] getDeletionRanges() {
        return ranges(deletions);
    }

    public Range[] getInsertionRanges() {
        return ranges(insertions);
    }

    public Range[] getChangeRanges() {
        return ranges(changes);
    }

    boolean isEmpty() {
        return deletions.length == 0 && insertions.length == 0 && changes.length == 0;
    }

    /**
     * Runs of consecutive positions, e.g. 1, 2, 3, 7 give [1, 3] and [7, 1].
     */
    private static Range[] ranges(int[] indices) {
        Range[] runs = new Range[indices.length];
        int count = 0;
        int i = 0;
        while (i < indices.length) {
            int start = indices[i];
            int length = 1;
            while (i + length < indices.length && indices[i + length] == start + length) length++;
            runs[count++] = new Range(start, length);
            i += length;
        }
        return Arrays.copyOf(runs, count);
    }

    @NonNull
    @Override
    public String toString() {
        return "OrderedCollectionChangeSet{state=" + state + ", deletions=" + Arrays.toString(deletions)
                + ", insertions=" + Arrays.toString(insertions) + ", changes=" + Arrays.toString(changes) + "}";
    }

    public static final class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Range && ((Range) other).startIndex == startIndex && ((Range) other).length == length;
        }

        @Override
        public int hashCode() {
            return 31 * startIndex + length;
        }

        @NonNull
        @Override
        public String toString() {
            return "[" + startIndex + ", " + length + "]";
        }
    }
}
