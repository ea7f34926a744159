package COM.elrorio.widgetspro;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * mclNoPeerCanvas is a special type of component with non-standard event
 * handling techniques.<P>
 * - Painting routines compute all subcomponent locations directly, then call
 * paint for each subcomponent.<br>
 * - No event handling takes place at this level, it's always passed up to the
 * parent component that will dispatch events to all components in the case of a
 * form or the 'selected' subcomponent in the case of a containing parent.<P>
 */

public abstract class mclNoPeerCanvas extends Canvas {
	
	protected boolean bVisible = true;
	protected boolean bValid = false;
	protected boolean bReshapeHack = false;
	protected boolean bRepaintHack = false;
	
	/**
	* Make sure that no peer is added for this component/subcomponent.
	*/

	public synchronized void addNotify() {}
	
	/**
	* General paint routine that sets up a Graphics area for this component and
	* defers painting to all registered subcomponents.
	*/
	
	public void paint(Graphics g) {
		
		if (!bVisible) {
			return;
		}
		
		FontMetrics fm = g.getFontMetrics();
		
		if (fm == null) {
			return;
		}
		
		Rectangle bounds = bounds();
		// Translates the origin to this component's corner, so noPeerPaint draws from 0,0 and
		// bounds is reset to match.
		Graphics g2 = g.create(bounds.x, bounds.y, bounds.width, bounds.height);
		bounds.x = 0;
		bounds.y = 0;

		Rectangle clip = g2.getClipRect();
		// On the first paint after a reshape, a clip smaller than the component means only part
		// was redrawn. The parent is then asked to repaint once painting ends.
		if ((clip.x != 0 || clip.y != 0 || 
		clip.width != bounds.width || 
		clip.height != bounds.height) && bReshapeHack) {
			bReshapeHack = false;
			bRepaintHack = true;
		}

		// Cleared in every case, so only the first paint after a reshape is checked.
		bReshapeHack = false;

		noPeerPaint(g2, fm, bounds);

		g2.dispose();

		if (bRepaintHack) {
			bRepaintHack = false;
			Component parent = this.getParent();
			if (parent != null) {
				parent.repaint();
			}
		}
	}

	/**
	* Abstract paint routine that is overwritten for all subcomponents of this
	* object.
	*/
	
	protected abstract void noPeerPaint(Graphics g, FontMetrics fm, Rectangle bounds);
	
	/**
	* Need to override all display routines for component.
	*/
	
	public boolean isValid() {
		return bValid;
	}

	public boolean isVisible() {
		return bVisible;
	}

	public boolean isShowing() {
		if (bVisible) {
			Component parent = this.getParent();
			
			// A component with no parent counts as showing.
			return (parent != null) ? parent.isShowing() : true;
		}
		return false;
	}

	public synchronized void show() {
		if (!bVisible) {
			bVisible = true;
			Component parent = getParent();
			if (parent != null) {
				parent.invalidate();
			}
		}
	}

	public synchronized void hide() {
		if (bVisible) {
			bVisible = false;
			Component parent = this.getParent();
			if (parent != null) {
				parent.invalidate();
			}
		}
	}

	public synchronized void reshape(int x, int y, int width, int height) {
		Rectangle bounds = bounds();
		// Unchanged bounds do nothing, so the parent is not invalidated.
		if (x != bounds.x || y != bounds.y || 
		width != bounds.width || height != bounds.height) {

			bReshapeHack = true;

			super.reshape(x, y, width, height);
			invalidate();
			Component parent = getParent();
			if (parent != null) {
				parent.invalidate();
			}
		}
	}

	public void validate() {
		if (!bValid) {
			// Layout runs only while bValid is false.
			layout();
			bValid = true;
		}
	}
}
