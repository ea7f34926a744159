/*
 * Lays out frames for a browser window whose documents nest framesets. While composing,
 * beginNextLevel and endCurrentLevel bracket each frameset level. Inside a level, addEmptyFrame
 * records each frame's rectangle and border strips, and the Rectangle form of setHTMLClient binds
 * a browser and document window to the frame with that rectangle. When the outermost level closes,
 * createBorderPanel paints the visible strips. Later passes that are not composing feed new
 * rectangles to existing frames by updateIndex. The boolean form of setHTMLClient chooses between
 * these modes and sets currentbrowser and currentclient, which every later call relies on.
 */
package COM.ibm.netdiver.browser;

import COM.ibm.netdiver.gui.WebBrowserWindow;
import COM.ibm.netdiver.util.Vector;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * Tracks nested framesets of the root browser. parts holds every ChildFrame of all levels in
 * creation order, and borders holds every BorderItem. Both are replaced when the root browser gets
 * a new client; a child browser that loads again drops the frames it laid out and their borders.
 */
public class BrowserHolder {

    String stupid_way = "(c) Copyright Example Vendor  1997.  All rights reserved.";
    private WebBrowserWindow rootbrowser;
    private HTMLDocument document;

    /**
     * Innermost open level; each level's previtem points to the level enclosing it, so
     * endCurrentLevel can step back out.
     */
    private HolderItem currentitem;
    /**
     * Counts frames in call order within one layout pass; while composing it becomes each new
     * ChildFrame's ID, and otherwise it picks which existing frame updateFrame moves.
     */
    private int updateIndex;

    /**
     * One frameset level. childlist holds only this level's frames and is emptied when the level
     * ends, while the shared parts keeps them.
     */
    class HolderItem {
        String stupid_way = "(c) Copyright Example Vendor  1997.  All rights reserved.";
        Vector childlist;
        int border;
        boolean frameborder;
        HolderItem previtem;
        ChildFrame parentframe;
  /**
   * Position in childlist of the frame most recently bound by setHTMLClient; setFrameAttrs applies
   * to that frame.
   */
  private int index;

  /**
   * The new frame goes into both this level's list and the shared parts, and its constructor may
   * also add strips to borders.
   */
  public void addEmptyFrame(Rectangle rect, int column, int row, int columns, int rows, int id) {
            ChildFrame part = new ChildFrame(rect, this, column, row, columns, rows, id);
            childlist.addElement(part);
            parts.addElement(part);
  }

  /**
   * Only this level's list is emptied; the frames stay in parts for later lookups and updates.
   */
  public void clearChildFrame() {
            if (childlist != null)
                childlist.removeAllElements();
  }

        public HolderItem(int border, boolean frameborder) {
            this.childlist = new Vector();
            this.border = border;
            this.frameborder = frameborder;
            this.index = 0;
  }

        /**
         * The first frame with no browser and no nested frameset yet is the one a nested frameset
         * occupies. Returns null when every frame is filled.
         */
        public synchronized ChildFrame getNextEmptyFrame() {
            for (int i = 0; i < childlist.size(); i++) {
                ChildFrame part = (ChildFrame) childlist.elementAt(i);
                if (part.isEmpty()) {
                    return part;
                }
            }
            return null;
  }

  /**
   * Depends on setHTMLClient having bound the frame at index first, since the frame's html and
   * browser receive the attributes.
   */
  public void setFrameAttrs(String name, int marginWidth, int marginHeight, int scrolling, boolean noresize) {
        ChildFrame part = (ChildFrame) childlist.elementAt(index);
        if (part != null)
            part.setFrameAttrs(name, marginWidth, marginHeight, scrolling, noresize);
  }

        /**
         * Frames are matched by rectangle equality and the first match wins; if none matches, the
         * frame is not bound and index keeps its old value.
         */
        public synchronized void setHTMLClient(WebBrowserWindow browser, HTMLDocumentWindow html, Rectangle rect) {
            for (int i = 0; i < childlist.size(); i++) {
                ChildFrame part = (ChildFrame) childlist.elementAt(i);
                if (rect.equals(part.framerct)) {
                    part.setBrowser(browser, html);
                    index = i;
                    break;
                }
            }
  }
    }

    /**
     * One frame of a frameset. ID is its order among frames laid out in one pass, and topbrowser
     * and tophtml are the browser and client that laid it out, captured when the frame is built.
     */
    class ChildFrame {
        String stupid_way = "(c) Copyright Example Vendor  1997.  All rights reserved.";
        int ID;
  boolean fEmpty;
        Rectangle framerct;
  String name;

        WebBrowserWindow browser;
        WebBrowserWindow topbrowser;

