// Stand-in for the portal's image loader: the image that a bundle maps a key to.
package candle.kjr.util;

import candle.kjr.resource.Bundle;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

public class ImageLoader
{
	/** Loads the path that the bundle gives for key, relative to the bundle's package; null if absent. */
	public Image load(Bundle bundle, String key)
	{
		String base = bundle.getBaseName();
		String dir = base.substring(0, base.lastIndexOf('.') + 1).replace('.', '/');
		URL url = getClass().getClassLoader().getResource(dir + bundle.getString(key));
		return url == null ? null : Toolkit.getDefaultToolkit().getImage(url);
	}
}
