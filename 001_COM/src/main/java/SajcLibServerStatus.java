import COM.elrorio.widgetspro.MultiColumnListBox;

import java.awt.Button;
import java.awt.Color;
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

//*****************************************************************************
//
// This file contains a class which will launch a GUI front end to the Library
// server.
//
//*****************************************************************************
public class SajcLibServerStatus extends Frame
{
  //**************************************************************
  // member variables
  //**************************************************************
  Container         m_Parent;
  boolean           m_fInitialized = false;
  SajcDialogLayout  m_Layout;

  //**************************************************************
  // This variable handles NLV issues for code page dependencies
  //**************************************************************
  public static ResourceBundle rb;

	//**************************************************************
	//  Current the status list has two elements. Server is index
	//  zero. The trace stuff is the other element in the list. The
	//  variables below identify the approriate list index.
	//**************************************************************
	public static final int SERVER_INDEX = 0;
	/**
	 * These are the rows of componentList: row 0 is the server and row 1 is trace. The status text
	 * of each row is kept in column 1.
	 */
	public static final int TRACE_INDEX = 1;

	//**************************************************************
	//  Collator used to compare strings. Strings are read in using
	//  the local but could be hard-coded in any locale.
	//**************************************************************
  Collator col = Collator.getInstance();

  //**************************************************************
  // Handles to AWT elements
  //**************************************************************
  Button          IDREFRESH;
  Button          IDHELP;
  Button          IDABOUT;
  Button          IDACCEPT;
  Button          IDREJECT;
  Button          IDSHUTDOWN;
  Label           serverName;
  Label           currentConfig;
  Label           startTime;
  List            statusLogList;
  MultiColumnListBox  componentList;
  CmdLibMain					    utility;
  CmdLibClient    	    myClient;

  //**************************************************************
  // Other global variables needed
  //**************************************************************
  String serverInputName;
  Image  serverImage;
  boolean shutDownServer;
  String [] args;
  int startupResult = -1;
  boolean getInfoSuccess = false;
  SajcError errorHandle;
  SajcError aboutHandle;
  private String productName = "DL";
  //*************************************************************************
  // Function : void saSetLocaleBundle( )
  // Purpose  : Loads the string resource bundle for the default locale.
  //*************************************************************************
  public static void saSetLocaleBundle()
  {
    // This must run before any rb lookup. createDialogBox calls it first, and saGetMsg depends on
    // it as well.
    rb = ResourceBundle.getBundle("SajcStrDefines", Locale.getDefault());
  }

	//**************************************************************************
	//*** Multi-lingual helper functions *** Multi-lingual helper functions *****
	//**************************************************************************
	public static String saGetMsg (String key, Object [] params)
	{
		// The resource text is a MessageFormat pattern whose {0}, {1}, ... are filled from params
		// in order.
		return (MessageFormat.format (rb.getString (key), params));
	}

