/**
 * Plain status record whose public fields a client's native getStatus fills and the main classes
 * then read to build reports and state checks.
 */
class CmdStatus
{
	public int MessageID;
	public int Type;
	public int NumRequests;
	public int ReturnCode;
	public int ServerStatus;
	public int LoggingState;
	public String ConfigName;
	public int CacheHits;
	public int CacheMisses;
	public int NumAverageActiveChildren;
	public String UserID;
	public String Message;
	/* example "Tue Jul 11 13:13:29.49 1995" */
	public String ServerStart;
	/* example "Tue Jul 11 13:13:29.49 1995" */
	public String RefreshTime;
	public int NumChildren;
	public int MaxChildren = 256;
	/**
	 * Field initializers run in textual order, so MaxChildren is already 256 here and ChildStatus
	 * gets 256 entries; changing MaxChildren later does not resize the array.
	 */
	public int ChildStatus[] = new int[MaxChildren];

    public int  NumLogons;
    public int  MaxLogons;
    public int  NumRequestBlocksQueued;
    public int  TimeToProcess;
    public double StageSize;
    public double StageUsed;
    public int  DestagerStatus;
    public int  MigratorStatus;
    public int  PurgerStatus;
    public int  OptimizerStatus;
};
