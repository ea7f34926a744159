/*
 * Public fields set by the constructor with no methods; callers read and may change them directly.
 */
package COM.elrorio.widgetspro;

import java.awt.Image;

/**
 * CellItem is a snapshot of one cell of a MultiColumnListBox in grid mode: its column and
 * row, its text, the text it was edited to, its image and whether it was edited.<P>
 */
public class CellItem {

	public int     column;
	public int     row;
	public String  text;
	public String  editText;
	public Image   image;
	/**
	 * Stored as given; nothing here compares text with editText.
	 */
	public boolean edited;

	public CellItem(int column, int row, String text, String editText, Image image, boolean edited) {
		this.column   = column;
		this.row      = row;
		this.text     = text;
		this.editText = editText;
		this.image    = image;
		this.edited   = edited;
	}
}
