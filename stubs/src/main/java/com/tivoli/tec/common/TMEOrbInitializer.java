// Stand-in for the event console's server login check, answered from the data file named by the system property tec.data.
package com.tivoli.tec.common;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class TMEOrbInitializer
{
	/** Reads the server data file anew; null when it cannot be read. */
	public static Properties load()
	{
		String path = System.getProperty("tec.data");
		if (path == null)
		{
			return null;
		}
		try (Reader r = Files.newBufferedReader(Path.of(path)))
		{
			Properties p = new Properties();
			p.load(r);
			return p;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/** 0 logged in, 1 other failure (no console), 2 unknown user or wrong password, 3 wrong host or unreadable data. */
	public static int validateConnection(String host, String user, String password, String port)
	{
		Properties p = load();
		if (p == null || !p.getProperty("server.host", "").equalsIgnoreCase(host))
		{
			return 3;
		}
		String pw = p.getProperty("user." + user + ".password");
		if (user == null || pw == null || !pw.equals(password))
		{
			return 2;
		}
		return Console.list(p, user).isEmpty() ? 1 : 0;
	}
}
