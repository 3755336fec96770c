// Stand-in for the event console's event viewer: a table of the server's events matching a query, the selected event's details below.
package com.tivoli.tec.console.eventviewer;

import com.tivoli.tec.common.Console;
import com.tivoli.tec.common.TMEOrbInitializer;
import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

public class EventViewerView extends JPanel
{
	private static final String[] NAMES = {"Id", "Class", "Severity", "Message", "Origin", "Host", "Managed System",
		"Event Groups", "Situation Name", "Situation Source", "Display Item"};
	private final DefaultTableModel model = new DefaultTableModel(Arrays.copyOf(NAMES, 7), 0)
	{
		public boolean isCellEditable(int row, int column)
		{
			return false;
		}
	};
	private final JTable table = new JTable(model);
	private final JTextArea details = new JTextArea(6, 40);
	private final List<String[]> events = new ArrayList<>();
	private final Vector<TECITMCommListener> listeners = new Vector<>();
	private final int type;
	private final Vector<String> values = new Vector<>();

	/** Shows the events whose origin IP (type 1), host name (2), managed system (3) or event group (4) is one of the values. */
	public EventViewerView(int type, Vector<?> values)
	{
		super(new BorderLayout());
		this.type = type;
		values.forEach(v -> this.values.add(String.valueOf(v).trim()));
		details.setEditable(false);
		table.getSelectionModel().addListSelectionListener(e -> showDetails());
		table.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				int row = table.rowAtPoint(e.getPoint());
				if (e.getClickCount() == 2 && row >= 0 && row < events.size())
				{
					openSituation(events.get(row));
				}
			}
		});
		add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(table), details));
	}

	public void addTECITMCommListener(TECITMCommListener l)
	{
		listeners.add(l);
	}

	public void fireTECITMComm(int type, Object o)
	{
		for (TECITMCommListener l : new ArrayList<>(listeners))
		{
			l.tecITMCommTriggered(new TECITMCommEvent(type, o));
		}
	}

	/** Reads the server data again and shows the matching events; false when it cannot be read. */
	public boolean reload()
	{
		Properties p = TMEOrbInitializer.load();
		if (p == null)
		{
			return false;
		}
		TreeMap<Long, String> lines = new TreeMap<>();
		for (String key : p.stringPropertyNames())
		{
			if (key.matches("event\\.\\d{1,18}"))
			{
				lines.put(Long.valueOf(key.substring(6)), p.getProperty(key));
			}
		}
		model.setRowCount(0);
		events.clear();
		lines.forEach((n, line) ->
		{
			String[] ev = Arrays.copyOf((n + "|" + line).split("\\|", -1), NAMES.length);
			for (int i = 0; i < ev.length; i++)
			{
				ev[i] = ev[i] == null ? "" : ev[i].trim();
			}
			for (String s : Console.split(ev[type + 3]))
			{
				if (values.stream().anyMatch(s::equalsIgnoreCase))
				{
					events.add(ev);
					model.addRow(Arrays.copyOf(ev, 7));
					break;
				}
			}
		});
		return true;
	}

	private void showDetails()
	{
		int row = table.getSelectedRow();
		StringBuilder b = new StringBuilder();
		for (int i = 0; row >= 0 && row < events.size() && i < NAMES.length; i++)
		{
			b.append(NAMES[i]).append(": ").append(events.get(row)[i]).append('\n');
		}
		details.setText(b.toString());
	}

	/** Tells the listeners (type 2) the situation of an event that has one. */
	private void openSituation(String[] ev)
	{
		Hashtable<String, String> props = new Hashtable<>();
		for (int i = 8; i < NAMES.length; i++)
		{
			if (!ev[i].isEmpty())
			{
				props.put(NAMES[i], ev[i]);
			}
		}
		if (!ev[8].isEmpty())
		{
			fireTECITMComm(2, props);
		}
	}
}
