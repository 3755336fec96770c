// Stand-in for the portal's model: a property set with a type, the class it stands for and a name.
package candle.fw.model;

public class PBasedModel extends PropertySet
{
	private final String className;

	/** Listens to the changes of a model's properties. */
	public interface Listener
	{
		void propertyAdded(PBasedEvent e);

		void propertyChanged(PBasedEvent e);

		void propertyRemoved(PBasedEvent e);
	}

	public PBasedModel(String type, String className, String name)
	{
		this.className = className;
		putProperty("-1020", name);
	}

	public PBasedModel(String className)
	{
		this.className = className;
	}

	public String getClassName()
	{
		return className;
	}
}
