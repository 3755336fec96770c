// Stand-in for the portal's adapter extender: the panel that holds an adapter's view.
package candle.fw.pres.adapters;

import candle.fw.pres.Adapter;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class AdapterExtender extends JPanel
{
	public AdapterExtender(Adapter adapter)
	{
		super(new BorderLayout());
	}
}
