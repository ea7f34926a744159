/*
 * Numeric entry field for fixed-point values: digits are typed in from the right, and each new
 * digit pushes the earlier ones left across a point that stays at a fixed number of decimal
 * places. Every text change goes through setText, which reparses its input as a whole number and
 * re-renders it right-aligned with leading spaces, so the shown text and fieldtext share one
 * shape. handleEvent drives typing through validateNumeric and its own minus and backspace
 * handling, keeps the caret at the end, and writes fieldtext back into the widget on each key
 * release. The constructors and setters clamp width and decimal places before the text is
 * reformatted.
 */
package COM.elrorio.widgetspro;

import COM.elrorio.widgets.TextFieldEx;

import java.awt.Color;
import java.awt.Event;

public class FloatingTextField extends TextFieldEx
{
	private static java.awt.Font f=null;
	private boolean bOsFlag = false;
	private String mask;
	private String maskdisplay = "";
	private int maskpointer;
	/**
	 * Text as last formatted, kept so KEY_RELEASE can restore it; a successful setText pads it to
	 * length+1 characters, e.g. "      0.00" for length 9 and 2 decimals.
	 */
	private String fieldtext = "";
	private String oldfieldtext = "";
	/**
	 * Constructors and both setters keep this between 1 and length minus 2.
	 */
	private int decimal = 1;
	private int length;
	private String padding = new String("                       ");

	public int nTextFieldId = -1;
	public int maxFieldLength = 23;

	public FloatingTextField() 
	{
		super();
		length = 9;
		decimal = 2;
		createMaskDisplay();
		setBackground(Color.white);
	}

	public FloatingTextField(int fieldLength, int decimalPlaces) 
	{
		super();
		length = fieldLength;
		decimal = decimalPlaces;
		createMaskDisplay();
		setBackground(Color.white);
	}

	/**
	 * Here length starts at 0, so createMaskDisplay raises it to 3, and decimal stays 1, giving
	 * mask "9.9".
	 */
	public FloatingTextField(int tId) 
	{
		super();
		nTextFieldId = tId;
		createMaskDisplay();
		setBackground(Color.white);
	}

	public FloatingTextField(int fieldLength, int decimalPlaces, int tId) 
	{
		super();
		length = fieldLength;
		decimal = decimalPlaces;
		nTextFieldId = tId;
		createMaskDisplay();
		setBackground(Color.white);
	}

	/**
	 * For length 9 and 2 decimals this builds "999999.99" and "000000.00", which setText then
	 * shows as "      0.00".
	 */
	private void createMaskDisplay()
	{
		String nines = new String("99999999999999999999999");

		if (length < 3)
		{
			length = 3;
		}

		if (length > maxFieldLength)
		{
			length = maxFieldLength;
		}

		if (decimal > (length - 2))
		{
			decimal = (length - 2);
		}

		if (decimal < 1)
		{
			decimal = 1;
		}

		mask = new String(nines.substring(0, (length - 1) - decimal) + "." + nines.substring(0, decimal));
		maskdisplay = new String(padding.substring(0, (length - 1) - decimal)  + "." + padding.substring(0, decimal));
		maskdisplay = maskdisplay.replace(' ', '0');

		setText(maskdisplay);
	}

	/**
	 * Sounds the bell by writing the BEL control character to standard output, not through the
	 * toolkit.
	 */
	private static void beep()
	{
		System.out.print((char)7);
		System.out.flush();
	}
		
