// Stand-in for the portal's feedback manager: the busy cursor.
package candle.fw.pres;

import java.awt.Cursor;
import java.awt.Frame;

public class UIFeedbackMgr
{
	public static void setForegroundBusy(Frame frame, boolean busy)
	{
		if (frame != null)
		{
			frame.setCursor(Cursor.getPredefinedCursor(busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
		}
	}
}
