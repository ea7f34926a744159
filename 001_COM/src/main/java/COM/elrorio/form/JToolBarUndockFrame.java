package COM.elrorio.form;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Frame;

/**
 * JToolBarUndockFrame is an undock frame for a JToolBar. The frame resizes to
 * its minimum size every time the toolbar is shown or updated. The title of
 * the frame is the same as the title of the toolbar contained inside the
 * JToolBarUndockFrame object.
 */
class JToolBarUndockFrame extends Frame implements JDock {

    /**
     * Fixed at construction; every JDock method here acts on this toolbar, not on its argument.
     */
    JDockable toolBar;

    public JToolBarUndockFrame(JDockable dockable, String sTitle) {
        super(sTitle);
        toolBar = dockable;
        setBackground(Color.lightGray);
        setLayout(new BorderLayout());
    }

    public void showDockable(JDockable dockable) {
        // The toolbar is sized to its minimum first so BorderLayout sees that size. The frame is
        // shown and then resized to its own minimum.
        if (toolBar != null) {
            // reshape tool bar to minimum size
            ((JToolBar) toolBar).resize(((JToolBar) toolBar).minimumSize());
            // add the toolbar to this frame
            add("Center", (Component) toolBar);
            // show the frame
            show();
            // resize the frame
            resize(minimumSize());
        }
    }

    public void hideDockable(JDockable dockable) {
        if (toolBar != null) {
            remove((Component) toolBar);
        }
        hide();
    }

    public void dockableUpdated(JDockable dockable) {
        if (toolBar != null) {
            ((JToolBar) toolBar).resize(((JToolBar) toolBar).minimumSize());
            // resize this frame to minimum
            resize(minimumSize());
        }
    }

    synchronized public boolean handleEvent(Event evt) {
        switch (evt.id) {
            case Event.WINDOW_DESTROY:
                // tell the toolbar that its undock frame was closed
                if (toolBar != null) {
                    // undockClosed docks the toolbar, which in turn calls hideDockable on this
                    // frame.
                    toolBar.undockClosed();
                }
                // hide the frame
                hide();
                break;
            default:
                break;
        }
        // always call the parent class so that AWT can handle everything
        return super.handleEvent(evt);
    }
}
