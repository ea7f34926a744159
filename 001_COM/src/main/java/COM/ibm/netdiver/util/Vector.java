package COM.ibm.netdiver.util;

/**
  * A growable array of objects.
  */
public
class Vector extends java.util.Vector
{
}
