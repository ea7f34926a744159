/*
 * Builds a fixed 12 by 15 pixel image once, when the canvas is constructed. Each of the 15 rows
 * comes from a string of 12 comma-separated signed integers, which the constructor parses in
 * row-major order into one pixel array. A MemoryImageSource over that array then produces the
 * image, kept in a public field for other code to draw; the canvas itself paints nothing of its
 * own.
 */
package COM.elrorio.form;

import java.awt.Canvas;
import java.awt.Image;
import java.awt.image.MemoryImageSource;
import java.util.StringTokenizer;

public class UndockedImage extends Canvas
{
	/**
	 * Set once by the constructor and never replaced afterwards.
	 */
	public Image image;
	
	public UndockedImage()
	{
		final int WIDTH = 12;
		final int HEIGHT = 15;
		// Pixel (x, y) lands at index y * WIDTH + x, so the fourth value of row 1 is stored at
		// index 15.
		int data[] = new int[WIDTH * HEIGHT];
		int i = 0;
		
		//now make some colors out of the rgb and create our image
		for (int y = 0; y < HEIGHT; y++) {
			String row = getData(y);
			StringTokenizer st = new StringTokenizer(row, ",", false);
			for (int x = 0; x < WIDTH; x++) {
				// Each value is a packed 32-bit colour; a row with fewer than WIDTH tokens makes
				// nextToken throw, and extra tokens are silently ignored.
				Integer rgb = new Integer(st.nextToken());
				data[i++] = rgb.intValue();
			}
		}
		
		// Offset 0 and scan width WIDTH match the row-major layout of data, and with no colour
		// model given the default packed RGB model is used.
		MemoryImageSource source = new MemoryImageSource(WIDTH, HEIGHT, data, 0, WIDTH);
		image = createImage(source);
	}
	
	/**
	 * Returns the pixel string for row index, 0 to 14; any other index falls through the switch
	 * and returns null.
	 */
	private String getData(int index)
	{
		String s = null;
		switch(index) {
		
		case 0: {s = "-4144960,-4144960,-4144960,-4144960,-4144960,-4144960,-4144960,-4144960,-4144960,-4144960,-4144960,-4144960"; break;}
		case 1: {s = "-4144960,-4144960,-4144960,-16777216,-16777216,-16777216,-16777216,-16777216,-16777216,-4144960,-4144960,-4144960"; break;}
		case 2: {s = "-4144960,-4144960,-4144960,-16777216,-256,-256,-4144960,-8355840,-16777216,-4144960,-4144960,-4144960"; break;}
		case 3: {s = "-4144960,-4144960,-4144960,-4144960,-16777216,-8355840,-8355840,-16777216,-4144960,-4144960,-4144960,-4144960"; break;}
		case 4: {s = "-4144960,-4144960,-4144960,-4144960,-16777216,-256,-8355840,-16777216,-4144960,-4144960,-4144960,-4144960"; break;}
		case 5: {s = "-4144960,-4144960,-4144960,-4144960,-16777216,-8355840,-8355840,-16777216,-4144960,-4144960,-4144960,-4144960"; break;}
		case 6: {s = "-4144960,-4144960,-4144960,-16777216,-256,-256,-8355840,-8355840,-16777216,-4144960,-4144960,-4144960"; break;}
		case 7: {s = "-4144960,-4144960,-16777216,-256,-4144960,-4144960,-4144960,-8355840,-8355840,-16777216,-4144960,-4144960"; break;}
		case 8: {s = "-4144960,-4144960,-8355712,-16777216,-16777216,-16777216,-16777216,-16777216,-16777216,-8355712,-4144960,-4144960"; break;}
		case 9: {s = "-4144960,-4144960,-4144960,-4144960,-4144960,-8355712,-16777216,-4144960,-4144960,-4144960,-4144960,-4144960"; break;}
		case 10: {s = "-4144960,-4144960,-4144960,-4144960,-4144960,-8355712,-16777216,-4144960,-4144960,-4144960,-4144960,-4144960"; break;}
		case 11: {s = "-4144960,-4144960,-4144960,-4144960,-4144960,-8355712,-16777216,-4144960,-4144960,-4144960,-4144960,-4144960"; break;}
		case 12: {s = "-4144960,-4144960,-4144960,-4144960,-4144960,-8355712,-16777216,-4144960,-4144960,-4144960,-4144960,-4144960"; break;}
		case 13: {s = "-4144960,-4144960,-4144960,-4144960,-4144960,-4144960,-16777216,-4144960,-4144960,-4144960,-4144960,-4144960"; break;}
		case 14: {s = "-4144960,-4144960,-4144960,-4144960,-4144960,-4144960,-4144960,-4144960,-4144960,-4144960,-4144960,-4144960"; break;}
		}
		return s;
	}
}
