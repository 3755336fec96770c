// Stand-in for the portal's trace classes: the bits of the trace level.
package candle.kjr.trace;

public interface classOf
{
	int Detail = 1;
	int Error = 2;
	int EntryExit = 4;
}
