/**
 * Wraps a native session: first use of the class loads the frnnutjc native library, and Connect,
 * Disconnect and serverStartup are native. getHandle exposes the handle that CmdLibMain and
 * CmdObjMain pass to their client constructors. getImageName builds an icon path from the install
 * directory given after "-d" on the command line; because calling a static method initializes the
 * class, calling it alone, as SajcError does, also loads the library.
 */
public class CmdSession {

	/*********************************************************************
	**
	** Constants and internal variables
	**
	*********************************************************************/
	private static final String IMAGE_PATH = "/html/";
	private static final String LIBSERV_IMAGE = "/frnnlldr.gif";
	private static final String OBJSERV_IMAGE = "/frnnlbmn.gif";

	/*********************************************************************
	**
	** Constructor
	**
	*********************************************************************/
	CmdSession() {
		fConnected = 0;
	}

	/*********************************************************************
	**
	** External functions
	**
	*********************************************************************/
  	static {
    		// Runs once at class initialization; if the library cannot be found, loadLibrary
    		// throws UnsatisfiedLinkError and initialization fails.
    		System.loadLibrary("frnnutjc");
  	}

	/*********************************************************************
	**
	** Getter functions
	**
	*********************************************************************/

	private int lhIsolator;

	/**
	 * Any nonzero fConnected counts as connected.
	 */
	public boolean isConnected() {
		return fConnected == 0 ? false : true;
	} 
        
	private int fConnected = 0;

    // extract install dir from commandline
    private static String getInstallDir(String args[]) {
        int argc = args.length;
        // The value is the argument right after "-d". Without "-d" and a value the result is null.
        for (int i = 0; i < argc - 1; i++) {
            if (args[i].equals("-d"))
                return new String(args[++i]);
        }
        return null;
    }   
    
    public static String getImageName(String args[], int type) {
        StringBuffer sb = new StringBuffer();
        // A null install directory is appended as the text "null", so without "-d" the path begins
        // "null/html/".
        sb.append(getInstallDir(args));
        sb.append(IMAGE_PATH);
        // Type 0 selects LIBSERV_IMAGE and any other value OBJSERV_IMAGE; with "-d" "C:/srv" and
        // type 0 the result is "C:/srv/html//frnnlldr.gif".
        if (type == 0)
            sb.append(LIBSERV_IMAGE);
        else
            sb.append(OBJSERV_IMAGE);
        return sb.toString();
    }
    
    /* native interface */
	public native static int serverStartup(String serverType, String serverName, String configName, String userID, String password, String local);
    
	public native int Connect(String servername);

	public native int Disconnect();
    
	/**
	 * Returns lhIsolator, which the client constructors store as their session handle.
	 */
	public int getHandle() {
	       return lhIsolator;
	}

	protected void finalize()
		throws Throwable
	{
		// A session still connected at finalization is disconnected, with a note printed to
		// standard output first.
		if (fConnected != 0)
		{
			System.out.println("Disconnecting session");
			Disconnect(); 
		}
	}
}
