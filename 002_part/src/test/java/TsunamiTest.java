/*
 * Builds an installation folder and fix-pack files in a temporary folder, then runs Tsunami's main
 * class in a child JVM with that folder as its working directory. The test checks the exit code,
 * the printed text and the resulting files. write, read and jar take paths relative to dir. run
 * builds the java command, sets or clears FRNINST, stores the merged output in the output field
 * and returns the exit status. A test sets the os field before run to pass -Dos.name to the child.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tsunami run as its start command runs it: a child JVM (with -Dos.name=os if os is set), FRNINST
 * set and the fix-pack folder as the current directory.
 */
public class TsunamiTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	private File dir, inst;
	private String output, os;

	@Before public void setUp() {
		dir = tmp.getRoot();
		inst = new File(dir, "inst");
	}

	private void write(String path, String text) throws IOException {
		File f = new File(dir, path);
		// Creating the parents lets one call write a path such as inst/bin/a.sh.
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes());
	}

	private String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(dir, path).toPath()));
	}

	/** Writes a jar of entry name / content pairs. */
	private void jar(String name, String... entries) throws IOException {
		JarOutputStream out = new JarOutputStream(new FileOutputStream(new File(dir, name)));
		// Entries come in name/content pairs. For example, ("lib/x.jar", "new x") writes one
		// entry, and an odd count fails at entries[i + 1].
		for (int i = 0; i < entries.length; i += 2) {
			out.putNextEntry(new JarEntry(entries[i]));
			out.write(entries[i + 1].getBytes());
		}
		out.close();
	}

	private int run(String frninst, String... args) throws Exception {
		String bin = System.getProperty("java.home") + File.separator + "bin";
		List<String> cmd = new ArrayList<String>(Arrays.asList(bin + File.separator + "java"));
		if (os != null) cmd.add("-Dos.name=" + os);
		// The classpath is where Tsunami.class was loaded from, so the child runs the same build
		// as the test.
		cmd.addAll(Arrays.asList("-cp",
			new File(Tsunami.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath(),
			"Tsunami"));
		cmd.addAll(Arrays.asList(args));
		ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true);
		// The inherited FRNINST is removed so that a null argument really leaves it unset.
		pb.environment().remove("FRNINST");
		if (frninst != null) pb.environment().put("FRNINST", frninst);
		// the fix pack is unpacked by the jar tool through ksh
		pb.environment().put("PATH", bin + File.pathSeparator + System.getenv("PATH"));
		Process p = pb.start();
		// All output is read before waitFor, so a child that fills the pipe is never left blocked.
		// Because stderr is merged, both streams land in output.
		output = new String(p.getInputStream().readAllBytes());
		return p.waitFor();
	}

	/**
	 * fp1.list marks a.sh and none.txt as replacements, fp1.add.list adds new.txt and
	 * inst/fp1.delete.list removes old.txt. The db2 argument brings in fp1.db2.jar with its list.
	 */
	@Test public void installsFixPack() throws Exception {
		write("inst/bin/a.sh", "old a");
		write("inst/lib/x.jar", "old x");
		write("inst/bin/old.txt", "old");
		write("inst/fp1.delete.list", "bin/old.txt\n");
		jar("fp1.jar", "bin/a.sh", "new a", "bin/none.txt", "none", "bin/new.txt", "added");
		jar("fp1.db2.jar", "lib/x.jar", "new x");
		write("fp1.list", "bin/a.sh\nbin/none.txt\n");
		write("fp1.db2.list", "lib/x.jar\n");
		write("fp1.add.list", "bin/new.txt\n");

		// output is the failure message, so the child's text shows when the exit code is wrong.
		assertEquals(output, 0, run(inst.getPath(), "fp1.jar", "db2"));
		assertEquals("new a", read("inst/bin/a.sh"));
		assertEquals("new x", read("inst/lib/x.jar"));
		assertEquals("added", read("inst/bin/new.txt"));
		assertFalse(new File(inst, "bin/old.txt").exists());
		// a listed fix replaces only a file that is installed
		assertFalse(new File(inst, "bin/none.txt").exists());
		// Each replaced or deleted file is kept under backup/fp1 with its old content.
		assertEquals("old a", read("backup/fp1/bin/a.sh"));
		assertEquals("old x", read("backup/fp1/lib/x.jar"));
		assertEquals("old", read("backup/fp1/bin/old.txt"));
		// Only the start of the syslevel line is fixed; the rest is not checked.
		assertTrue(read("inst/syslevel/fp1.syslevel").startsWith("Fix pack fp1 was applied on: "));
	}

	@Test public void installsFixPackOnAix() throws Exception {
		// The same checks run with the child's os.name set to AIX.
		os = "AIX";
		installsFixPack();
	}

	/** A Tsunami made while os.name is name. */
	private static Tsunami on(String name) {
		String was = System.getProperty("os.name");
		System.setProperty("os.name", name);
		try {
			return new Tsunami();
		} finally {
			System.setProperty("os.name", was);
		}
	}

	@Test public void platformByName() throws Exception {
		// SunOS sorts after "OS/2" but is a UNIX: its syntax help is the UNIX one
		os = "SunOS";
		// With no arguments the child exits with 2 and prints the syntax help, and only the UNIX
		// help has the export line.
		assertEquals(2, run(inst.getPath()));
		assertTrue(output, output.contains("export FRNINST="));
		// on builds a Tsunami in this JVM, so Win9x reflects os.name at construction.
		assertFalse(on("Windows 10").Win9x);
		assertTrue(on("Windows 98").Win9x);
	}

	@Test public void refusesBadStart() throws Exception {
		inst.mkdir();
		assertEquals(2, run(inst.getPath()));
		assertTrue(output, output.contains("Incorrect syntax."));
		assertEquals(2, run(inst.getPath(), "fp1.jar", "sybase"));
		assertTrue(output, output.contains("Invalid database: sybase."));
		// null leaves FRNINST unset in the child.
		assertEquals(2, run(null, "fp1.jar"));
		assertTrue(output, output.contains("Installation path not set."));
		// Appending x names a folder that does not exist.
		assertEquals(2, run(inst.getPath() + "x", "fp1.jar"));
		assertTrue(output, output.contains("does not exist."));
		// a database jar is shipped but no database named
		write("fp1.oracle.jar", "");
		assertEquals(2, run(inst.getPath(), "fp1.jar"));
		assertTrue(output, output.contains("Incorrect syntax."));
		// No backup folder means every refusal happens before anything is copied or changed.
		assertFalse(new File(dir, "backup").exists());
	}
}
