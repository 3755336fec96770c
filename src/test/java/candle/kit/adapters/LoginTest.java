/*
 * Checks the login dialog: one successful login serves every later viewer in the process, each
 * refused login shows its own message before the dialog opens again, and OK is enabled only while
 * every field holds text.
 */
package candle.kit.adapters;

import static candle.kit.adapters.Kit.*;
import static org.junit.jupiter.api.Assertions.*;

import candle.fw.util.FailedOperationException;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LoginTest
{
	@BeforeEach
	void setUp() throws Exception
	{
		data(PORTAL, TEC);
	}

	@Test
	void logsInOnceForTheProcess() throws Throwable
	{
		// Three answers for two drops: the login dialog once, then one configuration dialog per
		// viewer.
		answer(login("tec.test", "op", "pw"), choose("Event Group", "Network"), choose("Event Group", "Database"));
		viewer(null).updateComponentFromModel(null);
		viewer(null).updateComponentFromModel(null);
		done();

		String login = text("KIT_ID_LOGON_DIALOG_TITLE"), config = text("KIT_ID_CONFIG_DIALOG_TITLE");
		assertEquals(List.of(login, config, config), titles);
		assertEquals("op", TECLoginManager.getUserName());
	}

	@Test
	void refusedLoginsShowTheirMessageAndCancelFailsTheDrop() throws Throwable
	{
		List<String> shown = new ArrayList<>();
		// A wrong password, an unknown host and a user on no console each give a different
		// message, after which the login dialog opens again until Cancel.
		answer(login("tec.test", "op", "wrong"), message(shown), login("elsewhere", "op", "pw"), message(shown),
				login("tec.test", "nobody", "pw"), message(shown), press("Cancel"));
		assertThrows(FailedOperationException.class, () -> viewer(null).updateComponentFromModel(null));
		done();

		assertEquals(List.of(text("KIT_ID_LOGON_MSG_NO_PERMISSION"), text("KIT_ID_LOGON_MSG_COM_ERROR"),
				text("KIT_ID_LOGON_MSG_ERROR")), shown);
		assertFalse(TECLoginManager.hasLoginInfo());
	}

	@Test
	void okNeedsEveryFieldAndFocusStartsOnThePassword() throws Exception
	{
		TECLoginDialog dialog = new TECLoginDialog(viewer(null), "tec.test", "op");
		JButton ok = dialog.getButtonPanel().getButton(1);
		assertFalse(ok.isEnabled());
		JPasswordField password = all(dialog.getWindow(), JPasswordField.class).get(0);
		// Before the password is entered the default button is button 2; once OK is enabled it
		// becomes the default.
		assertSame(dialog.getButtonPanel().getButton(2), ((JDialog) dialog.getWindow()).getRootPane().getDefaultButton());
		assertSame(password, dialog.getInitialFocusComponent());

		password.setText("pw");
		assertTrue(ok.isEnabled());
		assertSame(ok, ((JDialog) dialog.getWindow()).getRootPane().getDefaultButton());
		// Emptying the first field, the host, disables OK again.
		all(dialog.getWindow(), JTextField.class).get(0).setText("");
		assertFalse(ok.isEnabled());

		dialog.getButtonPanel().getButton(8).doClick();
		assertEquals("Help topic: kit.dialog.login", opened("Help"));
		dialog.cleanup();
	}
}
