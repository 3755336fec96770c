// Stand-in for the portal's workspace links: names the event results workspace that a link opens.
package candle.fw.pres;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class WorkspaceLinkHelper
{
	/** Shows the event results workspace for the situation and returns 0; 1 without situation or source. */
	public static int LocateEventResultsWorkspace(String situation, String source, String displayItem)
	{
		if (situation == null || situation.length() == 0 || source == null || source.length() == 0)
		{
			return 1;
		}
		String text = "Event results workspace of situation " + situation + " on " + source
				+ (displayItem == null ? "" : ", display item " + displayItem);
		JDialog window = new JOptionPane(text).createDialog(null, "Event Results");
		window.setModal(false);
		window.setVisible(true);
		return 0;
	}
}
