/*
 * Installs a fix pack from the command line in a fixed sequence. main validates the arguments,
 * then reads the environment to find the install root and debug flag, then creates the backup and
 * source directories. Each jar (base, database and language) is extracted, and every file named in
 * its matching .list file is backed up and then replaced. After that come the add lists and the
 * delete list, and finally a syslevel marker file is written. Most work runs through ShellCommand
 * copy commands, whose result above zero is treated as failure. The instance fields jarFileName,
 * backupFileName, TargetDir and filePath are reused as per-line scratch state by the copy loops.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.StringTokenizer;

public class Tsunami  {
    private String version;
	public  ShellCommand    sc;
    public  ShellCommand    sc2;
    public  ShellCommand    sc3;
    private String fixPackFile;
    private String copy;
	private String move;
    private String frninstall;
	/**
	 * Platform file separator, used both to build paths and as the tokenizer delimiter in getPath
	 * and getParentPath.
	 */
	private String fs;	 
	/**
	 * Text of the jar argument before its first dot, e.g. "FP12.jar" gives "FP12"; every list,
	 * jar, backup and syslevel name is derived from it.
	 */
	public  String fixName;
	public  String temp;
	private String tsunamiText;
	/**
	 * Starts as "backup" and becomes the absolute backup/<fixName> directory in createBackupDir;
	 * backupFile depends on that second value.
	 */
	private File   backupDir;
	private File   fpDir;
	/**
	 * Directory the jars are extracted into and copied from: frnfixes/<fixName>, or the working
	 * directory on Win9x.
	 */
	private File   fixPackDir;
	private File   JarDir;
	private File   BkFile;
	public  File   installFile;
	public  File   fixFile;
	public  File   databaseFile;
    private String os;
	/**
	 * Usage text chosen per platform in the constructor; it is printed before every syntax or
	 * validation exit.
	 */
	private String syntax;
	private String syntaxintel;
	private String syntaxunix;
    private String platform;
	/**
	 * Built in initialize from the windir variable plus sysdir; it stays null when windir is
	 * absent or the platform is UNIX.
	 */
	private String sysdirintel;
	private String sysdir;
	public  String database;
    public  String allNlvs;
    public  String nlv;
	public  String backupFileName ; 
	/**
	 * Only a list entry equal to this exact name is sent to sysdirintel instead of the install
	 * root.
	 */
	public  String ocx = "frnwimgd.ocx";
	/**
	 * jarFileName, backupFileName and TargetDir are overwritten for each list line by both
	 * addFiles and unjarFiles, so neither method may rely on values left by the other.
	 */
	public  String jarFileName ; 
	public  String TargetDir ; 
	public  File nlvFile;
    public String programname = "Tsunami";
    /**
     * True for Windows 9x, Windows Me and OS/2; it selects the SYSTEM directory and the Win9x
     * extraction path.
     */
    public boolean Win9x = false;
    public boolean change = false;
    /**
     * Set only when the environment holds FRNDEBUG=1; passed to ShellCommand for most commands.
     */
    public boolean frndebug = false;
    /**
     * Fourth INTEL argument or third UNIX argument, lowercased; initialize prints it unless it
     * starts with the letter i.
     */
    public String changetype = "Ignore";
	public String filePath;
	/**
	 * Fixed at false and never reassigned here, so every debug() trace is off.
	 */
	private boolean debug = false;

/**
 * Only works out the platform, the copy command, the system directory name and the usage text; the
 * argument and environment fields are filled later by checkArgs and initialize.
 */
