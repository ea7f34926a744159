package COM.ibm.netdiver.net.http;

import java.util.Hashtable;

/**
 * Certain http header fields are allowed to appear only in  request (client-to-server) messages i.e. 
 *  "Host", "From". These fields are <b>REQUEST</b> header fields. 
 *  <p> Some fields are allowed to appear only in response (server-to-client) messages i.e. 
 *  "Location" and "Retry-After". These fields are <b>RESPONSE</b> header fields.
 * <p> Some fields are allowed to appear only in entity (both request and response) messages i.e.
 * "Content-Type". These fields are <b>ENTITY</b> header fields.
 * <p> Some fields are allowd to appear both in entity and one of the above mentioned messages. These
 * fields designated as <b>ENTITY+request|response</b>.
 */
public
final class HeaderField
{
    String stupid_way = "(c) Copyright IBM Corp.  1997.  All rights reserved.";

  /**
    * ID of illegal response field.
    */
  public final static byte _UNKNOWN = -1;

    /* Request header fields */
  /**
    * ID of Accept field.
    */
  public final static byte ID_Accept = 0;
  /**
    * ID of Accept-Charset field.
    */
  public final static byte ID_Accept_Charset = 1;
  /**
    * ID of Accept-Encoding field.
    */
  public final static byte ID_Accept_Encoding = 2;
  /**
    * ID of Accept-Language field.
    */
  public final static byte ID_Accept_Language = 3;
  /**
    * ID of Authorization field.
    */
  public final static byte ID_Authorization = 4;
  /**
    * ID of From field.
    */
  public final static byte ID_From = 5;
  /**
    * ID of Host field.
    */
  public final static byte ID_Host = 6;
  /**
    * ID of If-Modified-Since field.
    */
  public final static byte ID_If_Modified_Since = 7;
  /**
    * ID of If-Match field.
    */
  public final static byte ID_If_Match = 8;
  /**
    * ID of If-None-Match field.
    */
  public final static byte ID_If_None_Match = 9;
  /**
    * ID of If-Range field.
    */
  public final static byte ID_If_Range = 10;
  /**
    * ID of If-Unmodified-Since field.
    */
  public final static byte ID_If_Unmodified_Since = 11;
  /**
    * ID of Max-Forwards field.
    */
  public final static byte ID_Max_Forwards = 12;
  /**
    * ID of Proxy-Authorization field.
    */
  public final static byte ID_Proxy_Authorization = 13;
  /**
    * ID of Range field.
    */
  public final static byte ID_Range = 14;
  /**
    * ID of Referer field.
    */
  public final static byte ID_Referer = 15;
  /**
    * ID of User-Agent field.
    */
  public final static byte ID_User_Agent = 16;
  /**
    * Number of request header fields.
    */
  public final static int _NUM_REQUEST = 17;

    /* Response header fields */
  /**
    * ID of Age field.
    */
  public final static byte ID_Age = 17;
  /**
    * ID of Location field.
    */
  public final static byte ID_Location = 18;
  /**
    * ID of Proxy-Authenticate field.
    */
  public final static byte ID_Proxy_Authenticate = 19;
  /**
    * ID of Public field.
    */
  public final static byte ID_Public = 20;
  /**
    * ID of Retry-After field.
    */
  public final static byte ID_Retry_After = 21;
  /**
    * ID of Server field.
    */
  public final static byte ID_Server = 22;
  /**
    * ID of Vary field.
    */
  public final static byte ID_Vary = 23;
  /**
    * ID of WWW-Authenticate field.
    */
  public final static byte ID_WWW_Authenticate = 24;
  /**
    * Number of response header fields.
    */
  public final static int _NUM_RESPONSE = 8;

