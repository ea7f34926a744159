/*
 * Builds and runs an AWT status window for an object server. The constructor lays out the window,
 * starts the server through CmdSession.serverStartup, then connects a CmdObjMain and CmdObjClient
 * pair and fills in the labels, the five-row component table and the status log. Column 1 of each
 * table row holds the displayed state text, which later handlers read back and compare with a
 * Collator to decide which buttons to enable. All input arrives through handleEvent, which routes
 * list selections to saObjServerAction or saOtherCompomentAction, and button clicks or Alt and
 * Enter key shortcuts to the matching sa*Action method; each of these calls the client and
 * rewrites the row text. createDialogBox must run before any other instance method because it
 * loads rb and creates every widget, and utility and myClient exist only after saGetObjServerInfo
 * has run.
 */
import COM.elrorio.widgetspro.MultiColumnListBox;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Toolkit;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

//*******************************************************************
// Constants Used Only By The Class
//*******************************************************************

public class SajcObjServerStatus extends Frame
{
   /**
    * Row positions in componentList. They match the order in which createDialogBox adds the five
    * rows, so reordering those addItem calls means changing these values too.
    */
   public static final int SERVER_INDEX       = 0;
   public static final int TRACE_INDEX        = 1;
   public static final int DESTAGER_INDEX     = 2;
   public static final int MIGRATOR_INDEX     = 3;
   public static final int PURGER_INDEX       = 4;

   //***********************************************************//
   //                        DIALOG BOX                         //
   //***********************************************************//

      //*********************************************//
      //                 BUTTONS                     //
      //*********************************************//

      Button IDREFRESH;   //Refresh Now Button
      Button IDHELP;      //Help Button
      Button IDABOUT;     //About Button
      Button IDACCEPT;    //Resume Current Component Button
      Button IDREJECT;    //Pause Current Component Button
      Button IDENABLE;    //Enable Destager/Migrator/Purger Button
      Button IDDISABLE;   //Disable Destager/Migrator/Purger Button
      Button IDSTART;     //Start Destager/Migrator/Purger Button
      Button IDSHUTDOWN;  //Shutdown Object Server Button

      //*********************************************//
      //                LABEL BOXES                  //
      //*********************************************//

      Label serverName;
      Label currentConfig;
      Label startTime;

      //*********************************************//
      //                LIST BOXES                   //
      //*********************************************//

      List statusLogList;

      //*********************************************//
      //        DIALOG LAYOUT CONTROL BLOCK          //
      //*********************************************//

      SajcDialogLayout m_Layout;

   //*******************************************************************
   // Variables Used By The Class and Maybe By External Classes
   //*******************************************************************

   //Resource bundle for Java internationalization
   public static ResourceBundle rb;

   /**
    * The container that actually holds the widgets. createDialogBox gets it as the parent of a
    * panel added to this frame, so it is the frame itself.
    */
   Container m_Parent;
   boolean m_fInitialized = false;

   //*******************************************************************
   // Variables Used Only By The Class
   //*******************************************************************

     private String productName = "DL"; // need this to show about boxes

     /**
      * Collator for the default locale. It compares state text read back from componentList
      * against bundle strings such as ON and ENABLED.
      */
     Collator col = Collator.getInstance();
     MultiColumnListBox  componentList;//Server/Trace/Destager/Migrator/Purger list box

     //*********************************************//
     //              APITK VARIABLES                //
     //*********************************************//

     CmdObjMain          utility;
     /**
      * Client obtained from utility. It stays null until saGetObjServerInfo assigns it, and every
      * enable, disable, start, trace and refresh handler calls through it.
      */
     CmdObjClient        myClient;
     /**
      * Name given to CmdObjMain. The constructor sets it to the second argument, upper-cased with
      * the English locale.
      */
     String              serverInputName;
     Image               serverImage;
     /**
      * Last value passed to saSetYes; only true starts the shutdown sequence there.
      */
     boolean             shutDownServer;
     String[]            args;
     /**
      * Return code of CmdSession.serverStartup. It is -1 until startup runs, and any nonzero
      * result makes the constructor exit with status 1.
      */
     int                 startupResult = -1;
     /**
      * True once saGetObjServerInfo has succeeded. Until then the close box is ignored and
      * selecting the server row leaves its text alone.
      */
     boolean             getInfoSuccess = false;

