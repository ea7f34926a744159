/*
 * Builds MultiColumnListBox instances inside a Shown frame and finds their parts by walking the
 * child components. Each column is a mclLabel3D header followed directly by its mclImageListBox
 * list, and a cell editor is a mclTextField inside a list. Rows are pressed by posting MOUSE_DOWN
 * at a y that the list itself maps to the wanted row. The frame is kept in f so the @After method
 * can dispose it whatever the outcome.
 */
package COM.elrorio.widgetspro;

import static org.junit.Assert.*;

import COM.elrorio.widgets.Shown;
import java.awt.Component;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Scrollbar;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class MultiColumnListBoxTest {
    @Rule
    public TestRule edt = Shown.ON_EVENT_THREAD;

    /**
     * Set by show or by a test directly; it stays null until then, which is why dispose checks it
     * first.
     */
    Shown f;
    MultiColumnListBox mcl;

    @After
    public void dispose() {
        if (f != null) f.dispose();
    }

    /** Grid mode, two rows of cells; the column is removed before the frame is shown. */
    void show(int remove, String... columns) {
        mcl = new MultiColumnListBox(3, 4, 80, true);
        for (String c : columns) mcl.addColumn(c);
        // addItem(c, text) appends to column c, so each column gets two rows named like "Name0"
        // and "Name1".
        for (int r = 0; r < 2; r++)
            for (int c = 0; c < columns.length; c++)
                mcl.addItem(c, columns[c] + r);
        mcl.setGridMode(true, false);
        // The column is removed before the frame exists, so tests see only the remaining columns
        // under their renumbered indices.
        mcl.removeColumn(remove);
        f = new Shown(mcl, 10, 10, 350, 200);
    }

    /**
     * Matches by header text and returns null when no header shows it; tests use that null to
     * check removed columns and deleted row labels.
     */
    mclLabel3D header(String text) {
        for (Component c : mcl.getComponents())
            if (c instanceof mclLabel3D && text.equals(((mclLabel3D) c).getText())) return (mclLabel3D) c;
        return null;
    }

    /** The list of the column headed by text: the component just after its header. */
    mclImageListBox list(String text) {
        Component[] cs = mcl.getComponents();
        for (int i = 0; i < cs.length; i++)
            if (cs[i] == header(text)) return (mclImageListBox) cs[i + 1];
        return null;
    }

    static mclTextField editor(mclImageListBox l) {
        for (Component c : l.getComponents())
            if (c instanceof mclTextField) return (mclTextField) c;
        return null;
    }

    /** Presses on a row of a column's list; the list hands the press on to the list box. */
    void press(String column, int row) {
        press(column, row, 0);
    }

    void press(String column, int row, int modifiers) {
        mclImageListBox l = list(column);
        // A list has rows only once it is laid out, so this wait keeps the scan below from running
        // too early.
        Shown.waitFor(() -> l.getRows() > 0);
        int y = 0;
        while (l.mouseCalcIndex(y) != row) y++;
        // The y + 1 puts the press one pixel inside the row. The modifiers let a CTRL_MASK press
        // add a second selected row.
        l.postEvent(new Event(l, 0, Event.MOUSE_DOWN, 5, y + 1, 0, modifiers));
    }

    @Test
    public void columnsRowsCellEditingAndColumnSelection() {
        // Removing index 2 drops "Gone", which leaves two columns of two rows each.
        show(2, "Name", "Size", "Gone");
        assertEquals(2, mcl.countColumns());
        assertEquals(2, mcl.countRows());
        assertNull(header("Gone"));

        // A press on a cell opens its editor; Tab commits it and opens the next cell's editor,
        // Enter commits that one.
        press("Name", 1);
        assertEquals(0, mcl.getSelectedColumn());
        assertEquals(1, mcl.getSelectedIndex());
        mclTextField tf = editor(list("Name"));
        assertTrue(tf.isVisible());
        assertEquals("Name1", tf.getText());
        tf.setText("renamed");
        // TAB writes "renamed" into column 0, row 1, marks that cell as edited and moves the
        // selection to column 1 of the same row.
        Shown.post(tf, Event.KEY_PRESS, 0, 0, Event.TAB);
        assertEquals("renamed", mcl.getItem(0, 1));
        assertTrue(mcl.getEdited(0, 1));
        assertEquals(1, mcl.getSelectedColumn());
        tf = editor(list("Size"));
        tf.setText("42");
        Shown.post(tf, Event.KEY_PRESS, 0, 0, Event.ENTER);
        assertFalse(tf.isVisible());
        // Column 1, row 1 now holds "42", while row 0 of that column was never edited.
        assertEquals("42", mcl.getCellItem(1, 1).text);
        assertFalse(mcl.getEdited(1, 0));

        // A press on a column header selects the whole column and tells the frame.
        Shown.post(header("Name"), Event.MOUSE_DOWN, 5, 5, 0);
        assertTrue(mcl.isColumnSelected(0));
        assertFalse(mcl.isColumnSelected(1));
        assertEquals(new Integer(0), f.last(Event.ACTION_EVENT).arg);
        assertEquals(2, mcl.getSelectedCellItems().length);
    }

    @Test
    public void removingAColumnRenumbersTheOthers() {
        // Removing "A" renumbers "B" to 0 and "C" to 1. A header press and a row press both report
        // the new indices.
        show(0, "A", "B", "C");
        Shown.post(header("B"), Event.MOUSE_DOWN, 5, 5, 0);
        assertEquals(0, mcl.getSelectedColumn());
        press("C", 0);
        assertEquals(1, mcl.getSelectedColumn());
    }

    @Test
    public void enterAndEscapeReselectTheEditedRowAlone() {
        show(2, "Name", "Size", "Gone");
        mclImageListBox l = list("Name");
        // Both keys run the same steps. Pressing row 1 opens the editor, a Ctrl-press adds row 0,
        // and the key then ends editing and leaves row 1 selected alone.
        for (int key : new int[] { Event.ENTER, Event.ESCAPE }) {
            press("Name", 1);
            press("Name", 0, Event.CTRL_MASK);
            assertTrue(l.isSelected(0));
            Shown.post(editor(l), Event.KEY_PRESS, 0, 0, key);
            assertFalse(l.isSelected(0));
            assertTrue(l.isSelected(1));
        }
    }

    /** Many rows in list mode; the columns fit the width only without the vertical bar. */
    @Test
    public void horizontalBarShowsWhenTheVerticalBarTakesTheRoom() {
        mcl = new MultiColumnListBox(3, 4, 80, false);
        // The widths 150 and 140 add up to 290, which fits the 300 wide box until the vertical bar
        // that thirty rows need takes its share.
        mcl.addColumn("A", 150);
        mcl.addColumn("B", 140);
        for (int r = 0; r < 30; r++) mcl.addItem(0, "a" + r);
        f = new Shown(mcl, 10, 10, 300, 150);
        int shown = 0;
        for (Component c : mcl.getComponents())
            if (c instanceof Scrollbar && c.isVisible()) shown++;
        // Both Scrollbar children must be visible; they are counted by isVisible, not by being
        // present.
        assertEquals(2, shown);
    }

    /** One column "A" in grid mode with row headers "0", "1", ... */
    void showRowHeaders(int rows, int deleteMode, int height) {
        mcl = new MultiColumnListBox(3, 4, 80, false);
        mcl.addColumn("A");
        for (int r = 0; r < rows; r++) mcl.addItem(0, "a" + r);
        mcl.setGridMode(true, true);
        mcl.setDeleteMode(deleteMode);
        f = new Shown(mcl, 10, 10, 350, height);
    }

    @Test
    public void rowHeadersPaintNearTheBottomAfterTheListShrank() {
        // Twenty rows at height 250 first, so that more than five rows fit. The reshape to 80 then
        // leaves fewer than five.
        showRowHeaders(20, MultiColumnListBox.DEL_LABELS_END, 250);
        mclImageListBox l = list("A");
        Shown.waitFor(() -> l.getRows() > 5);
        mcl.reshape(10, 10, 350, 80);
        Shown.waitFor(() -> l.getRows() < 5);
        // This asks for top row 20, past the last index of 19. The test has no assertion: it
        // passes when paint and setShowRowHeaders run without throwing.
        mcl.setTopRow(20);
        // getGraphics is called while the box is shown, and the Graphics is disposed after the
        // direct paint call.
        Graphics g = mcl.getGraphics();
        mcl.paint(g);
        g.dispose();
        mcl.setShowRowHeaders(false);
    }

    @Test
    public void rowHeaderSelectsItsRowAfterARowIsDeletedWithItsLabel() {
        // Three rows, labelled "0", "1" and "2"; DEL_LABELS_ALSO makes a row deletion remove its
        // label as well.
        showRowHeaders(3, MultiColumnListBox.DEL_LABELS_ALSO, 200);
        Shown.waitFor(() -> header("2") != null);
        mcl.deleteRow(0);
        Shown.waitFor(() -> header("0") == null);
        // After row 0 and its label go, header "2" heads the row now at index 1, and pressing it
        // selects index 1.
        Shown.post(header("2"), Event.MOUSE_DOWN, 5, 5, 0);
        assertEquals(1, mcl.getSelectedIndex());
    }
}
