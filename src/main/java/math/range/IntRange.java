/*
 * A closed int range with step 1, built on Kotlin's IntProgression, where first greater than last
 * means empty, as in EMPTY (1..0). equals and hashCode treat every empty range as the same value,
 * which hashes to -1. Other ranges compare and hash by first and last: for example, 2..5 hashes to
 * 2*31+5 = 67.
 */
package math.range;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression implements ClosedRange<Integer> {
    public static final IntRange d = null;
    public static final IntRange EMPTY = new IntRange(1, 0);

    @Override
    public Integer getEndInclusive() {
        return Integer.valueOf(getLast());
    }

    @Override
    public Integer getStart() {
        return Integer.valueOf(getFirst());
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            }
            if (getFirst() == ((IntRange) other).getFirst()) {
                if (getLast() == ((IntRange) other).getLast()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (getFirst() * 31) + getLast();
    }

    @Override
    public boolean isEmpty() {
        // Example: 5..4 is empty, while 5..5 holds the single value 5.
        return getFirst() > getLast();
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
