/*
 * Stand-in for the HTML renderer's browser window (frame container), which is not rebuilt.
 * It carries only what BrowserHolder calls; its size and images come from java.awt.Panel.
 */
package COM.ibm.netdiver.gui;

import java.awt.Panel;

/**
  * A browser window of the renderer (stand-in).
  */
public
class WebBrowserWindow extends Panel
{
  /**
    * Sets the scrolling mode of the window; the stand-in does nothing.
    * @param scrolling the mode
    */
  public void setScrolling(int scrolling)
  {
  }

  /**
    * Stops the window's loading thread; the stand-in has none.
    */
  public void cleanupThread()
  {
  }
}
