package COM.elrorio.form;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.util.Vector;

/**
 * <p>
 * The JToolBar class represents a toolbar implemented using an AWT Panel.
 * JToolBar allows several display options, lays out its own items without a
 * layout manager, and supports the JDock/JDockable interfaces, allowing
 * toolbars to be docked to a JDock object or undocked into their own frame.
 * </p>
 */
public class JToolBar extends Panel implements JDockable {

    /**
     * Event ID which passes tooltip text which should be used to a JDock-derived object
     */
    public static final int TOOLTIP = 444444;

    /**
     * Constant to specify that only images should be displayed
     */
    public static final int DISPLAY_IMAGES = 1;

    /**
     * Constant to specify that only text labels should be displayed
     */
    public static final int DISPLAY_LABELS = 2;

    /**
     * Constant to specify that both labels and images should be displayed
     */
    public static final int DISPLAY_BOTH = 3;

    /**
     * Orient the toolbar along top of screen
     */
    public static final int ORIENT_TOP = 1;

    /**
     * Orient the toolbar along left side of screen
     */
    public static final int ORIENT_LEFT = 2;

    /**
     * Orient the toolbar along right side of screen
     */
    public static final int ORIENT_RIGHT = 3;

    /**
     * Orient the toolbar along bottom of screen
     */
    public static final int ORIENT_BOTTOM = 4;

    /**
     * Place images to left of button label
     */
    public static final int IMAGE_LEFT = 0;

    /**
     * Place images to right of button label
     */
    public static final int IMAGE_RIGHT = 1;

    /**
     * Place images at top of button label
     */
    public static final int IMAGE_TOP = 2;

    /**
     * Place images at bottom of button label
     */
    public static final int IMAGE_BOTTOM = 3;

    int PUSH_BUTTON = 0;

    final int CHECK_BUTTON = 1;

    final int RADIO_BUTTON = 2;

    final int SEPARATOR = 3;

    final int COMPONENT = 4;

    int imagesWidth;

    int imagesHeight;

    int orientation;

    int displayMode;

    int imageLocation;

    int itemCount;

    Vector vItems;

    String sTitle;

    boolean bHorizontal;

    boolean bUndockable;

    boolean bDocked;

    JDock dock;

    JToolBarUndockFrame undock;

    JFImagedButton dockButton;

    DockedImage di;

    UndockedImage udi;

    /**
     * Creates a new JToolBar object.
     *
     * @param title the title which should be given this JToolBar object
     * @param orientation One of the ORIENT_xxx constants
     * @param displayMode One of the DISPLAY_xxx constants
     * @param imageLocation One of the IMAGE_xxx constants, where to put the image
     * relative to the button label
     * @param imageWidth The image width passed to the buttons of this toolbar
     * @param imageHeight The image height passed to the buttons of this toolbar
     */
    public JToolBar(String title, int orientation, int displayMode, int imageLocation, int imageWidth, int imageHeight) {
        this(title, orientation, displayMode, imageWidth, imageHeight);
        setImageLocation(imageLocation);
    }

    /**
     * Creates a new JToolBar object which displays images on its buttons.
     *
     * @param title the title which should be given this JToolBar object
     * @param orientation One of the ORIENT_xxx constants
     * @param displayMode One of the DISPLAY_xxx constants
     * @param imageWidth The image width passed to the buttons of this toolbar
     * @param imageHeight The image height passed to the buttons of this toolbar
     */
    public JToolBar(String title, int orientation, int displayMode, int imageWidth, int imageHeight) {
        vItems = new Vector();
        setFont(new Font("Helvetica", Font.PLAIN, 11));
        
        sTitle = title;
        bHorizontal = true;
        bUndockable = true;
        bDocked = true;
        // dock and undock are still null at this point, so the change notice reaches no one.
        setOrientation(orientation);
        // -1 matches no DISPLAY_ constant, so the change test in setDisplayMode passes on this
        // first call and stores one of the three constants. The only exception is a caller passing
        // -1 itself, which leaves -1 in place.
        this.displayMode = -1;
        setDisplayMode(displayMode);

        imagesWidth = imageWidth;
        imagesHeight = imageHeight;

        di = new DockedImage();
        udi = new UndockedImage();
        // The dock button is not in vItems, so its ID of -1 is never used as an index. It starts
        // with the current image location and follows later changes through setImageLocation.
        dockButton = new JFImagedButton("Dock", -1, true, di.image, null, imageLocation);
        dockButton.setCheckMode(true); 
        // The fourth image is the checked image, so the undocked picture shows while the button is
        // checked, which dock() and undock() tie to the undocked state.
        dockButton.setImages(di.image, di.image, di.image, udi.image);
        dockButton.enableFocusIndicator(false);
        dockButton.setDisplayMode(ibMode());

        // super.add is used because this class overrides add(Component, int) to return its
        // argument without adding it. Every child the toolbar owns enters the container this way,
        // and index -1 appends it.
        super.add(dockButton, -1);
        // The button stays hidden until setDock supplies a dock; setUndockable can also show it.
        dockButton.hide();

        // create frame for undocking
        undock = new JToolBarUndockFrame(this, title);
    }

