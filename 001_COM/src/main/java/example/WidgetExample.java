/*
 * Builds one demo window that places every widget at a fixed position and size through a
 * JLayoutManager, then routes what the widgets report into its status bar. The constructor creates
 * everything in one pass, and the window is also the JDock of its toolbar. The toolbar enters and
 * leaves the layout only through showDockable and hideDockable, so docking and undocking need no
 * other bookkeeping here. handleEvent shows toolbar actions, tooltips and popup choices as status
 * text, opens the popup on a meta click, and passes all other events to JFrame.
 */
package example;

import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.MemoryImageSource;

import COM.elrorio.form.JDock;
import COM.elrorio.form.JDockable;
import COM.elrorio.form.JFLabel3D;
import COM.elrorio.form.JFrame;
import COM.elrorio.form.JLayoutManager;
import COM.elrorio.form.JStatusBar;
import COM.elrorio.form.JToolBar;
import COM.elrorio.widgets.Animator;
import COM.elrorio.widgets.ButtonBlank;
import COM.elrorio.widgets.ComboBox;
import COM.elrorio.widgets.ImageListBox;
import COM.elrorio.widgets.JSPopupMenu;
import COM.elrorio.widgets.Label3D;
import COM.elrorio.widgets.SpinControl;
import COM.elrorio.widgetspro.FloatingTextField;
import COM.elrorio.widgetspro.MultiColumnListBox;

/**
 * Example of the widget library: one window that shows each control once. The window is the dock
 * of its toolbar, which the pin button undocks into a frame of its own and docks back; toolbar
 * buttons and tooltips and the items of the right-click menu show in the status bar.
 */
public class WidgetExample extends JFrame implements JDock
{
	/**
	 * The event id the popup menu posts for a chosen item; handleEvent switches on it beside
	 * Event.ACTION_EVENT, JToolBar.TOOLTIP and the AWT ids, so its value must differ from each of
	 * those case labels.
	 */
	static final int EVT_MENU = 5001;

	JLayoutManager lm;
	JToolBar toolBar;
	JStatusBar statusBar;
	JSPopupMenu popup;

