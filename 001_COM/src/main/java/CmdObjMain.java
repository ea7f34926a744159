/*
 * Opens and holds the connection to one object server and interprets its status record. getClient
 * connects lazily through doConnect: first a native session under the class name, then a
 * CmdObjClient built from the session handle and connected to the server, with a failure cleaned
 * up and returned as null. theStatus, created in doConnect and filled by the client's getStatus,
 * feeds the trace, enabled and running checks and the two localized lines of collectStatusInfo.
 */
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class CmdObjMain {
    
    public String theServerName;
    public String theClientName;
    public CmdObjClient theClient;
    public CmdSession theSession;
    public CmdStatus theStatus;
    public boolean isConnected;
    public int theMaxStatusInfo;
    public String[] theStatusInfo;
    
    public static ResourceBundle rb; 
    Collator col = Collator.getInstance();

    public static void saSetLocaleBundle() { 
        rb = ResourceBundle.getBundle("SajcStrDefines", Locale.getDefault()); 
    } 

    static public String saGetMsg(String res_key, Object[] arguments) 
    {
        String pattern = rb.getString(res_key);
        return MessageFormat.format(pattern, arguments);
    }

	public CmdObjMain() {
		theSession = null;
		theClient = null;
		isConnected = false;
		// Two slots, matching the two lines collectStatusInfo writes.
		theMaxStatusInfo = 2;
		theStatusInfo = new String[theMaxStatusInfo];
		saSetLocaleBundle();
	}
    
    public CmdObjMain(String serverName) throws Exception {
        this();
        theServerName = serverName;
        theClientName = this.getClass().getName();
        saSetLocaleBundle();
    }
    
    public void doCleanup() {
        if (theClient != null && theClient.isConnected())
            theClient.Disconnect();
        if (theSession != null && theSession.isConnected())
            theSession.Disconnect();
    }
                                           
    /**
     * Session first, because the client is built from its handle.
     */
    public void doConnect() throws Exception {
        theSession = new CmdSession();
        theStatus = new CmdStatus();
        int rc = theSession.Connect(theClientName);
        if (rc != 0)
            throw new Exception("Session connect failed with result " + Integer.toString(rc));

        theClient = new CmdObjClient(theSession.getHandle());
        rc = theClient.Connect(theServerName);
        if (rc != 0)
            throw new Exception("Failed connecting to Library Server " + theServerName + ", result is " + rc);
        isConnected = true;
    }
    
    public CmdObjClient getClient() {
        // Once connected, later calls return the same client without reconnecting.
        if (!isConnected) {
            try {
                doConnect();
            } catch (Exception e) {
                // Releases whatever part did connect before returning null.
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

    // enabled covers both the running (10080) and idle (10081) states
    public boolean destagerIsEnabled() {
        if (theStatus.DestagerStatus == 10080 ||
            theStatus.DestagerStatus == 10081) {
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the destager: 10090 is the code migratorIsRunning treats as running, and
     * 10091 also counts as enabled.
     */
    public boolean migratorIsEnabled() {
        if (theStatus.MigratorStatus == 10090 ||
            theStatus.MigratorStatus == 10091) {
            return true;
        }
        return false;
    }    
    
    /**
     * Likewise 10100 is the running code checked by purgerIsRunning, and 10101 also counts as
     * enabled.
     */
    public boolean purgerIsEnabled() {
        if (theStatus.PurgerStatus == 10100    ||
            theStatus.PurgerStatus == 10101) {
            return true;
        }
        return false;
    }

    /**
     * Only the running code counts here, so an enabled but idle destager (10081) returns false.
     */
    public boolean destagerIsRunning() {
        return theStatus.DestagerStatus == 10080 ? true : false;
    }

    public boolean migratorIsRunning() {
        return theStatus.MigratorStatus == 10090 ? true : false;
    }
    
    public boolean purgerIsRunning() {
        return theStatus.PurgerStatus == 10100 ? true : false;
    }
    
    /**
     * Fills both slots of theStatusInfo from RefreshTime and NumRequests as of the last getStatus.
     */
    public void collectStatusInfo() {
        theStatusInfo[0] = rb.getString("LAST_REFRESHED_MESSAGE") + " " + theStatus.RefreshTime;                          
        theStatusInfo[1] = rb.getString("TOTAL_REQUESTS_MESSAGE") + " " + theStatus.NumRequests;
    }
}
