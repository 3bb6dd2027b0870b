package math.range;

/**
 * A range of comparable values that includes both its start and its end.
 */
public interface ClosedRange<T extends Comparable<? super T>> {
    /**
     * The minimum value in the range.
     */
    public T getStart();

    /**
     * The maximum value in the range.
     */
    public T getEndInclusive();
}
