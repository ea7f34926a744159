package COM.ibm.netdiver.util;

import java.io.IOException;

/**
  * The body of a message.
  */
public
interface Source
{
  /**
    * Reads the next bytes of the body.
    * @param b the buffer to fill
    * @return the number of bytes read, or -1 at the end of the body
    * @exception IOException any I/O error
    */
  int read(byte[] b) throws IOException;
}
