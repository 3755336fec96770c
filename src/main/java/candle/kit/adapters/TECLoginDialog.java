/*
 * A modal login dialog that collects a host name, a user name and a password, then checks them
 * against the server when OK is pressed. One document listener is attached to all three fields, so
 * every edit runs validateFields. That method enables OK only while all three fields hold text,
 * and makes Cancel the default button otherwise. editOK passes the values to
 * TMEOrbInitializer.validateConnection and turns the returned code into a message key. A code of 0
 * sets loggedIn_ and closes the dialog; any other code reports an error through the owning
 * adapter. cleanup must run to detach the listener and drop the adapter reference.
 */
package candle.kit.adapters;

import candle.fw.FW_Globals;
import candle.fw.pres.DialogAdapter;
import candle.fw.pres.EditEvent;
import candle.kit.help.KitHelpIds;
import candle.kit.resources.KitBundle;
import candle.kit.resources.KitIds;
import candle.kjr.help.HelpManager;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

import com.tivoli.tec.common.TMEOrbInitializer;
import com.tivoli.uif.util.GridBagHelper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class TECLoginDialog extends DialogAdapter implements KitIds
{
	private static final String IBMCopyright = FW_Globals.IBMCopyright;

	/**
	 * A single listener instance is shared by the host, user and password documents, so an edit in
	 * any of them triggers the same revalidation.
	 */
	private EDocumentListener dl = null;
	private TECEventViewerAdapter teva_ = null;
	/**
	 * Only editOK sets this, and only on result code 0; cancelling or a failed check leaves it
	 * false.
	 */
	private boolean loggedIn_ = false;
	private JTextField host_ = null, user_ = null;
	private JPasswordField pass_ = null;

	/**
	 * Checks only for non-null, so an empty host or user name passed in still counts as set.
	 */
	private boolean userAndHostSet_ = false;
	
	private static Unit unit = null;
	
	private static Bundle resBundle = KitBundle.getBundle();
	
	static {
		// The trace unit is static, so every dialog instance reports under the same unit.
		unit = new Unit("TECLoginDialog", "candle.kit.adapters", "$Revision: 1.0 $");
	}

	/**
	 * A null hostName or userName leaves that field empty; the password field always starts empty.
	 */
	public TECLoginDialog(TECEventViewerAdapter teva, String hostName, String userName)
	{
		super(teva.getCandleFrame(), true, 11, false);
		Function f = null;
		
		f = unit.entry(entryOf.Public, "TECLoginDialog");
		
		dl = new EDocumentListener();
		
		JPanel p = new JPanel(new GridBagLayout());
		Insets i = new Insets(5,5,5,5);

		Dimension screenSize = dialog.getToolkit().getScreenSize();  
		// The centre is computed from the window size as it is before pack; for example, a
		// 1280x1024 screen and a 400x200 window give (440, 412).
		Point screenLo = new Point((screenSize.width - getWindow().getSize().width)/2, (screenSize.height - getWindow().getSize().height)/2);

		setTitle(resBundle.getString(KitIds.KIT_ID_LOGON_DIALOG_TITLE));
		setResizable(false);
		setSuitableLocation(screenLo, teva.getCandleFrame());
		
		teva_ = teva;
		
		host_ = new JTextField(8);
		if(hostName != null)
		{
			host_.setText(hostName);
		}
		
		host_.getDocument().addDocumentListener(dl);
		
		user_ = new JTextField(8);
		
		if(userName != null)
		{
			user_.setText(userName);
		}
		user_.getDocument().addDocumentListener(dl);

		// When both values are supplied, getInitialFocusComponent puts the cursor in the password
		// field instead of the host field.
		userAndHostSet_ = userName != null && hostName != null;
		
		pass_ = new JPasswordField(8);
		pass_.getDocument().addDocumentListener(dl);

		p.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(10, 10, 10, 10)));

		// add the helper text
		GridBagHelper.addComponent(p, new JLabel(resBundle.getString(KitIds.KIT_ID_LOGON_HELP)), 0, 0, 3, 1, 0, 0, i, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);
		
		// add the labels and their fields
		GridBagHelper.addComponent(p, new JLabel(resBundle.getString(KitIds.KIT_ID_LOGON_HOST)), 0, 1, 1, 1, 0, 0, i, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);
		// Labels sit in column 0 with weight 0 and fields in column 2 with weight 1, so spare
		// width goes to the fields; the help text in row 0 spans three columns.
		GridBagHelper.addComponent(p, host_, 2, 1, 1, 1, 1, 1, i, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);

		GridBagHelper.addComponent(p, new JLabel(resBundle.getString(KitIds.KIT_ID_LOGON_USER)), 0, 2, 1, 1, 0, 0, i, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);
		GridBagHelper.addComponent(p, user_, 2, 2, 1, 1, 1, 1, i, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);

		GridBagHelper.addComponent(p, new JLabel(resBundle.getString(KitIds.KIT_ID_LOGON_PASS)), 0, 3, 1, 1, 0, 0, i, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);
		GridBagHelper.addComponent(p, pass_, 2, 3, 1, 1, 1, 1, i, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);

		getClientPane().add(p, BorderLayout.CENTER);
		
		// The initial check runs after the buttons exist; because the password starts empty, OK
		// always opens disabled and Cancel is the default.
		getWindow().pack();
		validateFields();
		
		f.exit();
	}

	/**
	 * Returns the host field unless the constructor received both a host and a user name.
	 */
	public java.awt.Component getInitialFocusComponent()
	{
		java.awt.Component com = this.host_;
		
		if(userAndHostSet_ == true)
		{
			com = this.pass_;
		}
		
		return com;
	}
	
	/**
	 * Detaches the shared listener from all three documents before the superclass cleanup runs.
	 */
	public void cleanup()
	{
		Function f = null;

		f = unit.entry(entryOf.Public, "cleanup()");

		// teva_ is cleared only after the listeners are detached, and before the superclass cleanup
		// runs.
		host_.getDocument().removeDocumentListener(dl);
		user_.getDocument().removeDocumentListener(dl);
		pass_.getDocument().removeDocumentListener(dl);
		teva_ = null;
		super.cleanup();
		
		f.exit();
	}
	
	public void editOK(EditEvent ee)
	{
		Function f = null;
		
		f = unit.entry(entryOf.Public, "editOK(EditEvent)");

		// The password char array is copied into a String for the call.
		int success = TMEOrbInitializer.validateConnection(getHostName(), getUser(), new String(getPassword()), "94");

		// This key is the fallback, so result codes outside 0 to 3 are also reported as a general
		// error.
		String errID = "KIT_ID_LOGON_MSG_ERROR";

		switch (success)
		{
			case 0 :
				loggedIn_ = true;
				close();
				break;
				
			case 1 :
				errID = "KIT_ID_LOGON_MSG_ERROR";
				break;
				
			case 2 :
				errID = "KIT_ID_LOGON_MSG_NO_PERMISSION";
				break;
				
			case 3 :
				errID = "KIT_ID_LOGON_MSG_COM_ERROR";
				break;
				
			default :
				break;
		}
		
		// report the failed login
		if (loggedIn_ == false)
		{
			teva_.showError(resBundle.getString(errID), dialog.getTitle());
		}
		
		f.exit();
	}

	/**
	 * Closes the dialog without touching loggedIn_, so isLoggedIn stays false.
	 */
	public void editCancel(EditEvent ee)
	{
		Function f = null;

		f = unit.entry(entryOf.Public, "editCancel(EditEvent)");

		close();
		
		f.exit();
	}

	public void editHelp(EditEvent ee)
	{
		Function f = null;

		f = unit.entry(entryOf.Public, "editHelp(EditEvent)");

		HelpManager.loadTopic(KitHelpIds.DIALOG_LOGIN, null);
		
		f.exit();
	}

	public boolean isLoggedIn()
	{
		return loggedIn_;
	}
	
	public String getHostName()
	{
		return host_.getText();
	}

	public String getUser()
	{
		return user_.getText();
	}

	/**
	 * Returns the password field's char array, which editOK and validateFields both read.
	 */
	public char[] getPassword()
	{
		return pass_.getPassword();
	}

	private void validateFields()
	{
		// Only the lengths are checked, without trimming, so a field holding just spaces counts as
		// filled.
		boolean valid = getHostName().length() > 0 && getUser().length() > 0 && getPassword().length > 0;
		JButton okay = getButtonPanel().getButton(1);
		JButton cancel = getButtonPanel().getButton(2);

		okay.setEnabled(valid);
		// While input is incomplete, pressing Enter activates Cancel rather than a disabled OK.
		dialog.getRootPane().setDefaultButton(valid ? okay : cancel);
	}
	
	/**
	 * Insert, remove and attribute changes all rerun the same validation.
	 */
	private class EDocumentListener implements DocumentListener
	{
		public void insertUpdate(DocumentEvent de)
		{
			validateFields();
		}

		public void removeUpdate(DocumentEvent de)
		{
			validateFields();
		}

		public void changedUpdate(DocumentEvent de)
		{
			validateFields();
		}
	}
}
