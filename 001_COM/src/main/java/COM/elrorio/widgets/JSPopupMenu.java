/*
 * Wraps one of two popup-menu implementations and forwards each call to it. checkOs reads os.name
 * once per instance and sets bWindows, and construct then builds only the matching delegate, pmw
 * or pmf, leaving the other null. Every public method branches on bWindows and calls the
 * same-named method on that delegate, so the flag and the delegate must agree. The no-argument
 * constructor only runs checkOs and builds neither delegate.
 */
package COM.elrorio.widgets;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;

/***
 * <p>A frameless popup menu. A window is used on most platforms, and a Frame
 * on platforms whose name starts with "S" or "IRIX".</p>
 * <p>Call delItem, delItems and clear to make sure your code works with
 * either version.</p>
 ****************************************************************************/
public class JSPopupMenu
{
    /**
     * Non-null only when bWindows is true, after construct has run.
     */
    protected PopupMenuWindow pmw;
    /**
     * Non-null only when bWindows is false, after construct has run.
     */
    protected PopupMenuFrame pmf;
    /**
     * Decides which delegate every method calls; set by checkOs in each constructor before
     * anything reads it.
     */
    boolean bWindows;

    public JSPopupMenu()
    {
        checkOs();
    }

    public JSPopupMenu(Component parentComponent, Frame parentFrame, String label, int eventId)
    {
        checkOs();
        // construct reads bWindows, so checkOs must run first.
        construct(parentComponent, parentFrame, label, eventId);
    }

    /**
     * The parent is taken from parentMenu's field of the same kind, since both menus choose their
     * kind from the same os.name test.
     */
    public JSPopupMenu(JSPopupMenu parentMenu, Frame parentFrame, String label, int eventId)
    {
        checkOs();
        if (bWindows) {
            construct(parentMenu.pmw, parentFrame, label, eventId);
        } else {
            construct(parentMenu.pmf, parentFrame, label, eventId);
        }
    }

    private void construct(Component parentComponent, Frame parentFrame, String label, int eventId)
    {
        if (bWindows) {
            // Building one delegate and nulling the other keeps only the delegate that matches
            // bWindows.
            this.pmw = new PopupMenuWindow(parentComponent, parentFrame, label, eventId);
            this.pmf = null;
        } else {
            this.pmw = null;
            this.pmf = new PopupMenuFrame(parentComponent, parentFrame, label, eventId);
        }
    }

    private void checkOs()
    {
        // startsWith is case-sensitive, so "SunOS" or "IRIX64" give false and "Linux" gives true.
        String osName = System.getProperty("os.name");
        if (osName.startsWith("S") || osName.startsWith("IRIX")) {
            bWindows = false;
        } else {
            bWindows = true;
        }
    }

    public int countItems()
    {
        if (bWindows) {
            return pmw.countItems();
        } else {
            return pmf.countItems();
        }
    }

    /**
     * The lock is this wrapper's monitor, so it orders only this class's synchronized methods
     * against each other, not direct use of the delegates.
     */
    public synchronized void addSeparator()
    {
        if (bWindows) {
            pmw.addSeparator();
        } else {
            pmf.addSeparator();
        }
    }

    public synchronized void addItem(String label, int actionId, boolean enabled)
    {
        if (bWindows) {
            pmw.addItem(label, actionId, enabled);
        } else {
            pmf.addItem(label, actionId, enabled);
        }
    }

    public synchronized void addItem(String label, JSPopupMenu popupMenu, boolean enabled)
    {
        if (bWindows) {
            // The submenu's own delegate of the same kind is passed. This works because both menus
            // ran the same os.name test, provided the submenu was built with a parent or label
            // constructor.
            pmw.addItem(label, popupMenu.pmw, enabled);
        } else {
            pmf.addItem(label, popupMenu.pmf, enabled);
        }
    }

    public Component getParentComponent()
    {
        if (bWindows) {
            return pmw.getParentComponent();
        } else {
            return pmf.getParentComponent();
        }
    }

