// Stand-in for the portal's resource ids; the kit uses none of them.
package candle.fw.resources;

public interface KfwIds
{
}