  /* General header fields */
  /**
    * ID of Cache-Control field.
    */
  public final static byte ID_Cache_Control = 25;
  /**
    * ID of Connection field.
    */
  public final static byte ID_Connection = 26;
  /**
    * ID of Date field.
    */
  public final static byte ID_Date = 27;
  /**
    * ID of Pragma field.
    */
  public final static byte ID_Pragma = 28;
  /**
    * ID of Transfer-Encoding field.
    */
  public final static byte ID_Transfer_Encoding = 29;
  /**
    * ID of Upgrade field.
    */
  public final static byte ID_Upgrade = 30;
  /**
    * ID of Via field.
    */
  public final static byte ID_Via = 31;
  /**
    * ID of URI field.
    */
  public final static byte ID_URI = 32;
  /**
    * ID of Keep-Alive field.
    */
  public final static byte ID_Keep_Alive = 33;
  /**
    * Number of general header fields.
    */
  public final static int _NUM_GENERAL = 9;

  /* Entity header fields */
  /**
    * ID of Allow field.
    */
  public final static byte ID_Allow = 34;
  /**
    * ID of Content-Base field.
    */
  public final static byte ID_Content_Base = 35;
  /**
    * ID of Content-Encoding field.
    */
  public final static byte ID_Content_Encoding = 36;
  /**
    * ID of Content-Language field.
    */
  public final static byte ID_Content_Language = 37;
  /**
    * ID of Content-Length field.
    */
  public final static byte ID_Content_Length = 38;
  /**
    * ID of Content-Location field.
    */
  public final static byte ID_Content_Location = 39;
  /**
    * ID of Content-MD5 field.
    */
  public final static byte ID_Content_MD5 = 40;
  /**
    * ID of Content-Range field.
    */
  public final static byte ID_Content_Range = 41;
  /**
    * ID of Content-Type field.
    */
  public final static byte ID_Content_Type = 42;
  /**
    * ID of ETag field.
    */
  public final static byte ID_ETag = 43;
  /**
    * ID of Expires field.
    */
  public final static byte ID_Expires = 44;
  /**
    * ID of Last-Modified field.
    */
  public final static byte ID_Last_Modified = 45;
  /**
    * ID of Content-Version field.
    */
  public final static byte ID_Content_Version = 46;
  /**
    * ID of Derived-From field.
    */
  public final static byte ID_Derived_From = 47;
  /**
    * ID of Link field.
    */
  public final static byte ID_Link = 48;
  /**
    * Number of entity header fields.
    */
  public final static int _NUM_ENTITY = 15;

  /**
    * Total number of defined http fields.
    */
  public final static int NUMBER_OF_DEFINED_FIELDS = _NUM_REQUEST+_NUM_RESPONSE+_NUM_GENERAL+_NUM_ENTITY;

    /* ----------------------------------------------------------------------*/

    /* ApplicableContext */
  /**
    * Constant for request header field context.
    */
  public final static short C_REQUEST = 1;
  /**
    * Constant for response header field context.
    */
  public final static short C_RESPONSE = 2;
  /**
    * Constant for general header field context.
    */
  public final static short C_GENERAL = 4;
  /**
    * Constant for entity header field context.
    */
  public final static short C_ENTITY = 8;

    /* Attribute */
  /**
    * Constant for multiple-instance field. 
    */
  public final static short A_MULTIPLE = 0x100;
  /**
    * Constant for hop-by-hop field. 
    */
  public final static short A_HOP_BY_HOP = 0x200;
  /**
    * Constant for non-modifiable field. 
    */
  public final static short A_NON_MODIFIABLE = 0x400;
  /**
    * Constant for additional header field.
    */
  public final static short A_ADDITIONAL = 0x800;

    /* Version */
  /**
    * Constant for version zero point nine.
    */
  public final static short v09 = 9;
  /**
    * Constant for version one zero.
    */
  public final static short v10 = 100;
  /**
    * Constant for version one one.
    */
  public final static short v11 = 101;

    /* ----------------------------------------------------------------------*/

