/*
 * Shows rows of text and images in side-by-side columns on an AWT Panel with no layout manager,
 * placing every child itself in paint. Each column pairs a header label with its own list
 * component, and a trailing end label and end list fill the leftover width. The end list's item
 * count is the row count, so add, delete, enable and scroll calls go out to each column list (and
 * usually the end list) to keep their rows aligned. In grid mode, calls target single cells,
 * horizontal scrolling moves by whole columns, and row header labels can be shown from a reusable
 * pool. handleEvent first handles header-border drags for resizing and scrollbar events, then
 * passes the rest to a grid or a non-grid handler that tracks selection and posts LIST_SELECT or
 * ACTION_EVENT events; most changes end in redraw, which blockPaint can hold back.
 */
package COM.elrorio.widgetspro;

import COM.elrorio.widgets.Label3D;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.util.Vector;

public class MultiColumnListBox extends Panel {

    /**
     * Delete modes read by finishDelete after rows are removed; setDeleteMode maps any value other
     * than DEL_LEAVE_LABELS or DEL_LABELS_ALSO onto DEL_LABELS_END.
     */
    public static final int DEL_LABELS_END = 0; // remove labels from the end
    public static final int DEL_LEAVE_LABELS = 1; // leave ALL labels
    public static final int DEL_LABELS_ALSO = 2; // remove the labels of the deleted rows
    
	/**
	 * The next three vectors and vImageListBox are parallel and indexed by column: header labels,
	 * their widths as Integer, the right-edge x each header reached in the last paint (Integer, -1
	 * until painted), and the column lists. addColumn and removeColumn change all four at the same
	 * index, and any new code must do the same to keep them aligned.
	 */
	private Vector vmclLabel3D;
    private Vector vmclLabel3DWidth;
    private Vector vmclLabel3DxLoc;
    private Vector vImageListBox;
    /**
     * One label per data row, created hidden with id -2 - position. setRowHeaderLabel does not add
     * them to the panel; readyShowRowHeaders copies their text and id into the pooled labels in
     * vShowRowHeaders, which are the ones actually shown.
     */
    private Vector vRowHeaders;
    private Vector vShowRowHeaders;
    /**
     * endLabel and endList fill the width to the right of the last column, and endList's item
     * count is what countRows reports; paintLabel and paintList are only scratch references used
     * while laying out in paint.
     */
    private mclLabel3D endLabel, paintLabel;
    private mclImageListBox endList, paintList;
    private Font font;
    /**
     * Refreshed by paint and minimumSize; it stays null until one of them has run, so row header
     * widths cannot be measured before that and widestRowHeader is left at -1.
     */
    private FontMetrics fm;
    private int fontHeight = -1;      //height of font
    private int rowHeight;

    private int visibleRows; // Number of rows visible
    private int nTopRow; // Index of the row showing at top
    private int columnsToShow; // Used to determine preferred size
    private int rowsToShow; // Used to determine preferred size

    private int minimumColumnWidth = 40; //minimum width of a column when resizing
    private int defaultColumnWidth = 100; //default width of columns in multicolumn listbox
    /**
     * 0 when idle, 1 while the pointer hovers within dragWidth of a column's right edge and the
     * resize cursor is shown, 2 after the button is pressed there and until it is released.
     */
    private int headerDrag; // status on column border dragging
    /**
     * lastEvtx holds the x where hovering over the border began; on release the column width
     * changes by the release x minus this value.
     */
    private int lastEvtx;
    private int currentEvtx;
    /**
     * Index of the column whose right border is being resized, or -1; setDefaultCursor resets it.
     */
    private int targetDrag = -1; // id of column being dragged
    private int scrollBarSize = 15;
    private int dragWidth = 5;
    private int numColumns; // number of columns in this panel
    private int crossOver;
    private boolean bOsFlag; // Solaris = true, other = false;
    private boolean bMultipleSelections;
    private boolean bDrawingTrack = false; // special track drawing used for
                                           // drawing tracking
    private int fastDownCount; // used to determine if double-click occured
    private int lastDownModifiers = -1; // used to detect click/double-ctrl click
    										//& double-shift click
    private int lastRowSelected = -1; // used by shift-click calculations
    private int lastColumnSelected = -1; // used by shift-click calculations
    private int lastIndex = -1; // used to prevent redundant shift click calcs
    private int lastTempIndex = -1;
    private int lastTempColIndex = -1;
    /**
     * Time and row of the last single release, used for the 250 ms double-click test; -1 means no
     * pending first click.
     */
    private long prevSelectTime = -1, prevSelectRow = -1;
    /**
     * Set when a modifier click already changed the selection on MOUSE_DOWN, so the matching
     * MOUSE_UP only posts a LIST_SELECT with x -1 and index -1.
     */
    private boolean bMouseDrawHandled = false;

    private Scrollbar VBar;
    private Scrollbar HBar;
    private boolean bVBarVisible = false;
    private boolean bHBarVisible = false;
    /**
     * A two-pixel chiselled border on each side; halfBorderWidth is relied on to be borderWidth /
     * 2 in every placement in paint.
     */
    private int borderWidth = 4;
    private int halfBorderWidth = 2;
    /**
     * In list mode, the x where the first column starts; scrollHorizontal keeps it between
     * -HBar.getMaximum() and 0, and the horizontal scrollbar's value is -xCoord.
     */
    private int xCoord = halfBorderWidth; // relative x location.
    /**
     * Width of the visible list area, set by paint; it is the horizontal scrollbar's visible
     * amount and the page step in list mode.
     */
    private int lWidth; //width of list in pixels
    /**
     * Grid mode scrolls by whole columns; paint collapses every column before this index to zero
     * size.
     */
    private int firstVisibleCol; //for grid mode, index of first visible col
    private int colHdrHt; // height of column header in pixels
    /**
     * Set whenever the top row, the visible row count or the row labels change; paint refills and
     * repositions the row header pool only while it is set.
     */
    private boolean bHeaderDirty = true; // true to recalculate col hdr
    											// arrangement
    private boolean bGridMode = false; // if true, operates like grid with cells
    private boolean bAllowShowVBar = true; // if cond, the V scrollbar
    										// sometimes shows, else never
    private boolean bAllowShowHBar = true; // if cond, the H scrollbar
    										// sometimes shows, else never
    private boolean bShowRowHeaders = false; // if true, shows row headers
    private boolean bShowColumnHeaders = true; // if true, shows column headers
    private int widestRowHeader = -1; // used to determine width of row headers
    private int hScrollAmt = 7; // determines how much to scroll the H scrollbar
    								// when arrow pressed
    private int currentColumnsShown; //set by paint: # of fully shown columns
    private boolean bBlockPaint = false; //used to block repaints during
    									// many changes
    private int deleteMode = DEL_LABELS_END; // determines what happens when
    											// elements are deleted
    private boolean bDirectNotify = true; //if true, parent is notified of event
    									// else MultiColumnListBox is notified
    private boolean moveColumnOnResize = true; // if true, moves the successive
                                               // column boundary on resize,  else resizes successive column
    int debug;

   /**
    * One column and one row for the preferred size, single selection, and -1 as the width
    * argument, which the main constructor reads as "keep the built-in default of 100".
    */
   public MultiColumnListBox() {
        this(1,1,-1,false);
    }
    
    public MultiColumnListBox( int defaultColumnWidth ) {
        this(1,1,defaultColumnWidth,false);
    }
    
    /**
     * A columns or rows value of zero or less makes minimumSize use the actual column count or row
     * count instead.
     */
    public MultiColumnListBox(int columns, int rows, int defaultColumnWidth,
                                                        boolean bMultipleSelections)
    {
        columnsToShow = columns;
        rowsToShow = rows;
        
        if (defaultColumnWidth != -1) {
            this.defaultColumnWidth = defaultColumnWidth;
        }
        
        this.bMultipleSelections = bMultipleSelections; 
        // An os.name starting with "S" sets bOsFlag and gives 17-pixel scrollbars; any other name
        // gives 15.
        if(!System.getProperty("os.name").startsWith("S")) {
            bOsFlag = false;
            scrollBarSize = 15;
        } else {
            bOsFlag = true;
            scrollBarSize = 17;
        }
        
        // setFont is overridden here; at this point numColumns is 0 and endList is still null,
        // which is why setFont checks endList for null.
        setFont( font = new Font("Helvetica", Font.PLAIN, 11));
        setBackground(Color.white);
        
        // With no layout manager, paint sets the bounds of every column label and list, the
        // filler, the row header labels and both scrollbars through reshape.
        setLayout( null );
        // Builds the children without calling redraw, because the panel has no parent yet.
        reset(false);
    }
    
    /**
     * Clears some vars in anticipation of a repaint()
     */
    private void clearVars( boolean bResetColumns ) {
	    
        nTopRow = 0;
        lastDownModifiers = -1;
        lastRowSelected = -1;
        lastColumnSelected = -1;
        lastIndex = -1;
        lastTempIndex = -1;
        lastTempColIndex = -1;
        prevSelectTime = -1;
        prevSelectRow = -1;
          
        // Parks both scrollbars with placeholder values and hides them; paint sets the real ranges
        // when it decides to show them. VBar and HBar must already exist, which is why reset
        // creates them before calling this.
        VBar.setValues(1, 1, 0, 2);
        VBar.hide();
        bVBarVisible = false;
        HBar.setValues(1, 1, 0, 2);
        HBar.hide();
        bHBarVisible = false;
        // Only a full reset forgets the columns and the horizontal scroll position; clear passes
        // false, so columns and xCoord/firstVisibleCol survive.
        if (bResetColumns) {
            xCoord = halfBorderWidth;
            numColumns = 0;
            currentColumnsShown = 0;
            firstVisibleCol = 0;
        }
    }
        
    /**
     * Clears all data and reinitializes this component
     */    
    public void reset() {
        reset(true);
    }

    /**
     * Clears all data and reinitializes this component
     */
    private void reset(boolean bNotInit) {
        // Drops every child, including column labels and lists, pooled row headers and both
        // scrollbars, before fresh vectors replace the old ones.
        removeAll();

        vmclLabel3D = new Vector();
        vmclLabel3DWidth = new Vector();
        vmclLabel3DxLoc = new Vector();
        vImageListBox = new Vector();
        vRowHeaders = new Vector();
        vShowRowHeaders = new Vector();
        
        // Id -1 makes selectEntire ignore clicks on the filler header, since -1 + 2 is positive;
        // endList is likewise created with column id -1.
        endLabel = new mclLabel3D("", Label3D.GRID_LABEL, -1);
        endLabel.setBackground(Color.lightGray);
        endList = new mclImageListBox(-1, false, bMultipleSelections, false);
        
        VBar = new Scrollbar();
        VBar.setBackground(Color.lightGray);
        HBar = new Scrollbar(Scrollbar.HORIZONTAL);
        HBar.setBackground(Color.lightGray);
        
        add(endLabel);
        add(endList);
        add(VBar);
        add(HBar);
            
        clearVars(true);
            
        if (bNotInit) {
            redraw();
        }
    }
    
    /**
     * Clears all data, but does not reset added columns.
     */
    public void clear() {
        clear(true);
    }

