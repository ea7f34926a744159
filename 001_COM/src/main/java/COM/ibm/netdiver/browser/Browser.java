/*
 * Every page goes through show, which reads a file: URL from disk or sends an HTTP Request with
 * this object as its Transaction, then hands the text to the document window. load also records
 * the page in the NavigationLog, while back and forward only replay entries from it. A clicked
 * link is turned into an address by resolve, relative to the page last shown.
 */
package COM.ibm.netdiver.browser;

import COM.ibm.netdiver.app.lib.NavigationLog;
import COM.ibm.netdiver.net.URI;
import COM.ibm.netdiver.net.http.Request;
import COM.ibm.netdiver.net.http.Transaction;
import COM.ibm.netdiver.net.http.Version;
import COM.ibm.netdiver.util.FileSource;
import COM.ibm.netdiver.util.Source;

import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * A browser that shows file: and http: pages in a document window, follows their links and keeps
 * their history. It is the transaction of its own HTTP requests: no proxy, HTTP/1.0.
 */
public class Browser implements Transaction {

    private HTMLDocumentWindow html;
    private NavigationLog log;
    /**
     * The address last shown, even if it failed; it is null until the first page, and resolve
     * builds links on it.
     */
    private String current;

    public Browser(Frame frame) {
        log = new NavigationLog();
        html = new HTMLDocumentWindow();
        // A clicked link gives its href, which is taken relative to the page shown.
        html.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                load(resolve(e.getActionCommand()));
            }
        });
    }

    public Panel getDocumentPanel() {
        return html;
    }

    /**
     * Shows the page and logs it.
     */
    public void load(String url) {
        show(url);
        // The page is logged after it is shown, whether or not it could be read; back and forward
        // never add entries.
        log.put(url, null);
    }

    public void back() {
        String url = log.back();
        // When the log gives null, the current page stays as it is.
        if (url != null)
            show(url);
    }

    public void forward() {
        String url = log.forward();
        if (url != null)
            show(url);
    }

    /**
     * Shows the page at url, or the error if it can't be read.
     */
    private void show(String url) {
        current = url;
        try {
            if (url.startsWith("file:")) {
                // "file:////dir/page" (as "file:///" + an absolute path gives it) names /dir/page.
                String path = url.substring(5);
                while (path.startsWith("//"))
                    path = path.substring(1);
                html.setText(read(new FileSource(new File(path))));
            } else {
                Request request = new Request(this, new URI(url));
                // The inner finally closes the request even when reading fails; the outer catch
                // then shows the error page.
                try {
                    html.setText(read(request.getResponse().getEntity()));
                } finally {
                    request.close();
                }
            }
        } catch (Exception e) {
            // The error page carries the address and the exception text as they are, without HTML
            // escaping.
            html.setText("<html><body><h3>Cannot show " + url + "</h3><p>" + e + "</p></body></html>");
        }
    }

    private String read(Source source) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = source.read(b)) >= 0)
            out.write(b, 0, n);
        // ISO-8859-1 maps each byte to one char, so any byte sequence decodes without error.
        return out.toString("ISO-8859-1");
    }

    /**
     * An href with a scheme is absolute; any other is taken from the directory of the page shown.
     */
    private String resolve(String href) {
        int colon = href.indexOf(':');
        if (colon > 0 && href.lastIndexOf('/', colon) < 0)
            return href;
        return current.substring(0, current.lastIndexOf('/') + 1) + href;
    }

    public URI getProxy() {
        return null;
    }

    public URI getLocalHost() {
        return null;
    }

    public Version getVersion() {
        return new Version(1, 0);
    }

    public void setStatus(int status) {
    }

    public String getContentTypeString(String fileName) {
        String name = fileName.toLowerCase();
        // Only .htm and .html, in any case, count as HTML; every other name is plain text.
        return (name.endsWith(".htm") || name.endsWith(".html")) ? "text/html" : "text/plain";
    }
}
