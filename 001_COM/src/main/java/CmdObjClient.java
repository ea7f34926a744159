/**
 * Object server client whose methods are all native: the commands declared by CmdClient plus
 * enable, disable and start for the destager, migrator and purger. The constructor just passes the
 * session handle to CmdClient.
 */
class CmdObjClient extends CmdClient {
    CmdObjClient(int lhiso) {
        super(lhiso);
    }

    public native int serverShutdown();
    public native int getStatus(CmdStatus status);
    public native int serverEnable();
    public native int serverDisable();    
    public native int traceEnable();
    public native int traceDisable();
    public native int destagerEnable();
    public native int destagerDisable();
    public native int destagerStart();
    public native int migratorEnable();
    public native int migratorDisable();
    public native int migratorStart();
    public native int purgerEnable();
    public native int purgerDisable();
    public native int purgerStart();    
}
