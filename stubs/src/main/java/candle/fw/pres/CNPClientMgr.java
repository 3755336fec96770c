// Stand-in for the portal's client manager: where the client's resources are.
package candle.fw.pres;

import java.net.URL;

public class CNPClientMgr
{
	/** The class path root that holds the resources. */
	public static URL getResourceBaseURL()
	{
		return CNPClientMgr.class.getResource("/");
	}
}
