// Stand-in for the portal's versioned interface.
package candle.kjr.util;

public interface Versioned
{
	Object getVersion();

	int compareVersion(Object version);
}