    /**
     * Sets the orientation of the toolbar. The toolbar's orientation can be set
     * in the middle of an application which allows the user to set the toolbar
     * to any of the orientations and have a consistent interface.
     *
     * @param newOrientation New orientation
     */
    public void setOrientation(int newOrientation) {
        // Any value other than the four ORIENT_ constants falls back to ORIENT_TOP.
        switch (newOrientation) {
            case ORIENT_TOP:
            case ORIENT_BOTTOM:
                orientation = newOrientation;
                bHorizontal = true;
                break;

            case ORIENT_LEFT:
            case ORIENT_RIGHT:
                orientation = newOrientation;
                bHorizontal = false;
                break;

            default:
                orientation = ORIENT_TOP;
                bHorizontal = true;
                break;
        }
        notifyChanged();
    }

    // maps the toolbar display mode to the matching JFImagedButton display mode
    private int ibMode() {
        // Maps LABELS to 1, IMAGES to 2 and BOTH to 0. The add methods use the same 1 and 2 and
        // leave a new button in its initial mode for BOTH.
        switch (displayMode) {
            case DISPLAY_LABELS:
                return 1;

            case DISPLAY_IMAGES:
                return 2;

            default:
                return 0;
        }
    }

    /**
     * Sets the display mode for the buttons for this toolbar. Note that separators
     * are not affected by the display mode.
     *
     * @param newDisplayMode One of the DISPLAY_xxx constants
     */
    public void setDisplayMode(int newDisplayMode) {
        if (displayMode != newDisplayMode) {
            switch (newDisplayMode) {
                case DISPLAY_LABELS:
                    displayMode = DISPLAY_LABELS;
                    break;

                case DISPLAY_IMAGES:
                    displayMode = DISPLAY_IMAGES;
                    break;

                default:
                    displayMode = DISPLAY_BOTH;
                    break;
            }

            int iCount = vItems.size();
            JToolBarObject jtbo = null;
            int ibNewMode = ibMode();

            for (int i = 0; i < iCount; i++) {
                jtbo = (JToolBarObject) vItems.elementAt(i);

                // Only internal items are JFImagedButtons. Separators have no component, and
                // external items keep their own display.
                if (jtbo.bInternal) {
                    ((JFImagedButton) jtbo.component).setDisplayMode(ibNewMode);
                }
            }

            if (dockButton != null) {
                dockButton.setDisplayMode(ibNewMode);
            }

            notifyChanged();
        }
    }

    /**
     * Sets the image location for all buttons. Note that separators are not affected
     * by the image location.
     *
     * @param newImageLocation One of the IMAGE_xxx constants
     */
    public void setImageLocation(int newImageLocation) {
        // imageLocation starts at 0, which is IMAGE_LEFT, so passing IMAGE_LEFT before any other
        // value changes nothing. Any unknown value becomes IMAGE_BOTTOM.
        if (imageLocation != newImageLocation) {
            switch (newImageLocation) {
                case IMAGE_LEFT:
                    imageLocation = newImageLocation;
                    break;

                case IMAGE_RIGHT:
                    imageLocation = newImageLocation;
                    break;

                case IMAGE_TOP:
                    imageLocation = newImageLocation;
                    break;

                default:
                    imageLocation = IMAGE_BOTTOM;
                    break;
            }

            int iCount = vItems.size();
            JToolBarObject jtbo = null;

            for (int i = 0; i < iCount; i++) {
                jtbo = (JToolBarObject) vItems.elementAt(i);

                if (jtbo.bInternal) {
                    ((JFImagedButton) jtbo.component).setImageLocation(imageLocation);
                }
            }

            if (dockButton != null) {
                dockButton.setImageLocation(imageLocation);
            }

            notifyChanged();
        }
    }

    /**
     * Size changes go to whichever container holds the toolbar: the dock while docked, the undock
     * frame while undocked. A toolbar that cannot be undocked always reports to the dock. If the
     * target is still null, as during construction, nobody is told.
     */
    private void notifyChanged() {
        if (bUndockable) {
            if (bDocked && dock != null) {
                dock.dockableUpdated(this);
            } else if (!bDocked && undock != null) {
                undock.dockableUpdated(this);
            }
        } else if (dock != null) {
            dock.dockableUpdated(this);
        }
    }

    /**
     * Adds a separator to this toolbar. The separator is empty space which the
     * layout treats as being width pixels long.
     *
     * @param width The width to use for this separator
     */
    public void addSeparator(int width) {
        // A separator carries only its width and no component. Layout and sizing test for
        // SEPARATOR before touching the component.
        JToolBarObject jtbo = new JToolBarObject(SEPARATOR, width, null, false);

        vItems.addElement(jtbo);
        // The separator occupies a position in vItems, so itemCount advances to keep later
        // auto-assigned IDs equal to their positions.
        itemCount++;
        invalidate();
        validate();
        repaint();
    }

