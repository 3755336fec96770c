// Stand-in for the portal's request factory.
package candle.fw.model;

public class RequestFactory
{
	public static PBasedRequest makeRequest(String type, int flags, String context, Object name)
	{
		return new PBasedRequest(type);
	}
}