public Tsunami () {

	if (debug()) System.out.println(programname + ": Tsunami class Entry");
	version = "2.1";
	sc    = null;
	os    = System.getProperty("os.name");
    System.out.println(programname + ": OS - " +System.getProperty("os.name"));
	fs    = System.getProperty("file.separator");

    allNlvs = "ara chs cht dan deu enu esp fin fra heb ita jpn kor nld nor ptb sve";

	// Any OS name that starts with neither "OS/2" nor "Windows" is treated as UNIX, e.g. "Linux"
	// or "AIX".
	if (!os.startsWith("OS/2") &&
	    !os.startsWith("Windows")) {
		platform = "UNIX";
		copy     = "cp";
		syntax   = "\n A. Pre-requisites: " +
		           "\n      1.  Temporary directory that will contain " +
		           "\n           *  Fixpack files " +
		           "\n           *  Backup files  " +
		           "\n      2.  Java runtime " +
               	   "\n      3.  Installion path of FRN Images is defined " +
		           "\n            e.g. export FRNINST=" + fs + "usr" + fs + "lpp" + fs +"frn " +
               	   "\n B. Execution: " +
		           "\n      Tsunami <fixpack name>.jar <db2 | oracle> " +
		           "\n C. Output: " +
		           "\n      <current directory>" + fs + "backup" + fs + "<fixpack_name> " +
                   "\n      <current directory>" + fs + "frnfixes" + fs + "<fixpack_name> " +
		           "\n";
	}
	else {
		platform = "INTEL";
		copy     = "copy";
		// OS/2 fails the first test and therefore falls into the Win9x branch, like "Windows 98"
		// and "Windows Me"; "Windows XP" gets system32.
		if (os.startsWith("Windows") && !os.startsWith("Windows 9") && !os.equals("Windows Me")) {
			sysdir = "system32";
		}else {
		   Win9x = true;
		   sysdir = "SYSTEM";
		}

		syntax   = "\n A. Pre-requisites: " +
		           "\n      1.  Temporary directory that will contain " +
		           "\n           *  Fixpack files " +
		           "\n           *  Backup files  " +
			       "\n      2.  Java runtime " +
             	   "\n      3.  Installion path of FRN Images is defined " +
		           "\n            e.g. set FRNROOT=d:" + fs + "FRNROOT " +
                   "\n B. Execution: " +
		           "\n      Tsunami <fixpack name>.jar language <db2 | oracle> " +
		           "\n          where language is one of the following:" +
		           "\n             ARA - Arabic              CHS - Simplified Chinese" +
		           "\n             CHT - Traditional Chinese DAN - Danish" +
		           "\n             DEU - German              ENU - English" +
		           "\n             ESP - Spanish             FIN - Finnish" +
		           "\n             FRA - French              HEB - Hebrew" +
		           "\n             ITA - Italian             JPN - Japanese" +
		           "\n             KOR - Korean              NLD - Dutch" +
		           "\n             NOR - Norwegian           PTB - Brazilian Portugese" +
			       "\n             SVE - Swedish" +
                   "\n C. Output: " +
                   "\n      <current directory>" + fs + "backup" + fs + "<fixpack_name> " +
                   "\n      <current directory>" + fs + "frnfixes" + fs + "<fixpack_name> " +
		           "\n";

     }
	if (debug()) System.out.println(programname + ": Tsunami class Exit");
}

/**
 * Joins the '/'-separated tokens with backslashes so list entries written with forward slashes
 * become Windows paths. Empty tokens vanish, so "/a//b" gives "a\b".
 */
private String ReverseSlashes(String Path){

   if (Path.equals("")) return Path;

   StringTokenizer st = new StringTokenizer(Path, "/");
   String path = st.nextToken();
   while (st.hasMoreTokens()) {
      String s = st.nextToken();
      path = path + "\\" + s;
   }
   return path;
}

/**
 * Accepts only the exact lowercase values db2 and oracle. Any other value prints the usage text
 * and exits with status 2.
 */
private void ValidateDatabase() {
	if (debug()) System.out.println(programname + ": ValidateDatabase Entry");
	StringTokenizer st = new StringTokenizer("db2 oracle");

	while (st.hasMoreTokens()) {
		String db = st.nextToken();
		if (db.equals(database)) {
			if (debug()) System.out.println(programname + ": ValidateDatabase Exit");
			return;
        }
    }
	System.out.println(programname + ": Invalid database: " + database + ".");
	System.out.println(syntax);
	System.exit(2);
}


/**
 * The nlv value is lowercased in checkArgs before this check, so "ENU" passes as "enu". Any value
 * not in allNlvs exits with status 2.
 */
private void ValidateLanguage() {
    if (debug()) System.out.println(programname + ": ValidateLanguage Entry");
    StringTokenizer st = new StringTokenizer(allNlvs);

    while (st.hasMoreTokens()) {
        String language = st.nextToken();
        if (language.equals(nlv)) {
            if (debug()) System.out.println(programname + ": ValidateLanguage Exit");
            return;
        }
    }
    System.out.println(programname + ": Invalid language: " + nlv + ".");
    System.out.println(syntax);
    System.exit(2);
}

/**
 * Copies new files, with no backup and no check that a target exists. It first reads
 * <fixName>.add.list and then <fixName>.<database>.add.list, both from the working directory, one
 * relative path per line.
 */
