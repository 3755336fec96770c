package candle.kit.adapters;

import static org.junit.jupiter.api.Assertions.assertEquals;

import candle.fw.pres.WindowAdapter;
import candle.fw.pres.Workspace;
import candle.kit.resources.KitBundle;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Test fixture: the portal and server data, scripted answers to the dialogs, component look-ups. */
class Kit
{
	static final String PORTAL = "navigator.selected=web01\nnode.web01.ip=192.0.2.10\n"
			+ "node.web01.managedSystems=web01:LZ\nnode.web01.hosts=web01.test\n";
	static final String TEC = "server.host=tec.test\nuser.op.password=pw\nuser.op.authority=1\n"
			+ "user.boss.password=pw\nuser.boss.authority=3\nuser.nobody.password=pw\n"
			+ "console.Ops.users=op,boss\nconsole.Ops.groups=Network,Database\n"
			+ "console.Audit.users=boss\nconsole.Audit.groups=Security\n"
			+ "event.1=Web_Down|CRITICAL|down|192.0.2.10|web01.test|web01:LZ|Network|Web_Down|web01:LZ|httpd\n"
			+ "event.2=Disk_Full|MINOR|full|192.0.2.20|db01.test|db01:LZ|Database\n";

	/** Titles of the dialogs answered, and what went wrong in an answer. */
	static final List<String> titles = new Vector<>();
	static final List<Throwable> errors = new Vector<>();
	private static Thread script;

	static Path dir() throws Exception
	{
		return Files.createDirectories(Path.of("target", "kit-test"));
	}

	/** Writes the portal and server data, points the settings at them, and forgets the login. */
	static void data(String portal, String tec) throws Exception
	{
		TECLoginManager.setLoginInfo(null, null, null);
		System.setProperty("portal.data", Files.writeString(dir().resolve("portal.properties"), portal).toString());
		System.setProperty("tec.data", Files.writeString(dir().resolve("tec.properties"), tec).toString());
	}

	static String text(String key)
	{
		return KitBundle.getBundle().getString(key);
	}

	/** A fresh drop of a viewer, with a saved filter or none. */
	static TECEventViewerAdapter viewer(Object filter)
	{
		TECEventViewerAdapter viewer = new TECEventViewerAdapter();
		viewer.setWorkspace(new Workspace(new WindowAdapter(new JFrame())));
		viewer.justDroppedOnWorkspace(null);
		if (filter != null)
		{
			viewer.getState().putProperty("TECFilter", filter);
		}
		return viewer;
	}

	/** A viewer connected without dialogs: the login is kept and the saved filter is valid. */
	static TECEventViewerAdapter connected(Object filter) throws Exception
	{
		TECLoginManager.setLoginInfo("tec.test", "op", "pw");
		TECEventViewerAdapter viewer = viewer(filter);
		viewer.updateComponentFromModel(null);
		return viewer;
	}

	/** Each answer in turn goes to the newest dialog shown, other than the one that the answer before it got. */
	@SafeVarargs
	static void answer(Consumer<JDialog>... steps)
	{
		List<Window> before = List.of(Window.getWindows());
		titles.clear();
		errors.clear();
		script = new Thread(() -> {
			try
			{
				JDialog[] shown = new JDialog[1];
				for (Consumer<JDialog> step : steps)
				{
					JDialog previous = shown[0];
					do
					{
						Thread.sleep(50);
						SwingUtilities.invokeAndWait(() -> {
							for (Window w : Window.getWindows())
							{
								if (w instanceof JDialog && w.isShowing() && w != previous && !before.contains(w))
								{
									shown[0] = (JDialog) w;
								}
							}
						});
					}
					while (shown[0] == previous);
					JDialog dialog = shown[0];
					titles.add(dialog.getTitle());
					SwingUtilities.invokeLater(() -> {
						try
						{
							step.accept(dialog);
						}
						catch (Throwable e)
						{
							errors.add(e);
							dialog.dispose();
						}
					});
				}
			}
			catch (Exception e)
			{
				// stopped by done()
			}
		});
		script.setDaemon(true);
		script.start();
	}

	/** Checks that every answer was given, without error. */
	static void done() throws Throwable
	{
		script.join(2000);
		script.interrupt();
		assertEquals(List.of(), errors);
		assertEquals(false, script.isAlive(), "a dialog was not shown");
		SwingUtilities.invokeAndWait(() -> { });
	}

	static Consumer<JDialog> press(String label)
	{
		return d -> button(d, label).doClick();
	}

	static Consumer<JDialog> login(String host, String user, String password)
	{
		return d -> {
			List<JTextField> fields = all(d, JTextField.class);
			fields.get(0).setText(host);
			fields.get(1).setText(user);
			fields.get(2).setText(password);
			button(d, "OK").doClick();
		};
	}

	static Consumer<JDialog> choose(String category, String name)
	{
		return d -> {
			all(d, JComboBox.class).get(0).setSelectedItem(category);
			all(d, JList.class).get(0).setSelectedValue(name, false);
			button(d, "OK").doClick();
		};
	}

	/** Keeps the message of a message box and closes it. */
	static Consumer<JDialog> message(List<String> into)
	{
		return d -> {
			into.add(messageIn(d));
			button(d, "OK").doClick();
		};
	}

	/** The message of the open window with that title, which is closed. */
	static String opened(String title)
	{
		for (Window w : Window.getWindows())
		{
			if (w.isShowing() && w instanceof JDialog && title.equals(((JDialog) w).getTitle()))
			{
				w.dispose();
				return messageIn(w);
			}
		}
		return null;
	}

	/** The text of the message box's message. */
	static String messageIn(Window w)
	{
		Object m = all(w, JOptionPane.class).get(0).getMessage();
		return m instanceof JTextArea ? ((JTextArea) m).getText()
				: m instanceof JLabel ? ((JLabel) m).getText() : String.valueOf(m);
	}

	static <T> List<T> all(Component c, Class<T> type)
	{
		List<T> found = new ArrayList<>();
		if (type.isInstance(c))
		{
			found.add(type.cast(c));
		}
		if (c instanceof Container)
		{
			for (Component child : ((Container) c).getComponents())
			{
				found.addAll(all(child, type));
			}
		}
		return found;
	}

	static AbstractButton button(Component c, String text)
	{
		return all(c, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
	}

	/** The first column of the embedded event table. */
	static List<Object> eventIds(TECEventViewerAdapter viewer)
	{
		JTable table = all((Component) viewer.getComponent(), JTable.class).get(0);
		List<Object> ids = new ArrayList<>();
		for (int row = 0; row < table.getRowCount(); row++)
		{
			ids.add(table.getValueAt(row, 0));
		}
		return ids;
	}
}
