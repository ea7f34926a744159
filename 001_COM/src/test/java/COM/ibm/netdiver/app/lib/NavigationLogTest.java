/*
 * Uses NavigationLog as a back and forward history of keys with targets. put adds an entry after
 * the current place, back and forward move and return the key there, and either returns null when
 * there is nowhere to move. getCurrentTarget gives the target of the entry reached.
 */
package COM.ibm.netdiver.app.lib;

import static org.junit.Assert.*;

import org.junit.Test;

public class NavigationLogTest {

    @Test
    public void backForwardAndOverwrite() {
        NavigationLog log = new NavigationLog();
        assertNull(log.back());
        assertNull(log.forward());
        assertNull(log.getCurrentTarget());
        log.put("a", "ta");
        log.put("b", "tb");
        log.put("c", "tc");
        assertNull(log.forward());
        // After three puts the current entry is c, so back returns b and makes "tb" the current
        // target.
        assertEquals("b", log.back());
        assertEquals("tb", log.getCurrentTarget());
        assertEquals("a", log.back());
        assertNull(log.back());
        assertEquals("b", log.forward());
        // A put after back drops the forward entries.
        log.put("d", "td");
        assertNull(log.forward());
        assertEquals("b", log.back());
        assertEquals("d", log.forward());

        // When full, the oldest entry is overwritten.
        NavigationLog small = new NavigationLog(2);
        small.put("a", null);
        small.put("b", null);
        // With capacity 2, the third put overwrites a, so only b and c remain and back stops at b.
        small.put("c", null);
        assertEquals("b", small.back());
        assertNull(small.back());
        assertEquals("c", small.forward());
    }
}
