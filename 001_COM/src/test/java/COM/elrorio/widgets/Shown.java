package COM.elrorio.widgets;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Toolkit;
import java.util.Vector;
import java.util.function.BooleanSupplier;

/** A shown test Frame holding one control; it records every event that reaches it. */
public class Shown extends Frame {
    public final Vector<Event> events = new Vector<>();

    public Shown(Component c, int x, int y, int w, int h) {
        setLayout(null);
        add(c);
        c.reshape(x, y, w, h);
        resize(400, 300);
        show();
        waitFor(c::isShowing);
    }

    public boolean handleEvent(Event e) {
        events.addElement(e);
        return super.handleEvent(e);
    }

    /** The last recorded event with this id, or null. */
    public Event last(int id) {
        for (int i = events.size() - 1; i >= 0; i--)
            if (events.elementAt(i).id == id) return events.elementAt(i);
        return null;
    }

    public static boolean post(Component c, int id, int x, int y, int key) {
        return c.postEvent(new Event(c, System.currentTimeMillis(), id, x, y, key, 0));
    }

    /** Enter, press and release, as a ButtonBlank needs. */
    public static void click(Component c) {
        post(c, Event.MOUSE_ENTER, 2, 2, 0);
        post(c, Event.MOUSE_DOWN, 2, 2, 0);
        post(c, Event.MOUSE_UP, 2, 2, 0);
    }

    public static void waitFor(BooleanSupplier b) {
        for (int i = 0; i < 200 && !b.getAsBoolean(); i++) settle();
        settle();
        if (!b.getAsBoolean()) throw new AssertionError("timed out");
    }

    public static void settle() {
        try {
            Toolkit.getDefaultToolkit().sync();
            EventQueue.invokeAndWait(() -> { });
            Thread.sleep(10);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