    /**
     * Adds a push button to the toolbar. This adds a standard button with an
     * image label on it.
     *
     * @param label The text to use as the button label
     * @param buttonId The ID sent when this button is selected
     * @param enabled Whether the button is initially enabled
     * @param image The image to use as the button's normal image
     * @param overImage The image to use as the button's rollover image
     * @param pressedImage The image to use as the button's pressed image
     *
     * @note Note that this version of addPushButton requires that you pass the
     * button ID yourself. Unlike the other button insertion methods, this one does
     * not cause an ID to be automatically assigned to this button. When mixing
     * automatically assigned and specified IDs, remember that the IDs you pass
     * should not be lower than the number of items you have added to the toolbar
     * otherwise you may encounter button IDs which are the same.
     */
    public void addPushButton(String label, int buttonId, boolean enabled, Image image, Image overImage, Image pressedImage) {
        JFImagedButton button = new JFImagedButton(label, buttonId, enabled, image, null, imageLocation, imagesWidth, imagesHeight);

        button.setImages(image, overImage, pressedImage);
        button.enableFocusIndicator(false);

        // set the display mode
        if (displayMode == DISPLAY_LABELS) {
            button.setDisplayMode(1);
        } else if (displayMode == DISPLAY_IMAGES) {
            button.setDisplayMode(2);
        }

        // add the button to the vItems vector
        vItems.addElement(new JToolBarObject(PUSH_BUTTON, -1, button, true));

        //and to the panel Container
        super.add(button, -1);

        // invalidate and validate to make sure it actually shows up
        invalidate();
        validate();
        repaint();
    }

    /**
     * Adds a push button to the toolbar with an automatically assigned ID.
     *
     * @param label The text to use as the button label
     * @param enabled Whether the button is initially enabled
     * @param image The image to use as the button's normal image
     * @param overImage The image to use as the button's rollover image
     * @param pressedImage The image to use as the button's pressed image
     */
    public void addPushButton(String label, boolean enabled, Image image, Image overImage, Image pressedImage) {
        // Post-increment gives the button the current count and then moves the count on. After one
        // separator itemCount is 1, so this button gets ID 1, which is its position in vItems, and
        // itemCount becomes 2.
        addPushButton(label, itemCount++, enabled, image, overImage, pressedImage);
    }

    /**
     * Adds a check button to the toolbar. This adds a standard button with an
     * image label on it. In addition to buttons with normal, rollover, and pressed
     * images, this button allows for a check image.
     *
     * @param label The text to use as the button label
     * @param buttonId The ID sent when this button is selected
     * @param enabled Whether the button is initially enabled
     * @param image The image to use as the button's normal image
     * @param overImage The image to use as the button's rollover image
     * @param pressedImage The image to use as the button's pressed image
     * @param checkedImage The image to use as the button's checked image
     *
     * @note Note that this version of addCheckButton requires that you pass the
     * button ID yourself. Unlike the other button insertion methods, this one does
     * not cause an ID to be automatically assigned to this button. When mixing
     * automatically assigned and specified IDs, remember that the IDs you pass
     * should not be lower than the number of items you have added to the toolbar
     * otherwise you may encounter button IDs which are the same.
     */
    public void addCheckButton(String label, int buttonId, boolean enabled, Image image, Image overImage, Image pressedImage, Image checkedImage) {
        JFImagedButton button = new JFImagedButton(label, buttonId, enabled, image, null, imageLocation, imagesWidth, imagesHeight);

        button.setCheckMode(true);
        button.enableFocusIndicator(false);
        button.setImages(image, overImage, pressedImage, checkedImage);

        // set the display mode
        if (displayMode == DISPLAY_LABELS) {
            button.setDisplayMode(1);
        } else if (displayMode == DISPLAY_IMAGES) {
            button.setDisplayMode(2);
        }

        // add the button to the vItems array
        vItems.addElement(new JToolBarObject(CHECK_BUTTON, -1, button, true));

        //and to the panel Container
        super.add(button, -1);

        // invalidate and validate to make sure it actually shows up
        invalidate();
        validate();
        repaint();
    }

    /**
     * Adds a check button to the toolbar with an automatically assigned ID.
     *
     * @param label The text to use as the button label
     * @param enabled Whether the button is initially enabled
     * @param image The image to use as the button's normal image
     * @param overImage The image to use as the button's rollover image
     * @param pressedImage The image to use as the button's pressed image
     * @param checkedImage The image to use as the button's checked image
     */
    public void addCheckButton(String label, boolean enabled, Image image, Image overImage, Image pressedImage, Image checkedImage) {
        addCheckButton(label, itemCount++, enabled, image, overImage, pressedImage, checkedImage);
    }