    /**
     * Clears all data, accesses every vector to kill references to objects and
     * lets the GC pick up those objects
     */
    public void clear(boolean bClearRowLabels) {

        // Row labels are always dropped outside grid mode; in grid mode they are kept when
        // bClearRowLabels is false. Resetting widestRowHeader to -1 makes paint or minimumSize
        // measure them again.
        if (bClearRowLabels || !bGridMode) {
            int count = vRowHeaders.size();
            mclLabel3D mcl3d = null;
            
            for (int i = 0; i < count; ++i) {
                mcl3d = (mclLabel3D) vRowHeaders.elementAt(i);
                remove(mcl3d);
            }
            vRowHeaders.removeAllElements();
            widestRowHeader = -1;
        }

        // Clearing endList as well brings countRows to 0, since countRows reads endList.
        for (int i = 0; i < numColumns; ++i) {
            ((mclImageListBox) vImageListBox.elementAt(i)).clear();
        }
        endList.clear();

        // Keeps the columns and their horizontal position but resets the top row, the selection
        // bookkeeping and the scrollbars.
        clearVars(false);
        redraw();
    }

    /**
     * Sets the grid mode
     */
    public void setGridMode(boolean bCond, boolean bShowRowHeaders) {

        // Only paint in grid mode positions row header labels, so leaving grid mode hides the ones
        // currently shown.
        if (bGridMode && !bCond)
            hideRowHeaders();
        
        bGridMode = bCond;
        if (bCond)
            this.bShowRowHeaders = bShowRowHeaders;
        else
            this.bShowRowHeaders = false;
        
        // Resets the vertical scroll in every list before the mode changes.
        setTopRow(0); //redraws

        mclImageListBox mclb = null;
        
        for (int i = 0; i < numColumns; ++i) {
            mclb = (mclImageListBox) vImageListBox.elementAt(i);
            // Each column list ends any cell edit before its mode changes.
            mclb.stopEditCell(true, false);
            mclb.setMultiColumnMode(bCond);
        }
        endList.setMultiColumnMode(bCond);
        // Grid mode scrolls by column index and list mode by pixel offset, so the old horizontal
        // position means nothing in the new mode and both are reset.
        xCoord = halfBorderWidth;
        currentColumnsShown = 0;
        firstVisibleCol = 0;    
            
        deselectAll();
        redraw();
    }
    
    /**
     * Sets showing of row headers true for cond = true, don't show else. Cond
     * only matters if in Grid mode.
     */
    public void setShowRowHeaders(boolean bShowRowHeaders) {
        
        if (this.bShowRowHeaders != bShowRowHeaders) {
            this.bShowRowHeaders = bShowRowHeaders;
            hideRowHeaders(); // so that readyShowRowHeaders will ignore
    						// hidden row headers
            redraw();
        }
    }
    
    /**
     * If condition is false, column labels are not shown.
     */
    public void setShowColumnHeaders(boolean bShowColumnHeaders) {
        
        if (this.bShowColumnHeaders != bShowColumnHeaders) {
            this.bShowColumnHeaders = bShowColumnHeaders;
            redraw();
        }
    }
    
    /**
     * Adds a column with the default width
     */
    public synchronized void addColumn(String label) {
        addColumn(label, defaultColumnWidth, true);
    }

    /**
     * Adds an editable column to the right end of the existing columns
     */
    public synchronized void addColumn(String label, int initialWidth) {
        addColumn(label, initialWidth, true);
    }

    /**
     * Adds a column to the right end of the existing columns
     */
    public synchronized void addColumn(String label, int initialWidth,
                                                        boolean bEditable)
    {
        // The header label id and the list's column id equal the column's index; removeColumn
        // renumbers the columns after the one removed.
        mclLabel3D mcll3d = new mclLabel3D(label, Label3D.GRID_LABEL, numColumns);
        mcll3d.setBackground(Color.lightGray);
        
        vmclLabel3D.addElement(mcll3d);
        // The -1 placeholder stays until paint records the column's right edge, which the border
        // hit test in handleEvent reads.
        vmclLabel3DxLoc.addElement(new Integer(-1));
        add(mcll3d);
        
        // The new list takes the current multiple-selection and grid settings so it behaves like
        // the existing columns; it starts with no items, and countRows is unchanged because it
        // reads endList.
        mclImageListBox mcll = new mclImageListBox(numColumns, bEditable,
        											bMultipleSelections, bGridMode);
        
        vImageListBox.addElement(mcll);
        add(mcll);
        
        vmclLabel3DWidth.addElement(new Integer(initialWidth));
        // numColumns is incremented only after both components are built, because before that it
        // is the new column's index and id.
        ++numColumns;
        redraw();
    }

    /**
     * Remove the column from the MultiColumnListBox
     */
    public void removeColumn( int column ) {
        
        // Out-of-range columns are ignored.
        if( validColumn( column )) {
            Component c = (Component) vmclLabel3D.elementAt( column );
            
            remove( c );
            vmclLabel3D.removeElementAt(column);
            c = (Component) vImageListBox.elementAt( column );
            
            remove( c );
            vImageListBox.removeElementAt( column );
            // Width and x location are removed at the same index so the four parallel column
            // vectors stay aligned.
            vmclLabel3DWidth.removeElementAt(column);
            vmclLabel3DxLoc.removeElementAt(column);
            --numColumns;
            for (int i = column; i < numColumns; ++i) {
                ((mclLabel3D) vmclLabel3D.elementAt(i)).id = i;
                ((mclImageListBox) vImageListBox.elementAt(i)).columnId = i;
            }
            redraw();
        }
    }
    
    /**
     * Set the selected column editable or not
     */
    public void setEditable( int column, boolean bEditable ) {
        
        if( validColumn( column )) {
            ((mclImageListBox) vImageListBox.elementAt( column )).bEditable = bEditable;
        }
    }
    
    /**
     * Get the selected column editable or not
     */
    public boolean getEditable( int column ) {
        
        if( validColumn( column )) {
            return ((mclImageListBox) vImageListBox.elementAt( column )).bEditable;
        }
        return false;
    }
    
    /**
     * Adds a new row header label; the row index is used if no text is given
     */
    public synchronized void setRowHeaderLabel( int rowIndex, String sRowHeader ) {
        
        // rowIndex only supplies the default text: the label is always appended at position
        // vRowHeaders.size(). For example, with 3 labels already present, calling with rowIndex 7
        // and null text adds a label "7" at position 3 with id -5.
        if( sRowHeader == null ) {
            sRowHeader = Integer.toString( rowIndex );
        }
        // The id encodes the label's position as -2 - position, so selectEntire can turn a click
        // back into a row: position 2 gets id -4, and -(-4 + 2) is 2.
        mclLabel3D mcl3d = new mclLabel3D(sRowHeader, Label3D.RIGHT + Label3D.OUT, -2 - vRowHeaders.size());
        // Stays hidden; only the pooled labels filled by readyShowRowHeaders are ever shown.
        mcl3d.hide();
        vRowHeaders.addElement(mcl3d);
        
        // Without font metrics the width cannot be measured, so -1 tells paint and minimumSize to
        // measure every label later through calcWidestRowHeader.
        if (fm == null) {
            widestRowHeader = -1;
        } else {
            widestRowHeader = Math.max(widestRowHeader, mcl3d.minimumWidth(fm));
        }
        // Makes the next paint copy the current labels into the row header pool.
        bHeaderDirty = true;
    }
    
    private void calcWidestRowHeader() {
        
        // Starts from the current widestRowHeader, so the result can only grow; a label removed by
        // a delete does not make it smaller.
        if (fm != null) {
            mclLabel3D mcl3d = null;
                int count = vRowHeaders.size();
                for (int i = 0; i < count; ++i) {
                    mcl3d = (mclLabel3D) vRowHeaders.elementAt(i);
                    widestRowHeader = Math.max(widestRowHeader, mcl3d.minimumWidth(fm));
                }
        } else {
            widestRowHeader = -1;
        }    
    }
    
    /**
     * Adds an item to the end of the specified column and attaches the
     *  associated image, appears disabled if disabled
     */
    public synchronized void addItem(int column, Image image, String item,
        												boolean bEnabled)
    {
        addItem( column, image, item, bEnabled, null );
    }
    
    /**
     * Adds an item to the end of the specified column and attaches the associated image,
     *  default, enabled
     */
    public synchronized void addItem(int column, Image image, String item) {
        addItem(column, image, item, true, null);
    }
    
    /**
     * Adds an item to the end of the specified column with no image, default, enabled
     */
    public synchronized void addItem(int column, String item) {
        addItem(column, null, item, true, null);
    }
    
    /**
     * Adds an item to the end of the specified column, and specifies its color;
     * makes sure the endlist is also filled and adds missing row headers
     */
    public synchronized void addItem(int column, Image image, String item,
        											boolean bEnabled, Color color)
    {
        // column must be 0..numColumns-1; Vector.elementAt throws ArrayIndexOutOfBoundsException
        // for any other value.
        mclImageListBox mcll = (mclImageListBox)
                                        vImageListBox.elementAt(column);
        
        mcll.addItem(image, item, bEnabled, color);
        
        // Pads endList with blank items until it has as many rows as this column, so countRows
        // follows the longest column. For example, a column with 5 items and an endList with 3
        // gets 2 blanks appended.
        int rows = mcll.countItems();
        int count = endList.countItems();
        while (count++ < rows)
            endList.addItem("");
        
        // Row labels are padded the same way, with the row number as text; with 5 rows and 3
        // labels, labels "3" and "4" are appended.
        count = vRowHeaders.size();
        while (count < rows)
            setRowHeaderLabel(count++, null);
        
        redraw();
    }
    
    public synchronized void insertItem(int index, int column, Image image,
        												String item, boolean bEnabled)
    {
        insertItem(index, column, image, item, bEnabled, null);
    }
    
    public synchronized void insertItem(int index, int column, Image image, String item) {
        insertItem(index, column, image, item, true, null);
    }

    public synchronized void insertItem(int index, int column, String item) {
        insertItem(index, column, null, item, true, null);
    }

    /**
     * Insert item into column at index, specifying image, text, whether or not 
     * enabled and color.
     */
    public synchronized void insertItem(int index, int column, Image image, 
        												String item, boolean bEnabled, Color color) {
    	
        mclImageListBox mcll = (mclImageListBox) vImageListBox.elementAt(column);
        mcll.insertItem(index, image, item, bEnabled);
        
        // The colour is applied by index after the insert, because the list's insertItem takes no
        // colour argument.
        if (color != null) {
            mcll.setEnabledTextColor(index, color);
        }
        
        // The padding below only appends at the end, so endList and the row header labels get no
        // entry at index itself.
        int rows = mcll.countItems();
        int count = endList.countItems();
        while (count++ < rows)
            endList.addItem("");
        
        count = vRowHeaders.size();
        while (count < rows)
            setRowHeaderLabel(count++, null);
        
        redraw();
    }

    public void setMoveColumnOnResize( boolean moveColumn ) {
        moveColumnOnResize = moveColumn;
    }