  //**************************************************************************
  // Function : void createDialogBox( )
  // Purpose  : This handles the GUI (Awt) "pretty" stuff.
  // Note     : This section of code was modified for NLV purposes. That is
  //            why the strings no longer reside in this file.
  //**************************************************************************
  public void createDialogBox(String [] sArgs)
  {
    // Loaded before the title, which is the first rb lookup.
    SajcLibServerStatus.saSetLocaleBundle();
    this.setTitle(rb.getString("LIB_SERVER_TITLE"));
    this.args = sArgs;
    serverImage = Toolkit.getDefaultToolkit().getImage(CmdSession.getImageName(this.args, 0));
    this.setIconImage(serverImage);
    setBackground(Color.lightGray);

    // Adding a throwaway panel and reading its parent yields this frame. m_Parent is therefore the
    // frame itself and receives every widget below.
    Panel pnlDummy = new Panel();
    add("South", pnlDummy);
    m_Parent = pnlDummy.getParent();
    m_Parent.remove(pnlDummy);
    m_Parent.resize(50,50);
    SajcFont.saSetDialogEnv(m_Parent);
    m_Layout = new SajcDialogLayout(m_Parent, 440-5, 245);
    m_Parent.setLayout(m_Layout);
    // The peer is created here, before the layout size and insets are read. A frame's insets are
    // only meaningful once its peer exists.
    m_Parent.addNotify();
    Dimension dialogSize = m_Layout.getDialogSize();
    Insets  myInsets = m_Parent.insets();
    // Grows the frame by its border insets so the client area equals the layout's dialog size.
    m_Parent.resize(myInsets.left + dialogSize.width + myInsets.right,
           myInsets.top + dialogSize.height + myInsets.bottom);
  //************************************************************************
  //  Add all of the constant labels to the window.
  //************************************************************************
    Label nameLabel = new Label(rb.getString("SERVER_NAME"),Label.LEFT);
    m_Parent.add(nameLabel);
    m_Layout.setShape ( nameLabel, 17, 10, 160,
                        12);

    serverName = new Label("",Label.LEFT);
    m_Parent.add(serverName);
    m_Layout.setShape ( serverName, 190, 10,
                        150, 12);

    Label configLabel = new Label(rb.getString("CURRENT_CONFIG"),Label.LEFT);
    m_Parent.add(configLabel);
    m_Layout.setShape ( configLabel, 17, 25, 160,
                        12);

    currentConfig = new Label("",Label.LEFT);
    m_Parent.add(currentConfig);
    m_Layout.setShape ( currentConfig, 190, 25,
                        150, 12);

    Label startLabel = new Label(rb.getString("SERVER_STARTED"),Label.LEFT);
    m_Parent.add(startLabel);
    m_Layout.setShape ( startLabel, 17, 40, 160,
                        12);

    startTime = new Label("",Label.LEFT);
    m_Parent.add(startTime);
    m_Layout.setShape ( startTime, 190, 40,
                        150, 12);
  //************************************************************************
  // Add labels for the widget's above the two list boxes.
  //************************************************************************
    Label nameOfCell = new Label(rb.getString("NAME"), Label.LEFT);
    m_Parent.add(nameOfCell);
    m_Layout.setShape ( nameOfCell, 17, 60,
                        80, 12);

    Label statusOfCell = new Label(rb.getString("STATUS"), Label.LEFT);
    m_Parent.add(statusOfCell);
    m_Layout.setShape ( statusOfCell, 120, 60,
                        150, 12);

  //*************************************************************************
  //  Create the two-column component list. The constant values in this
  //  method refer to pel values.
  //*************************************************************************
    componentList = new MultiColumnListBox();
		componentList.addColumn("", 160);
		componentList.addColumn("", 280);
		componentList.setGridMode(false, false);
		componentList.setShowColumnHeaders(false);
    m_Parent.add(componentList);
    m_Layout.setShape ( componentList,  10, 72, 300, 23);
    // In the addItem calls below, the first argument acts as the column, matching the later
    // changeText(1, row, ...) and getItem(1, row). Row 0 starts as server/initializing and row 1
    // as trace/off.
    SajcFont.saSetPlainFont(componentList);
 // 'Server' and 'Trace' are always position zero and one, respectively.
    componentList.addItem ( 0, rb.getString("SERVER"));
    componentList.addItem ( 1, rb.getString("INITIALIZING"));
    componentList.addItem ( 0, rb.getString("TRACE"));
    componentList.addItem ( 1, rb.getString("OFF"));
    componentList.select(0);
  //*************************************************************************
  //  Add the two buttons beside the component List box.
  //*************************************************************************
    Panel ctrlPanel = new Panel();
    // ctrlPanel shares the frame's layout object.
    ctrlPanel.setLayout(m_Layout);
    m_Parent.add(ctrlPanel);
    m_Layout.setShape ( ctrlPanel, 330, 70, 70+10, 38-3);

    IDACCEPT = new Button(rb.getString("RESUME")); // NLV
    ctrlPanel.add(IDACCEPT);
    m_Layout.setShape ( IDACCEPT, 3, 0, 70, 12);
    // Both buttons start hidden. saLibServerAction shows them only while the trace row is
    // selected.
    IDACCEPT.hide();
    IDREJECT = new Button(rb.getString("PAUSE"));
    ctrlPanel.add(IDREJECT);
    m_Layout.setShape ( IDREJECT, 3, 15, 70, 12);
    IDREJECT.hide();
  //*************************************************************************
  //  Create the status log.
  //*************************************************************************
    Label statusLog = new Label(rb.getString("STATUS_LOG"), Label.LEFT);
    m_Parent.add(statusLog);
    m_Layout.setShape ( statusLog, 17, 115,
                        130, 12);
    statusLogList = new List();
      m_Parent.add(statusLogList);
      m_Layout.setShape ( statusLogList,  10, 127,
                          300, 60);

    IDREFRESH = new Button(rb.getString("REFRESH_NOW"));
    m_Parent.add(IDREFRESH);
    m_Layout.setShape ( IDREFRESH,  333, 151,
                      70, 12);
    // Refresh, About and Shutdown stay disabled until the constructor has started the server and
    // read its information. Help is usable throughout.
    IDREFRESH.disable();
    Panel bottomPanel = new Panel();
    bottomPanel.setLayout(m_Layout);
    m_Parent.add(bottomPanel);
    m_Layout.setShape ( bottomPanel,  120, 200, 300, 20);

    IDABOUT = new Button(rb.getString("ABOUT"));
    bottomPanel.add(IDABOUT);
    m_Layout.setShape ( IDABOUT,  60, 3, 70, 12);
    IDABOUT.disable();

    IDSHUTDOWN = new Button(rb.getString("SHUTDOWN"));
    bottomPanel.add(IDSHUTDOWN);
    m_Layout.setShape ( IDSHUTDOWN, 145, 3, 70,  12);
    IDSHUTDOWN.disable();

    IDHELP = new Button(rb.getString("HELP"));
    bottomPanel.add(IDHELP);
    m_Layout.setShape ( IDHELP,  230, 3, 70, 12);

    this.setResizable (false);
  }

