/*
 * Tests JStatusBar inside a Frame with a BorderLayout: the texts of panes, their layout with and
 * without a stretched pane, pane removal, and which events get past the bar. Each test starts from
 * a new, empty bar at the bottom of a 500 by 150 window, and tearDown disposes that window. The
 * layout checks rest on a 3-pixel margin at each end and in height, and a 2-pixel gap between
 * panes.
 */
package COM.elrorio.form;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Frame;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

import COM.elrorio.widgets.ButtonBlank;
import COM.elrorio.widgets.Shown;

public class JStatusBarTest {
    @Rule
    public TestRule edt = Shown.ON_EVENT_THREAD;

    /** A window with the status bar at its bottom; records the events that reach it. */
    static class Win extends Frame {
        /**
         * Each event is kept as "target id", so a test can ask whether a given source's event of a
         * given id arrived.
         */
        Vector got = new Vector();
        Win() { super("Status"); setLayout(new BorderLayout()); }
        public boolean handleEvent(Event e) {
            // Recorded before super.handleEvent, so events the frame ignores are still seen.
            got.addElement(e.target + " " + e.id);
            return super.handleEvent(e);
        }
    }

    Win win;
    JStatusBar sb;

    @Before
    public void setUp() {
        win = new Win();
        sb = new JStatusBar();
        win.add("South", sb);
        win.resize(500, 150);
        win.show();
    }

    @After
    public void tearDown() {
        win.dispose();
    }

    /**
     * Panes and added components share the bar's child list in the order they were added, so index
     * 2 in the first test is the ButtonBlank, not a label.
     */
    JFLabel3D pane(int i) { return (JFLabel3D) sb.getComponent(i); }

    int right(Component c) { return c.bounds().x + c.size().width; }

    @Test
    public void panesTextStretchAndRemoval() {
        sb.addPane("Ready", JStatusBar.IN | JStatusBar.LEFT);
        sb.addPane("NUM", JStatusBar.NORMAL | JStatusBar.CENTERED);
        ButtonBlank bb = new ButtonBlank();
        sb.addComponent(bb, 40);
        sb.addPane("12:00", JStatusBar.IN | JStatusBar.RIGHT, Color.red, 70);
        sb.setStretchedPane(0);
        win.validate();

        sb.setText("Busy");
        sb.setPaneText(1, "CAPS");
        assertEquals("Busy", pane(0).getText());
        assertEquals("CAPS", pane(1).getText());
        assertTrue(pane(0).isShowing() && bb.isShowing());

        // the stretched pane fills the room left by the others, which keep their widths
        int w = sb.size().width;
        // With bar width w the last pane ends at w-3 and is 70 wide, so it starts at w-73; pane 0
        // starts at 3 and stretches up to 2 pixels before the next pane.
        assertEquals(w - 3, right(pane(3)));
        assertEquals(70, pane(3).size().width);
        assertEquals(40, bb.size().width);
        assertEquals(3, pane(0).bounds().x);
        assertEquals(pane(1).bounds().x, right(pane(0)) + 2);

        // removing a pane takes it off the bar and the stretched pane grows into its room
        JFLabel3D num = pane(1);
        sb.removePane(1);
        assertNull(num.getParent());
        // After NUM goes the ButtonBlank directly follows Ready with a 2-pixel gap, so Ready has
        // grown by NUM's width plus one gap.
        assertEquals(bb.bounds().x, right(pane(0)) + 2);
    }

    @Test
    public void onlyComponentEventsPassTheBar() {
        sb.addPane("Ready", JStatusBar.IN);
        ButtonBlank bb = new ButtonBlank(5, true);
        sb.addComponent(bb);
        win.validate();

        JFLabel3D label = pane(0);
        label.postEvent(new Event(label, Event.MOUSE_DOWN, null));
        // A mouse press on a label pane stops at the bar and never reaches the window.
        assertFalse(win.got.contains(label + " " + Event.MOUSE_DOWN));

        // Enter, press and release are posted in the order a real click produces, and the
        // resulting action must get through to the window.
        bb.postEvent(new Event(bb, Event.MOUSE_ENTER, null));
        bb.postEvent(new Event(bb, Event.MOUSE_DOWN, null));
        bb.postEvent(new Event(bb, Event.MOUSE_UP, null));
        assertTrue(win.got.contains(bb + " " + Event.ACTION_EVENT));
    }

    @Test
    public void withoutStretchedPanePanesStartAtTheLeftAndFitTheBar() {
        sb.addPane("Ready", JStatusBar.IN);
        sb.addPane("NUM", JStatusBar.IN, Color.black, 40);
        win.validate();

        assertEquals(3, pane(0).bounds().x);
        assertEquals(pane(1).bounds().x, right(pane(0)) + 2);
        // the default bar is the tallest pane plus a gap above and below
        assertEquals(pane(0).minimumSize().height, pane(0).size().height);
        // 6 is the 3-pixel gap above plus the 3-pixel gap below the tallest pane.
        assertEquals(pane(0).minimumSize().height + 6, sb.size().height);
    }

    @Test
    public void removePaneKeepsTheStretchedPane() {
        sb.addPane("A", JStatusBar.IN);
        sb.addPane("B", JStatusBar.IN);
        sb.addPane("C", JStatusBar.IN);
        sb.setStretchedPane(1);
        win.validate();
        JFLabel3D b = pane(1), c = pane(2);

        // a pane before the stretched one goes: B stays stretched, C keeps its own width
        sb.removePane(0);
        assertEquals(3, b.bounds().x);
        assertEquals(c.minimumSize().width, c.size().width);
        assertEquals(c.bounds().x, right(b) + 2);

        // the stretched pane, the last one, goes: none is stretched
        sb.setStretchedPane(1);
        sb.removePane(1);
        assertNull(c.getParent());
        assertEquals(b.minimumSize().width, b.size().width);
    }
}
