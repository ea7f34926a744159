/*
 * Starts WidgetExample through its main and finds its showing frame. It checks that the frame
 * holds exactly one component of each listed class, each showing and placed inside the frame. It
 * then drives the toolbar, its undocking frame and a label's popup menu by posting old-style AWT
 * events. The finally block calls the toolbar's dockDestroyed and disposes the window.
 */
package example;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Event;
import java.awt.Frame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

import COM.elrorio.form.JFLabel3D;
import COM.elrorio.form.JStatusBar;
import COM.elrorio.form.JToolBar;
import COM.elrorio.widgets.Animator;
import COM.elrorio.widgets.ButtonBlank;
import COM.elrorio.widgets.ComboBox;
import COM.elrorio.widgets.ImageListBox;
import COM.elrorio.widgets.Label3D;
import COM.elrorio.widgets.Shown;
import COM.elrorio.widgets.SpinControl;
import COM.elrorio.widgetspro.FloatingTextField;
import COM.elrorio.widgetspro.MultiColumnListBox;

public class WidgetExampleTest {
    @Rule
    public TestRule edt = Shown.ON_EVENT_THREAD;

    /**
     * Posts the events of a mouse click in the order a pointer produces them. This Event
     * constructor leaves x and y at 0.
     */
    static void click(Component c) {
        c.postEvent(new Event(c, Event.MOUSE_ENTER, null));
        c.postEvent(new Event(c, Event.MOUSE_DOWN, null));
        c.postEvent(new Event(c, Event.MOUSE_UP, null));
    }

    @Test
    public void exampleShowsEveryControl() throws Exception {
        WidgetExample.main(new String[0]);
        WidgetExample w = null;
        // getFrames also returns frames that are no longer showing, so only a showing
        // WidgetExample is taken. If more than one is showing, the last one wins.
        for (Frame f : Frame.getFrames())
            if (f instanceof WidgetExample && f.isShowing()) w = (WidgetExample) f;
        assertNotNull(w);
        try {
            Shown.settle();
            Class[] kinds = { JToolBar.class, JStatusBar.class, MultiColumnListBox.class, ImageListBox.class,
                    ComboBox.class, SpinControl.class, FloatingTextField.class, ButtonBlank.class,
                    Animator.class, JFLabel3D.class, Label3D.class };
            // The count check, together with one match per class, means no other component may be
            // present. The == comparison does not count subclasses.
            assertEquals(kinds.length, w.getComponentCount());
            for (Class k : kinds) {
                Component c = null;
                for (Component x : w.getComponents())
                    if (x.getClass() == k) { assertNull(k + " twice", c); c = x; }
                assertNotNull(k + " missing", c);
                assertTrue(k + " not showing", c.isShowing());
                // The child's bottom-right pixel is moved into the frame's parent coordinates by
                // adding the frame's location. For example, a frame at (100, 50) with a 30x5 child
                // at (10, 20) must contain (139, 74).
                assertTrue(k + " placed outside", c.size().width > 0 && c.size().height > 0
                        && w.bounds().contains(w.location().x + c.bounds().x + c.size().width - 1,
                                               w.location().y + c.bounds().y + c.size().height - 1));
            }

            // the window is the toolbar's dock: buttons and tooltips show in the status bar
            JToolBar tb = w.toolBar;
            // Component 0 is the pin, so component 1 is the first button, whose text the status
            // bar's first label shows.
            click(tb.getComponent(1));
            assertEquals("Button 0", ((JFLabel3D) w.statusBar.getComponent(0)).getText());

            // the pin undocks the toolbar into its own frame; closing that frame docks it back
            click(tb.getComponent(0));
            // After undocking, the toolbar's parent is the new frame, not w.
            Component frame = tb.getParent();
            assertTrue(frame != w && frame.isShowing());
            // WINDOW_DESTROY stands for closing that frame, which must give the toolbar back to w.
            frame.postEvent(new Event(frame, Event.WINDOW_DESTROY, null));
            assertSame(w, tb.getParent());
            assertTrue(tb.isShowing());

            // a right click on a label opens the popup menu
            Component label = null;
            for (Component x : w.getComponents())
                if (x instanceof Label3D) label = x;
            // In AWT 1.0 events, a right-button press is reported as MOUSE_DOWN with META_MASK.
            // This one is at (5, 5) with a click count of 1.
            label.postEvent(new Event(label, 0, Event.MOUSE_DOWN, 5, 5, 1, Event.META_MASK));
            assertTrue(w.popup.isVisible());
            // Hiding the popup keeps it from outliving the test.
            w.popup.hide();
        } finally {
            w.toolBar.dockDestroyed();
            w.dispose();
        }
    }
}