     /**
      * Each dialog is built on first use and reused by later calls, so each is created at most
      * once.
      */
     SajcError           errorHandle;
     SajcError           aboutHandle;

   //***********************************************************//
   //                      ONCREATE                             //
   //***********************************************************//

  public static void saSetLocaleBundle()
  {
    // Loads the SajcStrDefines bundle for the default locale into the shared static rb. Every
    // rb.getString call in this class needs this to have run first.
    rb = ResourceBundle.getBundle("SajcStrDefines", Locale.getDefault());
  }

  public static String saGetMsg(String key, Object arguments[])
  {
    // Looks up the pattern for key and fills its placeholders from arguments with MessageFormat. A
    // missing key makes getString throw MissingResourceException.
    return MessageFormat.format(rb.getString(key), arguments);
  }

  /**
   * Must run before any other instance method, because it loads rb and creates every widget they
   * use. Each setShape call gives x, y, width and height within the 435 by 255 size passed to
   * SajcDialogLayout.
   */
  public void createDialogBox(String[] args)
  {
    //resource for Java internationalization
    saSetLocaleBundle();

    setTitle(rb.getString("OBJ_SERVER_TITLE"));
    // Kept so the help, about and shutdown dialogs can be handed the same array.
    this.args = args;

    //creates icon
    serverImage = Toolkit.getDefaultToolkit().getImage(CmdSession.getImageName(this.args,1));
    // The same image is later passed to SajcHelp when the Help button opens help.
    setIconImage(serverImage);

    //*********************************************//
    //          Use Panel To Make Dialog           //
    //*********************************************//

    Component dummyPanel = new Panel();
    // Adding a throwaway panel and reading its parent gives the container that receives children,
    // which is this frame. The panel is then removed so it takes no space.
    add("South",dummyPanel);
    m_Parent=dummyPanel.getParent();

    m_Parent.remove(dummyPanel);
    // Temporary size. The real size is set below, once the peer exists and the insets are known.
    m_Parent.resize(50,50);

    SajcFont.saSetDialogEnv(m_Parent);
    m_Layout=new SajcDialogLayout(m_Parent, 435, 255);
    m_Parent.setLayout(m_Layout);

    // addNotify creates the native peer, so insets() reports real border widths before the final
    // resize.
    m_Parent.addNotify();

    Dimension size = m_Layout.getDialogSize();
    Insets insets = m_Parent.insets();
    // The final size is the layout size plus the border on each side, so the content area matches
    // the layout exactly.
    m_Parent.resize(insets.left + size.width + insets.right, insets.top + size.height + insets.bottom);

    //*********************************************//
    //          Server Information Labels          //
    //*********************************************//

    Label serverNameLabel = new Label(rb.getString("SERVER_NAME"),Label.LEFT);
    // Each caption on the left at x 17 is paired with an empty value label at x 190 on the same
    // row. saGetObjServerInfo fills serverName, currentConfig and startTime later.
    m_Parent.add(serverNameLabel);
    m_Layout.setShape(serverNameLabel, 17, 10, 160, 12);

    serverName = new Label("",Label.LEFT);
    m_Parent.add(serverName);
    m_Layout.setShape(serverName, 190, 10, 150, 12);

    Label currentConfigLabel = new Label(rb.getString("CURRENT_CONFIG"),Label.LEFT);
    m_Parent.add(currentConfigLabel);
    m_Layout.setShape(currentConfigLabel, 17, 25, 160, 12);

    currentConfig = new Label("",Label.LEFT);
    m_Parent.add(currentConfig);
    m_Layout.setShape(currentConfig, 190, 25, 150, 12);

    Label startedLabel = new Label(rb.getString("SERVER_STARTED"),Label.LEFT);
    m_Parent.add(startedLabel);
    m_Layout.setShape(startedLabel, 17, 40, 160, 12);

    startTime = new Label("",Label.LEFT);
    m_Parent.add(startTime);
    m_Layout.setShape(startTime, 190, 40, 150, 12);

    //*********************************************//
    //          Object Server Table Label          //
    //*********************************************//

    Label nameLabel = new Label(rb.getString("NAME"),Label.LEFT);
    // Column captions drawn above the headerless table, at x 17 for names and x 120 for states.
    m_Parent.add(nameLabel);
    m_Layout.setShape(nameLabel, 17, 60, 80, 12);

    Label statusLabel = new Label(rb.getString("STATUS"),Label.LEFT);
    m_Parent.add(statusLabel);
    m_Layout.setShape(statusLabel, 120, 60, 150, 12);

    //*********************************************//
    //            Object Server Table              //
    //*********************************************//

    componentList = new MultiColumnListBox();
    // Column 0 holds the component name and column 1 its state text. That state is what getItem(1,
    // row) reads back and what saStatusAction rewrites.
    componentList.addColumn("", 160);
    componentList.addColumn("", 280);
    componentList.setGridMode(false, false);
    componentList.setShowColumnHeaders (false);
    m_Parent.add(componentList);
    m_Layout.setShape(componentList, 10, 72, 300, 48);

    SajcFont.saSetPlainFont(componentList);

    // Rows are added as name then state, giving rows 0 to 4 in the order of the *_INDEX constants.
    // These state texts are initial values; saGetObjServerInfo replaces only the Server and Trace
    // ones.
    componentList.addItem(0,rb.getString("SERVER"));
    componentList.addItem(1,rb.getString("INITIALIZING"));
    componentList.addItem(0,rb.getString("TRACE"));
    componentList.addItem(1,rb.getString("OFF"));
    componentList.addItem(0,rb.getString("DESTAGER"));
    componentList.addItem(1,rb.getString("ENABLED"));
    componentList.addItem(0,rb.getString("MIGRATOR"));
    componentList.addItem(1,rb.getString("ENABLED"));
    componentList.addItem(0,rb.getString("PURGER"));
    componentList.addItem(1,rb.getString("ENABLED"));

    // Row 0 is selected because saGetObjServerInfo calls saObjServerAction for SERVER_INDEX last,
    // so the visible buttons fit the selected row.
    componentList.select(0);

    //*********************************************//
    //          Object Server Table Buttons        //
    //*********************************************//

    Container objButtons = new Panel();
    // This sub-panel shares m_Layout, which also places the buttons added to it.
    objButtons.setLayout(m_Layout);
    m_Parent.add(objButtons);
    m_Layout.setShape(objButtons, 330, 72, 80, 50);

    // Resume and Pause overlap Enable, Disable and Start Now in this panel. Only one group is
    // shown at a time, chosen by the selected row.
    IDACCEPT                = new Button(rb.getString("RESUME"));
    objButtons.add(IDACCEPT);
    m_Layout.setShape(IDACCEPT, 3, 10, 70, 12);
    // Starts disabled. saObjServerAction enables it or Pause for the Trace row, depending on the
    // trace state.
    IDACCEPT.disable();

    IDREJECT                = new Button(rb.getString("PAUSE"));
    objButtons.add(IDREJECT);
    m_Layout.setShape(IDREJECT, 3, 25, 70, 12);
    IDREJECT.disable();

    IDENABLE                 = new Button(rb.getString("ENABLE"));
    objButtons.add(IDENABLE);
    m_Layout.setShape(IDENABLE, 3, 3, 70, 12);

    IDDISABLE                = new Button(rb.getString("DISABLE"));
    objButtons.add(IDDISABLE);
    m_Layout.setShape(IDDISABLE, 3, 18, 70, 12);

    IDSTART                = new Button(rb.getString("START_NOW"));
    objButtons.add(IDSTART);
    m_Layout.setShape(IDSTART, 3, 33, 70, 12);

    //*********************************************//
    //              Object Status Log              //
    //*********************************************//

    Label statusLogLabel = new Label(rb.getString("STATUS_LOG"),Label.LEFT);
    m_Parent.add(statusLogLabel);
    m_Layout.setShape(statusLogLabel, 17, 125, 130, 12);

    statusLogList = new List();
    m_Parent.add(statusLogList);
    m_Layout.setShape(statusLogList, 10, 137, 300, 60);

    IDREFRESH = new Button(rb.getString("REFRESH_NOW"));
    m_Parent.add(IDREFRESH);
    m_Layout.setShape(IDREFRESH, 333, 161, 70, 12);
    IDREFRESH.disable();

    //*********************************************//
    //        ABOUT SHUTDOWN HELP BUTTONS          //
    //*********************************************//

    Container buttons = new Panel();
    buttons.setLayout(m_Layout);
    m_Parent.add(buttons);
    m_Layout.setShape(buttons, 120, 200, 300, 20);

    IDABOUT = new Button(rb.getString("ABOUT"));
    buttons.add(IDABOUT);
    m_Layout.setShape(IDABOUT, 60, 3, 70, 12);
    IDABOUT.disable();

    IDSHUTDOWN = new Button(rb.getString("SHUTDOWN"));
    buttons.add(IDSHUTDOWN);
    m_Layout.setShape(IDSHUTDOWN, 145, 3, 70, 12);
    IDSHUTDOWN.disable();

    IDHELP = new Button(rb.getString("HELP"));
    buttons.add(IDHELP);
    m_Layout.setShape(IDHELP, 230, 3, 70, 12);

    setResizable(false);

    // Keep component buttons hidden until a component is selected
    IDACCEPT.hide();
    // Both groups stay hidden until a row handler shows one. saGetObjServerInfo does this for the
    // server row during startup.
    IDREJECT.hide();
    IDENABLE.hide();
    IDDISABLE.hide();
    IDSTART.hide();
  }

