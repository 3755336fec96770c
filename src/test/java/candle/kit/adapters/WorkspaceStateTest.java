/*
 * Checks what a viewer saves in its workspace state and restores from it: the host and user but
 * not the password, and the chosen filter, so a reopened viewer asks only for the login.
 */
package candle.kit.adapters;

import static candle.kit.adapters.Kit.*;
import static org.junit.jupiter.api.Assertions.*;

import candle.fw.model.MutablePBased;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class WorkspaceStateTest
{
	@Test
	void aReopenedViewerIsPrefilledAndKeepsItsFilter() throws Throwable
	{
		data(PORTAL, TEC);
		TECEventViewerAdapter first = viewer(null);
		answer(login("tec.test", "op", "pw"), choose("Dynamic Filter", "Host Name"));
		first.updateComponentFromModel(null);
		done();
		first.updateStateFromComponent();
		MutablePBased saved = first.getState();
		first.cleanup();

		// data() forgets the login, so the second viewer shows the login dialog prefilled from the
		// saved state, and its saved filter spares it the configuration dialog.
		data(PORTAL, TEC);
		TECEventViewerAdapter second = viewer(null);
		second.setState(saved);
		List<String> prefilled = new ArrayList<>();
		answer(d -> {
			all(d, JTextField.class).forEach(field -> prefilled.add(field.getText()));
			login("tec.test", "op", "pw").accept(d);
		});
		second.updateComponentFromState();
		second.updateComponentFromModel(null);
		done();

		assertEquals(List.of("tec.test", "op", ""), prefilled);
		assertEquals(List.of(text("KIT_ID_LOGON_DIALOG_TITLE")), titles);
		assertEquals(List.of("1"), eventIds(second));
	}

	@Test
	void onlyPresentValuesAreSavedAndAHeldLoginWins() throws Exception
	{
		data(PORTAL, TEC);
		TECEventViewerAdapter viewer = viewer(null);
		viewer.getState().putProperty("property.hostname", "saved.host");
		viewer.getState().putProperty("property.username", "saved.user");
		// With no login held there is nothing to save, so the saved host is kept.
		viewer.updateStateFromComponent();
		assertEquals("saved.host", viewer.getState().getProperty("property.hostname"));

		TECLoginManager.setHostName("held.host");
		// The held host stays, while the user, which nothing holds, comes from the saved state.
		viewer.updateComponentFromState();
		assertEquals("held.host", TECLoginManager.getHostName());
		assertEquals("saved.user", TECLoginManager.getUserName());
	}
}
