package COM.elrorio.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;

// @CLASS DESCRIPTION
/**
 * This component acts like a textfield with integer limits. It is composed of a
 * textfield with customizable background and foreground colors and two
 * DirectionButtons for clicking or holding the mouse to modify the value of the
 * textfield. Clicking on the up/down buttons will automatically increment or
 * decrement the textfield value within the min/max limits contained in this
 * component. If the textfield is editable, some error checking will be
 * performed as the user types; only characters 0-9 and - (minus sign) are
 * allowed. Also, the minus sign must be typed as the first character. If the
 * textfield entry goes outside the min/max limits, the textfield contents will
 * be reset to the last known "good" value.
 */
public final class SpinControl extends Panel
{
    /***************************************************************************
     * @INSTANCE VARIABLES
     **************************************************************************/

    private DirectionButton dbUp, dbDown;
    private TextFieldEx textfield;
    /**
     * last is the most recent value accepted within min and max; an out-of-range entry falls back
     * to it.
     */
    private int min, max, current, last, buttonHeight;
    private long msDelay = 400, msPause = 90;
    private int increment = 1;

    /***************************************************************************
     * @CONSTRUCTORS
     **************************************************************************/

    /**
     * Constructs a SpinControl component with a minimum of 0, a maximum of 1
     * and a current value of 0.
     */
    public SpinControl()
    {
        this(0, 1, 0, false);
    }

    /**
     * Constructs a SpinControl component with the given minimum, maximum and
     * current values. Editing the textfield of the component will be allowed if
     * the editableTextfield flag is set.
     */
    public SpinControl(int min, int max, int last, boolean editableTextfield)
    {
        // Make sure values given are OK and inited local variables accordingly.
        if ( max < min )
            max = min;

        // Example: SpinControl(5, 3, 9, false) gives the range 5 to 5 and the value 5.
        this.min = min;
        this.max = max;

        if ( (last < this.min) || (last > this.max) )
            this.last = min;
        else
            this.last = last;

        setLayout(null);

        // Provide textfield with a default white background and add it in.
        textfield = new TextFieldEx();
        textfield.setBackground(Color.white);
        add(textfield, 0);

        // Add in direction buttons.
        dbUp = new DirectionButton(2, 1, true);

        dbDown = new DirectionButton(3, 2, true);

        // Disable the focus indicator on each button. This is so follow-up
        // keyboard input can still be allowed in the textfield.
        dbUp.enableFocusIndicator(false);
        dbDown.enableFocusIndicator(false);
        // The ids 9991 and 9992 are handled as up and down steps in handleEvent.
        dbUp.setNotifyWhilePressed(true, this, msDelay, msPause, 9991);
        dbDown.setNotifyWhilePressed(true, this, msDelay, msPause, 9992);
        add(dbUp, 1);
        add(dbDown, 2);

        // Set to the given current value and update the textfield.
        setCurrent(this.last, true);

        // Set the editability of the textfield.
        setEditable(editableTextfield);

        // Make sure last char is seen (string is right justified automatically).
        textfield.select(textfield.getText().length(), textfield.getText()
                .length());
    }

    /**
     * Sets the color of the textfield's foreground.
     */
    public void setTextfieldForeground(Color c)
    {
        textfield.setForeground(c);
    }

    /**
     * Returns the color of the textfield's foreground.
     */
    public Color getTextfieldForeground()
    {
        return textfield.getForeground();
    }

    /**
     * Sets the color of the textfield's background.
     */
    public void setTextfieldBackground(Color c)
    {
        textfield.setBackground(c);
    }

    /**
     * Returns the color of the textfield's background.
     */
    public Color getTextfieldBackground()
    {
        return textfield.getBackground();
    }

    /**
     * Sets the color of the buttons's foreground.
     */
    public void setButtonForeground(Color c)
    {
        // Update both buttons.
        dbUp.setForegroundEnabled(c);
        dbDown.setForegroundEnabled(c);
    }

    /**
     * Returns the color of the buttons's foreground.
     */
    public Color getButtonForeground()
    {
        return dbUp.getForeground();
    }

    /**
     * Sets the color of the buttons's background.
     */
    public void setButtonBackground(Color c)
    {
        // Update both buttons.
        dbUp.setBackgroundEnabled(c);
        dbUp.setBackgroundDisabled(c);
        dbDown.setBackgroundEnabled(c);
        dbDown.setBackgroundDisabled(c);
    }

    /**
     * Returns the color of the buttons's background.
     */
    public Color getButtonBackground()
    {
        return dbUp.getBackground();
    }

    /**
     * Sets the delay values for holding down the mouse button over a component
     * that will cause the action event to be sent repeatedly.
     */
    public void setDelayValues(long msDelay, long msPause)
    {
        // Make local copies of delay values.
        this.msDelay = msDelay;
        this.msPause = msPause;

        // Update each direction button.
        dbUp.setDelayValues(msDelay, msPause);
        dbDown.setDelayValues(msDelay, msPause);
    }

