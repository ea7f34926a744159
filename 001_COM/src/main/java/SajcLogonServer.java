import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.text.Collator;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Logon frame shown before a library or object server starts; the user ID, password and
 * local/remote choice are appended to the server's arguments.
 */
public class SajcLogonServer extends Frame
{

   //max lenght of the User ID
   final static int 		MAX_USERID_LENGTH = 8;

   //max lenght of the User password
   final static int 		MAX_PASSWORD_LENGTH = 8;

   //Backspace keystroke
   static final int	BACKSPACEKEY	= 8;

   //Tab keystroke
   static final int TABKEY	= 9;

   //array of commandline arguments
   String[] args;

   //Host awt container
   Container                        m_Parent;

   //the dialog has been initialized
   boolean                          m_fInitialized = false;

   //layout manager
   SajcDialogLayout                 m_Layout;

   //ResourceBundle for user interface strings
   public static ResourceBundle          rb = null;

   //Collator for locale specific string comparison
   Collator                         col = Collator.getInstance();

   // error dialog
   SajcError                        errorHandle;


   public static Locale locale_used = Locale.getDefault();
   public static String		language_used = null;
   public static String		country_used = null;
   public static Locale		system_locale = null;

   // dialog objects
   Button                           IDOK;
   Button                           IDCANCEL;
   Button                           IDHELP;
   TextField                        UserID;
   TextField                        Password;
   CheckboxGroup             radioGroup;
   Checkbox            localRadio;
   Checkbox            remoteRadio;

   // access the correct java framework resource bundle, chosen by the user
   static public void saSetLocaleBundle( )
   {
      // Reads the JVM default locale, so saSetDefaultLocale must run first for a "-l" choice to
      // take effect; main keeps that order.
      rb = ResourceBundle.getBundle("SajcStrDefines", Locale.getDefault());
   }

   /**
    * Each "-l" consumes the next two arguments as language and country, and the loop index skips
    * past them. Example: "-l de DE" sets the default locale to German/Germany.
    */
   static public void saSetDefaultLocale(String[] args)
   {
      int i;

      for (i = 0; i < args.length; i++)
      {
         if(args[i].equals("-l"))
         {
	 	language_used= new String(args[++i]);
	 	country_used= new String(args[++i]);
	 	locale_used= new Locale(language_used, country_used);
        	Locale.setDefault(locale_used);
	 }
      }
   }

