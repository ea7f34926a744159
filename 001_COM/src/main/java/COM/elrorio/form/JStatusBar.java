/*
 * A panel that lays out a single row of panes. addPane wraps text in a JFLabel3D and addComponent
 * takes a caller's component; both append a JStatusPane to vPanes, and layout and minimumSize walk
 * that list in order. Pane indexes are positions in vPanes, shared by setPaneText, setPaneFont,
 * removePane and setStretchedPane. The public add and setLayout overrides do nothing, so children
 * only arrive through super.add in this class.
 */
package COM.elrorio.form;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.util.Vector;

public class JStatusBar extends Panel {

	public static final int NORMAL = 1;
	public static final int IN = 2;
	public static final int LEFT = 4;
	public static final int CENTERED = 8;
	public static final int RIGHT = 16;

	/**
	 * BORDER_MASK (3) selects the NORMAL and IN bits, and ALIGN_MASK (28) selects LEFT, CENTERED
	 * and RIGHT.
	 */
	static final int BORDER_MASK = 3;
    static final int ALIGN_MASK = 28;

	Vector vPanes, vComponents;
	/**
	 * Index in vPanes of the pane that takes the leftover width, or -1 for none.
	 */
	int stretchIdx = -1;
    /**
     * -1 lets minimumSize derive the height from the panes plus the gaps.
     */
    int barHeight = -1;
	int paneSepWidth = 2;
	int gap = 3;

	public JStatusBar() {
        this(-1);
	}

	public JStatusBar(int barHeight) {
		this.barHeight = barHeight;
		vPanes = new Vector();
        vComponents = new Vector();
        // super.setLayout is needed because this class's setLayout ignores calls; layout() places
        // every pane itself.
        super.setLayout(null);
		setFont(new Font("Helvetica", Font.PLAIN, 11));
		setBackground(Color.lightGray);
	}

	public void setStretchedPane(int stretchIdx) {

		// Accepts -1 (no stretched pane) or an existing index; any other value keeps the current
		// setting.
		if(stretchIdx > -2 && stretchIdx < vPanes.size()) {
			this.stretchIdx = stretchIdx;
		}

	}

	public void addPane(String text, int flags) {
		addPane(text, flags, Color.black, -1);
	}

	public void addPane(String text, int flags, Color color) {
		addPane(text, flags, color, -1);
	}

	public void addPane(String text, int flags, Color color, int width) {

		int style = JFLabel3D.LEFT;
		// Mixed or missing alignment bits fall back to left: LEFT|RIGHT gives 20, which matches
		// neither case, so align becomes LEFT.
		int align = (flags & ALIGN_MASK);

		if(align == RIGHT) {
			style = JFLabel3D.RIGHT;
		}
		else if(align == CENTERED) {
			style = JFLabel3D.CENTERED;
		}
		else {
			align = LEFT;
		}

		int border = (flags & BORDER_MASK);

		if(border == IN) {
			style += JFLabel3D.IN;
		}
		else {
			style += JFLabel3D.NOTBORDERED;
			border = NORMAL;
		}

		JFLabel3D label = new JFLabel3D(text, style, color);
		JStatusPane pane = new JStatusPane(align, border, width, label, true);
		// super.add is used because this class's own add methods drop the component.
		super.add(label, -1);

		vPanes.addElement(pane);

	}

	public void addSeparator(int width) {
		// A separator is an empty, unbordered label whose width fixes the space it takes.
		addPane("", NORMAL, Color.black, width);
	}

	public void setDefaultSeparation(int paneSepWidth) {
		this.paneSepWidth = paneSepWidth;
		invalidate();
		validate();
		repaint();
	}

    public synchronized void removePane(int index) {

		if(index >= 0 && index < vPanes.size()) {

			JStatusPane pane = (JStatusPane)vPanes.elementAt(index);
			vPanes.removeElementAt(index);
			remove(pane.component);

			// Removing the stretched pane leaves the bar with none; removing one before it moves
			// it down with the panes after it.
			if(stretchIdx == index) {
				stretchIdx = -1;
			}
			else if(index < stretchIdx) {
				stretchIdx--;
			}

			invalidate();
			validate();
			repaint();

		}

    }

	public void addComponent(Component component) {
		addComponent(component, -1);
	}

	public void addComponent(Component component, int width) {
		JStatusPane pane = new JStatusPane(LEFT, NORMAL, width, component, false);
        super.add(component, -1);
		vPanes.addElement(pane);
		// Registering the component here lets handleEvent pass its events on.
		vComponents.addElement(component);
	}

    public synchronized void setText(String text) {
        setPaneText(0, text);
    }