    /**
     * Adds a radio button to the toolbar. This adds a standard button with an
     * image label on it and links it with others in this "group". Only one of the
     * buttons in a given group will be selected at a time. Within the
     * radio button group the groupId is used to identify buttons associated with
     * each other.
     *
     * @param groupId An ID used to identify the group in which this button
     * should be placed
     * @param label The text to use as the button label
     * @param buttonId The ID sent when this button is selected
     * @param enabled Whether the button is initially enabled
     * @param image The image to use as the button's normal image
     * @param overImage The image to use as the button's rollover image
     * @param pressedImage The image to use as the button's pressed image
     * @param checkedImage The image to use as the button's checked image
     *
     * @note Note that this version of addRadioButton requires that you pass the
     * button ID yourself. Unlike the other button insertion methods, this one does
     * not cause an ID to be automatically assigned to this button. When mixing
     * automatically assigned and specified IDs, remember that the IDs you pass
     * should not be lower than the number of items you have added to the toolbar
     * otherwise you may encounter button IDs which are the same.
     */
    public void addRadioButton(int groupId, String label, int buttonId, boolean enabled, Image image, Image overImage, Image pressedImage, Image checkedImage) {
        // The newest radio button in a group starts checked and the others in that group are
        // unchecked, so the last one added is the selected one.
        JFImagedButton button = new JFImagedButton(label, buttonId, enabled, image, null, imageLocation, imagesWidth, imagesHeight);

        button.setCheckMode(true);
        button.enableFocusIndicator(false);
        button.setImages(image, overImage, pressedImage, checkedImage);

        // set the display mode
        if (displayMode == DISPLAY_LABELS) {
            button.setDisplayMode(1);
        } else if (displayMode == DISPLAY_IMAGES) {
            button.setDisplayMode(2);
        }

        // set this to be the default radio button in the group
        button.setChecked(true);

        // create the structure
        JToolBarObject jtbo = new JToolBarObject(RADIO_BUTTON, -1, button, true, groupId);

        // uncheck any other radio buttons which are already in the vector
        uncheckRadiosInGroup(jtbo);

        // add the structure to the vItems vector
        vItems.addElement(jtbo);

        //and to the panel Container
        super.add(button, -1);

        // invalidate and validate to make sure it actually shows up
        invalidate();
        validate();
        repaint();
    }

    /**
     * Adds a radio button to the toolbar with an automatically assigned ID and
     * links it with others in this "group". Only one of the buttons in a given
     * group will be selected at a time.
     *
     * @param groupId An ID used to identify the group in which this button
     * should be placed
     * @param label The text to use as the button label
     * @param enabled Whether the button is initially enabled
     * @param image The image to use as the button's normal image
     * @param overImage The image to use as the button's rollover image
     * @param pressedImage The image to use as the button's pressed image
     * @param checkedImage The image to use as the button's checked image
     */
    public void addRadioButton(int groupId, String label, boolean enabled, Image image, Image overImage, Image pressedImage, Image checkedImage) {
        addRadioButton(groupId, label, itemCount++, enabled, image, overImage, pressedImage, checkedImage);
    }

    /**
     * Enables or disables a given toolbar item. Enabling or disabling a separator
     * has no effect.
     *
     * @param itemId The ID of the item which should be enabled or disabled
     * @param enable The new enable/disable setting.
     */
    public void enableItem(int itemId, boolean enable) {
        // Item IDs double as indexes into vItems, so an ID reaches its own item only while it
        // equals that item's position. Separators take a position too.
        if (itemId >= 0 && itemId < vItems.size()) {
            JToolBarObject jtbo = (JToolBarObject) vItems.elementAt(itemId);

            if (jtbo.bInternal) {
                ((JFImagedButton) jtbo.component).enable(enable);
            }
        }
    }

    /**
     * Sets the check state of a check button item. Other item types are not
     * affected.
     *
     * @param itemId The ID of the item which should be checked or unchecked
     * @param check The new check state
     */
    public void setChecked(int itemId, boolean check) {
        if (itemId >= 0 && itemId < vItems.size()) {
            JToolBarObject jtbo = (JToolBarObject) vItems.elementAt(itemId);

            // Only check buttons are handled here. Radio buttons go through setRadioChecked so the
            // one-per-group rule holds.
            if (jtbo.bInternal && jtbo.type == CHECK_BUTTON) {
                ((JFImagedButton) jtbo.component).setChecked(check);
            }
        }
    }

    /**
     * Returns the checked state of a check button item, or false for any other
     * item type.
     *
     * @param itemId The ID of the item for which to retrieve the check state
     */
    public boolean isChecked(int itemId) {
        if (itemId >= 0 && itemId < vItems.size()) {
            JToolBarObject jtbo = (JToolBarObject) vItems.elementAt(itemId);

            if (jtbo.bInternal && jtbo.type == CHECK_BUTTON) {
                return ((JFImagedButton) jtbo.component).isChecked();
            }
        }
        return false;
    }

