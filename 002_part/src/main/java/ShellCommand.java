import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;

/**
 * ShellCommand allows a user to issue a Platform specific command
 * and access the output.
 *
 */

public class ShellCommand {

  // Constants
  public String programname = "ShellCommand";

  // Variables
  private String program;
  private String file;
  private String command;
  private Runtime runtime;
  private Process process;
  private String outputFileName;
  private String outputFile;
  private InputStream is;
  private File tempFile=null;
  private String fs;
  private String[] env;
  private int exitValue;
  private boolean display;  // if true, display the log file
  private boolean debug;
  private String os;
  private String syntax;
  private String syntaxintel;
  private String syntaxunix;
  private String platform;
  private String oscmd;


  /**
   * default constructor.  Sets up the platform specific settings;
   * a command has to be supplied before running.
   */

  public ShellCommand(){
    process = null;
    runtime = Runtime.getRuntime();
    outputFile = null;
    display = true;
    debug = false;

    //  Initialize a number of platform specific things, including 
    //  which command interpreter to use.

    fs  =  System.getProperty("file.separator");
    os = System.getProperty("os.name");
    // Every os.name but Windows and OS/2 ones is treated as UNIX.
    if (!os.startsWith("OS/2") && !os.startsWith("Windows")) {
      // platform is UNIX
      platform="UNIX";
      oscmd="cmd /s ";
    } else {
      // platform is NT or Windows or OS/2
      platform="INTEL";
      if (os.startsWith("Windows") && !os.startsWith("Windows 9") && !os.equals("Windows Me")) {
	// its NT or a later Windows  :)
	oscmd="cmd ";
      } else {
	// call command.com
	oscmd="c:"+fs+"command.com";
      }
    }
  }


  /**  
   * Contructor, accepts a command to run
   * @param command      the command to run
   */
  public ShellCommand(String command){
    // Chaining to this() makes every constructor do the platform setup.
    this();
    this.command=command;
  }


  /**  
   * Contructor, accepts a command to run
   * @param command      the command to run
   * @param outputFile   the name of the file to put the output in
   */
  public ShellCommand(String command,String outputFile){
    this(command);
    this.outputFile = outputFile;
  }


  /**  
   * Contructor, accepts a command to run
   * @param command      the command to run
   * @param display      whether to display the output or not
   */
  public ShellCommand(String command,boolean display){
    this(command);
    this.display=display;
  }


  /**
   *  Generates a String containing the current output from the shell command.
   */

    public String Output(){

      // Reads the stream set by Run to its end, so a second call finds nothing.
      // Lines are joined without separators: "a" and "b" give "ab".
      InputStreamReader isr = new InputStreamReader(is);
      BufferedReader br = new BufferedReader(isr);
      boolean doneReading=true;
      String line = new String();
      String output = new String();

      // Only a null line ends the loop; a read exception is printed and the read is tried again.
      while (doneReading){
        try {
          line=br.readLine();
	  
	  if (line != null){
            output=output+line;
          } else{
            doneReading=false;
	  }
        }catch(Exception e){System.out.println("ShellCommand.PrintOutput(): "+e.toString());}
      }

      return output;
    }


  /**
   *  Displays the output from the shell command to the terminal.
   *  @param     is  the stream to read.
   */

    private void PrintOutput(InputStream is){

      InputStreamReader isr = new InputStreamReader(is);
      BufferedReader br = new BufferedReader(isr);
      boolean doneReading=true;
      String line = new String();

      while (doneReading){
        try {
          line=br.readLine();
	  
	  if (line != null){
            System.out.println(line);
          } else{
            doneReading=false;
            br.close();
	  }
        }catch(Exception e){System.out.println("ShellCommand.PrintOutput(): "+e.toString());}
      }
    }


  /**
   * Runs the current command.
   *                 <br>
   *                 <br>SIDE EFFECTS
   *                 <br>------------
   *                 <br>  yes, a temp file named
   *                 <br>   shellcmd.tmpXX is created. the next
   *                 <br>   run or the end of the program deletes it.
   */

