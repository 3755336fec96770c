// Stand-in for the portal's workspace: the views of one window.
package candle.fw.pres;

public class Workspace extends Adapter
{
	private final WindowAdapter window;

	public Workspace(WindowAdapter window)
	{
		this.window = window;
	}

	public WindowAdapter getParentContainer()
	{
		return window;
	}
}
