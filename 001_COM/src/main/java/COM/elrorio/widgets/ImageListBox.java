/*
 * An AWT panel that draws a scrollable list of text rows, each optionally led by an image, with
 * single or multiple selection. Rows are ListItem objects in a Vector; their bSelected, bEnabled
 * and bDirty flags are shared by the selection methods, the event handler and paint. handleEvent
 * turns keys and mouse clicks into row indexes through keyCalcIndex and mouseCalcIndex, changes
 * the selection through select, shiftSelect or ctrlSelect, and reports it through notifyParent.
 * paint recomputes cell height, visible row count and scrollbar layout on every call and redraws
 * only dirty rows unless bAllDirty is set; nTopRow and xCoord hold the vertical and horizontal
 * scroll position. Most mutators only set flags and call repaint, which bInternalBlockPaint or
 * bBlockPaint can hold back.
 */
package COM.elrorio.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.util.Vector;


/**
 * Uses a null layout and places both scrollbars itself in paint, so no layout manager sizes the
 * child scrollbars.
 */
public class ImageListBox extends Panel {

  // CLASS STATIC CONSTANTS

  public final static int EVT_IMAGE_SELECT = 16388;
  /**
   * Border types for setBorderType: regular draws a two-pixel bevel and reserves 4 pixels across
   * the panel, none reserves nothing.
   */
  public final static int BORDER_REGULAR   = 0;
  public final static int BORDER_NONE      = 1;

  /**
   * Default image column width in pixels; setImageWidth(-1) restores it.
   */
  public final static int IMAGE_WIDTH      = 19;

  // UTILITY CONSTANTS

  private final int LINE_SLOP = 6;

  // MEMBER VARIABLES

  private Component    ilbParent;
  private String       ilbLabel;
  /**
   * Solid block built in the constructor and stretched behind each selected row by paint.
   */
  private Image        SelectImage;
  private Scrollbar    VBar;
  private Scrollbar    HBar;
  private Vector       items;
  private Font         font;
  private FontMetrics  fm;
  /**
   * When true the next paint clears the whole row area and redraws every visible row; paint resets
   * it at its end.
   */
  private boolean      bAllDirty               = true;
  private boolean      bMultipleSelections     = false;
  /**
   * Set by blockPaint; update skips painting while this or bInternalBlockPaint is true.
   */
  private boolean      bBlockPaint             = false;
  /**
   * Track whether each scrollbar is shown, so paint calls show or hide only when the state
   * changes.
   */
  private boolean      bVBarVisible            = false;
  private boolean      bHBarVisible            = false;
  /**
   * Raised around batch work (delItems, delSelectedItems, drag selection) so the per-row methods
   * called inside do not each repaint.
   */
  private boolean      bInternalBlockPaint     = false;

  /**
   * Index of the first visible row; scrollVertical keeps it within 0..size-visibleRows.
   */
  protected int  nTopRow;
  /**
   * Row count used by minimumSize and preferredSize; zero or less means size to the item count.
   */
  private    int  rowsToShow               = -1;
  /**
   * Width in character units: minimumSize multiplies half the width of "WN" by it.
   */
  private    int  colsToShow               = 10;
  /**
   * Rows that fit, computed by paint from the panel height; -1 until the first paint, 0 for an
   * empty list.
   */
  private    int  visibleRows              = -1;
  private    int  visibleCols              = -1;
  /**
   * Last index passed to makeVisible while visibleRows was positive.
   */
  private    int  visibleIndex             = -1;
  private    int  fontHeight;
  private    int  fontDescent;
  /**
   * Modifiers of the latest MOUSE_DOWN, copied into posted events and reset to -1 after MOUSE_UP.
   */
  private    int  lastDownModifiers        = -1;
  /**
   * Selection anchor: the row selected last, or -1; shift ranges extend from it.
   */
  private    int  lastSelected             = -1;
  /**
   * Keyboard cursor moved by keyCalcIndex, also the last row handled during a drag or combo hover.
   */
  private    int  lastIndex                = -1;
  /**
   * Row pressed in single-selection mode; MOUSE_UP falls back to it when released outside the
   * rows.
   */
  private    int  lastTempIndex            = -1;
  /**
   * Selection held before combo hovering started; MOUSE_EXIT restores it while
   * lastTempSelectedSaved is true.
   */
  private    int  lastTempSelected         = -1;
  private    boolean lastTempSelectedSaved = false;
  /**
   * Number of selected rows, kept in step by the selection methods; it sizes the arrays returned
   * by getSelectedIndexes and getSelectedItems.
   */
  private    int  countSelected;
  /**
   * Width of the row area in pixels, excluding the border and any vertical bar; set by paint and
   * used for hit testing and clipping.
   */
  protected  int  lWidth;
  /**
   * Row height in pixels, set by setCellHeight.
   */
  protected  int  cellHt;
  /**
   * Vertical offset of the first row; mouseCalcIndex subtracts it before dividing by cellHt.
   */
  protected  int  yAdj                     = LINE_SLOP;
  private    int  borderType;
  /**
   * borderWidth is the border across both sides, halfBorderWidth the border on one side.
   */
  protected  int  borderWidth              = 4;
  protected  int  halfBorderWidth          = 2;
  /**
   * Widest row in pixels including slop and image column; paint shows the horizontal bar when it
   * exceeds the row area and uses it as the bar maximum.
   */
  private    int  longestLineValue;
  /**
   * Scrollbar thickness, chosen in the constructor from the os.name property.
   */
  private    int  barSize                  = 15;
  /**
   * Horizontal scroll offset, zero or negative; added to every x drawn so content shifts left.
   */
  private    int  xCoord;
  /**
   * Time and row of the previous click, used to pair a second click on the same row within 250 ms
   * into a double click.
   */
  private    long prevSelectTime           = -1;
  private    long prevSelectRow            = -1;
  private    boolean bOsFlag;
  /**
   * Combo mode selects the row under the pointer while hovering and never reports double clicks.
   */
  private    boolean bComboMode            = false;
  /**
   * Default cell-border flag for new rows; a cell border adds 4 pixels to the row height.
   */
  private    boolean bCellBorders          = false;
  /**
   * When false paint never shows that scrollbar, even if the content overflows.
   */
  private    boolean bAllowShowVBar        = true;
  private    boolean bAllowShowHBar        = true;

  /**
   * Text colour for enabled rows without their own colour; disabledColor is used for every
   * disabled row.
   */
  private Color enabledColor               = Color.black;
  private Color disabledColor              = Color.gray;

  /**
   * -1 means images follow the cell, drawn cellHt - 3 high; otherwise images draw at exactly this
   * height and the cell grows to fit.
   */
  private int  imageHeight = -1;
  private int  imageDrawHeight = -1;
  private int  imageWidth = IMAGE_WIDTH;


  /**
   * Shorter constructors delegate with no parent, rows -1 (size to item count) and single
   * selection unless given.
   */
  public ImageListBox() {
    this(null, "", -1, false);
  }


  public ImageListBox(String label) {
    this(null, label, -1, false);
  }

  public ImageListBox(String label, boolean bMultipleSelections) {
    this(null, label, -1, bMultipleSelections);
  }


  public ImageListBox(String label, int rows, boolean bMultipleSelections) {
    this(null, label, rows, bMultipleSelections);
  }


