// Stand-in for the portal's help manager: shows the topic id in a plain window.
package candle.kjr.help;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class HelpManager
{
	public static void loadTopic(String topic, Component owner)
	{
		JOptionPane pane = new JOptionPane(new JLabel("Help topic: " + topic));
		javax.swing.JDialog window = pane.createDialog(owner, "Help");
		window.setModal(false);
		window.setVisible(true);
	}
}