  //***********************************************************//
  //                Public Methods                             //
  //***********************************************************//

  /**
   *  Set boolean to true if the user requested to shutdown the
   * object server
   */

  public void saSetYes(boolean shutDownServer)
  {

    // Only true acts; false just records the answer.
    this.shutDownServer = shutDownServer;

    if(this.shutDownServer == true)
    {
      // Shutdown order is: mark the row Closing, ask the server to shut down, mark it Down,
      // release utility, close the window, then end the JVM with status 0. It needs myClient and
      // utility to be set already.
      saStatusAction(SajcObjServerStatus.SERVER_INDEX, rb.getString("CLOSING"));

      myClient.serverShutdown();

      saStatusAction(SajcObjServerStatus.SERVER_INDEX, rb.getString("DOWN"));

      utility.doCleanup();

      dispose();

      System.exit(0);
    }
  }

  //***********************************************************//
  //                      Private Methods                      //
  //***********************************************************//

  //******************************************************//
  //                    GET OBJECT SERVER INFO            //
  //******************************************************//

   private boolean saGetObjServerInfo()
   {
      // Creates the connection, fills the three info labels, the status log and the Server and
      // Trace rows, then returns true. On any exception it cleans up and returns false, which the
      // constructor turns into exit status 1.
      try
      {
        utility                 = new CmdObjMain(serverInputName);
        myClient                = utility.getClient();

        // Fills utility.theStatus in place; ConfigName and ServerStart are read from it just
        // below.
        myClient.getStatus(utility.theStatus);

        //get information about the object server
        serverName.setText(serverInputName);
        currentConfig.setText(utility.theStatus.ConfigName);
        startTime.setText(utility.theStatus.ServerStart);

        saRefreshAction();
        // firstTime is true so Trace takes its state from utility.traceIsEnabled() rather than the
        // placeholder list text. Server runs last so the final button state matches the selected
        // server row.
        saObjServerAction(SajcObjServerStatus.TRACE_INDEX, true);
        saObjServerAction(SajcObjServerStatus.SERVER_INDEX, true);

        return true;
      }
      catch(Exception e)
      {
        // utility is still null if the CmdObjMain constructor itself threw, so cleanup is skipped
        // then.
        if(utility != null)
        {
          utility.doCleanup();
        }

        e.printStackTrace(System.err);
        return(false);
      }
   }

