/*
 * A closed range of long values that is ordered by its start and is equal to another range only
 * when both ends match.
 */
package vigo.sdk.utils;

public class Interval implements Comparable<Interval> {
        public final long start;
        public final long stop;

        public Interval(long start, long stop) {
                // start equal to stop is accepted, which gives a zero-length interval.
                if (start - stop > 0)
                        throw new IllegalArgumentException("start > stop (" + start + " > " + stop + ")");

                this.start = start;
                this.stop = stop;
        }

        @Override
        public String toString() {
                return "[ " + start + " ; " + stop + " ]";
        }

        @Override
        public int compareTo(Interval o) {
                // Only start is compared, so [ 1 ; 5 ] and [ 1 ; 9 ] compare as 0 even though
                // equals is false for them.
                return Long.compare(start, o.start);
        }

        @Override
        public boolean equals(Object obj) {
                if (obj == this)
                        return true;
                if (obj instanceof Interval) {
                        Interval compared = (Interval) obj;
                        if (compared.start == start && compared.stop == stop)
                                return true;
                }
                return false;
        }

        @Override
        public int hashCode() {
                int hash = 1;
                // For example, [ 0 ; 10 ] hashes to (47 + 94) * 47 + 10 = 6637.
                hash = hash * 47 + (int)(start + 94);
                hash = hash * 47 + (int) stop;
                return hash;
        }
}
