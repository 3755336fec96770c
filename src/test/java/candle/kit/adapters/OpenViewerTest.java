/*
 * Checks the opening of a viewer: the events and header for the chosen filter, the messages for a
 * filter the node or server can't serve, the header for each numbered filter kind, the trace level
 * written to the console log, and a cancelled dialog. setUp writes the standard data and forgets
 * the login before each test.
 */
package candle.kit.adapters;

import static candle.kit.adapters.Kit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OpenViewerTest
{
	@BeforeEach
	void setUp() throws Exception
	{
		data(PORTAL, TEC);
	}

	@Test
	void opensTheViewerForTheChosenFilter() throws Throwable
	{
		Path trace = Files.writeString(dir().resolve("portal.trace"), "");
		System.setProperty("portal.trace.file", trace.toString());
		System.setProperty("portal.trace", "2");
		TECEventViewerAdapter viewer = viewer(null);
		answer(login("tec.test", "op", "pw"), choose("Event Group", "Network"));
		viewer.updateComponentFromModel(null);
		done();

		assertEquals(List.of("1"), eventIds(viewer));
		assertEquals("Network", viewer.getState().getProperty("TECFilter"));
		assertEquals("tec.test - " + text("KIT_ID_HEADER_TEXT") + ": Network", viewer.getProperty("-1022"));
		assertTrue(((javax.swing.Action) viewer.buildToolBar().getActions().nextElement()).isEnabled());
		assertTrue(Files.readString(dir().resolve("tec_trace.log")).startsWith("trace level: error"));
	}

	@Test
	void aFilterWithoutValuesOrAnUnknownGroupShowsItsError() throws Throwable
	{
		data("navigator.selected=bare\n", TEC);
		List<String> shown = new ArrayList<>();
		// Node bare has no address, host or managed system, so filters 1, 2 and 3 each give their
		// own message in that order, and the saved number is kept.
		for (int type = 1; type <= 3; type++)
		{
			answer(message(shown));
			assertTrue(connected(type).getState().getProperty("TECFilter") != null);
			done();
		}
		assertEquals(List.of(text("KIT_ID_ERROR_NO_IPADDRESS"), text("KIT_ID_ERROR_NO_HOSTNAME"),
				text("KIT_ID_ERROR_NO_MANAGED_SYSTEM")), shown);

		TECEventViewerAdapter viewer = viewer(null);
		answer(d -> {
			try
			{
				// Written while the configuration dialog is open: dropping "Network," leaves the
				// Ops groups as just Database, so the Network still listed is unknown once OK is
				// pressed.
				Files.writeString(Path.of(System.getProperty("tec.data")), TEC.replace("Network,", ""));
			}
			catch (Exception e)
			{
				throw new IllegalStateException(e);
			}
			choose("Event Group", "Network").accept(d);
		}, message(shown));
		TECLoginManager.setLoginInfo("tec.test", "op", "pw");
		viewer.updateComponentFromModel(null);
		done();
		assertTrue(shown.get(3).contains("Network"), shown.get(3));
		assertNull(viewer.getState().getProperty("TECFilter"));
	}

	@Test
	void theTitleNamesTheKindOfFilter() throws Exception
	{
		String header = "tec.test - " + text("KIT_ID_HEADER_TEXT") + ": [";
		assertEquals(header + text("KIT_ID_CONFIG_IP_FILTER") + "]", connected(1).getProperty("-1022"));
		assertEquals(header + text("KIT_ID_CONFIG_HOST_FILTER") + "]", connected(2).getProperty("-1022"));
		assertEquals(header + text("KIT_ID_CONFIG_MS_FILTER") + "]", connected(3).getProperty("-1022"));
	}

	@Test
	void theTraceLevelMapsToTheConsolesAndAChangeRebuildsTheLauncher() throws Exception
	{
		Path trace = Files.writeString(dir().resolve("portal.trace"), "");
		System.setProperty("portal.trace.file", trace.toString());
		System.setProperty("portal.trace", "1");
		TECEventViewerAdapter viewer = connected(1);
		List<String> levels = new ArrayList<>();
		// Each pass reads the log written for the level before, so 1 gives debug, 0x1eff all, 0x10
		// perf, 4 entry_exit and 2 error; the final 1 is set but never read.
		for (String level : new String[] { "0x1eff", "0x10", "4", "2", "1" })
		{
			levels.add(Files.readAllLines(dir().resolve("tec_trace.log")).get(0));
			System.setProperty("portal.trace", level);
			viewer.updateComponentFromModel(null);
		}
		assertEquals(List.of("trace level: debug", "trace level: all", "trace level: perf", "trace level: entry_exit",
				"trace level: error"), levels);
	}

	@Test
	void cancellingWhenNotJustDroppedReturnsQuietly() throws Throwable
	{
		// Never dropped on a workspace, so cancelling the dialog returns without an exception and
		// no launcher is made.
		TECEventViewerAdapter viewer = new TECEventViewerAdapter();
		answer(press("Cancel"));
		viewer.updateComponentFromModel(null);
		done();
		assertNull(viewer.getTECLauncher());
	}
}