    /**
     * Changes the integer value which will be used to increase/decrease the
     * value of the textfield. This value defaults to 1.
     */
    public void setIncrement(int increment)
    {
        // No range check; a negative increment swaps the buttons' directions and 0 makes them
        // no-ops.
        this.increment = increment;
    }

    /**
     * Returns the integer value which will be used to increase/decrease the
     * value of the textfield.
     */
    public int getIncrement()
    {
        return increment;
    }

    /**
     * Sets the new minimum value for the limits of the textfield.
     */
    public void setMin(int min)
    {
        // Check to be sure new min does not newly exceed max.
        if ( min > max )
            min = max;

        // min is clamped to max first, so min never exceeds max. When the new min reaches or
        // passes the current value, the value is raised to it.
        this.min = min;

        // Raise the current value if it is less than the new min.
        if ( min >= current )
        {
            // Make sure current gets updated with min value by resetting
            // current to min value.
            setCurrent(min, true);
        }
    }

    /**
     * Returns the minimum value for the limits of the textfield.
     */
    public int getMin()
    {
        return min;
    }

    /**
     * Sets the new maximum value for the limits of the textfield.
     */
    public void setMax(int max)
    {
        // Check to be sure new max does not newly exceed min.
        if ( max < min )
            max = min;

        // Symmetric to setMin: max never drops below min, and a current value above it is lowered
        // to it.
        this.max = max;

        // Lower the current value if it is greater than the new max.
        if ( max < current )
        {
            // Make sure current gets updated with max value by resetting
            // current to max value.
            setCurrent(max, true);
        }
    }

    /**
     * Returns the maximum value for the limits of the textfield.
     */
    public int getMax()
    {
        return max;
    }

    /**
     * Sets the current value for the textfield.
     */
    public void setCurrent(int current)
    {
        // Set current and update textfield.
        setCurrent(current, true);
    }

    /**
     * Private method that sets the current value for the spin control. A value
     * outside the min/max limits is replaced by the last good value. The
     * updateText parameter decides whether to also update the textfield text
     * with the new value; the text is always updated for an invalid value.
     * Returns true if the current value differs from the last good value.
     */
    private boolean setCurrent(int current, boolean updateText)
    {
        // Check value limits.
        if ( (current < min) || (current > max) )
        {
            // The new "current" is an unsuitable value, so reset it to the
            // last "good" value.
            this.current = last;

            // The value is invalid and was therefore not set, so make sure
            // textfield gets updated.
            updateText = true;
        }
        else
            // The value is good, so set it.
            this.current = current;

        // Set the changeable value flag depending on whether the "current"
        // value changed from its last good value.
        boolean sendEvent;

        // An out-of-range value leaves current equal to last, so it never reports a change.
        if ( last != this.current )
            sendEvent = true;
        else
            sendEvent = false;

        // Only values inside the limits reach last.
        last = this.current;

        // If indicated, update the textfield text with new value.
        if ( updateText )
        {
            textfield.setText(Integer.toString(this.current));

            // Make sure textfield gains focus and all text gets selected,
            // but this should occur only if no button acceleration is
            // occurring.
            if ( !ButtonBlank.threadRunning() )
            {
                textfield.requestFocus();
                textfield.selectAll();
            }
        }

        // Disable or enable the up and down direction buttons depending on
        // whether min or max value has been reached.
        if ( this.current <= min )
            dbDown.disable();
        else
        {
            // Ensure that button enabled.
            if ( !dbDown.isEnabled() )
                dbDown.enable();
        }

        // dbUp is disabled at max; with min equal to max both buttons stay disabled.
        if ( this.current >= max )
            dbUp.disable();
        else
        {
            // Ensure that button enabled.
            if ( !dbUp.isEnabled() )
                dbUp.enable();
        }

        return sendEvent;
    }

    /**
     * Returns the current value for the textfield.
     */
    public int getCurrent()
    {
        return this.current;
    }

    /**
     * Sets the editable value for the textfield.
     */
    public void setEditable(boolean editable)
    {
        textfield.setEditable(editable);
    }

    /**
     * Returns the boolean value of whether or not the textfield is editable.
     */
    public boolean getEditable()
    {
        return textfield.isEditable();
    }

