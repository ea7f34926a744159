/*
 * Gives the window tests one way to start the console, find its frames and act on them. press,
 * type and pick post old-style AWT events, so the windows' handleEvent code runs much as it does
 * for a user. status opens a separate client to read what a server holds. child reruns this
 * class's main in a new JVM, so paths that end in System.exit can be judged by the exit code and
 * the printed lines.
 */
import COM.elrorio.widgetspro.MultiColumnListBox;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import javax.swing.JEditorPane;
import javax.swing.text.Document;

/**
 * What the console window tests share: building the start arguments, finding the open windows,
 * pressing and typing by posting the events the windows handle, reading a server's state from the
 * stand-in server, and running an exit path in a child JVM (main below is its driver).
 */
class ConsoleKit
{
	// the console's start arguments: LOGON or not at position 7
	static String[] args(String type, String name, String product, String lang, String country, String logon)
	{
		// For example, args("LIBSERV", "X", "DL", "en", "US", "LOGON") gives LIBSERV X CFGX DL -l
		// en US LOGON -d followed by the install path. The configuration name is always CFG plus
		// the server name.
		return new String[] { type, name, "CFG" + name, product, "-l", lang, country, logon, "-d", INSTALL };
	}

	// the install folder, named by an absolute path as the help window needs it
	static final String INSTALL = new File("install").getAbsolutePath();

	/**
	 * Returns the last visible frame of class c in Frame.getFrames order, or null when none is
	 * shown.
	 */
	static Frame visible(Class c)
	{
		Frame[] f = Frame.getFrames();
		for (int i = f.length - 1; i >= 0; i--)
			if (c.isInstance(f[i]) && f[i].isVisible())
				return f[i];
		return null;
	}

	interface Body
	{
		void run() throws Exception;
	}

	// Runs b on the event thread: built from another thread, the list box can deadlock with its
	// own painting.
	static void edt(final Body b) throws Exception
	{
		// The body's throwable is caught on the event thread and rethrown here. That way a failed
		// assertion fails the calling test instead of being lost in the event queue.
		final Throwable[] t = new Throwable[1];
		EventQueue.invokeAndWait(() -> {
			try
			{
				b.run();
			}
			catch (Throwable e)
			{
				t[0] = e;
			}
		});
		// Errors, which include JUnit's AssertionError, are rethrown as they are. Anything else is
		// rethrown as an Exception.
		if (t[0] instanceof Error)
			throw (Error) t[0];
		if (t[0] != null)
			throw (Exception) t[0];
	}

	/**
	 * Disposes every frame, shown or hidden, so that visible() in the next test cannot find a
	 * window left over from this one.
	 */
	static void closeAll()
	{
		Frame[] f = Frame.getFrames();
		for (int i = 0; i < f.length; i++)
			f[i].dispose();
	}

	static void press(Button b)
	{
		// postEvent runs the button's handleEvent and passes the event up to its containers when
		// it is not handled, as a real press does in the old event model.
		b.postEvent(new Event(b, Event.ACTION_EVENT, b.getLabel()));
	}

	static void type(TextField t, String s)
	{
		t.setText(s);
		// The text is set first, then the last character is posted as a key release, so key
		// handling sees the new text. When the text is empty, 8 (backspace) is posted instead.
		t.postEvent(new Event(t, 0, Event.KEY_RELEASE, 0, 0, s.length() == 0 ? 8 : s.charAt(s.length() - 1), 0));
	}

	// picks a row the way the keyboard does: Home, then Down
	static void pick(MultiColumnListBox l, int row)
	{
		l.postEvent(new Event(l, 0, Event.KEY_ACTION, 0, 0, Event.HOME, 0));
		// Row 0 means Home alone.
		for (int i = 0; i < row; i++)
			l.postEvent(new Event(l, 0, Event.KEY_ACTION, 0, 0, Event.DOWN, 0));
	}

	// the server's state as another client sees it, or null when it does not run
	static CmdStatus status(String name, boolean lib) throws Exception
	{
		CmdStatus s = new CmdStatus();
		// rc stays -1 when no client could be made, so a server that cannot be reached reads as
		// null.
		int rc = -1;
		if (lib)
		{
			CmdLibMain m = new CmdLibMain(name);
			if (m.getClient() != null)
				rc = m.getClient().getStatus(s);
			// doCleanup is called whether or not a client was obtained or getStatus succeeded.
			m.doCleanup();
		}
		else
		{
			CmdObjMain m = new CmdObjMain(name);
			if (m.getClient() != null)
				rc = m.getClient().getStatus(s);
			m.doCleanup();
		}
		return rc == 0 ? s : null;
	}

