/*
 * A list resource bundle holding the kit's display strings and image paths, keyed mostly by KitIds
 * constants. getBundle lazily builds one shared Bundle for the current locale, attaches image and
 * panel loaders, and registers it with BundleManager so other code can look up these keys.
 * getContents hands the table to the ListResourceBundle machinery. The Versioned methods delegate
 * to a fixed IntegerVersion. The login dialog reads its title, labels and error texts through the
 * Bundle returned here.
 */
package candle.kit.resources;

import candle.fw.resources.KfwIds;
import candle.kjr.resource.Bundle;
import candle.kjr.resource.BundleManager;
import candle.kjr.util.ImageLoader;
import candle.kjr.util.IntegerVersion;
import candle.kjr.util.PanelLoader;
import candle.kjr.util.Versioned;

import java.util.ListResourceBundle;

public class KitBundle extends ListResourceBundle implements KitIds, KfwIds, Versioned 
{
	private static final String BUNDLE_ID		= "kit";
	/**
	 * Equals this class's fully qualified name.
	 */
	private static final String BUNDLE_NAME	  	= "candle.kit.resources.KitBundle";
	/**
	 * The bundle reports version 100 through getVersion and compareVersion.
	 */
	private static final IntegerVersion version = new IntegerVersion(100);


	/**
	 * Bundle is used to prime the global resource manager 
	 * Consider this our "home base" for bundle usage
	 */
	private static Bundle bundle = null;
	
	/**
	 * Each key is either a KitIds constant or a literal string such as "KIT_ID_ICON". Since every
	 * KitIds value equals its own name, both forms resolve the same way. The error and
	 * no-permission login messages have identical text, so result codes 1 and 2 look the same to
	 * the user. Both the automated-tasks icon and the new-task icon point to one image. LAST_LINE
	 * is a closing entry that maps to itself.
	 */
	private static final Object[][] contents = { 
			{ KitIds.BLANK_ICON,						"images/blank.gif" },
		
			{ "KIT_ID_ICON",    	    				"images/kit000.gif" },
			
			{ "KIT_ID_TEXT", 							"Tivoli Enterprise Console" },
			{ "KIT_ID_S_TEXT", 							"Tivoli Enterprise Console" },
			{ "KIT_ID_L_TEXT", 							"Tivoli Enterprise Console" },
			{ KitIds.KIT_ID_HEADER_TEXT,				"Tivoli Enterprise Console" },
			
			{ KitIds.KIT_ID_LOGON_DIALOG_TITLE,			"Tivoli Enterprise Console - Login" },
			{ KitIds.KIT_ID_LOGON_HELP,					"Enter your logon credentials for the TEC managed host" },			
			{ KitIds.KIT_ID_LOGON_HOST,					"Host Name:" },
			{ KitIds.KIT_ID_LOGON_USER,					"User Name:" },
			{ KitIds.KIT_ID_LOGON_PASS,					"Password:" },
			{ KitIds.KIT_ID_LOGON_MSG_ERROR,			"Permission Error - please verify that a valid username and password were provided." },
			{ KitIds.KIT_ID_LOGON_MSG_NO_PERMISSION,	"Permission Error - please verify that a valid username and password were provided." },
			{ KitIds.KIT_ID_LOGON_MSG_COM_ERROR,		"Communication Failure - please verify hostname/port and remote login is allowed by destination oserv." },

            { KitIds.KIT_ID_CONFIG_DIALOG_TITLE,            "Tivoli Enterprise Console - Configure" },
            { KitIds.KIT_ID_CONFIG_HELP,                    "Select the event filter" },
            { KitIds.KIT_ID_CONFIG_FILTER_TYPE,             "Filter Type:" },
            { KitIds.KIT_ID_CONFIG_DYNAMIC_FILTER,          "Dynamic Filter" },
            { KitIds.KIT_ID_CONFIG_FILTER,                  "Filter Name:" },
            { KitIds.KIT_ID_CONFIG_EVENT_GROUP,             "Event Group" },
            { KitIds.KIT_ID_CONFIG_IP_FILTER,               "IP Address" },
            { KitIds.KIT_ID_CONFIG_MS_FILTER,               "Managed System" },
            { KitIds.KIT_ID_CONFIG_HOST_FILTER,             "Host Name" },
            { KitIds.KIT_ID_CONFIG_MSG_UNKNOWN_EVENT_GROUP, "The event group associated with this viewer no longer exists. Contact your TEC Administrator." },
            
			{ KitIds.KIT_ID_ERROR_OSERV_DOWN,   "The Oserv server is no longer reachable. Please re-start the Tivoli Enterprise Portal once the server is reachable. However, your current Event Viewers will be disabled. This will disable all functions that rely on the server." },
			{ KitIds.KIT_ID_ERROR_RESTART_REQUIRED, "In order to log back into Tivoli Enterprise Console you must close and restart your browser." },
			{ KitIds.KIT_ID_ERROR_NO_IPADDRESS, "There is no resource with an IP Address. Please, contact your ITM Administrator" },
			{ KitIds.KIT_ID_ERROR_NO_MANAGED_SYSTEM, "There is no resource with a Managed System Name. Please, contact your ITM Administrator" },
			{ KitIds.KIT_ID_ERROR_NO_HOSTNAME, "There is no resource with a Hostname. Please, contact your ITM Administrator" },
			
			{ KitIds.KIT_ID_ACTION_PREFERENCES,			"Preferences" },
			{ KitIds.KIT_ID_ACTION_AUTO_TASKS,    		"Automated Tasks" },
			{ KitIds.KIT_ID_ACTION_RELOAD_EVENTS,       "Reload Events" },
			{ KitIds.KIT_ID_ACTION_NEW_AUTO_TASK,       "Create New Automated Task" },
			{ KitIds.KIT_ID_ACTION_OPEN_AUTO_TASKS,     "Open Automated Tasks" },
			
			{ KitIds.KIT_ID_ICON_PREFERENCES,           "images/kit050.gif" },
			{ KitIds.KIT_ID_ICON_AUTO_TASKS,            "images/kit051.gif" },
			{ KitIds.KIT_ID_ICON_RELOAD_EVENTS,         "images/kit052.gif" },
			{ KitIds.KIT_ID_ICON_NEW_AUTO_TASK,         "images/kit051.gif" },
			{ KitIds.KIT_ID_ICON_OPEN_AUTO_TASKS,       "images/kit053.gif" },
			
			{ "LAST_LINE", 			"LAST_LINE"},
		};
		
	
	/**
	 * The first call creates and registers the bundle using the locale current at that moment;
	 * later calls return the same instance regardless of locale changes.
	 */
	public static final Bundle getBundle()
	{
		if (bundle == null)
		{
			bundle = new Bundle(BUNDLE_ID, BUNDLE_NAME, BundleManager.getCurrentLocale());

			bundle.addResourceLoader(new ImageLoader());
			bundle.addResourceLoader(new PanelLoader());

			BundleManager.addBundle(bundle);
		}
		
		return bundle;
	}
	
	/**
	 * Returns the shared static array itself.
	 */
	public Object[][] getContents()				{	return contents;					}

	public Object getVersion()					{	return version.getVersion();		}
	/**
	 * Compares the given version against the fixed version 100 held by this class.
	 */
	public int compareVersion(Object version)	{   return this.version.compareVersion(version);}



}
