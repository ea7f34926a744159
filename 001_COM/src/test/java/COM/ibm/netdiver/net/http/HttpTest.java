/*
 * Tests the HTTP client classes. Request builds and sends a request line, Response parses a status
 * line, header and entity, Version parses and prints "HTTP/x.y", and Header collects field lines.
 * Network tests use a one-shot loopback Server thread that keeps the request line and sends back a
 * fixed reply, while parsing tests feed Response a byte stream. tx builds a Transaction stub whose
 * proxy and version decide the form of the request.
 */
package COM.ibm.netdiver.net.http;

import static org.junit.Assert.*;

import COM.ibm.netdiver.net.URI;
import COM.ibm.netdiver.util.Source;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;
import org.junit.Test;

public class HttpTest {

    /** A loopback server that answers one connection with a fixed reply and keeps the request line. */
    static class Server extends Thread {
        final ServerSocket ss;
        final String reply;
        String requestLine;

        Server(String reply) throws IOException {
            this.reply = reply;
            // Port 0 picks any free port, and the socket is bound to loopback with a backlog of 1;
            // url reads back the chosen port.
            ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            setDaemon(true);
            // Started in the constructor, so accept is already waiting when the test connects. It
            // is a daemon so that a thread still waiting does not keep the JVM alive.
            start();
        }

        public void run() {
            // Both sockets close after the single exchange; closing the connection is what ends a
            // reply that has no Content-Length.
            try (ServerSocket s0 = ss; Socket s = ss.accept()) {
                BufferedReader r = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
                requestLine = r.readLine();
                // Reads and drops header lines up to the blank line, so the reply goes out only
                // after the whole request header has arrived.
                for (String l = r.readLine(); l != null && l.length() > 0; l = r.readLine());
                s.getOutputStream().write(reply.getBytes("ISO-8859-1"));
            } catch (IOException e) {
                // An I/O error is stored in requestLine, so the test's comparison shows it.
                requestLine = e.toString();
            }
        }

        String url(String path) {
            return "http://127.0.0.1:" + ss.getLocalPort() + path;
        }
    }

    static Transaction tx(final URI proxy, final Version version) {
        return new Transaction() {
            public URI getProxy() { return proxy; }
            public URI getLocalHost() { return null; }
            public Version getVersion() { return version; }
            public void setStatus(int status) {}
            public String getContentTypeString(String fileName) { return "text/html"; }
        };
    }

