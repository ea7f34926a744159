/*
 * A column header label that records its column id and draws a vertical track line at the position
 * given by drawTrack.
 */
package COM.elrorio.widgetspro;

import COM.elrorio.widgets.Label3D;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
* Extends Label3D adding the extra functionality of a trackbar for the MultiColumnListBox class.<P>
*/

class mclLabel3D extends Label3D {
	private int drawx;
	private int drawy;
	private int lastdrawx;
	private int lastdrawy;
	int id = -1;
	
	public mclLabel3D(String label, int style, int id) {
		super(label, style, Color.black, 0);
		this.id = id;
	}
	
	public void paint(Graphics g) {
		super.paint(g);
		Rectangle bounds = bounds();
    	// The line is drawn in normal paint mode after the label itself. An x of zero or less
    	// draws nothing.
    	if (drawx > 0) {
        	g.drawLine(drawx, drawy, drawx, bounds.height - 2);
    	}
	}
	
	void drawTrack(int x, int y) {
		drawx = x;
		drawy = y;
		repaint();
	}

	public int minimumWidth(FontMetrics fm) {
		if (fm != null) {
			// The width is 9 pixels of padding on each side of the text. A 40-pixel label gives
			// 58, and with no metrics the width is 18.
			return 9 + fm.stringWidth(sLabel3D) + 9;
		}
		else {
			return 9 + 9;
		}
	}

	public String toString() {
		return "mclLabel3D " + sLabel3D;
	}	
} // END OF CLASS mclLabel3D
