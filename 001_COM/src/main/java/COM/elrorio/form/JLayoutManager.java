/*
 * Places components in a container at absolute positions or relative to another component, keeping
 * one JLayoutObject record per component in the vector v. The addAt methods add the component to
 * the container and also record where it goes. layoutContainer then walks the records in insertion
 * order, turning negative coordinates into offsets from the right or bottom edge and non-positive
 * sizes into stretches to that edge. Removal through remove also detaches every record anchored to
 * the removed component.
 */
package COM.elrorio.form;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.Vector;

public class JLayoutManager implements LayoutManager
{
	Vector v;
	Container container;
	int minWidth;
	int minHeight;
	
	/**
	 * reset sets this flag so that the next layout paints the whole container in its background
	 * colour once.
	 */
	boolean bResetHack;
	
	public JLayoutManager (Container c) {this (c, 0, 0);}
	public JLayoutManager (Container c, int minWidth, int minHeight)
	{
		container = c;
		this.minWidth = minWidth;
		this.minHeight = minHeight;
		reset ();
	}
	
	public void setMinimumWidth (int w) {minWidth = w;}
	public void setMinimumHeight (int h) {minHeight = h;}
	
	/**
	 * Clears the container only when a previous vector exists, which skips the call made from the
	 * constructor.
	 */
	public void reset ()
	{
		if (v != null)
			container.removeAll ();
		v = new Vector ();
		bResetHack = true;
	}
	
	public void remove (Component component)
	{
		container.remove (component);
		removeLayoutComponent (component);
	}
	
	public void addAt (Component component, int x, int y)
	{
		JLayoutObject jlo = new JLayoutObject (component, x, y);
		container.add (component);
		v.addElement (jlo);
	}
	
	public void addAtRelativeTo (Component component, int x, int y, Component anchor)
	{
		// An anchor not registered here yields null, so the component is placed as if absolute.
		JLayoutObject jlo = new JLayoutObject (component, x, y, findJlo (anchor));
		container.add (component);
		v.addElement (jlo);
	}
	
	public void addAtSize (Component component, int x, int y, int w, int h)
	{
		JLayoutObject jlo = new JLayoutObject (component, x, y, w, h);
		container.add (component);
		v.addElement (jlo);
	}
	
	public void addAtSizeRelativeTo (Component component, int x, int y, int w, int h, Component anchor)
	{
		JLayoutObject jlo = new JLayoutObject (component, x, y, w, h, findJlo (anchor));
		container.add (component);
		v.addElement (jlo);
	}
	
	/**
	 * Linear search by identity that returns the first matching record or null.
	 */
	private JLayoutObject findJlo (Component component)
	{
		int i = 0;
		JLayoutObject jlo = null;
		int len = v.size ();
		
		for (i = 0; i < len; i++)
		{
			try
			{
				jlo = (JLayoutObject) v.elementAt (i);
			}
			catch	(ArrayIndexOutOfBoundsException aioobe) { continue; }
		
			if	(jlo.component == component)
				return jlo;
		}
		
		return null;
	}

	/**
	 * Components added straight to the container get a record built from the component alone; for
	 * records flagged bDefault, layoutContainer only calls the component's own layout.
	 */
	public void addLayoutComponent (String name, Component component)
	{
		JLayoutObject jlo = new JLayoutObject (component);
		v.addElement (jlo);
	}
		
	public void removeLayoutComponent (Component component)
	{
		// find the JLayoutObject
		// remove the JLayoutObject
		// find all JLayoutObjects relative to this JLayoutObject
		// set those JLayoutObjects relative fields to null
		JLayoutObject jlo = findJlo (component);
		if (jlo == null)
			return;
		v.removeElement (jlo);
		int i = 0;
		int len = v.size ();
		// Anchored records are detached rather than removed, so they fall back to absolute
		// placement.
		for (i = 0; i < len; i++)
		{
			jlo = (JLayoutObject) v.elementAt (i);
			if	(jlo.relativeTo == null)
				continue;
			if	(jlo.relativeTo.component == component)
				jlo.relativeTo = null;
		}
	}
	
	/**
	 * Both sizes are the current bounds raised to the minimums, so the container never asks to
	 * shrink.
	 */
	public Dimension preferredLayoutSize (Container container)
	{
		// The bounds and the minimum sizes already include the insets, as layoutContainer takes them.
		Rectangle bounds = container.bounds ();
		return new Dimension (Math.max (minWidth, bounds.width), Math.max (minHeight, bounds.height));
	}
	
	public Dimension minimumLayoutSize (Container container)
	{
		Rectangle bounds = container.bounds ();
		return new Dimension (Math.max (minWidth, bounds.width), Math.max (minHeight, bounds.height));
	}
	
	public void layoutContainer (Container container)
	{
		int i = 0;
		JLayoutObject jlo = null;
		int len = 0;
		Rectangle bounds = null;
		Insets insets = container.insets();
		Graphics g = container.getGraphics ();
		// Without a graphics context, as before the container is displayable, no layout is done.
		if (g == null)
			return;
		Font f = g.getFont ();
		
		len = v.size ();
		
		// use this for bounds information
		bounds = container.bounds ();
		// Width and height here are at least the minimum values, so edge-relative positions use
		// the larger of the two.
		Rectangle containerBounds = new Rectangle (0, 0, Math.max (minWidth, bounds.width), Math.max (minHeight, bounds.height));
		
		if (bResetHack)
		{
			bResetHack = false;
			g.setColor (container.getBackground ());
			g.fillRect (0, 0, bounds.width, bounds.height);
			g.setColor (container.getForeground ());
		}
		
		int nX = -1;
		int nY = -1;
		int nW = 0;
		int nH = 0;
		for (i = 0; i < len; i++)
		{
			jlo = (JLayoutObject) v.elementAt (i);
			
			if	(jlo.bDefault)
				jlo.component.layout ();
			else
			{
				// get x, y, w, and h
				if	(jlo.relativeTo != null)
				{
					// Anchored placement ignores insets: x and y are added to the anchor record's
					// right and bottom values.
					nX = jlo.relativeTo.right + jlo.x;
					nY = jlo.relativeTo.bottom + jlo.y;
				}
				else
				{
					// Example: width 300, right inset 4 and x = -50 give nX = 246; x = 10 with a
					// left inset of 4 gives 14.
					if	(jlo.x < 0)
						nX = containerBounds.width + jlo.x - insets.right;
					else
						nX = jlo.x + insets.left;
						
					if	(jlo.y < 0)
						nY = containerBounds.height + jlo.y - insets.bottom;
					else
						nY = jlo.y + insets.top;
				}
				
				if	(jlo.bHasSize)
				{
					// Example: width 400, right inset 4, nX 10 and w = -10 give nW = 376.
					if	(jlo.w <= 0)
						nW = (containerBounds.width - insets.right) - nX + jlo.w;
					else
						nW = jlo.w;

					if	(jlo.h <= 0)
						nH = (containerBounds.height - insets.bottom) - nY + jlo.h;
					else
						nH = jlo.h;
				}
				else
				{
					// Without a fixed size, the component gets its preferred size.
					Dimension d = jlo.component.preferredSize ();
					nW = d.width;
					nH = d.height;
				}

				jlo.reshape (nX, nY, nW, nH);
			}
		}
		// Restores the font and frees the graphics context obtained above.
		g.setFont (f);
		g.dispose ();
	}
}
