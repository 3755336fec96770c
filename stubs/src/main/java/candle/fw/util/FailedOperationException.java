// Stand-in for the portal's failed operation exception.
package candle.fw.util;

public class FailedOperationException extends Exception
{
}
