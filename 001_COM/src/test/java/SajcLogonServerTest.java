/*
 * Tests SajcLogonServer as the console's entry point. With LOGON at position 7, main shows the
 * logon dialog. After OK, it opens the status window with user ID, password and a local flag
 * appended to the arguments. With NOLOGON, main goes straight to the status window. Cancel and the
 * close box end the process, so those paths run in a child JVM, and all other tests run on this
 * JVM's event thread.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Event;
import java.util.Arrays;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;

/**
 * Start with and without logon through SajcLogonServer.main, the logon dialog's OK and length
 * rules, and its single-byte warning.
 */
public class SajcLogonServerTest
{
	@After
	public void closeAll()
	{
		ConsoleKit.closeAll();
	}

	@Test
	public void logonOpensStatusWindowWithUserPasswordAndRemote() throws Exception
	{
		ConsoleKit.edt(() -> {
			SajcLogonServer.main(ConsoleKit.args("LIBSERV", "LOGONLIB", "DL", "en", "US", "LOGON"));
			SajcLogonServer f = (SajcLogonServer) ConsoleKit.visible(SajcLogonServer.class);
			assertEquals("Library Server Database Logon", f.getTitle());
			// OK stays disabled until both fields hold text.
			assertFalse(f.IDOK.isEnabled());
			ConsoleKit.type(f.UserID, "admin");
			ConsoleKit.type(f.Password, "secret");
			assertTrue(f.IDOK.isEnabled());
			f.radioGroup.setSelectedCheckbox(f.remoteRadio);

			ConsoleKit.press(f.IDHELP);
			assertTrue(ConsoleKit.helpPage().contains("Log on to the database before the library server starts."));
			assertTrue(SajcHelp.helpFrame.isVisible());

			ConsoleKit.press(f.IDOK);
			// OK hides the dialog, opens the status window in the same JVM, and starts the server
			// with the configuration named by the arguments.
			assertFalse(f.isVisible());
			SajcLibServerStatus w = (SajcLibServerStatus) ConsoleKit.visible(SajcLibServerStatus.class);
			assertNotNull(w);
			// Positions 10 to 12 come after the ten console arguments: user ID, password, and "0"
			// because remote was chosen.
			assertEquals(Arrays.asList("admin", "secret", "0"), Arrays.asList(w.args).subList(10, 13));
			assertEquals("CFGLOGONLIB", ConsoleKit.status("LOGONLIB", true).ConfigName);
			// the status window's Help shows its own page, not the logon page shown before
			ConsoleKit.press(w.IDHELP);
			// The help frame is shared, so the status window's Help must replace the logon page
			// shown earlier.
			assertTrue(ConsoleKit.helpPage().contains("state of a running library server"));
		});
	}

	@Test
	public void languageSwitchKoreanAndTurkish() throws Exception
	{
		// The default locale is restored afterwards, because switching languages through main
		// leaves it changed.
		Locale before = Locale.getDefault();
		try
		{
			ConsoleKit.edt(() -> {
				SajcLogonServer.main(ConsoleKit.args("LIBSERV", "KOLIB", "DL", "ko", "KR", "LOGON"));
				SajcLogonServer f = (SajcLogonServer) ConsoleKit.visible(SajcLogonServer.class);
				assertEquals("\ub77c\uc774\ube0c\ub7ec\ub9ac \uc11c\ubc84 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub85c\uadf8\uc628", f.getTitle());
				f.dispose();

				// lower-case type and name: the library server, named as CmdBatch upper-cases it
				SajcLogonServer.main(ConsoleKit.args("libserv", "trlib", "DL", "tr", "TR", "LOGON"));
				f = (SajcLogonServer) ConsoleKit.visible(SajcLogonServer.class);
				// Under Turkish rules, toUpperCase turns i into a dotted capital I. So this title
				// and TRLIB come out only if type and name are upper-cased without the Turkish
				// locale.
				assertEquals(SajcLogonServer.rb.getString("LIB_LOGON_TITLE"), f.getTitle());
				ConsoleKit.type(f.UserID, "u");
				ConsoleKit.type(f.Password, "p");
				ConsoleKit.press(f.IDOK);
				assertEquals("TRLIB", ((SajcLibServerStatus) ConsoleKit.visible(SajcLibServerStatus.class)).serverName.getText());
			});
		}
		finally
		{
			Locale.setDefault(before);
		}
	}

