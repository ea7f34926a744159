/*
 * setShape records each child's rectangle in dialog units; layoutContainer converts it to pixels
 * with the font of the container being laid out and offsets it by that container's insets. The
 * preferred and minimum sizes both come from a size converted once in the constructor, so they
 * don't follow later font changes.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.Hashtable;

/**
 * Layout in dialog units: a horizontal unit is a quarter of the average character width and a
 * vertical unit an eighth of the character height of the container's font. Each child is placed
 * at the shape given with setShape, inside the container it was added to, so one layout object
 * can serve a frame and the panels inside it.
 */
public class SajcDialogLayout implements LayoutManager
{
	/**
	 * Keyed by component; children with no shape are left where they are.
	 */
	Hashtable shapes = new Hashtable();
	Dimension dialogSize;

	public SajcDialogLayout(Container parent, int width, int height)
	{
		// Converted with the parent's font at construction time.
		Rectangle r = toPixels(parent, new Rectangle(0, 0, width, height));
		dialogSize = new Dimension(r.width, r.height);
	}

	public void setShape(Component c, int x, int y, int width, int height)
	{
		shapes.put(c, new Rectangle(x, y, width, height));
	}

	// size of the dialog in pixels, without the container's insets
	public Dimension getDialogSize()
	{
		return new Dimension(dialogSize.width, dialogSize.height);
	}

	// converts a rectangle in dialog units to pixels using the font of c
	static Rectangle toPixels(Container c, Rectangle r)
	{
		FontMetrics fm = c.getFontMetrics(c.getFont());
		String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		int cx = fm.stringWidth(s) / s.length();
		int cy = fm.getHeight();

		// Example: if the 52 letters measure 364 pixels, cx is 7; with a height of 16, the shape
		// (10, 8, 40, 14) becomes (17, 16, 70, 28), each product rounded down by integer division.
		return new Rectangle(r.x * cx / 4, r.y * cy / 8, r.width * cx / 4, r.height * cy / 8);
	}

	/**
	 * String constraints are ignored; only setShape places a child.
	 */
	public void addLayoutComponent(String name, Component c)
	{
	}

	public void removeLayoutComponent(Component c)
	{
		shapes.remove(c);
	}

	public Dimension preferredLayoutSize(Container parent)
	{
		Insets in = parent.insets();
		return new Dimension(in.left + dialogSize.width + in.right,
			in.top + dialogSize.height + in.bottom);
	}

	public Dimension minimumLayoutSize(Container parent)
	{
		// The layout never shrinks below the dialog size.
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent)
	{
		Insets in = parent.insets();
		int n = parent.countComponents();

		for (int i = 0; i < n; i++)
		{
			Component c = parent.getComponent(i);
			Rectangle shape = (Rectangle) shapes.get(c);
			if (shape != null)
			{
				Rectangle r = toPixels(parent, shape);
				c.reshape(in.left + r.x, in.top + r.y, r.width, r.height);
			}
		}
	}
}
