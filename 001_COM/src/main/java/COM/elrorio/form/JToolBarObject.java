package COM.elrorio.form;

import java.awt.Component;

/**
 * Internal class containing information needed to keep track of each individual
 * object in a JToolBar object
 */
class JToolBarObject {
    /**
     * The AWT component which represents this object
     */
    Component component;
    /**
     * The type of object this is, one of the xxx_BUTTON constants
     */
    int type;
    /**
     * The width of this object
     */
    int width;
    /**
     * The groupId for radio buttons
     */
    int groupId;
    /**
     * A boolean indicator of whether this is an internal object or an external
     * object. Internal objects are created and destroyed by the toolbar, 
     * external objects are NOT managed by the toolbar, but are however inserted
     * into the layout processing. If bInternal is true, then the Component
     * should be cast to a JFImagedButton.
     */
    boolean bInternal;


    /**
     * Creates a new JToolBarObject for use in the toolbar class
     *
     * @param nType The type of this object
     * @param nWidth The width of this object
     * @param cComp The component this object represents
     * @param bIntrnl Indicates whether this is an internal or external component
     */
    JToolBarObject(int nType, int nWidth, Component cComp, boolean bIntrnl)
    {
        // Non-radio items get groupId -1, which group unchecking ignores because it also tests the
        // type.
        this(nType, nWidth, cComp, bIntrnl, -1);
    }


    /**
     * Creates a new JToolBarObject for use in the toolbar class
     *
     * @param nType The type of this object
     * @param nWidth The width of this object
     * @param cComp The component this object represents
     * @param bIntrnl Indicates whether this is an internal or external component
     * @param nGroupId Used to group radio buttons
     */
    JToolBarObject(int nType, int nWidth, Component cComp, boolean bIntrnl, int nGroupId)
    {
        // initialize values
        type = nType;
        // width is read only for separators; buttons are stored with -1 and laid out at their
        // minimum size.
        width = nWidth;
        component = cComp;
        bInternal = bIntrnl;
        groupId = nGroupId;
    }


    /**
     * Returns a String representation of the object
     */
    public String toString()
    {
        // hashCode tells apart entries that would otherwise print alike.
        String sRetVal = "JToolBarObject [" + hashCode() + "] type = " + type;
        sRetVal += "  width = " + width + "  bInternal = " + bInternal +
                   " groupId = " + groupId;

        return sRetVal;
    }
}
