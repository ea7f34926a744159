/*
 * Checks FloatingTextField's fixed-width masked number. Digits posted as KEY_PRESS events fill it
 * from the right, and setText, setDecimalPlaces and setFieldLength lay the same digits out again.
 * Texts are compared with their leading blanks, so each expected string also encodes the padding.
 */
package COM.elrorio.widgetspro;

import static org.junit.Assert.*;

import COM.elrorio.widgets.Shown;
import java.awt.Event;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

public class FloatingTextFieldTest {
    @Rule
    public TestRule edt = Shown.ON_EVENT_THREAD;

    /**
     * Asserts that the field consumes each key press, whether the key changes the text or is
     * refused.
     */
    static void type(FloatingTextField t, String keys) {
        for (int i = 0; i < keys.length(); i++)
            assertTrue(Shown.post(t, Event.KEY_PRESS, 0, 0, keys.charAt(i)));
    }

    @Test
    public void typedDigitsFillTheMaskFromTheRight() {
        FloatingTextField t = new FloatingTextField(6, 2);
        Shown f = new Shown(t, 10, 40, 120, 25);
        try {
            // The text is one character longer than the field length: a length of 6 gives seven
            // characters here, and a length of 9 later gives ten.
            assertEquals("   0.00", t.getText());
            type(t, "1");
            assertEquals("   0.01", t.getText());
            // Each digit shifts the others left; a letter and a digit past the length are refused.
            type(t, "23x45");
            assertEquals(" 123.45", t.getText());
            type(t, "-");
            assertEquals("-123.45", t.getText());
            type(t, "6");
            assertEquals("-123.45", t.getText());
            // Backspace drops the last digit and keeps the scale.
            type(t, "\b");
            // The sign survives the backspace: the digits 12345 become 1234, shown at two decimals
            // as -12.34.
            assertEquals(" -12.34", t.getText());

            // The same digits are spread over a new scale and padded to the field length.
            t.setText("12345");
            // setText takes bare digits and applies the current scale, so "12345" becomes 1234.5
            // at one decimal.
            t.setDecimalPlaces(1);
            assertEquals(" 1234.5", t.getText());
            t.setFieldLength(9);
            assertEquals("    1234.5", t.getText());
            t.setText("7");
            // A single digit at one decimal gets a zero before the point.
            assertEquals("       0.7", t.getText());
        } finally {
            f.dispose();
        }
    }

    @Test
    public void widthsUpTo23Work() {
        // More integer digits than eleven, or more decimals, still make a field.
        FloatingTextField t = new FloatingTextField(15, 2);
        // A length of 15 gives sixteen characters, the same one-over rule as the shorter field.
        assertEquals("            0.00", t.getText());
        type(t, "12345");
        assertEquals("          123.45", t.getText());
        // A length of 23 with 15 decimals gives 24 characters: seven blanks, "0.", then fifteen
        // zeros.
        assertEquals("       0.000000000000000", new FloatingTextField(23, 15).getText());
    }
}
