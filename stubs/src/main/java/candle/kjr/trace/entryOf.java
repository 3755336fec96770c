// Stand-in for the portal's trace entry kinds.
package candle.kjr.trace;

public interface entryOf
{
	int Public = 1;
	int Private = 2;
}
