/*
 * Drives one help window from start to finish. SajcHelp opens HelpFrame on a page under the
 * install folder, and the test then follows a link, walks Back and Forward past both ends of the
 * history, opens a missing page, and opens an http page from a one-shot loopback server. Exit and
 * the close box must both hide the frame and give focus back to its parent. A second SajcHelp for
 * the same page must reuse the one frame kept in SajcHelp.helpFrame. All window work runs through
 * invokeAndWait.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.Document;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import org.junit.Test;

public class HelpFrameTest {

    static Component find(Container c, Class<?> type, String label) {
        for (Component child : c.getComponents()) {
            // When a label is given, the match is cast to Button, so a label may be passed only
            // together with type Button.
            if (type.isInstance(child) && (label == null || label.equals(((Button) child).getLabel())))
                return child;
            if (child instanceof Container) {
                Component found = find((Container) child, type, label);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    static String shown(JEditorPane pane) throws Exception {
        Document doc = pane.getDocument();
        return doc.getText(0, doc.getLength());
    }

    static void onEventThread(Runnable r) throws Exception {
        EventQueue.invokeAndWait(r);
    }

    static void press(HelpFrame f, String key) throws Exception {
        // Buttons are found by their label from HelpFrame.rb, so the lookup follows the frame's
        // own resource bundle.
        final Button b = (Button) find(f, Button.class, HelpFrame.rb.getString(key));
        onEventThread(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
    }

    static void click(final JEditorPane pane, final String href) throws Exception {
        // The link is activated with a null URL and the href text as the description.
        onEventThread(() -> pane.fireHyperlinkUpdate(
                new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, null, href)));
    }

    static boolean focused(Window w) throws Exception {
        // Waits up to 40 × 50 ms, about two seconds, because focus moves asynchronously after a
        // window shows or hides.
        for (int i = 0; i < 40; i++) {
            if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow() == w)
                return true;
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void helpWindow() throws Exception {
        final String[] args = { "-d", new File("install").getAbsolutePath() };
        final Frame parent = new Frame("parent");
        onEventThread(() -> {
            // The parent is shown first, so the test can check that focus returns to it after the
            // help frame goes.
            parent.setBounds(700, 50, 200, 100);
            parent.setVisible(true);
        });
        onEventThread(() -> new SajcHelp("frnls000.htm", parent, null, args));
        HelpFrame f = SajcHelp.helpFrame;
        try {
            assertTrue(f.isVisible());
            JEditorPane pane = (JEditorPane) find(f, JEditorPane.class, null);
            assertTrue(shown(pane).contains("Library Server Status"));

            // The page's link leads to the logon page.
            HTMLDocument.Iterator links = ((HTMLDocument) pane.getDocument()).getIterator(HTML.Tag.A);
            // Uses the href of the first A tag on the page.
            click(pane, (String) links.getAttributes().getAttribute(HTML.Attribute.HREF));
            assertTrue(shown(pane).contains("Library Server Database Logon"));
            press(f, "BACK_BUTTON");
            assertTrue(shown(pane).contains("Component"));
            // The second Back, at the start of the history, leaves the first page in place. In the
            // same way, the second Forward stays on the logon page.
            press(f, "BACK_BUTTON");
            assertTrue(shown(pane).contains("Component"));
            press(f, "FORWARD_BUTTON");
            assertTrue(shown(pane).contains("User ID"));
            press(f, "FORWARD_BUTTON");
            assertTrue(shown(pane).contains("User ID"));

            click(pane, "missing.htm");
            // An unknown page replaces the previous page with a message that names it.
            assertTrue(shown(pane).contains("missing.htm"));
            assertFalse(shown(pane).contains("User ID"));

            // An http: link to a server on this machine.
            final ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            final String[] requestLine = new String[1];
            Thread server = new Thread(() -> {
                // Both sockets close after one exchange. requestLine keeps the request line for
                // the assertion, or the exception text if anything fails.
                try (ServerSocket s0 = ss; Socket s = ss.accept()) {
                    BufferedReader r = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
                    requestLine[0] = r.readLine();
                    // Reads and discards the headers up to the blank line before answering.
                    for (String l = r.readLine(); l != null && l.length() > 0; l = r.readLine());
                    // The HTTP/1.0 reply has no Content-Length, so the body ends when the socket
                    // closes.
                    s.getOutputStream().write(("HTTP/1.0 200 OK\r\nContent-Type: text/html\r\n\r\n"
                            + "<html><body>Served from the loopback server</body></html>").getBytes("ISO-8859-1"));
                } catch (Exception e) {
                    requestLine[0] = e.toString();
                }
            });
            server.start();
            click(pane, "http://127.0.0.1:" + ss.getLocalPort() + "/page.htm");
            server.join(5000);
            // Shows that a plain HTTP/1.0 GET for the path reached the server.
            assertEquals("GET /page.htm HTTP/1.0", requestLine[0]);
            assertTrue(shown(pane).contains("Served from the loopback server"));
            press(f, "BACK_BUTTON");
            // Back from the web page returns to the missing-page message, so that message counts
            // as a history entry.
            assertTrue(shown(pane).contains("missing.htm"));

            assertTrue(focused(f));
            press(f, "EXIT_BUTTON");
            // Exit only hides the frame, which the reuse check below depends on.
            assertFalse(f.isVisible());
            assertTrue(focused(parent));

            // The same page opens the same frame again, and closing it hides it likewise.
            onEventThread(() -> new SajcHelp("frnls000.htm", parent, null, args));
            assertSame(f, SajcHelp.helpFrame);
            assertTrue(focused(f));
            onEventThread(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
            assertFalse(f.isVisible());
            assertTrue(focused(parent));
        } finally {
            // The frame is disposed in finally because Exit and the close box only hide it.
            f.dispose();
            parent.dispose();
        }
    }
}
