/*
 * Starts servers in this JVM through CmdSession.serverStartup, then drives CmdBatch.main with
 * command words such as "lib libjob status". Captured output is matched against regular
 * expressions built from the status layout and the SajcStrDefines bundle labels. Each test counts
 * requests on the server side, ends with a shut command, and checks from a child JVM that status
 * no longer reaches a server. Runs that must exit with status 1 use the child JVM, so the exit
 * does not end the test run.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Pattern;
import org.junit.Test;

/**
 * The typed-command front end CmdBatch, for both server types, against a server started here.
 */
public class CmdBatchTest {

	/**
	 * Matches a timestamp made of a three-letter day and month, a two-digit day, a time with
	 * hundredths of a second and a four-digit year.
	 */
	private static final String TIME = "\\w{3} \\w{3} \\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d\\d \\d{4}";
	private String err;

	/**
	 * Swaps System.out and System.err around main, restores both in finally, and returns what went
	 * to standard output.
	 */
	private String run(String... args) {
		PrintStream out = System.out, errOut = System.err;
		ByteArrayOutputStream o = new ByteArrayOutputStream(), e = new ByteArrayOutputStream();
		System.setOut(new PrintStream(o, true));
		System.setErr(new PrintStream(e, true));
		try {
			CmdBatch.main(args);
		} finally {
			System.setOut(out);
			System.setErr(errOut);
		}
		err = e.toString();
		return o.toString();
	}

	private static String label(String key) {
		// The label is quoted so its characters match literally, and one space separates it from
		// the value.
		return Pattern.quote(ResourceBundle.getBundle("SajcStrDefines").getString(key)) + " ";
	}

	/**
	 * The pattern ends at the total-requests label, so each caller appends the count it expects.
	 */
	private static String head(String name) {
		return "Server name: " + name + "\nCurrent configuration: CFG\nServer started at: " + TIME
			+ "\n" + label("LAST_REFRESHED_MESSAGE") + TIME + "\n" + label("TOTAL_REQUESTS_MESSAGE");
	}

	private static void start(String type, String name) {
		// "CFG" must match the "Current configuration: CFG" line that head expects, and 0 means
		// the start succeeded.
		assertEquals(0, CmdSession.serverStartup(type, name, "CFG", "", "", ""));
	}

	private void assertShutDown(String type, String name) throws Exception {
		assertEquals("", run(type, name, "shut"));
		// After shut, a fresh JVM asking for status prints a NullPointerException first, and child
		// has already asserted its exit status of 1.
		String out = child(type, name, "status");
		assertTrue(out, out.startsWith("java.lang.NullPointerException"));
	}

	@Test
	public void libJob() throws Exception {
		start("LIBSERV", "LIBJOB");
		String s = run("lib", "libjob", "status");
		// This status is the only request so far, so the total is 1, the time 0 and the logons
		// 1/64.
		assertTrue(s, s.matches(head("LIBJOB") + "1\n" + label("TOTAL_TIME_MESSAGE") + "0\n"
			+ label("TOTAL_LOGONS_MESSAGE") + "1/64\n"));
		assertEquals("traceIsEnabled=false\n", run("lib", "libjob", "status", "trace"));
		run("lib", "libjob", "enable", "trace");
		run("lib", "libjob", "disable", "server");
		assertEquals("traceIsEnabled=true\n", run("lib", "libjob", "status", "trace"));
		run("lib", "libjob", "disable", "trace");
		run("lib", "libjob", "enable", "server");
		assertEquals("traceIsEnabled=false\n", run("lib", "libjob", "status", "trace"));
		// every command above reached the server, one request each
		assertTrue(run("lib", "libjob", "status").matches(head("LIBJOB") + "9\n(?s).*"));
		assertShutDown("lib", "libjob");
	}

	private static CmdObjMain objStatus(String name) throws Exception {
		// Connects directly, reads the status into theStatus, then cleans up so the connection is
		// released.
		CmdObjMain m = new CmdObjMain(name);
		m.getClient().getStatus(m.theStatus);
		m.doCleanup();
		return m;
	}

	@Test
	public void objJob() throws Exception {
		start("OBJSERV", "OBJJOB");
		String s = run("obj", "objjob", "status");
		assertTrue(s, s.matches(head("OBJJOB") + "1\n"));
		for (String c : new String[] {"disable destager", "disable migrator", "disable purger",
				"enable migrator", "enable purger", "start purger", "enable trace", "disable server"})
			run(("obj objjob " + c).split(" "));
		CmdObjMain m = objStatus("OBJJOB");
		assertTrue(m.traceIsEnabled());
		assertFalse(m.destagerIsEnabled());
		// Enabling the migrator leaves it not running, while "start purger" left the purger
		// running.
		assertTrue(m.migratorIsEnabled() && !m.migratorIsRunning());
		assertTrue(m.purgerIsRunning());
		for (String c : new String[] {"enable destager", "start destager", "start migrator",
				"disable purger", "disable trace", "enable server"})
			run(("obj objjob " + c).split(" "));
		m = objStatus("OBJJOB");
		assertFalse(m.traceIsEnabled());
		assertTrue(m.destagerIsRunning() && m.migratorIsRunning());
		assertFalse(m.purgerIsEnabled());
		// 17 = the first status, eight commands, the first objStatus, six commands, and this
		// status read.
		assertEquals(17, m.theStatus.NumRequests);
		assertShutDown("obj", "objjob");
	}

	private static String child(String... args) throws Exception {
		String[] cmd = {System.getProperty("java.home") + "/bin/java", "-cp",
			System.getProperty("java.class.path"),
			"-Djava.library.path=" + System.getProperty("java.library.path"), "CmdBatch"};
		List<String> l = new ArrayList<String>(Arrays.asList(cmd));
		l.addAll(Arrays.asList(args));
		// Error output is merged into standard output, so exception text shows up in the returned
		// string.
		Process p = new ProcessBuilder(l).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		// Every child run must exit with status 1, and its output becomes the failure message.
		assertEquals(out, 1, p.waitFor());
		return out;
	}

	@Test
	public void errorPathsExit1() throws Exception {
		start("LIBSERV", "LIBEXIT");
		// A command with no command word prints the usage text.
		assertTrue(child("lib", "libexit").startsWith("Usage: "));
		// "enable" with nothing to enable prints nothing, yet still exits with status 1.
		assertEquals("", child("lib", "libexit", "enable"));
		// the connection was released before the exit: only this status's logon counts
		assertTrue(run("lib", "libexit", "status").endsWith(" 1/64\n"));
	}
}
