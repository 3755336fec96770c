// Stand-in for the portal's image look-up: an image from the bundle registered for an application.
package candle.fw.pres;

import candle.kjr.resource.Bundle;
import candle.kjr.resource.BundleManager;

import java.awt.Image;

public class ResImage
{
	public static Image getImage(String key, String applId)
	{
		Bundle bundle = BundleManager.getBundle(applId);
		return bundle == null ? null : bundle.getImage(key);
	}
}
