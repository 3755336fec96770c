// Stand-in for the portal's system state manager: tells its listeners of a new system state.
package candle.fw.model;

import java.util.Vector;

public class SystemStateMgr
{
	private static final Vector listeners = new Vector();

	public static void addStateListener(PBasedModel.Listener listener)
	{
		listeners.addElement(listener);
	}

	public static void removeStateListener(PBasedModel.Listener listener)
	{
		listeners.removeElement(listener);
	}

	/** The portal reports a new system state; "-15030" of the event holds it. */
	public static void setSystemState(String state)
	{
		PBasedEvent event = new PBasedEvent();
		event.putProperty("-15030", state);
		for (Object listener : (Vector) listeners.clone())
		{
			((PBasedModel.Listener) listener).propertyChanged(event);
		}
	}
}
