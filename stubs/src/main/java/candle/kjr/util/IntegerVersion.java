// Stand-in for the portal's integer version number.
package candle.kjr.util;

public class IntegerVersion
{
	private final int version;

	public IntegerVersion(int version)
	{
		this.version = version;
	}

	public Object getVersion()
	{
		return Integer.valueOf(version);
	}

	/** Negative, 0 or positive as this version is older than, equal to or newer than the other. */
	public int compareVersion(Object other)
	{
		Object v = other instanceof IntegerVersion ? ((IntegerVersion) other).getVersion() : other;
		return Integer.compare(version, ((Number) v).intValue());
	}
}
