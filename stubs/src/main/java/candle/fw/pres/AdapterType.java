// Stand-in for the portal's adapter type: the record of one kind of view.
package candle.fw.pres;

import candle.fw.model.PBased;

public class AdapterType
{
	private final PBased record;

	public AdapterType(PBased record)
	{
		this.record = record;
	}

	/** "-4000" is the adapter class, "-1021A" the id, "-4060" the default definition. */
	public Object getProperty(String key)
	{
		return record.getProperty(key);
	}
}