  //******************************************************//
  //                 OBJECT COMPONENTS                    //
  //******************************************************//

   private void saObjServerAction(int selectedIndex, boolean firstTime)
   {
    // Shows the Resume and Pause pair for rows 0 and 1 and hides and disables the other group. For
    // the Server row both buttons are hidden too. For any other index the pair is relabelled On
    // and Off, and the state comes from utility.traceIsEnabled when firstTime is true, otherwise
    // from the row text.
    String         retrieveText;

    // Hidden buttons are disabled too, so their Alt keys can't act on this row.
    IDACCEPT.show();
    IDREJECT.show();
    IDENABLE.hide();
    IDDISABLE.hide();
    IDSTART.hide();
    IDENABLE.disable();
    IDDISABLE.disable();
    IDSTART.disable();

    if(selectedIndex == SajcObjServerStatus.SERVER_INDEX)
    {
      IDACCEPT.hide();
      IDREJECT.hide();
      IDACCEPT.disable();
      IDREJECT.disable();

      // During the first call from saGetObjServerInfo this is still false, because the constructor
      // assigns it only after that method returns. The constructor then writes ACCEPT_REQUESTS
      // itself.
      if (getInfoSuccess)
      {
        saStatusAction(selectedIndex, rb.getString("ACCEPT_REQUESTS"));
      }
    }
    else
    {
      //Change button labels for tracing
      IDACCEPT.setLabel(rb.getString("ON"));
      IDREJECT.setLabel(rb.getString("OFF"));

      //Retrieve the selected component
      if(firstTime)
      {
        if(utility.traceIsEnabled())
        {
          retrieveText   = rb.getString("ON");
        }
        else
        {
          retrieveText   = rb.getString("OFF");
        }
      }
      else
      {
        retrieveText   = componentList.getItem(1, selectedIndex);
      }

      //Enable Disable according to the status of the trace
      if(col.equals(retrieveText,rb.getString("ON")))
      {
        IDACCEPT.disable();
        IDREJECT.enable();

        saStatusAction(selectedIndex, rb.getString("ON"));
      }
      else
      {
        IDACCEPT.enable();
        IDREJECT.disable();

        saStatusAction(selectedIndex, rb.getString("OFF"));
      }
    }
  }

