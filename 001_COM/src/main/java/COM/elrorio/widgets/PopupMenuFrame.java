/*
 * A Frame that lists PopupMenuWindowItem rows and runs its own mouse handling. show(x, y) measures
 * the items, sets the row height and sizes the window; handleEvent then maps pointer moves to a
 * highlighted row, opening that row's submenu at the right edge, and turns a release on an enabled
 * row into an event posted up the parent chain. hide closes any open submenu first, so closing the
 * outermost menu closes the whole chain. paint relies on preferredSize and fontHeight as show(x,
 * y) left them.
 */
package COM.elrorio.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * A popup menu frame class: the Frame version of PopupMenuWindow. The label is the frame's title.
 */
class PopupMenuFrame extends Frame
{
    /**
     * When this is itself a PopupMenuFrame, takeAction follows the chain upward to the first
     * parent that is not a menu.
     */
    Component parentComponent = null;
    Frame parentFrame = null;

    // id of the event posted to the parent when an item is chosen
    int eventId;

    // Holds PopupMenuWindowItem objects in display order.
    Vector items = new Vector();
    /**
     * Stays 1x1 until show(x, y) computes it; paint takes its width for the row layout.
     */
    Dimension preferredSize = new Dimension(1, 1), minimumSize = new Dimension(1, 1);

    /**
     * At most one submenu is open at a time; it is hidden when the highlight moves or this menu
     * hides.
     */
    PopupMenuFrame displayedSubMenu;
    // A value of -1 means no row is highlighted.
    int highlightrow = -1;
    /**
     * Both are set by show(x, y); fontHeight is 0 until then, which makes every row one pixel
     * tall.
     */
    int xPos, fontHeight;

    /**
    * Create an empty PopupMenuFrame.
    */
    public PopupMenuFrame(Component parentComponent, Frame parentFrame,
            String sLabel, int eventId)
    {
        super(sLabel);

        this.parentComponent = parentComponent;
        this.parentFrame     = parentFrame;
        this.eventId         = eventId;

        setLayout(null);
        setBackground(Color.lightGray);
        setFont(new Font("SansSerif", Font.PLAIN, 11));
    }

    public int countItems() { return items.size(); }

    public synchronized void addSeparator()
    {
        items.addElement(new PopupMenuWindowItem());
    }

    public synchronized void addItem(String sText, int actionId, boolean bEnable)
    {
        items.addElement(new PopupMenuWindowItem(sText, actionId, bEnable));
    }

    public synchronized void addItem(String sText, PopupMenuFrame sub,
            boolean bEnable)
    {
        items.addElement(new PopupMenuWindowItem(sText, sub, bEnable));
    }

    // Get/set menu properties.
    public Component getParentComponent() { return parentComponent; }

    public void setParentComponent(Component parentComponent)
    {
        this.parentComponent = parentComponent;
    }

    public Frame getParentFrame() { return parentFrame; }

    public void setParentFrame(Frame parentFrame)
    {
        this.parentFrame = parentFrame;
    }

    public synchronized String getLabel() { return getTitle(); }

    public synchronized void setLabel(String sLabel) { setTitle(sLabel); }

    public int getEventId() { return eventId; }

    public void setEventId(int eventId) { this.eventId = eventId; }

    /**
     * index must lie within the list, or Vector.elementAt throws ArrayIndexOutOfBoundsException.
     */
    public void enableItem(int index, boolean bEnable)
    {
        ((PopupMenuWindowItem) items.elementAt(index)).enable(bEnable);
    }

    public synchronized void clear() { items = new Vector(); }

    public synchronized void delItems(int start, int end)
    {
        // Both ends are inclusive, and removal runs downward so earlier removals don't shift
        // indexes still to go; delItems(1, 3) on five items leaves items 0 and 4.
        for ( int i = end; i >= start; i-- )
            items.removeElementAt(i);
    }

    /**
    * Request focus if this menu is already visible.
    */
    public void show()
    {
        // A hidden menu stays hidden here; show(x, y) is what opens it.
        if ( isVisible() )
            requestFocus();
    }

    public int getXPos() { return xPos; }

    /**
    * Size the menu to its items and show it with its top left corner at x, y.
    */
    public void show(int x, int y)
    {
        FontMetrics fm = getFontMetrics(getFont());
        int longest = 0;

        for ( int i = 0; i < items.size(); i++ )
            longest = Math.max(longest, fm.stringWidth(((PopupMenuWindowItem) items
                    .elementAt(i)).sText));

        // Every item takes one fontHeight + 1 row, with one row of margin.
        fontHeight = fm.getHeight();
        // Text is drawn 22 pixels in, and seven W widths leave room after the longest text.
        // Height: with 3 items and fontHeight 14, (3 + 1) * 15 = 60.
        preferredSize = new Dimension(22 + longest + fm.stringWidth("WWWWWWW"),
                (items.size() + 1) * (fontHeight + 1));
        xPos = x;

        // The frame is shown before it is sized because its insets come from the native window;
        // the reshape adds them around the content size.
        super.show();
        Insets in = insets();
        reshape(x, y, preferredSize.width + in.left + in.right,
                preferredSize.height + in.top + in.bottom);
        requestFocus();
    }