    /**
     * Checks the item identified as a radio button. If this is successful, the radio
     * button is checked and the other radio buttons in its group are unchecked.
     *
     * @param itemId The ID of the radio button item
     */
    public void setRadioChecked(int itemId) {
        if (itemId >= 0 && itemId < vItems.size()) {
            JToolBarObject jtbo = (JToolBarObject) vItems.elementAt(itemId);

            if (jtbo.bInternal && jtbo.type == RADIO_BUTTON) {
                ((JFImagedButton) jtbo.component).setChecked(true);

                // Only the other buttons in the group are unchecked; this one stays checked.
                uncheckRadiosInGroup(jtbo);
            }
        }
    }

    /**
     * Gets the item identified as a radio button and returns the
     * checked state of that item.
     *
     * @param itemId The ID of the radio button item
     */
    public boolean isRadioChecked(int itemId) {
        if (itemId >= 0 && itemId < vItems.size()) {
            JToolBarObject jtbo = (JToolBarObject) vItems.elementAt(itemId);

            if (jtbo.bInternal && jtbo.type == RADIO_BUTTON) {
                return ((JFImagedButton) jtbo.component).isChecked();
            }
        }
        return false;
    }

    /**
     * Unchecks every other radio button with the same groupId. Non-radio items carry groupId -1
     * but are skipped by the type test. The given item need not be in vItems yet.
     */
    private void uncheckRadiosInGroup(JToolBarObject jtboCheck) {
        JToolBarObject jtbo = null;
        int iCount = vItems.size();

        for (int i = 0; i < iCount; i++) {
            jtbo = (JToolBarObject) vItems.elementAt(i);

            if (jtbo.bInternal && jtbo != jtboCheck && jtbo.groupId == jtboCheck.groupId && jtbo.type == RADIO_BUTTON) {
                ((JFImagedButton) jtbo.component).setChecked(false);
            }
        }
    }

    /**
     * Returns a string containing the title of this toolbar. This is the same title
     * which is used as the title of the JToolBarUndockFrame when the toolbar has
     * been undocked.
     *
     * @return The name of this toolbar
     */
    public String getTitle() {
        return new String(sTitle);
    }

    /**
     * Performs the layout of the toolbar. All components contained in the toolbars
     * vItems vector are reshaped according to their minimum sizes and the toolbar
     * orientation.
     */
    public void layout() {
        // Items are placed 4 pixels in from the top-left at their minimum size along the main
        // axis. Nothing wraps or shrinks, so items past the far edge extend beyond the panel.
        Dimension d = size();
        int iCount = vItems.size();
        int iLoc = 4;

        // check the layout orientation
        if (bHorizontal) // the components should be horizontally distributed
        {
            // There are four pixels of margin on each side. A 30-pixel-high toolbar gives items at
            // most 22 pixels, so a button with minimum height 25 is drawn 22 high.
            int iMaxAvailHeight = d.height - 8;

            for (int i = 0; i < iCount; i++) {
                JToolBarObject jtbo = (JToolBarObject) vItems.elementAt(i);

                if (jtbo.type != SEPARATOR) {
                    Dimension dCompSize = jtbo.component.minimumSize();

                    jtbo.component.reshape(iLoc, 4, dCompSize.width, Math.min(iMaxAvailHeight, dCompSize.height));

                    jtbo.component.validate();
                    jtbo.component.repaint();

                    iLoc += dCompSize.width;
                } else {
                    // advance iLoc by the separator width
                    iLoc += jtbo.width;
                }
            }

            // add the dock button if necessary
            if (bUndockable) {
                // Here the dock button directly follows the last item; minimumSize reserves 4
                // extra pixels for it.
                Dimension dCompSize = dockButton.minimumSize();

                dockButton.reshape(iLoc, 4, dCompSize.width, Math.min(iMaxAvailHeight, dCompSize.height));
                dockButton.validate();
                dockButton.repaint();
            }
        } else  // the components should be vertically distributed
        {
            // This starts as the inner width, but is replaced below by the widest item's minimum
            // width whenever any non-separator exists. Every item and the dock button then share
            // one width: minimum widths 24 and 30 give all of them 30, whatever the toolbar width.
            int iMaxAvailWidth = d.width - 8;
            // get the maximum width of the components
            int iMaxWidth = 0;

            for (int i = 0; i < iCount; i++) {
                JToolBarObject jtbo = (JToolBarObject) vItems.elementAt(i);

                if (jtbo.type != SEPARATOR && jtbo.component.minimumSize().width > iMaxWidth) {
                    iMaxWidth = jtbo.component.minimumSize().width;
                    iMaxAvailWidth = iMaxWidth;
                }
            }

            // In this direction a separator's width value advances the vertical position, so it
            // acts as a height.
            for (int i = 0; i < iCount; i++) {
                JToolBarObject jtbo = (JToolBarObject) vItems.elementAt(i);

                if (jtbo.type != SEPARATOR) {
                    Dimension dCompSize = jtbo.component.minimumSize();

                    jtbo.component.reshape(4, iLoc, iMaxAvailWidth, dCompSize.height);

                    jtbo.component.validate();
                    jtbo.component.repaint();

                    iLoc += dCompSize.height;
                } else {
                    // advance iLoc by the separator width
                    iLoc += jtbo.width;
                }
            }
            // add the dock button if necessary
            if (bUndockable) {
                Dimension dCompSize = dockButton.minimumSize();

                // Here the dock button gets a 4-pixel gap below the last item, matching the 4
                // pixels that minimumSize adds.
                dockButton.reshape(4, iLoc + 4, iMaxAvailWidth, dCompSize.height);
                dockButton.validate();
                dockButton.repaint();
            }
        }
    }

