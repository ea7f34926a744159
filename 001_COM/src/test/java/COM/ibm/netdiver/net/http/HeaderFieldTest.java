/*
 * Swaps System.out to capture HeaderField.main's output. It then checks that there is one line per
 * defined field and that each line's trailing ID_ symbol names a static byte field whose value is
 * that line's index.
 */
package COM.ibm.netdiver.net.http;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * HeaderField's main: one line per defined field, in ID order.
 */
public class HeaderFieldTest {
	@Test public void mainPrintsEveryField() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// The PrintStream flushes automatically, and the finally block restores System.out even if
		// main throws.
		System.setOut(new PrintStream(buf, true));
		try {
			HeaderField.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// Splits on LF with an optional CR, so either line separator works.
		String[] lines = buf.toString().split("\r?\n");
		assertEquals(HeaderField.NUMBER_OF_DEFINED_FIELDS, lines.length);
		assertEquals("\"Accept\", v11, (C_REQUEST | A_MULTIPLE), ID_Accept", lines[0]);
		assertEquals("\"Content-Length\", v10, (C_ENTITY | A_NON_MODIFIABLE), ID_Content_Length",
			lines[HeaderField.ID_Content_Length]);
		for (int i = 0; i < lines.length; i++) {
			// lastIndexOf is used because the ID_ name is the last item on each line.
			String symbol = lines[i].substring(lines[i].lastIndexOf("ID_"));
			assertEquals(lines[i], i, HeaderField.class.getField(symbol).getByte(null));
		}
	}
}