        HTMLDocumentWindow html;
        HTMLDocumentWindow tophtml;

        int width;
        int height;
        int scroll;

        HolderItem parentitem;
  boolean vertical;

        int[] side; //0=l, 1=t, 2=r, 3=b
        BorderItem borderitem;


        public ChildFrame(Rectangle rect, HolderItem pitem, int column, int row, int columns, int rows, int id) {
            this.ID = id;
            this.fEmpty = true;
            this.framerct = rect;
            this.parentitem = pitem;
            this.borderitem = null;

            this.topbrowser = currentbrowser;
            this.tophtml = currentclient;
            this.vertical = false;
            if (columns > 0)
                this.vertical = true;

            this.side = new int[4];
            int border = parentitem.border;
            // An edge on the outer rim carries no border. With border 4, column 0 of 2 columns has
            // left 0 and right 4.
            this.side[0] = (column > 0) ? border : 0;
            this.side[1] = (row > 0) ? border : 0;
            this.side[2] = (column < (columns - 1)) ? border : 0;
            this.side[3] = (row < (rows - 1)) ? border : 0;

            // A nested frameset takes the enclosing frame's nonzero widths side by side, so an
            // inner frame at the outer rim still gets, say, right 4 if the enclosing frame has
            // right 4.
            ChildFrame parentframe = parentitem.parentframe;
            if (parentframe != null) {
                for (int si = 0; si < 4; si++) {
                    if (parentframe.getLine(si) > 0)
                        this.side[si] = parentframe.getLine(si);
                }
            }

            // A frame with a column to its right gets a vertical strip centred on its right edge:
            // with x 0, width 100 and side[2] 4, the strip runs from x 98 to 102. If the frame
            // also gets a horizontal strip below, borderitem ends up referring to that one, while
            // both stay in borders.
            if (columns > 0 && columns - 1 > column && side[2] > 0) {
                Rectangle borderRect = new Rectangle(framerct.x + framerct.width - (side[2] / 2),
                                                     framerct.y,
                                                     side[2],
                                                     framerct.height);
                borders.addElement(borderitem = new BorderItem(tophtml,
                                                               borderRect,
                                                               parentitem.frameborder,
                                                               true));
            }
            // Same rule for a frame with a row beneath it: the strip is centred on its bottom
            // edge.
            if (rows > 0 && rows - 1 > row && side[3] > 0) {
                Rectangle borderRect = new Rectangle(framerct.x,
                                                     framerct.y + framerct.height - (side[3] / 2),
                                                     framerct.width,
                                                     side[3]);
                borders.addElement(borderitem = new BorderItem(tophtml,
                                                               borderRect,
                                                               parentitem.frameborder,
                                                               false));
            }
  }

  public boolean isEmpty() {
            return fEmpty;
        }

        /**
         * Rebuilds the strip from the current framerct with the same formula as the constructor
         * and swaps it into the shared BorderItem, so the next createBorderPanel draws it in the
         * new place.
         */
        public void updateBorderRect() {
            if (borderitem == null) return;

            Rectangle borderRect = null;
            if (borderitem.vertical) {
                borderRect = new Rectangle(framerct.x + framerct.width - (side[2] / 2),
                                           framerct.y,
                                           side[2],
                                           framerct.height);
            } else {
                borderRect = new Rectangle(framerct.x,
                                           framerct.y + framerct.height - (side[3] / 2),
                                           framerct.width,
                                           side[3]);
            }
            borderitem.rect = borderRect;
        }

        /**
         * The values are stored for restoreFrameAttrs before any are applied.
         */
        public void setFrameAttrs(String name, int marginWidth, int marginHeight, int scrolling, boolean noresize) {
            this.name = name;
            this.height = marginHeight;
            this.width = marginWidth;
            this.scroll = scrolling;

            // Margins are applied only when they differ from 10 for height and 20 for width, and
            // scrolling only when it is nonzero; otherwise the document window keeps its current
            // settings.
            if (height != 10) {
                html.setTopMargin(marginHeight);
                html.setBottomMargin(marginHeight);
            }

            if (width != 20) {
                html.setLeftMargin(marginWidth);
                html.setRightMargin(marginWidth);
            }

            if (scroll != 0) {
                browser.setScrolling(scrolling);
            }
            if (noresize == true && borderitem != null)
                borderitem.setNoResize();
        }

        /**
         * Unlike setFrameAttrs, this reapplies every stored value without checks. It relies on
         * browser and html having been bound by setBrowser.
         */
        public void restoreFrameAttrs() {
            html.setTopMargin(height);
            html.setBottomMargin(height);
            html.setLeftMargin(width);
            html.setRightMargin(width);
            browser.setScrolling(scroll);
        }

