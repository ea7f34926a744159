/*
 * A blank button drawn by hand on an AWT Canvas, with a 3D border, a dotted focus outline and an
 * optional checked state that toggles on each release. handleEvent turns mouse and space-key
 * events into the flags bPressed, bTracking, bInside, bFocus and bChecked, which paint reads to
 * draw the button raised or sunken. A release posts an ACTION_EVENT whose argument is buttonId.
 * With notify-while-pressed on, a mouse press starts a thread on run() that posts notifyId events
 * to notifyee until the release clears the static bRunning flag. The thread is suspended while the
 * pointer is outside the button and resumed when it comes back.
 */
package COM.elrorio.widgets;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;

public class ButtonBlank
  extends Canvas
  implements Runnable  
{
  private boolean     bCheckMode = false;
  private boolean     bChecked = false;   
  private boolean     bPressed = false;  
  private boolean     bFocus = false;

  private boolean     bEnabled = true;
  private boolean     bTracking = false;
  private boolean     bInside = false;  
  private boolean     bNotifyWhilePressed = false;
  /**
   * Static, so it is shared by every ButtonBlank: a mouse press starts a repeat thread only when
   * no button's thread is running, and disabling any instance clears it.
   */
  private static boolean bRunning;
  /**
   * Start at -1 and must be set to non-negative values before repeating is used, because
   * Thread.sleep rejects negative times.
   */
  private long        msDelay = -1,
                      msPause = -1;
  private int         notifyId = -1;
  private Component   notifyee;
  private Thread      thread;
  private Color       cBackgroundEnabled = Color.lightGray,
                      cBackgroundDisabled = Color.lightGray;
  private boolean     bShowFocus = true;

  public int buttonId;

  public ButtonBlank()
  {
    buttonId = -1;
    enable(true);  
  }

  public ButtonBlank(int buttonId, boolean enabled)
  {            
    this.buttonId = buttonId;
    enable(enabled);
  }

  public int getButtonId() { return buttonId; }
  public void setButtonId(int id) { buttonId = id; }

  public boolean getStandardMode()
  {
    if (bCheckMode)
      return false;
    else
      return true;
  }

  /**
   * Standard mode is the inverse of check mode, so the flag flips only when b equals bCheckMode;
   * for example, check mode on and setStandardMode(true) turns check mode off.
   */
  public void setStandardMode(boolean b)
  {
    if (bCheckMode == b)
    {
      bCheckMode = (!b);
      repaint();
    }    
  }

  public boolean getCheckMode()
  {
    return bCheckMode;
  }
  
  public void setCheckMode(boolean b)
  {
    if (bCheckMode != b)
    {
      bCheckMode = b;
      repaint();
    }    
  }      

  /**
   * Re-enabling also clears the pressed, checked, focus and tracking state, so a checked button
   * comes back unchecked.
   */
  public void enable()
  {  
    super.enable();
    bEnabled = true;  
    bPressed = bChecked = bFocus = bTracking = false;    
    setBackground(cBackgroundEnabled);
    repaint();
  }

  /**
   * Stops any repeat thread and clears the shared running flag before the component is disabled,
   * so no notifications arrive afterwards.
   */
  public void disable()
  {    
    if (thread != null)
    {
      thread.stop();
      thread = null;
    }
    bRunning = false;
    bEnabled = false;
    bPressed = bChecked = bFocus = bTracking = false;
    setBackground(cBackgroundDisabled);
    super.disable();
    repaint();
  }

  public synchronized void enable(boolean e)
  {
    if (e)
    {
      enable();
    }
    else
    {
      disable();
    }
  }

  public boolean isEnabled()
  {
    return bEnabled;
  }
  
  public static boolean threadRunning()
  {
    return bRunning;
  }  

  public boolean isPressed ()
  {
    return bPressed;
  }

  public boolean isChecked()
  {
    return bChecked;
  }

  public void setChecked(boolean b)
  {
    if ((bCheckMode) && (bChecked != b))
    {
      bChecked = b;
      repaint();  
    }
  }  

  public boolean hasFocus()
  {
    return bFocus;
  }

  public void enableFocusIndicator(boolean b)
  {
    if (bShowFocus != b)
    {
      bShowFocus = b;
      if (bFocus)
        repaint();
    }
  }

  public boolean focusIndicatorEnabled() { return bShowFocus; }

  /**
   * Takes effect on the next mouse press, which is when the repeat thread is created.
   */
  public synchronized void setNotifyWhilePressed(
                    boolean b, 
                    Component notifyee, 
                    long msDelay, 
                    long msPause, 
                    int notifyId)
  {    
    bNotifyWhilePressed = b;
    this.notifyee = notifyee;
    this.msDelay = msDelay;
    this.msPause = msPause;
    this.notifyId = notifyId;
  }

  public void setDelayValues(long msDelay, long msPause)
  {
    this.msDelay = msDelay;
    this.msPause = msPause;
  }

  /**
   * Waits msDelay once, then posts a notifyId event carrying buttonId every msPause until bRunning
   * goes false; interruptions are ignored.
   */
  public void run()
  {    
    try { Thread.sleep(msDelay); } catch (InterruptedException e) {};
    while (bRunning)
    {
      if (notifyee != null)
        notifyee.postEvent(new Event(this, notifyId, new Integer(buttonId)));
      try { Thread.sleep(msPause); } catch (InterruptedException e) {};
    }
  }

  /**
   * Calls paint directly and skips the default clear, because paint fills the whole area itself.
   */
  public void update(Graphics g)
  {
    paint(g);
  }

  public void paint(Graphics g)
  {
    Rectangle r;
    Color     oldColor;

    oldColor = g.getColor();
    r = bounds();
    if (bEnabled)
      g.setColor(cBackgroundEnabled);
    else
      g.setColor(cBackgroundDisabled);

    g.fillRect(0, 0, r.width, r.height);        
    
    // Turns the sizes into the coordinates of the last pixel; for example, a 20x10 button puts its
    // outermost right and bottom lines at x=19 and y=9.
    r.width--; r.height--;

    // Sunken look: dark top-left edges and a white outermost bottom-right edge. The raised look
    // below reverses this with white top-left edges, gray inner bottom-right edges and black
    // outermost ones.
    if ((bPressed) || (bChecked))
    {
      g.setColor(Color.black);
      g.drawLine(0, 0, r.width - 1, 0);
      g.drawLine(0, 0, 0, r.height - 1);
      
      g.setColor(Color.gray);
      g.drawLine(1, 1, r.width - 1, 1);    // top
      g.drawLine(1, 1, 1, r.height - 1);   // left
     
      g.setColor(Color.white);
    }
    else
    {
      g.setColor(Color.white);
      g.drawLine(0, 0, r.width - 1, 0);
      g.drawLine(0, 0, 0, r.height - 1);

      g.setColor(Color.gray);        
      g.drawLine(1, r.height - 1, r.width - 1, r.height - 1); // bottom      
      g.drawLine(r.width - 1, 1, r.width - 1, r.height - 1);   // right
      
      g.setColor(Color.black);
    }

    g.drawLine(0, r.height, r.width, r.height);  // bottom-most 
    g.drawLine(r.width, 0, r.width, r.height);   // right-most
      
    g.setColor(Color.black);
    // The dotted outline sits two pixels inside the border, with one pixel on and one off, and
    // shows while tracking or focused.
    if (((bTracking) || (bFocus)) && (bShowFocus))
    {      
      for (int n = 4; n < r.width - 2; n+=2)          // across the top
        g.drawLine(n, 2, n, 2);     
     
      for (int n = 3; n < r.height - 2; n+=2)         // down the right side
        g.drawLine(r.width - 2, n, r.width - 2, n);              

      for (int n = 4; n < r.height - 2; n+=2)          // back up the left side
        g.drawLine(2, n, 2, n);     

      for (int n = 3; n < r.width - 2; n+=2)        // back across the bottom
        g.drawLine(n, r.height - 2, n, r.height - 2);     
     
    }
    
    // Leaves the Graphics clipped to the area inside the border, and inside the focus outline when
    // that is enabled.
    if (bShowFocus)
      g.clipRect(0, 0, r.width - 4, r.height - 4);
    else
      g.clipRect(0, 0, r.width - 2, r.height - 2);      


    g.setColor(oldColor);        
  }

  public synchronized boolean handleEvent(Event e)
  {
    // Events that arrive while disabled, action events, and events aimed at other components go
    // straight to the superclass.
    if ((!bEnabled) || (e.id == Event.ACTION_EVENT) || (e.target != this))
      return super.handleEvent(e);
    
    switch (e.id)
    {        
      case Event.KEY_PRESS:        
        if (e.key == ' ')
        {
          // Pressing only once keeps key auto-repeat from causing repaints; the release below
          // toggles the check and fires the action.
          if (bPressed == false)
          {
            bPressed = true;  
            repaint();
          }   
          return true;
        }   
        break;        
     
      case Event.KEY_RELEASE:
        if (e.key == ' ')
        {
          bPressed = false;
          if (bCheckMode)
            bChecked = !bChecked;               
          repaint();
          postEvent(new Event(this, Event.ACTION_EVENT, new Integer(buttonId)));
          return true;        
        }
        break;
      
      case Event.MOUSE_DOWN:
        // bInside is set by MOUSE_ENTER, so a press counts only after the pointer has entered.
        if (bInside)
        {
          bTracking = bPressed = true;
          if ((bNotifyWhilePressed) && (bRunning == false))
          {
            bRunning = true;
            thread = new Thread(this);
            thread.start();
          }
        }
        repaint();
        return true;        
      
      case Event.MOUSE_UP:
        // The repeat thread stops on any release. The action fires only if the pointer is still
        // inside, so dragging out and releasing cancels the click.
        if (bRunning) 
        {
          thread.stop();
          bRunning = false;
        }
        if ((bInside) && (bTracking))
        {
          bPressed = false;
          if (bCheckMode)
            bChecked = !bChecked;          
          repaint();          
          postEvent(new Event(this, Event.ACTION_EVENT, new Integer(buttonId)));
        }  
        bTracking = false;
        return true;  
      
      case Event.MOUSE_ENTER:
        // Returning with the button still held presses it again and resumes the suspended thread.
        if (bTracking)
        {
          bPressed = true;
          repaint();
          if (bRunning)
            thread.resume();
        }
        bInside = true;
        return true;        
      
      case Event.MOUSE_EXIT:
        // Leaving keeps bTracking set so that re-entry can restore the press; the repeat thread
        // pauses meanwhile.
        bInside = false;
        if (bPressed)
        {
          bPressed  = false;
          repaint();
        }
        if ((bTracking) && (bRunning))
        {
          thread.suspend();          
        }        
        return true;        
      
      case Event.GOT_FOCUS:
        bFocus = true; 
        if (bShowFocus)
          repaint();
        break;
      
      case Event.LOST_FOCUS:
        bFocus = false;
        if (bShowFocus)
          repaint();
        break;
      
     
    }
    
    return super.handleEvent(e);
  }

  public Dimension preferredSize()
  {
    Dimension ds,
              dm;

    ds = size();
    dm = minimumSize();

    return new Dimension(Math.max(ds.width, dm.width),
                         Math.max(ds.height, dm.height)); 
  }

  public Dimension minimumSize()
  {
    return new Dimension(9,9);
  }    

  /**
   * The color is applied at once only if it matches the current state; otherwise it waits for the
   * next enable or disable.
   */
  public void setBackgroundEnabled(Color c)
  {
    cBackgroundEnabled = c;
    if (isEnabled())
      super.setBackground(c);
  }

  public void setBackgroundDisabled(Color c)
  {
    cBackgroundDisabled = c;
    if (!isEnabled())
      super.setBackground(c);
  }

  public Color getBackgroundDisabledColor() { return cBackgroundDisabled; }
  public Color getBackgroundEnabledColor() { return cBackgroundEnabled; }
}
