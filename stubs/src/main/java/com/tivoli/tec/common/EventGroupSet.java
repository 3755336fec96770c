// Stand-in for the event console's set of event groups of one console.
package com.tivoli.tec.common;

import java.util.List;

public class EventGroupSet
{
	private final EventGroupInfo[] infos;

	public EventGroupSet(List<String> names)
	{
		infos = names.stream().map(EventGroupInfo::new).toArray(EventGroupInfo[]::new);
	}

	public EventGroupInfo[] getEventGroupInfoList()
	{
		return infos.clone();
	}
}
