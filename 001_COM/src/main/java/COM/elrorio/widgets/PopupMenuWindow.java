/*
 * Implements a popup menu as its own top-level AWT window that draws its item rows, separators and
 * submenu entries by hand and tracks the row under the mouse. Items live in a Vector of
 * PopupMenuWindowItem with nItems kept equal to its size, and every add, delete or clear sets
 * bResize so that updateSize recomputes preferredSize the next time show(x, y) or paint runs.
 * Mouse move and drag turn the y coordinate into a row and repaint; paint draws the highlight and,
 * when that row holds an enabled submenu, shows the submenu beside it. Mouse up on an enabled
 * plain item climbs the parentComponent chain to the first component that is not a menu, posts
 * eventId with the item's actionId to it, and hides the outermost menu, whose hide closes each
 * open submenu in turn.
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
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.MemoryImageSource;
import java.util.Vector;

/**
 * A popup menu window class.
 */
class PopupMenuWindow extends Window
{
    /*************************************************************************
     * @INSTANCE VARIABLES
     ************************************************************************/

    Component parentComponent = null;
    /**
     * Passed to the Window constructor as owner; addItem requires every submenu to share this same
     * frame.
     */
    Frame parentFrame = null;

    // the label of the menu
    String sLabel = "";

    // id of the event posted to the parent when an item is chosen
    int eventId;

    /**
     * Holds PopupMenuWindowItem objects in display order, so a row index from the mouse is also a
     * Vector index, with separators counted as rows.
     */
    Vector items;
    /**
     * screenSize is read once in the constructor and keeps show(x, y) from placing the menu past
     * the screen edges.
     */
    Dimension preferredSize, minimumSize, screenSize;
    /**
     * A solid 20 by 20 image that paint stretches across the highlighted row.
     */
    Image selectImage;

    /**
     * Kept equal to items.size(): each add, delete and clear changes both together.
     */
    int nItems;

    /**
     * Scratch field shared by updateSize and paint, together with itemIndex.
     */
    PopupMenuWindowItem tempMenuItem;

    /**
     * The submenu currently shown; paint sets it, and it is hidden when the highlight leaves its
     * row or this menu hides.
     */
    PopupMenuWindow displayedSubMenu;
    /**
     * -1 means no row; lastHighlightrow keeps the row from the previous paint so only that row's
     * band is cleared.
     */
    int highlightrow = -1;
    int lastHighlightrow = -1;
    /**
     * Screen position chosen by show(x, y); updateSize(true) reshapes to it and submenus read xPos
     * through getXPos.
     */
    int xPos, yPos;

    /**
     * Dirty flag for updateSize; starting true makes the first show measure the items.
     */
    boolean bResize = true;

    Font font;
    FontMetrics fm;
    // xTextLoc, the text's left offset, is set here too, since show sizes the menu before the
    // first paint.
    int fontHeight, xSubmenu, ySubmenu, yLoc, xTextLoc = 22, row;

    int itemIndex, paintCount;

    /**
     * bUntrusted makes updateSize add height for the warning banner.
     */
    boolean bUntrusted, bWindows;

    /*************************************************************************
     * @CONSTRUCTORS
     ************************************************************************/

    /**
    * Create an empty PopupMenuWindow.
    */
    public PopupMenuWindow(Component parentComponent, Frame parentFrame,
            String sLabel, int eventId)
    {
        // The owner frame is required by Window.
        super(parentFrame);

        this.parentComponent = parentComponent;
        this.parentFrame     = parentFrame;
        this.sLabel          = sLabel;
        this.eventId         = eventId;

        // A non-null warning string means the toolkit draws a warning banner inside this window.
        if ( getWarningString() == null )
            bUntrusted       = false;
        else
            bUntrusted       = true;

        items = new Vector();

        // Get the screen size & set background color.
        Toolkit tk = getToolkit();
        screenSize = tk.getScreenSize();

        setLayout(null);
        setBackground(Color.lightGray);

        // Create image for selection.
        int w = 20, h = 20;
        int[] pix = new int[w * h];
        int index = 0;
        int alpha = 0xFF;
        int red   = 0x00;
        int green = 0x00;
        int blue  = 0x80;

        // Packs ARGB as opaque alpha with blue 0x80, giving 0xFF000080, a fully opaque dark blue.
        int pixel = (alpha << 24) | (red << 16) | (green << 8) | blue;

        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                pix[index++] = pixel;

        // Offset 0 and scan width w read the pixel array row by row.
        selectImage = createImage(new MemoryImageSource(w, h, pix, 0, w));

        setFont(font = new Font("SansSerif", Font.PLAIN, 11));
        fm = getFontMetrics(font);

        // Placeholder sizes; minimumSize.width is also the starting width in updateSize.
        preferredSize = new Dimension(1, 1);
        minimumSize   = new Dimension(1, 1);

        // Make the menu with an initial size of 1 pixel.
        resize(minimumSize.width, minimumSize.height);

        // Treat every OS whose name does not start with "S" as Windows.
        String osName = System.getProperty("os.name");

        if ( osName.startsWith("S") )
            bWindows = false;
        else
            bWindows = true;
    }

