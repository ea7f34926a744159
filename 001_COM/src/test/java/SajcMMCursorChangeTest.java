/*
 * Checks that SajcMMCursorChange.ChangeCursorGlobally still reaches a button added after an empty
 * nested container, and sets it to the wait cursor.
 */
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Container;
import java.awt.Cursor;
import org.junit.Test;

/**
 * The cursor set on every component of a window, nested containers included.
 */
public class SajcMMCursorChangeTest
{
	@Test
	public void siblingsAfterAnEmptyContainerGetTheCursor()
	{
		Container c = new Container();
		c.add(new Container());
		Button b = new Button("b");
		c.add(b);
		SajcMMCursorChange.ChangeCursorGlobally(c, Cursor.WAIT_CURSOR);
		assertTrue(b.isCursorSet());
		assertTrue(b.getCursor().getType() == Cursor.WAIT_CURSOR);
	}
}
