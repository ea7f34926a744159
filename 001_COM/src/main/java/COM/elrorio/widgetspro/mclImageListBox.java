/*
 * A list box column whose rows can be edited in place through an embedded mclTextField laid over
 * the chosen row. startEditCell positions, fills and focuses the field. Escape, enter and tab in
 * the field come back through handleEvent and end the edit. Ending an edit either restores the
 * row's original text or writes the changed text and marks the row edited. Selection changes end
 * any open edit first, and layout keeps the field over its row as the list scrolls. drawTrack and
 * extraPaint draw a vertical track line in XOR mode.
 */
package COM.elrorio.widgetspro;

import COM.elrorio.widgets.ImageListBox;

import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
* Extends ImageListBox providing the feature of cell editing for the MultiColumnListBox class.<P>
*/

class mclImageListBox extends ImageListBox {
	/**
	 * drawx/drawy mark the track line to draw; lastdrawx/lastdrawy mark the one drawn before. An x
	 * of zero or less means no line.
	 */
	private int drawx;
	private int drawy;
	private int lastdrawx;
	private int lastdrawy;
	/**
	 * Row under edit, or -1 when none. Each path that ends an edit sets it back to -1.
	 */
	private int editIndex = -1;
	/**
	 * Row text when the edit began. A cancel restores it, and a commit compares against it.
	 */
	private String sPreEditText = "";
	private mclTextField tf;
	private boolean bAnyEdited = false;
	int columnId = -1;
	boolean bEditable = true;

	public mclImageListBox(int id, boolean bEditable, boolean bMultiple, boolean bGridBorder) {
		super(null, "", -1, false);
		columnId = id;
		this.bEditable = bEditable;
		tf = new mclTextField(this);
		tf.hide();
		add(tf);
		setShowVerticalScroll(false);
		setShowHorizontalScroll(false);
		setMultipleSelections(bMultiple);
		setMultiColumnMode(bGridBorder);
	}
	
	public void extraPaint(Graphics g, Rectangle bounds) {
		// XOR with white undoes a line when it is drawn twice, so redrawing the previous line
		// erases it before the new one appears.
		g.setXORMode(Color.white);
		if (lastdrawx > 0) {
			g.drawLine(lastdrawx, lastdrawy, lastdrawx, bounds.height - 2);
		}
		if (drawx > 0) {
			g.drawLine(drawx, drawy, drawx, bounds.height - 2);
		}
		g.setPaintMode();
		lastdrawx = drawx;
		lastdrawy = drawy;
	}
	
	void drawTrack(int x, int y) {
		drawx = x;
		drawy = y;
		layout();
		repaint();
	}
	
	// Event ids posted by mclTextField: -27 escape, -10 enter, -9 tab
	public boolean handleEvent(Event e) {
		switch (e.id) {
		// Escape cancels the edit and reselects the row.
		case -27: 
			stopEditCell(true, true);
			return true;
		case -10:
			stopEditCell(false, true);
			return true;
		// Tab commits without reselecting. Returning false lets AWT pass the event on to the
		// parent.
		case -9: 
			stopEditCell(false, false);
			return false;
		default:  
			return false;
		}
	}

	protected int mouseCalcIndex(int y) { 
		return super.mouseCalcIndex(y);
	}

	public int getTopRow() {
		return nTopRow;
	}

	public synchronized void select(int iIndex) {
		// An open edit is committed before the selection moves, so typed text is kept.
		if (bEditable && editIndex != -1) {
			stopEditCell(false);
		}
		super.select(iIndex);
	}
	
	public synchronized void selectAll() {
		if (bEditable && editIndex != -1) {
			stopEditCell(false);
		}
		super.selectAll();
	}

	public synchronized void deselect(int iIndex) {
		super.deselect(iIndex);
	}
	
	public synchronized void deselectAll() {
		if (bEditable && editIndex != -1) {
			stopEditCell(false);
		}
		super.deselectAll();
	}

	protected void shiftSelect(int row, boolean bShift) {
		super.shiftSelect(row, bShift);
	}

	protected void ctrlSelect(int row) {
		super.ctrlSelect(row);
	}

	public void startEditCell(int index) {
		
		if (!bEditable) {
			super.select(index);
			return;
		}
		
		if (editIndex != index) {
			stopEditCell(false, false);
		}
		if (!isEnabled(index)) {
			return;
		}
		// When the same row is already being edited, this select commits it first, so the field
		// reopens with the saved text.
		select(index);
		editIndex = index;
		sPreEditText = getItem(index);
		tf.setText(sPreEditText);
		// Field y is the row's offset from the top visible row times cell height, plus yAdj. For
		// example, row 5, top row 3, cellHt 16 and yAdj 2 give 34.
		tf.reshape(0, ((editIndex - nTopRow) * cellHt) + yAdj, lWidth, cellHt);
		tf.show();
		tf.requestFocus();
	}

	public void stopEditCell(boolean bCancel, boolean bSelect) {
		if (bEditable && editIndex != -1) {
			// The index is kept here because the private overload resets editIndex.
			int index = editIndex;
			stopEditCell(bCancel);
			if (bSelect) {
				super.select(index);
			}
			else {
				layout();
				repaint();
			}
			editIndex = -1;
		}
	}

	private void stopEditCell(boolean bCancel) {
		if (bCancel) {
			changeText(editIndex, sPreEditText);
		}
		else {
			// The text is written and the row flagged edited only if it actually changed.
			if (!sPreEditText.equals(tf.getText())) {
				changeText(editIndex, tf.getText());
				setEdited(editIndex, true);
				bAnyEdited = true;
			}
		}
		tf.hide();
		editIndex = -1;
	}

	public String getEditItem(int index) {
		if (editIndex == index) {
			return tf.getText();
		}
		return null;
	}

	public synchronized void clear() {
		stopEditCell(true);
		super.clear();
	}
	
	public synchronized void layout() {
		super.layout();
		// Moves the field again so it stays over its row after scrolling or resizing.
		if (editIndex != -1) {
			tf.reshape(0, ((editIndex - nTopRow) * cellHt) + yAdj, lWidth, cellHt);
		}
	}
	
	public void paint(Graphics g) {
		super.paint(g);
	}	
}
