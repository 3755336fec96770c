// Stand-in for the portal's request: a TOPOLOGY request reads the node's values from the portal data.
package candle.fw.model;

import candle.fw.util.CNPGlobalAppContext;

import com.objectspace.jgl.Array;

import java.util.Properties;

public class PBasedRequest
{
	private final String type;
	private final PropertySet constraints = new PropertySet();
	private PropertySet result;

	PBasedRequest(String type)
	{
		this.type = type;
	}

	public void putConstraint(String key, Object value)
	{
		constraints.putProperty(key, value);
	}

	/** Fills the result with "-1070", "-1043" and "-1071" for the values that the node has. */
	public void execute() throws Exception
	{
		if (!"TOPOLOGY".equals(type))
		{
			throw new Exception("Unknown request type " + type);
		}
		Properties data = CNPGlobalAppContext.getPortalData();
		String node = "node." + constraints.getProperty("NODE") + ".";
		String[][] kinds = { { "-1070", "ip" }, { "-1043", "managedSystems" }, { "-1071", "hosts" } };
		result = new PropertySet();
		for (String[] kind : kinds)
		{
			String values = data.getProperty(node + kind[1], "").trim();
			if (values.length() > 0)
			{
				Array array = new Array();
				for (String value : values.split("\\s*,\\s*"))
				{
					array.add(value);
				}
				result.putProperty(kind[0], array);
			}
		}
	}

	public Object getResult()
	{
		return result;
	}
}
