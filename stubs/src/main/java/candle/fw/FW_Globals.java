// Stand-in for the portal's global constants: the copyright text that each kit class keeps.
package candle.fw;

public class FW_Globals
{
	public static final String IBMCopyright = "";
}
