// Stand-in for the event console's launcher: logs in, lists the user's consoles and builds the event viewer from the server data file.
package com.tivoli.tec.console;

import com.tivoli.tec.common.Console;
import com.tivoli.tec.common.EventGroupInfo;
import com.tivoli.tec.common.TMEOrbInitializer;
import com.tivoli.tec.console.eventviewer.EventViewerView;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class CandleTECLauncher
{
	private static final String[] RESULTS = {"logged in", "failed", "no permission", "communication failure"};
	private static final String NO_DATA = "The event console server's data cannot be read.";
	private static String user;
	private static boolean connFailed, browserClient, launchEnv;
	private final Map<String, String> flags = new HashMap<>();
	private String egError = "";
	private EventViewerView view;

	/** Keeps the flags -h host, -u user, -p password, -d trace level, -o log file, each with the value after it. */
	public CandleTECLauncher(String[] parms)
	{
		for (int i = 0; i + 1 < parms.length; i += 2)
		{
			flags.put(parms[i], parms[i + 1]);
		}
	}

	/** Logs in with the flags (the current user is set, or cleared on failure) and writes the -o log file. */
	public void processFlags()
	{
		int rc = TMEOrbInitializer.validateConnection(flags.get("-h"), flags.get("-u"), flags.get("-p"), null);
		user = rc == 0 ? flags.get("-u") : null;
		if (rc == 0 || rc == 3)
		{
			connFailed = rc == 3;
		}
		String log = flags.get("-o");
		if (log != null)
		{
			try (PrintWriter w = new PrintWriter(log))
			{
				w.println("trace level: " + flags.get("-d"));
				w.println("login of " + flags.get("-u") + " at " + flags.get("-h") + ": " + rc + " " + RESULTS[rc]);
			}
			catch (IOException e)
			{
				System.err.println("Event console log " + log + ": " + e);
			}
		}
	}

	public static void setBrowserClient(boolean b)
	{
		browserClient = b;
	}

	public static void setIsCandleLaunchEnv(boolean b)
	{
		launchEnv = b;
	}

	public static boolean getIvTecDbConnFailed()
	{
		return connFailed;
	}

	/** The current user's authority, 0 when nobody is logged in or it is not known. */
	public static int validateUserAuthority()
	{
		Properties p = TMEOrbInitializer.load();
		try
		{
			return user == null ? 0 : Integer.parseInt(p.getProperty("user." + user + ".authority").trim());
		}
		catch (RuntimeException e)
		{
			return 0;
		}
	}

	/** A Vector of the current user's consoles, or a String telling why there is none. */
	public Object getAllConsoles()
	{
		Properties p = TMEOrbInitializer.load();
		if (user == null)
		{
			return "No user is logged in to the event console.";
		}
		return p == null ? NO_DATA : Console.list(p, user);
	}

	public boolean validateInitEG(String name)
	{
		Object all = getAllConsoles();
		if (all instanceof String)
		{
			egError = (String) all;
			return false;
		}
		for (Object c : (Vector<?>) all)
		{
			for (EventGroupInfo g : ((Console) c).getEventGroupSet().getEventGroupInfoList())
			{
				if (g.getName().equals(name))
				{
					return true;
				}
			}
		}
		egError = "The event group " + name + " is not in any console of user " + user + ".";
		return false;
	}

	public String getIvValidateInitEGError()
	{
		return egError;
	}

	/** Builds the event view for query type 1 origin IP, 2 host name, 3 managed system or 4 event group; "" or an error text. */
	public String startTecConsole(int queryType, Vector<?> values)
	{
		view = null;
		if (queryType < 1 || queryType > 4)
		{
			return "Unknown event query type " + queryType + ".";
		}
		EventViewerView v = new EventViewerView(queryType, values);
		if (!v.reload())
		{
			return NO_DATA;
		}
		view = v;
		return "";
	}

	public JPanel getEventViewerViewPanel()
	{
		return view;
	}

	public EventViewerView getEventViewerView()
	{
		return view;
	}

	/** Logs out (for every launcher: the current user is static) and drops the view. */
	public void free()
	{
		user = null;
		view = null;
	}

	public Action getReloadEventsAction()
	{
		return new AbstractAction("Reload Events")
		{
			public void actionPerformed(ActionEvent e)
			{
				if (view != null && !view.reload())
				{
					connFailed = true;
					view.fireTECITMComm(1, null);
				}
			}
		};
	}

	public Action getPreferencesAction()
	{
		return notice("Preferences");
	}

	public Action getNewAutoTaskAction()
	{
		return notice("Create New Automated Task");
	}

	public Action getOpenAutoTaskAction()
	{
		return notice("Open Automated Tasks");
	}

	private Action notice(String name)
	{
		return new AbstractAction(name)
		{
			public void actionPerformed(ActionEvent e)
			{
				JOptionPane.showMessageDialog(view, "Event console function: " + name, name, JOptionPane.INFORMATION_MESSAGE);
			}
		};
	}
}
