package COM.elrorio.widgets;

/**
 * A menu item for a PopupMenuWindow.
 */
class PopupMenuWindowItem
{
    /*************************************************************************
     * @INSTANCE VARIABLES
     ************************************************************************/

    public String sText;
    /**
     * actionId is -1 for separators and submenu items.
     */
    int actionId;
    boolean bEnabled, bSeparator;
    java.awt.Window menu;

    /*************************************************************************
     * @CONSTRUCTORS
     ************************************************************************/

    /**
    * Create a separator item.
    */
    public PopupMenuWindowItem()
    {
        // A separator is disabled with empty text, so it is never chosen and is skipped when
        // sizing the menu.
        sText = "";
        this.actionId = -1;
        bEnabled = false;
        bSeparator = true;
        menu = null;
    }

    /**
    * Create a text menu item.
    */
    public PopupMenuWindowItem(String sText, int actionId, boolean bEnabled)
    {
        this.sText = sText;
        this.actionId = actionId;
        this.bEnabled = bEnabled;
        this.bSeparator = false;
        menu = null;
    }

    /**
     * Create a menu item that opens a new menu.
     */
    public PopupMenuWindowItem(String sText, java.awt.Window menu,
            boolean bEnabled)
    {
        this.sText = sText;
        this.actionId = -1;
        this.bEnabled = bEnabled;
        this.bSeparator = false;
        // A non-null menu makes the item open that submenu instead of posting an event.
        this.menu = menu;
    }

    /**
     * Public methods.
     */

    /**
     * enable/disable this
     */
    public void enable(boolean bEnabled) { this.bEnabled = bEnabled; }

    /**
     * whether this is a seperator
     */
    public boolean isSeparator() { return bSeparator; }

    /**
     * enabled?
     */
    public boolean isEnabled() { return this.bEnabled; }
}
