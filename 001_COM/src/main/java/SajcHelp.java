import java.awt.Frame;
import java.awt.Image;

//************************************************************
//
//   Show the help frame with the appropriate
//   help page
//
//************************************************************
public class SajcHelp
{
	  public static final String HELP_PATH_PREFIX = "file:///";
    public static final String HELP_PATH = "/html/";
    public static final String HELP_PREFIX = "FRN";
    public static final String HELP_POSTFIX = "A.htm";
  /**
   * Returns the argument that follows the first "-d", or null when no "-d" has one after it.
   */
  private String saGetInstallDir(String []sArgs)
  {
    int nIteration = sArgs.length;
    for (int nIndex = 0; nIndex < nIteration - 1; nIndex++)
      if (sArgs[nIndex].equals("-d"))
        return new String(sArgs[++nIndex]);

    return null;
  }

  public StringBuffer saGetHelpPath(String[] sArgs)
  {
    StringBuffer sbTmp = new StringBuffer();
    sbTmp.append(HELP_PATH_PREFIX);
    sbTmp.append(saGetInstallDir(sArgs));
    sbTmp.append(HELP_PATH);

	return sbTmp;
  }
	public SajcHelp(String sFormNumber, Frame frmParent, Image imgFrame, String [] sArgs)
	{
       String sFullPath = null;
       StringBuffer sbPage = saGetHelpPath(sArgs);

       sbPage.append(sFormNumber);
       sFullPath = sbPage.toString();
       // helpFrame is static: a later call for the same page reopens that frame; a call for
       // another form's page replaces it with a frame that loads sFullPath.
       if (helpFrame != null && !sFullPath.equals(helpPath))
       {
         helpFrame.dispose();
         helpFrame = null;
       }
       if (helpFrame == null)
       {
         helpFrame = new HelpFrame(sFullPath, frmParent, imgFrame);
         helpPath = sFullPath;
       }

       helpFrame.show();
       helpFrame.requestFocus();
	}

	static HelpFrame helpFrame = null;
	static String helpPath = null;
}
