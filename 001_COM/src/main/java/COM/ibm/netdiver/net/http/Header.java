package COM.ibm.netdiver.net.http;

import COM.ibm.netdiver.util.ASCIIInputStream;
import COM.ibm.netdiver.util.Constant;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * An HTTP header
 * @see Message
 */
public
class Header implements Constant
{
    String stupid_way = "(c) Copyright IBM Corp.  1997.  All rights reserved.";

  /**
   * Creates an empty HTTP header.
   */
  public Header()
  {
  }

  /**
   * Creates an HTTP header and fills it with the fields supplied by 
   * ASCIIInputStream <code>in</code>.
   * @param in an ASCIIInputStream
   * @exception IOException any I/O related exception
   */
  public Header(ASCIIInputStream in) throws IOException
  {
    String line;
    // Reads fields until end of stream or until the empty line that ends the header block; that
    // empty line is consumed here.
    while ( ((line = in.readLine()) != null) && (line.length() != 0) )
        load(line);
  }

  /**
   * Sets a header.
   * @param id the header id
   * @param value the header value
   */
  public void set(byte id, Object value)
  {
    // The id indexes the field array, so it must lie in 0..48; any earlier value, including a
    // collected Vector, is replaced.
    field[id] = value;
  }

  /**
    * Loads an HTTP header field. Unknown fields are ignored; repeated
    * multiple-instance fields are collected in a Vector.
    * @param line a String containing a header field (i.e.  "Accept: " ... )
    */
  public void load(String line)
  {
    int i = line.indexOf(": ");
    if (i <= 0) return;
    String value = line.substring(i+Constant.SEP_LEN).trim();
    // Lines without ": ", with an empty name, or with a name HeaderField does not know are
    // skipped; the name lookup ignores case.
    HeaderField hf = HeaderField.find(line.substring(0, i));
    if (hf == null) return;

    byte id = hf.getId();
    // A repeated list field turns the first String into a Vector holding all values in arrival
    // order; for other fields a later line replaces the earlier one.
    if (hf.isMultiple() && field[id] != null)
    {
        Vector v = null;
        if (field[id] instanceof Vector)
        {
            v = (Vector)field[id];
        }
        else if (field[id] instanceof String)
        {
            String first = (String)field[id];
            v = new Vector();
            field[id] = v;
            v.addElement(first);
        }
        if (v != null) v.addElement(value);
        return;
    }
    field[id] = value;
  }

  /**
    * Returns field value. 
    * 
    */
  public Object get(int id)
  {
    return field[id];
  }

  /**
    * Returns field value as a String. 
    * 
    */
  public String getString(int id)
  {
    if (field[id] instanceof String)
        return (String)field[id];
    else
        return  (field[id] == null) ? null : String.join(", ", (Vector)field[id]);
  }

  /**
    * Writes header.
    * @param out the DataOutputStream through which the header is written
    * @param outFlag the context bits a field must have to be written
    * @exception IOException IO related exception
    */
  public void writeTo(DataOutputStream out, int outFlag)
    throws IOException
  {
    int i; 
    for (i=0; i<HeaderField.NUMBER_OF_DEFINED_FIELDS; i++)
    {
        if (field[i] == null) continue;
        HeaderField hf = HeaderField.find(i);
        if ((hf.getAttribute() & outFlag) == 0) continue;
        out.writeBytes(hf.getName());
        out.writeBytes(": ");
        out.writeBytes(getString(i));
        out.writeBytes("\r\n");
    }
    // After the loop i equals the field count, so the blank line ending the header is written even
    // when no field was.
    if (i > 0) out.writeBytes("\r\n");
  }

  /** 
    * Stores values of header fields. 
    */
  protected Object[] field = new Object[HeaderField.NUMBER_OF_DEFINED_FIELDS];
  
  /**
    * Constant for request header field.
    */
  protected final static int REQUEST = HeaderField.C_REQUEST | HeaderField.C_GENERAL | HeaderField.C_ENTITY;
  
  /**
    * Constant for response header field.
    */
  protected final static int RESPONSE = HeaderField.C_RESPONSE | HeaderField.C_GENERAL | HeaderField.C_ENTITY;
}
