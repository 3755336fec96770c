// Stand-in for the portal's adapter: one part of the portal's user interface.
package candle.fw.pres;

public abstract class Adapter
{
	public Object getComponent()
	{
		return null;
	}

	public void actionPerformed(ActionAdapterEvent evt)
	{
	}

	public void cleanup()
	{
	}
}
