/*
 * Checks that a close-box click on a JFrame still goes through canClose when another window
 * listener is attached. A refused close must leave the frame displayable and registered under its
 * frame handle. An allowed close must remove it from that registry and undisplay it.
 */
package COM.elrorio.form;

import static org.junit.Assert.*;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

import COM.elrorio.widgets.Shown;

public class JFrameTest {
    @Rule
    public TestRule edt = Shown.ON_EVENT_THREAD;

    /** A window listener, as an input method adds one: the close box still goes through canClose. */
    @Test
    public void closeBoxReachesCanCloseOnceTheFrameHasAWindowListener() {
        // A one-element array, so the anonymous subclass can read a flag the test changes between
        // the two closes.
        final boolean[] may = { false };
        JFrame f = new JFrame("Close") {
            public boolean canClose() { return may[0]; }
        };
        f.addWindowListener(new WindowAdapter() {});
        f.show();
        f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
        assertSame(f, JFrame.getJFrame(f.getFrameHandle()));
        assertTrue(f.isDisplayable());

        may[0] = true;
        f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
        // The second close asks canClose again; the first refusal leaves no state that blocks it.
        assertNull(JFrame.getJFrame(f.getFrameHandle()));
        assertFalse(f.isDisplayable());
    }
}