private void addFiles() {
     // if common add file exists then add those files.
     File f2  = new File(fixName + ".add.list");

     if (f2.exists()) {
      System.out.println(programname +
		     ": Now Adding Common files as part of this fix pack.");
        // Open list file and retrieve the files//
        this.jarFileName = "";
		this.backupFileName = "";

        try {
          BufferedReader d = new BufferedReader(
				new InputStreamReader(new FileInputStream(f2.getPath())));
            while(this.jarFileName != null) {
				this.TargetDir = "";
                this.jarFileName = d.readLine();
                if(this.jarFileName != null) {
					// On INTEL each entry has its slashes reversed, and the ocx entry goes to the
					// Windows system directory; on UNIX the entry is used as-is under frninstall.
					if(platform.equals("INTEL")) {
						this.backupFileName=
						ReverseSlashes(this.jarFileName);
						if(this.backupFileName.equals(ocx))
						  this.TargetDir = sysdirintel;
						else
						  this.TargetDir = frninstall;
					}
					else {
						this.backupFileName = this.jarFileName;
						this.TargetDir      = frninstall;
					}

					this.BkFile = new File(this.fixPackDir + fs + this.backupFileName) ;
					// A missing source prints an error but the loop continues with the next line,
					// so one bad entry does not stop the other additions.
					if(this.BkFile.exists() ) {
						this.filePath = this.getPath(this.backupFileName);
			    		// getPath normalises the relative name, so the destination is TargetDir
			    		// plus that name; a result above zero counts as failure and only gets
			    		// logged.
			    		if (this.sc.Run(this.copy + " " + this.fixPackDir + fs + this.backupFileName +
                		" " + this.TargetDir + fs + this.filePath ,frndebug) > 0) {
                 			System.out.println(programname +
								": ** ERROR **, command = " + this.sc.command() +
                                   "\n               error   = " + sc.Output());
                             System.out.println(programname +
								":  *** COPY FAILED ***");
                             System.out.println(programname +
								":  " + this.copy + " " +
                                this.fixPackDir.getAbsolutePath() +
                	 			 fs + this.backupFileName + " "  + this.TargetDir);
			                 System.out.println(programname + ":  Source = " +
								this.fixPackDir.getAbsolutePath() +
							    fs + this.fixName + fs + this.backupFileName);		
			                 System.out.println(programname + ":  Target = " +
								this.TargetDir + fs + this.filePath);		
						}
					    else {
				    	  System.out.println(programname + ": --> Added " + this.TargetDir + fs + 
								  this.backupFileName);
					    }
					}  
					else  {
						 	System.out.println(programname +
				    		": ** ERROR **, Source File = " + this.fixPackDir + fs +
					  		this.backupFileName + "DOES NOT EXIST");
					}
				}
			}
			d.close();
		}
        catch(Exception ex) {
              System.out.println(programname + ": ** ERROR ** " + ex.toString());
        }
    }    


// if database specific add file exists then add those files.
     File f3  = new File(fixName + "." + database +  ".add.list");

     // Unlike the common list, database entries always go under frninstall, even an entry equal to
     // the ocx name.
     if (f3.exists()) {
      System.out.println(programname +
		     ": Now Adding Database files as part of this fix pack.");
        // Open list file and retrieve the files//
		String filesystemName  ="";
		String jarName ="";

        try {
          BufferedReader d;
          d = new BufferedReader(
				new InputStreamReader(new FileInputStream(f3.getPath())));
            // readLine returns null at end of file, which both skips the body and ends the loop.
            while(jarName != null) {
                jarName = d.readLine();
                if(jarName != null) {
					if(platform.equals("INTEL")) 
						filesystemName = ReverseSlashes(jarName);
					else 
						filesystemName = jarName;
	                filePath = getPath(filesystemName);
					File f7 = new File( this.fixPackDir + fs + filesystemName) ;
					if(f7.exists() ) {
			    		if (sc.Run(copy + " " + fixPackDir + fs + filesystemName + " " +
                			frninstall + fs + filePath ,frndebug) > 0) {
                 			System.out.println(programname +
								": ** ERROR **, command = " + sc.command() +
                                   "\n               error   = " + sc.Output());
                             System.out.println(programname +
								":  *** COPY FAILED ***");
                             System.out.println(programname +
								":  " + copy + " " + fixPackDir.getAbsolutePath() +
                	 			 fs + filesystemName + " " + frninstall + fs + filePath);
			                 System.out.println(programname + ":  Source = " +
								fixPackDir.getAbsolutePath() +
							    fs + fixName + fs + filesystemName);		
			                 System.out.println(programname + ":  Target = " +
								frninstall + fs + filePath);		
						}
					    else {
				    	  System.out.println(programname + ": --> Added " + frninstall + fs + filePath);
						}
					} 
					else {
						 	System.out.println(programname +
				    		": ** ERROR **, Source File = " + fixPackDir + fs + filesystemName +
					  		"DOES NOT EXIST");
					}
				}
			}
			d.close();
		}
        catch(Exception ex) {
              System.out.println(programname +
					": ** ERROR ** " + ex.toString());
        }
    }    
}

