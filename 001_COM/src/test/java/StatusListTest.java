/*
 * Builds a three-row MultiColumnListBox inside an anonymous Frame, checks cell text before and
 * after changeText, then drives selection with posted key events. The frame's handleEvent copies
 * getSelectedIndex into a shared one-element array each time a LIST_SELECT reaches it, and the
 * test reads that array after every key.
 */
import static org.junit.Assert.assertEquals;

import COM.elrorio.widgets.Shown;
import COM.elrorio.widgetspro.MultiColumnListBox;
import java.awt.Event;
import java.awt.Frame;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The component list as the status windows build and use it: two columns filled by addItem per
 * column, the state column rewritten with changeText and read back with getItem, and a row picked
 * with the keys reported to the frame as LIST_SELECT with getSelectedIndex.
 */
public class StatusListTest
{
	@Rule
	public TestRule edt = Shown.ON_EVENT_THREAD;

	@Test
	public void textsAndSelectionAsTheWindowsUseThem()
	{
		// The array lets the anonymous frame write a value the test can read; -2 marks that no
		// LIST_SELECT has arrived yet.
		final int[] selected = { -2 };
		Frame fr = new Frame()
		{
			public boolean handleEvent(Event e)
			{
				if (e.id == Event.LIST_SELECT)
					selected[0] = ((MultiColumnListBox) e.target).getSelectedIndex();
				// Passing every event on keeps the frame's default handling.
				return super.handleEvent(e);
			}
		};
		try
		{
			MultiColumnListBox l = new MultiColumnListBox();
			l.addColumn("", 160);
			l.addColumn("", 280);
			l.setGridMode(false, false);
			l.setShowColumnHeaders(false);
			fr.add(l);
			// addItem fills one column at a time, so each pair of calls makes a row: row 0
			// Server/Initializing, row 1 Trace/Off, row 2 Destager/Enabled.
			l.addItem(0, "Server");
			l.addItem(1, "Initializing");
			l.addItem(0, "Trace");
			l.addItem(1, "Off");
			l.addItem(0, "Destager");
			l.addItem(1, "Enabled");
			l.select(0);

			assertEquals(3, l.countRows());
			// getItem takes the column first, then the row: (0, 1) is column 0 of row 1.
			assertEquals("Trace", l.getItem(0, 1));
			assertEquals("Off", l.getItem(1, 1));
			l.changeText(1, 1, "On");
			assertEquals("On", l.getItem(1, 1));
			// changeText rewrote only column 1 of row 1, so column 0 of that row is unchanged.
			assertEquals("Trace", l.getItem(0, 1));
			assertEquals("Enabled", l.getItem(1, 2));
			assertEquals(0, l.getSelectedIndex());

			// Each assertion comes straight after its postEvent, so the LIST_SELECT must reach the
			// frame before postEvent returns. END moves to row 2, HOME to row 0, and DOWN and UP
			// move one row.
			l.postEvent(new Event(l, 0, Event.KEY_ACTION, 0, 0, Event.END, 0));
			assertEquals(2, selected[0]);
			l.postEvent(new Event(l, 0, Event.KEY_ACTION, 0, 0, Event.HOME, 0));
			assertEquals(0, selected[0]);
			l.postEvent(new Event(l, 0, Event.KEY_ACTION, 0, 0, Event.DOWN, 0));
			assertEquals(1, selected[0]);
			l.postEvent(new Event(l, 0, Event.KEY_ACTION, 0, 0, Event.DOWN, 0));
			assertEquals(2, selected[0]);
			assertEquals(true, l.isSelected(2));
			assertEquals(false, l.isSelected(1));
			l.postEvent(new Event(l, 0, Event.KEY_ACTION, 0, 0, Event.UP, 0));
			assertEquals(1, selected[0]);
			assertEquals(1, l.getSelectedIndex());
		}
		finally
		{
			// The frame is disposed even when an assertion fails.
			fr.dispose();
		}
	}
}