   /**
    * args[0] selects the server type, compared case-insensitively with "LIBSERV"; any other value
    * is treated as the object server.
    */
   public SajcLogonServer(String[] args)
   {
      Component dummyPanel;
      String    imageName;
      int       nWidth;
      int       nHorizontalMargin;

      // load the user interface strings before any of them is read
      saSetLocaleBundle();


      // title and icon depend on the server type
      if( args[0].toUpperCase(Locale.ENGLISH).equals("LIBSERV") )
      {
         title = rb.getString("LIB_LOGON_TITLE");
         imageName = CmdSession.getImageName(args, 0);
         serverImage = Toolkit.getDefaultToolkit().getImage(imageName);

      }
      else
      {
         title = rb.getString("OBJ_LOGON_TITLE");
         imageName = CmdSession.getImageName(args, 1);
         serverImage = Toolkit.getDefaultToolkit().getImage(imageName);
      }
      setTitle(title);
      setIconImage(serverImage);
      this.args = args;
      setBackground(Color.lightGray);

      // Create artificial root container
      dummyPanel = new Panel();
      add("South", dummyPanel);
      // The panel was added to this frame, so m_Parent is this frame itself; the Frame cast below
      // relies on that.
      m_Parent = dummyPanel.getParent();

      // Remove dummy child, but save correctly sized root container
      m_Parent.remove(dummyPanel);
      m_Parent.resize(50, 50);
      SajcFont.saSetDialogEnv(m_Parent);

      // dialog is at least as wide as the title
      nWidth = getFontMetrics(getFont()).stringWidth(title);
      if(nWidth < 240)
          nWidth = 240;
      // Centres the 200-wide field panel in the dialog. Example: width 240 gives a margin of 20 on
      // each side.
      nHorizontalMargin = (nWidth-200)/2;

      m_Layout = new SajcDialogLayout(m_Parent, nWidth, 140);
      m_Parent.setLayout(m_Layout);

      // Resize dialog based on layout manager
      m_Parent.addNotify();
      ((Frame) m_Parent).setResizable(false);
      Dimension dialogSize = m_Layout.getDialogSize();
      Insets insets = m_Parent.insets();
      m_Parent.resize(insets.left + dialogSize.width + insets.right,
         insets.top + dialogSize.height + insets.bottom);


      Container cLeft = new Panel();
      cLeft.setLayout(m_Layout);
      m_Parent.add(cLeft);
      m_Layout.setShape(cLeft, nHorizontalMargin, 10, 200, 60);

      Label lab = new Label(rb.getString("USERID"), Label.LEFT);
      cLeft.add(lab);
      m_Layout.setShape(lab, 10, 2, 100, 12);


      SajcFont.saSetBoldFont(lab); 
      UserID = new TextField("", MAX_USERID_LENGTH);
      // single-byte input only: no input method, which would take the frame's close box away
      // from handleEvent
      UserID.enableInputMethods(false);
      cLeft.add(UserID);
      m_Layout.setShape(UserID, 115, 2, 80, 14);

      lab = new Label(rb.getString("PASSWORD"), Label.LEFT);
      cLeft.add(lab);
      m_Layout.setShape(lab, 10, 22, 100, 12);
      SajcFont.saSetBoldFont(lab); 

      Password = new TextField("", MAX_PASSWORD_LENGTH);
      Password.setEchoCharacter('*');
      Password.enableInputMethods(false);
      cLeft.add(Password);
      m_Layout.setShape(Password, 115, 20, 80, 14);

      radioGroup = new CheckboxGroup();
      localRadio = new Checkbox(rb.getString("LOCAL"), radioGroup, true);
      cLeft.add(localRadio);
      m_Layout.setShape(localRadio, 5, 50, 90, 12);
      SajcFont.saSetPlainFont(localRadio);

      remoteRadio = new Checkbox(rb.getString("REMOTE"), radioGroup, false);
      cLeft.add(remoteRadio);
      m_Layout.setShape(remoteRadio, 115, 50, 90, 12);
      SajcFont.saSetPlainFont(remoteRadio);


      Container cBottom = new Panel();
      cBottom.setLayout(m_Layout);
      m_Parent.add(cBottom);
      m_Layout.setShape(cBottom, nHorizontalMargin+3, 90, 220, 20);

      IDOK = new Button( rb.getString("OK_BUTTON") );
      cBottom.add(IDOK);
      m_Layout.setShape(IDOK, 2, 2, 50, 12);
      // OK stays disabled until both fields hold text; activateOKButton re-enables it on key
      // release.
      IDOK.disable();

      IDCANCEL = new Button ( rb.getString("CANCEL_BUTTON"));
      cBottom.add(IDCANCEL);
      m_Layout.setShape(IDCANCEL, 69, 2, 50, 12);

      IDHELP = new Button( rb.getString("HELP_BUTTON") );
      cBottom.add(IDHELP);
      m_Layout.setShape(IDHELP, 136, 2, 50, 12);

      UserID.requestFocus();
   }