  //******************************************************//
  //               Other Components                       //
  //******************************************************//

  private void saOtherCompomentAction(int selectedIndex)
  {
    // Switches to the Enable, Disable and Start Now group for the other rows. Text equal to
    // ENABLED allows Disable and Start Now; any other text allows only Enable.
    IDACCEPT.hide();
    IDREJECT.hide();
    IDACCEPT.disable();
    IDREJECT.disable();
    IDENABLE.show();
    IDDISABLE.show();
    IDSTART.show();

    String retrieveText = componentList.getItem(1, selectedIndex);

    //Enable disable according to the status of destager migrator purger
    if(col.equals(retrieveText,rb.getString("ENABLED")))
    {
      IDENABLE.disable();
      IDDISABLE.enable();
      IDSTART.enable();
    }
    else
    {
      IDENABLE.enable();
      IDDISABLE.disable();
      IDSTART.disable();
    }
  }

  //******************************************************//
  //                 OTHER COMPONENTS                  //
  //******************************************************//

  private void saEnableAction()
  {
    // Maps the selected row to the matching client call. These buttons are shown only for rows 2
    // to 4, by saOtherCompomentAction.
    int selectedIndex = componentList.getSelectedIndex();

    if(selectedIndex == DESTAGER_INDEX)
    {
      myClient.destagerEnable();
    }
    else if(selectedIndex == MIGRATOR_INDEX)
    {
      myClient.migratorEnable();
    }
    else if(selectedIndex == PURGER_INDEX)
    {
      myClient.purgerEnable();
    }

    // The row text is written after the client call, so an exception from the call leaves the text
    // and buttons unchanged.
    saStatusAction(selectedIndex, rb.getString("ENABLED"));

    IDENABLE.disable();
    IDDISABLE.enable();
    IDSTART.enable();
  }

  private void saDisableAction()
  {
    // Mirror of saEnableAction: the client call is chosen by row, then Disabled is written and
    // only Enable stays clickable.
    int selectedIndex = componentList.getSelectedIndex();

    if(selectedIndex == DESTAGER_INDEX)
    {
      myClient.destagerDisable();
    }
    else if(selectedIndex == MIGRATOR_INDEX)
    {
      myClient.migratorDisable();
    }
    else if(selectedIndex == PURGER_INDEX)
    {
      myClient.purgerDisable();
    }

    // Written after the client call; Start Now is disabled because saOtherCompomentAction allows
    // it only for rows showing Enabled.
    saStatusAction(selectedIndex, rb.getString("DISABLED"));

    IDDISABLE.disable();
    IDENABLE.enable();
    IDSTART.disable();
  }

