/*
 * Draws multi-line text on an AWT canvas, splitting it at newline characters and placing each line
 * left, centered or right. newLabel splits the text into the lines array. measure fills in the
 * pixel widths and line height from the current font. paint then draws one line per line_height
 * step. measure needs font metrics, so it runs from addNotify, setLabel and setFont; until then
 * widths and height stay zero and preferredSize holds only the margins.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;

//*****************************************************************************
//
// This class is a enhanced version of AWT Label, which enables left, right
// and centered text alignment. The label is broken into separate lines at
// the embedded newline characters.
//
//*****************************************************************************
public class SajcLabel extends Canvas
{
  public static String IBM_Copyright()
    { return "5697-250, 5648-A08 and 5765-C86 (C) Copyright Example Software Co. 1994, 1997"; }

  //*************************************
  // text alignment constants
  //*************************************
	public static final int LEFT   = 0;
	public static final int CENTER = 1;
	public static final int RIGHT  = 2;

	protected String lines[];		// the text splitted into lines
	protected int num_lines;		// the number of lines
	protected int margin_width;		// the horiz. margin
	protected int margin_height;	// the vert. margin

	protected int line_height;		// the line height
	protected int line_ascent;		// the ascent
	protected int line_widths[];	// the line widths
	protected int max_width;		// the max. width of all lines

	protected int alignment = LEFT; // text alignment

	protected void newLabel(String str)
    {
      StringTokenizer st;

      // StringTokenizer drops empty tokens, so blank lines between newlines vanish. One extra slot
      // is added for an empty first entry. Example: "a\nb" gives 2 tokens, num_lines 3 and lines
      // {"", "a", "b"}.
      st = new StringTokenizer(str, "\n");
      num_lines = st.countTokens() + 1;
      lines = new String[num_lines];
      line_widths = new int[num_lines];
      lines[0] = "";
      for (int i=1; i<num_lines; i++)
      {
        lines[i] = st.nextToken();
      }
    }

  protected void measure()
    {
      FontMetrics fm;

      // With no font metrics available, the earlier widths, height and max_width are kept
      // unchanged.
      if ((fm = getFontMetrics(getFont())) == null)
      {
        return;
      }

      line_height = fm.getHeight();
      line_ascent = fm.getAscent();

      max_width = 0;
      for (int i=0; i<num_lines; i++)
      {
        line_widths[i] = fm.stringWidth(lines[i]);
        if (line_widths[i] > max_width)
        {
          max_width = line_widths[i];
        }
      }
    }

	/**
	 * Stores the settings without measuring; sizes are filled in once addNotify or setFont calls
	 * measure.
	 */
	public SajcLabel(String str, int hmarg, int vmarg, int align)
    {
	  newLabel(str);
	  margin_width = hmarg;
	  margin_height = vmarg;
	  alignment = align;
	}

	public SajcLabel(String str, int hmarg, int vmarg)
    {
      this(str, hmarg, vmarg, LEFT);
	}

	public SajcLabel(String str, int align)
    {
      this(str, 10, 10, align);
	}

	public SajcLabel(String str)
    {
      this(str, 10, 10, LEFT);
	}

	public void setLabel(String str)
    {
      newLabel(str);
      measure();
      repaint();
	}

	public void setFont(Font f)
    {
      super.setFont(f);
      measure();
      repaint();
	}

	public void setForeground(Color c)
    {
      super.setForeground(c);
      repaint();
	}

	public void setAlignment(int align)
    {
      alignment = align;
      repaint();
	}

	public void setMarginWidth(int hmarg)
    {
      margin_width = hmarg;
      repaint();
	}

	public void setMarginHeight(int vmarg)
    {
      margin_height = vmarg;
      repaint();
	}

	public int getAlignment()
    {
      return alignment;
	}

	public int getMarginWidth()
    {
      return margin_width;
	}

	public int getMarginHeight()
    {
      return margin_height;
	}

	public void addNotify()
    {
      super.addNotify();
      measure();
	}

	public Dimension preferredSize()
    {
      // Example: a widest line of 80 with margin_width 10 gives width 100; three lines of height
      // 15 with margin_height 10 give height 65.
      return new Dimension(max_width + 2 * margin_width,
                            num_lines * line_height + 2 * margin_height);
	}

	public Dimension minimumSize()
    {
      return new Dimension(max_width, num_lines * line_height);
	}

	public void update(Graphics g)
    {
      // Clears the background first, so a changed text or alignment leaves no old text behind.
      g.clearRect(0, 0, size().width, size().height);
      paint(g);
	}

	public void paint(Graphics g)
    {
      int x, y;
      Dimension d;

      d = size();
      // y is the baseline passed to drawString, starting at margin_height and growing by
      // line_height per line.
      y = margin_height;
      for (int i = 0; i < num_lines; i++)
      {
        switch (alignment)
        {
          case LEFT:   x = margin_width;	break;
          // Centering uses the full component width and ignores margin_width; unknown alignment
          // values fall to the same rule in the default case.
          case CENTER: x = (d.width - line_widths[i]) / 2; break;
          // Example: width 100, margin 10 and line width 30 give x = 60, so the line ends 10
          // pixels from the right edge.
          case RIGHT:  x = d.width - margin_width - line_widths[i]; break;
          default:     x = (d.width - line_widths[i]) / 2; break;
        }
        g.drawString(lines[i], x, y);
        y += line_height;
      }
	}

	/**
	 * Width of the widest line from the last measure, without margins.
	 */
	public int getMaxWidth()
    { return max_width; }
}