/**
 * Requires createBackupDir to have run first, since backupDir must already be the absolute
 * backup/<fixName> path.
 */
private String backupFile(String name) {
	// keeps the file's folders, so files of one name in different folders keep their own backup
	File f = new File(backupDir + fs + name);
	// Creates any missing parent folders, so the later copy command can write the file;
	// "lib/x.dll" creates backup/<fixName>/lib.
	f.getParentFile().mkdirs();
	return f.getPath();
}

/**
 * INTEL arguments are jar, language, database, change type; UNIX arguments are jar, database,
 * change type. An empty argument list exits with status 2.
 */
private void checkArgs (String args[]) {

	if (debug()) System.out.println(programname + ": checkArgs Entry");

   	if (args.length == 0) {
    	System.out.println(programname + ": ** ERROR **  Incorrect syntax.");
    	System.out.println(syntax);
    	System.exit(2);
    }
	else {
		fixPackFile = args[0];
		fixFile     = new File(fixPackFile);
		// Only the first dot-separated token is kept, so "FP12.v2.jar" gives fixName "FP12".
		StringTokenizer st = new StringTokenizer(fixPackFile, ".");
		fixName     = st.nextToken();
		if (platform.equals("INTEL")) {
			if (args.length >= 2) {
				nlv = args[1].toLowerCase();
                ValidateLanguage();
				nlvFile = new File(fixName + "." + nlv + ".jar");
			}
	        else {
			    //  If a <fixName>.esp.jar exists, the language parameter
                //  was missing
			    File f1 = new File(fixName + ".esp.jar");
                // Each extra check exits with status 2 rather than continuing, so a run that
                // leaves out a needed language or database never installs part of a fix pack.
                if (f1.exists()) {
                 	System.out.println(programname + ": ** ERROR **  Incorrect syntax.");
                 	System.out.println(syntax);
                 	System.exit(2);
                }                            
            }
			if (args.length >= 3) {
				database = args[2].toLowerCase();
				ValidateDatabase();
				databaseFile = new File(fixName + "." + database + ".jar");
			}
            else {
			    // If no database is given but a db2 or oracle jar exists for this fix, the run
			    // stops. When neither exists, database stays null, so main skips the database jar
			    // even though databaseFile now points at the oracle name.
			    boolean db2Exists = false;
			    boolean oracleExists = false;
				databaseFile = new File(fixName + ".db2.jar");
				if (databaseFile.exists()) {  
				    db2Exists = true;
              	}
				databaseFile = new File(fixName + ".oracle.jar");
				if (databaseFile.exists()) {
				    oracleExists = true;
                }
                if (db2Exists || oracleExists) {
                     System.out.println(programname + ": ** ERROR **  Incorrect syntax.");
                     System.out.println(syntax);
                     System.exit(2);
                 }                  
            }

			// Any fourth argument sets change to true; its value is not checked here.
			if (args.length >= 4) {
			    change   = true;
                changetype = args[3].toLowerCase();
			}
		}
		else {
			// UNIX takes no language argument, so nlv stays null and main never extracts a
			// language jar.
			if (args.length >= 2) {
				database = args[1].toLowerCase();
				ValidateDatabase();
				databaseFile = new File(fixName + "." + database + ".jar");
			}
			else {
			    boolean db2Exists = false;
			    boolean oracleExists = false;
			//  If a database specific jar exists, the database parameter was missing
			    databaseFile = new File(fixName + ".db2.jar");
			    if (databaseFile.exists()){
				    db2Exists = true;
			    }
				databaseFile = new File(fixName + ".oracle.jar");
                if (databaseFile.exists()) {
				    oracleExists = true;
                }
				if (db2Exists || oracleExists) { 
                    System.out.println(programname + ": ** ERROR **  Incorrect syntax.");
                    System.out.println(syntax);
    				System.exit(2);
                }                               
            } 			
 			// The change type is the third argument here, one place earlier than on INTEL.
 			if (args.length >= 3) {
				changetype = args[2].toLowerCase();
				change     = true;
			}
		}
	}
	if (debug()) System.out.println(programname + ": checkArgs Exit");
}

