// Stand-in for the portal's property set: keys and values.
package candle.fw.model;

import java.io.Serializable;
import java.util.Hashtable;

public class PropertySet implements MutablePBased, Serializable
{
	private final Hashtable properties = new Hashtable();

	public Object getProperty(String key)
	{
		return properties.get(key);
	}

	public Object getProperty(String key, Object defaultValue)
	{
		Object value = properties.get(key);
		return value == null ? defaultValue : value;
	}

	public void putProperty(String key, Object value)
	{
		properties.put(key, value);
	}
}
