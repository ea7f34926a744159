/*
 * Runs real shell commands through ShellCommand and checks their exit status and captured output.
 * Covers the default temporary output file and its permissions, variables passed with env, and an
 * output file named by the caller. It also checks that the platform is taken from os.name when the
 * object is made.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ShellCommand as Tsunami uses it on UNIX: the command's exit status, and its output with stderr
 * read back after each run.
 */
public class ShellCommandTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test public void runsThroughKsh() {
		ShellCommand sc = new ShellCommand("echo first", false);
		assertEquals(0, sc.Run());
		assertEquals("first", sc.Output());
		// a later run reads only its own output, stderr included
		assertTrue(sc.Run("cp /nonexistent.tsunami /tmp", false) > 0);
		String out = sc.Output();
		// out is the failure message, so the captured text shows on failure. The missing "first"
		// means output is not appended across runs.
		assertTrue(out, out.contains("nonexistent.tsunami") && !out.contains("first"));
	}

	@Test public void outputFileIsPrivateAfterManyInstances() throws Exception {
		// A hundred and one instances are made and dropped first, and the next one must still get
		// a working output file readable only by its owner.
		for (int i = 0; i < 101; i++) new ShellCommand();
		ShellCommand sc = new ShellCommand("echo x", false);
		assertEquals(0, sc.Run());
		assertEquals("x", sc.Output());
		// tempFile is private, so it is read by reflection; renaming the field breaks this test.
		Field f = ShellCommand.class.getDeclaredField("tempFile");
		f.setAccessible(true);
		assertEquals(PosixFilePermissions.fromString("rw-------"),
			Files.getPosixFilePermissions(((File) f.get(sc)).toPath()));
	}

	@Test public void envReachesCommand() {
		ShellCommand sc = new ShellCommand("echo $TSUNAMI_ENV", false);
		sc.env(new String[] {"TSUNAMI_ENV=set"});
		assertEquals(0, sc.Run());
		assertEquals("set", sc.Output());
	}

	@Test public void callersOutputFileIsKept() throws Throwable {
		File out = tmp.newFile();
		ShellCommand sc = new ShellCommand("echo kept", out.getPath());
		assertEquals(0, sc.Run());
		// finalize is called directly to check that it leaves a file named by the caller in place.
		// The file keeps echo's trailing newline, which Output leaves out.
		sc.finalize();
		assertEquals("kept\n", new String(Files.readAllBytes(out.toPath())));
	}

	/** A ShellCommand made while os.name is os. */
	private static ShellCommand on(String os, String outputFile) {
		// os.name is restored in finally so later tests see the real value. The helper relies on
		// ShellCommand reading os.name in its constructor.
		String was = System.getProperty("os.name");
		System.setProperty("os.name", os);
		try {
			return new ShellCommand(null, outputFile);
		} finally {
			System.setProperty("os.name", was);
		}
	}

	@Test public void platformByName() throws Exception {
		// SunOS sorts after "OS/2" but is a UNIX
		ShellCommand sc = on("SunOS", null);
		assertEquals(0, sc.Run("echo sun", false));
		assertEquals("sun", sc.Output());
		// no Windows interpreter here: the run fails and says so
		assertTrue(on("Windows 10", tmp.newFile().getPath()).Run("echo win", false) > 0);
	}
}
