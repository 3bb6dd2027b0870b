package math.range;

import math.range.b;

public final class IntRange extends b implements ClosedRange<Integer> {
    public static final IntRange d = null;
    /**
     * Since 1 > 0, this range is empty.
     */
    public static final IntRange e = new IntRange(1, 0);

    @Override
    public Integer getEndInclusive() {
        return Integer.valueOf(b);
    }

    @Override
    public Integer getStart() {
        return Integer.valueOf(a);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // All empty ranges count as equal whatever their bounds, e.g. 1..0 equals 5..3.
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            }
            if (this.a == ((IntRange) other).a) {
                if (this.b == ((IntRange) other).b) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // All empty ranges share one hash, which keeps this consistent with equals.
            return -1;
        }
        // For example, 2..5 gives 2*31 + 5 = 67.
        return (this.a * 31) + this.b;
    }

    @Override
    public boolean isEmpty() {
        return this.a > this.b;
    }

    @Override
    public String toString() {
        return this.a + ".." + this.b;
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