/**
 * Makes backup/<fixName> and, except on Win9x, frnfixes/<fixName> under the working directory.
 * mkdir makes one level only, so each parent is created first; any failure exits with status 2.
 */
private void createBackupDir() {
	if (debug()) System.out.println(programname + ": createBackupDir Entry");
	backupDir = new File("backup");
	if ((!backupDir.exists()) && (!backupDir.mkdir())) {
		System.out.println(programname +
				": Could not create backup directory = " +
                				backupDir.getPath());
		System.exit(2);
	}
	// Rebuilt as an absolute path so the copy commands stay correct whatever directory a shell
	// command changes into.
	backupDir = new File(backupDir.getAbsolutePath() + fs + fixName);
    System.out.println(programname + ": Fixpack backup directory = " +
                				backupDir.getAbsolutePath());
	if ((!backupDir.exists()) && 
	    (!backupDir.mkdir())) {
		System.out.println(programname +
				": Could not create backup directory = " +
                				backupDir.getAbsolutePath());
		System.exit(2);
	}


   // On Win9x the source directory is the working directory: the absolute path of " " is cwd plus
   // a blank name, and getParentPath drops that last part, e.g. "C:\work\ " gives "C:\work".
   if (Win9x) {           
      this.installFile   = new File(" ") ;
      this.temp = this.installFile.getAbsolutePath();
      this.temp = getParentPath(temp);
      this.fixPackDir = new File(this.temp);

    }
    else {
        fixPackDir = new File("frnfixes");
        if ((!fixPackDir.exists()) && (!fixPackDir.mkdir())) {
	    	System.out.println(programname +
		    		": Could not create fixpack directory =  " +
			    				fixPackDir.getPath());
		    System.exit(2);
	    }
    	// Also made absolute, because unjarFiles runs "cd" to this path before extracting.
    	fixPackDir = new File(fixPackDir.getAbsolutePath() + fs + fixName);
        System.out.println(programname + ": Fixpack source directory = " +
                						fixPackDir.getAbsolutePath());
    	if ((!fixPackDir.exists()) && (!fixPackDir.mkdir())) {
	    	System.out.println(programname +
		    		": Could not create fixpack directory = " +
			    				fixPackDir.getAbsolutePath());
		    System.exit(2);
	    }
    }
	if (debug()) System.out.println(programname + ": createBackupDir Exit");
}

/**
 * Guards the entry and exit trace lines, so changing the debug field turns them all on at once.
 */
public boolean debug () {
	return debug;
}		

/**
 * Deletes files named in <fixName>.delete.list, which is read from the install root rather than
 * the working directory, after copying each one into the backup tree.
 */
private void deleteFiles() {
     // if delete list exists then delete those files.
     File f2  = new File(frninstall + fs + fixName + ".delete.list");

     if (f2.exists()) {
        System.out.println(programname +
		     ": Now deleting files as part of this fix pack.");
        // Open list file and retrieve the files//
		String filesystemName  ="";
		String jarName ="";

        try {
          BufferedReader d;
          d = new BufferedReader(
				new InputStreamReader(new FileInputStream(f2.getPath())));
            while(jarName != null) {
                jarName = d.readLine();
                if (jarName != null) {
					if(platform.equals("INTEL"))
						filesystemName = ReverseSlashes(jarName);
					else 
						filesystemName = jarName;

                    File f4 = new File(frninstall + fs + filesystemName);

                    // A target that is already missing is only reported, so rerunning the delete
                    // list after a partial run is harmless.
                    if (f4.exists()) {
                    // backup target file before deletion
                       int ReturnCode = sc.Run(this.copy + " " + frninstall + fs + filesystemName +
                                " " +  backupFile(filesystemName) ,false) ;
                        if (ReturnCode > 0) {
                            System.out.println(programname +
								": ** ERROR **  could not backup file: " + jarName + 
								", fix not installed");
                            // If the backup copy fails the file is not deleted, so nothing is
                            // removed without a saved copy.
                            continue;
                        }
                        File f5 = new File(frninstall + fs + filesystemName);
                        if (f5.delete()){
                            System.out.println(programname + ": Deleted: " + f5.getPath() + ".");
                        }
                        else {
                            System.out.println(programname + ": ** ERROR **  could not delete: " +
								f5.getPath() + ".");
                        } 
                    }
                    else {
                        System.out.println(filesystemName + " does not exist on this machine -- not deleting.");
                    } 
                }  // jarName

            }
            d.close();
		}
        catch(Exception ex) {
              System.out.println(programname + ": ** ERROR ** " + ex.toString());
        }
    }    

}

