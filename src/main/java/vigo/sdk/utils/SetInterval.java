/*
 * Keeps a union of closed intervals in a TreeMap, where both endpoints of each stored interval are
 * keys that point to the same Interval object. Inserting merges the new interval with any stored
 * interval that overlaps or touches it, so the stored intervals stay disjoint. sum adds up their
 * lengths.
 */
package vigo.sdk.utils;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SetInterval {

        /**
         * A zero-length interval takes a single key, because its start and stop are equal.
         */
        private final TreeMap<Long, Interval> intervals = new TreeMap<>();

        public SetInterval() {
        }

        @Override
        public @NonNull String toString() {
                return intervals.toString();
        }

        public void clear() {
                intervals.clear();
        }

        public void addInterval(Interval interval) {
                if (interval == null)
                        throw new NullPointerException("null interval");
                insert(interval);
        }

        private void insert(Interval interval) {
                final Map.Entry<Long, Interval> lowerInterval = intervals.lowerEntry(interval.start);
                final Map.Entry<Long, Interval> higherInterval = intervals.higherEntry(interval.stop);
                final long start;
                final long stop;

                // A lower key that is not its interval's stop is a start whose interval reaches s
                // or past it, so the merge begins there; for example, with [ 1 ; 3 ] stored,
                // adding [ 3 ; 5 ] finds key 1 and starts at 1.
                if (lowerInterval != null && lowerInterval.getKey().compareTo(lowerInterval.getValue().stop) != 0)
                        start = lowerInterval.getKey();
                else
                        start = interval.start;

                // In the same way, a higher key that is a stop belongs to an interval beginning at
                // or before the new stop, which extends the merge to that stop.
                if (higherInterval != null && higherInterval.getKey().compareTo(higherInterval.getValue().start) != 0)
                        stop = higherInterval.getKey();
                else
                        stop = interval.stop;

                // Drops every key inside the new range; in the example, key 3 goes and keys 1 and
                // 5 are then put for [ 1 ; 5 ].
                intervals.subMap(interval.start, true, interval.stop, true).clear();

                if (start != interval.start || stop != interval.stop)
                        interval = new Interval(start, stop);

                intervals.put(start, interval);
                intervals.put(stop, interval);
        }

        public int sum() {
                // Each interval appears under two keys, so the set makes sure each one is counted
                // once; for example, { [ 1 ; 5 ], [ 7 ; 8 ] } sums to 4 + 1 = 5.
                Set<Interval> visitedIntervals = new HashSet<>();
                int sum = 0;
                for (Interval interval : intervals.values()) {
                        if (visitedIntervals.add(interval))
                                sum += (interval.stop - interval.start);
                }
                return sum;
        }
}
