package COM.elrorio.widgets;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A Label component with a third dimension.<BR>
 * 
 * <BR>Usage example : <BR><BR>
 * <table border="1"<tr><td>
 * <pre><code>
 *       Panel main = new Panel();
 *       main.setLayout(new GridLayout(1,1));
 *       main.add("Center", new TextArea(10,10));
<b><font color=Green>       Label3D frame = new Label3D("This is a label", Label3D.BORDERED | Label3D.RIGHT,Color.blue);
       frame.setBorderedColor(Color.red);  //Sets color of bordered type
       frame.setBorderIndent(2);  //Sets the indent of border  - 2 is the maximum.

       main.add("Center", frame);</font></b>
       add("Center", main);</pre></code></td></tr>
</table>    
*/ 
public class Label3D extends Canvas
{
    /** Style with a sunken border - black top and left, white bottom and right.*/
    public static final int IN = 0;
    /** Style with a raised border - white top and left, black bottom and right.*/
    public static final int OUT = 1;
    /** Style with a border drawn in the bordered colour.*/
    public static final int BORDERED = 2;
    /** Style with no visible border.*/
    public static final int NOTBORDERED = 3;
    /** Style to represent a grid component.*/
    public static final int GRID_LABEL = 4;
    
    /** The alignment for left justified text within the frame - Default.*/
    public static final int LEFT = 0;
    /** The alignment for text centred horizontally within the frame.*/
    public static final int CENTERED = 10;
    /** The alignment for right justified text within the frame.*/
    public static final int RIGHT = 20;

    /** Border indent of zero.*/
    public static final int ZERO = 0;
    /** Border indent of one.*/
    public static final int ONE = 1;
    /** Border indent of two.*/
    public static final int TWO = 2;

    /** The actual label for the component.*/
    protected String sLabel3D;
    
    /**
     * align is one of LEFT, CENTERED or RIGHT, and type is the style less align.
     */
    private int align;
    private int type;
    private Color color1;
    private Color color2;
    private Color textColor;
    private Color borderedColor;
    private FontMetrics fm;
    private int xTemp;
    private int yTemp;
    private int indent;
    /**
     * True when os.name starts with "S" or "OSF". These platforms get a 10-point Dialog font and a
     * minimum height of 29.
     */
    private boolean bOsFlag = false;

    /** Provide an empty label without a border.*/
    public Label3D()
    {
        this("", Label3D.NOTBORDERED, Color.black, 0);
    }

    /**
     * Provide border type for Label3D object.
     * @param label The text displayed on the Label3D object.
     * @param style The "style" to be applied using the Label3D constants defined.
     */
    public Label3D(String label,int style )
    {
        this(label, style,Color.black, 0);
    }
    
    /**
     * Provide border type for Label3D object.
     * @param label The text displayed on the Label3D object.
     * @param style The "style" to be applied using the Label3D constants defined.
     * @param colorForText The text display colour.
     */
    public Label3D(String label,int style, Color colorForText)
    {
        this(label, style,colorForText, 0);
    }

    /**
     * Provide border type for Label3D object.
     * @param label The text displayed on the Label3D object.
     * @param style The "style" to be applied using the Label3D constants defined.
     * @param indent The indent of the label border.
     */
    public Label3D(String label,int style, int indent )
    {
        this(label, style,Color.black, indent);
    }

    /**
     * Provide border type for Label3D object.
     * @param sLabel The text displayed on the Label3D object.
     * @param style The "style" to be applied using the Label3D constants defined.
     * @param colour The colour for the text.
     * @param indent The indent of the label border.
     */
    public Label3D(String sLabel,int style, Color colour, int indent)
    {
        String os = System.getProperty("os.name");

        if (os.startsWith("S") || os.startsWith("OSF")) {
            bOsFlag = true;
            setFont(new Font("Dialog", Font.PLAIN, 10));
        } else {
            bOsFlag = false;
            
        }
        
        sLabel3D = sLabel;
        textColor = colour;
        // Must be set before setStyle, since a BORDERED style copies borderedColor into color1 and
        // color2.
        borderedColor = Color.black;

        // Passes false so no repaint is requested while construction is still running.
        setBorderIndent(indent, false);
        setStyle(style, false);
    }

