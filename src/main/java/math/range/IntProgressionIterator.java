package math.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * An iterator over a progression of int values.
 */
public final class IntProgressionIterator extends IntIterator {
    // step added on each iteration
    public final int step;
    // last element of the progression
    public final int finalElement;
    // whether another element is available
    public boolean hasNextValue;
    // next element to return
    public int nextValue;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        // With a positive step it is empty when first > last; with zero or a negative step, when
        // first < last.
        this.hasNextValue = step > 0 ? first <= last : first >= last;
        // When empty, nextValue is set to last, so the first nextInt() throws.
        this.nextValue = hasNextValue ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNextValue;
    }

    @Override
    public int nextInt() {
        int value = nextValue;
        // It stops only when nextValue equals finalElement exactly.
        if (value == finalElement) {
            if (!hasNextValue) throw new NoSuchElementException();
            hasNextValue = false;
        } else {
            nextValue += step;
        }
        return value;
    }
}
