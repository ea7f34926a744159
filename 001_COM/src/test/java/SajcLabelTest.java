/*
 * Checks that SajcLabel's update clears its area before drawing. It paints bold "WWWW" into a
 * white image, then the empty label, and counts the pixels that are not pure white.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.Test;

/**
 * The message label of the console's dialogs, redrawn after its text changes.
 */
public class SajcLabelTest
{
	static int dark(BufferedImage img)
	{
		int n = 0;
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				if ((img.getRGB(x, y) & 0xffffff) != 0xffffff)
					n++;
		return n;
	}

	@Test
	public void newTextLeavesNoOldText()
	{
		SajcLabel l = new SajcLabel("WWWW");
		l.setFont(new Font("SansSerif", Font.BOLD, 20));
		l.setSize(200, 60);
		BufferedImage img = new BufferedImage(200, 60, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setBackground(Color.white);
		g.clearRect(0, 0, 200, 60);
		g.setColor(Color.black);
		l.update(g);
		assertTrue(dark(img) > 0);
		l.setLabel("");
		l.update(g);
		// With no text left, any dark pixel could only come from the old text, so zero shows the
		// area was cleared.
		assertEquals(0, dark(img));
	}
}
