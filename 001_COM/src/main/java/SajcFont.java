/*
 * Static helpers for 12-point fonts on AWT components, a two-pane status bar builder and a light
 * gray dialog background. saSetBoldFont and saSetPlainFont create their Font on first use and
 * reuse the shared static instance afterwards. plainFont and boldFont build a new Font on every
 * call, keeping the container's current family when it has one.
 */
import COM.elrorio.form.JStatusBar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

/*********************************************************************
**
** SajcFont
**
**
*********************************************************************/
public class SajcFont
{
	static public Font bold_font = null;
	static public Font plain_font = null;

    public void SajcFont()
    {
        	bold_font = saGetBoldFont(); 
        	plain_font = saGetPlainFont();
    }
	/**
	 * A container whose getFont returns null gets the fallback family; otherwise only style and
	 * size change.
	 */
	static public void plainFont(Container f)
	{
		Font af;

		af = f.getFont();
		if (af != null)
			af = new Font(af.getName(), Font.PLAIN, 12);
		else
			af = new Font("SanSerif", Font.PLAIN, 12);
		f.setFont(af);
		return;
	}

	static public void boldFont(Container f)
	{
		Font af;

		af = f.getFont();
		if (af != null)
			af = new Font(af.getName(), Font.BOLD, 12);
		else
			af = new Font("SanSerif", Font.BOLD, 12);
		f.setFont(af);
		return;
	}

	static public Font saGetBoldFont() {
	        return new Font("SanSerif", Font.BOLD, 12);
	}

	static public Font saGetPlainFont() {
	    return new Font("SanSerif", Font.PLAIN, 12);
	}

	/**
	 * One Font instance is shared by every component set here; Font objects cannot be changed
	 * after creation.
	 */
	static public void saSetBoldFont(Component c) {
		// can't modify c.getFont() as it may be null!
		if (bold_font == null)
			bold_font = saGetBoldFont();
		c.setFont(bold_font);
		return;
	}

	static public void saSetPlainFont(Component c) {
		// can't modify c.getFont() as it may be null!
		if (plain_font == null)
			plain_font = saGetPlainFont();
		c.setFont(plain_font);
		return;
	}

	static public JStatusBar saBuildStatusBar()
	{
        JStatusBar sb = new JStatusBar(15);

        // The first pane is left aligned and made to stretch below; the second is added with the
        // color red and the value 70.
        sb.addPane("",JStatusBar.IN | JStatusBar.LEFT);
		sb.addPane("",JStatusBar.IN,Color.red,70);

        sb.setStretchedPane(0);    // set first ("action") pane to stretch with the statusbar

        return sb;
	}

	/**
	 * Pairs the light gray background with plainFont, so the container keeps its font family at
	 * 12-point plain.
	 */
	static public void saSetDialogEnv(Container c)
	{
		c.setBackground (Color.lightGray);
		plainFont(c);
		return;
	}
}
