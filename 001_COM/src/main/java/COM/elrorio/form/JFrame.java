/*
 * Extends the AWT frame with a registry of every instance created. Each frame gets a unique handle
 * and an optional group id, so static methods can find, refresh, list or close frames by handle,
 * by group or all at once. The static vector vAllJFrames holds the registry: the constructor adds
 * to it and the WINDOW_DESTROY branch of handleEvent removes from it. Closing goes through close,
 * which posts WINDOW_DESTROY so that handleEvent asks canClose before disposing. refresh and
 * canClose do nothing here; subclasses can override them to react to the static refresh calls and
 * to veto a close.
 */
package COM.elrorio.form;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.util.Vector;

public class JFrame extends Frame
{
    public static final int DEFAULT_FRAME_GROUP = -1;
    /**
     * Last handle given out. Handles start at 1 and grow by one per frame, so -1 means none has
     * been assigned.
     */
    static int lastFrameHandle;
    /**
     * A lock shared by all instances, so two frames built at the same time cannot get the same
     * handle.
     */
    static Object syncObject = new Object();
    /**
     * When false, closeAll skips this frame; closeAllInGroup does not check this flag.
     */
    boolean bAllowCloseAll = true;
    int frameGroupId = -1;
    int frameHandle = -1;
    static Vector vAllJFrames = null;


    public JFrame()
    {
        this("", DEFAULT_FRAME_GROUP);
    }

    public JFrame(String title)
    {
        this(title, DEFAULT_FRAME_GROUP);
    }

    public JFrame(int groupId)
    {
        this("", groupId);
    }

    public JFrame(String title, int groupId)
    {
        super(title);
        frameGroupId = groupId;
        setBackground(Color.lightGray);
        // The first frame built creates the registry.
        if(vAllJFrames == null)
            vAllJFrames = new Vector();
        vAllJFrames.addElement(this);
        synchronized(syncObject)
        {
            frameHandle = ++lastFrameHandle;
        }
    }

    public void setFrameGroupId(int groupId)
    {
        frameGroupId = groupId;
    }

    /**
     * Sizes are clamped to the screen before centring. A width of 1200 on a 1024-wide screen
     * becomes 1024 at x = 0, and a width of 600 gives x = 212. Without a toolkit the frame goes to
     * 0,0 with its size unclamped.
     */
    public void center(int width, int height, boolean showFirst)
    {
        int x = 0;
        int y = 0;
        Toolkit toolkit;
        if((toolkit = getToolkit()) != null)
        {
            Dimension screen = toolkit.getScreenSize();
            if(width > screen.width)
                width = screen.width;
            x = (screen.width - width) / 2;
            if(height > screen.height)
                height = screen.height;
            y = (screen.height - height) / 2;
        }
        // When showFirst is set, the frame is shown before it is reshaped.
        if(showFirst)
            show();
        reshape(x, y, width, height);
    }

    public void allowCloseAll(boolean allow)
    {
        bAllowCloseAll = allow;
    }

    /**
     * Posts Event.WINDOW_DESTROY, so a close goes through handleEvent and is subject to canClose.
     */
    public final void close()
    {
        postEvent(new Event(this, Event.WINDOW_DESTROY, null));
    }

    /**
     * Returning false keeps the frame open and registered when WINDOW_DESTROY arrives.
     */
    public boolean canClose()
    {
        return true;
    }

    /**
     * Empty hooks called by refreshAll, refreshAllInGroup and refreshByHandle; those methods use
     * the one-argument form only when they are given a non-null object.
     */
    public void refresh() {}

    public void refresh(Object obj) {}

    public int getFrameHandle()
    {
        return frameHandle;
    }

    /**
     * Scans from newest to oldest and returns null for an unknown or already removed handle.
     */
    public static JFrame getJFrame(int handle)
    {
        if(vAllJFrames != null)
        {
            for(int i = vAllJFrames.size() - 1; i >= 0; i--)
            {
                JFrame frame = (JFrame)vAllJFrames.elementAt(i);
                if(frame.frameHandle == handle)
                    return frame;
            }
        }
        return null;
    }

    public static void postMessage(int handle, Event event)
    {
        JFrame frame = getJFrame(handle);
        if(frame != null)
            frame.postEvent(event);
    }

