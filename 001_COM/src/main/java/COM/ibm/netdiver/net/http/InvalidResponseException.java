package COM.ibm.netdiver.net.http;

import java.io.IOException;

/**
  * InvalidResponseException is thrown when the HttpClient receives invalid response from the 
  * HTTP server i.e. cannot parse the given response message.
  */
public
class InvalidResponseException extends IOException
{
    String stupid_way = "(c) Copyright IBM Corp.  1997.  All rights reserved.";

  /**
    * Constructor with no parameters.
    */
  public InvalidResponseException()
  {
    // Response.loadFirstLine throws this without a message when the version or the status code on
    // the status line cannot be parsed.
    super();
  }

  /** 
    * Constructor with a string message.
    * @param s message that describes the exception.
    */
  public InvalidResponseException(String s)
  {
    super(s);
  }
}
