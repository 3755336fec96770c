// Stand-in for the portal's panel loader; the kit only attaches it to its bundle.
package candle.kjr.util;

public class PanelLoader
{
}