    public boolean getMoveColumnOnResize() {
        return moveColumnOnResize;
    }

    /**
     * If true, sets up the list to allow multiple selections
     */
    public void setMultipleSelections(boolean cond) {
        
        // Only acts on a change, and passes the new setting to every column list and to endList.
        if( bMultipleSelections != cond ) {
            bMultipleSelections = cond;
        
            for (int i = 0; i < numColumns; ++i) {
                ((mclImageListBox) vImageListBox.elementAt(i)).setMultipleSelections( cond );
            }
            endList.setMultipleSelections(cond);
        }
    }

    /**
     * Returns true if multiple selections are allowed
     */
    public boolean allowsMultipleSelections() {
        return bMultipleSelections;
    }

    public void setFont( Font fo ) {

        // The font goes to the column lists and endList; paint reads the font again from its
        // Graphics each time to work out row and header heights.
        for (int i = 0; i < numColumns; ++i) {
            ((mclImageListBox) vImageListBox.elementAt(i)).setFont(fo);
        }
        if (endList != null)
            endList.setFont(fo);
        font = fo;
        super.setFont(fo);
    }
    
    public void setDefaultColumnWidth( int defaultColumnWidth ) {
        this.defaultColumnWidth = defaultColumnWidth;
    }

    public int getDefaultColumnWidth() {
        return this.defaultColumnWidth;
    }

    /**
     * Scrolls all columns so that the row at index is visible
     */
    public void makeVisible(int index) {
        
        // Each list scrolls itself; updateTopRow then takes column 0's resulting top row as
        // nTopRow, and with no columns nTopRow is left unchanged.
        for (int i = 0; i < numColumns; ++i) {
            ((mclImageListBox) vImageListBox.elementAt(i)).makeVisible(index);
        }
        endList.makeVisible(index);
        updateTopRow();
    }
    
    /**
     * Sets nTopRow to imageListBox(0)'s topRow if numColumns > 0
     */
    private void updateTopRow() {
        
        // Column 0 stands for all lists, which stay aligned because every top-row change goes to
        // all of them.
        if (numColumns > 0) {
            nTopRow = ((mclImageListBox) vImageListBox.elementAt(0)).getTopRow();
        }
    }
    
    /**
     * Sets the top row among all columns
     */
    public void setTopRow(int index) {
        // Clamps the index so the last page stays full: with 50 rows and 10 visible, index 45
        // becomes 40 and index 3 stays 3; with fewer rows than visibleRows the top is 0.
        // visibleRows comes from the last paint.
        int rows = countRows();
        
        if (rows < visibleRows) {
            nTopRow = 0;
        } else if (index > rows - visibleRows) {
            nTopRow = rows - visibleRows;
        } else {
            nTopRow = index;
        }
        
        mclImageListBox mclb = null;
        
        // Each column list is moved and repainted here; endList is moved only, and is repainted by
        // the redraw that follows.
        for (int i = 0; i < numColumns; ++i) {
            mclb = (mclImageListBox) vImageListBox.elementAt(i);
            mclb.setTopRow(nTopRow);
            mclb.repaint();
        }
        endList.setTopRow(nTopRow);
        // The row header pool has to show labels from the new top row, so the next paint refills
        // it.
        bHeaderDirty = true;
        redraw();
    }
    
    /**
     * If true, blocks the repaint method from execution
     */
    public void blockPaint(boolean bBlock) {
        
        // Blocking goes to every list so they skip painting too; unblocking triggers a single
        // redraw of the whole panel.
        if (bBlockPaint != bBlock) {
            bBlockPaint = bBlock;

            for (int i = 0; i < numColumns; ++i) {
                ((mclImageListBox) vImageListBox.elementAt(i)).blockPaint( bBlock );
            }
            endList.blockPaint(bBlock);

            if (!bBlockPaint)
                redraw();
        }  
    }
    
    /**
     * If bRepaintNow, redraws now
     */
    public void allowPaint(boolean bRepaintNow) {
        blockPaint(false);
        
        // blockPaint(false) already redraws when painting had been blocked; this extra redraw
        // covers the case where it was not.
        if (bRepaintNow)
            redraw();
    }
    
    /**
     * Changes the image at the specifed row
     */
    public void changeImage(int column, int index, Image image) {
        // Only the column is checked here; the row index is passed on unchecked.
        if( validColumn( column )) {
            ((mclImageListBox) vImageListBox.elementAt(column)).changeImage(index, image);
        }
    }
    
    /**
     * Changes the text at the specifed row
     */
    public void changeText(int column, int index, String text) {
        if( validColumn( column )) {
            ((mclImageListBox) vImageListBox.elementAt(column)).changeText(index, text);
        }
    }
    
    /**
     * Enables each item at the specified row
     */
    public void enable(int index) {
        
        // endList is kept in step because isEnabled(int) reads the row state from endList alone.
        for (int i = 0; i < numColumns; ++i) {
            ((mclImageListBox) vImageListBox.elementAt(i)).enable(index);
        }
        endList.enable(index);
    }

    /**
     * Enables / disables each item at the specified row
     */
    public void enable(int index, boolean cond) {
        
        for (int i = 0; i < numColumns; ++i) {
            ((mclImageListBox) vImageListBox.elementAt(i)).enable(index, cond);
        }
        endList.enable(index, cond);
    }

    /**
     * Enables item at the specifed row in the specified column
     */
    public void enable(int column, int index) {
        
        // The per-cell enable and disable variants act only in grid mode and ignore invalid
        // columns.
        if (bGridMode && validColumn(column)) {
            ((mclImageListBox) vImageListBox.elementAt( column )).enable(index);
        }
    }

    /**
     * Enables / disables item at the specifed row in the specified column
     */
    public void enable(int column, int index, boolean cond) {
        
        if (bGridMode && validColumn( column )) {
            ((mclImageListBox) vImageListBox.elementAt(column)).enable(index, cond);
        }
    }
    
    /**
     * Disables each item at the specified row
     */
    public void disable(int index) {
        
        for (int i = 0; i < numColumns; ++i) {
            ((mclImageListBox) vImageListBox.elementAt(i)).disable(index);
        }
        endList.disable(index);
    }
    
    /**
     * Disables item at the specifed row in the specified column
     */
    public void disable(int column, int index) {
        
        if (bGridMode && validColumn(column)) {
            ((mclImageListBox) vImageListBox.elementAt(column)).disable(index);
        }
    }

    /**
     * Gets specified item's enabled state
     */
    public boolean isEnabled(int index) {
        return endList.isEnabled(index);
    }

    /**
     * Gets specified item's enabled state
     */
    public boolean isEnabled(int column, int index) {
        
        // Outside grid mode this always reports false, whatever the list holds.
        if (bGridMode && validColumn(column)) {
            return ((mclImageListBox) vImageListBox.elementAt(column)).isEnabled(index);
        } else {
            return false;
        }
    }
    
    /**
     * Sets default text color for enabled items (gridmode only)
     */
    public void setDefaultEnabledTextColor(int column, Color color) {
        
        if (bGridMode && validColumn(column)) {
            ((mclImageListBox) vImageListBox.elementAt(column)).setDefaultEnabledTextColor(color);
        }
    }
    
    /**
     * Sets default text color for enabled items
     */
    public void setDefaultEnabledTextColor(Color color) {
        
        for (int i = 0; i < numColumns; ++i) {
            ((mclImageListBox) vImageListBox.elementAt(i)).setDefaultEnabledTextColor(color);
        }
    }
    
    /**
     * Sets default text color for disabled items (gridmode only)
     */
    public void setDisabledTextColor(int column, Color color) {
        
        if (bGridMode && validColumn(column)) {
            ((mclImageListBox) vImageListBox.elementAt(column)).setDisabledTextColor(color);
        }
    }
    
    /**
     * Sets default text color for disabled items
     */
    public void setDisabledTextColor(Color color) {
        
        for (int i = 0; i < numColumns; ++i) {
            ((mclImageListBox) vImageListBox.elementAt(i)).setDisabledTextColor(color);
        }
    }
    
    /**
     * Sets enabled item text color to specified color for specified item (gridmode only)
     */
    public void setEnabledTextColor(int column, int index, Color color) {
        
        if (bGridMode && validColumn(column)) {
            ((mclImageListBox) vImageListBox.elementAt(column)).setEnabledTextColor(index, color);
        }
    }
    
    /**
     * Sets enabled item text color to specified color for specified items for each column
     */
    public void setEnabledTextColor(int index, Color color) {
        
        for (int i = 0; i < numColumns; ++i) {
            ((mclImageListBox) vImageListBox.elementAt(i)).setEnabledTextColor(index, color);
        }
    }
    
    /**
     * Sets the delete mode to one of the DEL constants
     */
    public void setDeleteMode(int mode) {
        
        // Any value other than the two named cases becomes DEL_LABELS_END; for example
        // setDeleteMode(7) stores DEL_LABELS_END.
        switch (mode) {
            case DEL_LABELS_ALSO:
            case DEL_LEAVE_LABELS:
                deleteMode = mode;
                break;
            default:
                deleteMode = DEL_LABELS_END;
        }
    }
    
    /**
     * Post-processing required after anything deletes items
     */
    private void finishDelete(int[] sel) {

        // sel holds the deleted row indexes, in ascending order. With DEL_LEAVE_LABELS every label
        // stays, so the label count can exceed the row count.
        switch (deleteMode) {
            case DEL_LEAVE_LABELS:
                break;
                
            case DEL_LABELS_END:
                // Removes sel.length labels from the end, so each remaining row keeps the label it
                // had by position: with 10 labels and 2 deleted rows, position 8 is removed twice,
                // and the vector shrinks each time.
                int y = vRowHeaders.size() - sel.length;
                for (int x = 0; x < sel.length; ++x) {
                    remove((Component) vRowHeaders.elementAt(y));
                    vRowHeaders.removeElementAt(y);
                }
                break;
            
            case DEL_LABELS_ALSO:
                // Removes from the highest index down so earlier removals do not shift positions
                // still to be removed: for sel {2, 5}, position 5 goes first, then 2.
                for (int x = sel.length - 1; x >= 0; --x) {
                    remove((Component) vRowHeaders.elementAt(sel[x]));
                    vRowHeaders.removeElementAt(sel[x]);
                }
                // The labels left move up: each takes its new row's id, and the shown labels
                // take them over again.
                for (int x = 0; x < vRowHeaders.size(); ++x)
                    ((mclLabel3D) vRowHeaders.elementAt(x)).id = -2 - x;
                // readyShowRowHeaders copies text into a pooled label only when its id differs
                // from the row label's id, and row ids are -2 or lower, so -1 forces every pooled
                // label to be refilled.
                for (int x = 0; x < vShowRowHeaders.size(); ++x)
                    ((mclLabel3D) vShowRowHeaders.elementAt(x)).id = -1;
                break;
                
        }
        // The lists may have moved their own top row while shrinking, so nTopRow is read back from
        // column 0.
        updateTopRow();
        redraw();
    }
    