    /**
     * Repaint the toolbar
     *
     * @param g The graphics context which we may use to paint the toolbar
     */
    public void paint(Graphics g) {
        Dimension d = size();

        // Draws a two-pixel etched edge, gray then white, on the trailing side: the right when
        // horizontal, the bottom when vertical. Children paint themselves.
        if (bHorizontal) {
            g.setColor(Color.gray);
            g.drawLine(d.width - 2, 0, d.width - 2, d.height);

            g.setColor(Color.white);
            g.drawLine(d.width - 1, 0, d.width - 1, d.height);
        } else {
            g.setColor(Color.gray);
            g.drawLine(0, d.height - 2, d.width, d.height - 2);

            g.setColor(Color.white);
            g.drawLine(0, d.height - 1, d.width, d.height - 1);
        }
    }

    /**
     * The add(Component) method is overriden so that we can just return the passed
     * component back. The Component will not be placed in the container, but
     * rather, the toolbar component will be responsible for adding it. This is
     * done so that the object can be properly sized and so that it has the proper
     * orientation.
     */
    public Component add(Component comp) {
        // External code cannot place components in the toolbar: these add overloads return the
        // component without adding it, and the toolbar adds its own buttons through super.add.
        return comp;
    }

    /**
     * The add(Component, int) method is overriden so that we can just return the
     * passed component back. The Component will not be placed in the container, but
     * rather, the toolbar component will be responsible for adding it. This is
     * done so that the object can be properly sized and so that it has the proper
     * orientation.
     */
    synchronized public Component add(Component comp, int pos) {
        return comp;
    }

    /**
     * The add(String, Component) method is overriden so that we can just return the
     * passed component back. The Component will not be placed in the container, but
     * rather, the toolbar component will be responsible for adding it. This is
     * done so that the object can be properly sized and so that it has the proper
     * orientation.
     */
    synchronized public Component add(String sName, Component comp) {
        return comp;
    }

    /**
     * <B>The <I>setLayout</I> method should never be called, as this does not make use of
     * a layout manager.</B>
     */
    public void setLayout(LayoutManager manager) {
    }

    /**
     * Removes the passed component from the container. The toolbar's internal
     * list of items is not changed.
     */
    synchronized public void remove(Component comp) {
        // Only the AWT child is removed. Its entry stays in vItems and layout still reshapes it.
        super.remove(comp);
    }

    /**
     * Removes the item at the given index from the toolbar's internal list of
     * items and, if the item is internal, removes its component from the
     * container.
     */
    synchronized public void removeItem(int iCompIndex) {
        // Items after the removed one move down one position, so each index-based ID now reaches
        // the item that followed it. itemCount is left unchanged.
        if (iCompIndex >= 0 && iCompIndex < vItems.size()) {
            JToolBarObject jtbo = (JToolBarObject) vItems.elementAt(iCompIndex);

            // if this was internal, remove it from the Container
            if (jtbo.bInternal) {
                super.remove(jtbo.component);
            }

            // now remove it from the vItems vector
            vItems.removeElementAt(iCompIndex);

            // perform the layout
            layout();

            // need to invalidate and validate
            invalidate();
            validate();
            repaint();
        }
    }

    /**
     * This method should never be called, as al components should be manually
     * removed by the toolbar.
     */
    synchronized public void removeAll() {
        // Clears all AWT children, the dock button included, while vItems keeps its entries.
        super.removeAll();
    }

    /**
     * Returns the preferred size of this JToolBar object, which is the larger of
     * the current size and the minimum size.
     */
    public Dimension preferredSize() {
        // The toolbar never prefers less than its current size. A current size of 300x20 and a
        // minimum of 88x32 give 300x32.
        Dimension dCurr = size();
        Dimension dMin = minimumSize();

        return new Dimension(Math.max(dCurr.width, dMin.width), Math.max(dCurr.height, dMin.height));
    }

