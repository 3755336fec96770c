// Stand-in for the event console's console definition: a named console with its event groups.
package com.tivoli.tec.common;

import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;

public class Console
{
	private final String name;
	private final EventGroupSet groups;

	public Console(String name, EventGroupSet groups)
	{
		this.name = name;
		this.groups = groups;
	}

	public String getConsoleName()
	{
		return name;
	}

	public EventGroupSet getEventGroupSet()
	{
		return groups;
	}

	/** The consoles (console.NAME.users, console.NAME.groups) that list the user, by name. */
	public static Vector<Console> list(Properties p, String user)
	{
		Vector<Console> found = new Vector<>();
		for (String key : new TreeSet<>(p.stringPropertyNames()))
		{
			if (!key.startsWith("console.") || !key.endsWith(".users") || key.length() < 15)
			{
				continue;
			}
			String name = key.substring(8, key.length() - 6);
			if (split(p.getProperty(key)).contains(user))
			{
				found.add(new Console(name, new EventGroupSet(split(p.getProperty("console." + name + ".groups")))));
			}
		}
		return found;
	}

	/** The non-empty trimmed items of a comma list (null gives none). */
	public static Vector<String> split(String list)
	{
		Vector<String> items = new Vector<>();
		for (String s : (list == null ? "" : list).split(","))
		{
			if (!s.isBlank())
			{
				items.add(s.trim());
			}
		}
		return items;
	}
}
