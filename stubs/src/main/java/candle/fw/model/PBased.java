// Stand-in for the portal's property-based object.
package candle.fw.model;

public interface PBased
{
	Object getProperty(String key);

	Object getProperty(String key, Object defaultValue);
}
