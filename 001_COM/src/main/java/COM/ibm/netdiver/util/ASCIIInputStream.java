/*
 * A FilterInputStream with one added method, readLine, which takes bytes one at a time from the
 * wrapped stream.
 */
package COM.ibm.netdiver.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
  * An input stream that reads ASCII lines. A line is read byte by byte, so nothing after it is
  * taken from the underlying stream.
  */
public
class ASCIIInputStream extends FilterInputStream
{
  /**
    * Wraps an input stream.
    * @param in the underlying stream
    */
  public ASCIIInputStream(InputStream in)
  {
    super(in);
  }

  /**
    * Reads one line ended by CR LF or LF.
    * @return the line without its end, "" for a blank line, or null at end of stream
    * @exception IOException any I/O error
    */
  public String readLine() throws IOException
  {
    StringBuffer sb = new StringBuffer();
    int c;
    while ((c = in.read()) != '\n')
    {
        if (c < 0)
        {
            if (sb.length() == 0) return null;
            break;
        }
        // Each byte becomes the char with the same code, so bytes above 127 come out as Latin-1
        // characters.
        sb.append((char)c);
    }
    int len = sb.length();
    // Example: "ab\r\n" gives "ab"; a final "ab" with no newline gives "ab", and the next call
    // gives null. A CR inside a line is kept.
    if (len > 0 && sb.charAt(len-1) == '\r') sb.setLength(len-1);
    return sb.toString();
  }
}
