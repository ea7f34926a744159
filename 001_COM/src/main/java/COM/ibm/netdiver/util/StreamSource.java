/*
 * Passes each read straight to the wrapped stream and closes it as soon as the end is reached.
 */
package COM.ibm.netdiver.util;

import java.io.IOException;
import java.io.InputStream;

/**
  * A message body read from a stream. The stream is closed when its end is read.
  */
public
class StreamSource implements Source
{
  /**
    * Constructs a body read from a stream.
    * @param in the stream
    */
  public StreamSource(InputStream in)
  {
    this.in = in;
  }

  public int read(byte[] b) throws IOException
  {
    // A count of 0, as for an empty buffer, is passed through and does not close the stream.
    int n = in.read(b);
    if (n < 0) in.close();
    return n;
  }

  /** The stream the body is read from. */
  InputStream in;
}
