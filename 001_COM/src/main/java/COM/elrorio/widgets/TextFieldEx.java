/*
 * A TextField subclass that only passes its two constructors through, adding no behaviour of its
 * own.
 */
package COM.elrorio.widgets;

import java.awt.TextField;

/**
 * TextFieldEx is the text field that the widgets build on: the cell editor of
 * MultiColumnListBox, the edit box of ComboBox and SpinControl, and FloatingTextField.<P>
 */
public class TextFieldEx extends TextField {

	public TextFieldEx() {
		super();
	}

	public TextFieldEx(String text) {
		super(text);
	}
}
