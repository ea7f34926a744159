/*
 * Extends ButtonBlank so that paint first lets the base class draw the border, then centres an
 * image and a label inside it. imageSize and labelSize measure the two parts according to the
 * display mode, and contentSize joins them for the image location. minimumSize and paint both go
 * through these, so the reserved size and the drawn layout always agree. currentImage picks which
 * of the four state images to draw, and handleEvent keeps the hover flag that choice depends on.
 */
package COM.elrorio.form;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

import COM.elrorio.widgets.ButtonBlank;

/**
 * ButtonBlank that draws an image and a text label inside its border. Display mode 0 shows both,
 * 1 the label only and 2 the image only; the image location is one of JToolBar's IMAGE_ codes and
 * places the image left of, right of, above or below the label. The image shown follows the
 * button's state: checked, pressed, under the mouse, or normal.
 */
public class JFImagedButton extends ButtonBlank
{
	/**
	 * Values for imageLocation; horizontally, paint treats any value other than RIGHT, TOP or
	 * BOTTOM as LEFT.
	 */
	static final int LEFT = 0;
	static final int RIGHT = 1;
	static final int TOP = 2;
	static final int BOTTOM = 3;

	String sLabel;
	/**
	 * Stays 0, image and label, until setDisplayMode changes it.
	 */
	int displayMode;
	int imageLocation;
	/**
	 * A non-negative value is the size the image is drawn at, scaling it to fit.
	 */
	int imagesWidth;
	int imagesHeight;
	Image imgNormal, imgOver, imgPressed, imgChecked;
	/**
	 * Falls back to the button itself, so the button is repainted as an image finishes loading.
	 */
	ImageObserver imgObserver;
	/**
	 * True between a MOUSE_ENTER and a MOUSE_EXIT on this button.
	 */
	boolean bOver;

	public JFImagedButton (String label, int buttonId, boolean enabled, Image image, ImageObserver observer, int imageLocation)
	{
		this (label, buttonId, enabled, image, observer, imageLocation, -1, -1);
	}

	/**
	 * An images width or height of -1 takes the size of the image itself.
	 */
	public JFImagedButton (String label, int buttonId, boolean enabled, Image image, ImageObserver observer, int imageLocation, int imagesWidth, int imagesHeight)
	{
		super (buttonId, enabled);
		sLabel = label;
		// Until setImages is called, every state shows the one image.
		imgNormal = imgOver = imgPressed = imgChecked = image;
		if (observer == null)
			imgObserver = this;
		else
			imgObserver = observer;
		this.imageLocation = imageLocation;
		this.imagesWidth = imagesWidth;
		this.imagesHeight = imagesHeight;
	}

	public String getLabel ()
	{
		return sLabel;
	}

	public void setDisplayMode (int mode)
	{
		displayMode = mode;
		// Invalidating lets the container lay out again with the new minimumSize.
		invalidate ();
		repaint ();
	}

	public void setImageLocation (int location)
	{
		imageLocation = location;
		invalidate ();
		repaint ();
	}

	/**
	 * The pressed image also serves as the checked image.
	 */
	public void setImages (Image image, Image overImage, Image pressedImage)
	{
		setImages (image, overImage, pressedImage, pressedImage);
	}

	public void setImages (Image image, Image overImage, Image pressedImage, Image checkedImage)
	{
		imgNormal = image;
		imgOver = overImage;
		imgPressed = pressedImage;
		imgChecked = checkedImage;
		repaint ();
	}

	/**
	 * ButtonBlank keeps MOUSE_ENTER to itself; here it also goes on to the parent, so a toolbar can
	 * show the button's tooltip.
	 */
	public boolean handleEvent (Event e)
	{
		// The hover flag changes before ButtonBlank sees the event.
		if (e.target == this && (e.id == Event.MOUSE_ENTER || e.id == Event.MOUSE_EXIT))
		{
			bOver = (e.id == Event.MOUSE_ENTER);
			repaint ();
		}
		boolean b = super.handleEvent (e);
		if (e.target == this && e.id == Event.MOUSE_ENTER)
			return false;
		return b;
	}

	private Image currentImage ()
	{
		Image img = null;
		// Priority is checked, then pressed, then hover (only while enabled); a null image for
		// that state falls back to imgNormal. For example, after setImages(a, null, p) a hovered
		// button shows a.
		if (isChecked ())
			img = imgChecked;
		else if (isPressed ())
			img = imgPressed;
		else if (bOver && isEnabled ())
			img = imgOver;
		if (img == null)
			img = imgNormal;
		return img;
	}

