// Stand-in for the event console's message from the event viewer to the portal: 1 server lost (no object), 2 situation (Hashtable).
package com.tivoli.tec.console.eventviewer;

public class TECITMCommEvent
{
	private final int type;
	private final Object object;

	public TECITMCommEvent(int type, Object object)
	{
		this.type = type;
		this.object = object;
	}

	public int getEventType()
	{
		return type;
	}

	public Object getEventObject()
	{
		return object;
	}
}
