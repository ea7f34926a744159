package COM.ibm.netdiver.util;

/**
  * Constants shared by the HTTP classes.
  */
public
interface Constant
{
  /** Length of the ": " that separates a header field name from its value. */
  int SEP_LEN = 2;
}