    /**
     *Method allows you to alter the style of the border.
     */
    public void setStyle(int style){
        setStyle(style,true);
    }    

    /**
     *Method allows you to get the style of the border.
     */
    public int getStyle()
    {
        // The style is the sum of type and alignment, e.g. BORDERED with RIGHT is 2 + 20 = 22.
        return type + align;
    }    

    private void setStyle(int style, boolean repaint){

        // Alignment is decoded by range: 20 and up is RIGHT, 10 to 19 is CENTERED, and below 10 is
        // LEFT. The remainder is the type, so 22 gives RIGHT with type 2, BORDERED.
        if (style >= Label3D.RIGHT) {
            align = Label3D.RIGHT;
            type = style - Label3D.RIGHT;
        } else if (style >= Label3D.CENTERED) {
            align = Label3D.CENTERED;
            type = style - Label3D.CENTERED;
        } else {
            align = Label3D.LEFT;
            type = style;
        }

        switch (type) {
            case Label3D.IN:   color1 = Color.black; color2 = Color.white; break;
            case Label3D.OUT:  color1 = Color.white; color2 = Color.black; break;
            case Label3D.BORDERED: color1 = borderedColor; color2 = borderedColor; break;
            // NOTBORDERED, GRID_LABEL and any other type leave color1 null, which makes paint skip
            // the 3D border.
            default:          
                color2 = null; color1 = null;
                break;
        }
        if (repaint){
            repaint();
        }
    }

    
    /**
     *Method allows you to alter the indent of the border, clamped to 0..2.
     */
    public void setBorderIndent(int value)
    {
        setBorderIndent(value, true);
    }
    
    private void setBorderIndent(int value, boolean repaint)
    {
        // Clamped to 0..2, so 5 becomes 2 and -1 becomes 0.
        if (value <0)
             indent = 0;
        else if (value >2)
            indent = 2;
        else
            indent = value;
        
        if (repaint){
            repaint();
        }
    }

    /**
     *Method allows you to get the indent of the border.
     */
    public int getBorderIndent()
    {
        return indent;
    }

    /**
     *Method allows you to alter the color of the border when using the BORDERED style.
     */
    public void setBorderedColor(Color color)
    {
        borderedColor = color;

        // Only the BORDERED type draws with borderedColor. For other types the colour is kept and
        // applied when setStyle next picks BORDERED.
        if (type == Label3D.BORDERED) {
            color1 = borderedColor;
            color2 = borderedColor;
        }

        repaint();
    }

    /**
     *Method allows you to get the color of the border when using the BORDERED style.
     */
    public Color getBorderedColor()
    {
        return borderedColor;
    }

    /**
     *Method allows you to set the texts of the label3D string in the border. 
     */
    public void setText(String label)
    {
        sLabel3D = label;
        repaint();
    }

    /**
     *Method allows you to get the texts of the label3D string in the border. 
     */
    public String getText()
    {
        return sLabel3D;
    }

    /**
     *Method allows you to set the text color of the label3D string in the border. 
     */
    public void setTextColor(Color color)
    {
        textColor = color;
        repaint();
    }

    /**
     *Method allows you to get the text color of the label3D string in the border. 
     */
    public Color getTextColor()
    {
        return textColor;
    }

