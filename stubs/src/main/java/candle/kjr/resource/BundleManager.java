// Stand-in for the portal's bundle manager: the registered bundles, found by id.
package candle.kjr.resource;

import java.util.Hashtable;
import java.util.Locale;

public class BundleManager
{
	private static final Hashtable bundles = new Hashtable();

	public static Locale getCurrentLocale()
	{
		return Locale.getDefault();
	}

	public static void addBundle(Bundle bundle)
	{
		bundles.put(bundle.getId().toLowerCase(), bundle);
	}

	/** Ids are matched without regard to case, so "KIT" finds the bundle registered as "kit". */
	public static Bundle getBundle(String id)
	{
		return (Bundle) bundles.get(id.toLowerCase());
	}
}
