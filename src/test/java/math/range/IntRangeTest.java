package math.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class IntRangeTest {

    @Test
    public void emptyRangesAreEqualAndNonEmptyOnesCompareTheirBounds() {
        assertEquals(new IntRange(5, 3), new IntRange(1, 0));
        assertEquals(new IntRange(5, 3).hashCode(), IntRange.e.hashCode());
        assertEquals(new IntRange(2, 5), new IntRange(2, 5));
        assertNotEquals(new IntRange(2, 5), new IntRange(2, 4));
        assertNotEquals(new IntRange(2, 5), new IntRange(5, 3));
        assertEquals("2..5", new IntRange(2, 5).toString());
    }

    @Test
    public void iteratesEveryValueOnceAndAnEmptyRangeNone() {
        List<Integer> values = new ArrayList<>();
        for (int value : new IntRange(2, 5)) {
            values.add(value);
        }
        assertEquals(Arrays.asList(2, 3, 4, 5), values);

        Iterator<Integer> empty = new IntRange(5, 3).iterator();
        assertFalse(empty.hasNext());
        try {
            empty.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }
}
