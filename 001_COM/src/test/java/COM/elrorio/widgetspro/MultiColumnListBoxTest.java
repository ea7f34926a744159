package COM.elrorio.widgetspro;

import static org.junit.Assert.*;

import COM.elrorio.widgets.Shown;
import java.awt.Component;
import java.awt.Event;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class MultiColumnListBoxTest {
    @Rule
    public TestRule edt = Shown.ON_EVENT_THREAD;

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
        for (int r = 0; r < 2; r++)
            for (int c = 0; c < columns.length; c++)
                mcl.addItem(c, columns[c] + r);
        mcl.setGridMode(true, false);
        mcl.removeColumn(remove);
        f = new Shown(mcl, 10, 10, 350, 200);
    }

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
        mclImageListBox l = list(column);
        Shown.waitFor(() -> l.getRows() > 0);
        int y = 0;
        while (l.mouseCalcIndex(y) != row) y++;
        Shown.post(l, Event.MOUSE_DOWN, 5, y + 1, 0);
    }

    @Test
    public void columnsRowsCellEditingAndColumnSelection() {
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
        Shown.post(tf, Event.KEY_PRESS, 0, 0, 9);
        assertEquals("renamed", mcl.getItem(0, 1));
        assertTrue(mcl.getEdited(0, 1));
        assertEquals(1, mcl.getSelectedColumn());
        tf = editor(list("Size"));
        tf.setText("42");
        Shown.post(tf, Event.KEY_PRESS, 0, 0, 10);
        assertFalse(tf.isVisible());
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
        show(0, "A", "B", "C");
        Shown.post(header("B"), Event.MOUSE_DOWN, 5, 5, 0);
        assertEquals(0, mcl.getSelectedColumn());
        press("C", 0);
        assertEquals(1, mcl.getSelectedColumn());
    }
}
