/*
 * Tests how BrowserHolder records framesets. Each test uses the same order of calls: setHTMLClient
 * binds a browser to a document, and beginNextLevel opens a level under it. Next, addEmptyFrame
 * reserves each rectangle, and each setHTMLClient with a rectangle fills a frame that the
 * following setFrameAttrs names, until endCurrentLevel closes the level. The tests then read parts
 * and borders and look browsers up by name, target keyword, frame rectangle and inner rectangle.
 */
package COM.ibm.netdiver.browser;

import static org.junit.Assert.*;

import COM.elrorio.widgets.Shown;
import COM.ibm.netdiver.gui.WebBrowserWindow;

import java.awt.Rectangle;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class BrowserHolderTest {
    @Rule
    public TestRule edt = Shown.ON_EVENT_THREAD;

    @Test
    public void framesetLookups() {
        WebBrowserWindow root = new WebBrowserWindow();
        WebBrowserWindow left = new WebBrowserWindow();
        WebBrowserWindow right = new WebBrowserWindow();
        WebBrowserWindow other = new WebBrowserWindow();
        HTMLDocumentWindow html = new HTMLDocumentWindow();
        BrowserHolder holder = new BrowserHolder(root);

        // A two-column frameset with a 4 pixel border, read into the root browser.
        holder.setHTMLClient(root, html, true);
        holder.beginNextLevel(root, new HTMLDocument(), 4, true);
        Rectangle r1 = new Rectangle(0, 0, 100, 200);
        Rectangle r2 = new Rectangle(100, 0, 100, 200);
        holder.addEmptyFrame(r1, 0, 0, 2, 1);
        holder.addEmptyFrame(r2, 1, 0, 2, 1);
        holder.setHTMLClient(left, new HTMLDocumentWindow(), new Rectangle(r1));
        // The attributes apply to the frame client set on the line before. The last argument is
        // the noresize flag the next test checks.
        holder.setFrameAttrs("nav", 20, 10, 0, false);
        holder.setHTMLClient(right, new HTMLDocumentWindow(), new Rectangle(r2));
        holder.setFrameAttrs("main", 5, 5, 1, true);
        holder.endCurrentLevel();

        // Two frames side by side give two parts and one border between them.
        assertEquals(2, holder.parts.size());
        assertEquals(1, holder.borders.size());
        assertSame(left, holder.getBrowserByName("nav", root));
        assertSame(right, holder.findBrowser("main", null));
        assertNull(holder.findBrowser("nav", left));
        // "_top" gives the root, "_self" the asking browser and "_parent" the browser whose level
        // holds it, while "_blank" and unknown names give null.
        assertSame(root, holder.getBrowserByName("_top", left));
        assertSame(left, holder.getBrowserByName("_self", left));
        assertSame(root, holder.getBrowserByName("_parent", right));
        assertNull(holder.getBrowserByName("_blank", left));
        assertNull(holder.getBrowserByName("nowhere", left));
        // The lookup uses a fresh but equal Rectangle, so frames are matched by value; a rectangle
        // that matches no frame gives null.
        assertSame(right, holder.getBrowserByFrame(new Rectangle(r2)));
        assertNull(holder.getBrowserByFrame(new Rectangle(1, 1, 1, 1)));
        // The 4-pixel border is split between the neighbours. left loses 2 on its right, so its
        // width goes from 100 to 98, and right starts at 102 with width 98. A browser outside the
        // frameset gets its rectangle back unchanged.
        assertEquals(new Rectangle(0, 0, 98, 200), holder.InternalRect(left, new Rectangle(r1)));
        assertEquals(new Rectangle(102, 0, 98, 200), holder.InternalRect(right, new Rectangle(r2)));
        assertEquals(new Rectangle(r1), holder.InternalRect(other, new Rectangle(r1)));
    }

    /** A browser window that counts its cleanupThread calls. */
    static class Counted extends WebBrowserWindow {
        int cleanups;
        /**
         * It only counts: no cleanup work runs, so the test can see how many times the holder
         * dropped each old frame.
         */
        public void cleanupThread() { cleanups++; }
    }

    /** Browser b loads one row of 100 by 200 frames that show frames; frame number fixed is noresize. */
    static void compose(BrowserHolder holder, WebBrowserWindow b, WebBrowserWindow[] frames, int fixed) {
        holder.setHTMLClient(b, new HTMLDocumentWindow(), true);
        holder.beginNextLevel(b, new HTMLDocument(), 4, true);
        for (int i = 0; i < frames.length; i++)
            holder.addEmptyFrame(new Rectangle(i * 100, 0, 100, 200), i, 0, frames.length, 1);
        for (int i = 0; i < frames.length; i++) {
            holder.setHTMLClient(frames[i], new HTMLDocumentWindow(), new Rectangle(i * 100, 0, 100, 200));
            holder.setFrameAttrs("f" + i, 20, 10, 0, i == fixed);
        }
        holder.endCurrentLevel();
    }

    @Test
    public void onlyANoresizeFrameFixesItsBorder() {
        WebBrowserWindow root = new WebBrowserWindow();
        BrowserHolder holder = new BrowserHolder(root);
        compose(holder, root, new WebBrowserWindow[] { new WebBrowserWindow(), new WebBrowserWindow(),
                new WebBrowserWindow() }, 1);
        // Three frames in a row give two borders, and making frame 1 noresize clears resize on
        // only one of them.
        assertEquals(2, holder.borders.size());
        assertTrue(((BrowserHolder.BorderItem) holder.borders.elementAt(0)).resize);
        assertFalse(((BrowserHolder.BorderItem) holder.borders.elementAt(1)).resize);
    }

    @Test
    public void childLoadingAgainDropsTheFramesItLaidOut() {
        WebBrowserWindow root = new WebBrowserWindow();
        WebBrowserWindow right = new WebBrowserWindow();
        Counted[] old = { new Counted(), new Counted() };
        BrowserHolder holder = new BrowserHolder(root);
        compose(holder, root, new WebBrowserWindow[] { new WebBrowserWindow(), right }, -1);
        // Kept so the test can prove that the root level's border object survives right's later
        // layouts.
        Object rootBorder = holder.borders.elementAt(0);
        compose(holder, right, old, -1);
        // One border from the root's level plus one from right's two frames.
        assertEquals(2, holder.borders.size());

        // Loading right again cleans up each of its old frames exactly once. Afterwards the parts
        // are the root's two plus right's two new ones, and the borders the root's one plus
        // right's new one.
        compose(holder, right, new WebBrowserWindow[] { new WebBrowserWindow(), new WebBrowserWindow() }, -1);
        assertEquals(1, old[0].cleanups);
        assertEquals(1, old[1].cleanups);
        assertEquals(4, holder.parts.size());
        assertEquals(2, holder.borders.size());
        assertSame(rootBorder, holder.borders.elementAt(0));
    }
}