    /**
     * Menu Items.
     */

    public int countItems() { return nItems; }

    /**
     * A separator takes a row, so mouse rows still line up with items.
     */
    public synchronized void addSeparator()
    {
        nItems++;
        items.addElement(new PopupMenuWindowItem());
        bResize = true;
    }

    public synchronized void addItem(String sText, int actionId, boolean bEnable)
    {
        nItems++;
        bResize = true;
        items.addElement(new PopupMenuWindowItem(sText, actionId, bEnable));
    }

    /**
     * The submenu must have been built with this menu as its parent component and the same frame,
     * or a RuntimeException is thrown and nothing is added; takeAction depends on that parent
     * chain.
     */
    public synchronized void addItem(String sText, PopupMenuWindow sub,
            boolean bEnable)
    {
        if ( sub.getParentComponent() != this )
            throw new RuntimeException(
                    "PopupMenuWindow: invalid Parent Component.");

        if ( sub.getParentFrame() != parentFrame )
            throw new RuntimeException(
                    "PopupMenuWindow: invalid Parent Frame.");

        nItems++;
        bResize = true;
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

    /**
     * Returns a new String built from the label.
     */
    public synchronized String getLabel() { return new String(sLabel); }

    public synchronized void setLabel(String sLabel) { this.sLabel = sLabel; }

    public int getEventId() { return eventId; }

    public void setEventId(int eventId) { this.eventId = eventId; }

    /**
     * An out-of-range index makes elementAt throw; no repaint or resize happens, so the change
     * shows at the next paint.
     */
    public void enableItem(int index, boolean bEnable)
    {
        PopupMenuWindowItem pmi = (PopupMenuWindowItem) items.elementAt(index);

        if ( pmi != null )
            pmi.enable(bEnable);
    }

    /**
     * Flags a resize so an open menu shrinks to the "(Empty)" size on its next paint.
     */
    public synchronized void clear()
    {
        items = new Vector();
        nItems = 0;
        bResize = true;
    }

    public synchronized void delItem(int index) { delItems(index, index); }

    /**
     * Both ends are inclusive and removal runs from the end so lower indices stay valid:
     * delItems(2, 4) removes 4, 3, then 2; with end below start nothing is removed.
     */
    public synchronized void delItems(int start, int end)
    {
        for ( int i = end; i >= start; i-- )
        {
            items.removeElementAt(i);
            nItems--;
        }

        bResize = true;
    }

    /**
     * Public methods.
     */

    /**
    * Request focus if this menu is already visible.
    */
    public void show()
    {
        // Never makes a hidden menu visible; only show(x, y) does that.
        if ( isVisible() )
            requestFocus();
    }

    /**
    * Display/hide this menu and get user input.
    */
    public void show(boolean cond)
    {
        if ( cond )
            show();
        else
            hide();
    }

    public int getXPos() { return xPos; }

    public void show(int x, int y)
    {
        updateSize(false);

        // Example: screen width 1024, menu width 150, x 900 gives 1050 > 1024, so a top-level menu
        // moves to 749 and ends left of x, while a submenu goes to the left of its parent menu;
        // otherwise the menu shifts 3 pixels left and up.
        if ( (x + preferredSize.width) > screenSize.width )
        {
            if ( parentComponent instanceof PopupMenuWindow )
                xPos = ((PopupMenuWindow) parentComponent).getXPos() - 1
                        - preferredSize.width;
            else
                xPos = (x - preferredSize.width - 1);
        }
        else
            xPos = x - 3;

        // A menu that would run off the bottom is aligned to the bottom of the screen.
        if ( (y + preferredSize.height) > screenSize.height )
            yPos = screenSize.height - preferredSize.height;
        else
            yPos = y - 3;

        super.show();
        reshape(xPos, yPos, preferredSize.width, preferredSize.height);
        requestFocus();
    }

    /**
    * Hide this menu.
    */
    public void hide()
    {
        // Closes the whole chain of open submenus below this one.
        if ( displayedSubMenu != null )
        {
            displayedSubMenu.hide();
            displayedSubMenu = null;
        }

        // A reopened menu starts with no row highlighted.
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
        if ( evt.target != this )
            return super.handleEvent(evt);

        switch ( evt.id )
        {
        case Event.WINDOW_DESTROY:
            hide();
            break;

        // Consumed here; the choice is made on mouse up.
        case Event.MOUSE_DOWN:
            return true;

        case Event.MOUSE_UP:
            // Uses the row computed by the last move or drag, not the coordinates of this event.
            highlightrow = row;

            if ( (highlightrow >= 0) && (highlightrow < nItems) )
            {
                PopupMenuWindowItem item = (PopupMenuWindowItem) items
                        .elementAt(highlightrow);

                // Separators are built disabled, so they and disabled items do nothing here.
                if ( item.isEnabled() )
                {
                    takeAction(item);
                    return true;
                }
            }

            break;

        case Event.MOUSE_MOVE:
        case Event.MOUSE_DRAG:
            // Rows begin 3 pixels down, each fontHeight + 1 tall: with fontHeight 14, y = 33 gives
            // (33 - 3) / 15 = 2, the third row; rows past the last item are not clamped here.
            if ( (evt.y < 3) || (evt.x == 0) )
                row = -1;
            else
                row = ((evt.y - 3) / (fontHeight + 1));

            // Repaints only when the highlighted row changes.
            if ( highlightrow != row )
            {
                highlightrow = row;
                repaint();
            }

            break;
        }

        return super.handleEvent(evt);
    }

    private void takeAction(PopupMenuWindowItem item)
    {
        // A submenu item posts nothing; paint opens its submenu when the row is highlighted.
        if ( item.menu != null )
            return;

        Component popupParent;
        PopupMenuWindow popup = this;
        popupParent = parentComponent;

        // popup ends as the outermost menu and popupParent as the component that opened it.
        while ( popupParent instanceof PopupMenuWindow )
        {
            popup = (PopupMenuWindow) popupParent;
            popupParent = popup.getParentComponent();
        }

        if ( item != null )
            popupParent.postEvent(new Event(this, this.eventId, new Integer(
                    item.actionId)));

        popup.hide();
        popupParent.requestFocus();
    }

    /**
    * Paint the component without clearing the background first.
    */
    public synchronized void update(Graphics g) { paint(g); }

    /**
     * Does nothing unless bResize is set; bReshapeNow also applies the new size at xPos, yPos.
     */
    private void updateSize(boolean bReshapeNow)
    {
        if ( !bResize )
            return;

        bResize = false;

        font = getFont();
        fm = getFontMetrics(font);
        fontHeight = fm.getHeight();

        // Width starts at minimumSize.width and grows to the widest item label.
        int h, w, longest = minimumSize.width, sze = items.size();
        boolean bSub = false; // assume no submenu for now.

        if ( nItems != 0 )
        {
            for ( itemIndex = 0; itemIndex < sze; itemIndex++ )
            {
                tempMenuItem = (PopupMenuWindowItem) items.elementAt(itemIndex);

                if ( !tempMenuItem.isSeparator() )
                {
                    w = fm.stringWidth(tempMenuItem.sText);

                    if ( tempMenuItem.menu != null )
                        bSub = true;

                    if ( w > longest )
                        longest = w;
                }
            }

            // Adds four W widths of padding, or seven when any item opens a submenu, which leaves
            // room for the arrow.
            if ( !bSub )
                longest += fm.stringWidth("WWWW");
            else
                longest += fm.stringWidth("WWWWWWW");

            // Example: 3 items, fontHeight 14, descent 3 give 4 * 15 + (2 - 3) - 4 = 55 pixels.
            h = (((nItems + 1) * (fontHeight + 1)) + (2 - fm.getDescent())) - 4;

            if ( bUntrusted )
                h += 24;

            preferredSize = new Dimension((longest + xTextLoc), h);
        }
        else
        {
            // An empty menu is sized for the "(Empty)" text, with extra height when bUntrusted is
            // set.
            int rw = fm.stringWidth("(Empty)   ") + xTextLoc;
            int ht = (fontHeight + 1) + (2 - fm.getDescent()) - 4;

            if ( bUntrusted )
                ht += 36;

            preferredSize = new Dimension(rw, ht);
        }

        if ( bReshapeNow )
            this.reshape(xPos, yPos, preferredSize.width, preferredSize.height);
    }

    /**
    * Paint the border, the menu items and show a highlighted submenu.
    */
    public synchronized void paint(Graphics g)
    {
        if ( !isVisible() )
            return;

        // draw border
        xTextLoc = 22;
        // Measures with the Graphics font so sizes match what is drawn.
        font = g.getFont();
        fm = g.getFontMetrics(font);
        fontHeight = fm.getHeight();

        // Bounds are read before updateSize may reshape, so this pass draws with the earlier size.
        Rectangle r = this.bounds();
        updateSize(true);

        // White on the top and left with gray and black on the bottom and right give a raised
        // bevel.
        g.setColor(Color.white);
        g.drawLine(1, 1, (r.width - 2), 1);
        g.drawLine(1, 1, 1, (r.height - 2));
        g.setColor(Color.gray);
        g.drawLine(1, (r.height - 2), (r.width - 2), (r.height - 2));
        g.drawLine((r.width - 2), 1, (r.width - 2), (r.height - 2));
        g.setColor(Color.black);
        g.drawLine(0, (r.height - 1), (r.width - 1), (r.height - 1));
        g.drawLine((r.width - 1), 0, (r.width - 1), (r.height - 1));

        // Draws "(Empty)" in white one pixel off, then gray on top, for an etched look.
        if ( nItems == 0 )
        {
            g.setColor(Color.white);
            g.drawString("(Empty)", xTextLoc + 1, fontHeight + 1);
            g.setColor(Color.gray);
            g.drawString("(Empty)", xTextLoc, fontHeight);
            return;
        }
        else
        {
            // The highlight moved since the last paint, so the open submenu closes.
            if ( (displayedSubMenu != null) && (highlightrow != lastHighlightrow) )
            {
                displayedSubMenu.hide();
                displayedSubMenu = null;
            }

            for ( itemIndex = 0; itemIndex < nItems; itemIndex++ )
            {
                tempMenuItem = (PopupMenuWindowItem) items.elementAt(itemIndex);
                // Baseline of row i is (i + 1) * (fontHeight + 1) + 2 - descent: fontHeight 14 and
                // descent 3 put row 0 at 14.
                yLoc = ((itemIndex + 1) * (fontHeight + 1))
                        + (2 - fm.getDescent());

                if ( tempMenuItem.isSeparator() )
                {
                    // A separator is a gray line over a white one, drawn 5 pixels above the row
                    // baseline.
                    yLoc -= 5;
                    g.setColor(Color.gray);
                    g.drawLine(1, yLoc, (r.width - 8), yLoc);
                    g.setColor(Color.white);
                    g.drawLine(1, yLoc + 1, (r.width - 8), yLoc + 1);
                }
                else
                {
                    // Draw selection.
                    if ( itemIndex == highlightrow )
                    {
                        // The band spans the row that handleEvent computes for this item, inset 2
                        // pixels from each side.
                        g.drawImage(selectImage, 2, (yLoc + 3)
                                - (fontHeight + 1), r.width - 4,
                                fontHeight + 1, this);

                        if ( (tempMenuItem.menu != null)
                                && tempMenuItem.isEnabled() )
                        {
                            // Screen coordinates from this window's bounds; with the +8 and +23
                            // added at show, the submenu opens 2 pixels past the right edge and 11
                            // above this row's baseline.
                            xSubmenu = (r.x + r.width) - 6;
                            ySubmenu = (r.y + yLoc) - 34;
                            displayedSubMenu = (PopupMenuWindow) tempMenuItem.menu;
                        }
                    }
                    else if ( itemIndex == lastHighlightrow )
                        g.clearRect(2, (yLoc + 3) - (fontHeight + 1),
                                (r.width - 4), (fontHeight + 1));

                    // draw menu item label
                    if ( tempMenuItem.isEnabled() )
                    {
                        if ( itemIndex == highlightrow )
                            g.setColor(Color.white);
                        else
                            g.setColor(Color.black);
                    }
                    else
                    {
                        // Disabled rows draw gray when highlighted, otherwise embossed white under
                        // gray.
                        if ( itemIndex == highlightrow )
                            g.setColor(Color.gray);
                        else
                        {
                            g.setColor(Color.white);
                            g.drawString(tempMenuItem.sText, xTextLoc + 1,
                                    yLoc + 1);
                            g.setColor(Color.gray);
                        }
                    }

                    g.drawString(tempMenuItem.sText, xTextLoc, yLoc);

                    if ( tempMenuItem.menu != null )
                    {
                        // Triangle points (w-18, y-9), (w-13, y-5), (w-18, y-1), closed by
                        // repeating the first: a right-pointing arrow 5 wide and 8 tall.
                        int[] xp =
                        { (r.width - 18), (r.width - 13), (r.width - 18),
                                (r.width - 18) };

                        int[] yp =
                        { (yLoc - 9), (yLoc - 5), (yLoc - 1), (yLoc - 9) };

                        // Paint the arrows.
                        if ( itemIndex == highlightrow )
                            g.setColor(Color.white);
                        else
                            g.setColor(Color.black);

                        g.fillPolygon(new Polygon(xp, yp, xp.length));
                    }
                }
            }
        }

        // Runs on every paint while a submenu row is highlighted, placing the submenu again each
        // time.
        if ( displayedSubMenu != null )
            displayedSubMenu.show(xSubmenu + 8, ySubmenu + 23);

        // Saved so the next paint can clear this row and detect a change of highlight.
        lastHighlightrow = highlightrow;
    }
}
