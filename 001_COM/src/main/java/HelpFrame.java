/*
 * Help window that embeds a browser component under a row of Back, Forward and Exit buttons and
 * loads the given URL once the frame is shown. The frame listens to its own window events and
 * buttons: Back and Forward step through the browser history, while Exit and the window close box
 * both hide the frame and return focus to the parent frame rather than disposing it, so the same
 * instance can be shown again. Button labels come from the SajcStrDefines bundle for the default
 * locale.
 */
import COM.ibm.netdiver.browser.Browser;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Locale;
import java.util.ResourceBundle;

public class HelpFrame extends Frame implements WindowListener, ActionListener
{
    private static final int DEFAULT_X = 50;
    private static final int DEFAULT_Y = 50;
    private static final int DEFAULT_WIDTH  = 600;
    private static final int DEFAULT_HEIGHT = 700;

    private Frame parent;
    private Browser browser;

    private Button backButton;
    private Button forwardButton;
    private Button searchButton;
    private Button indexButton;
    private Button exitButton;
    
    public static ResourceBundle rb; 
    
    public static void saSetLocaleBundle() { 
        rb = ResourceBundle.getBundle("SajcStrDefines", Locale.getDefault()); 
    } 

    public HelpFrame(String url, Frame parent, Image icon) {
        
        addWindowListener(this);
        this.parent = parent;
        saSetLocaleBundle(); 
        this.setIconImage(icon);
      
        // The browser is created with this frame as its host and supplies the document panel
        // placed in the center below.
        browser = new Browser(this);
       
        // Create the UI items 
        backButton    = new Button();
        backButton.setLabel(rb.getString("BACK_BUTTON"));
        backButton.addActionListener(this);     

        forwardButton = new Button();
        forwardButton.setLabel(rb.getString("FORWARD_BUTTON"));
        forwardButton.addActionListener(this);
       
        exitButton  = new Button();
        exitButton.setLabel(rb.getString("EXIT_BUTTON"));
        exitButton.addActionListener(this);

        Panel buttonPanel = new Panel();
        // One row of three equal cells, one for each button added below.
        buttonPanel.setLayout(new GridLayout(1, 3));

        buttonPanel.add(backButton);
        buttonPanel.add(forwardButton);
        buttonPanel.add(exitButton);
      
        setLayout(new BorderLayout());
        // String constraints name the BorderLayout regions: buttons along the top, the document
        // panel filling the rest.
        add("North",  buttonPanel);
        add("Center", browser.getDocumentPanel());
       
        pack();
        // setBounds runs after pack, so the window opens at 50,50 with size 600 by 700 whatever
        // preferred size pack computed.
        setBounds(DEFAULT_X, DEFAULT_Y, DEFAULT_WIDTH, DEFAULT_HEIGHT);
        setVisible(true);
        // The URL is loaded only after the frame is visible.
        browser.load(url);
    }

    /**
     * Hides instead of disposing, keeping the frame and its browser for reuse.
     */
    private void exit() {
        setVisible(false);
        parent.requestFocus();
    }

    public void actionPerformed(ActionEvent evt) {
        // Buttons are told apart by the identity of the event source.
        Object source = evt.getSource();
        if (source == backButton) {
            browser.back();
        } else if (source == forwardButton) {
            browser.forward();
        } else if (source == indexButton) {
            String path = System.getProperty("user.dir");
            if (path != null)
                browser.load("file:///" + path + "/index.html");
        } else if (source == exitButton) {
            exit();
        }
    }

    /**
     * The close box hides the frame just as Exit does, so the window is not destroyed.
     */
    public void windowClosing(WindowEvent we) {
        exit();
    }

    public void windowActivated(WindowEvent we)   {}
    public void windowClosed(WindowEvent we)      {}
    public void windowDeactivated(WindowEvent we) {}
    public void windowDeiconified(WindowEvent we) {}
    public void windowIconified(WindowEvent we)   {}
    public void windowOpened(WindowEvent we)      {}
}
