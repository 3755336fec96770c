// Stand-in for the portal's user manager: the current user and the permissions in the portal data.
package candle.fw.model;

import candle.fw.util.CNPGlobalAppContext;

import java.util.Arrays;

public class UserManager
{
	/** The portal user who is logged in. */
	public static class User
	{
		public boolean isPermitted(String permission)
		{
			String granted = CNPGlobalAppContext.getPortalData().getProperty("user.permissions", "");
			return Arrays.asList(granted.split("\\s*,\\s*")).contains(permission);
		}
	}

	public static User getCurrentUser()
	{
		return new User();
	}
}