  private void saStartAction()
  {
    // Start marks the row Enabled and leaves Start Now enabled, so it can be pressed again.
    int selectedIndex = componentList.getSelectedIndex();

    // Unlike enable and disable, the text and buttons change before the client call, so they
    // already show Enabled if the start call throws.
    saStatusAction(selectedIndex, rb.getString("ENABLED"));

    IDENABLE.disable();
    IDDISABLE.enable();
    IDSTART.enable();

    if(selectedIndex == DESTAGER_INDEX)
    {
      myClient.destagerStart();
    }
    else if(selectedIndex == MIGRATOR_INDEX)
    {
      myClient.migratorStart();
    }
    else if(selectedIndex == PURGER_INDEX)
    {
      myClient.purgerStart();
    }
  }

  //******************************************************//
  //              Common Actions                          //
  //******************************************************//

  private void saStatusAction(int selectedIndex, String message)
  {
    // Single writer for the state column. The text written here is what saObjServerAction and
    // saOtherCompomentAction read back to pick button states, so callers must pass the same bundle
    // strings those methods compare against.
    componentList.changeText(1, selectedIndex, message);
  }

  //******************************************************//
  //                OBJECT COMPONENTS                     //
  //******************************************************//

  private void saAcceptAction()
  {
    // With nothing selected, getSelectedIndex returns -1 and the action is treated as applying to
    // the Server row.
    int selectedIndex = componentList.getSelectedIndex();

    if(selectedIndex == -1)
    {
      selectedIndex = 0;
    }

    //Server Queuing Accept
    if(selectedIndex == SERVER_INDEX)
    {
      // For the server row no client call is made; only the row text and buttons change.
      IDREJECT.disable();
      saStatusAction(selectedIndex, rb.getString("ACCEPT_REQUESTS"));
    }
    //Enable Trace
    else
    {
      // Turns trace on through the client, then enables Off so it can be turned back.
      myClient.traceEnable();
      IDREJECT.enable();

      saStatusAction(selectedIndex, rb.getString("ON"));
    }

    IDACCEPT.disable();
  }

  private void saRejectAction()
  {
    int selectedIndex;

    // Pause on the server row writes REJECT_REQUESTS before calling serverDisable, while the trace
    // branch calls the client first.
    selectedIndex=componentList.getSelectedIndex();

    IDACCEPT.enable();
    IDREJECT.disable();

    //Server Queuing Disable
    if(selectedIndex == SERVER_INDEX)
    {
    saStatusAction(selectedIndex, rb.getString("REJECT_REQUESTS"));
    myClient.serverDisable();
    }
    //Disable Trace
    else
    {
    myClient.traceDisable();

    saStatusAction(selectedIndex, rb.getString("OFF"));
    }
  }

  /**
   * fetch the status and display it in our list
   */
  private void saRefreshAction()
  {
    // Clears the log, fetches status again into utility.theStatus, has utility rebuild
    // theStatusInfo, then adds each entry in order. It needs utility and myClient from
    // saGetObjServerInfo.
    statusLogList.clear();
    myClient.getStatus(utility.theStatus);
    utility.collectStatusInfo();

    for (int i = 0; i < utility.theStatusInfo.length; i++)
     statusLogList.addItem(utility.theStatusInfo[i]);
  }

  private void saShowShutDownMessage()
  {
    // Builds the confirmation dialog once, handing SajcError this frame, the window title and
    // args, and centring it.
    if(errorHandle == null)
    {
      SajcLabel    labelHandle = new SajcLabel (rb.getString("SHUTDOWN_OBJ_MESSAGE"));
      SajcError errorHandle = new SajcError(labelHandle, this, 1, rb.getString("OBJ_SERVER_TITLE"), args, false);
      SajcMMContainerCenter.Center (errorHandle);
      // The local variable above hides the field, so the field is assigned here. Without this line
      // a new dialog would be built on every call.
      this.errorHandle = errorHandle;
    }

    errorHandle.show();
  }

  public void saShowAboutBox()
  {
    if(aboutHandle == null)
    {
      // productName stays DL unless the constructor found VI, in any case, as the fourth argument;
      // that picks the VI text and title.
      if(productName.equals("DL"))
      {
        SajcLabel    labelHandle = new SajcLabel (rb.getString("ABOUT_DL_STRING"));
        SajcError aboutBox = new SajcError(labelHandle, this, 1, rb.getString("ABOUT_DL_TITLE"), args, true);
        SajcMMContainerCenter.Center (aboutBox);
        aboutHandle = aboutBox;
      }
      else
      {
        SajcLabel    labelHandle = new SajcLabel (rb.getString("ABOUT_VI_STRING"));
        SajcError aboutBox = new SajcError(labelHandle, this, 1, rb.getString("ABOUT_VI_TITLE"), args, true);
        SajcMMContainerCenter.Center (aboutBox);
        aboutHandle = aboutBox;
      }
    }

    aboutHandle.show();
  }

