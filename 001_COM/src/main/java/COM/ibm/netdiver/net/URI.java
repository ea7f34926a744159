/*
 * Wraps a java.net.URL parsed once in the constructor and answers the questions a request needs:
 * host, port, and the target as it goes into the request line.
 */
package COM.ibm.netdiver.net;

import java.net.MalformedURLException;
import java.net.URL;

/**
  * An absolute URI, as a request names its target or its proxy.
  */
public
class URI
{
  /**
    * Parses an absolute URI such as <code>http://host:port/path?query#fragment</code>.
    * @param spec the URI as a String
    * @exception MalformedURLException the URI cannot be parsed
    */
  public URI(String spec) throws MalformedURLException
  {
    // URL throws MalformedURLException for an unknown protocol as well as for bad syntax.
    url = new URL(spec);
  }

  /**
    * Returns the host name.
    * @return the host name
    */
  public String getHost()
  {
    return url.getHost();
  }

  /**
    * Returns the port to connect to: the given one, or 80 when none is given.
    * @return the port
    */
  public int getPort()
  {
    return (url.getPort() < 0) ? 80 : url.getPort();
  }

  /**
    * Returns the URI as it goes into a request line, without its fragment.
    * @param proxy true if the request is sent through a proxy, which takes the absolute URI;
    *        otherwise only the path and query are given
    * @return the URI for the request line
    */
  public String toExternalFormWithoutFragment(boolean proxy)
  {
    String file = url.getFile();
    if (file.length() == 0) file = "/";
    if (!proxy) return file;
    return url.getProtocol() + "://" + url.getAuthority() + file;
  }

  /** The parsed URI. */
  URL url;
}
