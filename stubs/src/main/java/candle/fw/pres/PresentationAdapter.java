// Stand-in for the portal's presentation adapter: a view in a workspace, with its saved state.
package candle.fw.pres;

import candle.fw.model.MutablePBased;
import candle.fw.model.PBasedModel;
import candle.fw.model.PropertySet;
import candle.fw.pres.adapters.ToolBarAdapter;
import candle.fw.util.FailedOperationException;

public class PresentationAdapter extends Adapter
{
	private static int count = 0;

	protected String adapterID = "#" + (++count);

	private MutablePBased state = new PropertySet();
	private final PropertySet properties = new PropertySet();
	private Adapter parent;
	private Workspace workspace;

	public MutablePBased getState()						{	return state;					}
	public void setState(MutablePBased state)			{	this.state = state;				}
	public Object getProperty(String key)				{	return properties.getProperty(key);	}
	public void putProperty(String key, Object value)	{	properties.putProperty(key, value);	}
	public Adapter getParent()							{	return parent;					}
	public void setParent(Adapter parent)				{	this.parent = parent;			}
	public Workspace getWorkspace()						{	return workspace;				}
	public void setWorkspace(Workspace workspace)		{	this.workspace = workspace;		}

	/** The portal's navigator, on the portal data as it is now. */
	public Navigator getNavigator()
	{
		return new Navigator();
	}

	public void updateComponentFromState()
	{
	}

	public void updateStateFromComponent()
	{
	}

	public void updateComponentFromModel(PBasedModel filteredModel) throws FailedOperationException
	{
	}

	public boolean justDroppedOnWorkspace(Adapter parentAdapter)
	{
		return false;
	}

	public void activate()
	{
	}

	public boolean hasProperties()
	{
		return true;
	}

	public ToolBarAdapter buildToolBar()
	{
		return null;
	}
}
