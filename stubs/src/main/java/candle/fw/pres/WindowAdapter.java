// Stand-in for the portal's window adapter: a workspace window.
package candle.fw.pres;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class WindowAdapter extends Adapter
{
	private final JFrame frame;

	public WindowAdapter(JFrame frame)
	{
		this.frame = frame;
	}

	public Object getComponent()
	{
		return frame.getContentPane();
	}

	/** The frame that holds the container, or null. */
	public static Frame getFrame(Container container)
	{
		return container instanceof Frame ? (Frame) container
				: (Frame) SwingUtilities.getAncestorOfClass(Frame.class, container);
	}
}
