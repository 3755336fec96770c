// Stand-in for the event console's image loader: images from the class path.
package com.tivoli.tec.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

public class BitmapUtil
{
	/** The image at that class path location, or null when there is none. */
	public static Image getImage(String path, boolean flag)
	{
		URL url = BitmapUtil.class.getResource(path);
		return url == null ? null : Toolkit.getDefaultToolkit().createImage(url);
	}
}
