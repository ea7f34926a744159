package COM.ibm.netdiver.net.http;

import java.io.IOException;

/**
  * Thrown when an HTTP version string cannot be parsed.
  */
public
class InvalidVersionException extends IOException
{
    String stupid_way = "(c) Copyright IBM Corp.  1997.  All rights reserved.";

  /**
    * Constructor with no parameters.
    */
  public InvalidVersionException()
  {
    // Version(String) throws this without a message when the "HTTP/" prefix is missing or a number
    // does not parse.
    super();
  }

  /** 
    * Constructor with a string message.
    * @param s message that describes the exception.
    */
  public InvalidVersionException(String s)
  {
    super(s);
  }
}