	public boolean handleEvent(Event evt) 
	{
		// The caret is moved to the end before any event is handled, so input always lands after
		// the last digit.
		select(fieldtext.length(), fieldtext.length());

		if (mask == null)
		{
			return false;
		}

		switch(evt.id) 
		{
			// Releases and drags are consumed so the mouse cannot leave a selection or move the
			// caret.
			case Event.MOUSE_UP:
				select(fieldtext.length(), fieldtext.length());
				return true;

			case Event.MOUSE_DRAG:
				select(fieldtext.length(), fieldtext.length());
				return true;

			// The peer takes each key as well, whatever is returned for KEY_PRESS, so the field's
			// own text is put back once the key is up.
			case Event.KEY_RELEASE:
				super.setText(fieldtext);
				select(fieldtext.length(), fieldtext.length());
				return true;
			case Event.KEY_PRESS:
				if((evt.key >= 32) && (evt.key <= 125))
				{
					// A minus is taken once, and only while a leading space is left to turn into
					// it.
					if((evt.key == '-') & (fieldtext.indexOf("-") < 0) && (fieldtext.startsWith(" ")))
					{
						int x;
						// Scans left to the rightmost space, stopping at index 0; for "      5.37"
						// that is index 5, giving "     -5.37".
						for (x = (fieldtext.length() - 1); ((x > 0) && (fieldtext.charAt(x) != ' ')); x--)
						{
							/* skip through non-empty characters */
						}
						fieldtext = new String(fieldtext.substring(0, x) + "-" + fieldtext.substring(x + 1));
						// The string is length+1 characters, longer than length, so validSetText
						// returns the new fieldtext as it stands.
						setText(fieldtext);
						maskpointer = length;
						return true;
					}
					else
					{
						return validateNumeric(evt.key);
					}
				}
				if(evt.key == Event.BACK_SPACE)
				{
					// setText reparses what is left, shifting digits one place right: "     53.72"
					// becomes "53.7", then 537, shown as "      5.37"; from "-0.05" the next step
					// reaches 0, shown without a sign.
					fieldtext = fieldtext.substring(0, (fieldtext.length() - 1));
					while (fieldtext.startsWith(" "))
					{
						fieldtext = fieldtext.substring(1);
					}
					setText(fieldtext);
					select(fieldtext.length(), fieldtext.length());
					return true;
				}
		}

		// Other keys and all other events go to the superclass.
		return super.handleEvent(evt);
	}

	/**
	 * Non-digits only beep; every key is reported as handled.
	 */
	private boolean validateNumeric(int key) 
	{
		String decimalplaces = new String("0000000000");

		if (key < 48 || key > 57)
		{
			beep();
		}
		else
		{
			// Control when widget displays the empty mask
			if (getText().equals(maskdisplay))
			{
				// Starts again from the typed digit: spaces, point, decimal-1 zeros and the digit,
				// e.g. "       .05" for 5.
				fieldtext = new String(padding.substring(0, length - decimal) + "."
						+ decimalplaces.substring(0, decimal - 1) + String.valueOf((char)key));
				super.setText(fieldtext);
				select(fieldtext.length(), fieldtext.length());
				return true;
			}

			// Control when the field has no room left for another digit
			else if (!fieldtext.substring(0, 1).equals(" "))
			{
				// A non-space first character means every position is used, so the digit is
				// refused.
				beep();
				return true;
			}

			else if (!fieldtext.substring(length - decimal - 1, length - decimal).equals(" "))
			{
				// Index length-decimal-1 is the last integer digit; a lone 0 there is overwritten,
				// so "      0.05" plus 3 gives "      0.53".
				if(fieldtext.substring(length - decimal - 1, length - decimal).equals("0") &&
						(fieldtext.substring(length - decimal - 2,length - decimal - 1).equals(" ") ||
						fieldtext.substring(length - decimal - 2,length - decimal - 1).equals("-")))
				{
					fieldtext = new String(fieldtext.substring(0,length - decimal - 1) +
			    		fieldtext.substring(length - decimal + 1,length - decimal + 2) + "." + 
			    		fieldtext.substring(length - decimal + 2) + String.valueOf((char)key));
				}
				else
				{
					// The leading space is dropped and the first decimal digit crosses the point:
					// "      5.37" plus 2 gives "     53.72".
					fieldtext = new String(fieldtext.substring(1,length - decimal) +
			    		fieldtext.substring(length - decimal + 1,length - decimal + 2) + "." + 
			    		fieldtext.substring(length - decimal + 2) + String.valueOf((char)key));
				}
			}
			else
			{
				// A space before the point also drops the leading space: "       .05" plus 3 gives
				// "      0.53".
				fieldtext = new String(fieldtext.substring(1,length - decimal) +
			    	fieldtext.substring(length - decimal + 1,length - decimal + 2) + "." + 
			    	fieldtext.substring(length - decimal + 2) + String.valueOf((char)key));
			}
			super.setText(fieldtext);
			select(fieldtext.length(), fieldtext.length());
		}
		return true;
	}
	