    /**
     * Deletes all selected items (non-gridmode only)
     */
    public void delSelectedItems() {

        // The selected rows are read from column 0, so at least one column must exist.
        if (!bGridMode) {
            int[] sel = ((mclImageListBox) (vImageListBox.elementAt(0))).getSelectedIndexes();
            
            if (sel.length > 0) {
                for (int i = 0; i < numColumns; ++i) {
                    ((mclImageListBox) vImageListBox.elementAt(i)).delSelectedItems();
                }
                
                // endList is cut by index from the highest row down, which keeps the remaining
                // indexes valid; its own selection is not used because select(int) never selects
                // endList rows.
                for (int r = sel.length - 1; r >= 0; --r)
                    endList.delItem(sel[r]);
                finishDelete(sel);
            }
            updateTopRow();
        }
    }

    /**
     * Deletes all items at specified row index (non-gridmode and gridmode)
     */
    public void deleteRow(int index) {

        // validIndex checks against endList's row count.
        if( validIndex( index )) {
        
            if (lastRowSelected == index)
                lastRowSelected = -1;
            lastColumnSelected = -1;
        
            for (int i = 0; i < numColumns; ++i) {
                ((mclImageListBox) vImageListBox.elementAt(i)).delItem(index);
            }
            endList.delItem(index);
        
            // A one-element array lets finishDelete apply the same delete-mode handling as a
            // multi-row delete.
            int[] sel = new int[1];
            sel[0] = index;
            finishDelete(sel);
        }
    }

    /**
     * Deselects (non-gridmode and gridmode)
     */
    public synchronized void deselect(int index) {
        
        for (int i = 0; i < numColumns; ++i) {
            ((mclImageListBox) vImageListBox.elementAt(i)).deselect(index);
        }
        endList.deselect(index);
        lastRowSelected = -1;
        lastColumnSelected = -1;
    }
    
    /**
     * Deselects (gridmode only)
     */
    public synchronized void deselect(int column, int index) {
        
        if (bGridMode && validColumn(column)) {
            ((mclImageListBox) vImageListBox.elementAt(column)).deselect(index);
        }
        lastRowSelected = -1;
        lastColumnSelected = -1;
    }

    /**
     * Deselects items in all columns
     */
    public void deselectAll() {
        
        for (int i = 0; i < numColumns; ++i) {
            ((mclImageListBox) vImageListBox.elementAt(i)).deselectAll();
        }
        endList.deselectAll();
        lastRowSelected = -1;
        lastColumnSelected = -1;
    }

    /**
     * Inside gridmode only, deselects in the specified column
     */
    public void deselectAll(int column) {

        if (bGridMode && validColumn(column)) {
            ((mclImageListBox) vImageListBox.elementAt(column)).deselectAll();
        }
        lastRowSelected = -1;
        lastColumnSelected = -1;
    }

    /**
     * Selects all items in all columns; calls repaint
     */
    public void selectAll() {
        
        for (int i = 0; i < numColumns; ++i) {
            ((mclImageListBox) vImageListBox.elementAt(i)).selectAll();
        }
        endList.selectAll();
        repaint();
        lastRowSelected = -1;
        lastColumnSelected = -1;
    }

    /**
     * Inside gridmode only, selects all items in the specified column, deselects
     * all others.
     */
    public void selectAll(int column) {

        // Column -1 selects every row; a valid column is selected in full and all other columns
        // are deselected, and the column becomes the reported selected column.
        if (bGridMode) {
            if (column == -1) {
                selectAll();
            } else if (validColumn(column)) {
                for (int i = 0; i < numColumns; ++i) {
                    if (i == column)
                        ((mclImageListBox) vImageListBox.elementAt(i)).selectAll();
                    else
                        ((mclImageListBox) vImageListBox.elementAt(i)).deselectAll();
                }
                lastColumnSelected = column;
                lastRowSelected = -1;
            }
        }
    }
    
    /**
     * Selects or deselects, depending upon value of mod, at index for
     * multiple-selection list
     */
    public synchronized void selectMultiple(int index, boolean bShift, boolean bControl) {

        // Without multiple selections, modifiers are ignored and the call becomes a plain single
        // selection.
        if( !bMultipleSelections ) {
            bShift = false;
            bControl = false;
        }
        // Shift takes priority; shift together with control extends the range with control
        // behaviour passed on to the lists.
        if (bShift) {
            shiftSelect(index, bControl);
        } else if (bControl) {
            ctrlSelect(index);
        } else {
            select(index);
        }
    }
    
    /**
     * Selects the specified row
     */
    public synchronized void select(int index) {

        // Only the column lists are selected, not endList; afterwards the row is recorded as the
        // last single selection that getSelectedIndex returns.
        for (int i = 0; i < numColumns; ++i) {
            ((mclImageListBox) vImageListBox.elementAt(i)).select(index);
        }
        updateTopRow();
        redraw();
        lastRowSelected = index;
        lastColumnSelected = -1;
    }
    
    /**
     * Selects specified item
     */
    public synchronized void select(int column, int index) {
        select( column, index, false );
    }
    
    /**
     * Selects specified item, sets edit mode to bEdit if in gridmode
     */
    public synchronized void select(int column, int index, boolean bEdit) {
        
        // Index -1 is ignored, and column -1 selects the whole row.
        if( index == -1 ) {
            return;
        }
        
        // Outside grid mode, a column other than -1 does nothing.
        if (column == -1) {
            select(index);
        } else if (bGridMode && validColumn(column)) {
            mclImageListBox mclb = null;
            
            for (int i = 0; i < numColumns; ++i) {
                mclb = (mclImageListBox) vImageListBox.elementAt(i);
                if (i == column) {
                    if (bEdit)
                        mclb.startEditCell(index);
                    else
                        mclb.select(index);
                } else {
                    // Every other column ends any edit, drops its selection and scrolls to the
                    // same row, so the rows stay aligned with the target column.
                    mclb.stopEditCell(false, false);
                    mclb.deselectAll();
                    mclb.makeVisible(index);
                }
            }
            updateTopRow();
            lastRowSelected = index;
            lastColumnSelected = column;
        }
    }
    
    /**
     * Selects item at row index and all items between and including the same
     * index in the last row selected. Control click also performed if bControl.
     */
    private void shiftSelect(int index, boolean bControl) {
        
        // Clicking the row that was last selected on its own is skipped; otherwise each list
        // extends its selection to index.
        if (index != lastRowSelected) {
            for (int i = 0; i < numColumns; ++i) {
                ((mclImageListBox) vImageListBox.elementAt(i)).selectMultiple(index, true, bControl);
            }
            // After a range selection there is no single selected row, so getSelectedIndex and
            // getSelectedColumn return -1.
            lastRowSelected = -1;
            lastColumnSelected = -1;
        }
    }

    /**
     * Selects item at column, index and all items between and including the
     * same index in the last row selected and column. Control click also
     * performed if bControl.
     */
    private void shiftSelect(int column, int index, boolean bControl) {
        
        // In grid mode only the given column's range changes; column -1 applies the range to every
        // column.
        if (column == -1) {
            shiftSelect(index, bControl);
        } else if (bGridMode && validColumn(column)) {
            ((mclImageListBox) vImageListBox.elementAt(column)).selectMultiple(index, true, bControl);
            updateTopRow();
        }
        lastRowSelected = -1;
        lastColumnSelected = -1;
    }
    
    /**
     * Toggles selection state of item at index for multiselect list.
     */
    private void ctrlSelect(int index) {

        // Each list toggles the row, and the single-selection markers are then cleared.
        for (int i = 0; i < numColumns; ++i) {
            ((mclImageListBox) vImageListBox.elementAt(i)).selectMultiple(index, false, true);
        }
        lastRowSelected = -1;
        lastColumnSelected = -1;
    }

    /**
     * Toggles selection state of item at column, index for multiselect list.
     */
    private void ctrlSelect(int column, int index) {

        if (column == -1) {
            ctrlSelect(index);
        } else if (bGridMode && validColumn(column)) {
            ((mclImageListBox) vImageListBox.elementAt(column)).selectMultiple(index, false, true);
            updateTopRow();
        }
        lastRowSelected = -1;
        lastColumnSelected = -1;
    }
    
    /**
     * Returns total row count in the MCLB by accessing endList
     */
    public int countRows() {
        return endList.countItems();
    }

    /**
     * Returns the number of columns in the MCLB
     */
    public int countColumns() {
        return numColumns;
    }
    