	private Dimension imageSize ()
	{
		// Nothing is reserved for the image in label-only mode or when there is no image.
		if (displayMode == 1 || imgNormal == null)
			return new Dimension (0, 0);
		int w = imagesWidth;
		int h = imagesHeight;
		// getWidth gives -1 while the image is still loading; Math.max turns that into 0, so no
		// room is reserved until the size is known.
		if (w < 0)
			w = Math.max (0, imgNormal.getWidth (imgObserver));
		if (h < 0)
			h = Math.max (0, imgNormal.getHeight (imgObserver));
		return new Dimension (w, h);
	}

	private Dimension labelSize ()
	{
		Font f = getFont ();
		// The label takes no room in image-only mode, when there is no text, or while no font is
		// set.
		if (displayMode == 2 || sLabel == null || sLabel.length () == 0 || f == null)
			return new Dimension (0, 0);
		FontMetrics fm = getFontMetrics (f);
		return new Dimension (fm.stringWidth (sLabel), fm.getHeight ());
	}

	/**
	 * Size of image and label together, with a 2-pixel gap between them when both show.
	 */
	private Dimension contentSize (Dimension di, Dimension dl)
	{
		int gap = (di.width > 0 && dl.width > 0) ? 2 : 0;
		// Example: a 16x16 image and a 40x13 label give 58x16 side by side, or 40x31 stacked (16 +
		// 2 + 13).
		if (imageLocation == TOP || imageLocation == BOTTOM)
			return new Dimension (Math.max (di.width, dl.width), di.height + gap + dl.height);
		return new Dimension (di.width + gap + dl.width, Math.max (di.height, dl.height));
	}

	public Dimension minimumSize ()
	{
		// Four pixels on each side leave room for the border and the pressed offset.
		Dimension d = contentSize (imageSize (), labelSize ());
		// Example: content of 58x16 gives a minimum size of 66x24.
		return new Dimension (d.width + 8, d.height + 8);
	}

	public void paint (Graphics g)
	{
		Rectangle r = bounds ();
		Dimension di = imageSize ();
		Dimension dl = labelSize ();
		Dimension dc = contentSize (di, dl);
		// The same gap rule as contentSize, so the parts land where the size allowed for them.
		int gap = (di.width > 0 && dl.width > 0) ? 2 : 0;

		// ButtonBlank draws the border and clips the inside.
		super.paint (g);

		// A pressed or checked button shows its content one pixel down and to the right.
		int x = (r.width - dc.width) / 2;
		// Example: bounds of 80x24 with 58x16 of content put the content's corner at (11, 4).
		int y = (r.height - dc.height) / 2;
		if (isPressed () || isChecked ())
		{
			x++;
			y++;
		}

		// Both parts start at the content's corner; each case moves only what differs from that.
		int xi = x, yi = y, xl = x, yl = y;
		switch (imageLocation)
		{
		case RIGHT:
			// For RIGHT, the label stays at x and the image follows it.
			xi = x + dl.width + gap;
			break;
		case TOP:
			// Stacked parts are each centred across the content width.
			xi = x + (dc.width - di.width) / 2;
			xl = x + (dc.width - dl.width) / 2;
			yl = y + di.height + gap;
			break;
		case BOTTOM:
			xi = x + (dc.width - di.width) / 2;
			xl = x + (dc.width - dl.width) / 2;
			yi = y + dl.height + gap;
			break;
		default:
			xl = x + di.width + gap;
			break;
		}
		if (imageLocation == LEFT || imageLocation == RIGHT)
		{
			// Side-by-side parts are each centred within the content height.
			yi = y + (dc.height - di.height) / 2;
			yl = y + (dc.height - dl.height) / 2;
		}

		Image img = currentImage ();
		if (di.width > 0 && img != null)
			g.drawImage (img, xi, yi, di.width, di.height, imgObserver);

		if (dl.width > 0)
		{
			FontMetrics fm = getFontMetrics (getFont ());
			g.setFont (getFont ());
			if (isEnabled ())
				g.setColor (Color.black);
			else
				g.setColor (Color.gray);
			// drawString takes a baseline, so the ascent is added to the label's top.
			g.drawString (sLabel, xl, yl + fm.getAscent ());
		}
	}
}
