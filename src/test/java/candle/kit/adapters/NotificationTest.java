/*
 * Checks that a reload failing because the server data can't be read warns once and disables every
 * tool bar action. The second reload runs after done() with no answer scripted, so it returns only
 * if no second message box opens.
 */
package candle.kit.adapters;

import static candle.kit.adapters.Kit.*;
import static org.junit.jupiter.api.Assertions.*;

import candle.fw.pres.ActionAdapterEvent;
import candle.fw.pres.adapters.ToolBarAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Action;

import org.junit.jupiter.api.Test;

class NotificationTest
{
	@Test
	void aStoppedServerWarnsOnceAndDisablesTheToolBar() throws Throwable
	{
		data(PORTAL, TEC);
		TECEventViewerAdapter viewer = connected(1);
		ToolBarAdapter bar = viewer.buildToolBar();
		// A path that does not exist makes the next reload fail.
		System.setProperty("tec.data", "no such file");
		ActionAdapterEvent reload = new ActionAdapterEvent(this, TECEventViewerAdapter.tbAction.RELOAD_EVENTS);

		List<String> shown = new ArrayList<>();
		answer(message(shown));
		viewer.actionPerformed(reload);
		done();
		viewer.actionPerformed(reload);

		assertEquals(List.of(text("KIT_ID_ERROR_OSERV_DOWN")), shown);
		for (Object action : Collections.list(bar.getActions()))
		{
			assertFalse(((Action) action).isEnabled());
		}
	}
}
