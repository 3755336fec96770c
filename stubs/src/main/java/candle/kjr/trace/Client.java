// Stand-in for the portal's trace client: the names of the trace settings.
package candle.kjr.trace;

public class Client
{
	/** System property naming the trace file; without it the trace goes to stderr. */
	public static final String fileProp = "portal.trace.file";
	/** System property holding the trace level (decimal or 0x hex), read at each call. */
	public static final String levelProp = "portal.trace";
}
