/*
 * Tests ComboBox shown in a Shown window, reaching its list, edit box and arrow through its child
 * order. Items are added and inserted, the list is dropped with the arrow and a row is picked with
 * synthetic mouse events, and typing in the edit box is checked for completion and undo. The
 * arrow's direction is read by painting it into an image and comparing the widths of the
 * triangle's first and last rows.
 */
package COM.elrorio.widgets;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.TextField;
import java.awt.image.BufferedImage;
import java.util.Vector;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class ComboBoxTest {
    @Rule
    public TestRule edt = Shown.ON_EVENT_THREAD;

    /**
     * The window of the current test, created by shown and disposed after each test.
     */
    Shown f;

    @After
    public void dispose() {
        if (f != null) f.dispose();
    }

    ComboBox shown(boolean editable, boolean searchable) {
        ComboBox cb = new ComboBox(editable, searchable);
        f = new Shown(cb, 10, 40, 150, 22);
        return cb;
    }

    /**
     * The children are in a fixed order: list at 0, edit box at 1, arrow at 2.
     */
    static ImageListBox list(ComboBox cb) { return (ImageListBox) cb.getComponent(0); }
    static TextField edit(ComboBox cb) { return (TextField) cb.getComponent(1); }
    static DirectionButton arrow(ComboBox cb) { return (DirectionButton) cb.getComponent(2); }

    /** Widths of the top and bottom rows of the arrow's black triangle, -1 if none is black. */
    static int[] triangle(DirectionButton b) {
        Dimension d = b.size();
        BufferedImage img = new BufferedImage(d.width, d.height, BufferedImage.TYPE_INT_RGB);
        b.paint(img.getGraphics());
        int first = -1, last = -1;
        for (int y = 2; y < d.height - 2; y++) {
            int n = 0;
            for (int x = 2; x < d.width - 2; x++)
                if (img.getRGB(x, y) == 0xFF000000) n++;
            if (n > 0) {
                if (first < 0) first = n;
                last = n;
            }
        }
        return new int[] { first, last };
    }

    /** A keystroke in the edit box: text before, the field's new text and caret, release. */
    static void type(ComboBox cb, String text, int caret) {
        // The text and caret are set between press and release, so when the release arrives the
        // combo sees the field as a keystroke would have left it.
        Shown.post(edit(cb), Event.KEY_PRESS, 0, 0, 'x');
        edit(cb).setText(text);
        edit(cb).select(caret, caret);
        Shown.post(edit(cb), Event.KEY_RELEASE, 0, 0, 'x');
    }

    @Test
    public void dropSelectSearchAndGetText() {
        ComboBox cb = shown(false, true);
        assertFalse(arrow(cb).isEnabled());
        // An empty combo disables its arrow and draws no triangle.
        assertEquals(-1, triangle(arrow(cb))[0]);
        cb.addItem("alpha");
        cb.addItem("beta");
        cb.insertItem(0, null, "zero", true);
        Vector<String> v = new Vector<>();
        v.addElement("one");
        v.addElement("two");
        // The order is now zero, one, two, alpha, beta, so "two" is item 2 and alpha is item 3.
        cb.insertItems(1, v, null, true);
        assertEquals(5, cb.countItems());
        assertEquals("two", cb.getItem(2));

        // The arrow, pointing down, drops the list below the edit box and then points up.
        int[] t = triangle(arrow(cb));
        assertTrue(t[0] > t[1]);
        int h = cb.size().height;
        Shown.click(arrow(cb));
        ImageListBox l = list(cb);
        // Row positions depend on cellHt, which is known only once the list has been laid out and
        // shown.
        Shown.waitFor(() -> l.isShowing() && l.cellHt > 0);
        assertTrue(cb.size().height > h);
        t = triangle(arrow(cb));
        assertTrue(t[0] < t[1]);

        // Choosing row 2 in the list fills the box, tells the frame and closes the list.
        int y = l.yAdj + 2 * l.cellHt + 2;
        Shown.post(l, Event.MOUSE_DOWN, 5, y, 0);
        Shown.post(l, Event.MOUSE_UP, 5, y, 0);
        assertFalse(l.isVisible());
        assertEquals(h, cb.size().height);
        assertSame(cb, f.last(Event.ACTION_EVENT).target);
        assertEquals(2, cb.getSelectedIndex());
        assertEquals("two", cb.getText());
        assertEquals(2, cb.getSelectedIndex());

        // Typing "al" completes to alpha and selects it; a keystroke matching nothing is undone.
        type(cb, "al", 2);
        assertEquals("alpha", cb.getText());
        assertEquals(3, cb.getSelectedIndex());
        assertEquals(new Integer(3), f.last(Event.ACTION_EVENT).arg);
        // The z typed at caret 3 matches no item, so the text goes back to alpha.
        type(cb, "alzpha", 3);
        assertEquals("alpha", cb.getText());

        // Emptying the combo disables the arrow again.
        cb.delItems(0, 4);
        assertFalse(arrow(cb).isEnabled());
    }

    @Test
    public void insertingEnablesTheArrow() {
        ComboBox cb = shown(false, false);
        // Both insert paths, one item and a Vector of items, must enable the arrow the way addItem
        // does.
        cb.insertItem(0, null, "a", true);
        Shown.click(arrow(cb));
        assertTrue(list(cb).isVisible());

        ComboBox cb2 = new ComboBox();
        f.add(cb2);
        cb2.reshape(200, 40, 150, 22);
        Vector<String> v = new Vector<>();
        v.addElement("b");
        cb2.insertItems(0, v, null, true);
        Shown.click(arrow(cb2));
        assertTrue(list(cb2).isVisible());
    }
}