   // Override Frame's handleEvent
   public boolean handleEvent(Event e)
   {
      boolean fEventProcessed = false;

      switch(e.id)
      {
         case Event.WINDOW_DESTROY:
            dispose();
            // The process exits here, so this case never falls through into KEY_PRESS.
            System.exit(0);

         // Lengths are counted in bytes, not characters, so a multi-byte character uses up more
         // than one of the 8 allowed positions.
         case Event.KEY_PRESS:
            // swallow printable keys once a field has reached its maximum length
            if(saTextFieldKeyStroke(e.key) && ((e.target == UserID && editLength(UserID) >=
		MAX_USERID_LENGTH) || (e.target == Password && editLength(Password) >=
		MAX_PASSWORD_LENGTH )))
            {
		return true;
            }
            else
            {
               fEventProcessed = super.handleEvent(e);
            }
	    break;

         case Event.KEY_RELEASE:
            // Key codes 10 and 13 are line feed and carriage return, so either form of Enter is
            // accepted.
            if (e.key == Event.ENTER || e.key == 13)
            {
               if(e.target instanceof Button )
               {
                  // deliver action in case a button has focus
                  deliverEvent(new Event(e.target, Event.ACTION_EVENT, null));
                  return true;
               }
               if(e.target instanceof TextField )
               {
		  // Called only for its side effect: it shows the single-byte warning when the text holds
		  // multi-byte characters.
		  editLength(e.target);
		}
               if(IDOK.isEnabled())
               {
                  IDOK.requestFocus();
                  deliverEvent(new Event(IDOK, Event.ACTION_EVENT, null));
               }
            	// Enter is always consumed here, even when OK is disabled, so it never reaches the
            	// default handling.
            	return true;
	    }
            else
            {
               if( (e.modifiers & Event.ALT_MASK) != 0)
               {
                  // Alt+O or Alt+o presses OK; Alt+H/h and Alt+C/c below press Help and Cancel.
                  // Each works only while its button is enabled.
                  if( IDOK.isEnabled() && (e.key == 'O' || e.key == 'o'))
                  {
                     IDOK.requestFocus();
                     deliverEvent(new Event(IDOK, Event.ACTION_EVENT, null));
                     return true;
                  }

                  if( IDHELP.isEnabled() && (e.key == 'H' || e.key == 'h'))
                  {
                     IDHELP.requestFocus();
                     deliverEvent(new Event(IDHELP, Event.ACTION_EVENT, null));
                     return true;
                  }

                  if( IDCANCEL.isEnabled() && (e.key == 'C' || e.key == 'c'))
                  {
                     IDCANCEL.requestFocus();
                     deliverEvent(new Event(IDCANCEL, Event.ACTION_EVENT, null));
                     return true;
                  }
               }
               // Every other key release re-evaluates the OK button, so it follows edits,
               // deletions and backspaces.
               fEventProcessed = super.handleEvent(e);

               //Don't enable the OK-Button in case user presses TABKEY without changing something.
               if (e.key != TABKEY)
               {
               	activateOKButton();
               }
	       // The Enter branch above always returns, so this break ends the whole KEY_RELEASE case.
	       break;
            }


         case Event.ACTION_EVENT:

            fEventProcessed = super.handleEvent(e);
            if(e.target == IDOK)
            {
               startServerWithLogon();   
            }
            else if( e.target == IDCANCEL)
            {
               dispose();
               System.exit(0);
            }
            else if (e.target == IDHELP)
            {
               if( args[0].toUpperCase(Locale.ENGLISH).equals("LIBSERV") )
               {
                  new SajcHelp("frnls001.htm",this, serverImage, args);
               }
               else
               {
                  new SajcHelp("frnos001.htm",this, serverImage, args);
               }
            }
            break;

         default:
            fEventProcessed = super.handleEvent(e);
            break;
       }

       return fEventProcessed;
   } // end handleEvent


   // when both edit controls have some input, the OK-Button is enabled
   private void activateOKButton()
   {
   	// Both lengths are byte counts from the default charset. An empty field gives 0 and disables
   	// OK.
   	if (editLength(UserID) > 0  &&  editLength(Password) > 0)
   	{
   		IDOK.enable();
   	}
   	else
   	{
      		IDOK.disable();
   	}
   }

   // check to see if key strokes in text fields should be consumed
   private boolean saTextFieldKeyStroke(int key)
   {
      // Any key other than backspace, delete, tab, line feed or carriage return counts as adding
      // text to the field.
      if(key != BACKSPACEKEY && key != Event.DELETE && key != TABKEY && key != Event.ENTER && key != 13 )
         return true;
      return false;

   }


