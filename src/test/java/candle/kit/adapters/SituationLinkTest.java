package candle.kit.adapters;

import static candle.kit.adapters.Kit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** A console notification of type 2; type 1 stops the server for the rest of the process (NotificationTest). */
class SituationLinkTest
{
	@Test
	void aSituationOpensItsEventResultsWorkspace() throws Exception
	{
		data(PORTAL, TEC);
		JTable table = all((Component) connected(1).getComponent(), JTable.class).get(0);
		SwingUtilities.invokeAndWait(() -> table.dispatchEvent(
				new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false)));
		assertEquals("Event results workspace of situation Web_Down on web01:LZ, display item httpd", opened("Event Results"));
	}
}
