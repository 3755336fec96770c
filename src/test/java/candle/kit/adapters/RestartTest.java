/*
 * Checks that connections made while state "-916" and then "-915" is set need no dialog, since
 * none is scripted, but setting "-916" after that makes the next connection warn and get no
 * launcher.
 */
package candle.kit.adapters;

import static candle.kit.adapters.Kit.*;
import static org.junit.jupiter.api.Assertions.*;

import candle.fw.model.SystemStateMgr;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class RestartTest
{
	@Test
	void aRestartReportedWhileConnectedStopsLaterConnections() throws Throwable
	{
		data(PORTAL, TEC);
		viewer(1);
		SystemStateMgr.setSystemState("-916");
		connected(1);
		SystemStateMgr.setSystemState("-915");
		assertNotNull(connected(1).getTECLauncher());

		SystemStateMgr.setSystemState("-916");
		List<String> shown = new ArrayList<>();
		answer(message(shown));
		TECEventViewerAdapter later = connected(1);
		done();
		assertEquals(List.of(text("KIT_ID_ERROR_RESTART_REQUIRED")), shown);
		assertNull(later.getTECLauncher());
	}
}