    /**
     * Returns the minimum size of this JToolBar, which depends entirely on the
     * orientation of the toolbar, and the components contained inside the toolbar.
     */
    public Dimension minimumSize() {
        // Sizes are summed along the main axis and maximized across it, plus 4 pixels of margin
        // per side and 4 before the dock button. Horizontal example: buttons 24x24 and 30x22, a
        // 6-pixel separator and a 16x16 dock button give width 8+16+4+24+30+6 = 88 and height
        // max(16,24,22)+8 = 32.
        Dimension dMinSize = null;
        int iCount = vItems.size();
        int iMinX = 0, iMinY = 0;
        JToolBarObject jtbo = null;

        if (bHorizontal) {
            dMinSize = new Dimension(8, 0);

            // account for the dock button
            if (bUndockable && dockButton != null) {
                // The dock button is counted whenever the toolbar is undockable, even while it is
                // hidden for lack of a dock.
                Dimension dSize = dockButton.minimumSize();

                dMinSize.height = Math.max(dMinSize.height, dSize.height);
                dMinSize.width += dSize.width + 4;
            }

            for (int i = 0; i < iCount; i++) {
                jtbo = (JToolBarObject) vItems.elementAt(i);

                if (jtbo.type != SEPARATOR) {
                    Dimension dSize = jtbo.component.minimumSize();

                    dMinSize.height = Math.max(dMinSize.height, dSize.height);
                    dMinSize.width += dSize.width;
                } else {
                    dMinSize.width += jtbo.width;
                }
            }
            dMinSize.height += 8;
        } else // vertical minimum size
        {
            dMinSize = new Dimension(0, 8);

            // account for the dock button
            if (bUndockable && dockButton != null) {
                Dimension dSize = dockButton.minimumSize();

                dMinSize.height += dSize.height + 4;
                dMinSize.width = Math.max(dMinSize.width, dSize.width);
            }

            for (int i = 0; i < iCount; i++) {
                jtbo = (JToolBarObject) vItems.elementAt(i);

                if (jtbo.type != SEPARATOR) {
                    Dimension dSize = jtbo.component.minimumSize();

                    dMinSize.height += dSize.height;
                    dMinSize.width = Math.max(dMinSize.width, dSize.width);
                } else {
                    dMinSize.height += jtbo.width;
                }
            }
            dMinSize.width += 8;
        }
        return dMinSize;
    }

    /**
     * Returns an indicator of whether this toolbar is currently docked to
     * its dock, or undocked to a frame
     */
    public boolean isDocked() {
        return bDocked;
    }

    /**
     * Sets the undockable flag. This flag should be set to false when you do not
     * wish to allow the toolbar to be undocked.
     */
    public void setUndockable(boolean undockable) {
        // Showing or hiding the dock button changes the minimum size, so the holder is notified.
        // When set to false, notifyChanged reports to the dock even if the toolbar is currently
        // undocked.
        if (bUndockable != undockable) {
            bUndockable = undockable;

            if (undockable) {
                // The button is shown even when no dock has been set yet.
                dockButton.show();
            } else {
                dockButton.hide();
            }

            notifyChanged();
        }
    }

    /**
     * Sets the dock object of this JDockable. When a JDockable is managed by a JDock
     * object, then the JDockable is responsible for updating the JDock with it's
     * state changes. The JDockable will remain in control of it's own state,
     * including docking/undocking.
     */
    public void setDock(JDock newDock) {
        // A null dock hides the dock button but leaves bDocked unchanged.
        if (newDock == null) {
            dock = null;
            dockButton.hide();
            return;
        }
        if (dock != newDock) {
            dock = newDock;
            if (bUndockable) {
                dockButton.show();
            }

            // if we are currently docked, show the toolbar in the new dock
            if (bDocked) {
                // dock() does nothing while bDocked is true, so the flag is cleared first to force
                // the hand-over. The undock frame hides the toolbar and the new dock receives
                // showDockable; the previous dock is not told to hide it here.
                bDocked = false; // set this to false so dock() will work
                dock();
            }
        }
    }

    /**
     * Sets the undock object of this JDockable. This toolbar always uses its own
     * undock frame, so this method does nothing.
     */
    public void setUndock(JDock undock) {
    }

    /**
     * Docks the JDockable.
     */
    public void dock() {
        // undock must be set; without a dock the toolbar only leaves its undock frame.
        if (!bDocked) {
            // change our dock state
            bDocked = true;

            // tell the undock that we are leaving
            undock.hideDockable(this);

            // tell the dock that we are coming in; without one, setDock shows it later
            if (dock != null) {
                dock.showDockable(this);
            }

            // uncheck the dock button if it is checked
            if (dockButton != null && dockButton.isChecked()) {
                dockButton.setChecked(false);
            }
        }
    }

