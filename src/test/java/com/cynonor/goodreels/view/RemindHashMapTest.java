/*
 * Checks that a RemindHashMap of size 3 drops its oldest keys: after book1 to book5 are put in
 * order, only book3, book4 and book5 remain.
 */
package com.cynonor.goodreels.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RemindHashMapTest {

    @Test
    public void keepsOnlyTheNewestEntriesUpToItsSize() {
        RemindHashMap<String, Long> map = new RemindHashMap<>(3);
        for (long i = 1; i <= 5; i++) {
            map.put("book" + i, i);
        }
        assertEquals(3, map.size());
        assertFalse(map.containsKey("book1"));
        assertFalse(map.containsKey("book2"));
        assertTrue(map.containsKey("book5"));
    }
}