  /**
   * Acts only on true: it marks the server as closing, asks it to shut down, marks it down, cleans
   * up and exits the JVM with status 0. A false value is only recorded.
   */
  public void saSetYes(boolean fShutDown)
  {
    shutDownServer = fShutDown;

      if (shutDownServer == true)
      {
       saStatusAction(SERVER_INDEX, rb.getString("CLOSING"));
       myClient.serverShutdown( );
       saStatusAction(SERVER_INDEX, rb.getString("DOWN"));
       utility.doCleanup();
       dispose();
       System.exit(0);
      }
  }
  //*************************************************************************
  // Function   : boolean saGetLibInfo( )
  // Returns    : true if successful false if not (and operator must quit).
  // Description: This method invokes the CmdLibMain class, which is responsible
  //            for "Library Server stuff", and invokes the getStatus( )
  //            method. If any exception is thrown, then false is returned.
  //*************************************************************************
  private boolean saGetLibInfo( )
  {
    try
    {
    // Invoke the CmdLibMain class (For library functionality.)
      utility = new CmdLibMain(serverInputName);
      myClient = utility.getClient();
      // getStatus fills utility.theStatus, which the labels below read.
      myClient.getStatus( utility.theStatus);
      serverName.setText(serverInputName);
      currentConfig.setText(utility.theStatus.ConfigName);
      startTime.setText(utility.theStatus.ServerStart);
      // saRefreshAction also uses myClient, so it must come after getClient.
      saRefreshAction();
      // The trace row is set first and the server row last, so the ON/OFF buttons end hidden for
      // the initially selected server row. getInfoSuccess is still false here, so this call does
      // not write the server row's text.
      saLibServerAction(TRACE_INDEX, true);
      saLibServerAction(SERVER_INDEX, true);
      return(true);
    }
    catch (Exception ex)
    {
      // utility is null when constructing CmdLibMain itself failed.
      if (utility != null) utility.doCleanup();
      ex.printStackTrace(System.err);
      return(false);
    }
  } // saGetLibInfo
  //*************************************************************************
  // Function   : void saLibServerAction(int nPosition, boolean fFirstTime)
  // Returns    : Nothing.
  // Operands   : nPosition is the zero-based index into the item list.
  //              fFirstTime is a parameter that indicates if we are "here"
  //              first time.
  // Description: Performs actions depending on which component in the list
  //              box is selected. For the server element the ON/OFF buttons
  //              are hidden; for the trace element they are shown and
  //              enabled according to the current trace status.
  //
  //*************************************************************************
  private void saLibServerAction(int nPosition, boolean fFirstTime)
  {
    String inStatus;

    // The buttons are shown first and hidden again for the server row, so every path leaves their
    // visibility set.
    IDACCEPT.show();
    IDREJECT.show();
    if (nPosition == SERVER_INDEX) // i.e. the 'server' string
    {
      // hidden buttons are disabled too, so their Alt keys can't reach the server row
      IDACCEPT.hide(); IDREJECT.hide();
      IDACCEPT.disable(); IDREJECT.disable();

      if (getInfoSuccess)
        saStatusAction( nPosition, rb.getString("ACCEPT_REQUESTS"));
      return;
    }
    //*************************************************************************
    // At this point, we must be in the trace mode section.
    //*************************************************************************
    IDACCEPT.setLabel(rb.getString("ON"));
    IDREJECT.setLabel(rb.getString("OFF"));
    if (fFirstTime)
    {
      if (utility.traceIsEnabled())
        inStatus = rb.getString("ON");
      else
        inStatus = rb.getString("OFF");
    }
    else
    {
      // After startup, the trace state comes from the row's own text, which saAcceptAction and
      // saRejectAction keep current.
      inStatus = componentList.getItem(1, nPosition);
    }

    // Compared with the default-locale collator against the localized ON text, so the list text
    // and the resource text match in any locale.
    if (col.equals(inStatus, rb.getString("ON")))
    {
      IDACCEPT.disable(); IDREJECT.enable();
      saStatusAction(nPosition, rb.getString("ON"));
    }
    else
    {
      IDACCEPT.enable(); IDREJECT.disable();
      saStatusAction(nPosition, rb.getString("OFF"));
    }
  }
  //*************************************************************************
  // Function   : void saStatusAction( int nPosition, String inString )
  // Returns    : Nothing.
  // Operands   :  nPosition : The position to be updated in the component
  //                           list. inString: The string to update.
  // Description: Implements an ON/OFF status indication for the component
  //              chosen.
  //*************************************************************************
  private void saStatusAction( int nPosition, String inString )
  {
    componentList.changeText(1, nPosition, inString);

  }
  //*************************************************************************
  // Function   : void saAcceptAction( )
  // Returns    : Nothing.
  // Operands   : Nothing.
  // Description: Turns tracing on when the trace element is selected.
  //*************************************************************************
  private void saAcceptAction( )
  {
    int nPosition;

    // No selection counts as the server row, for which nothing is sent.
    nPosition = componentList.getSelectedIndex();
    if (nPosition == -1)
      nPosition = 0;

    if (nPosition != SERVER_INDEX)
    {
      myClient.traceEnable();
      IDREJECT.enable();
      saStatusAction( nPosition, rb.getString("ON") );
    }
    // IDACCEPT is disabled in both cases; while the server row is selected the buttons are hidden
    // anyway.
    IDACCEPT.disable();
  }
  //*************************************************************************
  // Function   : void saRejectAction( )
  // Returns    : Nothing.
  // Operands   : Nothing.
  // Description: Disables the server or turns tracing off, depending on the
  //              current list element.
  //*************************************************************************
  private void saRejectAction( )
  {
    int nPosition;

    nPosition = componentList.getSelectedIndex();
    IDACCEPT.enable();
    IDREJECT.disable();

    // In both branches the list text changes before the client call, so an exception from that
    // call leaves the new text on screen.
    if (nPosition == SERVER_INDEX)
    {
      saStatusAction( nPosition, rb.getString("REJECT_REQUESTS") );
      myClient.serverDisable();
    }
    else
    {
      saStatusAction( nPosition, rb.getString("OFF") );
      myClient.traceDisable();
    }
  }
  //*************************************************************************
  // Function : void saRefreshAction()
  // Returns  : Nothing.
  // Operands : Nothing.
  // Description: Gets information from the library server and writes it to
  //              the status log.
  //*************************************************************************

