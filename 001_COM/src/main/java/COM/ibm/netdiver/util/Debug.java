/*
 * A single threshold read at class load decides which messages println writes to System.err, each
 * prefixed with the printing object's class name.
 */
package COM.ibm.netdiver.util;

/**
  * Debugging output. It is switched on by the system property <code>debug</code>: a message is
  * printed when its level is not above the property's value (0, the default, prints nothing).
  */
public
class Debug
{
  /**
    * Prints a message.
    * @param o the object that prints
    * @param level the level of the message, 1 or more
    * @param s the message
    */
  public static void println(Object o, int level, String s)
  {
    // o must not be null, as its class name is read.
    if (level <= LEVEL) System.err.println(o.getClass().getName() + ": " + s);
  }

  /** Highest level printed. */
  static final int LEVEL = Integer.getInteger("debug", 0).intValue();
}
