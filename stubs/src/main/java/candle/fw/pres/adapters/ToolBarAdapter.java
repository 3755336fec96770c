// Stand-in for the portal's tool bar: a button for each action added.
package candle.fw.pres.adapters;

import candle.fw.pres.ActionAdapter;
import candle.fw.pres.Adapter;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JToolBar;

public class ToolBarAdapter extends Adapter
{
	private final JToolBar toolBar = new JToolBar();
	private final Vector actions = new Vector();

	public void addAction(ActionAdapter action)
	{
		actions.addElement(action);
		toolBar.add(action).setHideActionText(false);
	}

	public Enumeration getActions()
	{
		return actions.elements();
	}

	public Object getComponent()
	{
		return toolBar;
	}

	public void repaintComponent()
	{
		toolBar.repaint();
	}

	public void cleanup()
	{
		toolBar.removeAll();
		actions.removeAllElements();
	}
}
