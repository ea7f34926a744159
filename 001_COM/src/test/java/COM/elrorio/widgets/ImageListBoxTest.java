/*
 * Tests ImageListBox in a Shown window: adding, inserting, deleting and selecting rows, clicks
 * that select and double-click, and multiple selection with disabled rows. Clicks are synthetic
 * press and release pairs placed 2 pixels into a row, so tests wait until cellHt is measured
 * before clicking.
 */
package COM.elrorio.widgets;

import static org.junit.Assert.*;

import java.awt.Event;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class ImageListBoxTest {
    @Rule
    public TestRule edt = Shown.ON_EVENT_THREAD;

    Shown f;

    @After
    public void dispose() {
        if (f != null) f.dispose();
    }

    ImageListBox shown(boolean multiple, String... items) {
        ImageListBox l = new ImageListBox("L", multiple);
        for (String s : items) l.addItem(s);
        f = new Shown(l, 10, 40, 200, 150);
        return l;
    }

    static void click(ImageListBox l, int row) {
        // Row r starts at yAdj + r*cellHt; with yAdj 0 and cellHt 16, row 1 is clicked at y 18.
        int y = l.yAdj + row * l.cellHt + 2;
        Shown.post(l, Event.MOUSE_DOWN, 5, y, 0);
        Shown.post(l, Event.MOUSE_UP, 5, y, 0);
    }

    @Test
    public void addInsertDeleteSelectAndDoubleClick() {
        ImageListBox l = shown(false, "a", "b", "c");
        // The rows become a, x, b, c; b is selected at 2, then c at 3 is deleted, leaving three
        // rows with b still selected.
        l.insertItem(1, null, "x", true);
        l.select(2);
        l.delItem(3);
        assertEquals(3, l.countItems());
        assertEquals("b", l.getSelectedItem());
        Shown.waitFor(() -> l.cellHt > 0);

        // A click selects the row and tells the frame; a second click on it is a double click.
        click(l, 1);
        assertEquals("x", l.getSelectedItem());
        // A first click only reports LIST_SELECT with the row index; a second click on the same
        // row posts ACTION_EVENT with the row's text.
        assertEquals(new Integer(1), f.last(Event.LIST_SELECT).arg);
        assertNull(f.last(Event.ACTION_EVENT));
        click(l, 1);
        assertEquals("x", f.last(Event.ACTION_EVENT).arg);

        l.setMultipleSelections(true);
        l.selectAll();
        assertArrayEquals(new int[] { 0, 1, 2 }, l.getSelectedIndexes());
        assertTrue(l.allSelected());
        l.delSelectedItems();
        assertEquals(0, l.countItems());
    }

    @Test
    public void deletingRowsAboveKeepsTheSelectedRow() {
        ImageListBox l = shown(false, "a", "b", "c", "d", "e");
        l.select(3);
        // d moves from index 3 to 2 when a row above it goes, and the selection follows it;
        // delItems(0, 0) removes b in the same way.
        l.delItem(0);
        assertEquals("d", l.getSelectedItem());
        l.delItems(0, 0);
        assertEquals("d", l.getSelectedItem());

        // selectAll leaves the last row as the selected index even when it is disabled.
        ImageListBox m = new ImageListBox("M", true);
        m.addItem("p");
        m.addItem("q");
        // The false makes r disabled, so selectAll selects only p and q, and r remains as the
        // selected item once they are deleted.
        m.addItem("r", false);
        m.selectAll();
        m.delSelectedItems();
        assertEquals("r", m.getSelectedItem());
    }

    @Test
    public void selectAllSkipsDisabledRows() {
        ImageListBox l = shown(true, "a", "b", "c");
        l.disable(1);
        l.selectAll();
        assertArrayEquals(new int[] { 0, 2 }, l.getSelectedIndexes());
        assertArrayEquals(new String[] { "a", "c" }, l.getSelectedItems());
    }

    @Test
    public void releaseWithNothingSelectedInMultipleMode() {
        // A click below the last row, or on a disabled row, selects nothing; the release reports
        // index -1 without looking it up.
        ImageListBox l = shown(true, "a", "b");
        l.disable(1);
        Shown.waitFor(() -> l.cellHt > 0);
        // There are only rows 0 and 1, so row 3 is empty space below the list.
        click(l, 3);
        assertEquals(new Integer(-1), f.last(Event.LIST_SELECT).arg);
        click(l, 1);
        assertEquals(-1, l.getSelectedIndex());
    }
}
