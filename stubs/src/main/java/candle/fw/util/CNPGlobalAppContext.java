// Stand-in for the portal's application context: the kind of client and the portal data.
package candle.fw.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class CNPGlobalAppContext
{
	/** System property naming the portal data file. */
	public static final String DATA_PROPERTY = "portal.data";

	/** The start here is the portal's desktop client, never its browser client. */
	public static boolean isBrowserClient()
	{
		return false;
	}

	/** The portal data, read anew at each call; empty when the file is not set or not readable. */
	public static Properties getPortalData()
	{
		Properties data = new Properties();
		String file = System.getProperty(DATA_PROPERTY);
		if (file != null)
		{
			try (InputStream in = new FileInputStream(file))
			{
				data.load(in);
			}
			catch (IOException e)
			{
				System.err.println("Portal data not readable: " + e);
			}
		}
		return data;
	}
}
