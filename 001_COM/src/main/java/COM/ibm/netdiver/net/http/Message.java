package COM.ibm.netdiver.net.http;

import COM.ibm.netdiver.net.URI;
import COM.ibm.netdiver.util.ASCIIInputStream;
import COM.ibm.netdiver.util.Constant;
import COM.ibm.netdiver.util.FileSource;
import COM.ibm.netdiver.util.Source;
import COM.ibm.netdiver.util.StreamSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
  * An abstract HTTP message. 
  */
public abstract
class Message implements Constant
{
    String stupid_way = "(c) Copyright IBM Corp.  1997.  All rights reserved.";

  /**
    * Loads an HTTP message.
    * The specific part of the message is to be loaded by an abstract function loadFirstLine()
    * which is implemented by a concrete classes.
    * 
    * @param in0 the input stream
    * @exception IOException throws any I/O error
    */
  protected Message(InputStream in0) throws IOException
  {
    // Wraps the stream only when it is not already an ASCIIInputStream, which supplies readLine.
    ASCIIInputStream in ;
    if (in0 instanceof ASCIIInputStream)
        in = (ASCIIInputStream)in0;
    else
        in = new ASCIIInputStream(in0);

    if (owner != null) owner.setStatus(S_Header);
    String firstLine;
    // Empty lines before the first line are skipped; end of stream before any non-empty line
    // throws an IOException with no message.
    do { firstLine = in.readLine(); }
        while ((firstLine != null) && (firstLine.length() <=0));
    if (firstLine == null) throw new IOException();
    // The subclass parses the first line before the header lines are read from the same stream.
    loadFirstLine(firstLine);
    header = new Header(in);
    if (owner != null) owner.setStatus(S_Body);
    entity = new StreamSource(in0);
  }

  /**
    * Loads the first line of an HTTP message.
    * 
    * @param firstLine 
    * @exception IOException any I/O related error 
    */
  protected abstract void loadFirstLine(String firstLine) throws IOException;

  /**
    * Constructs an HTTP message.  
    * @param owner an HTTP transaction.
    * @param uri  request URI (may be partial) or response URI (finally resolved). 
    * @param header HTTP header for this message. 
    */
  protected Message(Transaction owner, URI uri, Header header)
  {
    this.owner = owner;
    this.uri = uri;
    this.header = header;
    // owner must be non-null; the message takes its version from the transaction.
    version = owner.getVersion();
  }

  /**
    * Constructs an HTTP message. 
    */
  protected Message()
  {
    // empty
  }

  /**
    * Sets the entity. 
    * @param source source supplies the body of message
    */
  public void setEntity(Source source)
  {
    entity = source;
    // A file entity sets Content-Length to the file size in bytes (a 2048-byte file gives "2048")
    // and Content-Type from the owner's file-name mapping, so owner must be set.
    if (source instanceof FileSource)
    {
      File file = ((FileSource)source).getFile();
      setField(HeaderField.ID_Content_Length, Long.toString(file.length()));
      setField(HeaderField.ID_Content_Type, owner.getContentTypeString(file.getName()));
    }
  }

  /**
    * Returns the entity. 
    * @return entity
    */
  public Source getEntity()
  {
    return entity;
  }

  /** 
    * Returns the HTTP header for this message. 
    * @return the head of the message.
    */
  public Header getHeader()
  {
    return header;
  }

  /**
    * Sets an HTTP header field.
    * @param id ID of the field to be set
    * @param value value of the corresponding field 
    */
  public void setField(byte id, Object value)
  {
    header.set(id, value);
  }

  /**
    * Returns an HTTP header value given by id.
    * @param id ID of the header value 
    * @return the value of the corresponding header value  
    */
  public Object getField(byte id)
  {
    return header.get(id);
  }

  /**
    * Returns an HTTP header value given by id as a String.
    * @param id ID of the header value 
    * @return the corresponding header value as a String
    * @see #getField(byte)
    */
  public String getFieldString(byte id)
  {
    return header.getString(id);
  }

  /**
    * Is simple message.
    * @return true if the version of the current session is HTTP/0.9
    */
  public boolean isSimple()
  {
    // True when no version is set or the version equals 9 (HTTP/0.9); HTTP/1.0 (100) gives false.
    return (version != null && version.getValue() != HeaderField.v09)?false:true;
  }

  /**
    * Returns the URI.
    * @return the URI.
    */
  public URI getURI()
  {
    return uri;
  }

  /**
    * Returns the (actual) version of the message.
    * @return the (actual) version of the message.
    */
  public Version getVersion()
  {
    return version;
  }

  /** HTTP header of the message. */
  Header header;
  /** The entity part. */
  Source entity;
  /** 
    * HTTP version. 
    */
  Version version;
  /** The transaction that is processing the message. */
  Transaction owner;
  /** The (resolved) URI of the message. */
  URI uri;
  /** Message processing states. */
  public final static byte S_Initial = (byte)0; // initial
  /**
   * Request.getResponse reports S_Open once the socket is open and S_Connect once its streams
   * exist; this class reports S_Header and S_Body.
   */
  public final static byte S_Open = (byte)1;
  public final static byte S_Connect = (byte)2;
  public final static byte S_Header = (byte)3;
  public final static byte S_Body = (byte)4;

  /**
    * Current status of message processing. It takes one of the 5 S_* values.
    */
  int status;
}
