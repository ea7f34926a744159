/*
 * Tests JSPopupMenu with a submenu under both of its display kinds, a window (pmw) or a frame
 * (pmf), which is chosen from os.name when the menu is built. build sets os.name and restores it
 * afterwards. chooseFromSubmenu shows the menu, moves the pointer over the submenu item to open
 * it, releases on a submenu row, and checks the posted event and that both menus close.
 */
package COM.elrorio.widgets;

import static org.junit.Assert.*;

import java.awt.Canvas;
import java.awt.Container;
import java.awt.Event;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class JSPopupMenuTest {
    @Rule
    public TestRule edt = Shown.ON_EVENT_THREAD;

    Shown f;

    @Before
    public void show() {
        // A small Shown window that receives the menu events.
        f = new Shown(new Canvas(), 0, 0, 10, 10);
    }

    @After
    public void dispose() {
        f.dispose();
    }

    /** The menu kind is chosen from os.name when the menu is built. */
    JSPopupMenu[] build(String osName) {
        String os = System.getProperty("os.name");
        // The property is restored in finally, so a failed build cannot leak the fake os.name into
        // later tests.
        System.setProperty("os.name", osName);
        try {
            JSPopupMenu m = new JSPopupMenu(f, f, "Menu", 5001);
            m.addItem("Open", 1, true);
            m.addSeparator();
            // The submenu is built with the main menu as its parent and its own event id, 5002.
            JSPopupMenu sub = new JSPopupMenu(m, f, "More", 5002);
            sub.addItem("First", 21, true);
            sub.addItem("Second", 22, true);
            m.addItem("More", sub, true);
            return new JSPopupMenu[] { m, sub };
        } finally {
            System.setProperty("os.name", os);
        }
    }

    /** Moves the pointer onto a row of a shown menu; rows sit below the top inset and 3 pixels. */
    static void moveTo(Container menu, int row, int id) {
        int fh = menu.getFontMetrics(menu.getFont()).getHeight();
        // The middle of row r is top inset + 3 + r*(fh+1) + fh/2: with top 0 and fh 15, row 2 is
        // at y 42.
        Shown.post(menu, id, 10, menu.insets().top + 3 + row * (fh + 1) + fh / 2, 0);
    }

    void chooseFromSubmenu(JSPopupMenu m, JSPopupMenu sub, Container menu, Container subMenu) {
        // The separator counts as an item, so More is row 2.
        assertEquals(3, m.countItems());
        m.show(100, 200);
        Shown.waitFor(menu::isShowing);
        // Resting on the submenu item opens the submenu.
        moveTo(menu, 2, Event.MOUSE_MOVE);
        Shown.waitFor(subMenu::isShowing);
        assertTrue(sub.isVisible());
        moveTo(subMenu, 1, Event.MOUSE_MOVE);
        moveTo(subMenu, 1, Event.MOUSE_UP);
        // The frame gets the submenu's event id with the item's action id; both menus close.
        Event e = f.last(5002);
        assertNotNull(e);
        assertEquals(new Integer(22), e.arg);
        assertFalse(m.isVisible());
        assertFalse(sub.isVisible());
    }

    @Test
    public void windowKind() {
        JSPopupMenu[] ms = build("Linux");
        // Under Linux the window kind is built and pmf stays null; under SunOS pmw stays null.
        assertNull(ms[0].pmf);
        chooseFromSubmenu(ms[0], ms[1], ms[0].pmw, ms[1].pmw);
    }

    @Test
    public void frameKind() {
        JSPopupMenu[] ms = build("SunOS");
        assertNull(ms[0].pmw);
        chooseFromSubmenu(ms[0], ms[1], ms[0].pmf, ms[1].pmf);
    }
}
