/*
 * Plain record for one bar pane: its alignment and border flags, its fixed width or -1, and
 * whether addPane created it.
 */
package COM.elrorio.form;

import java.awt.Component;

class JStatusPane {

    int align, border, width;
    Component component;
    boolean bInternal;

    JStatusPane(int align, int border, int width, Component component, boolean bInternal) {
        this.align = align;
        this.border = border;
        this.width = width;
        this.component = component;
        this.bInternal = bInternal;
    }

}
