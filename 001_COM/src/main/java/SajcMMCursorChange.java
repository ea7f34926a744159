import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;

/**
 * Sets the cursor for all components in the current window to the specified value.
 */
class SajcMMCursorChange
{
    private static boolean keepGoing = true;
    private static Cursor cursor;
    /**
     * Recursive: each nested container sets its own cursor at the start of its call. Returns 0
     * when the container has no children, otherwise 1.
     */
    static int ChangeCursorGlobally(Container currentContainer, int cursorType )
    {

    	cursor = new Cursor (cursorType );
    	// local, so a nested call can't change the list and count of this container
    	Component[] componentList = currentContainer.getComponents();
    	int count = currentContainer.getComponentCount();
    	currentContainer.setCursor ( cursor );
    	if( count == 0 )
    	{
        	return count;
    	}
    	else
    	{
        	for ( int i = 0 ; i < count; i++ )
        	{
            		if ( componentList[i] instanceof Container )
            		{
				ChangeCursorGlobally( (Container)componentList[i] , cursorType );
			}		
            		else
            		{
				componentList[i].setCursor( cursor ) ;
			}		
        	}	
    	}	

    return 1;
    }
}