    /**
     * Returns true if items at specified index are selected in all columns
     */
    public synchronized boolean isSelected( int index ) {
       
        // True only if every column list has the row selected; with no columns the result is
        // false.
        if( numColumns == 0 ) {
            return false;
        } 
        
        for (int i = 0; i < numColumns; ++i) {
            if (!((mclImageListBox) vImageListBox.elementAt(i)).isSelected(index)) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Inside gridmode only, queries whether the specified column is entirely
     * selected
     */
    public synchronized boolean isColumnSelected( int column ) {
        
        if(bGridMode && validColumn( column )) {
            return ((mclImageListBox) vImageListBox.elementAt( column )).allSelected();
        }
        return false;
    }
    
    /**
     * Returns the row index of the last selection, -1 if none
     */
    public synchronized int getSelectedIndex() {
        return lastRowSelected;
    }
    
    /**
     * Returns last selected column in gridmode, -1 otherwise
     */
    public synchronized int getSelectedColumn() {
        return lastColumnSelected;
    }
    
    /**
     * Non-gridmode only, returns the selected row indexes; in gridmode returns
     * an empty int[] (see getSelectedCellItems())
     */
    public synchronized int[] getSelectedIndexes() {

        // Rows are read from column 0, so at least one column must exist; grid mode returns an
        // empty array.
        if(!bGridMode) {
            return ((mclImageListBox) vImageListBox.elementAt( 0 )).getSelectedIndexes();
        }
        return new int[0];
    }
    
    /**
     * Gridmode only, returns all selected cells in an array of
     * CellItems (in ascending order, by column first, then by row)
     */
    public synchronized CellItem[] getSelectedCellItems() {

        CellItem[] cia = new CellItem[0];
        
        if(bGridMode) {
            CellItem ci = null;
            Vector civ = new Vector();
            mclImageListBox mclilb = null;
            // Cells are collected column by column, each in the order its list returns its
            // selected indexes.
            for(int col = 0; col < numColumns; col++) {
                mclilb = ((mclImageListBox) vImageListBox.elementAt(col));
                int[] selected = mclilb.getSelectedIndexes();
                for(int i = 0; i<selected.length; i++) {
                    int row = selected[i];
                    ci = new CellItem(col, row, mclilb.getItem(row), mclilb.getEditItem(row),
                                                mclilb.getImage(row), mclilb.getEdited(row));
                    civ.addElement(ci);
                }
            }
            
            // The Vector is copied into a correctly sized array; with nothing selected, or outside
            // grid mode, an empty array is returned, never null.
            int count = civ.size();
            if(count > 0) {
                cia = new CellItem[count];
                for(int i=0; i<count; i++) {
                    cia[i] = (CellItem) civ.elementAt(i);
                }
            }
        }
        return cia;
    }
    
    /**
     * Gridmode only, returns specified CellItem if any, else null
     */
    public CellItem getCellItem(int column, int index) {

        // Null unless in grid mode with a valid column and a row within endList's count.
        if(bGridMode && validColumn(column)) {
            mclImageListBox mclilb = ((mclImageListBox) vImageListBox.elementAt(column));
            if(validIndex(index)) {
                return new CellItem(column, index, mclilb.getItem(index),
                                mclilb.getEditItem(index), mclilb.getImage(index),
                                mclilb.getEdited(index));
            }
        }
        return null;
    }
    
    /**
     * Non-gridmode, returns the row item - gridmode returns the specified cell
     */
    public String getItem(int column, int index) {
        
        if(validColumn(column)) {
            return ((mclImageListBox) vImageListBox.elementAt( column )).getItem(index);
        }
        return null;
    }
    
    /**
     * Non-gridmode, returns edit state of row - gridmode returns specified cell
     * edit state
     */
    public boolean getEdited(int column, int index) {
        
        if(validColumn(column)) {
            return ((mclImageListBox) vImageListBox.elementAt(column)).getEdited(index);
        }
        return false;
    }

    /**
     * Non-gridmode, returns image of row, gridmode returns specified cell image
     */
    public Image getImage(int column, int index) {
        
        if(validColumn(column)) {
            return ((mclImageListBox)vImageListBox.elementAt(column)).getImage(index);
        }
        return null;
    }
    
    /**
     * returns gridmode state
     */
    public boolean getGridMode() {
        return bGridMode;
    }

    private boolean validColumn( int column ) {
        return ((column >= 0) && (column < numColumns));
    }
    
    private boolean validIndex(int index) {
        // Rows are counted by endList, which is padded to the longest column.
        if(index >= 0 && index < endList.countItems()) {
            return true;
        }
        return false;
    }

    public boolean handleEvent( Event evt ) {
        
        boolean bOnSeparator = false;
        
        // Runs first for every event. Column resizing and scrollbar events are handled here;
        // whatever is not consumed goes on to the grid or non-grid handler below.
        switch (evt.id) {
            
            case Event.MOUSE_DOWN:
                // A press while hovering over a column border (state 1) starts a resize drag
                // (state 2).
                if (headerDrag == 1) {
                    headerDrag = 2;
                    currentEvtx = evt.x;
                    return true;
                } else if( bGridMode ) {
                    if(selectEntire( evt )) {
                        return true;
                   }   
                }
                break;
            
            case Event.MOUSE_UP:
                // Example: a width of 100 with the drag started at x 250 becomes 130 on release at
                // 280. Released at 180 it would be 30, so it is clamped to 40 and lastEvtx is
                // moved 10 left to 240, so the next column sees the clamped movement.
                if (headerDrag == 2) {
                    // evt.x is where we end up,
                    // lastEvtx is where we started.
                    int tempwidth = ((Integer) vmclLabel3DWidth.elementAt(targetDrag)).intValue() +
                                (evt.x - lastEvtx);
                        
                    if( tempwidth < minimumColumnWidth ) {
                        lastEvtx -= (minimumColumnWidth - tempwidth);
                        tempwidth = minimumColumnWidth;
                    }
                    vmclLabel3DWidth.setElementAt(new Integer(tempwidth), targetDrag);

                    // Only when moving is off and the column is not the last: the next column gets
                    // the opposite change, in the example above growing by 240 - 180 = 60.
                    if( !moveColumnOnResize && (targetDrag < numColumns -1 )) {

                        if( targetDrag < vmclLabel3DWidth.size()) {
                            tempwidth = ((Integer) vmclLabel3DWidth.elementAt(targetDrag + 1)).intValue() +
                                            (lastEvtx - evt.x);
                        }

                        if( tempwidth < minimumColumnWidth ) {
                            tempwidth = minimumColumnWidth;
                        }
                        vmclLabel3DWidth.setElementAt(new Integer(tempwidth), targetDrag+1);
                    }
                    
                    // setDefaultCursor clears the drag state, calls drawTrack(0,0) on the affected
                    // components and restores the cursor.
                    lastEvtx = 0;
                    setDefaultCursor();
                    redraw();
                    return true;
                }
                break;
            
            case Event.MOUSE_MOVE:
                // Mouse moves over any header label are consumed here, while no drag is in
                // progress.
                if (evt.target instanceof mclLabel3D) {
                    if (headerDrag != 2) {
                        int i = 0;
                        int xLoc = 0;
                        // test that x position (evt.x) is in the range of the boundary
                        for (i = 0; i < numColumns; ++i) {
                            // A border counts as hit within dragWidth pixels of a recorded right
                            // edge: an edge at 150 is hit from 145 to 155.
                            xLoc = ((Integer) vmclLabel3DxLoc.elementAt(i)).intValue();
                            // Test if evt x coord is 'close' to the right boundary (xLoc) of the column (+ or - dragWidth).
                            if (evt.x >= xLoc - dragWidth && evt.x <= xLoc + dragWidth) {
                                bOnSeparator = true;
                                break;
                            }
                        }
                        
                        // The first hit records the start x and target column and switches to the
                        // resize cursor; moving off the border while hovering resets through
                        // setDefaultCursor.
                        if (bOnSeparator) {
                            if (headerDrag == 0) {
                                lastEvtx = evt.x;
                                headerDrag = 1;
                                targetDrag = i;
                                setCursor( Frame.W_RESIZE_CURSOR );
                            }
                            return true;
                        } else if (headerDrag == 1) {
                            setDefaultCursor();
                        }
                        return true;
                    }  // if headerDrag != 2
                    return true;
                }
                break;
            
            case Event.MOUSE_EXIT:
                // Leaving a header label above or below its text band while hovering a border
                // cancels the hover.
                if ((evt.target instanceof mclLabel3D) &&
                    (headerDrag == 1) &&
                    ((evt.y >= (fontHeight + 2)) || (evt.y <= 0))) {
            
                    setDefaultCursor();
                    return true;
                }
                break;
            
            
            case Event.MOUSE_DRAG:

                // Start drawing the resizing boundary
                if (headerDrag == 2) {
                    // While bDrawingTrack is set, paint skips all child layout; the new width is
                    // only applied on release.
                    bDrawingTrack = true;
                    currentEvtx = evt.x;
                    redraw();
                    return true;
                }
                break;
            
            
            // Scrollbar events pass the event id on as the scroll code and then fall through to
            // the mode handler, which passes them to super.handleEvent.
            case Event.SCROLL_LINE_DOWN:
                if (evt.target == VBar)
                    scrollVertical(evt.id, false);
                else
                    scrollHorizontal(evt.id, false);
                break;
            
            case Event.SCROLL_LINE_UP:
                if (evt.target == VBar)
                    scrollVertical(evt.id, false);
                else
                    scrollHorizontal(evt.id, false);
                break;
            
            case Event.SCROLL_PAGE_DOWN:
                if (evt.target == VBar)
                    scrollVertical(evt.id, false);
                else
                    scrollHorizontal(evt.id, false);
                break;
            
            case Event.SCROLL_PAGE_UP:
                if (evt.target == VBar)
                    scrollVertical(evt.id, false);
                else
                    scrollHorizontal(evt.id, false);
                break;
            
            // The argument is the scrollbar's value: a top row for the vertical bar, and for the
            // horizontal bar a column index in grid mode or a pixel offset in list mode.
            case Event.SCROLL_ABSOLUTE:
                if (evt.target == VBar) {
                    scrollVertical(((Integer) evt.arg).intValue(), true);
                } else {
                    scrollHorizontal(((Integer) evt.arg).intValue(), true);
                }
            break;
        }

        if (bGridMode) {
            return handleGridModeEvent(evt);
        } else {
            return handleNonGridModeEvent(evt);
        }
    }
    
    /**
     * Handles non-gridmode events
     */
    private boolean handleNonGridModeEvent(Event evt) {
        
        int index = -1;
        
        switch (evt.id) {
            case Event.KEY_ACTION:
                // Event.SHIFT_MASK is 1, so only unmodified or shift-only keys are handled; keys
                // with control, meta or alt fall through.
                if( evt.modifiers <= Event.SHIFT_MASK ) {
                    switch (evt.key) {
                        case Event.HOME:
                            // keyCalcIndex moves from lastIndex: HOME and END are absolute, the
                            // others relative, and the result is clamped to the rows.
                            index = keyCalcIndex(0, true);
                            break;
                        case Event.END:
                            index = keyCalcIndex( countRows() - 1, true);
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
                         default:
                     }

                    // Index stays -1 for keys not listed above.
                    if( index != -1 ) {
                        if( bMultipleSelections ) {
                            // With multiple selections, shift extends the range and is done,
                            // control is consumed without any change, and no modifier falls
                            // through to a single selection.
                            switch( evt.modifiers ) {
                                case 0:
                                    break;
                                case Event.SHIFT_MASK: // shift
                                    makeVisible(index);
                                    shiftSelect(index, false);
                                    return true;
                                case Event.CTRL_MASK: // ctrl
                                default:
                                    return true;
                            }
                        }
                    
                        select(index);
                        redraw();
                        // The posted event carries x -1, which receivers can use to tell keyboard
                        // selections from clicks.
                        evt.x = -1;
                        notifyParent(evt, -1, index, false);
                        // Clearing the click timing keeps a key press followed by a click from
                        // counting as a double click.
                        prevSelectTime = -1;
                        prevSelectRow = -1;
                        return true;
                    }
                }
                break;
            
            case Event.MOUSE_DOWN:
                // Counted even when the press lands outside a row, so the matching release
                // balances it.
                ++fastDownCount;
                bMouseDrawHandled = false;
                lastDownModifiers = evt.modifiers;
                // mouseCalcYIndex returns -1 unless the target is a column list, so presses on
                // headers or the filler stop here.
                if( evt.x > -1 ) {
                    index = mouseCalcYIndex(evt);
                    if (index == -1) {
                        return true;
                    }
                    
                    if( bMultipleSelections ) {
                        // Modifiers are matched exactly: shift with alt, for example, falls to the
                        // default single selection.
                        switch( lastDownModifiers ) {
                            case Event.SHIFT_MASK: // shift
                                bMouseDrawHandled = true;
                                shiftSelect(index, false);
                                break;
                            case Event.CTRL_MASK: // ctrl
                                bMouseDrawHandled = true;
                                ctrlSelect(index);
                                break;
                            case Event.CTRL_MASK + Event.SHIFT_MASK: // ctrl+shift
                                bMouseDrawHandled = true;
                                shiftSelect(index, true);
                                break;
                            case 0:
                            default:
                                select(index);
                        }
                        redraw();
                    } else {
                        // The pressed row is remembered so a release outside any row can still
                        // report it; pressing the row already selected changes nothing on press.
                        lastTempIndex = index;
                        if (lastRowSelected == index) {
                            return true;
                        }
                        select(index);
                        redraw();
                    }
                }
                return true;
            
            case Event.MOUSE_UP:
                --fastDownCount;
                // Modifier clicks have already changed the selection, so the release only posts a
                // LIST_SELECT with index -1.
                if (bMouseDrawHandled) {
                    evt.x = -1;
                    notifyParent(evt, -1, -1, false);
                    return true;
                }
                // In single-selection mode, a release outside any row falls back to the pressed
                // row and resets the press counter.
                if( !bMultipleSelections ) {
                    index = mouseCalcYIndex(evt);
                    
                    if ((index == -1) || (evt.x < 0)) {
                        fastDownCount = 0;
                        index = lastTempIndex;
                        if (index == -1) {
                            return true;
                        }
                    }
                    
                }
            
                boolean bDoubleClick;
                // Two ways to detect a double click: an unbalanced press count, or two releases on
                // the same row less than 250 ms apart. Releases on row 4 at 1000 ms and 1200 ms
                // count as one (1000 + 250 > 1200), and the timing is then cleared so a third
                // release starts over; at 1300 ms they would not.
                if (fastDownCount > 0) {
                    fastDownCount = 0;
                    bDoubleClick = true;
                    prevSelectTime = -1;
                    prevSelectRow = -1;
                } else {
                    long selectTime = System.currentTimeMillis();
                    if ((prevSelectTime != -1) && (prevSelectRow == index) &&
                        (prevSelectTime + 250 > selectTime)) {
                        bDoubleClick = true;
                        prevSelectTime = -1;
                        prevSelectRow = -1;
                    } else {
                        bDoubleClick = false;
                        prevSelectTime = selectTime;
                        prevSelectRow = index;
                    }
                }
                // A double click posts ACTION_EVENT and a single click LIST_SELECT. In
                // multi-select mode the reported index is lastRowSelected, which is -1 after range
                // or control selections.
                if( bMultipleSelections ) {
                    notifyParent(evt, -1, lastRowSelected, bDoubleClick);
                } else {
                    if (lastRowSelected != index) {
                        select(index);
                        redraw();
                    }
                    notifyParent(evt, -1, index, bDoubleClick);
                }
                // Keyboard navigation continues from the last released row.
                lastIndex = index;
                lastTempIndex = -1;
                lastDownModifiers = -1;
                return true;
            
            case Event.MOUSE_DRAG:
                // The selection follows the pointer; lastIndex keeps the same row from being
                // handled twice in a row.
                if (evt.x > -1) {
                    index = mouseCalcYIndex(evt);
                    if ((index != -1) && (index != lastIndex) &&
                        (index != lastRowSelected)) {
                        
                        // Only unmodified drags extend a multiple selection; drags begun with
                        // modifiers change nothing.
                        if (bMultipleSelections) {
                            if (lastDownModifiers != 0) {
                                break;
                            }
                            makeVisible(index);
                            shiftSelect(index, false);
                        } else
                            select(index);
                    lastIndex = index;
                    }
                }  
                break;
            
            default:
                break;
        }
        
        // Unconsumed events, including the scrollbar events handled above, go to the Panel's
        // default handling.
        return super.handleEvent(evt);
    }
    
    /**
     * Handles gridmode events
     */
    private boolean handleGridModeEvent(Event evt) {
        
        int index = -1;
        int colIndex = -1;
        
        switch (evt.id) {

            // Moves with wrap-around: with 3 columns and 5 rows, forward from cell (2, 4) goes to
            // (0, 0), and shift from (0, 0) goes back to (2, 4).
            case -9: // move to the next / previous cell
                if( evt.modifiers == Event.SHIFT_MASK ) { //shift=left-tab
                    colIndex = lastColumnSelected - 1;
                    if( colIndex == -1 ) {
                        colIndex = numColumns - 1;
                        index = lastRowSelected - 1;
                        if( index == -1 ) {
                            index = countRows() - 1;
                        }
                    } else {
                        index = lastRowSelected;
                    }
                } else {
                    colIndex = lastColumnSelected + 1;
                    if( colIndex >= numColumns ) {
                        colIndex = 0;
                        index = lastRowSelected + 1;
                        if( index >= countRows() ) {
                            index = 0;
                        }
                    } else {
                        index = lastRowSelected;
                    }
                }
                lastTempIndex = -1;
                lastTempColIndex = -1;
                // The target cell opens for editing at once; the scrolling below then brings it
                // into view.
                select( colIndex, index, true );
                // Wrapping back to column 0 scrolls to the start in one step; otherwise the view
                // moves one column toward the target.
                if( colIndex < firstVisibleCol ) {
                    if( colIndex == 0 ) {
                        scrollHorizontal( 0, true );
                    } else {
                        scrollHorizontal( Event.SCROLL_LINE_UP, false );
                    }
                } else if( colIndex >= (firstVisibleCol + currentColumnsShown )) {
                    scrollHorizontal( Event.SCROLL_LINE_DOWN, false );
                }
                // Rows outside nTopRow .. nTopRow + visibleRows - 1 are scrolled into view.
                if( (index < nTopRow) || (index > (nTopRow + visibleRows -1))) {
                    makeVisible( index );
                }
                return true;
                    
                    
            case Event.MOUSE_DOWN: 
                ++fastDownCount;
                bMouseDrawHandled = false;
                lastDownModifiers = evt.modifiers;
                if( evt.x > -1 ) {
                    index = mouseCalcYIndex(evt);
                    if (index == -1) {
                        return true;
                    }
                    colIndex = mouseCalcXIndex(evt);
                                        
                    // An unmodified click in multi-select mode opens the cell for editing and
                    // remembers the pressed cell.
                    if( bMultipleSelections ) {
                        switch( lastDownModifiers ) {
                            case Event.SHIFT_MASK: // shift
                                bMouseDrawHandled = true;
                                shiftSelect(colIndex, index, false);
                                break;
                            case Event.CTRL_MASK: // ctrl
                                bMouseDrawHandled = true;
                                ctrlSelect(colIndex, index);
                                break;
                            case Event.CTRL_MASK + Event.SHIFT_MASK: // ctrl+shift
                                bMouseDrawHandled = true;
                                shiftSelect(colIndex, index, true);
                                break;
                            case 0:
                            default:
                                lastTempIndex = index;
                                lastTempColIndex = colIndex;
                                select(colIndex, index, true);
                          }
                          redraw();
                    } else {
                        // In single-selection mode, pressing the cell already selected is ignored
                        // on press.
                        lastTempIndex = index;
                        if( (lastRowSelected == index) &&
                                                    (lastColumnSelected == colIndex)) {
                            return true;
                        }
                        select(colIndex, index, true);
                        redraw();
                    }
                }
                return true;
            
            case Event.MOUSE_UP: 
                --fastDownCount;
                if (bMouseDrawHandled) {
                    evt.x = -1;
                    notifyParent(evt, -1, -1, false);
                    return true;
                }
                // A release outside any row goes on only if a press was recorded; the posted event
                // then carries the column as an Integer, because getCellItem finds no cell at row
                // -1.
                index = mouseCalcYIndex(evt);
                if ((index == -1) || (evt.x < 0)) {
                    fastDownCount = 0;
                    if (lastTempIndex == -1) {
                        return true;
                    }
                }
                // The column comes from the list under the pointer, so the filler list gives -1.
                colIndex = mouseCalcXIndex(evt);

                boolean bDoubleClick;
                if (fastDownCount > 0) {
                    fastDownCount = 0;
                    bDoubleClick = true;
                    prevSelectTime = -1;
                    prevSelectRow = -1;
                } else {
                    long selectTime = System.currentTimeMillis();
                    if ((prevSelectTime != -1) && (prevSelectRow == index) &&
                            (prevSelectTime + 250 > selectTime)) {
                        bDoubleClick = true;
                        prevSelectTime = -1;
                        prevSelectRow = -1;
                    } else {
                        bDoubleClick = false;
                        prevSelectTime = selectTime;
                        prevSelectRow = index;
                    }
                }
                // Multi-select reports the last selected cell, and single-selection mode reports
                // the cell under the release.
                if( bMultipleSelections ) {
                    notifyParent(evt, lastColumnSelected, lastRowSelected, bDoubleClick);
                    lastIndex = lastRowSelected;
                } else {
                    notifyParent(evt, colIndex, index, bDoubleClick);
                    lastIndex = index;
                }
                lastTempIndex = -1;
                lastTempColIndex = -1;
                lastDownModifiers = -1;
                return true;
            
            // Grid mode has no drag selection; drags and moves are simply consumed.
            case Event.MOUSE_DRAG:
            case Event.MOUSE_MOVE:
                return true;

            default:
                return super.handleEvent(evt);
        }
    }
    
    /**
     * Gridmode only: when a column or row header label is clicked, selects
     * the entire column or row; returns false if not attempted.
     */
    private boolean selectEntire(Event evt) {
        
        // Column headers carry ids 0 and up, row labels -2 and below, and the filler and unfilled
        // pool labels -1.
        if (evt.target instanceof mclLabel3D) {
            int id = ((mclLabel3D) evt.target).id;
                 
            // A column header id selects that column and posts an action event carrying the
            // column.
            if (id >= 0) {
                selectAll(id);
                notifyParent(evt, id, -1, true);
                return true;
            }
            // Turns a row label id back into its row: id -5 gives -3, so row 3 is selected; id -1
            // gives 1 and nothing happens.
            id += 2;
            if (id <= 0) {
                select(-id);
                notifyParent(evt, -1, -id, true);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Vertical scrolling action
     */
    public synchronized void scrollVertical(int info, boolean bAbsolute) {
        
        // info is a scroll event id, or an absolute row when bAbsolute is true.
        int temp = nTopRow;
        int items = countRows();
        
        // Before the first paint, or with no rows, visibleRows is 0 and the list goes back to the
        // top.
        if (visibleRows == 0) {
            temp = 0;
        } else {
        
            if (bAbsolute)
                temp = info;
            else
                switch (info) {
                    case Event.SCROLL_LINE_UP:
                        temp--;
                        break;
                    case Event.SCROLL_LINE_DOWN:
                        temp++;
                        break;
                    case Event.SCROLL_PAGE_UP:
                        temp -= visibleRows;
                        break;
                    case Event.SCROLL_PAGE_DOWN:
                        temp += visibleRows;
                        break;
                }
            // Clamped to 0 .. rows - visibleRows: with 30 rows and 10 visible, a page down from 18
            // gives 28, which becomes 20.
            if (temp < 0) {
                temp = 0;
            } else if (temp > items - visibleRows) {
                temp = items - visibleRows;
                if (temp < 0) {
                    temp = 0;
                }
            }
        }
            
        // setTopRow clamps again and redraws; the scrollbar value is synced so its thumb follows
        // keyboard and programmatic scrolls.
        if (nTopRow != temp) {
            setTopRow(temp);
            VBar.setValue(temp);
            bHeaderDirty = true;
            redraw();
        }
    }
    
    /**
     * Horizontal scrolling action
     */
    public synchronized void scrollHorizontal(int info, boolean bAbsolute) {
    
        // Grid mode moves by whole columns; the bound is HBar's maximum, which paint sets to
        // numColumns in grid mode.
        if (bGridMode) {
            int temp = firstVisibleCol;
            
            if (bAbsolute) {
                temp = info;
            } else {
                switch (info) {
                    case Event.SCROLL_LINE_UP:
                        temp--;
                        break;
                    case Event.SCROLL_LINE_DOWN:
                        temp++;
                        break;
                    case Event.SCROLL_PAGE_UP:
                        temp -= currentColumnsShown;
                        break;
                    case Event.SCROLL_PAGE_DOWN:
                        temp += currentColumnsShown;
                        break;
                    default:
                        break;
                }
            }
            // A negative target becomes column 0.
            if (temp < 0) {
                temp = 0;
            } else if (temp > HBar.getMaximum()) {
                temp = HBar.getMaximum();
            }
            if (firstVisibleCol != temp) {
                firstVisibleCol = temp;
                HBar.setValue(temp);
                redraw();
            }
        } else {
        
            // List mode moves the pixel offset xCoord, which stays at or below 0 while the
            // scrollbar value is its negation.
            int temp = xCoord;
            
            // An absolute value of 30 gives xCoord -30; a line down from -14 with hScrollAmt 7
            // gives -21.
            if (bAbsolute)
                temp = -info;
            else {
                switch (info) {
                    case Event.SCROLL_LINE_UP:
                        temp += hScrollAmt;
                        break;
                    case Event.SCROLL_LINE_DOWN:
                        temp -= hScrollAmt;
                        break;
                    case Event.SCROLL_PAGE_UP:
                        temp += lWidth;
                        break;
                    case Event.SCROLL_PAGE_DOWN:
                        temp -= lWidth;
                        break;
                }
            }

            // Scrolling past the left end stops at 0; with a maximum of 200, a target of -250 is
            // clamped to -200.
            if (temp > 0) {
                temp = 0;
            } else if (-temp > HBar.getMaximum()) {
                temp = -HBar.getMaximum();
            }
            if (xCoord != temp) {
                xCoord = temp;
                HBar.setValue(-temp);
                redraw();
            }
        }
    }
    
    public Dimension preferredSize() {
        return minimumSize();
    }

    public Dimension minimumSize() {
        
        // A zero or negative size from the constructor means "use what is there now".
        int col = columnsToShow;
        int row = rowsToShow;
        
        if( col <= 0 ) {
            col = numColumns;
        }
        if( row <= 0 ) {
            row = countRows();
        }
        return minimumSize(col, row);
    }
    
    public Dimension minimumSize(int columns, int rows) {
        
        // Font metrics are refreshed here too, so layout can measure row headers before the first
        // paint.
        font = getFont();
        fm = getFontMetrics(font);
        fontHeight = fm.getHeight();
    
        // Starts with the border on both sides.
        Dimension d = new Dimension(borderWidth, borderWidth);
        // Example: column widths 100 and 80 with columns 2 give 4 + 180 = 184; asking for 3
        // columns when only 2 exist gives 3 * defaultColumnWidth = 300, and the border is not
        // added in that case.
        if (columns <= numColumns) {
            for (int k = 0; k < columns; ++k) {
                d.width += ((Integer) vmclLabel3DWidth.elementAt(k)).intValue();
            }
        } else {
            d.width = columns * defaultColumnWidth;
        }
        
        // Row header width is added only when it can be measured.
        if (bShowRowHeaders) {
            if (widestRowHeader == -1) {
            calcWidestRowHeader();
        }
        if (widestRowHeader != -1) {
            d.width += widestRowHeader;
            }
        }
        // The row height comes from endList's own minimum size for that many rows; a header row
        // adds fontHeight + 5.
        d.height += endList.minimumSize(rows).height;
        if (bShowColumnHeaders) {
            d.height += fontHeight + 5;
        }
        return d;
    }

    /**
     * The cursor is set on the enclosing Frame, found by walking up the parents; without a Frame
     * nothing happens.
     */
    private void setCursor( int cursorType ) {
        Container container;
        
        for (container = getParent(); container != null &&
            !(container instanceof Frame);
            container = container.getParent());
        
        if (container != null)
            ((Frame) container).setCursor(cursorType);
    }

    private void setDefaultCursor() {
		
        bDrawingTrack = false;
        
        // drawTrack(0,0) goes to the dragged column and to its right-hand neighbour, which is the
        // filler when the last column was dragged.
        if (targetDrag != -1) {
            ((mclLabel3D) vmclLabel3D.elementAt(targetDrag)).drawTrack(0,0);
            ((mclImageListBox) vImageListBox.elementAt(targetDrag)).drawTrack(0,0);

            if (targetDrag == numColumns - 1) {
                endLabel.drawTrack(0,0);
                endList.drawTrack(0,0);
            } else {
                ((mclLabel3D) vmclLabel3D.elementAt(targetDrag + 1)).drawTrack(0,0);
                ((mclImageListBox) vImageListBox.elementAt(targetDrag + 1)).drawTrack(0,0);
            }
            targetDrag = -1;
        }
        headerDrag = 0;
        lastEvtx = 0;
        currentEvtx = 0;
        setCursor( Frame.DEFAULT_CURSOR );
    }
    
    /**
     * If true, parent is notified of event, else this component is notified
     */
    public void setDirectNotify(boolean bDirectNotify) {
        this.bDirectNotify = bDirectNotify;
    }
    
    /**
     * Notifies appropriate component of event
     */
    private void notifyParent(Event evt, int column, int index, boolean bActionEvent) {

        Component postTo = null;

        // getParent() returns null while the panel has no parent, so with direct notification it
        // must already be in a container.
        if (bDirectNotify) {
            postTo = getParent();
        } else {
            postTo = this;
        }
        
        // Double clicks and header clicks post ACTION_EVENT; everything else posts LIST_SELECT.
        int id = Event.LIST_SELECT;
        if (bActionEvent) {
            id = Event.ACTION_EVENT;
        }
        
        // In grid mode the argument is a CellItem for a valid cell; otherwise it is the column as
        // an Integer, so a column header click on column 2 posts Integer 2 and a row header click
        // posts Integer -1.
        if (bGridMode) {
            CellItem ci = getCellItem(column, index);

            // Modifiers come from the last press, and are -1 when no press is pending, as with
            // keyboard selections after a completed click.
            if (ci == null) {
                postTo.postEvent(new Event(this, evt.when, id, evt.x, evt.y,
                                                    evt.key, lastDownModifiers, new Integer(column)));
            } else {
                postTo.postEvent(new Event(this, evt.when, id, evt.x, evt.y,
                                                            evt.key, lastDownModifiers, ci));
            }
        } else {
            // List mode always posts the row index as an Integer, -1 when no row applies.
            postTo.postEvent(new Event(this, evt.when, id, evt.x, evt.y,
                                        evt.key, lastDownModifiers, new Integer(index)));
        }
    }

    /**
     * Calculate the row to which the list is currently pointing
     */
    private int mouseCalcYIndex(Event evt) {
        
        int tempIndex = -1;
        
        if (evt.target instanceof mclImageListBox) {
            // The y is shifted by the header height and half the border before the list finds the
            // row; with a header of 18, y 50 becomes 30.
            tempIndex = ((mclImageListBox) evt.target).mouseCalcIndex(evt.y - colHdrHt -
                                                    halfBorderWidth);
        }
        return tempIndex;
    }
    
    /**
     * Calculate column to which list is currently pointing
     */
    private int mouseCalcXIndex(Event evt) {
        
        int tempIndex = -1;
        
        if (evt.target instanceof mclImageListBox) {
            // Columns are identified by the list's columnId, which removeColumn renumbers; endList
            // gives -1.
            tempIndex = ((mclImageListBox) evt.target).columnId;
        }
        return tempIndex;
    }
    
    /**
     * Calculates index based on offset from current position
     */
    private int keyCalcIndex(int offset, boolean bAbsolute) {

        // Example: with lastIndex 8 and 12 rows, a page down of 10 gives 18, clamped to 11; an up
        // arrow at row 0 gives -1, clamped to 0.
        if (bAbsolute) {
            lastIndex = offset;
        } else {
            lastIndex += offset;
        }
        // snap to inside if selected off edge
        int rows = countRows();
        // Only the upper bound is checked first, so with no rows and lastIndex 0 the result is
        // rows - 1, that is -1.
        if (lastIndex >= rows )
            lastIndex = rows - 1;
        else if (lastIndex < 0)
            lastIndex = 0;
        
        return lastIndex;
    }
    
    /**
     * Hides all currently rendered row headers
     */
    private void hideRowHeaders() {
        
        mclLabel3D smcl3d = null;
        // Only the first min(pool size, rows from nTopRow on) pool labels are hidden.
        int count = vShowRowHeaders.size();
        count = Math.min(count, countRows() - nTopRow);
        int x = 0;
        
        while(x < count) {
            smcl3d = (mclLabel3D) vShowRowHeaders.elementAt(x++);
            smcl3d.hide();
        }
    }
    
    /**
     * readys the vShowRowHeaders with mclLabel3D's for maximum
     * possible row header count (dependent on visibleRows)
     */
    private void readyShowRowHeaders() {
    
        mclLabel3D mcl3d = null;
        mclLabel3D smcl3d = null;
        // The pool grows to visibleRows but never shrinks; each new label starts with id -1 and is
        // added to the panel once.
        int count = vShowRowHeaders.size();
        
        if(count < visibleRows) {
            while(count < visibleRows) {
                mcl3d = new mclLabel3D("", Label3D.RIGHT + Label3D.OUT, -1);
                mcl3d.setBackground(Color.lightGray);
                vShowRowHeaders.addElement(mcl3d);
                add(mcl3d);
                count++;
            }
        }
        
        // Only as many pool labels as there are rows from nTopRow on are filled. This needs a row
        // label for every row, which the padding in addItem and insertItem provides.
        count = Math.min(count, countRows() - nTopRow);
        int x = 0, index = nTopRow;

        // Pool slot x shows row nTopRow + x: with nTopRow 5 and 4 visible rows, slots 0 to 3 take
        // rows 5 to 8, ids -7 to -10.
        while(x < count) {
            mcl3d = (mclLabel3D) vRowHeaders.elementAt(index++);
            smcl3d = (mclLabel3D) vShowRowHeaders.elementAt(x++);
            // Copying the id lets selectEntire map a click on a pooled label back to its row; the
            // text is copied only when the row shown has changed.
            if(smcl3d.id != mcl3d.id) {
                smcl3d.id = mcl3d.id;
                smcl3d.setText(mcl3d.getText());
            }
        }
    }

    /**
     * Paint all components
     */
    public void paint( Graphics g) {
        boolean bShowV = false;
        boolean bShowH = false;
        int rows = 0;
        int vBarWid = 0;
        int hBarHt = 0;
        int nItems = countRows();
        int rowHdrWid = 0;
        int labelWidth = 0;
        int totalColWidth = 0;
        int listHeight = 0;
        int xLabelLoc = 0;
        int yLabelLoc = 0;
        int stop = 0;
        
        // Font metrics are refreshed before the block check, so they are available even while
        // painting is blocked.
        font = g.getFont();
        fm = g.getFontMetrics(font);
        fontHeight = fm.getHeight();
        
        if (bBlockPaint) {
            return;
        }
        
        Rectangle rect = bounds();
        
        // The header band is fontHeight + 5 pixels high, or nothing when column headers are
        // hidden.
        if (bShowColumnHeaders)
            colHdrHt = fontHeight + 5;
        else
            colHdrHt = 0;

        // Row headers widen the layout only in grid mode.
        if( bGridMode && bShowRowHeaders) { //add extra for gridmode
            if (widestRowHeader == -1) {
                calcWidestRowHeader();
            }
            rowHdrWid = widestRowHeader;
        }
        
        int rowHt; // used to draw table (height of each row in pixel)
        // Grid rows are as tall as the header band, which lets the row header labels line up under
        // the header.
        if( bGridMode ) {
            rowHt = fontHeight + 5;
        } else {
            rowHt = fontHeight + 1;
        }
        
        // With rows present, the scrollbars are decided from the total column width and the
        // available height.
        if (nItems != 0) {
            for (int k = 0; k < numColumns; ++k) {
                totalColWidth += ((Integer) vmclLabel3DWidth.elementAt(k)).intValue();
            }
            
            // The horizontal bar appears when the columns are wider than the width left after row
            // headers and border.
            if( bAllowShowHBar &&
                (totalColWidth > rect.width - rowHdrWid - borderWidth )){
                bShowH = true;
                hBarHt = scrollBarSize;
            } else {
                bShowH = false;
                hBarHt = 0;
            }
            
            // Example: height 200, no horizontal bar, border 4, header 18 and rowHt 15 give (200 -
            // 4 - 18 - 4) / 15 = 11 rows.
            rows = ((rect.height - hBarHt - borderWidth - colHdrHt - 4) / rowHt);
            
            // The vertical bar appears when there are more items than fit; it narrows the width,
            // so the horizontal bar is checked again and the rows are recounted if it now appears.
            if( bAllowShowVBar && (nItems > rows )) {
                bShowV = true;
                vBarWid = scrollBarSize;
        
                if(!bShowH && bAllowShowHBar && (totalColWidth > rect.width - rowHdrWid - borderWidth - vBarWid)) {
                    bShowH = true;
                    hBarHt = scrollBarSize;
                    rows = ((rect.height - hBarHt - borderWidth - colHdrHt - 4) / rowHt);
                }
            } else {
                bShowV = false;
                vBarWid = 0;
            }
        } else {
            // An empty list resets the vertical and horizontal position, and rows stays 0, so
            // visibleRows becomes 0.
            nTopRow = 0;
            visibleRows = 0;
            bShowH = false;
            bShowV = false;
            xCoord = halfBorderWidth;
        }
        
        // A changed number of visible rows means the row header pool must be refilled.
        if (visibleRows != rows) {
            visibleRows = rows;
            bHeaderDirty = true;
        }
        
        if (bShowV) {
            // The vertical bar sits inside the right border; its range is 0 to the row count, with
            // the top row as value and the visible rows as visible amount.
            VBar.reshape(rect.width - scrollBarSize - halfBorderWidth, halfBorderWidth + 1,
                                scrollBarSize, rect.height - borderWidth - hBarHt - 1);
            VBar.setValues(nTopRow, visibleRows, 0, nItems);
            // this value has to match the width of the list or the hBar will be capable of scrolling endlist
            lWidth = rect.width - vBarWid - borderWidth - rowHdrWid;
                
            if (!bVBarVisible) {
                bVBarVisible = true;
                VBar.show();
            }
        } else {
            lWidth = rect.width - borderWidth - rowHdrWid;
            if (bVBarVisible) {
                bVBarVisible = false;
                VBar.hide();
            }
        }
    
        // The horizontal bar runs along the bottom, leaving room for the vertical bar; in list
        // mode it is set in pixels here, and in grid mode in columns at the end of paint.
        if (bShowH) {
            HBar.reshape(halfBorderWidth, rect.height - scrollBarSize - halfBorderWidth,
                            rect.width - borderWidth - vBarWid, scrollBarSize);
            if(!bGridMode) {
                HBar.setValues(-xCoord, lWidth, 0, totalColWidth);
                HBar.setPageIncrement(lWidth);
            }
            // The lists get the height that is left below the header band.
            listHeight = rect.height - hBarHt - borderWidth - colHdrHt;
            
            if (!bHBarVisible) {
                bHBarVisible = true;
                HBar.show();
            }
        } else {
            listHeight = rect.height - borderWidth - colHdrHt;
            if (bHBarVisible) {
                bHBarVisible = false;
                HBar.hide();
            }
        }

    
    // chiselled border
        g.setColor(Color.black);
        g.drawLine(0, 0, rect.width - halfBorderWidth, 0);
        g.drawLine(0, 0, 0, rect.height - halfBorderWidth);
        
        g.setColor(Color.gray);
        g.drawLine(1, 1, rect.width - (halfBorderWidth + 1), 1);
        g.drawLine(1, 1, 1, rect.height - (halfBorderWidth + 1));
        
        g.setColor(Color.lightGray);
        g.drawLine(1, rect.height - halfBorderWidth,
                    rect.width - halfBorderWidth, rect.height - halfBorderWidth);
        g.drawLine(rect.width - halfBorderWidth, 1,
                    rect.width - halfBorderWidth, rect.height - halfBorderWidth - 1);
        
        g.setColor(Color.white);
        g.drawLine(0, rect.height - 1, rect.width - 1, rect.height - 1);
        g.drawLine(rect.width - 1, 0, rect.width - 1, rect.height - 1);

        g.clipRect(halfBorderWidth, halfBorderWidth, rect.width - borderWidth,
                                                    rect.height - borderWidth);
        // Layout is skipped while a column border is being dragged.
        if (!bDrawingTrack) {
            
            // Grid columns start to the right of the row header band; list mode starts at the
            // pixel offset xCoord.
            if( bGridMode ) {
                xLabelLoc = halfBorderWidth + rowHdrWid;
            
                if( bShowRowHeaders ) {
                    // Row header labels are repositioned only when marked dirty; they start one
                    // row below the top when column headers are shown.
                    if(bHeaderDirty) {
                        readyShowRowHeaders();
                        if(bShowColumnHeaders) {
                            yLabelLoc = halfBorderWidth + rowHt + 2;
                        } else {
                            yLabelLoc = halfBorderWidth + 2;
                        }
                        // Each visible row gets a pooled label at rowHt spacing.
                        int j = Math.min( visibleRows, nItems );
                        int i = 0;
                        for(i = 0; i < j; ++i) {
                            paintLabel = (mclLabel3D) vShowRowHeaders.elementAt(i);
                            paintLabel.reshape(halfBorderWidth, yLabelLoc, rowHdrWid, rowHt);
                            paintLabel.repaint();
                            paintLabel.show();
                            yLabelLoc += rowHt;
                        }
                    
                        // Pooled labels beyond the visible rows are hidden.
                        int v = vShowRowHeaders.size();
                        while(i<v) {
                            paintLabel = (mclLabel3D) vShowRowHeaders.elementAt(i++);
                            paintLabel.hide();
                        }
                    }
                }
            } else {
                xLabelLoc = xCoord;
            }
            
            currentColumnsShown = 0;
            
            int i = 0;
            // Columns scrolled off to the left are collapsed to zero size instead of being hidden.
            for (i = 0; i < firstVisibleCol; ++i) {
                paintLabel = (mclLabel3D) vmclLabel3D.elementAt(i);
                paintLabel.reshape( 0, 0, 0, 0 );
                paintList = (mclImageListBox) vImageListBox.elementAt(i);
                paintList.reshape( 0, 0, 0, 0 );
            }
                    
            // The right limit for the columns, before the vertical bar.
            stop = rect.width - vBarWid - halfBorderWidth; // total display region for list
            for( i = firstVisibleCol; i < numColumns; ++i) {
                
                labelWidth = ((Integer) vmclLabel3DWidth.elementAt(i)).intValue();
            
                // A column that only partly fits is cut to the remaining width and is not counted
                // as shown: at x 250 with limit 300, a width of 100 becomes 50.
                if( xLabelLoc + labelWidth > stop ) {
                    labelWidth = stop - xLabelLoc;
                } else {
                    currentColumnsShown++;
                }
                    
                paintLabel = (mclLabel3D) vmclLabel3D.elementAt(i);
                
                if( bShowColumnHeaders ) {
                    if( !paintLabel.isVisible()) {
                        paintLabel.show();
                    }
                    paintLabel.reshape(xLabelLoc, halfBorderWidth, labelWidth, colHdrHt);
                } else {
                    paintLabel.hide();
                }
                paintLabel.repaint();
                    
                paintList = (mclImageListBox) vImageListBox.elementAt(i);
                paintList.reshape(xLabelLoc, halfBorderWidth + colHdrHt - 1, labelWidth, listHeight);
                paintList.repaint();
                    
                xLabelLoc += labelWidth;
                // Recording each right edge is what lets the border hit test in handleEvent find
                // the column.
                vmclLabel3DxLoc.setElementAt(new Integer(xLabelLoc), i);
            
                // Layout stops at the first column that reaches the limit, leaving i at that
                // column.
                if( xLabelLoc >= stop ) {
                    break; // exit loop with index at last shown column
                }
            }
            // If layout stopped early, every column after it and the filler are collapsed to zero
            // size.
            if( i != numColumns ) {
                ++i;
                // the remaining columns did not fit, so hide them
                for(; i < numColumns; ++i) {
                    paintLabel = (mclLabel3D) vmclLabel3D.elementAt(i);
                    paintLabel.reshape( 0, 0, 0, 0 );
                    paintList = (mclImageListBox) vImageListBox.elementAt(i);
                    paintList.reshape( 0, 0, 0, 0 );
                }
                
                endLabel.reshape( 0, 0, 0, 0 );
                endList.reshape( 0, 0, 0, 0 );
            }
            else {
                // All columns fit: fill the remaining width with the endLabel and endList.
                int ew = rect.width - xLabelLoc - vBarWid - halfBorderWidth;
                // When every column fits, the filler takes the rest of the width up to the
                // vertical bar: at x 200 in a 300-wide panel with a 15-pixel bar, 300 - 200 - 15 -
                // 2 = 83.
                if( bShowColumnHeaders ) {
                    if(! endLabel.isVisible()) {
                        endLabel.show();
                    }
                    endLabel.reshape(xLabelLoc, halfBorderWidth, ew, colHdrHt);
                    endLabel.repaint();
                } else {
                    endLabel.hide();
                }
                // colHdrHt + 1 equals the column lists' top edge, halfBorderWidth + colHdrHt - 1,
                // while halfBorderWidth is 2.
                endList.reshape(xLabelLoc, colHdrHt + 1, ew, listHeight);
                endList.repaint();

            }
            // In grid mode the horizontal bar counts columns: the first visible column is its
            // value, the fully shown columns its visible amount and page step, and numColumns its
            // maximum.
            if(bGridMode) {
                HBar.setValues(firstVisibleCol, currentColumnsShown, 0, numColumns);
                HBar.setPageIncrement(currentColumnsShown);
            }
        }
    }
    
    /**
     * Nearly every change ends here; while painting is blocked nothing happens, and
     * blockPaint(false) calls it once the block ends.
     */
    private void redraw() {
        if (!bBlockPaint) {
            if( isValid()) {
                    invalidate();
            }
            validate();
            repaint();
        }
    }
}
