// Stand-in for the portal's object factory: makes the class that a record names, from the record.
package candle.fw.model;

public class ObjectFactory
{
	public static Object make(PBased record) throws Exception
	{
		return Class.forName(((PBasedModel) record).getClassName()).getConstructor(PBased.class).newInstance(record);
	}
}
