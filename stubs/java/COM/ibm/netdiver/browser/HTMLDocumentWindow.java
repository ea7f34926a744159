/*
 * Stand-in for the HTML renderer's document window, which is not rebuilt. It shows a page with
 * the JDK's javax.swing.JEditorPane inside an AWT Panel and reports a clicked link, as its href,
 * to its ActionListener. The margin, background and thread calls of BrowserHolder do nothing.
 */
package COM.ibm.netdiver.browser;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
  * The window that shows an HTML document (stand-in).
  */
public
class HTMLDocumentWindow extends Panel implements HyperlinkListener
{
  /**
    * Creates an empty document window.
    */
  public HTMLDocumentWindow()
  {
    pane = new JEditorPane("text/html", "");
    pane.setEditable(false);
    pane.addHyperlinkListener(this);
    setLayout(new BorderLayout());
    add("Center", new JScrollPane(pane));
  }

  /**
    * Shows a page.
    * @param html the page as HTML text
    */
  public void setText(String html)
  {
    pane.setText(html);
    pane.setCaretPosition(0);
  }

  /**
    * Sets the listener told of a clicked link; the action command is the link's href.
    * @param l the listener
    */
  public void addActionListener(ActionListener l)
  {
    listener = l;
  }

  public void hyperlinkUpdate(HyperlinkEvent e)
  {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && listener != null)
        listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, e.getDescription()));
  }

  public void setTopMargin(int margin) {}
  public void setBottomMargin(int margin) {}
  public void setLeftMargin(int margin) {}
  public void setRightMargin(int margin) {}
  public void redrawBackground(int x, int y, int width, int height) {}
  public void setBackgroundImage(Image image) {}
  public void cleanupThread() {}

  /** The pane that shows the page. */
  JEditorPane pane;
  /** The listener told of a clicked link. */
  ActionListener listener;
}
