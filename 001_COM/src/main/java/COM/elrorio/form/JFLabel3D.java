/*
 * Draws one line of text on an AWT canvas, inside an optional sunken, raised or single-colour
 * frame. A style code packs the alignment (0, 10 or 20) and the frame type (0 to 4) into one int.
 * setStyle splits that code and picks the two edge colours, and paint uses those colours, the
 * indent and the alignment to draw the frame and place the text. The public setters store a value
 * and then repaint, while the constructor calls private overloads that skip the repaint.
 */
package COM.elrorio.form;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

public class JFLabel3D extends Canvas
{
	/**
	 * Frame types. Each is added to one of the alignment codes below to make a style, e.g.
	 * CENTERED + IN = 10.
	 */
	public static final int IN = 0;
	public static final int OUT = 1;
	public static final int BORDERED = 2;
	public static final int NOTBORDERED = 3;
	public static final int GRID_LABEL = 4;
	
	public static final int LEFT = 0;
	public static final int CENTERED = 10;
	public static final int RIGHT = 20;

	/**
	 * Allowed border indents in pixels; setBorderIndent clamps any value into this range.
	 */
	public static final int ZERO = 0;
	public static final int ONE = 1;
	public static final int TWO = 2;
	
	protected String sLabel3D;
	private int align;
	private int type;
	/**
	 * color1 paints the top and left edges and color2 the bottom and right; when both are null,
	 * paint draws no shaded frame.
	 */
	private Color color1;
	private Color color2;
	private Color textColor;
	private Color borderedColor;
	private FontMetrics fm;
	private int xTemp;
	private int yTemp;
	private int indent;

	public JFLabel3D () {this ("", NOTBORDERED, Color.black, ZERO);}
	public JFLabel3D (String s, int type)
	{
		this (s, type, Color.black, ZERO);
	}
	public JFLabel3D (String s, int type, Color color)
	{
		this (s, type, color, ZERO);
	}
	public JFLabel3D (String s, int type, int indent)
	{
		this (s, type, Color.black, indent);
	}
	/**
	 * borderedColor is set before setStyle, so a BORDERED style starts with black for both edges.
	 */
	public JFLabel3D (String s, int type, Color color, int indent)
	{
		sLabel3D = s;
		textColor = color;
		borderedColor = Color.black;
		setBorderIndent (indent, false);
		setStyle (type, false);
	}
	
	public void setStyle (int t) {setStyle (t, true);}
    /**
     * Rebuilds the packed code, so getStyle returns what setStyle was given when that was one
     * frame type plus one alignment code.
     */
    public int getStyle() { return type + align; }
	private void setStyle (int t, boolean repaint)
	{
		// Example: 21 is at least RIGHT, so align becomes 20 and type becomes 1 (OUT); 12 gives
		// CENTERED and BORDERED. Values of 25 or more leave a type the switch does not know, and
		// it falls to default.
		if (t >= RIGHT)
		{
			align = RIGHT;
			type = t - RIGHT;
		}
		else if (t >= CENTERED)
		{
			align = CENTERED;
			type = t - CENTERED;
		}
		else
		{
			align = LEFT;
			type = t;
		}
		switch (type)
		{
			case IN:
				color1 = Color.black;
				color2 = Color.white;
				break;
			case OUT:
				color1 = Color.white;
				color2 = Color.black;
				break;
			case BORDERED:
				color1 = borderedColor;
				color2 = borderedColor;
				break;
			// NOTBORDERED, GRID_LABEL and any unknown type end up here with no edge colours, which
			// sends paint to its other branch.
			default:
				color2 = color1 = null;
				break;
		}
		if (repaint) repaint();
	}
	
	public void setBorderIndent (int indent)
	{
		setBorderIndent (indent, true);
	}
	private void setBorderIndent (int indent, boolean repaint)
	{
		// Clamps to 0..2, so -5 is stored as 0 and 7 as 2.
		if (indent < 0) this.indent = 0;
		else if (indent > 2) this.indent = 2;
		else this.indent = indent;
		if (repaint) repaint();
	}
	public int getBorderIndent ()
	{
		return indent;
	}
	
	public void setBorderedColor (Color color)
	{
		borderedColor = color;
		// Only a BORDERED label changes its live edge colours now; other styles keep the new
		// colour until a later setStyle selects BORDERED.
		if (type == BORDERED)
		{
			color1 = color;
			color2 = color;
		}
		repaint();
	}

	public void setText (String s)
	{
		sLabel3D = s;
		repaint();
	}
	public String getText ()
	{
		return sLabel3D;
	}
	