	public WidgetExample()
	{
		super("Widget example");
		// The 480 by 300 given here is the same size main passes to center.
		lm = new JLayoutManager(this, 480, 300);
		setLayout(lm);

		// blank placeholder icon
		Image icon = createImage(new MemoryImageSource(16, 16, new int[16 * 16], 0, 16));
		toolBar = new JToolBar("Tools", JToolBar.ORIENT_TOP, JToolBar.DISPLAY_BOTH, 16, 16);
		toolBar.addPushButton("New", true, icon, icon, icon);
		toolBar.addCheckButton("Bold", true, icon, icon, icon, icon);
		toolBar.addSeparator(6);
		toolBar.addRadioButton(1, "Left", true, icon, icon, icon, icon);
		toolBar.addRadioButton(1, "Right", true, icon, icon, icon, icon);
		// From here on the toolbar sits in the layout only through showDockable, which is why no
		// addAtSize call for the toolbar appears below.
		toolBar.setDock(this);

		MultiColumnListBox mcl = new MultiColumnListBox();
		mcl.addColumn("Name", 120);
		mcl.addColumn("Size", 80);
		mcl.addItem(0, "alpha");
		mcl.addItem(1, "12");
		mcl.addItem(0, "beta");
		mcl.addItem(1, "34");
		// The widgets start at y 40, below the band the docked toolbar takes at the top.
		lm.addAtSize(mcl, 8, 40, 300, 110);

		ImageListBox ilb = new ImageListBox("Images");
		ilb.addItem(icon, "First");
		ilb.addItem(icon, "Second");
		lm.addAtSize(ilb, 316, 40, 150, 110);

		ComboBox combo = new ComboBox();
		combo.addItem("One");
		combo.addItem("Two");
		lm.addAtSize(combo, 8, 160, 150, 29);
		lm.addAtSize(new SpinControl(0, 10, 5, true), 166, 160, 60, 24);
		lm.addAtSize(new FloatingTextField(9, 2), 234, 160, 100, 24);
		lm.addAtSize(new ButtonBlank(), 342, 160, 24, 24);

		// four 16 by 16 frames side by side, a square moving across them; the gray background
		// paints over the frame before
		int strip[] = new int[64 * 16];
		// Every pixel starts opaque gray, so a frame shows only its own square.
		for (int i = 0; i < strip.length; i++)
			strip[i] = 0xFFC0C0C0;
		// For frame f the square covers columns f*16+f*4 to f*16+f*4+3 of rows 6 to 9: frame 2
		// starts at column 40 and frame 3 ends at column 63, the last column of the strip, so no
		// index spills into the next row.
		for (int f = 0; f < 4; f++)
			for (int y = 6; y < 10; y++)
				for (int x = 0; x < 4; x++)
					strip[y * 64 + f * 16 + f * 4 + x] = 0xFF000080;
		// The strip is 64 pixels wide and 16 high, and the Animator is given 4 frames of 16 by 16
		// cut from it.
		Image frames = createImage(new MemoryImageSource(64, 16, strip, 0, 64));
		lm.addAtSize(new Animator(frames, null, 4, 16, 16, 200L, -1, true), 374, 164, 16, 16);

		lm.addAtSize(new JFLabel3D("JFLabel3D", JFLabel3D.IN), 8, 198, 150, 24);
		lm.addAtSize(new Label3D("Label3D", Label3D.OUT), 166, 198, 150, 24);

		statusBar = new JStatusBar();
		statusBar.addPane("Ready", JStatusBar.IN);
		statusBar.addPane("Pane", JStatusBar.IN | JStatusBar.CENTERED, Color.black, 70);
		statusBar.setStretchedPane(0);
		// setStretchedPane(0) makes "Ready" take whatever room the 70-pixel pane leaves, so the
		// bar fits any window width.
		lm.addAtSize(statusBar, 0, -22, 0, 22);

		popup = new JSPopupMenu(this, this, "Menu", EVT_MENU);
		popup.addItem("First", 1, true);
		popup.addItem("Second", 2, true);
	}

	public void showDockable(JDockable dockable)
	{
		// The toolbar is given the full top band at its own minimum height; validate lays the
		// window out again so the widgets move with it.
		lm.addAtSize((Component) dockable, 0, 0, 0, ((Component) dockable).minimumSize().height);
		validate();
	}

	public void hideDockable(JDockable dockable)
	{
		// Without validate the toolbar's old room would stay blank until the next layout.
		lm.remove((Component) dockable);
		validate();
	}

	public void dockableUpdated(JDockable dockable)
	{
		validate();
	}

	public boolean handleEvent(Event evt)
	{
		switch (evt.id)
		{
		case Event.ACTION_EVENT:
			// Only actions from the toolbar become status text; other actions break out and still
			// reach JFrame.
			if (evt.target == toolBar)
				statusBar.setText("Button " + evt.arg);
			break;
		// Tooltip and menu events return true, so JFrame never sees them.
		case JToolBar.TOOLTIP:
			statusBar.setText((String) evt.arg);
			return true;
		case EVT_MENU:
			statusBar.setText("Menu item " + evt.arg);
			return true;
		case Event.MOUSE_DOWN:
			// metaDown marks a right-button press in AWT 1.0 events.
			if (evt.metaDown())
			{
				// evt.x and evt.y are relative to this frame, so adding the frame's location gives
				// the screen point popup.show expects, for example (100, 50) plus (20, 30) gives
				// (120, 80).
				Point p = location();
				popup.show(p.x + evt.x, p.y + evt.y);
				return true;
			}
			break;
		case Event.WINDOW_DESTROY:
			// System.exit ends the VM, so the missing break never reaches the return below.
			System.exit(0);
		}
		return super.handleEvent(evt);
	}

	public static void main(String args[])
	{
		// placed before it is shown: a frame moved while it maps may keep (0, 0) as its location,
		// and the popup menu would open there
		WidgetExample w = new WidgetExample();
		w.center(480, 300, false);
		w.show();
	}
}