  //STATIC
  private final static Hashtable assocTable = new Hashtable();
  /**
   * Indexed by field ID, so IDs must run 0..48 with no gaps, and the _NUM_* counts must add up to
   * 49 (17+8+9+15); Header sizes its field array the same way.
   */
  private final static HeaderField[] idTable = new HeaderField[NUMBER_OF_DEFINED_FIELDS];

  /**
   * Registers one field under its upper-cased name and under its ID; a second call with the same
   * name or ID replaces the earlier entry. The int attribute is cut to short; the largest value
   * used, C_GENERAL|A_MULTIPLE|A_HOP_BY_HOP|A_ADDITIONAL = 0xB04, fits.
   */
  private static final void intern(String name, short version, int attribute, byte id)
  {
    HeaderField hf = new HeaderField(name, version, (short)attribute, id);
    assocTable.put(name.toUpperCase(), hf);
    idTable[hf.getId()] = hf;
  }

  /**
   * Runs once when the class loads. Every ID must be interned here; a missing one leaves a null
   * slot that writeTo, getName and main would dereference.
   */
  static
  {
    // The low four bits hold the context (C_*) and bits 0x100..0x800 the attributes (A_*); e.g.
    // Accept is C_REQUEST|A_MULTIPLE = 0x101.
    intern("Accept",             v11, C_REQUEST|A_MULTIPLE,                        ID_Accept);
    intern("Accept-Charset",     v11, C_REQUEST|A_MULTIPLE,                        ID_Accept_Charset);
    intern("Accept-Encoding",    v11, C_REQUEST|A_MULTIPLE,                        ID_Accept_Encoding);
    intern("Accept-Language",    v11, C_REQUEST|A_MULTIPLE,                        ID_Accept_Language);
    intern("Authorization",      v10, C_REQUEST,                                   ID_Authorization);
    intern("From",               v10, C_REQUEST,                                   ID_From);
    intern("Host",               v11, C_REQUEST,                                   ID_Host);
    intern("If-Modified-Since",  v10, C_REQUEST,                                   ID_If_Modified_Since);
    intern("If-Match",           v11, C_REQUEST,                                   ID_If_Match);
    intern("If-None-Match",      v11, C_REQUEST,                                   ID_If_None_Match);
    intern("If-Range",           v11, C_REQUEST,                                   ID_If_Range);
    intern("If-Unmodified-Since",v11, C_REQUEST,                                   ID_If_Unmodified_Since);
    intern("Max-Forwards",       v11, C_REQUEST,                                   ID_Max_Forwards);
    intern("Proxy-Authorization",v11, C_REQUEST|A_HOP_BY_HOP,                      ID_Proxy_Authorization);
    intern("Range",              v11, C_REQUEST,                                   ID_Range);
    intern("Referer",            v10, C_REQUEST,                                   ID_Referer);
    intern("User-Agent",         v10, C_REQUEST,                                   ID_User_Agent);
    intern("Age",                v11, C_RESPONSE,                                  ID_Age);
    intern("Location",           v10, C_RESPONSE,                                  ID_Location);
    intern("Proxy-Authenticate", v11, C_RESPONSE,                                  ID_Proxy_Authenticate);
    intern("Public",             v11, C_RESPONSE|A_MULTIPLE|A_HOP_BY_HOP,          ID_Public);
    intern("Retry-After",        v11, C_RESPONSE,                                  ID_Retry_After);
    intern("Server",             v10, C_RESPONSE,                                  ID_Server);
    intern("Vary",               v11, C_RESPONSE|A_MULTIPLE,                       ID_Vary);
    intern("WWW-Authenticate",   v10, C_RESPONSE|A_MULTIPLE,                       ID_WWW_Authenticate);
    intern("Cache-Control",      v11, C_GENERAL|A_MULTIPLE,                        ID_Cache_Control);
    intern("Connection",         v11, C_GENERAL|A_MULTIPLE|A_HOP_BY_HOP,           ID_Connection);
    intern("Date",               v10, C_GENERAL,                                   ID_Date);
    intern("Pragma",             v10, C_GENERAL|A_MULTIPLE,                        ID_Pragma);
    intern("Transfer-Encoding",  v11, C_GENERAL|A_MULTIPLE|A_HOP_BY_HOP,           ID_Transfer_Encoding);
    intern("Upgrade",            v11, C_GENERAL|A_MULTIPLE|A_HOP_BY_HOP,           ID_Upgrade);
    intern("Via",                v11, C_GENERAL|A_MULTIPLE,                        ID_Via);
    intern("URI",                v11, C_GENERAL|A_MULTIPLE|A_ADDITIONAL,           ID_URI);
    intern("Keep-Alive",         v11, C_GENERAL|A_MULTIPLE|A_HOP_BY_HOP|A_ADDITIONAL, ID_Keep_Alive);
    intern("Allow",              v10, C_ENTITY|A_MULTIPLE,                         ID_Allow);
    intern("Content-Base",       v11, C_ENTITY,                                    ID_Content_Base);
    intern("Content-Encoding",   v10, C_ENTITY|A_MULTIPLE|A_NON_MODIFIABLE,        ID_Content_Encoding);
    intern("Content-Language",   v11, C_ENTITY|A_MULTIPLE,                         ID_Content_Language);
    intern("Content-Length",     v10, C_ENTITY|A_NON_MODIFIABLE,                   ID_Content_Length);
    intern("Content-Location",   v11, C_ENTITY|A_NON_MODIFIABLE,                   ID_Content_Location);
    intern("Content-MD5",        v11, C_ENTITY,                                    ID_Content_MD5);
    intern("Content-Range",      v11, C_ENTITY|A_NON_MODIFIABLE,                   ID_Content_Range);
    intern("Content-Type",       v10, C_ENTITY|A_NON_MODIFIABLE,                   ID_Content_Type);
    intern("ETag",               v11, C_ENTITY,                                    ID_ETag);
    intern("Expires",            v10, C_ENTITY|A_NON_MODIFIABLE,                   ID_Expires);
    intern("Last-Modified",      v10, C_ENTITY|A_NON_MODIFIABLE,                   ID_Last_Modified);
    intern("Content-Version",    v11, C_ENTITY|A_ADDITIONAL,                       ID_Content_Version);
    intern("Derived-From",       v11, C_ENTITY|A_ADDITIONAL,                       ID_Derived_From);
    intern("Link",               v11, C_ENTITY|A_MULTIPLE|A_ADDITIONAL,            ID_Link);
  }

