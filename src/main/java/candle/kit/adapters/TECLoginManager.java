/*
 * A process-wide static store for a host name, user name and password, with no instances in use
 * beyond the private singleton. setLoginInfo overwrites all three values at once, even with nulls.
 * The has* checks treat null and blank (after trim) values as missing.
 */
package candle.kit.adapters;

import candle.fw.FW_Globals;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

public class TECLoginManager
{
   private static final String IBMCopyright = FW_Globals.IBMCopyright;

   /**
    * These static values are shared by every caller in the JVM until they are overwritten.
    */
   private static String hostName_, userName_, password_;
   
   private static Unit unit = null;

   static {
      unit = new Unit("TECLoginManager", "candle.kit.adapters", "$Revision: 1.0 $");
   }

   private TECLoginManager()
   {
   }

   private static TECLoginManager tmanager_ = new TECLoginManager();

   static void setLoginInfo(String hostname, String username, String password)
   {
      Function f = null;
      
      f = unit.entry(entryOf.Public, "setLoginInfo");
      
      setHostName(hostname);
      setUserName(username);
      setPassword(password);
      
      // Detail tracing prints the host and user name but never the password.
      if(f.isTracing(classOf.Detail) == true)
      {
         f.print("getHostname():  " + getHostName());
      }
      
      if(f.isTracing(classOf.Detail) == true)
      {
         f.print("getUserName():  " + getUserName());
      }
      
      f.exit();
   }

   static String getHostName()
   {
      return hostName_;
   }

   static String getUserName()
   {
      return userName_;
   }

   static String getPassword()
   {
      return password_;
   }

   /**
    * All three values must be non-null and non-blank; for example, a user name of "  " makes this
    * false.
    */
   static boolean hasLoginInfo()
   {
      return hasHostName() && hasUserName() && hasPassword();
   }

   static boolean hasHostName()
   {
      return hostName_ != null && hostName_.trim().length() > 0;
   }

   static boolean hasUserName()
   {
      return userName_ != null && userName_.trim().length() > 0;
   }

   static boolean hasPassword()
   {
      return password_ != null && password_.trim().length() > 0;
   }

   static void setHostName(String hostname)
   {
      hostName_ = hostname;
   }

   static void setUserName(String username)
   {
      userName_ = username;
   }

   static void setPassword(String password)
   {
      password_ = password;
   }
}
