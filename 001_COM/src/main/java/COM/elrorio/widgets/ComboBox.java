/*
 * A drop-down combo box on a Panel with a null layout, made of a TextFieldEx edit box, a
 * DirectionButton arrow on its right, and an ImageListBox shown below while the list is dropped.
 * reshape records the closed bounds (ix, iy, iwidth, iheight) and makes the panel lheight taller
 * while the list is down, and layout places the children inside those bounds. handleEvent routes
 * input as follows: an arrow action toggles dropList, and a list selection copies its text into
 * the edit box, is reposted to the parent as an ACTION_EVENT, and closes the list. A key release
 * in the edit box runs verify for prefix search. The static currentlyDown keeps at most one
 * ComboBox open at a time. bOsFlag, read from system properties, picks taller sizes on platforms
 * whose name does not start with "Win".
 */
package COM.elrorio.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.util.Vector;

public class ComboBox
  extends Panel
{
  /**
   * Event id forwarded to the parent with the target changed to this combo box.
   */
  public static final int     EVT_IMAGE_SELECT = 16388;

  /**
   * The edit box is editable when either bEditable or bSearchable is set.
   */
  private boolean             bEditable,
                              bSearchable,                            
                              bCaseSensitive;
  private TextFieldEx         editBox;  
  private DirectionButton     arrow;  
  private ImageListBox        list;
  private boolean             bDown = false;
  /**
   * ix, iy, iwidth and iheight hold the last reshape bounds without the list. lheight is the list
   * height, and it is 0 while the list is closed.
   */
  private int                 ix,
                              iy,
                              iwidth,
                              iheight,
                              lheight;
  private boolean             bOverList = false;

  /**
   * Recomputed by every constructor from system properties, so all instances on one platform see
   * the same value.
   */
  private static boolean      bOsFlag;
  private static ComboBox     currentlyDown = null;
                
  private Component           parent;
  /**
   * sSearchOrig is the edit text before the caret. sLastText is the text before the last key
   * press, which verify restores in non-editable mode.
   */
  private String              sSearchText, 
                              sSearchItem,
                              sLastText,
                              sSearchOrig;    
  private int                 searchIndex, 
                              searchLen, 
                              searchI;     

  private boolean             isFirstPass = true;

  public ComboBox()
  {
    this(false, false);
  }

  public ComboBox(boolean bEditable, boolean bSearchable)
  {   
    bOsFlag = needsPlatformHelp();

    setLayout(null);
    editBox = new TextFieldEx("");
    editBox.setBackground(Color.white);  
    arrow = new DirectionButton(3, 
                                1,
                                true);
    list  = new ImageListBox("ILB");
    list.setComboMode(true);
    list.setShowHorizontalScroll(false);
    add(list);
    add(editBox);
    add(arrow); arrow.enableFocusIndicator(false);
    // Matches the shrink that reshape uses for heights of 22 or less.
    arrow.shrinkTriangle(1,1,5,5);
    // The arrow stays disabled until an item is added.
    arrow.disable();
    lheight = 0;    
    list.hide();
    setEditable(bEditable);
    setSearchable(bSearchable);
    bCaseSensitive = true;
  }

  /**
   * Returns the opposite of addLastBottomUp.
   */
  public static boolean addFirstTopDown()
  {
    if (addLastBottomUp())
      return false;
    else
      return true;
  }

  /**
   * True when the OS name starts with one of the listed prefixes or the Java vendor name starts
   * with "Netscape".
   */
  public static boolean addLastBottomUp()
  {
    String osname = System.getProperty("os.name");
    
    if ((osname.startsWith("S")) ||
        (osname.startsWith("Kona")) ||
        (osname.startsWith("AIX")) ||
        (osname.startsWith("IRIX")) ||
        (osname.startsWith("OSF")))
      return true;
    
    if (System.getProperty("java.vendor").startsWith("Netscape"))
      return true;

    return false;    
  }

  public static boolean needsPlatformHelp()
  {    
    boolean bNeedsHelp;   

    // True on every OS whose name does not start with "Win", apart from the exemption below.
    bNeedsHelp = !System.getProperty("os.name").startsWith("Win");

    // SunOS 5.5 on sparc with Java 1.02 is exempt
    if ((System.getProperty("java.version").equals("1.02")) && 
        (System.getProperty("os.name").equals("SunOS")) && 
        (System.getProperty("os.arch").equals("sparc")) && 
        (System.getProperty("os.version").equals("5.5")))
      bNeedsHelp = false;

    return bNeedsHelp;
  }

  public static void unDropLastDropped()
  { 
    if (currentlyDown != null)
      currentlyDown.dropList(false);
  }

  public void setEditable(boolean b)
  {
    bEditable = b;
    editBox.setEditable(bEditable || bSearchable);
  }

  public void setSearchable(boolean b)
  {
    bSearchable = b;
    editBox.setEditable(bEditable || bSearchable);
  }

  public void setCaseSensitive(boolean b)
  {
    bCaseSensitive = b;
  }

  /**
   * Also disables the arrow and closes the list, because there is nothing left to show.
   */
  public void clear()  
  {       
    list.clear();                      
    editBox.setText("");                  
    arrow.disable();
    dropList(false);
  }

  public synchronized void addItem(String itemText)
  {  
    addItem(null, itemText, true); 
  } 

  public synchronized void addItem(String itemText, boolean bEnabled)
  {  
    addItem(null, itemText, bEnabled); 
  } 

  public synchronized void addItem(Image image, String itemText)
  {    
    addItem(image, itemText, true);
  }

  /**
   * Adding any item enables the arrow so the list can be opened.
   */
  public synchronized void addItem(Image image, String itemText, boolean bEnabled)
  {    
    list.addItem(image, itemText, bEnabled);    
    arrow.enable();
  }  

  public synchronized void insertItem(int index, Image image, String itemText, boolean bEnabled)
  {    
    list.insertItem(index, image, itemText, bEnabled);
    arrow.enable();
  }
  
  public synchronized void insertItems(int index, Vector items, Image image, boolean bEnabled)
  {    
    list.insertItems(index, items, image, bEnabled);
    arrow.enable();
  }
  
  public int countItems()
  {
    return list.countItems();
  } 

  public String getItem(int index)
  {
    return list.getItem(index);
  }
  
  public void changeImage(int index, Image image)
  {
    list.changeImage(index, image);
  }   
  
  public void changeText(int index, String newText)
  {
    list.changeText(index, newText);
  }   

  public void enable(int index)
  {
    list.enable(index);
  }   
  
  public void disable(int index)
  {
    list.disable(index);
  }   
  
  public void enable(int index, boolean b)
  {
    if (b)
      list.enable(index);
    else
      list.disable(index);
  }    
  
  public synchronized void delItem(int index)
  {    
    delItems(index, index);
  }

  public synchronized void delItems(int startIndex, int endIndex)
  {    
    list.delItems(startIndex, endIndex);
    // Emptying the list through delItem or delItems also closes it and disables the arrow.
    if (list.countItems() == 0)
    {
      arrow.disable();
      dropList(false);
    }
  }

  public synchronized void delSelectedItem()
  {    
    list.delSelectedItems();
  }

  public String getText()
  {    
    return editBox.getText();    
  }

  public String getSelectedItem()
  {
    return list.getSelectedItem();
  }

  public int getSelectedIndex()
  {
    return list.getSelectedIndex();
  }

  public synchronized void select(int index)
  {    
    // Out-of-range indexes are ignored. On bOsFlag platforms the children are laid out again and
    // repainted after the text changes.
    if ((index < 0) || (index >= list.countItems()))
      return;

    list.select(index);
    editBox.setText(list.getSelectedItem());    
    if (bOsFlag)
    {
      layout();
      repaint();
    }
  }

  public void select(String item)
  {                  
    list.select(item);
    editBox.setText(list.getSelectedItem());    
    if (bOsFlag)
    {
      layout();
      repaint();
    }
  }

  public synchronized void deselect(int index)
  {
    list.deselect(index);
  }

  public synchronized boolean isSelected(int index)
  {
    return list.isSelected(index);
  }
  
  public void setShowHorizontalScroll(boolean b)
  {
    list.setShowHorizontalScroll(b);
  }
  
  public void setShowVerticalScroll(boolean b)
  {   
    list.setShowVerticalScroll(b);
  }

  public synchronized void setFont(Font f)
  {
    setEditFieldFont(f);
    setDropDownFont(f);
    super.setFont(f);    
  } 

  public synchronized void setEditFieldFont(Font f)
  {
    // The edit-box font changes only once reshape has set iheight above 15. Before the first
    // reshape iheight is 0, so only the list and the panel take the font.
    if ((editBox != null) && (f != null) && (iheight > 15))
    {
      editBox.setFont(f);    
    }
  }  

  public synchronized void setDropDownFont(Font f)
  {
    if ((list != null) && (f != null))
    {
      list.setFont(f);    
    }
  }
   
  public void dropList(boolean b)
  {      
    // Does nothing when already in the requested state, which also stops recursion when another
    // box's list is closed.
    if (bDown == b) return;
    
    bDown = b;    
    
    if (bDown)
    {
      if ((currentlyDown != null) && (currentlyDown != this))
        currentlyDown.dropList(false);
      
      currentlyDown = this;
      list.show();
      list.setDirty();
      
      // This first layout uses the old lheight; the layout at the end runs again with the new one.
      layout(); list.repaint();
      if (getParent() != null)
        lheight = Math.min(getParent().bounds().height - iy - iheight - 10, list.minimumSize().height+3);
      else
        lheight = list.minimumSize().height + 3;

      arrow.setDirection(2);            
    }
    else
    {
      lheight = 0;
      currentlyDown = null;
      list.hide();      
      arrow.setDirection(3);
      invalidate();
    }
    layout(); arrow.repaint();
    // The panel itself grows by lheight, so the open list lies inside its bounds.
    super.reshape(ix, iy, iwidth, iheight + lheight);    
  }
  
  /**
   * Returns the index of the first item that starts with text, or -1. Insensitive mode uppercases
   * both sides; for example, "ap" finds "Apple" at index 0.
   */
  public synchronized int findItem(String text, boolean sensitive)
  {    
    String searchText,
           itemText;
    int countitems;
    
    if (text.length() < 0) return -1;

    searchText = (sensitive ? text : text.toUpperCase());
    countitems = list.countItems();
    if (countitems > 0)
    {
      int i;
      for (i = 0; i < countitems; i++)
      {
        itemText = (sensitive ? list.getItem(i) : list.getItem(i).toUpperCase());
        if (itemText.startsWith(searchText))
          return i;
      }
    }
    else
    {
      return -1;
    }
    return -1;
  }    

  /**
   * Prefix search. The text before the caret is looked up, and on a hit the edit box shows the
   * whole item with the caret kept at the same position. For example, typing "Be" with the caret
   * at 2 before "Berlin" gives "Berlin" with the caret at 2, selects that item in the list and
   * posts an ACTION_EVENT with its index.
   */
  private void verify()
  {    
    int found = 0;
    if (bSearchable)
    {          
      searchIndex = editBox.getSelectionStart();                                         
      sSearchOrig = editBox.getText().substring(0, searchIndex);                       
      sSearchText = bCaseSensitive ? sSearchOrig : sSearchOrig.toUpperCase();                                                                    
      if ((searchLen = list.countItems()) > 0)
      {             
        found = findItem(sSearchText, bCaseSensitive);

        if (found != -1)
        {          
          sSearchText = list.getItem(found);

          if (bEditable)
          {                                       
            editBox.setText(sSearchText.substring(0, searchIndex) +                                               
                            sSearchText.substring(searchIndex));
            list.select(found);                                       
            editBox.select(searchIndex, searchIndex);
          }                                       
          else
          {                                         
            editBox.setText(sSearchText.substring(0, searchIndex) + 
                            sSearchText.substring(searchIndex));                                     
            list.select(found);                                       
            editBox.select(searchIndex, searchIndex); 
          }
          
          postEvent(new Event(this, Event.ACTION_EVENT, new Integer(found)));
        }
        else
        {                 
          // On a miss, the text after the caret is dropped and only the typed prefix is kept.
          editBox.setText(sSearchOrig.substring(0, searchIndex));                  
          editBox.select(searchIndex, searchIndex);
        }
      }
      
      // When the list has items and none matches, a non-editable box puts back the text from
      // before the key and moves the caret back one place.
      if ((bEditable == false) && (found == -1))
      {                                     
        editBox.setText(sLastText);                                      
        editBox.select(searchIndex - 1, searchIndex - 1);
      }
    }    

    sLastText = editBox.getText();    
  }

  synchronized public void reshape(int x, int y, int width, int height)
  {
    int extraHeight,
        shrinkTop,
        shrinkBottom;

    ix = x; iy = y; iwidth = width; 

    // On bOsFlag platforms the edit height is at least 29.
    if (bOsFlag)
      iheight = Math.max(29, height);
    else
      iheight = height;

    // Height above 22 adds to the arrow's top and bottom shrink. For example, height 27 without
    // bOsFlag gives 5 extra pixels, which makes 8 and 7.
    if (height > 22)
    {
      extraHeight = height - 22;

      if (bOsFlag)
      {
        shrinkTop = 7;
        shrinkBottom = 7;
      }
      else
      {
        shrinkTop = 5;
        shrinkBottom = 5;
      }      
      
      // grow the two shrink values alternately with the extra height
      while (extraHeight > 0)
      {
        shrinkTop++;              
        if (--extraHeight > 0)
        {
          shrinkBottom++;
          extraHeight--;
        }
      }      
      arrow.shrinkTriangle(1, 1, shrinkTop, shrinkBottom);      
    }
    else
    {
      arrow.shrinkTriangle(1, 1, 5, 5);
    }

    super.reshape(ix, iy, iwidth, iheight + lheight);    
  }

  synchronized public void layout()
  {     
    Dimension s = size();
    
    if (bDown)
    {                           
      // The list sits one pixel below the edit box and spans the full width.
      list.reshape(0, iheight + 1, s.width, lheight);
    }
    
    // The arrow takes the rightmost 16 pixels. bOsFlag platforms inset it by 2 pixels at the top
    // and bottom instead of 1.
    editBox.reshape(0, 0, s.width - 16, iheight);
    if (bOsFlag)
      arrow.reshape(s.width - 16, 2, 15, iheight - 4);    
    else
      arrow.reshape(s.width - 16, 1, 15, iheight - 2);
  }

  public void paint(Graphics g)
  {  
    super.paint(g);
    
    // lay out again and repaint on the first pass
    if (isFirstPass)
    {
      // Cleared before the nested paint so that the second pass does not repeat itself.
      isFirstPass = false;
      layout();
      paint(g);
    }
  } 

  public boolean handleEvent(Event e)
  {   
    switch (e.id)
    {    
      case Event.KEY_PRESS:
        // Saves the text before the key changes it, so verify can restore it.
        sLastText = editBox.getText();        
        break;
      
      case Event.KEY_RELEASE:
        if (e.target == editBox)
        {
          verify();                
        }
        break;

      case Event.KEY_ACTION_RELEASE:
        // Keys from the list or the arrow move the selection: Home and End jump to the ends, and
        // PgUp and PgDn step by one like Up and Down. The result is then copied into the edit box
        // and fully selected.
        if (e.target != editBox)
        {          
          switch (e.key)
          {          
            case Event.HOME:                        
              list.select(0);
              break;
            
            case Event.END:
              list.select(list.countItems() - 1);
              break;
            
            case Event.PGUP:
            case Event.UP:
              list.select(list.getSelectedIndex() - 1);
              break;
            
            case Event.PGDN:
            case Event.DOWN:
              list.select(list.getSelectedIndex() + 1);
              break;            
  
          }

          editBox.setText(list.getSelectedItem());    
          editBox.selectAll();
        }
        break;       
      
      case Event.MOUSE_ENTER:
        if (e.target == list)
          bOverList = true;
        break;

      case Event.MOUSE_EXIT:
        if (e.target == list)
          bOverList = false;
        break;

      case Event.LIST_SELECT:
        // Reuses the list's event: it is retargeted to this box, turned into an ACTION_EVENT and
        // posted to the parent, which is cached on first use.
        editBox.setText(list.getSelectedItem());    
        if (parent == null)
          parent = getParent();
        if (parent != null)                    
        {
          e.target = this;
          e.id = Event.ACTION_EVENT;
          parent.postEvent(e);
        }
        dropList(false);
        return true;       
      
      case Event.ACTION_EVENT:  
        // Clicking the arrow toggles the list; action events from the list are consumed.
        if (e.target instanceof DirectionButton)
        {          
          dropList(!bDown);          
          return true;
        }
        else if (e.target == list)
          return true;
        break;
        
      case Event.GOT_FOCUS:
        // Focus on the closed panel moves to the edit box. Otherwise the event falls through to
        // the focus-loss check.
        if ((e.target == this) && (bDown == false))
        {
          editBox.selectAll();
          editBox.requestFocus();
          break;
        }
        // otherwise fall through
        
      case Event.LOST_FOCUS:
        // Focus leaving the arrow closes the list, unless the pointer is over the list.
        if ((e.target == arrow) && (bOverList == false))
          dropList(false);

        break;
      
      case EVT_IMAGE_SELECT:        
        if (parent == null)
          parent = getParent();
        if (parent != null)                    
        {
          e.target = this; 
          parent.postEvent(e);
        }                     
        return true;       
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
    Dimension result;
   
    result = editBox.minimumSize();
    // Adds 17 pixels of width for the arrow. When the edit box reports no height, 29 or 21 is used
    // depending on bOsFlag.
    result.width += 17;

    if (result.height == 0)
      if (bOsFlag)
        result.height = 29;
      else
        result.height = 21;

    return result;
  }  

  /**
   * Greys the edit text while disabled and enables or disables the arrow along with the panel.
   */
  public synchronized void enable()
  {
    super.enable();
    editBox.setForeground(Color.black);
    arrow.enable();
  }

  public synchronized void disable()
  {
    editBox.setForeground(Color.lightGray);
    arrow.disable();
    super.disable();
  }
}
