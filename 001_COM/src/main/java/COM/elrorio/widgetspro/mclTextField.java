package COM.elrorio.widgetspro;

import COM.elrorio.widgets.TextFieldEx;

import java.awt.Container;
import java.awt.Event;

/**
 * mclTextField extends TextFieldEx to provide the feature of cell editing to
 * MultiColumnListBox.<P>
 */

class mclTextField extends TextFieldEx {

	Container mclilb;

	public mclTextField(Container container) {
		super("");
		// Container that receives the key events forwarded below.
		mclilb = container;
	}

	// Escape, enter and tab are forwarded to the list box as events -27, -10 and -9
	public synchronized boolean handleEvent(Event evt) {

		switch (evt.id) {
		case Event.KEY_PRESS: {
			switch (evt.key) {
			// Returning true keeps Escape, Enter and Tab out of the field's text. The negative ids
			// must match those handled in mclImageListBox.handleEvent.
			case Event.ESCAPE:
				mclilb.postEvent(new Event(this,
						evt.when,
						-27,
						evt.x,
						evt.y,
						evt.key,
						evt.modifiers,
						mclilb));
				return true;
			case Event.ENTER:
				mclilb.postEvent(new Event(this,
						evt.when,
						-10,
						evt.x,
						evt.y,
						evt.key,
						evt.modifiers,
						mclilb));
				return true;
			case Event.TAB:
				mclilb.postEvent(new Event(this,
						evt.when,
						-9,
						evt.x,
						evt.y,
						evt.key,
						evt.modifiers,
						mclilb));
				return true;
			default:
				return super.handleEvent(evt);
			}
		}
		default:
			return super.handleEvent(evt);
		}
	}
}