   // display message when a multi-byte charset is used that is not supported by dialog text editors.
   private void saShowMessage()
   {
      SajcError  warning ;

      // The warning dialog is built once and then reused, so repeated warnings do not create new
      // windows.
      if ( errorHandle  == null )
      {
      	SajcLabel message = new SajcLabel( rb.getString("SINGLE_BYTE_ONLY") );
      	warning = new SajcError( message,
                               this,
                               0,
                               title,
                             	args,
                             	false );
      	SajcMMContainerCenter.Center( warning );
	      // remember dialog, so that we show it as it is
	      errorHandle = warning ;
      }
      else
      {
      	warning = errorHandle ;
      }
      
      warning.show () ;
   }


   // Gets number of bytes used by string in the given edit control.
   private int editLength(Object theEditArg)
   {
      // Returns -1 for anything that is not a TextField, which never passes the > 0 or >= checks.
      if ( !(theEditArg instanceof TextField) )
         return - 1 ;

      TextField aCtrl = (TextField) theEditArg ;
		
      try
      {
         	String aString= aCtrl.getText();
         	byte[] aBuffer = aString.getBytes();
         	// With the default charset, a length mismatch means some character needs more than one
         	// byte. Example: three ASCII letters give 3 bytes for 3 characters.
         	if (aBuffer.length != aString.length())
			saShowMessage();
         	return aBuffer.length ;
      }
      catch(Exception e)
      {
	e.printStackTrace(System.err);
	// Any failure while reading the text ends the process.
	System.exit(0);
      }
      return 0; 
   }

   // append new parameters based on value of the logon query
   private String[] makeNewArgs()
   {
      String[]  aNewArgs;  //new argument vector with extra arguments
      int       nArg;
      int       nNewArg;

      // Three values are appended after the original arguments, in this order: user ID, password,
      // then "1" for local or "0" for remote.
      aNewArgs = new String[args.length + 3];
      for(nArg = 0; nArg < args.length; nArg++)
      {
         aNewArgs[nArg] = new String(args[nArg]); 
      }

      nNewArg = nArg;
      aNewArgs[nNewArg++] = new String(UserID.getText());
      aNewArgs[nNewArg++] = new String(Password.getText());
      if(localRadio.getState())
      {
         aNewArgs[nNewArg++] = new String("1");
      }
      else
      {
         aNewArgs[nNewArg++] = new String("0");
      }
      return aNewArgs;
   }



   // start the library server or object server instance
   private void startServerWithLogon()
   {
           
      String[] aNewArgs = makeNewArgs(); //new argument vector with extra arguments

      //choose the server type
      if( args[0].toUpperCase(Locale.ENGLISH).equals("LIBSERV") )
      {
         new SajcLibServerStatus(aNewArgs);
      }
      else
      {
         new SajcObjServerStatus(aNewArgs);
      }


      // The frame is hidden, not disposed, so its fields stay readable while the server runs.
      setVisible(false);

   }

   // start the library server or object server instance
   private static void startServerWithoutLogon(String[] args)
   {
      int       nArg;
      int       nNewArg;

      // Three empty strings keep the argument count the same as in the logon path, so the server
      // arguments line up either way.
      String[] aNewArgs = new String[args.length + 3]; //new argument vector with extra arguments
      
      for(nArg = 0; nArg < args.length; nArg++)
      {
         aNewArgs[nArg] = new String(args[nArg]); 
      }

      nNewArg = nArg;
      aNewArgs[nNewArg++] = new String("");
      aNewArgs[nNewArg++] = new String("");
      aNewArgs[nNewArg++] = new String("");

      //choose the server type
      if( args[0].toUpperCase(Locale.ENGLISH).equals("LIBSERV") )
      {
         new SajcLibServerStatus(aNewArgs);
      }
      else
      {
         new SajcObjServerStatus(aNewArgs);
      }
   }



   static public void main(String[] args)
   {
      Frame logonFrame = null;
      // The locale must be set before any window loads the resource bundle.
      saSetDefaultLocale(args);

      // start logon server instance if used and in the mode 'logon' 
      if( args[7].toUpperCase().equals("LOGON") )
      {
         logonFrame = new SajcLogonServer(args);
         SajcMMContainerCenter.Center(logonFrame) ;
         logonFrame.pack() ;
         logonFrame.show();
      }
      else
      {
         startServerWithoutLogon(args);
      }
   }

   Image                    serverImage;
   String                    title ;
}
