/*
 * Tests SajcLibServerStatus against a running library server. Each check of the window is matched
 * by a fresh read from ConsoleKit.status. The first test builds the window directly and covers
 * refresh, the trace row, About, Help and the No answer to both shutdown prompts. Shutdown
 * followed by Yes ends the process, so that test runs in a child JVM.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Event;
import org.junit.After;
import org.junit.Test;

/**
 * The library server window: server information, status log, trace on and off, About,
 * Help, Shutdown and the close box, each checked in the window and in the stand-in server.
 */
public class SajcLibServerStatusTest
{
	@After
	public void closeAll()
	{
		ConsoleKit.closeAll();
	}

	@Test
	public void libraryServerWindow() throws Exception
	{
		ConsoleKit.edt(() -> {
			// the window's arguments: the console's, then user ID, password and local, empty without logon
			String[] a = new String[] { "LIBSERV", "libjob", "CFGLIBJOB", "DL",
				"-l", "en", "US", "NOLOGON", "-d", ConsoleKit.INSTALL, "", "", "" };
			// The locale is set before the window is built, so its labels load in English.
			SajcLogonServer.saSetDefaultLocale(a);
			SajcLibServerStatus w = new SajcLibServerStatus(a);
			// Read once here. Its counts are the baseline for the refresh check below.
			CmdStatus s = ConsoleKit.status("LIBJOB", true);
			assertEquals("Library Server Status", w.getTitle());
			assertEquals("LIBJOB", w.serverName.getText());
			assertEquals("CFGLIBJOB", w.currentConfig.getText());
			assertEquals(s.ServerStart, w.startTime.getText());
			assertEquals("Accepting requests", w.componentList.getItem(1, 0));
			assertEquals("Off", w.componentList.getItem(1, 1));

			// status log: four lines, Refresh Now fetches the counts anew
			assertEquals(4, w.statusLogList.countItems());
			assertTrue(w.statusLogList.getItem(3).endsWith(" 1/64"));
			ConsoleKit.status("LIBJOB", true);
			ConsoleKit.press(w.IDREFRESH);
			assertEquals(4, w.statusLogList.countItems());
			assertTrue(w.statusLogList.getItem(0).startsWith("Last refreshed at: "));
			// Two more requests than the baseline: the status read before the refresh, and the
			// refresh itself.
			assertEquals("Requests processed: " + (s.NumRequests + 2), w.statusLogList.getItem(1));

			// trace row: On and Off reach the server
			assertFalse(w.IDACCEPT.isVisible());
			// Row 1 is the trace row. Only selecting it shows the On/Off pair.
			ConsoleKit.pick(w.componentList, 1);
			assertTrue(w.IDACCEPT.isVisible());
			assertEquals("On", w.IDACCEPT.getLabel());
			assertTrue(w.IDACCEPT.isEnabled());
			assertFalse(w.IDREJECT.isEnabled());
			ConsoleKit.press(w.IDACCEPT);
			assertEquals("On", w.componentList.getItem(1, 1));
			// In the server, LoggingState 0 goes with On and 1 with Off.
			assertEquals(0, ConsoleKit.status("LIBJOB", true).LoggingState);
			ConsoleKit.pick(w.componentList, 0);
			assertFalse(w.IDACCEPT.isVisible());
			// Alt-D with the server row selected: the hidden Off button does not reject requests
			w.postEvent(new Event(w, 0, Event.KEY_RELEASE, 0, 0, 'd', Event.ALT_MASK));
			assertEquals("Accepting requests", w.componentList.getItem(1, 0));
			ConsoleKit.pick(w.componentList, 1);
			// After On, only Off is enabled.
			assertFalse(w.IDACCEPT.isEnabled());
			assertTrue(w.IDREJECT.isEnabled());
			ConsoleKit.press(w.IDREJECT);
			assertEquals("Off", w.componentList.getItem(1, 1));
			assertEquals(1, ConsoleKit.status("LIBJOB", true).LoggingState);

			ConsoleKit.press(w.IDABOUT);
			assertTrue(w.aboutHandle.isVisible());
			assertEquals("Digital Library - Product Information", w.aboutHandle.getTitle());
			ConsoleKit.press(w.aboutHandle.IDOK);
			assertFalse(w.aboutHandle.isVisible());

			ConsoleKit.press(w.IDHELP);
			assertTrue(ConsoleKit.helpPage().contains("state of a running library server"));

			// Shutdown and the close box ask; No keeps the server
			ConsoleKit.press(w.IDSHUTDOWN);
			assertTrue(w.errorHandle.isVisible());
			ConsoleKit.press(w.errorHandle.IDNO);
			assertFalse(w.errorHandle.isVisible());
			w.postEvent(new Event(w, Event.WINDOW_DESTROY, null));
			assertTrue(w.errorHandle.isVisible());
			ConsoleKit.press(w.errorHandle.IDNO);
			// No to either prompt leaves the window open and the server reachable.
			assertTrue(w.isVisible());
			assertNotNull(ConsoleKit.status("LIBJOB", true));
		});
	}

	@Test
	public void shutdownYesEndsServerAndConsole() throws Exception
	{
		// The server is named LIBDOWN, so shutting it down leaves LIBJOB from the other test
		// untouched.
		String out = ConsoleKit.child("shutdown", "LIBSERV", "LIBDOWN", "CFG", "VI", "-l", "en", "US", "NOLOGON", "-d", ConsoleKit.INSTALL);
		// The output must start with exit code 0 from the console, not the driver's 3, and show
		// that the prompt appeared before Yes.
		assertTrue(out, out.startsWith("0 ") && out.contains("asked true"));
		assertEquals(null, ConsoleKit.status("LIBDOWN", true));
	}
}