        /**
         * Marking the frame filled makes getNextEmptyFrame skip it, so a nested frameset never
         * lands on a frame that already shows a document.
         */
        public void setBrowser(WebBrowserWindow b, HTMLDocumentWindow h) {
            this.browser = b;
            this.html = h;
            this.fEmpty = false;
  }

        public int getLine(int index) {
            return side[index];
  }

        public WebBrowserWindow browser() {
            return browser;
  }

        public HTMLDocumentWindow html() {
            return html;
  }

        public String name() {
            return name;
  }
    }

    /**
     * A strip between two frames. visible comes from the level's frameborder flag and decides
     * whether createBorderPanel paints it; vertical selects a raised or sunken look.
     */
    class BorderItem {
        String stupid_way = "(c) Copyright Example Vendor  1997.  All rights reserved.";
        Rectangle rect;
        boolean visible;
        boolean vertical;
        boolean resize;

        HTMLDocumentWindow html; //toplevel client

        public BorderItem(HTMLDocumentWindow h, Rectangle r, boolean visible, boolean vertical) {
            this.html = h;
            this.rect = r;
            this.visible = visible;
            this.vertical = vertical;
            this.resize = true;
        }

        public void setNoResize() {
            resize = false;
        }
    }

  public Vector parts;
  public Vector borders;
    /**
     * The browser whose document is being laid out. New frames record it as topbrowser, and border
     * painting and redraws are sized from it.
     */
    public WebBrowserWindow currentbrowser;
  public HTMLDocumentWindow currentclient;
  /**
   * True from a composing setHTMLClient until the outermost level ends. While false, levels are
   * only counted and addEmptyFrame moves existing frames instead of creating them.
   */
  private boolean fComposing = false;
    /**
     * Current depth of open frameset levels; it must return to 0 for borders to be painted and for
     * setHTMLClient to be accepted again.
     */
    private int levelcounter;

    public BrowserHolder(WebBrowserWindow bc) {
    if (this.rootbrowser == null) this.rootbrowser = bc;
  }

    /**
     * The first level restarts the frame numbering even when not composing, so an update pass
     * matches IDs from 0.
     */
    public void beginNextLevel(WebBrowserWindow window,
                               HTMLDocument doc,
                               int border,
                               boolean frameborder) {
        levelcounter++;
        if (levelcounter == 1) {
            currentbrowser = window;
            document = doc;
            updateIndex = 0;
        }

        // Without composing, no HolderItem is created, and endCurrentLevel then only decrements
        // the depth.
        if (fComposing == false)
            return;

      HolderItem item = new HolderItem(border, frameborder);
        // A nested level hangs off the first unfilled frame of the enclosing level, which it fills.
        if (levelcounter > 1) {
            // If every frame of the enclosing level is filled, parentframe stays null and the new
            // level inherits no border widths.
            item.parentframe = currentitem.getNextEmptyFrame();
            if (item.parentframe != null)
                item.parentframe.fEmpty = false;
            item.previtem = currentitem;
        }
        currentitem = item;
    }

    /**
     * Must pair with beginNextLevel. When the depth returns to 0, borders are painted and
     * composing stops.
     */
    public void endCurrentLevel() {
        levelcounter--;
        if (fComposing == true) {
            currentitem.clearChildFrame();
            currentitem = currentitem.previtem;
        }

        if (levelcounter == 0) {
            createBorderPanel();
            fComposing = false;
        }
    }

    public void addEmptyFrame(Rectangle newcomer, int column, int row, int columns, int rows) {
        if (fComposing) {
            currentitem.addEmptyFrame(newcomer,
                                      column, row, columns, rows, updateIndex);
            updateIndex++;
        } else {
            updateFrame(newcomer);
            updateIndex++;

            // Once every part of the current browser has been revisited, numbering restarts and
            // borders and background are redrawn. With 3 such parts, this happens on the third
            // call.
            int total = 0;
            // Only frames laid out by the current browser count, which is the same group
            // updateFrame searches.
            for (int pi = 0; pi < parts.size(); pi++)
                if (((ChildFrame) parts.elementAt(pi)).topbrowser == currentbrowser)
                    total++;
            if (updateIndex == total) {
                updateIndex = 0;
                createBorderPanel();
                // The whole area of the current browser is redrawn, so currentclient must be set.
                Rectangle r = currentbrowser.getBounds();
                currentclient.redrawBackground(r.x, r.y, r.width, r.height);
            }
        }
    }