    /**
     * Undocks the JDockable, moving it from the dock into its undock frame.
     */
    public void undock() {
        // Only an undockable toolbar that is currently docked in a dock moves; the checked dock
        // button then marks the undocked state.
        if (bUndockable && bDocked && dock != null) {
            bDocked = false;

            // tell the dock that we are leaving
            dock.hideDockable(this);

            // tell the undock that we are coming in
            undock.showDockable(this);

            // set the undock button if it is not checked
            if (dockButton != null && !dockButton.isChecked()) {
                dockButton.setChecked(true);
            }
        }
    }

    /**
     * Handles the case where the parent dock was deleted and this dockable should
     * be allowed to do some kind of cleanup.
     */
    public void dockDestroyed() {
        // destroy the undock
        undock.dispose();
        // undock is null from here on, and both dock() and undock() dereference it.
        undock = null;
    }

    /**
     * Handles the case where the user closes the undocked window by moving the
     * toolbar back to the dock.
     */
    public void undockClosed() {
        // Closing the undock frame returns the toolbar to its dock.
        dock();
    }

    /**
     * Sends a tooltip for the given target
     */
    public void toolTip(Object target, int x, int y, String sTip) {
        // The dock is cast to Component to receive the event, so any dock that gets tooltips must
        // be a Component. The target and position are not used; the tip text travels as the
        // argument of a TOOLTIP event.
        if (dock != null) {
            // post a tooltip
            ((Component) dock).postEvent(new Event(this, TOOLTIP, sTip));
        }
    }

    /**
     * We should handle all other events here too, since any of these may be sent by
     * the various buttons.
     */
    public boolean handleEvent(Event evt) {
        // Events are split by source. The dock button toggles docking, child items are relayed to
        // the dock, and a mouse release on the toolbar itself may toggle docking.
        if (evt.target == dockButton) {
            switch (evt.id) {
                case Event.MOUSE_ENTER:
                    toolTip(evt.target, evt.x, evt.y, dockButton.getLabel());
                    return true;

                case Event.ACTION_EVENT:
                    // The button's checked state is read as the requested position, with checked
                    // meaning undocked. dock() and undock() keep it in step when docking changes
                    // any other way.
                    if (dockButton.isChecked()) {
                        undock();
                    } else {
                        dock();
                    }
                    return true;
            }
        } else if (evt.target != this) {
            if (dock != null) {
                // loop through and see if the event should be 
                // passed on unchanged or changed
                Event evtSend = evt;
                int iCount = vItems.size();

                for (int i = 0; i < iCount; i++) {
                    // items could be destroyed, so check this each time too
                    if (i >= vItems.size()) {
                        return true;
                    }

                    JToolBarObject jtbo = (JToolBarObject) vItems.elementAt(i);

                    if (jtbo.component == evt.target) {
                        if (jtbo.bInternal) {
                            switch (evt.id) {
                                case Event.ACTION_EVENT:
                                    Integer param = null;

                                    // if this button was a radio button, uncheck
                                    // all of the radios with the same groupId
                                    if (jtbo.type == RADIO_BUTTON) {
                                        uncheckRadiosInGroup(jtbo);
                                    }

                                    // Internal buttons are reported with this toolbar as target
                                    // and their buttonId as the argument. The dock therefore tells
                                    // buttons apart by ID, not by object.
                                    param = new Integer(
                                            ((JFImagedButton) jtbo.component).buttonId);

                                    // construct an extended event
                                    evtSend = new Event(this, evt.id, param);
                                    break;

                                // Entering a button only raises a tooltip; that event is not
                                // forwarded to the dock.
                                case Event.MOUSE_ENTER:
                                    toolTip(this, evt.x, evt.y, ((JFImagedButton) jtbo.component).getLabel());
                                    return true;
                            }
                        }

                        // forward the event
                        ((Component) dock).postEvent(evtSend);
                    }
                }
                // With a dock present, every child event is consumed here, matched or not. Without
                // a dock it falls through to super.handleEvent.
                return true;
            }
        } else if (evt.id == Event.MOUSE_UP && bUndockable) {
            // releasing the mouse outside the toolbar toggles docking
            boolean bOutside = false;

            // Coordinates are relative to the toolbar, so a release left of or above it is
            // negative. A release past the right or bottom edge is at least the width or height:
            // with width 200, x=200 counts as outside and x=199 does not.
            if (evt.x < 0 || evt.y < 0) {
                // we are outside the area
                bOutside = true;
            } else {
                // check whether we are past the right or bottom edge
                Dimension d = size();

                if (evt.x >= d.width || evt.y >= d.height) {
                    bOutside = true;
                }
            }

            if (bOutside) {
                if (bDocked) {
                    undock();
                } else {
                    dock();
                }
            }
            // Every MOUSE_UP on an undockable toolbar is consumed, whether inside or outside.
            return true;
        }
        return super.handleEvent(evt);
    }
}
