import static org.junit.Assert.*;

import org.junit.Test;

/**
 * ShellCommand as Tsunami uses it on UNIX: the command's exit status, and its output with stderr
 * read back after each run.
 */
public class ShellCommandTest {
	@Test public void runsThroughKsh() {
		ShellCommand sc = new ShellCommand("echo first", false);
		assertEquals(0, sc.Run());
		assertEquals("first", sc.Output());
		// a later run reads only its own output, stderr included
		assertTrue(sc.Run("cp /nonexistent.tsunami /tmp", false) > 0);
		String out = sc.Output();
		assertTrue(out, out.contains("nonexistent.tsunami") && !out.contains("first"));
	}
}
