/*
 * Drives the filter configuration dialog through scripted answers and checks which categories and
 * names it offers, which filter it saves, and how Cancel and console errors end the drop. The
 * lists helper records each category, then its rows, then whatever the list keeps selected after
 * clearSelection, all in one flat list.
 */
package candle.kit.adapters;

import static candle.kit.adapters.Kit.*;
import static org.junit.jupiter.api.Assertions.*;

import candle.fw.util.FailedOperationException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

class ConfigDialogTest
{
	/** The categories, then the names listed for each category in turn, and what stays selected. */
	static Consumer<JDialog> lists(List<Object> into)
	{
		return d -> {
			JComboBox<?> combo = all(d, JComboBox.class).get(0);
			JList<?> list = all(d, JList.class).get(0);
			for (int i = 0; i < combo.getItemCount(); i++)
			{
				into.add(combo.getItemAt(i));
				combo.setSelectedIndex(i);
				for (int row = 0; row < list.getModel().getSize(); row++)
				{
					into.add(list.getModel().getElementAt(row));
				}
				list.clearSelection();
				into.add(list.getSelectedValue());
			}
		};
	}

	@Test
	void offersTheNodesValuesAndTheUsersEventGroups() throws Throwable
	{
		data(PORTAL, TEC);
		List<Object> seen = new ArrayList<>();
		TECEventViewerAdapter viewer = viewer(null);
		// Two answers: the login dialog, then the configuration dialog, which gets the lists, the
		// Help check and the choice of Database in one chained step.
		answer(login("tec.test", "op", "pw"), lists(seen).andThen(d -> {
			button(d, "Help").doClick();
			assertEquals("Help topic: kit.dialog.configure", opened("Help"));
		}).andThen(choose("Event Group", "Database")));
		viewer.updateComponentFromModel(null);
		done();

		// For user op on node web01 the list holds the three dynamic filter rows with IP Address
		// staying selected, then the one console's groups under the plain Event Group label with
		// Network staying selected.
		assertEquals(List.of("Dynamic Filter", "IP Address", "Managed System", "Host Name", "IP Address",
				"Event Group", "Network", "Database", "Network"), seen);
		assertEquals("Database", viewer.getState().getProperty("TECFilter"));
	}

	@Test
	void dynamicFiltersFollowTheNodeAndAuthorityThreeListsEachConsole() throws Throwable
	{
		data("navigator.selected=db01\nnode.db01.hosts=db01.test\n", TEC);
		// Set after data(), which forgets the login, so the only answer goes to the configuration
		// dialog.
		TECLoginManager.setLoginInfo("tec.test", "boss", "pw");
		List<Object> seen = new ArrayList<>();
		answer(lists(seen).andThen(press("Cancel")));
		assertThrows(FailedOperationException.class, () -> viewer(null).updateComponentFromModel(null));
		done();
		// User boss is on two consoles, so each group category carries the console name, Audit
		// before Ops; node db01 has only hosts, so Dynamic Filter lists just Host Name.
		assertEquals(List.of("Dynamic Filter", "Host Name", "Host Name", "Audit Event Group", "Security", "Security",
				"Ops Event Group", "Network", "Database", "Network"), seen);

		data("navigator.selected=bare\n", TEC);
		TECLoginManager.setLoginInfo("tec.test", "boss", "pw");
		seen.clear();
		answer(lists(seen).andThen(press("Cancel")));
		assertThrows(FailedOperationException.class, () -> viewer(null).updateComponentFromModel(null));
		done();
		assertEquals("Audit Event Group", seen.get(0));

		// User lone is on a console with no groups and node bare has no values, so the combo is
		// empty and OK leaves the filter unset without failing.
		data("navigator.selected=bare\n", TEC + "user.lone.password=pw\nuser.lone.authority=1\nconsole.Empty.users=lone\n");
		TECLoginManager.setLoginInfo("tec.test", "lone", "pw");
		seen.clear();
		TECEventViewerAdapter empty = viewer(null);
		answer(lists(seen).andThen(press("OK")));
		empty.updateComponentFromModel(null);
		done();
		assertEquals(List.of(), seen, "no filter to choose");
		assertNull(empty.getState().getProperty("TECFilter"));
	}

	@Test
	void anErrorFromTheConsoleIsShownAndTheDialogCloses() throws Throwable
	{
		data(PORTAL, TEC);
		TECLoginManager.setLoginInfo("tec.test", "op", "not the password");
		List<String> shown = new ArrayList<>();
		answer(message(shown));
		assertThrows(FailedOperationException.class, () -> viewer(null).updateComponentFromModel(null));
		done();
		assertEquals(1, shown.size());
		// Only the message box needed an answer, and it carries the configuration dialog's title.
		assertEquals(List.of(text("KIT_ID_CONFIG_DIALOG_TITLE")), titles);
	}
}