    /**
     * Called by the runtime to display this canvas.
     */
    public void paint(Graphics g)
    {
        Rectangle r  = bounds();
        // The incoming colour is restored at the end, so the caller's Graphics colour is left as
        // it was.
        Color     c = g.getColor();

        // A non-null color1 means IN, OUT or BORDERED: the top and left lines use color1 and the
        // bottom and right use color2, all inset by indent.
        if (color1 != null) {
            g.clipRect(0, 0, r.width, r.height);

            g.setColor(color1);
            g.drawLine(1 + indent, indent, r.width - 3 - indent, indent);
            g.setColor(color2);
            g.drawLine(1 + indent, r.height - 1 - indent, r.width - 3 - indent, r.height - 1 - indent);
            g.setColor(color1);
            g.drawLine(indent, indent, indent, r.height - 1 - indent);
            g.setColor(color2);
            g.drawLine(r.width - 2 - indent, indent, r.width - 2 - indent, r.height - 1 - indent);
            g.clipRect(2 + indent, 1 + indent, r.width - 5 - 4 - indent,  r.height - 3 - 1 - indent);
            // yTemp holds the top border offset here and is reused below for the text baseline.
            yTemp = 1 + indent;
        }else if (type == Label3D.GRID_LABEL) {

            g.setColor(Color.black);
            g.drawLine(1, 0, r.width - 1, 0);
            g.drawLine(0, 0, 0, r.height - 1);
            g.drawLine(1, r.height - 1, r.width - 1, r.height - 1);
            g.drawLine(r.width, 0, r.width, r.height);
            g.setColor(Color.white);
            g.drawLine(2, 1, r.width - 3, 1);
            g.drawLine(1, 1, 1, r.height - 3);
            g.clipRect(2, 1, r.width - 5 - 4, r.height - 3 - 1);
            yTemp = 1;            
        }else{
            //Show the rectangle in the background colour i.e. invisible 
            g.setColor(getBackground()); 
            g.drawRect(indent, indent, r.width - 2  - indent, r.height - 1- indent);
            g.clipRect(2, 1, r.width - 5 - 2 , r.height - 3 +1 );
            yTemp = 1;
        }

        g.setColor(textColor);
        fm = getFontMetrics(getFont());
        
        // Centres the ascent in the height left below the border. For example, height 30, offset 1
        // and ascent 12 give a baseline of (30 - 1 + 12) / 2 = 20.
        yTemp = ((r.height - yTemp + fm.getAscent()) / 2);

        switch (align) {
            case Label3D.LEFT:
                // Unbordered text starts 4 pixels in and bordered text 8, so the text clears the
                // border lines.
                if (type == Label3D.NOTBORDERED){                
                    g.drawString(sLabel3D, 4, yTemp);
                }    
                else {
                    g.drawString(sLabel3D, 8, yTemp);
                }    
                break;

            case Label3D.CENTERED:
                // The start x becomes negative when the string is wider than the canvas.
                xTemp = (r.width - fm.stringWidth(sLabel3D)) / 2;
                if (type == Label3D.NOTBORDERED){                
                    g.drawString(sLabel3D, xTemp, yTemp);
                }
                else {
                    g.drawString(sLabel3D, xTemp, yTemp);
                }    
                break;

            case Label3D.RIGHT:
                // Right aligned text ends 6 pixels short of the edge when unbordered and 10 pixels
                // short when bordered.
                xTemp = r.width - fm.stringWidth(sLabel3D);
                if (type == Label3D.NOTBORDERED) {                
                    g.drawString(sLabel3D, xTemp - 6, yTemp);
                    
                } else {
                    g.drawString(sLabel3D, xTemp - 10, yTemp);
                    
                }    
                break;
        }

        g.setColor(c);
    }

    /**
     * Returns the larger of the current size and the minimum size.
     */
    public Dimension preferredSize()
    {
        // A size set by the layout is kept when it is larger, so the label never reports less than
        // its minimum.
        Dimension d  = size();
        Dimension ps = minimumSize();

        return new Dimension(Math.max(d.width, ps.width), Math.max(d.height, ps.height));
    }

    /**
     * Called by the runtime to get the minimum size for this canvas.
     */
    public Dimension minimumSize()
    {
        Dimension d;
        Font      f = getFont();

        // Without a font the text cannot be measured, so a fixed 18 by 10 is used.
        if (f == null) {
            d        = new Dimension (18, 10);
            if (bOsFlag) {
                d.height = 29;
            }

        } else {            
            d   = new Dimension (18, 10);
            fm     = getFontMetrics(f);
            // Adds 18 pixels of width and 10 of height for border and padding. For example, text
            // width 60 and font height 13 give 78 by 23, and bOsFlag platforms raise the height to
            // at least 29.
            d.width   = fm.stringWidth(sLabel3D) + 18;
            d.height  = fm.getHeight() + 10;
            if (bOsFlag) {
                if (d.height < 29){
                    d.height = 29;
                }    
            } 

        }

        return d;
    }

    /**
     * Repaints after reshaping if the component is not valid.
     */
    public synchronized void reshape(int x, int y, int width, int height)
    {
        super.reshape(x, y, width, height);

        if (!isValid()) {
            repaint();
        }

    }
}