/**
 * Status 0 here is the only successful exit; every error path above exits with status 2 or carries
 * on after logging.
 */
private void exitRoutine() {
    System.out.println(programname + ": Installation of fixpack " + fixName + " complete.");
    System.exit(0);
}

/**
 * Splits on the separator and rejoins, which drops empty parts and leading or trailing separators,
 * e.g. "/a//b/" gives "a/b". The result is used as a path relative to TargetDir.
 */
private String getPath (String target) {

	if (debug()) System.out.println(programname + ": getPath Entry");
	if (target.equals("")) return target;

	StringTokenizer st = new StringTokenizer(target, fs);
	String path = st.nextToken();
	while (st.hasMoreTokens()) {
		String s = st.nextToken();
		path = path + fs + s;
	}
	if (debug()) System.out.println(programname + ": getPath Exit");
	return path;
}

/**
 * Returns the path without its last part, with the same normalising as getPath. "a/b/c" gives
 * "a/b", and a one-part path is returned whole.
 */
private String getParentPath (String target) {

	if (debug()) System.out.println(programname + ": getParentPath Entry");
	if (target.equals("")) return target;

	StringTokenizer st = new StringTokenizer(target, fs);
	String path = st.nextToken();
	String tPath = path;
    // tPath always holds the prefix built before the newest token, so after the loop it is the
    // parent of the full path.
    while (st.hasMoreTokens()) {
        tPath = path;
		String s = st.nextToken();
		path = path + fs + s;
	}
	if (debug()) System.out.println(programname + ": getParentPath Exit");
	return tPath;
}

/**
 * Reads the environment by running "set" and parsing NAME=value lines. It finds FRNDEBUG, windir
 * and the install root, exits with status 2 when the root is missing or does not exist, and then
 * prints a summary of the run.
 */
private void initialize () {

	if (debug()) System.out.println(programname + ": initialize Entry");
    frninstall = null;
	tsunamiText = "\n " +
	"---------------------------------------------------------------------------\n Tsunami"
	+ " -- A Content Management Fixpack Installation Tool -- version " +version()
	+ "\n ---------------------------------------------------------------------------";
	// Runs with debug output off, because frndebug is not yet known while this output is being
	// read.
	sc = new ShellCommand("set", false);
	sc.Run();
	BufferedReader reader  = new
                		BufferedReader(new
								InputStreamReader(sc.inputStream()));
	String strLine     = "";
	String Token       = "";
	StringTokenizer st;

	while(strLine != null) {
		try {
			strLine = reader.readLine();
			if (strLine != null) {
				// A line with nothing after "=" makes nextToken throw; the empty catch skips that
				// line and reading continues.
				st = new StringTokenizer(strLine, "=");
				Token = st.nextToken();
				if (Token.compareTo("FRNDEBUG") == 0)  {
					String strtmp = st.nextToken();
					if (strtmp.equals("1")){
						frndebug = true;
					}   
				}
				if (Token.compareTo("windir") == 0)  {
					if (platform.equals("INTEL"))
						sysdirintel = st.nextToken() + fs + sysdir;
				}
				// && binds tighter than ||, so this reads as (FRNINST on UNIX) or (FRNROOT on
				// INTEL).
				if ((Token.compareTo("FRNINST") == 0) &&
				(platform.equals("UNIX"))  ||
			   (Token.compareTo("FRNROOT") == 0) &&
				(platform.equals("INTEL"))) {
					frninstall = st.nextToken();
					File f1 = new File(frninstall);
					if (!f1.exists())  {
						System.out.println(programname +
								": ** ERROR **  FRNINSTALL=" + frninstall +
                                "         does not exist.");
						System.exit(2);
					}
                }
            }
		}
		catch (Exception ex) {
		}
    }
	// Token holds the name from the last line that was parsed, so this only shows where the
	// environment listing ended.
	System.out.println(programname + ": last token " + Token);
    if (frninstall == null)  {
        System.out.println(programname + ": ** ERROR **  Installation path not set.");
        System.out.println(syntax);
        System.exit(2);
    }
	System.out.println(tsunamiText);
	System.out.println(programname + ": Parameters passed to startup script and Key Environment Variables  ....");
	System.out.println(programname + ":    Fixpackname   =  " + fixName);
	System.out.println(programname + ":    Database type =  " + database);
	if (platform.equals("INTEL")) {
		if (nlv != null) {
			System.out.println(programname + ":    Language = " +  nlv);
        }    
	}
	// Compares only the first character, ignoring case, so any change type starting with "i"
	// counts as the default Ignore and is not printed.
	if (!changetype.regionMatches(true, 0, "Ignore", 0 , 1)) { 
		System.out.println(programname + ":    Other options =  " + changetype + "."); 
	}
	System.out.println(programname + ":    Installation path = " +  frninstall);
	if (frndebug == true)
   		System.out.println(programname + ":    FRNDEBUG = " +  frndebug);

	System.out.println(programname + ": Starting Installation ... ");

	if (debug()) System.out.println(programname + ": initialize Exit");
}

