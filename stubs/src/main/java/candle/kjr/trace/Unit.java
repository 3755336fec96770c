// Stand-in for the portal's trace unit: one traced class.
package candle.kjr.trace;

public class Unit
{
	private final String name;

	public Unit(String name, String packageName, String revision)
	{
		this.name = packageName + "." + name;
	}

	public Function entry(int entryType, String function)
	{
		Function f = new Function(name + "." + function);
		if (f.isTracing(classOf.EntryExit))
		{
			f.print("entry");
		}
		return f;
	}
}
