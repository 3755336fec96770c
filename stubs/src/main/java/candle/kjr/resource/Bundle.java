// Stand-in for the portal's managed resource bundle: strings and loaders for one application.
package candle.kjr.resource;

import candle.kjr.util.ImageLoader;

import java.awt.Image;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class Bundle
{
	private final String id;
	private final String baseName;
	private final ResourceBundle resources;
	private final Vector loaders = new Vector();

	public Bundle(String id, String baseName, Locale locale)
	{
		this.id = id;
		this.baseName = baseName;
		resources = ResourceBundle.getBundle(baseName, locale);
	}

	public String getId()			{	return id;			}
	public String getBaseName()		{	return baseName;	}

	public String getString(String key)
	{
		return resources.getString(key);
	}

	public void addResourceLoader(Object loader)
	{
		loaders.addElement(loader);
	}

	/** The image for key, from the first image loader added; null without one. */
	public Image getImage(String key)
	{
		for (Object loader : loaders)
		{
			if (loader instanceof ImageLoader)
			{
				return ((ImageLoader) loader).load(this, key);
			}
		}
		return null;
	}
}
