/*
 * Checks IntRange equality: inverted ranges such as (5,3) and (1,0) are equal and hash like EMPTY,
 * non-empty ones must match both bounds and differ from an empty one, and 2..5 is the text form.
 */
package math.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class IntRangeTest {

    @Test
    public void emptyRangesAreEqualAndNonEmptyOnesCompareTheirBounds() {
        assertEquals(new IntRange(5, 3), new IntRange(1, 0));
        assertEquals(new IntRange(5, 3).hashCode(), IntRange.EMPTY.hashCode());
        assertEquals(new IntRange(2, 5), new IntRange(2, 5));
        assertNotEquals(new IntRange(2, 5), new IntRange(2, 4));
        assertNotEquals(new IntRange(2, 5), new IntRange(5, 3));
        assertEquals("2..5", new IntRange(2, 5).toString());
    }
}