  /**
    * Creates a HeaderField object.
    */
  public HeaderField()
  {
    // empty
  }

  /**
    * Creates a HeaderField object. 
    * @param name the header field name
    * @param version the version number in which the header was introduced
    * @param attribute the header field attribute 
    * @param id the header field id
    */
  public HeaderField(String name, short version, short attribute, byte id)
  {
    // The id is not checked against the table range.
    this.name = name;
    this.version = version;
    this.attribute = attribute;
    this.id = id;
  }

  /**
    * Returns true if header field is a list.
    * @return true if header field is a list
    */
  public boolean isMultiple()
  {
    // Header.load uses this to collect repeated lines into a Vector instead of overwriting.
    return ((attribute & A_MULTIPLE) != 0);
  }

  /**
    * Returns the name of header field.
    * @return the name of header field
    */
  public String getName()
  {
    return name;
  }

  /**
    * Returns the attribute of header field.
    * @return the attribute of header field
    */
  public int getAttribute()
  {
    // Widening to int keeps the value positive because no attribute sets bit 15, so callers can
    // mask with any C_ or A_ constant.
    return attribute;
  }

  /**
    * Returns the id of header field.
    * @return the id of header field
    */
  public byte getId()
  {
    return id;
  }

  /**
    * Finds the internal ID of the given HTTP field. If the field is not defined,
    * _UNKNOWN is returned.
    * @param name the name of HTTP header
    * @return an internal ID that refer to the given HTTP field.
    */
  public static int getId(String name)
  {
    HeaderField hf = find(name);
    // Unknown names give _UNKNOWN (-1), which is not a valid index into either table.
    return (hf == null) ? _UNKNOWN : hf.id;
  }