	public void setTextColor (Color color)
	{
		textColor = color;
		repaint();
	}
		
	public void paint(Graphics g)
	{
		Rectangle r = bounds ();
		Color tempColor = g.getColor ();
		
		// Shaded frame: four lines inset by indent, then a narrower clip so the text cannot draw
		// over the edges.
		if (color1 != null)
		{
			g.clipRect (0, 0, r.width, r.height);
	
			g.setColor (color1);
			g.drawLine (1 + indent, 0 + indent, r.width - 3 - indent, 0 + indent);
			g.setColor (color2);
			g.drawLine (1 + indent, r.height - 1 - indent, r.width - 3 - indent, r.height - 1 - indent);
			g.setColor (color1);
			g.drawLine (0 + indent, 0 + indent, 0 + indent, r.height - 1 - indent);
			g.setColor (color2);
			g.drawLine (r.width - 2 - indent, 0 + indent, r.width - 2 - indent, r.height - 1 - indent);
			
			g.clipRect (2 + indent, 1 + indent, r.width - 9 - indent, r.height - 4 - indent);
			
			// Here yTemp holds a top offset, not a baseline; the centring formula below consumes
			// it.
			yTemp = 1 + indent;
		}
		else
		{
			// Grid cells get a fixed black box with a white highlight inside the top and left
			// edges, and the indent is ignored.
			if (type == GRID_LABEL)
			{
				g.setColor (Color.black);
				g.drawLine (1, 0, r.width - 1, 0);
				g.drawLine (0, 0, 0, r.height - 1);
	
				g.drawLine (1, r.height - 1, r.width - 1, r.height - 1);
				g.drawLine (r.width, 0, r.width, r.height);
	
				g.setColor (Color.white);
				g.drawLine (2, 1, r.width - 3, 1);
				g.drawLine (1, 1, 1, r.height - 3);

				g.clipRect (2, 1, r.width - 9, r.height - 4);
			}
			else
			{
				// Other frameless labels draw a rectangle in the background colour, which wipes
				// any frame left from an earlier style.
				g.setColor (getBackground());
				g.drawRect (0 + indent, 0 + indent, r.width - 2 - indent, r.height - 1 - indent);
				
				g.clipRect (2, 1, r.width - 7, r.height - 2);
			}

			yTemp = 1;
		}

		g.setColor (textColor);		
		fm = getFontMetrics (getFont());

		// Centres the ascent in the height minus the offset: height 20, offset 1 and ascent 11
		// give a baseline of (20 - 1 + 11) / 2 = 15.
		yTemp = (r.height - yTemp + fm.getAscent()) / 2;
		switch (align)
		{
		// Left-aligned text starts 4 pixels in without a frame and 8 with one; right-aligned text
		// ends 6 or 10 pixels before the edge.
		case LEFT:
			if (type == NOTBORDERED)
				g.drawString (sLabel3D, 4, yTemp);
			else	g.drawString (sLabel3D, 8, yTemp);
			break;
		case CENTERED:
			xTemp = (r.width - fm.stringWidth (sLabel3D)) / 2;
			if (type == NOTBORDERED)
				g.drawString (sLabel3D, xTemp, yTemp);
			else	g.drawString (sLabel3D, xTemp, yTemp);
			break;
		case RIGHT:
			xTemp = r.width - fm.stringWidth (sLabel3D);
			if (type == NOTBORDERED)
				g.drawString (sLabel3D, xTemp - 6, yTemp);
			else	g.drawString (sLabel3D, xTemp - 10, yTemp);
			break;
		default:

		}
		
		// Hands the Graphics back with the colour it came in with.
		g.setColor (tempColor);
	}

    /**
     * Grows the current size to at least the minimum, so the label never asks to shrink.
     */
    public Dimension preferredSize()
    {
        Dimension dim = size();
        Dimension dim1 = minimumSize();
        return new Dimension(Math.max(dim.width, dim1.width), Math.max(dim.height, dim1.height));
    }

    public Dimension minimumSize()
    {
        Font f = getFont();
        if(f == null)
            return new Dimension(18, 10);
        fm = getFontMetrics(f);
        return new Dimension(fm.stringWidth(sLabel3D) + 18, fm.getHeight() + 10);
    }

    /**
     * Repaints after a move or resize only while the component is invalid.
     */
    public synchronized void reshape(int x, int y, int width, int height)
    {
    	super.reshape (x,y,width,height);
    	if (!isValid())
    		repaint();
    }
}
