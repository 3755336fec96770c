// Stand-in for the portal's action: a Swing action that hands its id to an adapter.
package candle.fw.pres;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public class ActionAdapter extends AbstractAction
{
	private Adapter listener;
	private final int id;
	private Object object;

	public ActionAdapter(Adapter listener, int id, String label, Icon icon)
	{
		super(label, icon);
		putValue(SHORT_DESCRIPTION, label);
		this.listener = listener;
		this.id = id;
	}

	public void setObject(Object object)
	{
		this.object = object;
	}

	public void actionPerformed(ActionEvent e)
	{
		if (listener != null)
		{
			listener.actionPerformed(new ActionAdapterEvent(this, id));
		}
	}

	public void cleanup()
	{
		listener = null;
		object = null;
	}
}
