// Stand-in for the portal's navigator: the view and the node selected in the portal data.
package candle.fw.pres;

import candle.fw.model.PBasedModel;
import candle.fw.util.CNPGlobalAppContext;

import java.util.Properties;

public class Navigator
{
	private final Properties data = CNPGlobalAppContext.getPortalData();

	/** "-5003" is the navigator view, "-1020" the selected node. */
	public Context getCurrentContext()
	{
		Context context = new Context();
		context.putProperty("-5003", data.getProperty("navigator.view", ""));
		context.putProperty("-1020", data.getProperty("navigator.selected", ""));
		return context;
	}

	/** The selected node; "-1020" is its name. */
	public PBasedModel getSelectedModel()
	{
		return new PBasedModel("TREE", "candle.fw.model.PBasedModel", data.getProperty("navigator.selected", ""));
	}
}