  public int Run(){

     if (debug()){
          System.out.println(programname+": Run class Entry");
     }
     String[] cmd=new String[3];
     // stays 1 (failed) if the command cannot be started or waited for
     exitValue=1;


    if (outputFile==null){
      tempFile = TempFile();
      outputFileName=tempFile.getPath();
    } else {
      outputFileName=outputFile;
    };
    

    if (platform.equals("INTEL")){
       cmd[0]=oscmd;
       cmd[1]=" /c ";
       // The >> redirect appends, so a reused output file keeps the output of earlier runs ahead
       // of the new output.
       cmd[2]=command+" >> "+ outputFileName;
     } else {
       cmd[0]="/usr/bin/ksh";
       cmd[1]="-c";
       // 2>&1 sends stderr into the same file on UNIX.
       cmd[2]=command+" >> "+ outputFileName + " 2>&1";
     };

    if (debug()){
      System.out.println(programname+": Going to run ... ");
      for (int i=0;i<cmd.length;i++){
	System.out.println(programname+": shellCommand["+i+"] = "+cmd[i]);
      }
    }



    try {

      if (debug()){
	System.out.println(programname+": calling Runtime.getRunTime().exec("+
			   cmd+")");
      };


      // a null env leaves the command the environment of this program
      process=runtime.exec(cmd, env);

      if (debug()) {
        System.out.println(programname+": returned from process.getRunTime");
      };

      // Waits for the command to finish so the output file is complete before it is opened for
      // reading.
      exitValue=process.waitFor();
      // The command's output is read back from the file, not from the process streams.
      if (is != null) is.close();
      is= new FileInputStream(outputFileName);
    }catch (Exception e){
          System.out.println(programname+": error waiting for process.getRunTime.exec("
			     +cmd[0]+") to complete.");
    }

    // Output is printed only when a temp file was used; with a caller-supplied file, the caller
    // reads it through inputStream().
    if (outputFile==null){
      try{
	if (display) PrintOutput(new FileInputStream(outputFileName));
      }catch (Exception e) {System.out.println("ShellCommand.Run(): "+e.toString());} 
    }

    if (debug()){
     System.out.println(programname+": run class Exit");
    }
    return exitValue;
  }


  /**
   * Runs the current command.
   * @param command a command to run
   * @see           #Run().
   */

  public int Run(String command){
    this.command=command;
    return Run();
  }



  /**
   * Runs the current command.
   * @param command a command to run
   * @param display whether to display the results or not
   * @see           #Run().
   */

  public int Run(String command, boolean display){
    this.command=command;
    this.display=display;
    return Run();
  }

  /**
    *  Generates a temp file
    */


  private File TempFile(){

    if (debug()) System.out.println(programname+": TempFle class Entry");

    File touch=null;
    File dir=null;

    if (platform.equals("INTEL")){
      dir = new File("c:"+fs+"temp");
    } else {
      dir = new File(fs+"tmp");
    }
    if (!dir.exists()) dir.mkdir();


    // A new file of a random name, made only if no file of that name is there, and readable
    // only by this user. The file of the run before goes, and this one goes at the latest when
    // the program ends.
    try{
      if (tempFile != null) tempFile.delete();
      touch=Files.createTempFile(dir.toPath(), "shellcmd.tmp", "").toFile();
      touch.deleteOnExit();
    }catch (Exception e) {System.out.println("Error in RenameLog: "+e.toString());}
    if (debug()) System.out.println(programname+": TempFle class Exit");
    return touch;
  }


  /**
   * Returns the current value of instance variable command.
   * @return   String command
   */
  public String command(){
    return command;
  }


  /**
   * Sets "globally" (i.e. in this instance) commmand.
   *  @param command the new value of command
   */
  public void command(String command){
    this.command=command;
  }


  /**
   * Returns the current value of instance variable debug.
   * @return   boolean debug
   * @see      #debug(boolean)
   */
  public boolean debug(){
    return debug;
  }


  /**
   * Sets the value of instance variable debug.
   * @param    debug boolean indicating whether to turn debugging on.
   * @see      #debug().
   */
  public void debug(boolean debug){
    this.debug=debug;
  }


  /**
   * Destroys the running process.
   */
  public void dispose() {
    // process is set only by Run, so call this after Run.
    process.destroy();
  }

  /**
   * Returns the current value of instance variable env.
   * @return   String[]
   * @see      #env(String[])
   */
  public String[] env(){
    return env;
  }

  /**
   * Sets the value of instance variable env.
   * Each entry in the array should be a String of the form 
   *  <codes>name=value</codes>.
   *  @see      #env()
   *  @param env  the environment to set.
   */
  public void env(String[] env){
    this.env=env;
  }

  /**
   * Returns the exit value for the subprocess.
   * @return the exit value of the subprocess represented by this 
   *  <code>Process</code> object.  by convention
   *  the value <code>0</code> indicates normal termination.  
   */
  public int exitValue(){
    return exitValue;
  }

  protected void finalize() throws Throwable {
    super.finalize();
    // Deletes the temp file that received the output; a file name supplied by the caller is kept.
    if (tempFile != null && tempFile.exists()){tempFile.delete();}
  }


  /**
   * Returns an InputStream from which you can read the output from this
   * command.
   * @return InputStream reading the command's output file
   * @see    #Run
  */
  public InputStream inputStream(){
    return is;
  }


}