    public void setParentComponent(Component parentComponent)
    {
        if (bWindows) {
            pmw.setParentComponent(parentComponent);
        } else {
            pmf.setParentComponent(parentComponent);
        }
    }

    public Frame getParentFrame()
    {
        if (bWindows) {
            return pmw.getParentFrame();
        } else {
            return pmf.getParentFrame();
        }
    }

    public void setParentFrame(Frame parentFrame)
    {
        if (bWindows) {
            pmw.setParentFrame(parentFrame);
        } else {
            pmf.setParentFrame(parentFrame);
        }
    }

    public synchronized String getLabel()
    {
        if (bWindows) {
            return pmw.getLabel();
        } else {
            return pmf.getLabel();
        }
    }

    public synchronized void setLabel(String sLabel)
    {
        if (bWindows) {
            pmw.setLabel(sLabel);
        } else {
            pmf.setLabel(sLabel);
        }
    }

    public int getEventId()
    {
        if (bWindows) {
            return pmw.getEventId();
        } else {
            return pmf.getEventId();
        }
    }

    public void setEventId(int eventId)
    {
        if (bWindows) {
            pmw.setEventId(eventId);
        } else {
            pmf.setEventId(eventId);
        }
    }

    public void enableItem(int item, boolean enabled)
    {
        if (bWindows) {
            pmw.enableItem(item, enabled);
        } else {
            pmf.enableItem(item, enabled);
        }
    }

    /**
     * Clears all menu items from this menu.
     *
     ****************************************************************************/
    public synchronized void clear()
    {
        if (bWindows) {
            pmw.clear();
        } else {
            pmf.clear();
        }
    }

    /**
     * Deletes a single item from this menu.
     * @param index The position of the menu item to delete.
     ****************************************************************************/
    public synchronized void delItem(int index)
    {
        if (bWindows) {
            // Passing the same index as first and last removes a range of one item.
            pmw.delItems(index, index);
        } else {
            pmf.delItems(index, index);
        }
    }

    /**
     * Deletes a range of items from this menu.
     * @param first The first menu item to delete.
     * @param last The last menu item to delete.
     ****************************************************************************/
    public synchronized void delItems(int first, int last)
    {
        if (bWindows) {
            // Both delegates take an inclusive first..last range, so delItems(2, 4) removes three
            // items.
            pmw.delItems(first, last);
        } else {
            pmf.delItems(first, last);
        }
    }

    public void show()
    {
        if (bWindows) {
            pmw.show();
        } else {
            pmf.show();
        }
    }

    public void show(boolean aFlag)
    {
        if (bWindows) {
            pmw.show(aFlag);
        } else {
            pmf.show(aFlag);
        }
    }

    public int getXPos()
    {
        if (bWindows) {
            return pmw.getXPos();
        } else {
            return pmf.getXPos();
        }
    }

    /**
     * Shows the menu at the given position; the frame version is shifted
     * up by 70 pixels.
     ****************************************************************************/
    public void show(int x, int y)
    {
        // Only the frame delegate gets the offset. For example, show(100, 200) places the window
        // at (100, 200) but the frame at (100, 130).
        if (bWindows) {
            pmw.show(x, y);
        } else {
            // A y below 70 becomes negative, which places the frame above the point passed in by
            // the same 70 pixels.
            pmf.show(x, y-70);
        }
    }

    public void hide()
    {
        if (bWindows) {
            pmw.hide();
        } else {
            pmf.hide();
        }
    }

    public Dimension preferredSize()
    {
        if (bWindows) {
            return pmw.preferredSize();
        } else {
            return pmf.preferredSize();
        }
    }

    public Dimension minimumSize()
    {
        if (bWindows) {
            return pmw.minimumSize();
        } else {
            return pmf.minimumSize();
        }
    }

    public boolean isVisible()
    {
        if (bWindows) {
            return pmw.isVisible();
        } else {
            return pmf.isVisible();
        }
    }
}
