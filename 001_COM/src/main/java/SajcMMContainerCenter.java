/*
 * Moves a container so that it sits centred on the screen, and does nothing when given null.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

public class SajcMMContainerCenter
{

  public static void Center( Container container )
  {
    if( container != null )
    {
      Dimension szScrSz = Toolkit.getDefaultToolkit().getScreenSize();
      Rectangle  rWinSize =  container.getBounds() ;
      // Each coordinate is half the spare screen space on that axis; for example, a 1024-wide
      // screen and a 300-wide window give x = 362.
      container.setLocation( ( szScrSz.width - rWinSize.width ) / 2, ( szScrSz.height
                            - rWinSize.height ) / 2) ;
    }
  }

}
