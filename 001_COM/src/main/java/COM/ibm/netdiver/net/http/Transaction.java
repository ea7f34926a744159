package COM.ibm.netdiver.net.http;

import COM.ibm.netdiver.net.URI;

/**
  * A transaction owns at least one message (request) and its matching response.
  */
public
interface Transaction
{
    /**
     * Request calls getProxy, getVersion and setStatus on its owner; a null proxy means a direct
     * connection, and setStatus receives Message.S_* codes.
     */
    String stupid_way = "(c) Copyright IBM Corp.  1997.  All rights reserved.";

  /**
    * Returns the proxy of the Transaction.
    * @return HTTP proxy
    */
  URI getProxy();

  /**
    * Returns the host of the Transaction.
    * @return HTTP server
    */
  URI getLocalHost();

  /**
    * Returns the version of the transaction.
    * @return HTTP protocol version
    */
  Version getVersion();

  /**
    * Sets the status of transaction
    * @param status the status of a transaction
    */
  void setStatus(int status);

  /**
    * Maps fileName to MIME type for response messages.
    * @param fileName
    * @return the MIME type of the given file
    */
  String getContentTypeString(String fileName);
}