  //******************************************************//
  //             Implement Event                          //
  //******************************************************//
  public boolean handleEvent (Event evt)
  {
    // Cases that return true stop here; cases that break go on to super.handleEvent.
    switch (evt.id)
    {
      case Event.KEY_RELEASE:
           // Both Event.ENTER and code 13 are accepted, so either line-end key code works. A
           // focused button is fired; otherwise Help is, if enabled. Either way the key is
           // consumed.
           if ((evt.key == Event.ENTER) || (evt.key == 13))
           {
             if (evt.target instanceof Button)
               deliverEvent(new Event(evt.target, Event.ACTION_EVENT, null));
             else if  (IDHELP.isEnabled())
             {
               IDHELP.requestFocus();
               deliverEvent(new Event(IDHELP, Event.ACTION_EVENT, null));
             }
             return true;
           }

           // Letters are matched in both cases: H, R, E, D, S.
           // E and D serve both button groups, and the first enabled button in this order wins.
           if ((evt.modifiers & Event.ALT_MASK) != 0)
           {
           // Each shortcut moves focus to its button and delivers an ACTION_EVENT, so it runs the
           // same code as a click. Because the row handlers disable hidden buttons, Alt+E reaches
           // Resume only on rows 0 and 1 and Enable only on the other rows.
           if(IDHELP.isEnabled() &&
             ((evt.key == 'H') || (evt.key == 'h')))
             {
               IDHELP.requestFocus();
               deliverEvent(new Event(IDHELP, Event.ACTION_EVENT, null));
               return true;
             }
              if(IDREFRESH.isEnabled() &&
             ((evt.key == 'R') || (evt.key == 'r')))
             {
               IDREFRESH.requestFocus();
               deliverEvent(new Event(IDREFRESH, Event.ACTION_EVENT, null));
               return true;
             }
             if(IDHELP.isEnabled() &&
             ((evt.key == 'H') || (evt.key == 'h')))
             {
            IDHELP.requestFocus();
                  deliverEvent(new Event(IDHELP, Event.ACTION_EVENT, null));
               return true;
             }
             if(IDACCEPT.isEnabled() &&
             ((evt.key == 'E') || (evt.key == 'e')))
             {
            IDACCEPT.requestFocus();
                  deliverEvent(new Event(IDACCEPT, Event.ACTION_EVENT, null));
               return true;
             }
             if(IDREJECT.isEnabled() &&
             ((evt.key == 'D') || (evt.key == 'd')))
             {
            IDREJECT.requestFocus();
                  deliverEvent(new Event(IDREJECT, Event.ACTION_EVENT, null));
               return true;
             }
             if(IDENABLE.isEnabled() &&
             ((evt.key == 'E') || (evt.key == 'e')))
             {
            IDENABLE.requestFocus();
                  deliverEvent(new Event(IDENABLE, Event.ACTION_EVENT, null));
               return true;
             }
             if(IDDISABLE.isEnabled() &&
             ((evt.key == 'D') || (evt.key == 'd')))
             {
            IDDISABLE.requestFocus();
                  deliverEvent(new Event(IDDISABLE, Event.ACTION_EVENT, null));
               return true;
             }
             if(IDSTART.isEnabled() &&
             ((evt.key == 'S') || (evt.key == 's')))
             {
            IDSTART.requestFocus();
                  deliverEvent(new Event(IDSTART, Event.ACTION_EVENT, null));
               return true;
             }
           }
           break;

       //Asks to shut down the server when close box clicked
      case (Event.WINDOW_DESTROY):
                          // Before startup succeeds the close box is consumed and ignored.
                          // Afterwards it opens the shutdown confirmation instead of closing the
                          // window.
                          if(!getInfoSuccess)
                            return true;

                          saShowShutDownMessage();
                          break;

      //Selects '***ing requests' when click on line in list for server
      //or trace component otherwise disables accept, reject, start buttons
      //when click on line in list for destager, migrator, purger
      case (Event.LIST_SELECT):
                            // Reads componentList's selection for any LIST_SELECT. Rows 0 and 1
                            // take their state from the list text, since firstTime is false.
                            int selectedIndex = componentList.getSelectedIndex();

                            // Rows 0 and 1 get the Resume and Pause group; any other index goes to
                            // saOtherCompomentAction.
                            if(selectedIndex == SERVER_INDEX || selectedIndex == TRACE_INDEX)
                              saObjServerAction(selectedIndex, false);
                            else
                              saOtherCompomentAction(selectedIndex);
                            break;

      //Buttons
      case (Event.ACTION_EVENT):
                            // Component actions return true. Shut Down, About and Help break
                            // instead, so they also reach super.handleEvent.
                            if(evt.target == IDACCEPT)
                            {
                            saAcceptAction();
                            return true;
                            }

                            if(evt.target == IDREJECT)
                            {
                            saRejectAction();
                            return true;
                            }

                            if(evt.target == IDENABLE)
                            {
                            saEnableAction();
                            return true;
                            }

                            if(evt.target == IDDISABLE)
                            {
                            saDisableAction();
                            return true;
                            }

                            if(evt.target == IDSTART)
                            {
                            saStartAction();
                            return true;
                            }

                            if(evt.target == IDREFRESH)
                            {
                            saRefreshAction();
                            return true;
                            }

                            if(evt.target == IDSHUTDOWN)
                            {
                            saShowShutDownMessage();
                            }

                            else if(evt.target == IDABOUT)
                            {
                            saShowAboutBox();
                            }

                            else if(evt.target == IDHELP)
                            {
                              // A new SajcHelp is created on each click, with a fixed page name,
                              // this frame, the window icon and args.
                              new SajcHelp("frnos000.htm", this, serverImage, args);
                            }
                            break;
    }
    return super.handleEvent(evt);
  }