    /**
    * Hide this menu.
    */
    public void hide()
    {
        if ( displayedSubMenu != null )
        {
            displayedSubMenu.hide();
            displayedSubMenu = null;
        }

        // Clearing the highlight means a reopened menu starts with no row selected.
        highlightrow = -1;
        super.hide();
    }

    public Dimension preferredSize() { return preferredSize; }

    public Dimension minimumSize() { return minimumSize; }

    /**
    * Handle component events.
    */
    public synchronized boolean handleEvent(Event evt)
    {
        // Events for other targets go straight to the default handling.
        if ( evt.target != this )
            return super.handleEvent(evt);

        switch ( evt.id )
        {
        case Event.WINDOW_DESTROY:
            hide();
            break;

        case Event.MOUSE_UP:
            // A release off the rows or on a disabled item falls through to the default handling.
            if ( (highlightrow >= 0) && (highlightrow < items.size()) )
            {
                PopupMenuWindowItem item = (PopupMenuWindowItem) items
                        .elementAt(highlightrow);

                if ( item.isEnabled() )
                {
                    takeAction(item);
                    return true;
                }
            }

            break;

        case Event.MOUSE_MOVE:
        case Event.MOUSE_DRAG:
            // Rows are fontHeight + 1 pixels tall below the frame's top inset and a 3 pixel
            // margin; a highlighted enabled submenu item opens its submenu at this menu's right.
            int row = (evt.y - insets().top) - 3;
            // Example: a top inset of 20, evt.y of 50 and fontHeight 14 give (50 - 20 - 3) / 15 =
            // row 1.
            row = (row < 0) ? -1 : row / (fontHeight + 1);

            // Nothing is redone while the pointer stays in the same row.
            if ( highlightrow != row )
            {
                if ( displayedSubMenu != null )
                    displayedSubMenu.hide();

                displayedSubMenu = null;
                highlightrow = row;

                if ( (row >= 0) && (row < items.size()) )
                {
                    PopupMenuWindowItem item = (PopupMenuWindowItem) items
                            .elementAt(row);

                    if ( (item.menu != null) && item.isEnabled() )
                    {
                        Rectangle r = bounds();
                        displayedSubMenu = (PopupMenuFrame) item.menu;
                        // The submenu opens against this menu's right edge, its top near the
                        // pointer.
                        displayedSubMenu.show(r.x + r.width, r.y + evt.y - 3);
                    }
                }

                repaint();
            }

            break;
        }

        return super.handleEvent(evt);
    }

    private void takeAction(PopupMenuWindowItem item)
    {
        // Items with a submenu do nothing on release. The event goes to the first parent that is
        // not a menu, with this menu's eventId and the item's actionId as an Integer argument.
        if ( item.menu != null )
            return;

        Component popupParent = parentComponent;
        PopupMenuFrame popup = this;

        // popup ends as the outermost menu in the chain; hiding it also hides every submenu below
        // it through hide's cascade.
        while ( popupParent instanceof PopupMenuFrame )
        {
            popup = (PopupMenuFrame) popupParent;
            popupParent = popup.getParentComponent();
        }

        popupParent.postEvent(new Event(this, this.eventId, new Integer(
                item.actionId)));

        popup.hide();
        popupParent.requestFocus();
    }

    /**
    * Paint the menu items, the highlighted row in navy.
    */
    public synchronized void paint(Graphics g)
    {
        Insets in = insets();
        FontMetrics fm = g.getFontMetrics();
        int width = preferredSize.width;

        // After the translate, coordinates are relative to the inside of the frame's borders.
        g.translate(in.left, in.top);

        for ( int i = 0; i < items.size(); i++ )
        {
            PopupMenuWindowItem item = (PopupMenuWindowItem) items.elementAt(i);
            // Baseline of the row.
            int yLoc = ((i + 1) * (fontHeight + 1)) + (2 - fm.getDescent());

            if ( item.isSeparator() )
            {
                g.setColor(Color.gray);
                g.drawLine(1, yLoc - 5, (width - 8), yLoc - 5);
                continue;
            }

            if ( i == highlightrow )
            {
                g.setColor(new Color(0, 0, 0x80));
                // For row 0 in the example above, the highlight spans y = 14 + 3 - 15 = 2 and is
                // 15 pixels tall.
                g.fillRect(2, (yLoc + 3) - (fontHeight + 1), width - 4, fontHeight + 1);
            }

            if ( !item.isEnabled() )
                g.setColor(Color.gray);
            else if ( i == highlightrow )
                g.setColor(Color.white);
            else
                g.setColor(Color.black);

            g.drawString(item.sText, 22, yLoc);

            if ( item.menu != null )
                g.drawString(">", width - 18, yLoc);
        }
    }
}
