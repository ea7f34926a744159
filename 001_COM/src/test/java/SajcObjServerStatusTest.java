/*
 * Tests SajcObjServerStatus on a running object server. The window test checks the header fields,
 * refresh and the trace row. It then runs Disable, Enable and Start Now on rows 2 to 4 and
 * compares each result with the code the server reports. The close box with Yes runs in a child
 * JVM because it ends the process. A German start checks labels from the de DE bundle.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Event;
import org.junit.After;
import org.junit.Test;

/**
 * The object server window (the library server's rows plus Destager, Migrator and Purger with
 * Enable, Disable and Start Now), and the German labels picked with "-l de DE".
 */
public class SajcObjServerStatusTest
{
	@After
	public void closeAll()
	{
		ConsoleKit.closeAll();
	}

	// status code of row 2, 3 or 4 (destager, migrator, purger) in the server
	static int component(int row) throws Exception
	{
		// Reads a fresh status on every call, so the code is what the server holds after the last
		// button.
		CmdStatus s = ConsoleKit.status("OBJJOB", false);
		// Any row other than 2 or 3 reads the purger.
		return row == 2 ? s.DestagerStatus : row == 3 ? s.MigratorStatus : s.PurgerStatus;
	}

	@Test
	public void objectServerWindow() throws Exception
	{
		ConsoleKit.edt(() -> {
			String[] a = new String[] { "OBJSERV", "objjob", "CFGOBJJOB", "VI",
				"-l", "en", "US", "NOLOGON", "-d", ConsoleKit.INSTALL, "", "", "" };
			SajcLogonServer.saSetDefaultLocale(a);
			SajcObjServerStatus w = new SajcObjServerStatus(a);
			assertEquals("Object Server Status", w.getTitle());
			assertEquals("OBJJOB", w.serverName.getText());
			assertEquals("CFGOBJJOB", w.currentConfig.getText());
			assertEquals(ConsoleKit.status("OBJJOB", false).ServerStart, w.startTime.getText());
			// The object server's log has two lines, against four for the library server.
			assertEquals(2, w.statusLogList.countItems());
			ConsoleKit.press(w.IDREFRESH);
			assertTrue(w.statusLogList.getItem(1).startsWith("Requests processed: "));

			ConsoleKit.pick(w.componentList, 1);
			ConsoleKit.press(w.IDACCEPT);
			assertEquals("On", w.componentList.getItem(1, 1));
			assertEquals(0, ConsoleKit.status("OBJJOB", false).LoggingState);
			// Alt-D with the server row selected: no hidden button acts on it
			ConsoleKit.pick(w.componentList, 0);
			w.postEvent(new Event(w, 0, Event.KEY_RELEASE, 0, 0, 'd', Event.ALT_MASK));
			assertEquals("Accepting requests", w.componentList.getItem(1, 0));
			ConsoleKit.pick(w.componentList, 1);
			ConsoleKit.press(w.IDREJECT);
			assertEquals(1, ConsoleKit.status("OBJJOB", false).LoggingState);

			// running 10080/10090/10100, enabled and idle +1, disabled +2
			for (int row = 2; row <= 4; row++)
			{
				// Row 2 gives 10080, row 3 gives 10090, and row 4 gives 10100.
				int base = 10060 + 10 * row;
				ConsoleKit.pick(w.componentList, row);
				// Component rows show Start Now in place of the On/Off pair.
				assertTrue(w.IDSTART.isVisible());
				assertFalse(w.IDACCEPT.isVisible());
				assertEquals("Enabled", w.componentList.getItem(1, row));
				// Components start enabled, so only Disable is available.
				assertFalse(w.IDENABLE.isEnabled());
				ConsoleKit.press(w.IDDISABLE);
				assertEquals("Disabled", w.componentList.getItem(1, row));
				assertEquals(base + 2, component(row));
				ConsoleKit.pick(w.componentList, 0);
				ConsoleKit.pick(w.componentList, row);
				assertTrue(w.IDENABLE.isEnabled());
				assertFalse(w.IDDISABLE.isEnabled());
				ConsoleKit.press(w.IDENABLE);
				assertEquals("Enabled", w.componentList.getItem(1, row));
				assertEquals(base + 1, component(row));
				// Start Now moves an enabled, idle component to its running code, base.
				ConsoleKit.press(w.IDSTART);
				assertEquals(base, component(row));
			}

			ConsoleKit.press(w.IDABOUT);
			assertEquals("VisualInfo - Product Information", w.aboutHandle.getTitle());
			ConsoleKit.press(w.aboutHandle.IDOK);
			assertFalse(w.aboutHandle.isVisible());
			ConsoleKit.press(w.IDHELP);
			assertTrue(ConsoleKit.helpPage().contains("state of a running object server"));

			ConsoleKit.press(w.IDSHUTDOWN);
			assertTrue(w.errorHandle.isVisible());
			ConsoleKit.press(w.errorHandle.IDNO);
			assertTrue(w.isVisible());
			// The server still reports its configuration, so it survived the No answer.
			assertEquals("CFGOBJJOB", ConsoleKit.status("OBJJOB", false).ConfigName);
		});
	}

	@Test
	public void closeBoxYesEndsServerAndConsole() throws Exception
	{
		// This is the close box with Yes, not Shutdown. The console must exit with 0, and OBJDOWN
		// must be gone afterwards.
		String out = ConsoleKit.child("close", "OBJSERV", "OBJDOWN", "CFG", "DL", "-l", "en", "US", "NOLOGON", "-d", ConsoleKit.INSTALL);
		assertTrue(out, out.startsWith("0 ") && out.contains("asked true"));
		assertEquals(null, ConsoleKit.status("OBJDOWN", false));
	}

	@Test
	public void germanLabels() throws Exception
	{
		ConsoleKit.edt(() -> {
			// main with de DE and NOLOGON opens the status window with German labels.
			SajcLogonServer.main(ConsoleKit.args("OBJSERV", "OBJDE", "DL", "de", "DE", "NOLOGON"));
			SajcObjServerStatus w = (SajcObjServerStatus) ConsoleKit.visible(SajcObjServerStatus.class);
			assertEquals("Object Server-Status", w.getTitle());
			assertEquals("Ablaufverfolgung", w.componentList.getItem(0, 1));
			assertEquals("Aus", w.componentList.getItem(1, 1));
			// Row 4 is the purger.
			assertEquals("L\u00f6schfunktion", w.componentList.getItem(0, 4));
			assertEquals("Beenden", w.IDSHUTDOWN.getLabel());
			assertEquals("Sofort aktualisieren", w.IDREFRESH.getLabel());
			ConsoleKit.pick(w.componentList, 1);
			assertEquals("Ein", w.IDACCEPT.getLabel());
			ConsoleKit.press(w.IDACCEPT);
			// Pressing On writes the same German label into the row.
			assertEquals("Ein", w.componentList.getItem(1, 1));
			ConsoleKit.pick(w.componentList, 0);
			ConsoleKit.pick(w.componentList, 1);
			assertTrue(w.IDREJECT.isEnabled());
			ConsoleKit.press(w.IDSHUTDOWN);
			// The shutdown prompt's buttons are localized as well.
			assertEquals("Ja", w.errorHandle.IDYES.getLabel());
		});
	}
}
