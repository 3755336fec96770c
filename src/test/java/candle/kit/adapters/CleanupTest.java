/*
 * Checks that cleanup on a connected viewer and on its two dialogs lets go of what they hold: the
 * launcher, the pane's children, the tool bar's actions and the listeners on the dialog fields.
 */
package candle.kit.adapters;

import static candle.kit.adapters.Kit.*;
import static org.junit.jupiter.api.Assertions.*;

import candle.fw.pres.ActionAdapter;
import candle.fw.pres.adapters.ToolBarAdapter;

import java.awt.Container;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class CleanupTest
{
	@Test
	void cleanupFreesTheLauncherReleasesTheActionsAndEmptiesThePane() throws Exception
	{
		data(PORTAL, TEC);
		TECEventViewerAdapter viewer = connected(1);
		ToolBarAdapter bar = viewer.buildToolBar();
		// The actions are copied before cleanup, so the first one can still be invoked afterwards;
		// the test passes only if that call, with a null event, throws nothing.
		List<Object> actions = Collections.list(bar.getActions());
		viewer.cleanup();

		assertNull(viewer.getTECLauncher());
		assertEquals(0, ((Container) viewer.getComponent()).getComponentCount());
		assertFalse(bar.getActions().hasMoreElements());
		((ActionAdapter) actions.get(0)).actionPerformed(null);
	}

	@Test
	void theDialogsDetachTheirListeners() throws Exception
	{
		data(PORTAL, TEC);
		TECEventViewerAdapter viewer = connected(1);
		TECLoginDialog login = new TECLoginDialog(viewer, null, null);
		List<JTextField> fields = all(login.getWindow(), JTextField.class);
		login.cleanup();
		// With the listeners detached, filling every field no longer enables button 1, the OK
		// button.
		fields.forEach(field -> field.setText("x"));
		assertFalse(login.getButtonPanel().getButton(1).isEnabled());

		TECConfigDialog config = new TECConfigDialog(viewer);
		JComboBox<?> categories = all(config.getWindow(), JComboBox.class).get(0);
		config.cleanup();
		categories.setSelectedIndex(1);
	}
}
