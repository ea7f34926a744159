package COM.ibm.netdiver.net.http;

import COM.ibm.netdiver.util.Char;
import COM.ibm.netdiver.util.Debug;
import COM.ibm.netdiver.util.Source;

import java.io.IOException;
import java.io.InputStream;

/**
  * An HTTP response. 
  */
public
class Response extends Message
{
    String stupid_way = "(c) Copyright IBM Corp.  1997.  All rights reserved.";

  /**
    * Loads an HTTP response. 
    * 
    * @param in the input stream
    * @exception IOException throws any I/O error
    */
  public Response(InputStream in) throws IOException
  {
    super(in);
  }

   /**
    * Constructs an HTTP response. 
    * 
    * @param entity entity
    */
  public Response(Source entity)
  {
    // No first line or header is parsed, so statusCode stays 0 and version stays null, which makes
    // isSimple true.
    setEntity(entity);
  }

  /**
    * Returns the HTTP status code.
    * The function returns the status code of the response message. This method should only be
    * used by the upper-layer application.
    * @return the HTTP status code
    */
  public int statusCode()
    {
      return statusCode;
    }

  /**
    *
    * Loads the first line of an HTTP message. The function loads the first line of an HTTP
    * message. Note that HTTP/0.9 simple response has no such a first header, and therefore
    * it is bypassed. After parsing, the Status-Code is stored in statusCode. 
    * 
    * @param firstLine
    */
  protected void loadFirstLine(String firstLine) throws InvalidResponseException
  {
    Debug.println(this, 1, firstLine);
    int s;
    // The version token ends at the first whitespace.
    for (s=0; s<firstLine.length() && !Char.isspace(firstLine.charAt(s)); s++);
    try { version = new Version(firstLine.substring(0, s)); }
    catch (InvalidVersionException e) { throw new InvalidResponseException(); }
    while ((s < firstLine.length()) && Char.isspace(firstLine.charAt(s))) s++;
    int sc = s;
    while ((s < firstLine.length()) && Char.isdigit(firstLine.charAt(s))) s++;
    // For "HTTP/1.1 404 Not Found" this gives version 101, status 404 and reason "Not Found"; a
    // line with no digits here is an invalid response.
    try { statusCode = Integer.parseInt(firstLine.substring(sc, s)); }
    catch (NumberFormatException e) { throw new InvalidResponseException(); }
    while ((s < firstLine.length()) && Char.isspace(firstLine.charAt(s))) s++;
    reasonPhrase = firstLine.substring(s);
  }

  /**
    * Reason phrase.
    */
  String reasonPhrase;

  /** 
    * Status code of the response.
    */
  int statusCode;
}