	// the text of the page the help window shows
	static String helpPage() throws Exception
	{
		// Looks inside SajcHelp.helpFrame, so some window's Help must have opened it first.
		// Returns the whole document text.
		Document d = ((JEditorPane) find(SajcHelp.helpFrame, JEditorPane.class)).getDocument();
		return d.getText(0, d.getLength());
	}

	/**
	 * Depth-first search. A component of type t is returned before its own children are searched.
	 */
	static Component find(Container c, Class t)
	{
		Component[] a = c.getComponents();
		for (int i = 0; i < a.length; i++)
		{
			Component f = t.isInstance(a[i]) ? a[i] : a[i] instanceof Container ? find((Container) a[i], t) : null;
			if (f != null)
				return f;
		}
		return null;
	}

	// runs main below in a child JVM; returns its exit code followed by its output
	static String child(String... a) throws Exception
	{
		// Five fixed entries: this JVM's java binary, the same class path and native library path,
		// and ConsoleKit as the main class. The driver arguments follow.
		String[] cmd = new String[a.length + 5];
		cmd[0] = System.getProperty("java.home") + "/bin/java";
		cmd[1] = "-cp";
		cmd[2] = System.getProperty("java.class.path");
		cmd[3] = "-Djava.library.path=" + System.getProperty("java.library.path");
		cmd[4] = "ConsoleKit";
		System.arraycopy(a, 0, cmd, 5, a.length);
		File out = File.createTempFile("console", ".out");
		// Output and errors go to one temporary file. It is read once the child ends or has been
		// killed after 60 seconds.
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out).start();
		if (!p.waitFor(60, TimeUnit.SECONDS))
			p.destroyForcibly();
		String s = new String(Files.readAllBytes(out.toPath()));
		out.delete();
		// A child still alive after destroyForcibly yields "alive" instead of a code. For example,
		// "0 asked true" means the console exited with 0 after printing "asked true".
		return (p.isAlive() ? "alive" : "" + p.exitValue()) + " " + s;
	}

	/**
	 * Child driver: a[0] is cancel (logon dialog: Help, then Cancel), shutdown (status window:
	 * Shutdown, Yes), close (status window: close box, Yes) or closebox (logon dialog: the close
	 * box as a window manager sends it, once User ID has the focus); the rest are the console's
	 * arguments. Exits 3 if the console did not exit.
	 */
	public static void main(final String[] a) throws Exception
	{
		// For cancel, shutdown and close, drive ends in System.exit, so the lines below run only
		// for closebox.
		edt(() -> drive(a));
		// only closebox gets here: waits off the event thread, where the focus comes
		SajcLogonServer f = (SajcLogonServer) visible(SajcLogonServer.class);
		// Polls up to 100 times every 100 ms, about ten seconds, for User ID to take the focus.
		for (int i = 0; i < 100 && !f.UserID.isFocusOwner(); i++)
			Thread.sleep(100);
		// The focus is read on the event thread and printed, so the test can check that the close
		// box came only after the focus settled.
		edt(() -> System.out.println("focus " + f.UserID.isFocusOwner()));
		// A WINDOW_CLOSING event on the system queue is what a window manager's close box sends.
		// The console is expected to exit on it with 0.
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
		// If the console has not exited within five seconds, exit code 3 tells the test it stayed
		// open.
		Thread.sleep(5000);
		System.exit(3);
	}

	static void drive(String[] a) throws Exception
	{
		String[] rest = new String[a.length - 1];
		System.arraycopy(a, 1, rest, 0, rest.length);
		SajcLogonServer.main(rest);
		if (a[0].equals("closebox"))
			return;
		if (a[0].equals("cancel"))
		{
			SajcLogonServer f = (SajcLogonServer) visible(SajcLogonServer.class);
			// Help is pressed and checked before Cancel, because Cancel is expected to end the
			// JVM.
			press(f.IDHELP);
			System.out.println("help " + helpPage().contains("Log on to the database before the object server starts."));
			press(f.IDCANCEL);
		}
		else
		{
			// rest[0] is the server type: LIBSERV picks the library window, and anything else the
			// object window.
			Frame w = visible(rest[0].equals("LIBSERV") ? SajcLibServerStatus.class : SajcObjServerStatus.class);
			if (a[0].equals("shutdown"))
				press(w instanceof SajcLibServerStatus ? ((SajcLibServerStatus) w).IDSHUTDOWN : ((SajcObjServerStatus) w).IDSHUTDOWN);
			else
				w.postEvent(new Event(w, Event.WINDOW_DESTROY, null));
			SajcError q = w instanceof SajcLibServerStatus ? ((SajcLibServerStatus) w).errorHandle : ((SajcObjServerStatus) w).errorHandle;
			// Printed before Yes, because Yes is expected to stop the server and end the JVM.
			System.out.println("asked " + q.isVisible());
			press(q.IDYES);
		}
		// Reached only when the console did not exit, so 3 marks a failure for the test.
		System.exit(3);
	}
}