/**
 * The order matters. The constructor sets platform, checkArgs sets fixName and the optional
 * arguments, initialize sets frninstall, and createBackupDir sets the two directories that
 * unjarFiles and the later steps use.
 */
public static void main (String args[]) {

	Tsunami tsunami = new Tsunami();
	tsunami.checkArgs(args);
	tsunami.initialize();
	tsunami.createBackupDir();
	// The base jar is always processed. The database and language jars are processed only when
	// checkArgs set database or nlv, and they run after the base jar, so their replacements come
	// last.
	tsunami.unjarFiles(tsunami.fixFile, tsunami.fixName + ".list");
    if (tsunami.database != null) {
	 tsunami.unjarFiles(tsunami.databaseFile, tsunami.fixName + "." +
										     tsunami.database + ".list");
    }
    if (tsunami.nlv != null) {
	 tsunami.unjarFiles(tsunami.nlvFile, tsunami.fixName + "." + tsunami.nlv + ".list");
    }

    // Additions run before deletions, and the syslevel marker is written last, so it is only
    // created after every earlier step has returned.
    tsunami.addFiles();
    tsunami.deleteFiles();
    tsunami.writeSysLevel();
	tsunami.exitRoutine();

}

/**
 * Extracts the jar f1 into fixPackDir and then reads listFile from the working directory; each
 * line names a file to replace. A target is replaced only when both the installed file and the
 * extracted file exist, and only after a backup.
 */
