/*
 * Stand-in for the HTML renderer's parsed document, which is not rebuilt. BrowserHolder only
 * passes it along, so it has no members.
 */
package COM.ibm.netdiver.browser;

/**
  * A parsed HTML document of the renderer (stand-in).
  */
public
class HTMLDocument
{
}
