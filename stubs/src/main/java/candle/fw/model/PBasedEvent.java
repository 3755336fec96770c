// Stand-in for the portal's property change event: the changed properties.
package candle.fw.model;

public class PBasedEvent extends PropertySet
{
}
