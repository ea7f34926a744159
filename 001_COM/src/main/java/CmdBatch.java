/*
 * Command-line front end that picks a library ("lib") or object ("obj") server control object from
 * the first argument, connects through it, runs one command named by the third argument with an
 * optional fourth argument as its target, then disconnects. Each branch follows the same order:
 * construct the main object, call getClient to open the session and client, issue client calls or
 * read back status, and finish with doCleanup. Too few arguments, a missing target for enable and
 * start (and for lib disable), and any exception end the process with exit code 1. An unknown
 * server type does nothing, and the process ends normally.
 */
import java.util.Locale;

public class CmdBatch {

	public static void main(String args[])
	{
		try {
			// Three arguments are the minimum: server type, server name and command; the fourth is
			// read only by commands that take a target.
			if (args.length < 3)
			{
				System.out.println("Usage: \n\tjava CmdBatch ServerType ServerName Command <Argument>");
				System.exit(1);
			}
		  	// Upper-casing with Locale.ENGLISH keeps the result independent of the default locale,
		  	// so "srv1" becomes "SRV1" wherever the program runs.
		  	String theServerName = new String(args[1].toUpperCase(Locale.ENGLISH));
			if (args[0].equals("lib")) 
			{
			  	CmdLibMain theLibMain = new CmdLibMain(theServerName);
				// getClient connects on first use and returns null if the session or server
				// connect fails; a command issued on that null throws, and the catch below reports
				// it with exit code 1.
				CmdLibClient libClient = theLibMain.getClient();

				if (args[2].equals("shut")) {
					libClient.serverShutdown();
				} else if (args[2].equals("enable")) {
					// Enable needs exactly four arguments; the connection is released before
					// exiting because System.exit never returns, so the doCleanup at the end of
					// this branch would not run.
					if (args.length != 4) {
						theLibMain.doCleanup();
						System.exit(1);
					}
					// Targets other than server or trace are ignored without error.
					if (args[3].equals("server")) {
						libClient.serverEnable();
					} else if (args[3].equals("trace")) {
						libClient.traceEnable();
					}
				} else if (args[2].equals("disable")) {
					if (args.length != 4) {
						theLibMain.doCleanup();
						System.exit(1);
					}
					if (args[3].equals("server")) {
						libClient.serverDisable();
					} else if (args[3].equals("trace")) {
						libClient.traceDisable();
					}
				} else if (args[2].equals("status")) {
					// With any count other than four, for example "lib SRV status", the full
					// report is printed; with four arguments only the trace target prints
					// anything.
					if (args.length != 4) {
						// getStatus fills theLibMain.theStatus, which collectStatusInfo and
						// traceIsEnabled read afterwards, so it has to run first.
						libClient.getStatus(theLibMain.theStatus);
						System.out.println("Server name: " + theServerName);
						System.out.println("Current configuration: " + theLibMain.theStatus.ConfigName);
						System.out.println("Server started at: " + theLibMain.theStatus.ServerStart);
						theLibMain.collectStatusInfo();
						for (int i = 0; i < theLibMain.theStatusInfo.length; i++) {
							System.out.println(theLibMain.theStatusInfo[i]);
						}
					} else if (args[3].equals("trace")) {
						libClient.getStatus(theLibMain.theStatus);
						System.out.println("traceIsEnabled=" + theLibMain.traceIsEnabled());
					}
				}
			  	// Runs for every lib command that got this far, including unrecognized ones.
			  	theLibMain.doCleanup();
				
			} else if (args[0].equals("obj")) {
				CmdObjMain theObjMain = new CmdObjMain(theServerName);
				CmdObjClient objClient = theObjMain.getClient();				
				if (args[2].equals("shut")) {
					objClient.serverShutdown();
				} else if (args[2].equals("enable")) {
					if (args.length != 4) {
						theObjMain.doCleanup();
						System.exit(1);
					}
					if (args[3].equals("server")) {
						objClient.serverEnable();
					} else if (args[3].equals("trace")) {
						objClient.traceEnable();
					} else if (args[3].equals("destager")) {
						objClient.destagerEnable();
					} else if (args[3].equals("migrator")) {
						objClient.migratorEnable();						
					} else if (args[3].equals("purger")) {
						objClient.purgerEnable();
					}
				} else if (args[2].equals("disable")) {
					// Unlike enable and start, a disable with the wrong argument count does
					// nothing here and still reaches doCleanup.
					if (args.length == 4) {
						if (args[3].equals("server")) {
							objClient.serverDisable();
						} else if (args[3].equals("trace")) {
							objClient.traceDisable();
						} else if (args[3].equals("destager")) {
							objClient.destagerDisable();
						} else if (args[3].equals("migrator")) {
							objClient.migratorDisable();						
						} else if (args[3].equals("purger")) {
							objClient.purgerDisable();
						}
					}
				} else if (args[2].equals("start")) {
					if (args.length != 4) {
						theObjMain.doCleanup();
						System.exit(1);
					}
					if (args[3].equals("destager")) {
						objClient.destagerStart();
					} else if (args[3].equals("migrator")) {
						objClient.migratorStart();
					} else if (args[3].equals("purger")) {
						objClient.purgerStart();
					}
				} else if (args[2].equals("status")) {
					// Object server status ignores any fourth argument and always prints the same
					// report, ending with the two localized lines from collectStatusInfo.
					objClient.getStatus(theObjMain.theStatus);
					System.out.println("Server name: " + theServerName);
					System.out.println("Current configuration: " + theObjMain.theStatus.ConfigName);
					System.out.println("Server started at: " + theObjMain.theStatus.ServerStart);
					theObjMain.collectStatusInfo();
					for (int i = 0; i < theObjMain.theStatusInfo.length; i++) {
						System.out.println(theObjMain.theStatusInfo[i]);
					}
				}
			  	theObjMain.doCleanup();				
			}	
		} catch (Exception e) {
			// Exceptions are printed, and the process exits with 1 like the other failures.
			e.printStackTrace(System.err);
			System.exit(1);
		}
	} 

}