  //***********************************************************//
  //                        CONSTURCTOR                        //
  //***********************************************************//

  public SajcObjServerStatus(String[] args)
  {
    // Any exception not caught deeper, from layout, argument access or startup, lands in the catch
    // below, which cleans up and exits with status 0.
    try
    {
      createDialogBox(args);

  // The window is shown before the server starts, so the Server row reads Initializing while
  // startup runs.
  SajcMMContainerCenter.Center (this);
  pack();
  show();

  //Start an object server and connect the client to the server

  int numOfArgs = args.length;

        // args must hold at least four entries. Entries 0 to 3 are read directly and the last
        // three go to serverStartup, so with six entries those are indexes 3 to 5 and the fourth
        // argument is both the product check and a startup parameter.
        if (args[3].equalsIgnoreCase("VI"))
      productName = "VI";
  startupResult = CmdSession.serverStartup(args[0].toUpperCase(Locale.ENGLISH),
                           args[1].toUpperCase(Locale.ENGLISH),
                           args[2].toUpperCase(Locale.ENGLISH),
                           args[numOfArgs-3],
                           args[numOfArgs-2],
                           args[numOfArgs-1] );

  // Any nonzero code ends the process with status 1 before a connection is attempted.
  if (startupResult != 0)
  {
    dispose();
    System.exit(1);
  }

  //get the information about the object server and display in dialog
  serverInputName         = args[1].toUpperCase(Locale.ENGLISH);

  // getInfoSuccess is assigned only after saGetObjServerInfo returns, so it is false during that
  // call.
  if(!(getInfoSuccess = saGetObjServerInfo()))
  {
    dispose();
    System.exit(1);
    return;
  }

  // Replaces the Initializing text. saObjServerAction skipped this during the first fetch because
  // getInfoSuccess was still false then.
  saStatusAction(SajcObjServerStatus.SERVER_INDEX, rb.getString("ACCEPT_REQUESTS"));

      // Refresh, Shut Down and About are enabled only here, after the server has started and the
      // first status fetch succeeded.
      IDREFRESH.enable();
      IDSHUTDOWN.enable();
      IDABOUT.enable();
    }
    catch(Exception e)
    {
      // utility is set only if saGetObjServerInfo got as far as creating it, so a failure before
      // that skips cleanup.
      if(utility != null)
      {
         utility.doCleanup();
      }

      e.printStackTrace(System.err);
      System.exit(0);
    }
  }
}
