/*
 * A ButtonBlank whose paint lets the base class draw first, then fills a triangle as a stack of
 * lines, one pixel shorter at each end per step. setDirection, shrinkTriangle and
 * setForegroundEnabled only store their values and repaint.
 */
package COM.elrorio.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A ButtonBlank showing a filled triangle that points left (0), right (1), up (2) or down (3).
 * Its base spans the area inside the border less the shrink values, it is centred on that area,
 * and it is drawn grey when disabled.
 */
public class DirectionButton
  extends ButtonBlank
{
  private int         direction;
  private int         shrinkLeft,
                      shrinkRight,
                      shrinkTop,
                      shrinkBottom;
  /**
   * Used while enabled; setForegroundEnabled also makes it the component's foreground.
   */
  private Color       cForegroundEnabled = Color.black;

  public DirectionButton(int direction, int buttonId, boolean enabled)
  {
    super(buttonId, enabled);
    this.direction = direction;
  }

  public void setDirection(int direction)
  {
    this.direction = direction;
    repaint();
  }

  public void shrinkTriangle(int left, int right, int top, int bottom)
  {
    shrinkLeft = left; shrinkRight = right; shrinkTop = top; shrinkBottom = bottom;
    repaint();
  }

  public void setForegroundEnabled(Color c)
  {
    cForegroundEnabled = c;
    setForeground(c);
    repaint();
  }

  public void paint(Graphics g)
  {
    Dimension d = size();
    // The area inside the 2-pixel border, less the shrink values.
    int       x0 = 2 + shrinkLeft,
              x1 = d.width - 3 - shrinkRight,
              y0 = 2 + shrinkTop,
              y1 = d.height - 3 - shrinkBottom,
              n, k;

    super.paint(g);
    g.setColor(isEnabled() ? cForegroundEnabled : Color.gray);

    // One line per row (up, down) or column (left, right), each one pixel shorter at both ends
    // than the one before. The triangle is as wide as the area and centred on it, so shrink
    // values that meet in the middle move it but never hide it.
    if (direction >= 2)
    {
      // Example: a 15x15 button with no shrink gives x0 = 2 and x1 = 12, so n = 6, and y0 becomes
      // (2 + 12 + 1 - 6) / 2 = 4; rows 4 to 9 are drawn.
      n = (x1 - x0 + 2) / 2;
      y0 = (y0 + y1 + 1 - n) / 2;
      for (int i = 0; i < n; i++)
      {
        // k is how far each end is pulled in. Pointing down, row 0 spans x 2 to 12 and row 5 is
        // the single pixel at 7; pointing up, the order is reversed.
        k = (direction == 2) ? n - 1 - i : i;
        g.drawLine(x0 + k, y0 + i, x1 - k, y0 + i);
      }
    }
    else
    {
      n = (y1 - y0 + 2) / 2;
      // The same centring applied to columns, with x0 moved to the first column.
      x0 = (x0 + x1 + 1 - n) / 2;
      for (int i = 0; i < n; i++)
      {
        k = (direction == 0) ? n - 1 - i : i;
        g.drawLine(x0 + i, y0 + k, x0 + i, y1 - k);
      }
    }
  }
}
