/*
 * Shows one AWT control in a Frame with no layout manager, logs every old-style Event that reaches
 * the frame, and offers helpers that post synthetic events and pump the queue. Tests wrap a
 * control in a Shown and send input with post or click. They wait with waitFor or settle while
 * peers finish their work, then read events or last to see what the control passed up. The
 * constructor and settle both enter a secondary loop on the event thread, so tests run under
 * ON_EVENT_THREAD.
 */
package COM.elrorio.widgets;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Event;
import java.awt.Frame;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import javax.swing.Timer;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

/** A shown test Frame holding one control; it records every event that reaches it. */
public class Shown extends Frame {
    /**
     * Holds every event handleEvent sees, in arrival order, including events the child passes up
     * to its parent; it is never cleared, so last searches it from the end.
     */
    public final Vector<Event> events = new Vector<>();

    /**
     * Runs each test, with its @Before and @After, on the event thread: AWT components (a
     * TextField's peer is Swing inside) touched from another thread can deadlock with it.
     */
    public static final TestRule ON_EVENT_THREAD = (s, d) -> new Statement() {
        public void evaluate() throws Throwable {
            // A one-element array carries the throwable out of the lambda. It is rethrown here so
            // JUnit reports the test's own failure rather than the InvocationTargetException that
            // invokeAndWait would wrap it in.
            Throwable[] t = new Throwable[1];
            EventQueue.invokeAndWait(() -> {
                try { s.evaluate(); } catch (Throwable e) { t[0] = e; }
            });
            if (t[0] != null) throw t[0];
        }
    };

    /**
     * The constructor returns only once c reports isShowing, so its peer exists before a test
     * posts anything; the frame itself is 400 by 300.
     */
    public Shown(Component c, int x, int y, int w, int h) {
        setLayout(null);
        add(c);
        // With a null layout nothing moves c after this, so the bounds the test gives are the
        // bounds it keeps.
        c.reshape(x, y, w, h);
        resize(400, 300);
        show();
        waitFor(c::isShowing);
    }

    public boolean handleEvent(Event e) {
        // The event is logged before normal dispatch, so what the frame returns as handled is
        // unchanged.
        events.addElement(e);
        return super.handleEvent(e);
    }

    /** The last recorded event with this id, or null. */
    public Event last(int id) {
        // Scans backward so the newest match wins: after ACTION_EVENTs carrying 6 and then 7, last
        // returns the one carrying 7.
        for (int i = events.size() - 1; i >= 0; i--)
            if (events.elementAt(i).id == id) return events.elementAt(i);
        return null;
    }

    public static boolean post(Component c, int id, int x, int y, int key) {
        // Builds an event with no modifiers. The result is postEvent's, true when some handleEvent
        // along the parent chain returned true, which tests read as "consumed".
        return c.postEvent(new Event(c, System.currentTimeMillis(), id, x, y, key, 0));
    }

    /** Enter, press and release, as a ButtonBlank needs. */
    public static void click(Component c) {
        post(c, Event.MOUSE_ENTER, 2, 2, 0);
        post(c, Event.MOUSE_DOWN, 2, 2, 0);
        post(c, Event.MOUSE_UP, 2, 2, 0);
    }

    public static void waitFor(BooleanSupplier b) {
        // Makes up to 200 rounds of about 10 ms each, so roughly two seconds, and stops as soon as
        // b holds. One more settle then runs the work the change queued before the final check.
        for (int i = 0; i < 200 && !b.getAsBoolean(); i++) settle();
        settle();
        if (!b.getAsBoolean()) throw new AssertionError("timed out");
    }

    /**
     * On the event thread: handles the events that come in the next 10 ms, paints too (they
     * wait behind all other events, so a plain invokeLater would end the loop before them).
     */
    public static void settle() {
        // Flushes pending native drawing before the wait starts.
        Toolkit.getDefaultToolkit().sync();
        // A secondary loop keeps dispatching events while this call blocks, which a plain sleep on
        // the event thread would stop.
        SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
        Timer t = new Timer(10, e -> loop.exit());
        // The timer fires once and its action runs as an event, which ends the loop after about 10
        // ms.
        t.setRepeats(false);
        t.start();
        loop.enter();
    }
}
