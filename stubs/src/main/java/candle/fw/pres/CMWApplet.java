// Stand-in for the portal's client: its certificate handler, and a start that does the portal's part for the kit.
package candle.fw.pres;

import candle.fw.model.MutablePBased;
import candle.fw.model.PBased;
import candle.fw.pres.adapters.ToolBarAdapter;
import candle.fw.util.FailedOperationException;
import candle.kit.adapters.TECEventViewerAdapter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JFrame;

public class CMWApplet
{
	/** System property naming the file that keeps the workspace state between starts. */
	public static final String STATE_PROPERTY = "portal.state";

	public static CertificateHandler certHandler = new CertificateHandler();

	/** Registers the kit, drops its viewer on a workspace window for the selected node, and saves it on close. */
	public static void main(String[] args) throws Exception
	{
		TECEventViewerAdapter.registerAdapter();
		AdapterType type = AdapterTypeTable.getAdapterType("kit.TECEventViewerAdapter");
		if (type == null)
		{
			System.err.println("The event viewer is not registered for this portal user.");
			System.exit(1);
		}
		PresentationAdapter adapter = (PresentationAdapter) Class.forName((String) type.getProperty("-4000"))
				.getDeclaredConstructor().newInstance();
		adapter.putProperty("-1022", ((PBased) type.getProperty("-4060")).getProperty("-1022"));

		Navigator navigator = adapter.getNavigator();
		JFrame frame = new JFrame("Workspace: " + navigator.getSelectedModel().getProperty("-1020"));
		WindowAdapter window = new WindowAdapter(frame);
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.setSize(900, 500);
		frame.setVisible(true);
		adapter.setWorkspace(new Workspace(window));

		File stateFile = new File(System.getProperty(STATE_PROPERTY, "workspace.state"));
		if (stateFile.exists())
		{
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(stateFile)))
			{
				adapter.setState((MutablePBased) in.readObject());
			}
		}
		try
		{
			adapter.justDroppedOnWorkspace(window);
			adapter.updateComponentFromState();
			adapter.updateComponentFromModel(navigator.getSelectedModel());
		}
		catch (FailedOperationException e)
		{
			adapter.cleanup();
			System.err.println("The drop of the event viewer failed: a dialog was cancelled.");
			System.exit(1);
		}
		ToolBarAdapter toolBar = adapter.buildToolBar();
		frame.add((Component) toolBar.getComponent(), BorderLayout.NORTH);
		frame.add((Component) adapter.getComponent(), BorderLayout.CENTER);
		adapter.setParent(window);
		frame.setTitle((String) adapter.getProperty("-1022"));
		frame.validate();
		adapter.activate();

		frame.addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				adapter.updateStateFromComponent();
				try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(stateFile)))
				{
					out.writeObject(adapter.getState());
				}
				catch (Exception ex)
				{
					System.err.println("The workspace state was not saved: " + ex);
				}
				adapter.cleanup();
				System.exit(0);
			}
		});
	}
}
