import java.util.ListResourceBundle;

/**
 * Base bundle that getBundle("SajcStrDefines") falls back to for any locale without its own
 * bundle. Every key read by rb.getString must be present here, or the lookup throws
 * MissingResourceException.
 */
public class SajcStrDefines extends ListResourceBundle{

  //default locale bundle. used for international strings.
  protected Object[][] getContents(){
    // ListResourceBundle reads its key and value pairs from this array.
    return contents;
  }

  /**
   * SajcObjServerStatus writes these values into the component list and later compares the list
   * text against them with a Collator. So ON, OFF, ENABLED and DISABLED must stay distinct, and a
   * changed value changes display and comparison together.
   */
  private Object[][] contents = {

    {"ABOUT_DL_STRING", "Digital Library - Product Information\n" +
     "Acme Digital Library\n" +
     "5765-C86\n" +
     "Version 2\n" +
     "\n" +
     "(C) Copyright Acme Inc. 1994, 1997.  All Rights Reserved.\n" +
     "US Government Users Restricted Rights\n" +
     "Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
     "Contract with Acme Inc.\n" +
     "Licensed Materials - Property of Acme\n" +
     "Acme is a registered trademark of\n" +
     "Acme Incorporated.\n" +
     "(R)"},

    {"ABOUT_VI_STRING", "Digital Library Version 2 - 5765-C86\n" +
     "VisualInfo Version 2 Release 3 - 5697-250\n" +
     "\n" +
     "(C) Copyright Acme Inc. 1994,1997.  All Rights Reserved.\n" +
     "US Government Users Restricted Rights\n" +
     "Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
     "Contract with Acme Inc.\n" +
     "Licensed Materials - Property of Acme\n" +
     "Acme is a registered trademark of\n" +
     "Acme Incorporated.\n" +
     "(R)"},

    {"ABOUT_DL_TITLE", "Digital Library - Product Information"},

    {"ABOUT_VI_TITLE", "VisualInfo - Product Information"},

    {"LIB_SERVER_TITLE", "Library Server Status"},

    {"OBJ_SERVER_TITLE", "Object Server Status"},

    {"LIB_LOGON_TITLE", "Library Server Database Logon"},

    {"OBJ_LOGON_TITLE", "Object Server Database Logon"},

    {"SERVER_NAME", "Server name:"}, //label

    {"CURRENT_CONFIG", "Current configuration:"}, //label

    {"SERVER_STARTED", "Server started at:"}, //label

    {"NAME", "Component"}, //list field

    {"STATUS", "State"}, //list field

    {"STATUS_LOG", "Status log"}, //list field

    {"USERID", "User ID"}, //edit field

    {"PASSWORD", "Password"}, //edit field

    {"SERVER", "Server"}, //table item

    {"TRACE", "Trace"}, //table item

    {"DESTAGER", "Destager"}, //table item

    {"MIGRATOR", "Migrator"}, //table item

    {"PURGER", "Purger"}, //table item

    {"OPTIMIZER", "Optimizer"}, //table item

    {"OFF", "Off"}, //table item

    {"ON", "On"}, //table item

    {"YES", "Yes"}, //pushbutton

    {"NO", "No"}, //pushbutton

    {"OK", "OK"}, //pushbutton

    {"PAUSE", "Pause"}, //pushbutton

    {"RESUME", "Resume"}, //pushbutton

    {"DISABLE", "Disable"}, //pushbutton

    {"ENABLE", "Enable"}, //pushbutton

    {"START_NOW", "Start Now"}, //pushbutton

    {"HELP", "Help"}, //pushbutton

    {"REFRESH_NOW", "Refresh Now"}, //pushbutton

    {"SHUTDOWN", "Shut Down"}, //pushbutton

    {"ABOUT", "About"}, //pushbutton

    {"OK_BUTTON", "OK"}, //pushbutton

    {"CANCEL_BUTTON", "Cancel"}, //pushbutton

    {"HELP_BUTTON", "Help"}, //pushbutton

    {"BACK_BUTTON", "Back"}, //pushbutton

    {"FORWARD_BUTTON", "Forward"}, //pushbutton

    {"EXIT_BUTTON", "Exit"}, //pushbutton

    {"INITIALIZING", "Initializing"}, //listbox for info list

    {"ACCEPT_REQUESTS", "Accepting requests"}, //listbox for info list

    {"REJECT_REQUESTS", "Rejecting requests"}, //listbox for info list

    {"CLOSING", "Closing"}, //listbox for info list

    {"DOWN", "Down"}, //listbox for info list

    {"DISABLED", "Disabled"}, //listbox for info list

    {"ENABLED", "Enabled"}, //listbox for info list

    {"RUNNING", "Running"},

    {"IDLE", "Idle"},

    {"OPTIMIZING_CLASS", "Optimizing class"},

    {"OPTIMIZING_VIEW", "Optimizing view"},

    {"LOCAL", "Local"},

    {"REMOTE", "Remote"},

    // Prompt showing when the status statistics were last refreshed.

    {"LAST_REFRESHED_MESSAGE", "Last refreshed at:"},

    //Other Statistics message for object server
    {"TOTAL_REQUESTS_MESSAGE", "Requests processed:"}, //label

    {"TOTAL_QUEUED_MESSAGE", "Request blocks queued:"}, //label

    {"TOTAL_TIME_MESSAGE", "Total processing time (sec):"}, //label

    {"TOTAL_LOGONS_MESSAGE", "Current logons/max logons:"}, //label

    {"TOTAL_CHILDREN_MESSAGE", "Active children/max children: "}, //label

    {"SHUTDOWN_LIB_MESSAGE", "Are you sure that you want to shut down the library server?"},

    {"SHUTDOWN_OBJ_MESSAGE", "Are you sure that you want to shut down the object server?"},

    {"SINGLE_BYTE_ONLY","Only single byte characters are allowed"}
    // error message

  }; //contents
}//SajcStrDefines