    public synchronized void setPaneText(int index, String text) {

		if(index >= 0 && index < vPanes.size()) {

			JStatusPane pane = (JStatusPane)vPanes.elementAt(index);

			// Only labels built by addPane take text; for a caller's component the call does
			// nothing.
			if(pane.bInternal) {
				((JFLabel3D)pane.component).setText(text);
				invalidate();
				validate();
				repaint();
			}

		}

    }

	public synchronized void setPaneFont(int index, Font font) {

		if(index >= 0 && index < vPanes.size()) {
			((JStatusPane)vPanes.elementAt(index)).component.setFont(font);
			invalidate();
			validate();
			repaint();
		}

	}

	// Panes before the stretched one are laid out from the left, panes after it
	// from the right; the stretched pane fills the space in between. With no
	// stretched pane all panes are laid out from the left.
	public void layout() {

		Dimension dim = size();
		Dimension minDim = null;
		JStatusPane pane = null;
		int count = vPanes.size();
        // x1 moves right from the left edge and x2 moves left from the right edge; y and h leave
        // gap pixels above and below.
        int x1 = gap, x2 = x1, y = gap;
        int h = (dim.height - gap) - gap;
		int i, j, width;

		for(i = 0; i < count; i++) {

			if(i == stretchIdx) {
                break;
            }

			pane = (JStatusPane)vPanes.elementAt(i);
			minDim = pane.component.minimumSize();

			// A zero minimum height counts as the full inner height.
			if(minDim.height == 0) {
				minDim.height = h;
			}

			// A width of -1 means the component's minimum width is used.
			if(pane.width == -1) {
				width = minDim.width;
			}
			else {
				width = pane.width;
			}

			pane.component.reshape(x1, y, width, Math.min(h, minDim.height));
			x1 += width + paneSepWidth;

		}

		// The right-hand pass runs from the last pane down and stops above i, so no pane is placed
		// twice.
		j = count - 1;
        x2 = dim.width - gap;

		// i is the stretched pane's index, or count when there is none.
		while(j > i) {

			pane = (JStatusPane)vPanes.elementAt(j);
			minDim = pane.component.minimumSize();

			if(minDim.height == 0) {
				minDim.height = h;
			}

			if(pane.width == -1) {
				width = minDim.width;
			}
			else {
				width = pane.width;
            }

			// With dim.width 200 and gap 3, x2 starts at 197; a 50-wide pane goes at x 147, and
			// with the default separation of 2, x2 becomes 145.
			pane.component.reshape(x2 - width, gap, width, Math.min(h, minDim.height));

			x2 -= width + paneSepWidth;
            j--;

        }

        // This holds only when the left pass stopped at the stretched pane, since i never equals
        // -1.
        if(i == stretchIdx) {

            pane = (JStatusPane)vPanes.elementAt(i);
            minDim = pane.component.minimumSize();

            if(minDim.height == 0) {
                minDim.height = h;
            }

            // The stretched pane spans the space between the panes on either side: x1 80 and x2
            // 145 give a width of 65.
            pane.component.reshape(x1, gap, x2 - x1, Math.min(h, minDim.height));

        }

	}

	/**
	 * Returns the component without adding it, so callers cannot bypass the pane list.
	 */
	public Component add(Component component) {
        return component;
    }

	public synchronized Component add(Component component, int pos) {
		return component;
    }

	public synchronized Component add(String name, Component component) {
		return component;
    }

	public void setLayout(LayoutManager mgr) {
        return;
	}

	public Dimension preferredSize() {
		Dimension dim = size();
		// The current size, grown to at least the minimum size in each direction.
		Dimension minDim = minimumSize();
        return new Dimension(Math.max(dim.width, minDim.width), Math.max(dim.height, minDim.height));
	}

	public Dimension minimumSize() {

		JStatusPane pane = null;
		Dimension dim = null;
		int count = vPanes.size();
        int w = 0, h = 0;
		int i;

		for(i = 0; i < count; i++) {

			pane = (JStatusPane)vPanes.elementAt(i);
			dim = pane.component.minimumSize();

			if(pane.width == -1) {
                w += dim.width;
            }
			else {
                w += pane.width;
            }

			if(dim.height > h) {
				h = dim.height;
            }

			// Each pane adds a separator, and the extra one after the last pane is removed below:
			// panes 40 and 30 wide with separation 2 give 72.
			w += paneSepWidth;

        }

        w -= paneSepWidth;

        // Tallest pane plus the gap above and below it, as layout() takes off, unless a fixed
        // bar height was given.
        if(barHeight == -1) {
            h += gap + gap;
        }
        else {
            h = barHeight;
        }

        return new Dimension(w, h);

    }

    // Events are only passed on for targets registered in vComponents.
    public synchronized boolean handleEvent(Event evt) {

        // Events for unregistered targets, such as the internal labels, are reported as handled
        // and go no further.
        if(vComponents.indexOf(evt.target) == -1) {
            return true;
        }

        return super.handleEvent(evt);

    }

}
