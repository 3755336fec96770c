// Stand-in for the event console's event group description.
package com.tivoli.tec.common;

public class EventGroupInfo
{
	private final String name;

	public EventGroupInfo(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