private void unjarFiles(File f1, String listFile) {

	System.out.println(programname +  ": COPYING fixes from " + fixPackDir);
	System.out.println(programname +  ":               to   " + frninstall + ".");
	ShellCommand sc1;
	// UNIX and Windows NT run cd and jar in one shell line, so the extraction lands in fixPackDir.
	if (platform.equals("UNIX")) {
		sc1 = new ShellCommand("cd " + fixPackDir + " ; jar -xf " + f1.getAbsolutePath(),
				frndebug);
		sc1.Run();
	}
	else {
   		// On Win9x fixPackDir is the working directory, so the jar is copied there and extracted
   		// with no cd. The extraction runs only if the copy succeeded.
   		if (Win9x) {
   		    sc1 = new ShellCommand((this.copy + " " + f1.getAbsolutePath() + " " + this.fixPackDir + 
                        " /V /Y"), frndebug);
			System.out.println(programname + ": " + sc1.command());
			if (sc1.Run() > 0) {
   			    System.out.println(programname + ": ** ERROR **  Command failed for " + sc1.command());
    		} 
			else {
                sc1 = new ShellCommand("jar -xf " + this.fixPackDir +  fs + f1, frndebug);
	    		System.out.println(programname + ": " + sc1.command());
				if (sc1.Run() > 0) {
    				System.out.println(programname + ": ** ERROR **  Command Falied for " + sc1.command());
    			}
            }
		}
		else {
			sc1 = new ShellCommand(
		   		"cd /d " + fixPackDir + " & jar -xf " + f1.getAbsolutePath(), frndebug);
			sc1.Run();
		}
    }

	jarFileName = "";
	try {
		BufferedReader d;
		d = new BufferedReader(
				new InputStreamReader(new FileInputStream(listFile)));

		// Each line is turned into a platform path by the same rule as in addFiles; TargetDir and
		// backupFileName are reset for each line.
		while((jarFileName = d.readLine()) != null) {
			this.TargetDir = "";
			this.backupFileName = "";
			if(platform.equals("INTEL")) {
				this.backupFileName=
					ReverseSlashes(this.jarFileName);
                if(this.backupFileName.equals(ocx))
                	this.TargetDir = this.sysdirintel;
                else
					this.TargetDir = this.frninstall;
			 }
			 else {
				this.backupFileName = this.jarFileName;
				this.TargetDir      = this.frninstall;
			}

			File f2 = new File(this.TargetDir + fs +  this.backupFileName) ;
			File f3 = new File(fixPackDir + fs + this.backupFileName) ;

			// Requiring both files means a fix never adds a file that is absent from the
			// installation; new files come through addFiles instead.
			if (f2.exists() && f3.exists()) {
				// copy to backup
				int ReturnCode = sc.Run(this.copy + " " + this.TargetDir + fs + this.backupFileName +
						" " + backupFile(this.backupFileName) ,frndebug) ;
				// If the backup copy fails, the target is left unchanged and the next entry is
				// processed.
				if (ReturnCode > 0) {
					System.out.println(programname +
							": ** ERROR **, command = " + sc.command() +
							"\n               error   = " + sc.Output());
					continue;
				}

				// Now write the new Image
				this.filePath = this.getPath(this.backupFileName);
			    // Overwrites the installed file with the extracted one; a failure is only logged,
			    // and the backup taken just before stays in place.
			    if (sc.Run(this.copy + " " + fixPackDir + fs + this.backupFileName +
                		" " + this.TargetDir + fs + this.filePath ,frndebug) > 0) {
                    System.out.println(programname +
						": ** ERROR **, command = " + sc.command() +
                        "\n               error   = " + sc.Output());
                    System.out.println(programname + ":  *** COPY FAILED ***");
                    System.out.println(programname + ":  " + this.copy + " " +
						this.fixPackDir.getAbsolutePath() + fs + this.backupFileName + " "
						+ this.TargetDir);
			        System.out.println(programname + ":  Source = " +
						this.fixPackDir.getAbsolutePath() +
					    fs + this.fixName + fs + this.backupFileName);		
			        System.out.println(programname + ":  Target = " +
						this.TargetDir + fs + this.filePath);		
				}
				else {
					System.out.println(programname + ": --> Replaced " + this.TargetDir + fs +
							this.backupFileName);
				}
			} else {
				// The two checks are independent, so an entry missing on both sides prints both
				// messages.
				if ( !f2.exists() ) {
					System.out.println(programname +
					":  *** WARNING *** Target file = " + this.TargetDir + fs + this.backupFileName);
					System.out.println(programname +
					":  ...............               DOES NOT EXIST -- NOT Installing.");
				}
				if ( !f3.exists() ) { 
				 	System.out.println(programname +
						": ** ERROR **, Source File = " + fixPackDir + fs +
						this.backupFileName + "DOES NOT EXIST"); 
				} 
			}
		}
		d.close();
	}
	catch(Exception ex) {
        System.out.println(programname + ": ** ERROR **  " + ex.toString());
        // a fix whose jar is here is not recorded as applied when its list cannot be read
        if (f1.exists()) System.exit(2);
    }
}

private String version() {
	return version;
}

/**
 * Writes syslevel/<fixName>.syslevel under the install root as proof the fix was applied.
 * FileWriter replaces any earlier file, so a rerun keeps only the newest date.
 */
private void writeSysLevel() {

   File f0; 
   f0 = new File(frninstall + fs + "syslevel");

   // Creates only the syslevel folder itself; this works because frninstall was confirmed to exist
   // in initialize.
   if (!f0.exists() && (!f0.mkdir())) {
   	   	System.out.println(programname +
				": Fix was applied, but could not create syslevel");
		System.out.println(programname +
				":    directory to identify that fix was applied.");
		System.exit(2);
   }

   File f1 = new File(frninstall + fs + "syslevel" + fs + fixName + ".syslevel");
   String outStr = "Fix pack " +
                                fixName + " was applied on: "  +
                                new Date().toString() + ".";

	try {
		// The text is one line, "Fix pack <fixName> was applied on: <date>.", followed by a line
		// break; any write failure exits with status 2.
		BufferedWriter writer  = new BufferedWriter(new FileWriter(f1.getPath()));
		writer.write(outStr);
		writer.newLine();
		writer.close();
	}
	catch (Exception e) {
   	   	System.out.println(programname +
				": Fix was applied, but could not create syslevel");
		System.out.println(programname +
				":    file to identify that fix was applied.");
		System.exit(2);
	}
}

}
