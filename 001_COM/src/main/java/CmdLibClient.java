/**
 * Library server client whose commands are all native methods; the constructor only passes the
 * session handle on to CmdClient.
 */
class CmdLibClient extends CmdClient {
    CmdLibClient(int lhiso) {
        super(lhiso);
    }

    public native int serverShutdown();
    public native int getStatus(CmdStatus status);
    public native int serverEnable();
    public native int serverDisable();
    public native int traceEnable();
    public native int traceDisable();   
}
