/*
 * Abstract base for server clients: it keeps the session handle given by the caller, a status
 * record it creates itself and the server result code, while subclasses supply the server
 * commands. updateStatus refreshes theStatus through the subclass's getStatus and pushes it to
 * Observable listeners; finalize disconnects when fConnected is nonzero.
 */
import java.util.Observable;

public abstract class CmdClient extends Observable {

    // client object members
    protected CmdStatus theStatus;
    protected int lhIsolator;     // session handle, used by the client
    protected int lhServer;
    protected int ulServerResult;
    
    public void updateStatus() {
        getStatus(theStatus);
        // setChanged must come before notifyObservers, otherwise Observable sends nothing.
        setChanged();
        notifyObservers(theStatus);
    }
    
    /**
     * Any nonzero fConnected counts as connected.
     */
    public boolean isConnected() {
        return fConnected == 0 ? false : true;
    }
    
    CmdClient(int lhiso) {
        lhIsolator = lhiso;
        theStatus = new CmdStatus();
        lhServer = 0;
        ulServerResult = 0;
    }

    // client interface
    public native int Connect(String servername);
    public native int Disconnect();  
	protected int fConnected = 0;


	protected void finalize()
		throws Throwable
	{
		if (fConnected != 0)
			Disconnect();
	}

    public abstract int serverShutdown(); 
    public abstract int getStatus(CmdStatus status);
    public abstract int serverEnable();
    public abstract int serverDisable();
    public abstract int traceEnable();
    public abstract int traceDisable();

    public int GetServerResult() {
        return ulServerResult;
    }    
}
