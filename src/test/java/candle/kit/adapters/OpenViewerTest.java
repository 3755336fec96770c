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
		assertTrue(viewer.buildToolBar().getActions().nextElement() instanceof javax.swing.Action);
		assertTrue(Files.readString(dir().resolve("tec_trace.log")).startsWith("trace level: error"));
	}
}
