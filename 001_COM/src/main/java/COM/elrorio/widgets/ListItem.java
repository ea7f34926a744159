package COM.elrorio.widgets;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Image;

/**
 * One entry of a list: its text, an optional image, state flags and the measured text width.
 */
class ListItem
{
    /**
    * The image to be used for this node item.
    */
    Image     image;
    /**
    * The text tied to this list item.
    */
    String    sText;
    /**
    * Indicates whether this list item is enabled.
    */
    boolean   bEnabled;
    boolean   bSelected;
    /**
    * Indicates whether this list item is "dirty".
    */
    boolean   bDirty;
    Color     color;
    /**
     * Pixel width of sText in the last FontMetrics given to updateWidth, or 0 if that was null. It
     * is not kept in step by itself, so updateWidth must run again after sText or the font
     * changes.
     */
    int       lineWidth;

    boolean   bCellBorder;
    Color     cellBorderColor;
    boolean   bEdited = false;

    public ListItem(Image image, String sText, boolean bEnabled, FontMetrics fontMetrics, boolean bCellBorder)
    {
        this.image     = image;
        this.sText     = sText;
        this.bEnabled  = bEnabled;
        this.bSelected = false;
        // Every new item starts dirty and unselected, whatever its enabled state.
        this.bDirty    = true;
        this.color     = null;

        this.bCellBorder     = bCellBorder;
        this.cellBorderColor = Color.black;

        // compute the text line width
        updateWidth(fontMetrics);
    }

    // recalculates the line width; a null FontMetrics gives a width of 0

    public void updateWidth(FontMetrics fontMetrics)
    {
        if (fontMetrics != null) {
            lineWidth = fontMetrics.stringWidth(sText);
        } else {
            lineWidth = 0;
        }
    }

    /**
    * Returns a string representation of this component and its values.
    * @return A string representation of this component.
    */
    public String toString()
    {
        String s;

        s = "ListItem " + sText;
        if (image != null) {
            s += " [Image]";
        }
        if (color != null) {
            s += " [Colored]";
        }
        if (bEnabled) {
            s += " [Enabled]";
        } else {
            s += " [Disabled]";
        }
        if (bSelected) {
            s += " [Selected]";
        } else {
            s += " [Not Selected]";
        }
        if (bDirty) {
            s += " [Dirty]";
        }

        return s;
    }
}
