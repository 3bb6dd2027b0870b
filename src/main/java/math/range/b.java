package math.range;

import java.util.Iterator;

/**
 * A progression of int values from first to last by step; IntRange is the one with step 1.
 */
public class b implements Iterable<Integer> {
    // first element
    public final int a;
    // last element: the last value first + k * step that does not pass the given end
    public final int b;
    // step
    public final int c;

    public b(int start, int endInclusive, int step) {
        this.a = start;
        this.c = step;
        if (step > 0) {
            this.b = start >= endInclusive ? endInclusive : endInclusive - mod(mod(endInclusive, step) - mod(start, step), step);
        } else {
            this.b = start <= endInclusive ? endInclusive : endInclusive + mod(mod(start, -step) - mod(endInclusive, -step), -step);
        }
    }

    private static int mod(int value, int divisor) {
        int m = value % divisor;
        return m >= 0 ? m : m + divisor;
    }

    public boolean isEmpty() {
        return c > 0 ? a > b : a < b;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(a, b, c);
    }
}
