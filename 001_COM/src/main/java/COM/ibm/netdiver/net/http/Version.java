package COM.ibm.netdiver.net.http;

/**
  * An HTTP protocol version. 
  * This class represents an HTTP version as a single number major*100+minor, e.g.
  * 9 (HTTP/0.9), 100 (HTTP/1.0) and 101 (HTTP/1.1). A version string is parsed by the
  * String constructor and produced by <code>toString()</code>.
  */
public
class Version
{
    String stupid_way = "(c) Copyright IBM Corp.  1997.  All rights reserved.";

  /** Default version. Corresponds to HTTP/0.9 */
  public Version()
  {
    // Value 9, which Message.isSimple treats as HTTP/0.9.
    this(0, 9);
  }

  /** 
    * Constructs a Version object with the given version. 
    * @param major major HTTP version number
    * @param minor minor HTTP version number
    */
  public Version(int major, int minor)
  {
    setValue(major, minor);
  }

  /**
    * Initialilizes with an integer composed of major and minor numbers
    * @param value composite number
    */
  public Version(short value)
  {
    this.value = value;
  }

  /**
    * Sets the version number with the given major and minor numbers.
    * @param major major HTTP version number
    * @param minor minor HTTP version number
    */
  public void setValue(int major, int minor)
  {
    // Minor must stay within 0..99 to read back correctly: 1.1 gives 101, but 1.100 gives 200, the
    // same as 2.0. The result is cut to short.
    value = (short)(major*100+minor);
  }

  /**
    * Parses the HTTP version string. 
    * Parses the given HTTP version represented as a String. A version can be:
    * <ul>
    *  <li> <b>HTTP/</b><i>x</i><b>.</b><i>y</i>
    * </ul>
    * @param version HTTP version
    * @exception InvalidVersionException invalid version number used in HTTP message
    */
  public Version(String version) throws InvalidVersionException
  {
    // The "HTTP/" prefix must match exactly, including case.
    if (version.startsWith(HTTP))
      {
	// ix0 is the index after the first '/' and ix1 the first '.' after it; with no '.', ix1 is -1
	// and the version is invalid.
	int ix0 = version.indexOf('/')+1;
	int ix1 = version.indexOf('.', ix0);
	if (ix1 < 0) throw new InvalidVersionException();
	try { setValue(Integer.parseInt(version.substring(ix0,ix1)),
		       Integer.parseInt(version.substring(ix1+1))); }
	catch (NumberFormatException nfe) { throw new InvalidVersionException(); }
      }
    else throw new InvalidVersionException();
  }

  /**
    * Returns the numerical value of Version. Returns a number corresponding to the desired version.
    * Different versions and their corresponding return values are listed below:
    * <pre>
    * HTTP/0.9 ->     9
    * HTTP/1.0 ->   100
    * HTTP/1.1 ->   101
    * HTTP/1.3 ->   103
    * </pre>
    * @return the HTTP version of the session encoded as an integer value
    */
  public short getValue()
  {
    return value;
  }

  /**
    * Returns the version of the HTTP session as a String (e.g. "HTTP/1.0" for simple 
    * request/response, "HTTP/1.1" for persistent connections etc.) This information is sent
    * to the server as part of the request line.
    * @return the version of the HTTP session (as a string)
    */
  public final String toString()
  {
    // Splits the value back into major and minor, e.g. 101 becomes "HTTP/1.1" and 9 becomes
    // "HTTP/0.9".
    return HTTP + value/100 + "." + value%100;
  }

  /**
    * Returns the numerical value of the version.
    * @return the version encoded as an integer value
    */
  int getNumber()
    {
      return value;
    }

  final static String HTTP = "HTTP/";

  /** 
    * HTTP version number. 
    */
  short value;
}
