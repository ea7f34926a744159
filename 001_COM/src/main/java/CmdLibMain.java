/*
 * Opens and holds the connection to one library server and turns its status record into localized
 * report lines. getClient connects lazily: doConnect first connects a native session under the
 * class name, then builds a CmdLibClient from the session handle and connects it to the server; a
 * failure is cleaned up and returned as a null client. theStatus is created by doConnect and
 * filled by the client's getStatus, so traceIsEnabled and collectStatusInfo expect both to have
 * run. The resource bundle sits in a static field shared by all instances.
 */
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class CmdLibMain {
    
    public String theServerName;
    public String theClientName;
    public CmdLibClient theClient;
    public CmdSession theSession;
    public CmdStatus theStatus;
    public boolean isConnected;
    public int theMaxStatusInfo;
    public String[] theStatusInfo;
    
    public static ResourceBundle rb; 
    Collator col = Collator.getInstance();

    /**
     * getBundle throws MissingResourceException when no SajcStrDefines bundle exists for the
     * default locale or its fallbacks.
     */
    public static void saSetLocaleBundle() { 
        rb = ResourceBundle.getBundle("SajcStrDefines", Locale.getDefault()); 
    } 

    /**
     * Patterns use MessageFormat placeholders, so a stored "{0} of {1}" with arguments 3 and 10
     * yields "3 of 10".
     */
    static public String saGetMsg(String res_key, Object[] arguments) 
    {
        String pattern = rb.getString(res_key);
        return MessageFormat.format(pattern, arguments);
    }

	public CmdLibMain() {
		theSession = null;
		theClient = null;
		isConnected = false;
		// Four slots, one per line written by collectStatusInfo.
		theMaxStatusInfo = 4;
		theStatusInfo = new String[theMaxStatusInfo];
		saSetLocaleBundle();
	}
    
    public CmdLibMain(String serverName) throws Exception {
        this();
        theServerName = serverName;
        // The runtime class name is the client name sent to the session, so a subclass connects
        // under its own name.
        theClientName = this.getClass().getName();
        saSetLocaleBundle();        
    }
    
    /**
     * Disconnects the client before the session whose handle it was built on; a null or
     * unconnected part is skipped.
     */
    public void doCleanup() {
        if (theClient != null && theClient.isConnected())
            theClient.Disconnect();
        if (theSession != null && theSession.isConnected())
            theSession.Disconnect();
    }
                                           
    public void doConnect() throws Exception {
        theSession = new CmdSession();
        theStatus = new CmdStatus();
        int rc = theSession.Connect(theClientName);
        if (rc != 0)
            throw new Exception("Session connect failed with result " + Integer.toString(rc));

        // The client is bound to the session through its handle, so the session must be connected
        // first.
        theClient = new CmdLibClient(theSession.getHandle());
        rc = theClient.Connect(theServerName);
        if (rc != 0)
            throw new Exception("Failed connecting to Library Server " + theServerName + ", result is " + rc);
        isConnected = true;
    }
    
    public CmdLibClient getClient() {
        if (!isConnected) {
            try {
                doConnect();
            } catch (Exception e) {
                // Releases whatever part did connect before reporting the failure as null.
                doCleanup();
                return null;
            }
        }
        return theClient;
    }    
    
    public boolean traceIsEnabled() {
        // Trace counts as enabled when LoggingState is 0.
        return theStatus.LoggingState == 0 ? true : false;
    }
    
    public void collectStatusInfo() {
        theStatusInfo[0] = rb.getString("LAST_REFRESHED_MESSAGE") + " " + theStatus.RefreshTime;
        theStatusInfo[1] = rb.getString("TOTAL_REQUESTS_MESSAGE") + " " + theStatus.NumRequests;
        // TimeToProcess is divided as an int, so 2500 prints as 2.
        theStatusInfo[2] = rb.getString("TOTAL_TIME_MESSAGE") + " " + theStatus.TimeToProcess/1000;
        // Logons print as current over maximum, for example "3/10".
        theStatusInfo[3] = rb.getString("TOTAL_LOGONS_MESSAGE") + " " + 
              theStatus.NumLogons + "/" + theStatus.MaxLogons;                          
    }
}