  public ImageListBox(Component parent, String label) {
    this(parent, label, -1, false);
  }


  /**
   * A non-null parent receives every posted event in place of the container; rows becomes
   * rowsToShow.
   */
  public ImageListBox(Component parent, String label, int rows, boolean bMultipleSelections) {
    // Scrollbar thickness is 17 pixels when os.name starts with S, otherwise 15.
    if (!(System.getProperty("os.name")).startsWith("S")) {
      bOsFlag = false;
      barSize = 15;
    }
    else {
      bOsFlag = true;
      barSize = 17;
    }

    items                = new Vector();
    this.ilbParent       = parent;
    this.ilbLabel        = label;
    this.rowsToShow      = rows;
    this.bMultipleSelections = bMultipleSelections;

    // Create a select image
    int w = 20;
    // Builds a 20 by 20 memory image where every pixel holds the same value; paint stretches it
    // over the selected row, so only its content matters.
    int h = 20;
    int pix[] = new int[w * h];
    int index = 0;
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        pix[index++] = 0xFF000080;
      }
    }
    SelectImage = createImage(new MemoryImageSource(w, h, pix, 0, w));

    // No layout manager: paint positions the scrollbars with reshape.
    this.setLayout(null);
    this.setBackground(Color.white);


    // Both scrollbars are children from the start; paint sizes them and shows or hides them as the
    // visible flags change.
    VBar = new Scrollbar();
    VBar.setBackground(Color.lightGray);
    add(VBar);

    HBar = new Scrollbar(Scrollbar.HORIZONTAL);
    HBar.setBackground(Color.lightGray);
    add(HBar);
  }


  // Optional functions for defining your own listbox


  public void setComboMode(boolean on) {
    // yAdj becomes 6 whether combo mode is turned on or off.
    bComboMode = on;
    yAdj        = 6;
  }

  public void setRowsToShow(int rows) {
    rowsToShow = rows;
  }


  /**
   * Leaves combo mode, tightens the top offset to 2 pixels and removes the outer border so cells
   * sit flush, optionally with a rectangle around each cell.
   */
  public synchronized void setMultiColumnMode(boolean bCellBorders) {
    bComboMode  = false;
    yAdj        = 2;
    setBorderType(BORDER_NONE);
    setCellBorders(bCellBorders);
  }


  /**
   * Repaints only when the setting actually changes.
   */
  public void setShowVerticalScroll(boolean show) {
    if (bAllowShowVBar != show) {
      bAllowShowVBar = show;
      repaint();
    }
  }


  public void setShowHorizontalScroll(boolean show) {
    if (bAllowShowHBar != show) {
      bAllowShowHBar = show;
      repaint();
    }
  }


  // Unsorted adding


  public synchronized void addItem(String item) {
    // Passes the current metrics fm, which is null until addNotify, setFont, minimumSize or paint
    // has set it; addNotify and setFont call updateWidths, which remeasures every row.
    addItem(new ListItem(null, item, true, fm, bCellBorders));
  }

  public synchronized void addItem(String item, boolean bEnabled) {
    addItem(new ListItem(null, item, bEnabled, fm, bCellBorders));
  }


  public synchronized void addItem(Image image, String item) {
    addItem(new ListItem(image, item, true, fm, bCellBorders));
  }

  public synchronized void addItem(Image image, String item, boolean bEnabled) {
    addItem(new ListItem(image, item, bEnabled, fm, bCellBorders));
  }

  public synchronized void addItem(Image image, String item, boolean bEnabled, Color color) {
    ListItem li = new ListItem(image, item, bEnabled, fm, bCellBorders);
    li.color = color;
    addItem(li);
  }


  /**
   * Appends and grows longestLineValue when the new row is the widest; the maximum never shrinks
   * here, so removals rely on updateWidths.
   */
  private void addItem(ListItem li) {
    items.addElement(li);
    updateWidth(li);
    if (!bInternalBlockPaint) {
      repaint();
    }
  }

  // Inserting


  public synchronized void insertItem(int index, Image image, String item, boolean bEnabled) {
    // An index outside 0..size-1 appends instead. Inserting at or before the selected row shifts
    // lastSelected up so it names the same row, e.g. selection 3, insert at 2 gives 4; only a real
    // insert marks everything dirty, since rows below move.
    ListItem li = null;

    if (validIndex(index)) {
      items.insertElementAt(li = new ListItem(image, item, bEnabled, fm, bCellBorders), index);
      bAllDirty   = true;
      if (lastSelected >= index) {
        lastSelected++;
      }
    }
    else {
      items.addElement(li = new ListItem(image, item, bEnabled, fm, bCellBorders));
    }

    updateWidth(li);
    if (!bInternalBlockPaint) {
      repaint();
    }
  }


  /**
   * Inserts each string of itemVector in order from index, all with the same image and enabled
   * state; elements must be Strings. Every selection is cleared afterwards, so no index shifting
   * is needed, and all widths are remeasured.
   */
  public synchronized void insertItems(int index, Vector itemVector, Image image, boolean bEnabled) {
    int s = itemVector.size();
    int x = 0;
    int idx = index;

    if (validIndex(index)) {
      for (x = 0; x < s; x++) {
        items.insertElementAt(new ListItem(image, (String)itemVector.elementAt(x), bEnabled, fm, bCellBorders), index++);
      }
    }
    else {
      for (x = 0; x < s; x++) {
        items.addElement(new ListItem(image, (String)itemVector.elementAt(x), bEnabled, fm, bCellBorders));
      }
    }

    deselectAll();
    bAllDirty = true;
    updateWidths();
    if (!bInternalBlockPaint) {
      repaint();
    }
  }


  public int countItems() {
    return items.size();
  }


  public int getBorderType() {
    return borderType;
  }


  /**
   * Any value other than BORDER_REGULAR acts as BORDER_NONE. No repaint; the new widths apply at
   * the next paint.
   */
  public void setBorderType(int type) {
    borderType = type;
    if (type == BORDER_REGULAR) {
      borderWidth     = 4;
      halfBorderWidth = 2;
    }
    else {
      borderWidth     = 0;
      halfBorderWidth = 0;
    }
  }


  /**
   * Changes one row only; the next paint draws or drops its rectangle.
   */
  public void setCellBorder(int index, boolean bOn) {
    if (validIndex(index)) {
      ListItem li = (ListItem) items.elementAt(index);
      if (li.bCellBorder != bOn) {
        li.bCellBorder  = bOn;
        li.bDirty       = true;
        repaint();
      }
    }
  }


  /**
   * Also becomes the default for rows added later, and changes the cell height at the next paint
   * through setCellHeight.
   */
  public void setCellBorders(boolean bOn) {
    bCellBorders = bOn;
    int s       = items.size();
    ListItem li = null;
    for (int x = 0; x < s; x++) {
      li = (ListItem)items.elementAt(x);
      li.bCellBorder = bOn;
    }
    bAllDirty = true;
    repaint();
  }


  protected boolean validIndex(int index) {
    if (index >= 0 && index < items.size()) {
      return true;
    }
    return false;
  }


  /**
   * Uses visibleRows from the last paint, so before any paint no index counts as visible.
   */
  protected boolean isVisibleIndex(int index) {
    if (index >= nTopRow && index < (nTopRow + visibleRows)) {
      return true;
    }
    return false;
  }


  public String getItem(int index) {
    if (validIndex(index)) {
      return ((ListItem)items.elementAt(index)).sText;
    }
    return null;
  }


  public Image getImage(int index) {
    if (validIndex(index)) {
      return ((ListItem)items.elementAt(index)).image;
    }
    return null;
  }


  public void changeImage(int index, Image image) {
    if (validIndex(index)) {
      ListItem tempItem   = (ListItem) items.elementAt(index);
      tempItem.image      = image;
      tempItem.bDirty     = true;
      if (!bInternalBlockPaint) {
        repaint();
      }
    }
  }

  /**
   * Remeasures the row, then updateWidth can only grow longestLineValue; a shorter text keeps the
   * old maximum.
   */
  public void changeText(int index, String text) {
    if (validIndex(index)) {
      ListItem tempItem     = (ListItem) items.elementAt(index);
      tempItem.sText    = text;
      tempItem.bDirty   = true;
      tempItem.updateWidth(fm);
      updateWidth(tempItem);
      if (!bInternalBlockPaint) {
        repaint();
      }
    }
  }


  /**
   * The flag does not affect drawing, so no repaint is requested.
   */
  public void setEdited(int index, boolean bEdited) {
    if (validIndex(index)) {
      ListItem tempItem = (ListItem) items.elementAt(index);
      tempItem.bEdited = bEdited;
    }
  }


  public boolean getEdited(int index) {
    if (validIndex(index)) {
      ListItem tempItem = (ListItem) items.elementAt(index);
      return tempItem.bEdited;
    }
    return false;
  }


  public void enable(int index) {
    if (validIndex(index)) {
      ListItem tempItem = (ListItem) items.elementAt(index);
      if (!tempItem.bEnabled) {
        tempItem.bEnabled = true;
        tempItem.bDirty   = true;
        if (!bInternalBlockPaint) {
          repaint();
        }
      }
    }
  }


  /**
   * Disabling also deselects the row, keeping countSelected and lastSelected in step.
   */
  public void disable(int index) {
    if (validIndex(index)) {
      ListItem tempItem = (ListItem) items.elementAt(index);
      if (tempItem.bEnabled) {
        tempItem.bEnabled = false;
        tempItem.bDirty   = true;
        deselect(index);
        if (!bInternalBlockPaint) {
          repaint();
        }
      }
    }
  }


  /**
   * Dispatches to enable or disable, so the same no-change checks apply.
   */
  public void enable(int index, boolean enabled) {
    if (enabled) {
      enable(index);
    }
    else {
      disable(index);
    }
  }


  public boolean isEnabled(int index) {
    if (validIndex(index)) {
      ListItem tempItem = (ListItem) items.elementAt(index);
      return tempItem.bEnabled;
    }
    return false;
  }


  /**
   * Applies at the next paint; neither colour setter requests a repaint.
   */
  public void setDefaultEnabledTextColor(Color color) {
    enabledColor = color;
  }


  public void setDisabledTextColor(Color color) {
    disabledColor = color;
  }


  public void setEnabledTextColor(int index, Color color) {
    if (validIndex(index)) {
      ListItem tempItem = (ListItem) items.elementAt(index);
      tempItem.color = color;
    }
  }


  /**
   * Replaces the item vector, resets every index, count and scroll position, and hides both
   * scrollbars with small fixed values; it also lifts blockPaint so the final repaint is not held
   * back.
   */
  public synchronized void clear() {
    items                   = new Vector();
    nTopRow                  = 0;
    visibleIndex                = -1;
    lastDownModifiers       = -1;
    lastSelected            = -1;
    lastIndex               = -1;
    lastTempIndex           = -1;
    countSelected           = 0;
    prevSelectTime          = -1;
    prevSelectRow           = -1;
    VBar.setValues(1, 1, 0, 2);
    VBar.hide();
    bVBarVisible            = false;
    HBar.setValues(1, 1, 0, 2);
    HBar.hide();
    bHBarVisible            = false;
    bAllDirty               = true;
    bInternalBlockPaint     = false;
    bBlockPaint             = false;
    longestLineValue        = 0;
    xCoord                  = 0;
    repaint();
  }


  /**
   * Deselects first so countSelected and lastSelected stay correct, then moves lastSelected down
   * if it was below the removed row. scrollVertical with the current top re-clamps nTopRow: 10
   * items, 5 visible, top 5, one deletion gives top 4.
   */
  public synchronized void delItem(int index) {
    if (validIndex(index)) {
      deselect(index);
      items.removeElementAt(index);
      if (lastSelected > index) lastSelected--;
      bAllDirty = true;
      scrollVertical(nTopRow, true);
      updateWidths();
      if (!bInternalBlockPaint) {
        repaint();
      }
    }
  }


  /**
   * Removes the inclusive range start..end after clamping both ends into the list; an empty list
   * or start greater than end does nothing.
   */
  public synchronized void delItems(int start, int end) {
    int s = items.size();

    if (s > 0) {
      if (end >= s) {
        end = s - 1;
      }

      if (start < 0) {
        start = 0;
      }

      if (start <= end) {
        bInternalBlockPaint = true;
        // Removes from the end backwards so indexes still to be removed do not shift.
        for (int i = end; i >= start; i--) {
          deselect(i);
          items.removeElementAt(i);
          if (lastSelected > i) lastSelected--;
        }
        bInternalBlockPaint = false;
        bAllDirty = true;
        scrollVertical(nTopRow, true);
        updateWidths();
        repaint();
      }
    }
  }


  /**
   * After a removal x stays put because the next row slides into it, and s shrinks to match;
   * painting is held until the end.
   */
  public synchronized void delSelectedItems() {
    int s       = items.size();
    bInternalBlockPaint    = true;
    int x       = 0;
    ListItem tempItem;

    while(x < s) {
      tempItem = (ListItem) items.elementAt(x);
      if (tempItem.bSelected) {
        deselect(x);
        items.removeElementAt(x);
        if (lastSelected > x) lastSelected--;
        s--;
      }
      else {
        x++;
      }
    }

    bAllDirty = true;
    scrollVertical(nTopRow, true);
    updateWidths();
    bInternalBlockPaint = false;
    repaint();
  }


  public synchronized int getSelectedIndex() {
    return lastSelected;
  }


  /**
   * Indexes come out in ascending order, and the scan stops once countSelected hits are found; no
   * selection gives an empty array.
   */
  public synchronized int[] getSelectedIndexes() {
    ListItem tempItem;
    int[] sel = new int[countSelected];

    if (countSelected > 0) {
      int x = 0;
      int s = items.size();

      for (int i = 0; i < s; i++) {
        tempItem = (ListItem) items.elementAt(i);
        if (tempItem.bSelected) {
          sel[x++] = i;
          if (x == countSelected) return sel;
        }
      }
      return sel;
    }
    return sel;
  }


  public synchronized String getSelectedItem()  {
    return lastSelected < 0 ? null : getItem(lastSelected);
  }


  /**
   * The array has countSelected slots; single mode puts the text of lastSelected into slot 0,
   * multiple mode scans like getSelectedIndexes.
   */
  public synchronized String[] getSelectedItems() {
    ListItem tempItem;
    String[] str = new String[countSelected];

    if (!bMultipleSelections) {
      if (lastSelected != -1) {
        tempItem = (ListItem) items.elementAt(lastSelected);
        str[0] = tempItem.sText;
      }
    }
    else {
      if (countSelected > 0) {
        int x = 0;
        int s = items.size();

        for (int i = 0; i < s; i++) {
          tempItem = (ListItem) items.elementAt(i);
          if (tempItem.bSelected) {
            str[x] = tempItem.sText;
            x++;
            if (x == countSelected) {
              return str;
            }
          }
        }
        return str;
      }
    }
    return str;
  }


  public synchronized String getLabel() {
    return new String(ilbLabel);
  }


  /**
   * Does nothing for an invalid or disabled index, since isEnabled returns false for both.
   * Multiple mode clears every other row and selects only index; single mode touches just the
   * previous row. The row becomes the anchor, the count becomes 1 and the list scrolls to show it;
   * callers repaint.
   */
  public synchronized void select(int index) {
    if (isEnabled(index)) {
      ListItem listItem = null;
      if (bMultipleSelections) {
        int s = items.size();

        for (int i = 0; i < s; i++) {
          listItem = (ListItem) items.elementAt(i);
          if (i == index) {
            if (!listItem.bSelected) {
              listItem.bSelected   = true;
              listItem.bDirty      = true;
            }
          }
          else if (listItem.bSelected) {
            listItem.bSelected = false;
            listItem.bDirty    = true;
          }
        }
      }
      else {
        if (lastSelected != index) {
          if (lastSelected != -1) {
            deselect(lastSelected);
          }

          listItem             = (ListItem) items.elementAt(index);
          listItem.bSelected   = true;
          listItem.bDirty      = true;
        }
      }
      lastSelected  = index;
      countSelected = 1;
      makeVisible(index);
    }
  }


  /**
   * Only the first row whose text equals str counts; if it is disabled nothing is selected, even
   * if a later row matches. Row texts must be non-null.
   */
  public synchronized void select(String str) {
    int z                 = items.size();

    for (int i = 0; i < z; i++) {
      ListItem li = (ListItem) items.elementAt(i);
      if (li.sText.equals(str)) {
        if (li.bEnabled) {
          select(i);
        }
        return;
      }
    }
  }


  /**
   * Lets callers apply mouse-style modifiers; in single mode both are ignored and this is a plain
   * select.
   */
  public synchronized void selectMultiple(int index, boolean bShift, boolean bControl) {
    if (!bMultipleSelections) {
      bShift    = false;
      bControl  = false;
    }

    if (bShift) {
      shiftSelect(index, bControl);
    }
    else if (bControl) {
      ctrlSelect(index);
    }
    else {
      select(index);
    }
  }


  /**
   * Selects only enabled rows, so countSelected can stay below the item count and allSelected
   * false. The anchor becomes the last row whatever its state.
   */
  public synchronized void selectAll() {

    // Select all lines in a listbox of multiple selections.

    if (!bMultipleSelections) {
      return;
    }

    ListItem li;
    int s = items.size();

    countSelected = 0;
    for (int i = 0; i < s; i++) {
      li = (ListItem) items.elementAt(i);
      if (li.bEnabled) {
        li.bSelected = true;
        countSelected++;
      }
    }

    lastSelected  = s - 1;
    repaint();
  }


  /**
   * Only a selected row decrements countSelected, so repeated calls have no further effect.
   */
  public synchronized void deselect(int index) {
    if (validIndex(index)) {
      ListItem listItem = (ListItem) items.elementAt(index);
      if (listItem.bSelected) {
        if (lastSelected == index) {
          lastSelected  = -1;
        }
        listItem.bSelected   = false;
        listItem.bDirty      = true;
        countSelected--;
        if (!bInternalBlockPaint) {
          repaint();
        }
      }
    }
  }


  /**
   * Single mode touches only the lastSelected row, since select keeps at most one row selected
   * there.
   */
  public synchronized void deselectAll() {
    if (bMultipleSelections) {
      ListItem li;
      int s = items.size();

      for (int i = 0; i < s; i++) {
        li = (ListItem)items.elementAt(i);
        if (li.bSelected) {
          li.bSelected   = false;
          li.bDirty      = true;
        }
      }
    }
    else {
      if (lastSelected != -1) {
        ListItem li    = (ListItem)items.elementAt(lastSelected);
        li.bSelected   = false;
        li.bDirty      = true;
      }
    }

    lastSelected  = -1;
    countSelected = 0;
    repaint();
  }


  public synchronized boolean isSelected(int index) {
    if (validIndex(index)) {
      ListItem listItem = (ListItem)items.elementAt(index);
      return listItem.bSelected;
    }
    return false;
  }


  public int getRows() {
    return visibleRows;
  }


  public boolean allowsMultipleSelections() {
    return bMultipleSelections;
  }


  /**
   * Switching to single mode clears while multiple mode is still active, so every selected row is
   * cleared rather than only lastSelected.
   */
  public void setMultipleSelections(boolean multiple) {
    if (multiple != bMultipleSelections) {
      if (multiple == false) {
        deselectAll();
      }

      bMultipleSelections = multiple;
    }
  }


  public int getVisibleIndex() {
    return visibleIndex;
  }


  /**
   * Scrolls the least amount: an index above the top becomes the top row, one below the window the
   * bottom row. Top 0, 5 visible rows, index 8 gives top 8 - 5 + 1 = 4. Before the first paint
   * visibleRows is not positive and nothing happens.
   */
  public synchronized void makeVisible(int index) {
    if (visibleRows > 0) {
      visibleIndex        = index;
      if (nTopRow > index) {
        scrollVertical(index, true);
      }
      else if (index >= nTopRow + visibleRows) {
        scrollVertical(index - visibleRows + 1, true);
      }
    }
  }


  /**
   * Clamps so the last page stays full: 20 items, 5 visible rows, index 18 becomes 15; with fewer
   * items than visible rows the top is 0. VBar picks up the value at the next paint.
   */
  public void setTopRow(int index) {
    int s = items.size();

    if (s < visibleRows) {
      index = 0;
    }

    else if (index > s - visibleRows) {
      index = s - visibleRows;
    }

    if (nTopRow != index) {
      nTopRow      = index;
      bAllDirty   = true;
      repaint();
    }
  }


  /**
   * Never smaller than the current size, so an already larger panel keeps its size.
   */
  public Dimension preferredSize(int rows) {
    Dimension d = minimumSize(rows);
    Dimension s = size();
    return new Dimension(Math.max(d.width, s.width), Math.max(d.height, s.height));
  }

  public Dimension preferredSize() {
    if (rowsToShow > 0) {
      return preferredSize(rowsToShow);
    }
    return preferredSize(items.size());
  }


  /**
   * -1 returns to image heights derived from the cell; applied when paint calls setCellHeight.
   */
  public void setImageHeight(int imageHeight) {
    this.imageHeight  = imageHeight;
    this.bAllDirty    = true;
  }

  /**
   * Widths are remeasured at once because every row with an image adds imageWidth to its line
   * width.
   */
  public void setImageWidth(int imageWidth) {
    if (imageWidth == -1) {
      this.imageWidth = IMAGE_WIDTH;
    }
    else {
      this.imageWidth = imageWidth;
    }
      this.bAllDirty = true;
      updateWidths();
  }


  /**
   * Cell height is the taller of image and font height plus 5 pixels with cell borders or 1
   * without. Font height 15, imageHeight -1, no borders: cellHt 16 and images drawn 13 high.
   */
  private void setCellHeight() {
    if (imageHeight > fontHeight) {
      cellHt  = imageHeight;
    }
    else {
      cellHt  = fontHeight;
    }

    if (bCellBorders) {
      cellHt += 5;
    }
    else {
      cellHt += 1;
    }

    if (imageHeight == -1) {
      imageDrawHeight = cellHt - 3;
    }
    else {
      imageDrawHeight  = imageHeight;
    }

  }


  /**
   * Width is colsToShow times half the width of "WN" plus slop; height is rows cells plus border
   * plus 4. "WN" 20 wide, 10 columns, cellHt 16, 5 rows, regular border: 106 by 88. Without a font
   * only border and slop remain. Also refreshes fm and cellHt.
   */
  public Dimension minimumSize(int rows) {

    font = getFont();
    if (font != null) {
      fm = getFontMetrics(font);
      if (fm == null) {
        fm = getFontMetrics();
      }

      if (fm != null) {
        fontHeight  = fm.getHeight();
        setCellHeight();
        return new Dimension((((fm.stringWidth("WN") * colsToShow) / 2) + LINE_SLOP), (rows * cellHt) + borderWidth + 4);
      }
    }
    return new Dimension( borderWidth + LINE_SLOP, borderWidth + 4);
  }


  public Dimension minimumSize() {
    if (rowsToShow > 0) {
      return minimumSize(rowsToShow);
    }
    return minimumSize(items.size());
  }


  /**
   * The peer now exists, so real font metrics can be fetched and every row remeasured; the Toolkit
   * serves as fallback.
   */
  public void addNotify() {
    super.addNotify();
    font = getFont();
    fm = getFontMetrics(font);
    if (fm == null) {
      fm = getFontMetrics();
    }
    fontHeight = fm.getHeight();
    updateWidths();
  }


  /**
   * Line width is measured text plus LINE_SLOP plus imageWidth for rows with an image, e.g. 80 + 6
   * + 19 = 105.
   */
  private void updateWidth(ListItem li) {
    int lineWidth   = li.lineWidth + LINE_SLOP;
    if (li.image != null) {
      lineWidth   += imageWidth;
    }
    if (lineWidth > longestLineValue) {
      longestLineValue = lineWidth;
    }
  }


  /**
   * Recomputes the maximum from zero, so it can shrink after removals or font and image-width
   * changes.
   */
  private void updateWidths() {
    if (fm == null) {
      fm = getFontMetrics();
    }

    longestLineValue  = 0;
    int s             = items.size();
    ListItem li;
    int lineWidth = 0;

    for (int x = 0; x < s; x++) {
      li          = (ListItem) items.elementAt(x);
      li.updateWidth(fm);
      lineWidth   = li.lineWidth + LINE_SLOP;
      if (li.image != null) {
        lineWidth += imageWidth;
      }
      if (lineWidth > longestLineValue) {
        longestLineValue = lineWidth;
      }
    }
  }


  /**
   * Affects only minimumSize and preferredSize; the repaint does not change the layout.
   */
  public synchronized void setColumns(int columns) {
    if (colsToShow != columns) {
      colsToShow = columns;
      repaint();
    }
  }


  /**
   * While true update skips painting; turning it off repaints once to catch up.
   */
  public synchronized void blockPaint(boolean block) {
    bBlockPaint = block;
    if (!bBlockPaint) {
      repaint();
    }
  }


  /**
   * Horizontal scrolling resets because the widths it was based on have changed.
   */
  public synchronized void setFont(Font f) {
    super.setFont(f);
    fm = getFontMetrics(f);
    if (fm == null) {
      fm = getFontMetrics();
    }
    fontHeight  = fm.getHeight();
    updateWidths();
    xCoord      = 0;
    bAllDirty   = true;
    repaint();
  }


  public synchronized void setDirty() {
    bAllDirty = true;
  }


  protected String paramString() {
    return (super.paramString() + ",selected=" + getSelectedItem());
  }


  /**
   * Selects the inclusive range between the anchor and index without moving the anchor. Without
   * bControl every row is visited and rows outside the range are cleared; with bControl only rows
   * between anchor and index are visited, so other selections survive. A disabled target stops
   * everything, but rows inside the range are selected whether enabled or not. Anchor 2, index 5:
   * rows 2 to 5 selected.
   */
  protected void shiftSelect(int index, boolean bControl) {
    ListItem li;
    int i = 0;
    int s = 0;

    // No anchor yet: a plain select, which also sets the anchor.
    if (lastSelected == -1) {
      select(index);
    }
    else if (lastSelected == index) {
      // Shift on the anchor itself without control collapses the selection to that row; nested
      // repaints are held so the one below covers it.
      if (!bControl) {
        bInternalBlockPaint = true;
        select(index);
        bInternalBlockPaint = false;
      }
    }
    else if (lastSelected < index) {
      if (!isEnabled(index)) {
        return;
      }
      if (bControl) {
        i = lastSelected + 1;
        s = Math.min(items.size(), index + 1);
      }
      else {
        i = 0;
        s = items.size();
      }

      for (; i < s; i++) {
        li = (ListItem) items.elementAt(i);
        if (i >= lastSelected && i <= index) {
          if (!li.bSelected) {
            li.bDirty    = true;
            li.bSelected = true;
            countSelected++;
          }
        }
        else if (li.bSelected) {
          li.bDirty    = true;
          li.bSelected = false;
          countSelected--;
        }
      }
    }
    else if (lastSelected > index) {
      if (!isEnabled(index)) {
        return;
      }
      if (bControl) {
        i = index;
        s = Math.min(items.size(), lastSelected);
      }
      else {
        i = 0;
        s = items.size();
      }

      for (; i < s; i++) {
        li = (ListItem) items.elementAt(i);
        if (i >= index && i <= lastSelected) {
          if (!li.bSelected) {
            li.bDirty    = true;
            li.bSelected = true;
            countSelected++;
          }
        }
        else if (li.bSelected) {
          li.bDirty    = true;
          li.bSelected = false;
          countSelected--;
        }
      }
    }

    if (!bInternalBlockPaint) {
      repaint();
    }
  }


  /**
   * Toggles one enabled row; selecting makes it the anchor, deselecting leaves none, so a
   * following shift click acts as a plain select.
   */
  protected void ctrlSelect(int index) {
    if (!validIndex(index)) {
      return;
    }

    ListItem listItem = (ListItem)items.elementAt(index);
    if (!listItem.bEnabled) {
      return;
    }

    if (listItem.bSelected) {
      listItem.bSelected = false;
      countSelected--;
      lastSelected = -1;
    }
    else {
      listItem.bSelected = true;
      countSelected++;
      lastSelected = index;
    }

    listItem.bDirty = true;

    if (!bInternalBlockPaint) {
      repaint();
    }
  }

  /**
   * An empty list counts as all selected, since both counts are zero.
   */
  public boolean allSelected()  {
    return countSelected == items.size();
  }


  /**
   * Matters only when the constructor got no parent: true posts to the AWT container, false to
   * this panel itself.
   */
  public void setDirectNotify(boolean bDirectNotify) {
    this.bDirectNotify = bDirectNotify;
  }


  /**
   * Target order is the explicit parent, then the container when direct notification is on, then
   * this panel. A double click posts ACTION_EVENT with the selected text as arg, otherwise row
   * events carry the index as an Integer.
   */
  private void notifyParent(Event evt, int index, boolean bDoubleClick) {
    Component postTo = null;
    if (ilbParent != null) {
      postTo = ilbParent;
    }
    else if (bDirectNotify) {
      postTo = getParent();
    }
    if (postTo == null) {
      postTo = this;
    }

    if (bDoubleClick) {
      postTo.postEvent(new Event(this, evt.when, Event.ACTION_EVENT, evt.x, evt.y, evt.key, lastDownModifiers, getSelectedItem()));
    }
    else {

      // xCoord is zero or negative, so subtracting it turns the click into a content position. A
      // click inside the image column of a row with an image posts EVT_IMAGE_SELECT first;
      // LIST_SELECT is always posted after it, with index -1 when no row is selected.
      if (evt.x >= 0 && (evt.x - xCoord) < imageWidth && validIndex(index)) {
        ListItem listItem = (ListItem)items.elementAt(index);
        if (listItem.image != null) {
          postTo.postEvent(new Event(this, evt.when, EVT_IMAGE_SELECT, evt.x, evt.y, evt.key, lastDownModifiers, new Integer(index)));
        }
      }

      postTo.postEvent(new Event(this, evt.when, Event.LIST_SELECT, evt.x, evt.y, evt.key, lastDownModifiers, new Integer(index)));
    }
  }


  /**
   * Maps a y pixel to a row: (y - yAdj) / cellHt + nTopRow. yAdj 6, cellHt 16, top 10, y 40 gives
   * 34 / 16 = 2, row 12. Above yAdj it takes the row above the top, clamped to 0; past the last
   * item it returns -1.
   */
  protected int mouseCalcIndex(int y) {
    int index;

    if (y < yAdj) {
      index = nTopRow - 1;
    }
    else {
      index = ((y - yAdj) / cellHt) + nTopRow;
    }

    if (index >= items.size()) {
      index = -1;
    }
    else if (index < 0) {
      index = 0;
    }

    return index;
  }


  /**
   * Moves the cursor absolutely or by offset and clamps it into the list: from 3, page down with 5
   * visible rows in 6 items gives 8, clamped to 5. An empty list ends at -1, which handleEvent
   * treats as no row.
   */
  private int keyCalcIndex(int offset, boolean bAbsolute) {
    if (bAbsolute) {
      lastIndex  = offset;
    }
    else {
      lastIndex += offset;
    }

    if (lastIndex < 0) {
      lastIndex = 0;
    }
    if (lastIndex >= items.size()) {
      lastIndex = items.size() - 1;
    }

    return lastIndex;
  }


  /**
   * Set when a modified click in multiple mode already changed the selection on MOUSE_DOWN, so
   * MOUSE_UP only posts LIST_SELECT with index -1.
   */
  private boolean bMouseDownHandled   = false;
  private boolean bClipRectHack       = false;
  private boolean bDirectNotify       = true;
  /**
   * Incremented on press and decremented on release; a positive count at release means another
   * press came first, which is taken as a double click.
   */
  private int     fastDownCount;


  /**
   * Returns true for the key and mouse events it consumes and false for scroll events, so those
   * still reach the parent.
   */
  public boolean handleEvent(Event evt) {
    int index   = -1;

    switch (evt.id) {
      case Event.KEY_ACTION:

        // Only unmodified or shift-modified navigation keys are handled; other modifier
        // combinations pass through.
        if (evt.modifiers <= Event.SHIFT_MASK) {
          switch(evt.key) {
            case Event.HOME:
              index = keyCalcIndex(0, true);
              break;
            case Event.END:
              index = keyCalcIndex(items.size() - 1, true);
              break;
            case Event.PGUP:
              index = keyCalcIndex(-visibleRows, false);
              break;
            case Event.PGDN:
              index = keyCalcIndex(visibleRows, false);
              break;
            case Event.UP:
              index = keyCalcIndex(-1, false);
              break;
            case Event.DOWN:
              index = keyCalcIndex(1, false);
              break;
          }

          // In multiple mode shift extends from the anchor and other modifiers are consumed
          // without effect; a plain key selects one row.
          if (index != -1) {
            if (bMultipleSelections) {
              switch (evt.modifiers) {
                case 0:
                  break;

                case Event.SHIFT_MASK:
                  makeVisible(index);
                  shiftSelect(index, false);
                  return true;

                default:
                  return true;
              }
            }

            select(index);
            repaint();
            // x -1 keeps notifyParent from taking the key as a click in the image column, and
            // clearing the click timing stops the next click pairing with it.
            evt.x = -1;
            notifyParent(evt, index, false);
            prevSelectTime = -1;
            prevSelectRow  = -1;
            return true;
          }
        }
        break;

      case Event.MOUSE_DOWN:
        fastDownCount++;
        bMouseDownHandled   = false;
        lastDownModifiers   = evt.modifiers;

        // Presses outside 0..lWidth-1 change nothing but are still consumed.
        if (evt.x > -1 && evt.x < lWidth) {
          index = mouseCalcIndex(evt.y);
          if (index == -1) {
            return true;
          }
          lastTempSelectedSaved = false;
          if (bMultipleSelections) {
            switch (lastDownModifiers) {
              case Event.SHIFT_MASK:
                bMouseDownHandled = true;
                shiftSelect(index, false);
                break;

              case Event.CTRL_MASK:
                bMouseDownHandled = true;
                ctrlSelect(index);
                break;

              case Event.SHIFT_MASK | Event.CTRL_MASK:
                bMouseDownHandled = true;
                shiftSelect(index, true);
                break;

              default:
                select(index);
                break;
            }

            repaint();
          }
          else { // single selection mode
            // Remembers the pressed row; pressing the selected row returns early, and MOUSE_UP
            // still reports it.
            lastTempIndex = index;
            if (lastSelected == index) {
              return true;
            }
            select(index);
            repaint();
          }
        }
        return true;

      case Event.MOUSE_UP:
        fastDownCount--;
        if (bMouseDownHandled) {
          evt.x = -1;
          notifyParent(evt, -1, false);
          return true;
        }

        // Single mode recomputes the row on release; released outside the rows it falls back to
        // the pressed row and cancels double-click counting.
        if (!bMultipleSelections) {
          index = mouseCalcIndex(evt.y);
          if (index == -1 || evt.x < 0 || evt.x >= lWidth) {
            fastDownCount = 0;
            index         = lastTempIndex;
            if (index == -1) {
              return true;
            }
          }
        }

        boolean bDoubleClick;

        // Combo boxes never report double clicks
        if (bComboMode) {
          fastDownCount = 0;
          bDoubleClick = false;
        }
        else {
          if (fastDownCount > 0) {
            fastDownCount    = 0;
            bDoubleClick     = true;
            prevSelectTime   = -1;
            prevSelectRow    = -1;
          }
          else {
            long selectTime = System.currentTimeMillis();

            // A second release on the same row within 250 ms is a double click; timing resets
            // after it so a third click starts over.
            if (prevSelectTime != -1 && prevSelectRow == index && prevSelectTime + 250 > selectTime) {
              bDoubleClick    = true;
              prevSelectTime  = -1;
              prevSelectRow   = -1;
            }
            else {
              bDoubleClick    = false;
              prevSelectTime  = selectTime;
              prevSelectRow   = index;
            }
          }
        }

        if (lastSelected != index) {
          select(index);
          repaint();
        }

        // In multiple mode index is not recomputed on release, so the anchor set during MOUSE_DOWN
        // is reported.
        if (bMultipleSelections) {
          notifyParent(evt, lastSelected, bDoubleClick);
          lastIndex = lastSelected;
        }
        else {
          notifyParent(evt, index, bDoubleClick);
          lastIndex = index;
        }

        // Combo mode keeps the pressed row for later releases.
        if (!bComboMode) {
          lastTempIndex = -1;
        }
        lastDownModifiers = -1;
        return true;

      // Moves without a button matter only in single mode; they fall through to drag handling,
      // where non-combo lists ignore them.
      case Event.MOUSE_MOVE:
        if (bMultipleSelections) {
          break;
        }
        // FALLTHROUGH
      case Event.MOUSE_DRAG:
        if (evt.x > -1 && evt.x < lWidth) {
          // Combo mode highlights the row under the pointer, first saving the committed selection
          // so MOUSE_EXIT can restore it.
          if (bComboMode) {
            if (!lastTempSelectedSaved) {
              lastTempSelected = lastSelected;
              lastTempSelectedSaved = true;
            }
            index = mouseCalcIndex(evt.y);
            if (index != -1) {
              if (index == lastIndex) {
                return true;
              }
              lastIndex = index;
              select(index);
              repaint();
            }
            else {
              return true;
            }
          }
          else {
            if (evt.id == Event.MOUSE_DRAG) {
              index = mouseCalcIndex(evt.y);
              if (index != -1) {
                if (index == lastIndex) {
                  break;
                }

                // Plain drags in multiple mode scroll the row into view and extend the range from
                // the anchor; drags begun with modifiers are ignored.
                if (bMultipleSelections) {
                  if (lastDownModifiers != 0) {
                    break;
                  }

                  bInternalBlockPaint = true;
                  makeVisible(index);
                  bInternalBlockPaint = false;
                  shiftSelect(index, false);
                }
                else select(index);

                lastIndex = index;
              }
            }
          }
        }
        break;

      // Leaving a combo list puts back the selection saved when hovering began.
      case Event.MOUSE_EXIT:
        if (bComboMode && lastTempSelectedSaved) {
          deselect(lastSelected);
          select(lastTempSelected);
          lastTempSelectedSaved = false;
        }
        if (!bMultipleSelections && bComboMode) {
          lastIndex = -1;
        }
        break;


      // Events from either bar pass their own id as the step kind; returning false lets them
      // continue to the parent.
      case Event.SCROLL_LINE_UP:
        if (evt.target == VBar) {
          scrollVertical(evt.id, false);
        }
        else {
          scrollHorizontal(evt.id, false);
        }
        repaint();
        return false;

      case Event.SCROLL_LINE_DOWN:
        if (evt.target == VBar) {
          scrollVertical(evt.id, false);
        }
        else {
          scrollHorizontal(evt.id, false);
        }
        repaint();
        return false;

      case Event.SCROLL_PAGE_UP:
        if (evt.target == VBar) {
          scrollVertical(evt.id, false);
        }
        else {
          scrollHorizontal(evt.id, false);
        }
        repaint();
        return false;

      case Event.SCROLL_PAGE_DOWN:
        if (evt.target == VBar) {
          scrollVertical(evt.id, false);
        }
        else {
          scrollHorizontal(evt.id, false);
        }
        repaint();
        return false;

      // Absolute scrolls carry the bar value in arg.
      case Event.SCROLL_ABSOLUTE:
        if (evt.target == VBar) {
          scrollVertical( ((Integer)evt.arg).intValue(), true);
        }
        else {
          scrollHorizontal( ((Integer)evt.arg).intValue(), true);
        }
        repaint();
        return false;
    }

    return false;
  }


  /**
   * Clamps the top into 0..size-visibleRows and, only on a change, moves VBar and marks everything
   * dirty. 12 items, 5 visible, page down from 5 gives 10, clamped to 7. Zero visible rows forces
   * top 0.
   */
  public synchronized void scrollVertical(int info, boolean bAbsolute) {
    int top = nTopRow;

    if (visibleRows == 0) {
      top = 0;
    }
    else {
      if (bAbsolute) {
        top = info;
      }
      else {
        switch (info) {
          case Event.SCROLL_LINE_UP:
            top--;
            break;
          case Event.SCROLL_LINE_DOWN:
            top++;
            break;
          case Event.SCROLL_PAGE_UP:
            top -= visibleRows;
            break;
          case Event.SCROLL_PAGE_DOWN:
            top += visibleRows;
            break;
        }
      }

      if (top < 0) {
        top = 0;
      }
      else if (top > (items.size() - visibleRows)) {
        top = items.size() - visibleRows;
        if (top < 0) {
          top = 0;
        }
      }
    }

    if (nTopRow != top) {
      nTopRow = top;
      VBar.setValue(top);
      bAllDirty = true;
      if (!bInternalBlockPaint) {
        repaint();
      }
    }
  }


  /**
   * Bar value v maps to offset -v; line steps move one pixel and page steps lWidth. The offset
   * stays between 0 and minus the bar maximum, e.g. maximum 300, offset -350 becomes -300.
   */
  public synchronized void scrollHorizontal(int info, boolean bAbsolute) {
    int offset  = xCoord;

    if (bAbsolute) {
      offset    = -info;
    }
    else {
      switch (info) {
        case Event.SCROLL_LINE_UP:
          offset += 1;
          break;
        case Event.SCROLL_LINE_DOWN:
          offset -= 1;
          break;
        case Event.SCROLL_PAGE_UP:
          offset += lWidth;
          break;
        case Event.SCROLL_PAGE_DOWN:
          offset -= lWidth;
          break;
      }
    }

    if (offset > 0) {
      offset = 0;
    }
    else if (-offset > HBar.getMaximum()) {
      offset = -HBar.getMaximum();
    }

    if (xCoord != offset) {
      xCoord = offset;
      HBar.setValue(-offset);
      bAllDirty = true;
      if (!bInternalBlockPaint) {
        repaint();
      }
    }
  }


  /**
   * Calls paint without the usual background clear, since paint clears only dirty areas; blocked
   * painting skips the frame.
   */
  public synchronized void update(Graphics g) {
    if (!bBlockPaint && !bInternalBlockPaint) {
      paint(g);
    }
  }


  public synchronized void paint(Graphics g) {
    Rectangle rect    = bounds();
    int vWid          = 0;
    int hHt           = 0;
    int gridAdj       = 0;
    int yLoc          = 0;
    int ySLoc         = 0;
    boolean bShowV    = false;
    boolean bShowH    = false;

    // Metrics come from the Graphics font each time, so row height follows the font in effect.
    font              = g.getFont();
    fm                = g.getFontMetrics(font);
    fontHeight        = fm.getHeight();
    fontDescent       = fm.getDescent();
    int nItems        = items.size();

    setCellHeight();

    if (nItems == 0) {
      nTopRow         = 0;
      visibleRows     = 0;
      bShowH          = false;
      bShowV          = false;
      xCoord          = 0;
    }
    else {
      // The horizontal bar is decided first; if the vertical bar is then needed the width shrinks
      // by barSize, which can newly require the horizontal bar, and rows are recounted.
      if (bAllowShowHBar && longestLineValue > rect.width - borderWidth) {
        bShowH   = true;
        hHt      = barSize;
      }
      else {
        bShowH   = false;
        hHt      = 0;
      }

      // Height 100, no horizontal bar, border 4, cellHt 16: (100 - 0 - 4 - 4) / 16 = 5 rows.
      int rows = (rect.height - hHt - borderWidth - 4) / cellHt;

      if (bAllowShowVBar && nItems > rows) {
        bShowV  = true;
        vWid    = barSize;

        if (!bShowH && bAllowShowHBar && longestLineValue > rect.width - borderWidth - vWid) {
          bShowH = true;
          hHt     = barSize;
          rows    = (rect.height - hHt - borderWidth - 4) / cellHt;
        }
      }
      else {
        bShowV = false;
        vWid   = 0;
      }

      // A changed row count forces a full redraw.
      if (visibleRows != rows) {
        visibleRows = rows;
        bAllDirty   = true;
      }

      if (bShowV) {
        // VBar sits inside the right border, above any horizontal bar.
        VBar.reshape(rect.width - barSize - halfBorderWidth, halfBorderWidth, barSize, rect.height - borderWidth - hHt);
        VBar.setValues(nTopRow, visibleRows, 0, nItems);
        VBar.setPageIncrement(visibleRows);
        lWidth = rect.width - vWid - borderWidth;
        if (!bVBarVisible) {
          bVBarVisible = true;
          VBar.show();
        }
      }
      else {
        lWidth = rect.width - borderWidth;
        if (bVBarVisible) {
          bVBarVisible = false;
          VBar.hide();
        }
      }

      if (bShowH) {
        HBar.reshape(halfBorderWidth, rect.height - barSize - halfBorderWidth, rect.width - borderWidth - vWid, barSize);
        // HBar value is -xCoord, visible amount lWidth and maximum the widest row.
        HBar.setValues(-xCoord, lWidth, 0, longestLineValue);
        HBar.setPageIncrement(lWidth);
        if (!bHBarVisible) {
          bHBarVisible = true;
          HBar.show();
        }
      }
      else if (bHBarVisible) {
        bHBarVisible = false;
        HBar.hide();
      }
    }


    // An empty list is always cleared, so removed rows do not linger.
    if (nItems == 0 || bAllDirty) {
      g.clearRect(halfBorderWidth, halfBorderWidth, rect.width - borderWidth, rect.height - borderWidth);
    }

    // Bevel: black and gray on top and left, light gray and white on bottom and right.
    if (borderType == BORDER_REGULAR) {
      g.setColor(Color.black);
      g.drawLine(0, 0, rect.width - 2, 0);
      g.drawLine(0, 0, 0, rect.height - 2);

      g.setColor(Color.gray);
      g.drawLine(1, 1, rect.width - 3, 1);
      g.drawLine(1, 1, 1, rect.height - 3);

      g.setColor(Color.lightGray);
      g.drawLine(1, rect.height - 2, rect.width - 2, rect.height - 2);
      g.drawLine(rect.width - 2, 1, rect.width - 2, rect.height - 3);

      g.setColor(Color.white);
      g.drawLine(0, rect.height - 1, rect.width - 1, rect.height - 1);
      g.drawLine(rect.width - 1, 0, rect.width - 1, rect.height - 1);
    }

    // Clips to the row area so text and the selection block do not cover the vertical bar.
    g.clipRect(halfBorderWidth, halfBorderWidth, lWidth, rect.height - halfBorderWidth);
    int i = nTopRow;
    // Draws rows from nTopRow for visibleRows rows, stopping at the last item.
    int j = Math.min(nTopRow + visibleRows, nItems);

    for (; i < j; i++) {
      // yLoc is the row's top and ySLoc the next row's top; the baseline sits fontDescent above
      // ySLoc.
      yLoc = (i - nTopRow) * cellHt + yAdj;
      ySLoc = (i - nTopRow + 1) * cellHt + yAdj;

      ListItem item = (ListItem) items.elementAt(i);

      if (item.bDirty || bAllDirty) {
        item.bDirty = false;
        g.clearRect(halfBorderWidth, yLoc, lWidth, cellHt);
      }

      int xSelectStartLoc;

      // Rows with an image start text and selection after the image column plus 2 pixels.
      if (item.image != null) {
        xSelectStartLoc = halfBorderWidth + imageWidth + 2;
      }
      else {
        xSelectStartLoc = halfBorderWidth;
      }

      if (item.bCellBorder) {
        gridAdj = 2;
      }
      else {
        gridAdj = 0;
      }

      // Selected rows get the select image stretched from the text start rightwards, with white
      // text.
      if (item.bSelected) {
        g.drawImage(SelectImage, (xCoord + xSelectStartLoc + gridAdj), yLoc, (lWidth - xCoord), cellHt, this);
        g.setColor(Color.white);
      }
      else if (item.bEnabled) {
        if (item.color == null) {
          g.setColor(enabledColor);
        }
        else {
          g.setColor(item.color);
        }
      }
      else {
        g.setColor(disabledColor);
      }

      g.drawString(item.sText, (xCoord + xSelectStartLoc + gridAdj), (ySLoc - fontDescent));

      if (item.image != null) {
        // Images are drawn 2 pixels inside the cell at imageWidth by imageDrawHeight.
        g.drawImage(item.image, (xCoord + halfBorderWidth + gridAdj + 2), yLoc + 2, imageWidth, imageDrawHeight, this);
      }

      if (item.bCellBorder) {
        g.setColor(item.cellBorderColor);
        g.drawRect(halfBorderWidth, yLoc, lWidth, cellHt);
      }
    }

    // Runs after the rows, before dirty flags clear, with the clip still set to the row area.
    extraPaint(g, rect);
    bAllDirty = false;
  }


  /**
   * Empty by default; subclasses can override it to draw over the rows.
   */
  public void extraPaint(Graphics g, Rectangle rect) { }


  /**
   * Forces a full redraw when shown.
   */
  public synchronized void show() {
    bAllDirty = true;
    super.show();
  }


  /**
   * A new size forces a full redraw.
   */
  public synchronized void reshape(int x, int y, int width, int height) {
    bAllDirty = true;
    bClipRectHack = true;
    super.reshape(x, y, width, height);
  }


  /**
   * Asks the default Toolkit for metrics of the current font; returns null when no font is set.
   */
  private FontMetrics getFontMetrics() {
    Font f = getFont();
    if (f != null) {
      Toolkit tk = Toolkit.getDefaultToolkit();
      if (tk != null) {
        return tk.getFontMetrics(f);
      }
    }
    return null;
  }
}
