/*
 * Supplies the US English text for server status displays, database logon dialogs, component
 * controls such as pause, resume and start, and shutdown confirmations, as a ListResourceBundle
 * that ResourceBundle.getBundle selects for the locale en_US. Each key maps to one display string:
 * getString("STATUS") on this bundle yields "State", and getString("SHUTDOWN_LIB_MESSAGE") yields
 * the library server shutdown question. If a key is absent, getString throws
 * MissingResourceException unless a parent bundle in the lookup chain holds that key.
 */
import java.util.ListResourceBundle;

/**
 * The locale suffix _en_US in the class name is what getBundle matches, so a request for exactly
 * en_US resolves to this class.
 */
public class SajcStrDefines_en_US extends ListResourceBundle
{
  /**
   * Overrides the only abstract method of ListResourceBundle. The superclass reads the returned
   * pairs to answer getObject, getString and getKeys, so every entry below becomes a lookup key.
   */
  protected Object[][] getContents()
  {
    // Building the table does not reject duplicate keys: the later pair replaces the earlier one,
    // so a repeated key would silently override the first text.
    return contents;
  }

	// Messages
  private Object[][] contents =
  { 
	  { "ABOUT_DL_STRING" , "Digital Library - Product Information\nIBM Digital Library\n5765-C86\nVersion 2\n\n(C) Copyright IBM Corp. 1994, 1997.  All Rights Reserved.\nUS Government Users Restricted Rights\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with IBM Corp.\nLicensed Materials - Property of IBM\nIBM is a registered trademark of\nInternational Business Machines Corp.\n(R)" },
	  { "ABOUT_VI_STRING" , "Digital Library Version 2 - 5765-C86\nVisualInfo Version 2 Release 3 - 5697-250\n\n(C) Copyright IBM Corp. 1994,1997.  All Rights Reserved.\nUS Government Users Restricted Rights\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with IBM Corp.\nLicensed Materials - Property of IBM\nIBM is a registered trademark of\nInternational Business Machines Corp.\n(R)" },
	  { "ABOUT_DL_TITLE" , "Digital Library - Product Information" },
	  { "ABOUT_VI_TITLE" , "VisualInfo - Product Information" },
	  { "LIB_SERVER_TITLE" , "Library Server Status" },
	  { "OBJ_SERVER_TITLE" , "Object Server Status" },
	  { "LIB_LOGON_TITLE" , "Library Server Database Logon" },
	  { "OBJ_LOGON_TITLE" , "Object Server Database Logon" } ,
	  { "SERVER_NAME" , "Server name:" } ,
	  { "CURRENT_CONFIG" , "Current configuration:" } ,
	  { "SERVER_STARTED" , "Server started at:" } ,
	  { "NAME" , "Component" } ,
	  { "STATUS" , "State" } ,
	  { "STATUS_LOG" , "Status log" } ,
	  { "USERID" , "User ID" } ,
	  { "PASSWORD" , "Password" } ,
	  { "SERVER" , "Server" } ,
	  { "TRACE" , "Trace" } ,
	  { "DESTAGER" , "Destager" } ,
	  { "MIGRATOR" , "Migrator" } ,
	  { "PURGER" , "Purger" } ,
	  { "OPTIMIZER" , "Optimizer" } ,
	  { "OFF" , "Off" } ,
	  { "ON" , "On" } ,
	  { "YES" , "Yes" } ,
	  { "NO" , "No" } ,
	  { "OK" , "OK" } ,
	  { "PAUSE" , "Pause" } ,
	  { "RESUME" , "Resume" } ,
	  { "DISABLE" , "Disable" } ,
	  { "ENABLE" , "Enable" } ,
	  { "START_NOW" , "Start Now" } ,
	  { "HELP" , "Help" } ,
	  { "REFRESH_NOW" , "Refresh Now" } ,
	  { "SHUTDOWN" , "Shut Down" } ,
	  { "ABOUT" , "About" } ,
	  { "OK_BUTTON" , "OK" } ,
	  { "CANCEL_BUTTON" , "Cancel" } ,
	  { "HELP_BUTTON" , "Help" } ,
	  { "BACK_BUTTON" , "Back" } ,
	  { "FORWARD_BUTTON" , "Forward" } ,
	  { "EXIT_BUTTON" , "Exit" } ,
	  { "INITIALIZING" , "Initializing" } ,
	  { "ACCEPT_REQUESTS" , "Accepting requests" } ,
	  { "REJECT_REQUESTS" , "Rejecting requests" } ,
	  { "CLOSING" , "Closing" } ,
	  { "DOWN" , "Down" } ,
	  { "DISABLED" , "Disabled" } ,
	  { "ENABLED" , "Enabled" } ,
	  { "RUNNING" , "Running" } ,
	  { "IDLE" , "Idle" } ,
	  { "OPTIMIZING_CLASS" , "Optimizing class" } ,
	  { "OPTIMIZING_VIEW" , "Optimizing view" } ,
	  { "LOCAL" , "Local" } ,
	  { "REMOTE" , "Remote" } ,
	  { "LAST_REFRESHED_MESSAGE" , "Last refreshed at:" } ,
	  { "TOTAL_REQUESTS_MESSAGE" , "Requests processed:" } ,
	  { "TOTAL_QUEUED_MESSAGE" , "Request blocks queued:" } ,
	  { "TOTAL_TIME_MESSAGE" , "Total processing time (sec):" } ,
	  { "TOTAL_LOGONS_MESSAGE" , "Current logons/max logons:" } ,
	  { "TOTAL_CHILDREN_MESSAGE" , "Active children/max children: " } ,
	  { "SHUTDOWN_LIB_MESSAGE" , "Are you sure that you want to shut down the library server?" } ,
	  { "SHUTDOWN_OBJ_MESSAGE" , "Are you sure that you want to shut down the object server?" } , 
	  { "SINGLE_BYTE_ONLY" , "Only single byte characters are allowed" } 
  };

}
