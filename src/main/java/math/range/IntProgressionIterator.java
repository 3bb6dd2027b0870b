package math.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * An iterator over a progression of int values.
 */
public final class IntProgressionIterator extends IntIterator {
    // step added on each iteration
    public final int a;
    // last element of the progression
    public final int b;
    // whether another element is available
    public boolean c;
    // next element to return
    public int d;

    public IntProgressionIterator(int first, int last, int step) {
        this.a = step;
        this.b = last;
        // With a positive step it is empty when first > last; with zero or a negative step, when
        // first < last.
        this.c = step > 0 ? first <= last : first >= last;
        // When empty, d is set to last, so the first nextInt() throws.
        this.d = c ? first : last;
    }

    @Override
    public boolean hasNext() {
        return c;
    }

    @Override
    public int nextInt() {
        int value = d;
        // It stops only when d equals b exactly.
        if (value == b) {
            if (!c) throw new NoSuchElementException();
            c = false;
        } else {
            d += a;
        }
        return value;
    }
}
