/*
 * Checks that Ordering.compareNullsFirst treats two nulls as equal, ranks null below any value,
 * and otherwise compares values by natural order, for strings and boxed integers.
 */
package comparison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OrderingTest {

    @Test
    public void compareNullsFirstPutsNullBeforeValues() {
        assertEquals(0, Ordering.compareNullsFirst(null, null));
        assertTrue(Ordering.compareNullsFirst(null, "a") < 0);
        assertTrue(Ordering.compareNullsFirst("a", null) > 0);
        assertTrue(Ordering.compareNullsFirst("a", "b") < 0);
        assertEquals(0, Ordering.compareNullsFirst(2, 2));
    }
}
