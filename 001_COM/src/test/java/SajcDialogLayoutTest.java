/*
 * Checks SajcDialogLayout's dialog units. One horizontal unit is a quarter of the average letter
 * width, and one vertical unit an eighth of the line height, both taken from the font of the
 * container being laid out. A single layout object serves both the frame and a nested panel. Each
 * child keeps the shape it was given in units, and the packed frame is the dialog size plus the
 * insets.
 */
import static org.junit.Assert.assertEquals;

import COM.elrorio.widgets.Shown;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * Dialog units converted from the container's font, and each child placed at its own shape inside
 * its own container, by one layout object serving a frame and a panel.
 */
public class SajcDialogLayoutTest
{
	@Rule
	public TestRule edt = Shown.ON_EVENT_THREAD;

	static int unitsX(Font f, Frame fr, int n)
	{
		FontMetrics fm = fr.getFontMetrics(f);
		String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		// The average width over the 52 letters is cut to an integer before scaling. For example,
		// an average of 7 pixels makes 200 units equal 200*7/4 = 350 pixels.
		return n * (fm.stringWidth(s) / s.length()) / 4;
	}

	static int unitsY(Font f, Frame fr, int n)
	{
		// For example, a line height of 16 pixels makes 100 units equal 100*16/8 = 200 pixels.
		return n * fr.getFontMetrics(f).getHeight() / 8;
	}

	@Test
	public void convertsUnitsAndPlacesEachChildInItsContainer()
	{
		Frame fr = new Frame();
		Font small = new Font("SansSerif", Font.PLAIN, 12);
		Font big = new Font("SansSerif", Font.PLAIN, 24);
		try
		{
			fr.setFont(small);
			SajcDialogLayout l = new SajcDialogLayout(fr, 200, 100);
			// The dialog size comes from the frame's small font.
			assertEquals(new Dimension(unitsX(small, fr, 200), unitsY(small, fr, 100)), l.getDialogSize());
			fr.setLayout(l);

			Panel p = new Panel();
			p.setFont(big);
			p.setLayout(l);
			fr.add(p);
			// Shapes are x, y, width and height in dialog units, given to the layout after each
			// add.
			l.setShape(p, 20, 16, 160, 64);
			Button b = new Button("b");
			p.add(b);
			l.setShape(b, 8, 8, 40, 12);
			Button c = new Button("c");
			fr.add(c);
			l.setShape(c, 4, 80, 50, 12);

			fr.pack();
			fr.validate();
			Insets in = fr.insets();
			assertEquals(new Dimension(in.left + l.getDialogSize().width + in.right,
				in.top + l.getDialogSize().height + in.bottom), fr.size());
			assertEquals(new Rectangle(in.left + unitsX(small, fr, 20), in.top + unitsY(small, fr, 16),
				unitsX(small, fr, 160), unitsY(small, fr, 64)), p.bounds());
			assertEquals(new Rectangle(in.left + unitsX(small, fr, 4), in.top + unitsY(small, fr, 80),
				unitsX(small, fr, 50), unitsY(small, fr, 12)), c.bounds());
			// inside the panel, at its own shape in the panel's (bigger) font
			assertEquals(new Rectangle(unitsX(big, fr, 8), unitsY(big, fr, 8),
				unitsX(big, fr, 40), unitsY(big, fr, 12)), b.bounds());
		}
		finally
		{
			fr.dispose();
		}
	}
}
