/*
 * Checks that the tool bar's four actions stay disabled until the viewer connects, then carry
 * loaded icons, reload events from the current data and pass other functions to the console, which
 * reports them in a message box.
 */
package candle.kit.adapters;

import static candle.kit.adapters.Kit.*;
import static org.junit.jupiter.api.Assertions.*;

import candle.fw.pres.adapters.ToolBarAdapter;

import java.awt.Component;
import java.awt.MediaTracker;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Action;
import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

class ToolBarTest
{
	@Test
	void theToolBarRunsTheConsolesActionsOnceConnected() throws Throwable
	{
		data(PORTAL, TEC);
		// Set after data(), which forgets the login, so connecting needs no login dialog.
		TECLoginManager.setLoginInfo("tec.test", "op", "pw");
		TECEventViewerAdapter viewer = viewer(1);
		ToolBarAdapter bar = viewer.buildToolBar();
		List<Object> actions = Collections.list(bar.getActions());
		assertFalse(((Action) actions.get(0)).isEnabled());
		viewer.updateComponentFromModel(null);

		List<Object> names = new ArrayList<>();
		for (Object action : actions)
		{
			assertTrue(((Action) action).isEnabled());
			assertEquals(MediaTracker.COMPLETE, ((ImageIcon) ((Action) action).getValue(Action.SMALL_ICON)).getImageLoadStatus());
			names.add(((Action) action).getValue(Action.NAME));
		}
		assertEquals(List.of("Preferences", "Create New Automated Task", "Reload Events", "Open Automated Tasks"), names);

		data(PORTAL, TEC + "event.3=Ping|MINOR|late|192.0.2.10|web01.test|web01:LZ|Network\n");
		button((Component) bar.getComponent(), "Reload Events").doClick();
		// Filter 1, the IP filter, keeps events 1 and 3, which carry web01's address, and drops
		// event 2.
		assertEquals(List.of("1", "3"), eventIds(viewer));

		List<String> shown = new ArrayList<>();
		answer(message(shown));
		button((Component) bar.getComponent(), "Preferences").doClick();
		done();
		assertEquals(List.of("Event console function: Preferences"), shown);
	}
}