	@Test
	public void cancelExitsAndObjectServerHelp() throws Exception
	{
		// Cancel must exit with 0, and no server may be left, so a later status read finds none.
		String out = ConsoleKit.child("cancel", "OBJSERV", "LOGONOBJ", "CFG", "VI", "-l", "en", "US", "LOGON", "-d", ConsoleKit.INSTALL);
		assertTrue(out, out.startsWith("0 "));
		assertTrue(out, out.contains("help true"));
		assertEquals(null, ConsoleKit.status("LOGONOBJ", false));
	}

	@Test
	public void closeBoxExitsWithoutServerOnceUserIdHasFocus() throws Exception
	{
		String out = ConsoleKit.child("closebox", "LIBSERV", "CLOSEBOX", "CFG", "DL", "-l", "en", "US", "LOGON", "-d", ConsoleKit.INSTALL);
		// The output must start with exit code 0 and "focus true", which shows the close box
		// arrived only after User ID held the focus.
		assertTrue(out, out.startsWith("0 focus true"));
		assertEquals(null, ConsoleKit.status("CLOSEBOX", true));
	}

	@Test
	public void startWithoutLogonOpensStatusWindow() throws Exception
	{
		ConsoleKit.edt(() -> {
			SajcLogonServer.main(ConsoleKit.args("OBJSERV", "NOLOGON", "VI", "en", "US", "NOLOGON"));
			// With NOLOGON, no logon dialog is shown at all.
			assertEquals(null, ConsoleKit.visible(SajcLogonServer.class));
			SajcObjServerStatus w = (SajcObjServerStatus) ConsoleKit.visible(SajcObjServerStatus.class);
			assertEquals("NOLOGON", w.serverName.getText());
			assertEquals("CFGNOLOGON", ConsoleKit.status("NOLOGON", false).ConfigName);
			assertEquals("Accepting requests", w.componentList.getItem(1, 0));
		});
	}

	@Test
	public void okNeedsBothFieldsAndFieldsHoldEightBytes() throws Exception
	{
		ConsoleKit.edt(() -> {
			// Built with new rather than through main, so no status window follows.
			SajcLogonServer f = new SajcLogonServer(ConsoleKit.args("LIBSERV", "X", "DL", "en", "US", "LOGON"));
			ConsoleKit.type(f.UserID, "u");
			assertFalse(f.IDOK.isEnabled());
			ConsoleKit.type(f.Password, "p");
			assertTrue(f.IDOK.isEnabled());
			ConsoleKit.type(f.UserID, "");
			assertFalse(f.IDOK.isEnabled());
			ConsoleKit.type(f.UserID, "u");
			ConsoleKit.type(f.Password, "");
			assertFalse(f.IDOK.isEnabled());

			// a ninth printable key is swallowed, a backspace is not
			f.Password.setText("12345678");
			// handleEvent returns true when it consumes a key. Backspace returns false, so it
			// still reaches the full field.
			assertTrue(f.handleEvent(new Event(f.Password, 0, Event.KEY_PRESS, 0, 0, '9', 0)));
			assertFalse(f.handleEvent(new Event(f.Password, 0, Event.KEY_PRESS, 0, 0, 8, 0)));
			f.UserID.setText("1234567");
			// Seven characters still accept an eighth.
			assertFalse(f.handleEvent(new Event(f.UserID, 0, Event.KEY_PRESS, 0, 0, '8', 0)));
		});
	}

	@Test
	public void singleByteWarningCloses() throws Exception
	{
		ConsoleKit.edt(() -> {
			SajcLogonServer f = new SajcLogonServer(ConsoleKit.args("LIBSERV", "X", "DL", "en", "US", "LOGON"));
			f.show();
			// a character outside the BMP never takes one byte per char, whatever the charset
			ConsoleKit.type(f.UserID, "a\uD840\uDC00");
			// The warning appears as soon as the typed text is no longer one byte per character.
			assertTrue(f.errorHandle.isVisible());
			ConsoleKit.press(f.errorHandle.IDYES);
			assertFalse(f.errorHandle.isVisible());
			ConsoleKit.type(f.UserID, "b\uD840\uDC00");
			assertTrue(f.errorHandle.isVisible());
			// The warning shows again for the next such text, and its close box hides it just as
			// Yes does.
			f.errorHandle.postEvent(new Event(f.errorHandle, Event.WINDOW_DESTROY, null));
			assertFalse(f.errorHandle.isVisible());
		});
	}
}
