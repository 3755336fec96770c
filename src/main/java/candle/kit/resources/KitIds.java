/*
 * String keys for KitBundle entries, where each constant's value is its own name, grouped by login
 * dialog, configuration dialog, error messages, actions and icons. TECLoginDialog reads its title,
 * labels and messages through these keys, and KitBundle maps them to text or image paths.
 */
package candle.kit.resources;

public interface KitIds
{
	/**
	 * Maps to the console's title text in KitBundle.
	 */
	public static final String KIT_ID_HEADER_TEXT = "KIT_ID_HEADER_TEXT";
	
	// Logon dialog items
	public static final String KIT_ID_LOGON_DIALOG_TITLE        = "KIT_ID_LOGON_DIALOG_TITLE";
	public static final String KIT_ID_LOGON_HELP                = "KIT_ID_LOGON_HELP";
	public static final String KIT_ID_LOGON_HOST                = "KIT_ID_LOGON_HOST";
	public static final String KIT_ID_LOGON_USER                = "KIT_ID_LOGON_USER";
	public static final String KIT_ID_LOGON_PASS                = "KIT_ID_LOGON_PASS";
	/**
	 * editOK uses this for result code 1 and for any code it does not recognise.
	 */
	public static final String KIT_ID_LOGON_MSG_ERROR           = "KIT_ID_LOGON_MSG_ERROR";
	/**
	 * Used for result code 2.
	 */
	public static final String KIT_ID_LOGON_MSG_NO_PERMISSION   = "KIT_ID_LOGON_MSG_NO_PERMISSION";
	/**
	 * Used for result code 3.
	 */
	public static final String KIT_ID_LOGON_MSG_COM_ERROR       = "KIT_ID_LOGON_MSG_COM_ERROR";

	// Config dialog items
    public static final String KIT_ID_CONFIG_DIALOG_TITLE       = "KIT_ID_CONFIG_DIALOG_TITLE";
    /**
     * Keys for the configuration dialog's title, labels and its unknown-event-group message.
     */
    public static final String KIT_ID_CONFIG_HELP               = "KIT_ID_CONFIG_HELP";
    public static final String KIT_ID_CONFIG_FILTER_TYPE        = "KIT_ID_CONFIG_FILTER_TYPE";
    public static final String KIT_ID_CONFIG_EVENT_GROUP        = "KIT_ID_CONFIG_EVENT_GROUP";
    public static final String KIT_ID_CONFIG_DYNAMIC_FILTER     = "KIT_ID_CONFIG_DYNAMIC_FILTER";
    public static final String KIT_ID_CONFIG_FILTER             = "KIT_ID_CONFIG_FILTER";
    public static final String KIT_ID_CONFIG_IP_FILTER          = "KIT_ID_CONFIG_IP_FILTER";
    public static final String KIT_ID_CONFIG_MS_FILTER          = "KIT_ID_CONFIG_MS_FILTER";
    public static final String KIT_ID_CONFIG_HOST_FILTER        = "KIT_ID_CONFIG_HOST_FILTER";
    public static final String KIT_ID_CONFIG_MSG_UNKNOWN_EVENT_GROUP = "KIT_ID_CONFIG_MSG_UNKNOWN_EVENT_GROUP";
	
	/**
	 * Full-sentence error texts shown when the server is down, a restart is needed, or a resource
	 * lacks an address, managed system or host name.
	 */
	public static final String KIT_ID_ERROR_OSERV_DOWN = "KIT_ID_ERROR_OSERV_DOWN";
	public static final String KIT_ID_ERROR_RESTART_REQUIRED = "KIT_ID_ERROR_RESTART_REQUIRED";
	public static final String KIT_ID_ERROR_NO_IPADDRESS = "KIT_ID_ERROR_NO_IPADDRESS";
	public static final String KIT_ID_ERROR_NO_MANAGED_SYSTEM = "KIT_ID_ERROR_NO_MANAGED_SYSTEM";
	public static final String KIT_ID_ERROR_NO_HOSTNAME = "KIT_ID_ERROR_NO_HOSTNAME";
	
	/**
	 * Action labels; each has a matching KIT_ID_ICON_ key with the same suffix below.
	 */
	public static final String KIT_ID_ACTION_PREFERENCES			= "KIT_ID_ACTION_PREFERENCES";
	public static final String KIT_ID_ACTION_AUTO_TASKS           = "KIT_ID_ACTION_AUTO_TASKS";
	public static final String KIT_ID_ACTION_RELOAD_EVENTS        = "KIT_ID_ACTION_RELOAD_EVENTS";
	public static final String KIT_ID_ACTION_NEW_AUTO_TASK        = "KIT_ID_ACTION_NEW_AUTO_TASK";
	public static final String KIT_ID_ACTION_OPEN_AUTO_TASKS      = "KIT_ID_ACTION_OPEN_AUTO_TASKS";
	
	/**
	 * Icon keys that KitBundle maps to image file paths rather than text.
	 */
	public static final String KIT_ID_ICON_PREFERENCES			= "KIT_ID_ICON_PREFERENCES";
	public static final String KIT_ID_ICON_AUTO_TASKS             = "KIT_ID_ICON_AUTO_TASKS";
	public static final String KIT_ID_ICON_RELOAD_EVENTS          = "KIT_ID_ICON_RELOAD_EVENTS";
	public static final String KIT_ID_ICON_NEW_AUTO_TASK          = "KIT_ID_ICON_NEW_AUTO_TASK";
	public static final String KIT_ID_ICON_OPEN_AUTO_TASKS        = "KIT_ID_ICON_OPEN_AUTO_TASKS";
	
	/**
	 * Maps to a blank image path in KitBundle.
	 */
	public static final String BLANK_ICON						= "BLANK_ICON";
}
