/*
 * Two static tests on plain char ranges, without locale or Unicode character classes.
 */
package COM.ibm.netdiver.util;

/**
  * Character classes as the C library names them.
  */
public
class Char
{
  /**
    * Tests for white space: space, tab, new line, vertical tab, form feed or carriage return.
    * @param c the character
    * @return true if c is white space
    */
  public static boolean isspace(char c)
  {
    // Codes 9 through 13 form one range, so a single comparison covers all five control
    // characters.
    return c == ' ' || (c >= '\t' && c <= '\r');
  }

  /**
    * Tests for a decimal digit.
    * @param c the character
    * @return true if c is one of '0' to '9'
    */
  public static boolean isdigit(char c)
  {
    return c >= '0' && c <= '9';
  }
}
