/*
 * A StreamSource over a FileInputStream that also keeps the File it came from.
 */
package COM.ibm.netdiver.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
  * A message body read from a file.
  */
public
class FileSource extends StreamSource
{
  /**
    * Opens a file as a body.
    * @param file the file
    * @exception IOException the file cannot be opened
    */
  public FileSource(File file) throws IOException
  {
    // The file is opened here, so a missing file fails in the constructor rather than on the first
    // read.
    super(new FileInputStream(file));
    this.file = file;
  }

  /**
    * Returns the file.
    * @return the file
    */
  public File getFile()
  {
    return file;
  }

  /** The file the body is read from. */
  File file;
}