    /**
     * Walks backwards so that removing element i does not shift the elements still to be visited.
     * Each frame leaves the registry before close is called, so getJFrame stops finding it even if
     * canClose later keeps it open.
     */
    public static void closeAll()
    {
        if(vAllJFrames != null)
        {
            for(int i = vAllJFrames.size() - 1; i >= 0; i--)
            {
                JFrame frame = (JFrame)vAllJFrames.elementAt(i);
                if(frame.bAllowCloseAll)
                {
                    vAllJFrames.removeElementAt(i);
                    frame.close();
                }
            }
        }
    }

    /**
     * Uses the same backward walk as closeAll, but matches on the group id and ignores
     * bAllowCloseAll.
     */
    public static void closeAllInGroup(int groupId)
    {
        if(vAllJFrames != null)
        {
            for(int i = vAllJFrames.size() - 1; i >= 0; i--)
            {
                JFrame frame = (JFrame)vAllJFrames.elementAt(i);
                if(frame.frameGroupId == groupId)
                {
                    vAllJFrames.removeElementAt(i);
                    frame.close();
                }
            }
        }
    }

    public static void closeByHandle(int handle)
    {
        JFrame frame = getJFrame(handle);
        if(frame != null)
            frame.close();
    }

    public static void refreshAll()
    {
        refreshAll(null);
    }

    /**
     * The count is read once before the loop, and a null obj selects the no-argument refresh.
     */
    public static void refreshAll(Object obj)
    {
        if(vAllJFrames != null)
        {
            int count = vAllJFrames.size();
            for(int i = 0; i < count; i++)
            {
                JFrame frame = (JFrame)vAllJFrames.elementAt(i);
                if(obj == null)
                    frame.refresh();
                else
                    frame.refresh(obj);
            }
        }
    }

    public static void refreshAllInGroup(int groupId)
    {
        refreshAllInGroup(groupId, null);
    }

    public static void refreshAllInGroup(int groupId, Object obj)
    {
        if(vAllJFrames != null)
        {
            int count = vAllJFrames.size();
            for(int i = 0; i < count; i++)
            {
                JFrame frame = (JFrame)vAllJFrames.elementAt(i);
                if(frame.frameGroupId == groupId)
                    if(obj == null)
                        frame.refresh();
                    else
                        frame.refresh(obj);
            }
        }
    }

    public static void refreshByHandle(int handle)
    {
        refreshByHandle(handle, null);
    }

    public static void refreshByHandle(int handle, Object obj)
    {
        JFrame frame = getJFrame(handle);
        if(frame != null)
            if(obj == null)
                frame.refresh();
            else
                frame.refresh(obj);
    }

    /**
     * Prints the handle, the group and toString to standard output, one line per frame.
     */
    public static void listAll()
    {
        if(vAllJFrames != null)
        {
            int count = vAllJFrames.size();
            for(int i = 0; i < count; i++)
            {
                JFrame frame = (JFrame)vAllJFrames.elementAt(i);
                System.out.println("[" + frame.frameHandle + "][" + frame.frameGroupId + "]  " + frame.toString());
            }
        }
    }

    public static void listAllInGroup(int groupId)
    {
        if(vAllJFrames != null)
        {
            int count = vAllJFrames.size();
            for(int i = 0; i < count; i++)
            {
                JFrame frame = (JFrame)vAllJFrames.elementAt(i);
                if(frame.frameGroupId == groupId)
                    System.out.println("[" + frame.frameHandle + "]  " + frame.toString());
            }
        }
    }

    public static void listByHandle(int handle)
    {
        JFrame frame = getJFrame(handle);
        if(frame != null)
            System.out.println("[" + frame.frameHandle + "]  " + frame.toString());
    }

    /**
     * Called only once the frame has a window listener, which an input method adds when one of its
     * text fields gets the focus; AWT then makes no WINDOW_DESTROY from the close box, so close
     * does.
     */
    protected void processWindowEvent(WindowEvent event)
    {
        super.processWindowEvent(event);
        if(event.getID() == WindowEvent.WINDOW_CLOSING)
            close();
    }

    /**
     * canClose decides the close. On true, the frame leaves the registry and is disposed, and in
     * every case the event is also passed on to the superclass.
     */
    public synchronized boolean handleEvent(Event event)
    {
    	switch (event.id)
    	{
    	case Event.WINDOW_DESTROY:
    		if (canClose ())
    		{
    			// The registry cannot be null here, because this frame's constructor created it.
    			vAllJFrames.removeElement (this);
    			dispose();
			}
			break;
		default:
    	}
    	return super.handleEvent(event);
    }
}
