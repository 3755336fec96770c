/*
 * Help topic identifiers; DIALOG_LOGIN is loaded by the login dialog's help action.
 */
package candle.kit.help;

public interface KitHelpIds
{
	public static final String DIALOG_LOGIN = "kit.dialog.login";
	public static final String DIALOG_CONFIGURE = "kit.dialog.configure";
}
