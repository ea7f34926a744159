/*
 * Tests JToolBar docked in a Host frame that adds it to the north and records the ids and tooltips
 * the toolbar posts. setUp builds five items, docks them and keeps the item buttons. The tests
 * click them with synthetic enter, press and release events, then check ids, check state, display
 * widths, undocking into a JToolBarUndockFrame and docking back, and item removal. tearDown calls
 * dockDestroyed before disposing the host.
 */
package COM.elrorio.form;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

import COM.elrorio.widgets.Shown;

public class JToolBarTest {
    @Rule
    public TestRule edt = Shown.ON_EVENT_THREAD;

    /** A window that docks the toolbar at its top and records what the toolbar sends it. */
    static class Host extends Frame implements JDock {
        /**
         * ids holds the arg of each action the toolbar posts, and tips holds the text of each
         * tooltip event.
         */
        Vector ids = new Vector(), tips = new Vector();

        Host() { super("Host"); setLayout(new BorderLayout()); }
        public void showDockable(JDockable d) { add("North", (Component) d); validate(); }
        public void hideDockable(JDockable d) { remove((Component) d); validate(); }
        public void dockableUpdated(JDockable d) { validate(); }

        public boolean handleEvent(Event e) {
            if (e.id == Event.ACTION_EVENT && e.target instanceof JToolBar) ids.addElement(e.arg);
            if (e.id == JToolBar.TOOLTIP) tips.addElement(e.arg);
            return super.handleEvent(e);
        }
    }

    Host host;
    JToolBar tb;
    JFImagedButton dockBtn, open, bold, radioA, radioB;

    /**
     * Posts the enter, press and release a real click produces, in that order.
     */
    static void click(Component c) {
        c.postEvent(new Event(c, Event.MOUSE_ENTER, null));
        c.postEvent(new Event(c, Event.MOUSE_DOWN, null));
        c.postEvent(new Event(c, Event.MOUSE_UP, null));
    }

    /**
     * Action args are boxed Integer item ids.
     */
    int lastId() { return ((Integer) host.ids.lastElement()).intValue(); }

