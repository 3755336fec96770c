// Stand-in for the portal's changeable property-based object.
package candle.fw.model;

public interface MutablePBased extends PBased
{
	void putProperty(String key, Object value);
}
