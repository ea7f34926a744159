/*
 * Frame used as a small message box: with infoType false it shows Yes and No buttons, otherwise a
 * single OK, all positioned through setShape calls on a SajcDialogLayout. The constructor sizes
 * the frame from the label's preferred size. handleEvent hides the frame after a button press or
 * window close and passes the choice to the owner through saSetAnswer. The icon comes from
 * CmdSession.getImageName using the server type, which also loads that class's native library.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Toolkit;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/********************************************************************
** SajcError
**
** 
********************************************************************/
public class SajcError extends Frame {
	
	Container m_Parent;
	boolean m_fInitialized = false;
	SajcDialogLayout m_Layout;
        public static ResourceBundle rb; 
	Collator col = Collator.getInstance();
	
	// buttons to include on the dialog frame
	Button IDYES;
    Button IDNO;
	Button IDOK;
	Object server;
	int type;
	boolean bInfo;
	
	
	
	
    public static void saSetLocaleBundle() { 
        rb = ResourceBundle.getBundle("SajcStrDefines", Locale.getDefault()); 
    } 

    static public String saGetMsg(String res_key, Object[] arguments) 
    {
        String pattern = rb.getString(res_key);
        return MessageFormat.format(pattern, arguments);
    }
	
    
    /********************************************************************
    **
    ** Constructor
    **
    ********************************************************************/
	public SajcError(SajcLabel theLabel, Object owner, int serverType, String caption, String[] args, boolean infoType) {
		
		// Loaded before the YES, NO and OK labels are looked up below.
		saSetLocaleBundle();
		this.setTitle(caption);
		server = owner;
		type = serverType;
		bInfo = infoType;
		// serverType 0 picks one icon and any other value the other, with the install directory
		// taken from the "-d" argument in args.
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(CmdSession.getImageName(args, type)));
		this.setBackground(Color.lightGray);
		Panel buttonPanel = new Panel();
		add("South", buttonPanel);
		// Adding the panel makes this frame its parent, so m_Parent refers to the frame itself;
		// the panel is removed again at once and serves only to obtain it.
		m_Parent = buttonPanel.getParent();
		m_Parent.remove(buttonPanel);
		m_Parent.resize(50, 50);
		SajcFont.saSetPlainFont(m_Parent);
		getFontMetrics(getFont());
		theLabel.setFont(getFont());
		Dimension labelSize = theLabel.preferredSize();
		int width = labelSize.width;
		// The width is raised to at least 220, so a label 150 wide still gets a layout width of
		// 220.
		if (width < 220) {
		    width = 220;
		}
		// Height totals half the label height plus 80, for example 100 for a label 40 high.
		int height = labelSize.height / 2 + 60;
		height += 20;

		m_Layout = new SajcDialogLayout(m_Parent, width, height);
		m_Parent.setLayout(m_Layout);
		// addNotify creates the native peer so that insets reports the real frame borders before
		// the frame is resized to the dialog size plus those borders.
		m_Parent.addNotify();
		Dimension dialogSize = m_Layout.getDialogSize();
		Insets insets = m_Parent.insets();
		m_Parent.resize(insets.left + dialogSize.width + insets.right, insets.top + dialogSize.height + insets.bottom);
		SajcFont.saSetBoldFont(theLabel);
		m_Parent.add(theLabel);
		// The label's shape uses width minus 10 and half the label height, the same half that
		// offsets the buttons below.
		m_Layout.setShape(theLabel, 15, 5, width - 10, labelSize.height/2);
	
		if (!bInfo) {
		    IDYES = new Button(rb.getString("YES"));
		    m_Parent.add(IDYES);
		    // Yes and No get the same second argument, half the label height plus 20, with No's
		    // first argument 134 greater than Yes's.
		    m_Layout.setShape(IDYES, 17, labelSize.height / 2 + 20, 50, 12);
		    IDNO = new Button(rb.getString("NO"));
		    m_Parent.add(IDNO);
		    m_Layout.setShape(IDNO, 17 + 134 , labelSize.height / 2 + 20, 50, 12);
		} else {
		    IDOK = new Button(rb.getString("OK"));
		    m_Parent.add(IDOK);
		    // The single OK button uses the same half-height-plus-20 offset as Yes and No.
		    m_Layout.setShape(IDOK, 67, labelSize.height /2 + 20, 50, 12);
		}
		
	}
	
	private void saSetAnswer(boolean answer) {
	    // Only a status window owner takes the answer; the logon frame's warning just closes.
	    if (server instanceof SajcLibServerStatus) {
	        ((SajcLibServerStatus)server).saSetYes(answer);
	    } else if (server instanceof SajcObjServerStatus) {
	        ((SajcObjServerStatus)server).saSetYes(answer);
	    }
	}


	
	/********************************************************************
	** handleEvent
	**
	** override
	********************************************************************/
	public boolean handleEvent(Event event)
	{
		switch(event.id) {
		case Event.ACTION_EVENT:
            // In question mode only Yes and No are handled here; any other action event goes on to
            // the superclass.
            if (!bInfo) {
                if (event.target == IDYES) {
				    saSetAnswer(true);
				    this.hide();
				    return true;
                } else if (event.target == IDNO) {
                    saSetAnswer(false);
                    this.hide();
                    return true;
                }
                break;
            }
            // OK reports false, the same as No, so an information box never confirms anything.
            if (event.target == IDOK) {
				saSetAnswer(false);
				this.hide();
				return true;
			}
			break;
		case Event.WINDOW_DESTROY:
			// Closing the window counts as No, and the event is still passed on to the superclass
			// afterwards.
			saSetAnswer(false);
			this.hide();
			break;
		
		default:
			break;
		}
		return super.handleEvent(event);
	}
}