  private void saRefreshAction()
  {
    int nIteration, nIndex;

    // The log is cleared before the new status is fetched, so a failing fetch leaves it empty.
    statusLogList.clear();
    myClient.getStatus( utility.theStatus );
    utility.collectStatusInfo( );

    // Each entry of utility.theStatusInfo becomes one log line.
    nIteration = utility.theStatusInfo.length;
    for (nIndex = 0; nIndex < nIteration; nIndex++)
    {
      statusLogList.addItem( utility.theStatusInfo[nIndex] );
    }
  }

  //*************************************************************************
  // Function : void saShowShutDownMessage()
  // Returns  : Nothing.
  // Operands : Nothing.
  // Description: Show a shutdown message prompt.
  //*************************************************************************
  private void saShowShutDownMessage()
  {
    SajcError hnTmp;

    // Built on the first request and reused afterwards.
    if (errorHandle == null)
    {
      SajcLabel sLabel = new SajcLabel(rb.getString("SHUTDOWN_LIB_MESSAGE"));
      hnTmp = new SajcError (sLabel, this, 0, rb.getString("LIB_SERVER_TITLE"), args, false);
      SajcMMContainerCenter.Center(hnTmp);
      errorHandle = hnTmp;
    }
    else
      hnTmp = errorHandle;

    hnTmp.show();
  }
  //*************************************************************************
  // Function : void saShowAboutBox()
  // Returns  : Nothing.
  // Operands : Nothing.
  // Description: Shows the About Box. This menu can be shown multiple times,
  //              so the About Box is only constructed once.
  //*************************************************************************
  public void saShowAboutBox()
  {
    SajcError hnTmp;

    // Built on the first request and reused. productName is read only at that point, so a later
    // change to it has no effect.
    if (aboutHandle == null)
    {
      if (productName.equals("DL"))
      {
        SajcLabel sLabel = new SajcLabel(rb.getString("ABOUT_DL_STRING"));
        hnTmp = new SajcError (sLabel, this, 0, rb.getString("ABOUT_DL_TITLE"), args, true);
        SajcMMContainerCenter.Center(hnTmp);
        aboutHandle = hnTmp;
      } else {
        SajcLabel sLabel = new SajcLabel(rb.getString("ABOUT_VI_STRING"));
        hnTmp = new SajcError (sLabel, this, 0, rb.getString("ABOUT_VI_TITLE"), args, true);
        SajcMMContainerCenter.Center(hnTmp);
        aboutHandle = hnTmp;
      }
    }
    else
      hnTmp = aboutHandle;

    hnTmp.show();
  }
 //*************************************************************************
 // Function   : boolean handleEvent(Event event)
 // Returns    : Passed on to super class, or may be returned as true.
 // Operands   : event is the event coming in.
 // Description: Handles window destruction, key shortcuts, list box
 //              selection, and button clicks, respectively.
 //*************************************************************************
  public boolean handleEvent(Event event)
  {
    switch (event.id)
    {
      case Event.WINDOW_DESTROY:
        // Until the startup information has been read, closing the window is swallowed. After
        // that, closing brings up the shutdown prompt instead of closing directly.
        if (!getInfoSuccess)
        {
          return (true);
        }
        saShowShutDownMessage();
        break;

    // action was initiated by the user. return is closing option
      case Event.KEY_RELEASE:
        // Enter (key 10 or 13) activates the focused button, or Help when the focus is elsewhere.
        // Alt shortcuts below fire only for enabled buttons, checked in the order h, r, e, d, s.
        if (event.key == Event.ENTER || event.key == 13) {
          if (event.target instanceof Button) {
            deliverEvent(new Event(event.target, Event.ACTION_EVENT, null));
          } else {
            IDHELP.requestFocus();
            deliverEvent(new Event(IDHELP, Event.ACTION_EVENT, null));
          }
          return(true);
        }
        else if ((event.modifiers& Event.ALT_MASK) != 0) {
          // alt-h
          if ((IDHELP.isEnabled()) && (event.key == 'h' || event.key == 'H')) {
            IDHELP.requestFocus();
            deliverEvent(new Event(IDHELP, Event.ACTION_EVENT, null));
            return(true);
          }
          // alt-r
          else if (IDREFRESH.isEnabled() && (event.key == 'r' || event.key == 'R')) {
            IDREFRESH.requestFocus();
            deliverEvent(new Event(IDREFRESH, Event.ACTION_EVENT, null));
            return(true);
          }
          // alt-e
          else if (IDACCEPT.isEnabled() && (event.key == 'e' || event.key == 'E')) {
            IDACCEPT.requestFocus();
            deliverEvent(new Event(IDACCEPT, Event.ACTION_EVENT, null));
            return(true);
          }
          // alt-d
          else if (IDREJECT.isEnabled() && (event.key == 'd' || event.key == 'D')) {
            IDREJECT.requestFocus();
            deliverEvent(new Event(IDREJECT, Event.ACTION_EVENT, null));
            return(true);
          }
          //alt-s
          else if (IDSHUTDOWN.isEnabled() && (event.key == 's' || event.key == 'S')) {
            IDSHUTDOWN.requestFocus();
            deliverEvent(new Event(IDSHUTDOWN, Event.ACTION_EVENT, null));
            return(true);
          }
        }
        break;

      case Event.LIST_SELECT:
        // Updates the buttons and status for the chosen row. The event still goes on to
        // super.handleEvent.
        saLibServerAction(componentList.getSelectedIndex( ), false);
        break;

      case Event.ACTION_EVENT:
        if (event.target == IDACCEPT)
        {
          saAcceptAction();
          return(true);
        }
        else if (event.target == IDREJECT)
        {
          saRejectAction();
          return(true);
        }
        else if (event.target == IDREFRESH)
        {
          saRefreshAction();
          return(true);
        }
        else if (event.target == IDABOUT)
        {
          // About, Shutdown and Help are not marked as handled and fall through to
          // super.handleEvent.
          saShowAboutBox();
        }
        else if (event.target == IDSHUTDOWN)
        {
          saShowShutDownMessage();
        }
        else if (event.target == IDHELP)
        {
          // SajcHelp keeps a single static help frame, so repeated presses reuse the first one.
          new SajcHelp("frnls000.htm", this, serverImage, args);
        }
    } // event switch statement

    return(super.handleEvent(event));
  }
  //*************************************************************************
  // Function : public SajcLibServerStatus (String [] args)
  // Purpose  : Builds the dialog, starts the server session and fills in
  //            the library server information.
  //*************************************************************************
  public SajcLibServerStatus ( String [ ] args)
  {
    // The frame is shown before startup, so the server row reads INITIALIZING in the meantime.
    // args needs at least four elements. args[0..2] go upper-cased to serverStartup, args[3]
    // selects the product, and the last three are passed unchanged; with exactly four, args[1..3]
    // serve as those three. Too few elements throw and end in the catch below with exit status 0.
    try
    {
      createDialogBox(args);
      SajcMMContainerCenter.Center(this);

      pack();
      show();

      int numOfArgs = args.length;

      // Any value other than "VI" (case ignored) keeps the "DL" about box.
      if ( args[3].equalsIgnoreCase("VI") )
        productName = "VI";

      startupResult = CmdSession.serverStartup( args[0].toUpperCase(Locale.ENGLISH),
                                      args[1].toUpperCase(Locale.ENGLISH),
                                      args[2].toUpperCase(Locale.ENGLISH),
                                      args[numOfArgs-3],
                                      args[numOfArgs-2],
                                      args[numOfArgs-1] );
      // A nonzero startup result exits with status 1 before any information is read.
      if (startupResult != 0)
      {
        dispose();
        System.exit(1);
      }
      serverInputName = args[1].toUpperCase(Locale.ENGLISH);
      getInfoSuccess = saGetLibInfo();
      if (getInfoSuccess == false)
      {
        dispose();
        System.exit(1);
        return;
      }
      // else
      saStatusAction(SERVER_INDEX, rb.getString("ACCEPT_REQUESTS"));

      // These are enabled only after a successful start. The server row's ACCEPT_REQUESTS text is
      // set just above because saGetLibInfo ran while getInfoSuccess was still false.
      IDREFRESH.enable();
      IDSHUTDOWN.enable();
      IDABOUT.enable();

    } // Awt try
    catch (Exception ex)
    {
      // Any exception during construction runs the cleanup if CmdLibMain was built, then exits
      // with status 0.
      if (utility != null) utility.doCleanup();
      ex.printStackTrace(System.err);
      System.exit(0);
    }
  }
}