    /* ----------------------------------------------------------------------*/

  static HeaderField find(String name)
  {
    // Keys are stored upper-cased, so "content-type" finds Content-Type. An unknown name gives
    // null; a null name throws NullPointerException.
    return (HeaderField) assocTable.get(name.toUpperCase());
  }

  static HeaderField find(int id)
  {
    // No range check: an id outside 0..48 throws ArrayIndexOutOfBoundsException.
    return idTable[id];
  }

  /**
    * Returns the name of the given header field. This function finds a name of the
    * given HTTP header field. If the field is not defined, "null" is returned.
    * @param id the internal id (ID_) of HTTP header
    * @return the name of the given HTTP header field
    */
  public static String getName(byte id)
  {
    // Range-checked, so _UNKNOWN or any out-of-range id yields null instead of an exception.
    return (id>-1 && id < NUMBER_OF_DEFINED_FIELDS) ? idTable[id].name : null;
  }

  private static StringBuffer appendAttributeSignature(StringBuffer sb, String s)
  {
    // The first flag opens the list with "(", and later ones are joined by " | ".
    if (sb.length() == 0)
        sb.append("(");
    else
        sb.append(" | ");
    return sb.append(s);
  }

  /**
    * Prints all defined header fields.
    * @param args not used
    */
  public static void main(String args[])
  {
    // A byte counter suffices because 49 is below 127.
    for (byte i=0; i<NUMBER_OF_DEFINED_FIELDS; i++)
    {
        HeaderField hf = idTable[i];
        System.out.println(hf.toString());
    }
  }

  /**
    * Returns a description of the header field: name, version, attributes and ID symbol.
    * @return a description of the header field
    */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    if ((attribute & C_REQUEST) != 0) appendAttributeSignature(sb, "C_REQUEST");
    if ((attribute & C_RESPONSE) != 0) appendAttributeSignature(sb, "C_RESPONSE");
    if ((attribute & C_GENERAL) != 0) appendAttributeSignature(sb, "C_GENERAL");
    if ((attribute & C_ENTITY) != 0) appendAttributeSignature(sb, "C_ENTITY");
    if ((attribute & A_MULTIPLE) != 0) appendAttributeSignature(sb, "A_MULTIPLE");
    if ((attribute & A_HOP_BY_HOP) != 0) appendAttributeSignature(sb, "A_HOP_BY_HOP");
    if ((attribute & A_NON_MODIFIABLE) != 0) appendAttributeSignature(sb, "A_NON_MODIFIABLE");
    if ((attribute & A_ADDITIONAL) != 0) appendAttributeSignature(sb, "A_ADDITIONAL");
    // Only v11 prints as "v11"; v10 and v09 both print as "v10".
    sb.insert(0, "\""+name+"\", "+((version==v11)?"v11":"v10")+", ");
    // Every interned field has a context bit, so "(" was added before this ")". For Accept the
    // result is "Accept", v11, (C_REQUEST | A_MULTIPLE), ID_Accept.
    sb.append("), ID_"+mkSymbol(name));
    return sb.toString();
  }

  /**
   * Maps a header name to its constant suffix by turning '-' into '_', e.g. "Accept-Charset"
   * becomes "Accept_Charset".
   */
  static String mkSymbol(String s)
  {
    StringBuffer sb = new StringBuffer();
    for (int i=0; i<s.length(); i++)
    {
        if (s.charAt(i)=='-') sb.append('_');
        else sb.append(s.charAt(i));
    }
    return sb.toString();
  }

  //INSTANCE
  private String name;
  private short version;
  /**
   * Holds both the C_ context bits and the A_ attribute bits.
   */
  private short attribute;
  private byte id;
}