	/**
	 * Points are removed, not placed, so with 2 decimals "7" gives "0.07" and "12.5" gives "1.25";
	 * text longer than length, or digits Integer cannot parse, including values beyond int range,
	 * leave the old fieldtext.
	 */
	private String validSetText(String text) 
	{
		String digits = new String(text);

		String oldString = new String(fieldtext);
		String newString;

		boolean isNegative = false;

		// Ensure that the returned value will not cause an exception
		if (text.length() > length)
		{
			return oldString;
		}

		// Remove decimal point for validation against Integer
		while (digits.indexOf(".") >= 0)
		{
			if (digits.indexOf(".") == 0	)
			{
				digits = digits.substring(1);
			}
			else
			{
				digits = digits.substring(0, digits.indexOf(".")) + digits.substring(digits.indexOf(".") + 1);
			}
		}
		
		// Remove any spaces
		while (digits.startsWith(" "))
		{
			digits = digits.substring(1);
		}
		
		// Store negative value
		if (digits.startsWith("-"))
		{
			isNegative = true;
			digits = digits.substring(1);
		}

		// Ensure that the string value is a valid integer
		try
		{
			newString = String.valueOf(Integer.valueOf(digits));
		}
		catch (NumberFormatException e)
		{
			return oldString;
		}

		// Add any decimal places
		if (decimal > 0)
		{
			if (newString.length() <= decimal)
			{
				// A value of zero keeps no minus sign.
				if ((newString.length() <= 1) && (newString.equals("0")))
				{
					isNegative = false;
				}

				while (newString.length() < decimal)
				{
					newString = "0" + newString;
				}

				newString = "0." + newString;
			}
			else
			{
				newString = newString.substring(0, newString.length() - decimal) + "." +newString.substring(newString.length() - decimal);
			}
		}

		// Replace negative value
		if (isNegative)
		{
			newString = "-" + newString;
		}

		// Add any leading blanks required
		while (newString.length() < (length + 1))
		{
			newString = " " + newString;
		}
		
		return newString;
	}

	public void setText(String text)
	{
		fieldtext = new String(validSetText(text));
		super.setText(fieldtext);
	}

	/**
	 * The same digits are split again at the new count: "      5.37" with 1 decimal becomes
	 * "53.7".
	 */
	public void setDecimalPlaces(int decimalPlaces)
	{
		if (decimalPlaces > (length - 2))
		{
			decimal = (length - 2);
		}
		else if (decimalPlaces < 1)
		{
			decimal = 1;
		}
		else
		{	
			decimal = decimalPlaces;
		}

		// Stripping leading spaces keeps the text within length for validSetText's check.
		while (fieldtext.startsWith(" "))
		{
			fieldtext = fieldtext.substring(1);
		}

		setText(fieldtext);
	}

	public int getDecimalPlaces()
	{
		return decimal;
	}

	/**
	 * Clamps to decimal+2 through maxFieldLength, then reformats the current digits at that width.
	 */
	public void setFieldLength(int fieldLength)
	{	
		if (fieldLength < (decimal + 2))
		{
			length = (decimal + 2);
		}
		else if (fieldLength > maxFieldLength)
		{
			length = maxFieldLength;
		}
		else
		{	
			length = fieldLength;
		}

		while (fieldtext.startsWith(" "))
		{
			fieldtext = fieldtext.substring(1);
		}

		setText(fieldtext);
	}

	public int getFieldLength()
	{
		return length;
	}

	public void setTextFieldID(int tId)
	{	
		nTextFieldId = tId;
	}

	public int getTextFieldID()
	{
		return nTextFieldId;
	}
}
