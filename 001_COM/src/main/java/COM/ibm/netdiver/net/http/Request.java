package COM.ibm.netdiver.net.http;

import COM.ibm.netdiver.net.URI;
import COM.ibm.netdiver.util.StreamSource;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
  * A class that encapsulates an HTTP request.
  */
public
class Request extends Message
{
    String stupid_way = "(c) Copyright IBM Corp.  1997.  All rights reserved.";

  /** 
    * Constructs an HTTP request. 
    * @param owner the transaction that the request participates
    * @param method integer representation of method in the request 
    * @param uri the target of request
    * @param header a (partial) HTTP header
    */
  public Request(Transaction owner, int method, URI uri, Header header)
    {
	// The superclass constructor reads the version from owner, so owner must be non-null.
	super(owner, uri, header);
	this.method = method;
    }

  /** 
    * Constructs an HTTP GET request. 
    * @param owner the transaction that the request belongs to
    * @param uri the target of request
    * @param header a (partial) HTTP header
    */
  public Request(Transaction owner, URI uri, Header header)
    {
	this(owner, GET, uri, header);
    }

  /** 
    * Constructs an HTTP request with an empty header. 
    * @param owner the transaction that the request belongs to
    * @param method integer representation of method in the request 
    * @param uri the target of request
    */
  public Request(Transaction owner, int method, URI uri)
    {
	this(owner, method, uri, new Header());
    }

  /** 
    * Constructs an HTTP GET request. 
    * @param owner the transaction that the request belongs to
    * @param uri the target of request
    */
  public Request(Transaction owner, URI uri)
    {
	this(owner, GET, uri, new Header());
    }

  /** 
    * Returns an HTTP response. This function opens an HTTP session by using the owner's version in the 
    * request line. If there is a proxy-server, a connection is established with it instead of the original 
    * server of the target HTTP object (resolved URI) given in the authorities construct of the request  line. 
    * In this case, host name and port of the proxy-server are taken from the owner transaction. After sending 
    * request message, the response message is returned in a Response object. 
    * @return the HTTP response to this request
    * @exception IOException I/O related exception 
    * @see Response#Response
    */
  public Response getResponse() throws IOException
  {
    // With a proxy, the socket goes to the proxy and the request line is built for proxy use;
    // otherwise it goes to the target URI's host and port.
    URI proxy = owner.getProxy();
    if (proxy != null)
       sock = new Socket(proxy.getHost(), proxy.getPort());
    else
       sock = new Socket(uri.getHost(), uri.getPort());
    owner.setStatus(S_Open);
    DataOutputStream out = new DataOutputStream(new BufferedOutputStream(sock.getOutputStream()));
    BufferedInputStream in = new BufferedInputStream(sock.getInputStream());
    owner.setStatus(S_Connect);
    // The request line is sent and flushed on its own, before any header.
    out.writeBytes(getRequestLine(proxy != null));
    out.flush();
    // A simple request (no version, or HTTP/0.9) sends no header, and the whole reply is taken as
    // the entity without parsing a status line or header.
    if (isSimple()) return new Response(new StreamSource(in));
    // Only fields with a request, general or entity context bit are written, followed by the blank
    // line.
    header.writeTo(out, Header.REQUEST);
    out.flush();
    return new Response(in);
  }

  /** 
    * Creates a request-line string.
    * @param proxy true if the request is sent through a proxy
    * @return the RequestLine 
    */
  public String getRequestLine(boolean proxy)
    {
      StringBuffer rs = new StringBuffer();
      // method indexes methodSymbol, so it must be 0..8; e.g. GET (1) gives "GET".
      rs.append(methodSymbol[method]);
      rs.append(' ');
      rs.append(uri.toExternalFormWithoutFragment(proxy));
      // With no version the line holds only the method and URI; version 100 appends " HTTP/1.0".
      if (version != null) { rs.append(' '); rs.append(version.toString()); }
      rs.append("\r\n");
      return rs.toString();
    }

  /** 
    * Loads the 1st line of the request. For a request, there is nothing to do here.
    * @param firstline first line of the message
    */
  protected void loadFirstLine(String firstline) throws IOException
  {
    /* no job */
  }

  /**
    * Returns the integer encoding of the method.
    * @return the method encoded as an integer 
    */
  int getMethod() { return method; }

  /**
    * Methods. This is only a subset of all possible methods.
    * This is because that the callers are responsible to handle the
    * requests according to their purpose.
    */
  static final int UNKNOWN = 0;
  static final int GET = 1;
  static final int HEAD = 2;
  static final int POST = 3;
  static final int PUT = 4;
  static final int DELETE = 5;
  static final int TRACE = 6;
  static final int OPTIONS = 7;
  static final int EXTENSION = 8;

  /**
   * The order must match the numeric method constants, since those are used as indexes.
   */
  static final String[] methodSymbol = { "UNKNOWN", "GET", "HEAD", "POST", "PUT", "DELETE", "TRACE", "OPTIONS", "EXTENSION" };

  /** 
    * HTTP method. 
    */
  int method;

  /** Socket through which response is received. */
  Socket sock;

  /**
    * Closes the (transparent) connection between client and server back end. 
    * @exception IOException any I/O related exception
    */
  public void close() throws IOException
  {
    // Does nothing before getResponse has opened a socket.
    if (sock != null) sock.close();
  }
}