    /**
     * Moves the frame of the current browser whose ID equals updateIndex. The caller increments
     * updateIndex afterwards, so the IDs 0, 1, 2 are visited in the order the frames were created.
     */
    public void updateFrame(Rectangle rect) {
        if (parts == null) return;
        for (int i = 0; i < parts.size(); i++) {
            ChildFrame part = (ChildFrame) parts.elementAt(i);
            if (currentbrowser == part.topbrowser) {
                if (updateIndex == part.ID) {
                    part.framerct = rect;
                    part.updateBorderRect();
                    break;
                }
            }
        }
    }

    /**
     * Needs an open composing level, since currentitem is used directly.
     */
    public void setFrameAttrs(String name, int marginWidth, int marginHeight, int scrolling, boolean noresize) {
        currentitem.setFrameAttrs(name, marginWidth, marginHeight, scrolling, noresize);
    }

    /**
     * Ignored while any frameset level is open. For the root browser, every child's threads are
     * cleaned up, parts and borders start empty, and composing begins.
     */
    public void setHTMLClient(WebBrowserWindow browser, HTMLDocumentWindow html, boolean compose) {
        if (levelcounter > 0)
            return;
        else if (rootbrowser == browser) {
            currentitem = null;
            cleanupAllChildBrowser();
            parts = new Vector();
            borders = new Vector();
            fComposing = true;
            rootbrowser.setScrolling(0);
        } else {
            // For a child browser, the frames it had laid out are dropped. compose decides whether
            // it recomposes or gets its stored attributes back.
            unlinkChild(browser);
            if (compose == true)
                fComposing = true;
            else
                restoreFrameAttrs(browser);
        }
        // Later levels and frames belong to this browser and client.
        currentbrowser = browser;
        currentclient = html;
    }

    public void setHTMLClient(WebBrowserWindow browser, HTMLDocumentWindow html, Rectangle rect) {
        currentitem.setHTMLClient(browser, html, rect);
    }

    /**
     * Every frame hosting this browser gets its stored margins and scrolling back.
     */
    public void restoreFrameAttrs(WebBrowserWindow browser) {
        if (parts == null) return;
        for (int i = 0; i < parts.size(); i++) {
            ChildFrame part = (ChildFrame) parts.elementAt(i);
            if (browser == part.browser) {
                part.restoreFrameAttrs();
            }
        }
    }

    /**
     * Keeps frames owned by other browsers plus the frame hosting browser itself. Frames that
     * browser laid out are dropped, with cleanupThread called on their windows and their borders
     * taken out of borders.
     */
    public void unlinkChild(WebBrowserWindow browser) {
        if (parts == null || parts.size() == 0)
            return;
        // Survivors are copied into a new list, so removals do not shift the loop's positions.
        Vector newparts = new Vector();
        for (int i = 0; i < parts.size(); i++) {
            ChildFrame part = (ChildFrame) parts.elementAt(i);
            // Frames laid out by other browsers are kept untouched, including the frame that hosts
            // browser.
            if (part.topbrowser == browser) {
                if (part.browser == browser)
                    newparts.addElement(part);
                else {
                    if (part.browser() != null)
                        part.browser().cleanupThread();
                    if (part.html() != null)
                        part.html().cleanupThread();
                    // Each border of a frame carries the client of the document that laid it out.
                    for (int j = borders.size() - 1; j >= 0; j--)
                        if (((BorderItem) borders.elementAt(j)).html == part.tophtml)
                            borders.removeElementAt(j);
                }
            } else {
                newparts.addElement(part);
            }
        }
        parts = newparts;
    }

  public WebBrowserWindow browser() {
            return rootbrowser;
  }

  public void printAllBrowserName() {
      System.out.println("< List of browser names > " + this);
      for (int i=0; i<parts.size(); i++) {
    ChildFrame p = (ChildFrame)parts.elementAt(i);
    System.out.println("Name: " + p.name() + " Browser: " + p.browser());
      }
  }

  /**
   * Resolves a target name. _top gives the root browser, _self gives the caller, and _blank and
   * null give null. _parent gives the browser that laid out the caller's frame.
   */
  synchronized public WebBrowserWindow getBrowserByName(String name, WebBrowserWindow browser) {

            if(name==null) return null;
            if(name.equals("_top")) return rootbrowser;
            if(name.equals("_self")) return browser;
            if(name.equals("_blank")) return null;

            // When not composing has ever begun, parts is null and only the special names above
            // resolve.
            if(parts == null) return null;

            WebBrowserWindow b = null;

            if(!name.equals("_parent")) {
                //try exact match
                b=findBrowser(name, null);

                //use it if no later frame has the same name
                if(findBrowser(name, b) == null) {
                    return b;
      }
  }

            // Reached only for _parent or a name shared by several frames. A shared name is then
            // looked up after the frame that hosts the caller's parent browser, which may yield
            // null.
            for(int i=0; i<parts.size(); i++) {
                ChildFrame part = (ChildFrame) parts.elementAt(i);
                if(part.browser==browser) {
                    if(name.equals("_parent")) return part.topbrowser;
                    return findBrowser(name, part.topbrowser);
        }
    }
            return null;
  }

