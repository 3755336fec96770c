// Stand-in for the portal's dialog: a Swing dialog with a client pane and OK, Cancel and Help buttons.
package candle.fw.pres;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class DialogAdapter extends Adapter
{
	public static final int OK = 1, CANCEL = 2, HELP = 8;

	protected JDialog dialog;
	private final JPanel clientPane = new JPanel(new BorderLayout());
	private final ButtonPanel buttonPanel = new ButtonPanel();

	/** The buttons of a dialog, by their bit in the button mask. */
	public static class ButtonPanel extends JPanel
	{
		private final Hashtable buttons = new Hashtable();

		public JButton getButton(int id)
		{
			return (JButton) buttons.get(Integer.valueOf(id));
		}
	}

	public DialogAdapter(Frame owner, boolean modal, int buttons, boolean flag)
	{
		dialog = new JDialog(owner, modal);
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		dialog.addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				editCancel(new EditEvent(DialogAdapter.this));
			}

			public void windowOpened(WindowEvent e)
			{
				Component focus = getInitialFocusComponent();
				if (focus != null)
				{
					focus.requestFocusInWindow();
				}
			}
		});
		String[] labels = { "OK", "Cancel", "", "Help" };
		for (int i = 0; i < labels.length; i++)
		{
			int id = 1 << i;
			if ((buttons & id) != 0)
			{
				JButton button = new JButton(labels[i]);
				button.addActionListener(e -> pressed(id));
				buttonPanel.buttons.put(Integer.valueOf(id), button);
				buttonPanel.add(button);
			}
		}
		dialog.getContentPane().add(clientPane, BorderLayout.CENTER);
		dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
	}

	private void pressed(int id)
	{
		EditEvent event = new EditEvent(this);
		if (id == OK)
		{
			editOK(event);
		}
		else if (id == CANCEL)
		{
			editCancel(event);
		}
		else
		{
			editHelp(event);
		}
	}

	public Object getComponent()					{	return dialog;				}
	public Window getWindow()						{	return dialog;				}
	public JPanel getClientPane()					{	return clientPane;			}
	public ButtonPanel getButtonPanel()				{	return buttonPanel;			}
	public void setTitle(String title)				{	dialog.setTitle(title);		}
	public void setResizable(boolean resizable)		{	dialog.setResizable(resizable);	}
	public Component getInitialFocusComponent()		{	return null;				}

	/** Places the dialog at the point; the owner is where it belongs. */
	public void setSuitableLocation(Point point, Component owner)
	{
		dialog.setLocation(point);
	}

	public void run()
	{
		renderComponent();
	}

	/** Shows the dialog; a modal dialog returns once it is closed. */
	public void renderComponent()
	{
		dialog.setVisible(true);
	}

	public void close()
	{
		dialog.setVisible(false);
	}

	public void cleanup()
	{
		dialog.dispose();
	}

	public void editOK(EditEvent e)
	{
		close();
	}

	public void editCancel(EditEvent e)
	{
		close();
	}

	public void editHelp(EditEvent e)
	{
	}
}
