/*
 * Records how one AWT component is to be placed: a position, an optional size flagged by bHasSize,
 * and an optional object it is placed relative to. A -1 in a coordinate field means no value was
 * given, and bDefault marks objects built with no coordinates at all.
 */
package COM.elrorio.form;

import java.awt.Component;

class JLayoutObject {

	Component component;
    JLayoutObject relativeTo;
	int x = -1, y = -1, w = -1, h = -1;
	int right = -1, bottom = -1;
    int id = -1;

	boolean bHasSize = false;
    boolean bDefault = false;

    JLayoutObject(Component component) {
        this.component = component;
		this.bDefault = true;
    }

    JLayoutObject(Component component, int x, int y) {
		this(component, x, y, null);
    }

    JLayoutObject(Component component, int x, int y, JLayoutObject relativeTo) {
        this.component = component;
		this.x = x;
		this.y = y;
		this.relativeTo = relativeTo;
    }

	JLayoutObject(Component component, int x, int y, int w, int h) {
        this(component, x, y, w, h, null);
	}

	JLayoutObject(Component component, int x, int y, int w, int h, JLayoutObject relativeTo) {
        this.component = component;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
        this.relativeTo = relativeTo;
		this.bHasSize = true;
	}

	void reshape(int x, int y, int w, int h) {
		// right and bottom hold the last pixel covered, inclusive, so x 10 with w 5 gives right
		// 14.
		right = (x + w) - 1;
		bottom = (y + h) - 1;
        component.reshape(x, y, w, h);
        component.layout();
	}

}