    static String body(Source src) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The 3-byte buffer forces reads that cross line and header boundaries: "hello\r\nworld\n"
        // is 13 bytes and takes five reads that return data.
        byte[] b = new byte[3];
        // Stops on a negative count, which marks the end of the entity.
        for (int n; (n = src.read(b)) >= 0; ) out.write(b, 0, n);
        return out.toString("ISO-8859-1");
    }

    static Response parse(String s) throws IOException {
        // ISO-8859-1 maps each char to exactly one byte.
        return new Response(new ByteArrayInputStream(s.getBytes("ISO-8859-1")));
    }

    @Test
    public void getThroughRequestAndResponse() throws Exception {
        Server srv = new Server("HTTP/1.0 200 OK\r\nContent-Type: text/plain\r\nServer: test\r\n\r\nhello\r\nworld\n");
        // The "#frag" fragment is not sent; the expected request line has only the path and query.
        Request req = new Request(tx(null, new Version(1, 0)), new URI(srv.url("/x?y=1#frag")));
        Response resp = req.getResponse();
        assertEquals(200, resp.statusCode());
        assertEquals("HTTP/1.0", resp.getVersion().toString());
        assertEquals("text/plain", resp.getFieldString(HeaderField.ID_Content_Type));
        assertEquals("test", resp.getFieldString(HeaderField.ID_Server));
        assertEquals("hello\r\nworld\n", body(resp.getEntity()));
        req.close();
        // join lets the server thread finish so requestLine is set before the check; 5000 ms
        // bounds the wait.
        srv.join(5000);
        assertEquals("GET /x?y=1 HTTP/1.0", srv.requestLine);
    }

    @Test
    public void responseFromStreamWithRepeatedFields() throws Exception {
        // Blank lines before the status line are skipped. The two Cache-Control lines differ in
        // case and line ending, yet both land in one field.
        Response resp = parse("\r\n\nHTTP/1.1 404 Not Found\r\nCache-Control: no-cache\n"
                + "cache-control: no-store\r\nContent-Length: 4\r\n\r\nbody");
        // HTTP/1.1 is held as the value 101.
        assertEquals(101, resp.getVersion().getValue());
        assertEquals(404, resp.statusCode());
        assertEquals("Not Found", resp.reasonPhrase);
        assertFalse(resp.isSimple());
        // A repeated field is kept as a Vector of its values, and getFieldString joins them with
        // ", ".
        assertEquals(2, ((Vector) resp.getField(HeaderField.ID_Cache_Control)).size());
        assertEquals("no-cache, no-store", resp.getFieldString(HeaderField.ID_Cache_Control));
        assertEquals("4", resp.getFieldString(HeaderField.ID_Content_Length));
        assertNull(resp.getFieldString(HeaderField.ID_Server));
        // Content-Length 4 covers exactly the four body bytes.
        assertEquals("body", body(resp.getEntity()));
    }

    @Test
    public void statusLineAndVersionParsing() throws Exception {
        // Extra spaces between the version and the code are accepted, and a missing reason phrase
        // gives "".
        Response r = parse("HTTP/1.0   200\r\n\r\n");
        assertEquals(200, r.statusCode());
        assertEquals("", r.reasonPhrase);
        // A status line with HTTP/0.9 marks the response as simple.
        assertTrue(parse("HTTP/0.9 200 OK\r\n\r\n").isSimple());
        assertEquals(101, new Version("HTTP/1.1").getValue());
        assertEquals("HTTP/0.9", new Version().toString());
        // The protocol name must be "HTTP" in upper case with a numeric version; each of these
        // fails with InvalidResponseException.
        for (String bad : new String[] { "http/1.0 200 OK", "HTTP/1.x 200 OK", "FOO 200 OK" }) {
            try { parse(bad + "\r\n\r\n"); fail(bad); } catch (InvalidResponseException e) { }
        }
        // A status code must follow the version.
        try { parse("HTTP/1.0 OK\r\n\r\n"); fail(); } catch (InvalidResponseException e) { }
        try { new Version("HTTP/a.b"); fail(); } catch (InvalidVersionException e) { }
        // Input that is empty or holds only blank lines ends before any status line. That gives an
        // IOException, but not an InvalidResponseException.
        for (String empty : new String[] { "", "\r\n\n" }) {
            try { parse(empty); fail(); }
            catch (IOException e) { assertFalse(e instanceof InvalidResponseException); }
        }
    }

    @Test
    public void requestLineWithAndWithoutProxy() throws Exception {
        URI target = new URI("http://www.example.com:8080/a/b?q=1#part");
        Request r = new Request(tx(null, new Version(1, 0)), target);
        // Without a proxy the line carries the path and query; with true it carries the absolute
        // URI, host and port included. The fragment is dropped either way.
        assertEquals("GET /a/b?q=1 HTTP/1.0\r\n", r.getRequestLine(false));
        assertEquals("GET http://www.example.com:8080/a/b?q=1 HTTP/1.0\r\n", r.getRequestLine(true));
        // A null version gives the short form, with no version on the line.
        assertEquals("GET /a/b?q=1\r\n", new Request(tx(null, null), target).getRequestLine(false));
        URI bare = new URI("http://www.example.com");
        // A URI with no port gets 80, and its empty path becomes "/" in the HEAD line.
        assertEquals(80, bare.getPort());
        assertEquals("HEAD / HTTP/1.1\r\n",
                new Request(tx(null, new Version(1, 1)), Request.HEAD, bare).getRequestLine(false));

        // Through a proxy, the connection goes to the proxy and carries the absolute URI.
        Server proxy = new Server("HTTP/1.0 204 No Content\r\n\r\n");
        // The connection goes to the proxy on loopback, so the reserved .invalid host name never
        // has to resolve.
        Request pr = new Request(tx(new URI(proxy.url("/")), new Version(1, 0)), new URI("http://host.invalid/p#f"));
        assertEquals(204, pr.getResponse().statusCode());
        pr.close();
        proxy.join(5000);
        assertEquals("GET http://host.invalid/p HTTP/1.0", proxy.requestLine);
    }

    @Test
    public void headerLoadSkipsAndCollectsLines() throws Exception {
        Header h = new Header();
        for (String l : new String[] { "NoSeparator", ": empty name", "X-Unknown: 1", "Content-Type:text/plain",
                "Content-Type:   text/html  ", "Content-Type: text/xml", "Accept: a", "ACCEPT: b", "accept: c",
                "Server: s" })
            h.load(l);
        // Later Content-Type lines replace earlier ones, while the malformed, empty-name and
        // unknown lines are dropped.
        assertEquals("text/xml", h.getString(HeaderField.ID_Content_Type));
        // Accept lines are joined in order whatever the case of the field name.
        assertEquals("a, b, c", h.getString(HeaderField.ID_Accept));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        h.writeTo(new DataOutputStream(out), Header.REQUEST);
        // The Server field is left out of REQUEST output, and a blank line ends the header.
        assertEquals("Accept: a, b, c\r\nContent-Type: text/xml\r\n\r\n", out.toString("ISO-8859-1"));
        h.set(HeaderField.ID_Accept, "d");
        h.load("Accept: e");
        // set replaces Accept's values with "d", and a later load appends "e" to it.
        assertEquals("d, e", h.getString(HeaderField.ID_Accept));
        for (int i = 0; i < HeaderField.NUMBER_OF_DEFINED_FIELDS; i++)
            if (i != HeaderField.ID_Accept && i != HeaderField.ID_Content_Type && i != HeaderField.ID_Server)
                assertNull(HeaderField.getName((byte) i), h.get(i));
    }
}