    /**
     * Handles events for this control component.
     */
    public boolean handleEvent(Event evt)
    {
        switch ( evt.id )
        {
        case Event.GOT_FOCUS:

            // Pass the focus on to the textfield and select its text.
            if ( evt.target == this )
            {
                textfield.requestFocus();
                textfield.selectAll();
            }

            break;

        case Event.KEY_RELEASE:
            // The superclass runs first; then the text is parsed without being rewritten, so
            // typing is not disturbed while the value is in range. Out-of-range text is replaced
            // by the last good value: with max 50, typing 5 then 7 turns 57 back into 5. An empty
            // field or a lone minus does not parse and is rewritten with the current value.
            boolean handled = super.handleEvent(evt);

            // Update "current" var. in case text in field was edited.
            updateCurrent(0, false);
            return handled;

        case Event.KEY_PRESS:

            // Filter out the "invalid" keys first thing. Among printable
            // chars. only 0-9 and a leading minus sign are let through;
            // non-printable chars. are not filtered.
            if ( evt.target == textfield )
                if ( (evt.key > 31) && (evt.key < 127) )
                {
                    // Allow only one minus sign as first char.
                    if ( evt.key == 45 )
                    {
                        // The minus sign passes only when the selection starts at position 0;
                        // returning true drops the key. Key 45 is '-', 48 to 57 are '0' to '9',
                        // and 32 to 126 is printable ASCII.
                        if ( textfield.getSelectionStart() > 0 )
                            return true;
                    }
                    else if ( (evt.key < 48) || (evt.key > 57) )
                        return true;
                }

            break;

        case Event.KEY_ACTION_RELEASE:

            // Check that an arrow key "release" event came from within the
            // textfield. If so, then step the value accordingly.
            if ( evt.target == textfield )
            {
                // Arrow keys step the value on release, by the same increment as the buttons.
                if ( evt.key == Event.UP )
                {
                    updateCurrent(increment, true);
                    return true;
                }

                if ( evt.key == Event.DOWN )
                {
                    updateCurrent(-increment, true);
                    return true;
                }
            }

            break;

        case Event.ACTION_EVENT:

            if ( evt.target instanceof DirectionButton )
            {
                if ( evt.target == dbUp )
                    updateCurrent(increment, true);
                else
                    if ( evt.target == dbDown )
                        updateCurrent(-increment, true);
                    else
                        break;

                // Consumed so the button's own action event does not reach containers; this
                // control posts its own ACTION_EVENT when the value changes.
                return true;
            }

            break;

        // Get action events from DirectionButtons inside our spin control.
        case 9991:
            updateCurrent(increment, true);
            return true;

        case 9992:
            updateCurrent(-increment, true);
            return true;
        }

        return super.handleEvent(evt);
    }

    /**
     * Private method for updating the current value from the textfield text
     * plus the given difference. The notify value determines whether the
     * textfield text is rewritten with the new value. An action event is
     * posted if the current value changes.
     */
    private void updateCurrent(int diffValue, boolean notify)
    {
        int newCurrent;

        // int addition wraps: 2147483647 + 1 gives -2147483648, which setCurrent then checks
        // against the limits like any other value.
        try
        {
            // Get a new "current" value to be sent to setCurrent by adding the
            // diffValue to the int rep. of the textfield contents.
            // Do not use this new value yet; wait and see what setCurrent
            // determines this new value really will be.
            newCurrent = Integer.valueOf(textfield.getText()).intValue()
                    + diffValue;
        }
        catch (NumberFormatException nfe)
        {
            // The text is not a valid integer; restore the current value.
            setCurrent(getCurrent());
            return;
        }

        // If this new value changes the "current" value, setCurrent returns
        // true, so publish the event here for all to receive.
        if ( setCurrent(newCurrent, notify) )
        {
            // Posted with this control as target; it is not a DirectionButton event, so
            // handleEvent passes it to the superclass and on to the container.
            postEvent(new Event(this, Event.ACTION_EVENT, new Integer(current)));
        }
    }

    /**
     * Paints graphics for this component.
     */
    public void update(Graphics g)
    {
        paint(g);
    }

    /**
     * Paints graphics for this component.
     */
    public void paint(Graphics g)
    {
        Rectangle r = bounds();

        // Fit textfield in proper location. Note that the extra space to be
        // added "18" represents the width of the two DirectionButtons.
        textfield.reshape(0, 0, r.width - 18, r.height);
        textfield.layout();

        // Shrink the button triangles more for small component heights.
        buttonHeight = (r.height - 3) / 2;

        // buttonHeight is each button's height: a height of 25 gives (25 - 3) / 2 = 11, so
        // heights below 25 use the smaller triangles.
        if ( buttonHeight < 11 )
        {
            dbUp.shrinkTriangle(2, 2, 0, 1);
            dbDown.shrinkTriangle(3, 3, 0, 2);
        }
        else
        {
            dbUp.shrinkTriangle(1, 1, 0, 1);
            dbDown.shrinkTriangle(2, 2, 0, 2);
        }

        // Fit direction buttons in proper location.
        dbUp.reshape(r.width - 17, 2, 16, buttonHeight);
        // Up button at y 2, down button one pixel below it; with height 25 they cover 2 to 12 and
        // 14 to 24.
        dbDown.reshape(r.width - 17, 3 + buttonHeight, 16, buttonHeight);
    }

    /**
     * Returns the preferred size
     */
    public Dimension preferredSize()
    {
        // Never smaller than minimumSize; otherwise the current size.
        Dimension d = size();
        Dimension m = minimumSize();
        return new Dimension(Math.max(m.width, d.width), Math.max(m.height,
                d.height));
    }

    /**
     * Returns the minimum size
     */
    public Dimension minimumSize()
    {
        Dimension d = textfield.minimumSize();
        d.width += 18; // 16 is dbUp width + 2 for space
        return d;
    }
}