  /**
   * With b null, returns the browser of the first frame carrying name. Otherwise it scans past the
   * frame hosting b and returns the first match after it, never b's own frame. With parts [x in
   * B1, frame of B2, x in B3], a lookup of x after B2 gives B3.
   */
  synchronized public WebBrowserWindow findBrowser(String name, WebBrowserWindow b){
    boolean fFindLocation;
    fFindLocation=(b==null)?true:false;
            for(int i=0; i<parts.size(); i++) {
                ChildFrame p=(ChildFrame)parts.elementAt(i);
                if(fFindLocation==true) {
                    if(name.equals(p.name)) {
                        return p.browser;
          }
        }
                 else if(b==p.browser) {
                    fFindLocation=true;
                }
  }
            return null;
  }

        /**
         * Stops the threads of every frame's browser and document window. parts itself is left as
         * is for the caller to replace.
         */
        public void cleanupAllChildBrowser() {
            if (parts == null)
                return;

      for(int i=0; i<parts.size(); i++) {
    ChildFrame p=(ChildFrame)parts.elementAt(i);
    if(p.browser()!=null)
        p.browser().cleanupThread();
    if(p.html()!=null)
        p.html().cleanupThread();
  }
        }

        /**
         * Returns the browser of the first frame whose rectangle equals r, or null when none does.
         */
        synchronized public WebBrowserWindow getBrowserByFrame(Rectangle r) {
            if (parts == null)
                return null;

            for(int i=0; i<parts.size(); i++) {
                ChildFrame p = (ChildFrame) parts.elementAt(i);
                if (r.equals(p.framerct)) {
                    return p.browser;
      }
  }
            return null;
  }

        /**
         * Shrinks rect in place by half of each nonzero border width and returns the same object.
         * With left 4, right 4, x 0 and width 100, the result is x 2 and width 96. If browser
         * hosts no frame, rect comes back unchanged.
         */
        synchronized public Rectangle InternalRect(WebBrowserWindow browser, Rectangle rect) {
            boolean find = false;

            ChildFrame childframe = null;

            if (parts != null) {
                for (int i = 0; i < parts.size(); i++) {
                    childframe = (ChildFrame) parts.elementAt(i);
                    if (browser == childframe.browser) {
                        find = true;
                        break;
                    }
                }
            }

            if (find == true) {
                int si;
                if ((si = childframe.getLine(0)) > 0) { //left
                    rect.x += si / 2;
                    rect.width -= si / 2;
                }
                if ((si = childframe.getLine(1)) > 0) { //top
                    rect.y += si / 2;
                    rect.height -= si / 2;
                }
                if ((si = childframe.getLine(2)) > 0) { //right
                    rect.width -= si / 2;
                }
                if ((si = childframe.getLine(3)) > 0) { //bottom
                    rect.height -= si / 2;
                }
            }
            return rect;
    }

        /**
         * Paints all visible strips into one off-screen image the size of the current browser and
         * hands that same image to each strip's client as its background.
         */
        public void createBorderPanel() {

            HTMLDocumentWindow doc = null;
            Rectangle r = null;
            BorderItem item = null;
            Graphics g = null;

            Dimension dim = currentbrowser.getSize();
            // AWT returns null here when the browser is not displayable, and then nothing is
            // painted.
            Image offimage = currentbrowser.createImage(dim.width, dim.height);
            if (offimage == null) return;
            g = offimage.getGraphics();
            if (g == null) return;

            g.setColor(Color.darkGray);

            for (int i = 0; i < borders.size(); i++) {
                if ((item = (BorderItem) borders.elementAt(i)) == null)
                    continue;
                if (item.visible == true) {
                    r = item.rect;
                    doc = item.html;
                    // Vertical strips are drawn raised and horizontal ones sunken. Hidden strips
                    // keep their space but are skipped.
                    if (item.vertical)
                        g.fill3DRect(r.x, r.y, r.width, r.height, true);
                    else
                        g.fill3DRect(r.x, r.y, r.width, r.height, false);
                    if (doc != null)
                        doc.setBackgroundImage(offimage);
                }
            }
            g.dispose();
    }
}
