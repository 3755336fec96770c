// Stand-in for the portal's action event: which action was run.
package candle.fw.pres;

import java.util.EventObject;

public class ActionAdapterEvent extends EventObject
{
	private final int action;

	public ActionAdapterEvent(Object source, int action)
	{
		super(source);
		this.action = action;
	}

	public int getAction()
	{
		return action;
	}
}
