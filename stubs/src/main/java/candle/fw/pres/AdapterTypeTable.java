// Stand-in for the portal's table of adapter types, found by id.
package candle.fw.pres;

import java.util.Hashtable;

public class AdapterTypeTable
{
	private static final Hashtable types = new Hashtable();

	public static void addAdapterType(AdapterType type)
	{
		types.put(type.getProperty("-1021A"), type);
	}

	public static AdapterType getAdapterType(String id)
	{
		return (AdapterType) types.get(id);
	}
}
