/*
 * Drives a SpinControl that runs from 0 to 10 and starts at 5. It clicks the control's two
 * DirectionButtons and posts key events to its text field, then checks the value, the field text,
 * the arrows' enabled state and the ACTION_EVENT passed up to the frame. All steps run in one
 * test, and each starts from the state the step before it left.
 */
package COM.elrorio.widgets;

import static org.junit.Assert.*;

import java.awt.Event;
import java.awt.TextField;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class SpinControlTest {
    @Rule
    public TestRule edt = Shown.ON_EVENT_THREAD;

    @Test
    public void arrowsAndTypingStayWithinLimits() {
        SpinControl sc = new SpinControl(0, 10, 5, true);
        Shown f = new Shown(sc, 10, 40, 80, 25);
        try {
            // The children are fetched by index: the text field first, then the up arrow, then the
            // down arrow; a change in child order breaks these casts.
            TextField tf = (TextField) sc.getComponent(0);
            DirectionButton up = (DirectionButton) sc.getComponent(1);
            DirectionButton down = (DirectionButton) sc.getComponent(2);
            assertEquals("5", tf.getText());

            // The up arrow steps by the increment and tells the frame the new value.
            sc.setIncrement(2);
            Shown.click(up);
            assertEquals(7, sc.getCurrent());
            assertEquals("7", tf.getText());
            // The frame's last ACTION_EVENT carries the new value as an Integer argument.
            assertEquals(new Integer(7), f.last(Event.ACTION_EVENT).arg);

            // A step past max is refused; reaching max disables the up arrow.
            sc.setMax(8);
            // With increment 2, the step from 7 to 9 would pass the max of 8, so the value stays
            // at 7 rather than being clamped to 8.
            Shown.click(up);
            assertEquals(7, sc.getCurrent());
            sc.setIncrement(1);
            Shown.click(up);
            assertEquals(8, sc.getCurrent());
            assertFalse(up.isEnabled());
            Shown.click(down);
            assertEquals(7, sc.getCurrent());
            assertTrue(up.isEnabled());

            // Raising min above the value raises the value and disables the down arrow.
            sc.setMin(7);
            // The value 7 already equals the new min, so it stays 7 while the down arrow turns
            // off.
            assertEquals(7, sc.getCurrent());
            assertFalse(down.isEnabled());

            // A typed value in range is taken; out of range it falls back to the last good one.
            sc.setMin(0);
            tf.setText("3");
            // The typed text is checked after a KEY_RELEASE is posted to the field following
            // setText.
            Shown.post(tf, Event.KEY_RELEASE, 0, 0, '3');
            assertEquals(3, sc.getCurrent());
            // 57 is above the max of 8 set earlier, so the value stays at 3 and the field text is
            // rewritten to "3".
            tf.setText("57");
            Shown.post(tf, Event.KEY_RELEASE, 0, 0, '7');
            assertEquals(3, sc.getCurrent());
            assertEquals("3", tf.getText());

            // Letters are swallowed, digits pass; the up key steps the value.
            assertTrue(Shown.post(tf, Event.KEY_PRESS, 0, 0, 'a'));
            assertFalse(Shown.post(tf, Event.KEY_PRESS, 0, 0, '4'));
            // The up arrow key arrives as KEY_ACTION_RELEASE with key Event.UP and steps by the
            // increment of 1, from 3 to 4.
            Shown.post(tf, Event.KEY_ACTION_RELEASE, 0, 0, Event.UP);
            assertEquals(4, sc.getCurrent());
        } finally {
            // Disposing in finally frees the native frame even when an assertion fails.
            f.dispose();
        }
    }
}