    @Before
    public void setUp() {
        Image img = Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(16, 16, new int[256], 0, 16));
        tb = new JToolBar("Tools", JToolBar.ORIENT_TOP, JToolBar.DISPLAY_BOTH, 16, 16);
        // Ids count every add call in order, the separator included, so the radio buttons get ids
        // 3 and 4.
        tb.addPushButton("Open", true, img, img, img);                   // id 0
        tb.addCheckButton("Bold", true, img, img, img, img);             // id 1
        tb.addSeparator(6);                                              // id 2
        tb.addRadioButton(7, "A", true, img, img, img, img);             // id 3
        tb.addRadioButton(7, "B", true, img, img, img, img);             // id 4
        host = new Host();
        tb.setDock(host);
        host.resize(400, 200);
        host.show();
        host.validate();
        // Child 0 is the dock button and the separator adds no child, so child indexes and item
        // ids differ: child 3 is item 3, but child 1 is item 0.
        dockBtn = (JFImagedButton) tb.getComponent(0);
        open = (JFImagedButton) tb.getComponent(1);
        bold = (JFImagedButton) tb.getComponent(2);
        radioA = (JFImagedButton) tb.getComponent(3);
        radioB = (JFImagedButton) tb.getComponent(4);
    }

    @After
    public void tearDown() {
        tb.dockDestroyed();
        host.dispose();
    }

    @Test
    public void toolbarButtonsDisplayAndDocking() {
        assertSame(host, tb.getParent());
        assertTrue(open.isShowing() && dockBtn.isShowing());

        // push, check and radio buttons post their ids to the dock; entering a button gives its tooltip
        click(open);
        assertEquals(0, lastId());
        assertTrue(host.tips.contains("Open"));
        click(bold);
        assertEquals(1, lastId());
        assertTrue(tb.isChecked(1));
        // Before any radio click, B (id 4), the last button added to group 7, is the checked one.
        assertTrue(tb.isRadioChecked(4));
        click(radioA);
        assertEquals(3, lastId());
        assertTrue(tb.isRadioChecked(3));
        assertFalse(tb.isRadioChecked(4));

        // enable and check by id
        tb.enableItem(0, false);
        assertFalse(open.isEnabled());
        int n = host.ids.size();
        click(open);
        // A disabled button posts nothing, so the count of recorded ids is unchanged.
        assertEquals(n, host.ids.size());
        tb.setChecked(1, false);
        assertFalse(bold.isChecked());
        tb.setRadioChecked(4);
        assertTrue(radioB.isChecked());
        assertFalse(radioA.isChecked());

        // display modes: image only, label only, both
        int lw = open.getFontMetrics(open.getFont()).stringWidth("Open");
        tb.setDisplayMode(JToolBar.DISPLAY_IMAGES);
        // The widths are image plus 8, label plus 8, and image plus 2 plus label plus 8; with a
        // label 24 wide the last is 50.
        assertEquals(16 + 8, open.size().width);
        tb.setDisplayMode(JToolBar.DISPLAY_LABELS);
        assertEquals(lw + 8, open.size().width);
        tb.setDisplayMode(JToolBar.DISPLAY_BOTH);
        assertEquals(16 + 2 + lw + 8, open.size().width);
        // The buttons sit side by side with no gap, so bold starts where open ends.
        assertEquals(open.bounds().x + open.size().width, bold.bounds().x);

        // undock into its own frame; its buttons still post to the dock
        click(dockBtn);
        assertFalse(tb.isDocked());
        Component frame = tb.getParent();
        assertTrue(frame instanceof JToolBarUndockFrame && frame.isShowing());
        assertEquals(0, host.getComponentCount());
        click(bold);
        assertEquals(1, lastId());

        // closing the undock frame docks it back
        frame.postEvent(new Event(frame, Event.WINDOW_DESTROY, null));
        assertTrue(tb.isDocked());
        assertSame(host, tb.getParent());
        assertFalse(frame.isVisible());
        assertFalse(dockBtn.isChecked());

        // remove an item: its button leaves the toolbar, the others keep their ids
        int w = tb.minimumSize().width;
        tb.removeItem(4);
        assertNull(radioB.getParent());
        // The minimum width shrinks by exactly the removed button's width, and the remaining
        // buttons keep their ids.
        assertEquals(w - radioB.size().width, tb.minimumSize().width);
        click(radioA);
        assertEquals(3, lastId());
    }

    @Test
    public void withoutADockTheToolbarStaysPut() {
        Frame f = new Frame("No dock");
        JToolBar t = new JToolBar("Free", JToolBar.ORIENT_TOP, JToolBar.DISPLAY_LABELS, 16, 16);
        f.add("North", t);
        f.resize(300, 100);
        f.show();
        try {
            // a release outside the toolbar, and its dock button shown again and clicked
            t.postEvent(new Event(t, 0, Event.MOUSE_UP, -5, -5, 0, 0));
            t.setUndockable(false);
            t.setUndockable(true);
            click(t.getComponent(0));
            // With no dock, the dock button leaves the toolbar docked in the same frame.
            assertTrue(t.isDocked());
            assertSame(f, t.getParent());
        } finally {
            t.dockDestroyed();
            f.dispose();
        }

        // the dock goes while undocked: closing the frame docks it, the next dock shows it
        click(dockBtn);
        Component frame = tb.getParent();
        tb.setDock(null);
        frame.postEvent(new Event(frame, Event.WINDOW_DESTROY, null));
        assertTrue(tb.isDocked());
        tb.setDock(host);
        assertSame(host, tb.getParent());
    }

    @Test
    public void removingAChildKeepsTheItems() {
        // Container.remove(Component) removes by child index; the toolbar's items must stay put
        tb.remove(bold);
        assertNull(bold.getParent());
        click(radioA);
        // Removing bold by child does not shift the later items, so radioA still posts id 3 and id
        // 4 still reaches radioB.
        assertEquals(3, lastId());
        assertTrue(tb.isRadioChecked(3));
        tb.enableItem(4, false);
        assertFalse(radioB.isEnabled());
    }
}
