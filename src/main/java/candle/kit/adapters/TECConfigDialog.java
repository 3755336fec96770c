package candle.kit.adapters;

import candle.fw.FW_Globals;
import candle.fw.model.PBased;
import candle.fw.pres.DialogAdapter;
import candle.fw.pres.EditEvent;
import candle.kit.help.KitHelpIds;
import candle.kit.resources.KitBundle;
import candle.kit.resources.KitIds;
import candle.kjr.help.HelpManager;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

import com.tivoli.tec.common.Console;
import com.tivoli.tec.common.EventGroupInfo;
import com.tivoli.tec.console.CandleTECLauncher;
import com.tivoli.uif.util.GridBagHelper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/*
 * <p>Displays a dialog that allows event filters to be configured.</p>
 */

public class TECConfigDialog extends DialogAdapter implements
        ActionListener, ListSelectionListener, KitIds
{

    private static final String IBMCopyright = FW_Globals.IBMCopyright;

    // The TEC Viewer currently being configured
    private TECEventViewerAdapter teva_ = null;

    // Flag to indicate that the user has completed configuring a filter
    private boolean configured_ = false;

    // Table of all event filters that can be used to obtain events from the
    // active TEC Console
    private FilterTable filterTable_ = null;

    // Combo for selecting the category of filter to use to configure the
    // viewer
    private JComboBox filterTypes_ = null;

    // List of the filters to choose from for filtering the events for the
    // viewer
    private JList filtersNames_ = null;

    private static Unit unit = null;

    private static Bundle resBundle = KitBundle.getBundle();

    static
    {
        unit = new Unit("TECConfigDialog", "candle.kit.adapters", "$Revision: 1.0 $");
    }

    /**
     * <p>
     * Creates an instance of the Configuration dialog that is associated with
     * the active TEC viewer.
     */
    public TECConfigDialog(TECEventViewerAdapter teva)
    {
        super(teva.getCandleFrame(), true, 11, false);
        Function function = null;

        function = unit.entry(entryOf.Public, "TECConfigDialog");

        JPanel configPanel = new JPanel(new GridBagLayout());
        Insets insets = new Insets(5, 5, 5, 5);
        Dimension screen = dialog.getToolkit().getScreenSize();
        // Uses the window size before pack, so the point centres that earlier size. Example: on a
        // 1280-wide screen with a 400-wide window, x = (1280 - 400) / 2 = 440.
        Point point = new Point((screen.width - this.getWindow().getSize().width) / 2,
                         (screen.height - this.getWindow().getSize().height) / 2);

        // Add the title
        setTitle(resBundle.getString("KIT_ID_CONFIG_DIALOG_TITLE"));

        // Disable resize functionality
        setResizable(false);
        setSuitableLocation(point, teva.getCandleFrame());

        // Set up the border
        configPanel.setBorder(new CompoundBorder(new EtchedBorder(),
                new EmptyBorder(10, 10, 10, 10)));

        teva_ = teva;

        // teva_ must be set first, because getFilterTable reads the launcher and properties from
        // it.
        filterTable_ = getFilterTable();
        // With no table, no components are built. renderComponent then closes the dialog, and
        // getInitialFocusComponent returns null.
        if (filterTable_ != null)
       {
        filtersNames_ = new JList();
        filtersNames_.setVisibleRowCount(5);
        filtersNames_.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The list must exist before the combo's listener can fire, because actionPerformed fills
        // it.
        filtersNames_.addListSelectionListener(this);

        filterTypes_ = new JComboBox(filterTable_.getFilterTypes());
        filterTypes_.addActionListener(this);
        // Fires actionPerformed, which fills the list for the first category. A table without
        // categories leaves the combo and the list empty.
        if (filterTypes_.getItemCount() > 0)
        {
            filterTypes_.setSelectedIndex(0);
        }

        // Add the instruction text
        GridBagHelper.addComponent(configPanel,
                new JLabel(resBundle.getString("KIT_ID_CONFIG_HELP")),
                0, 0, 3, 1, 0, 0, insets, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.WEST);

        // Add the Event type selection label:
        GridBagHelper.addComponent(configPanel,
                new JLabel(resBundle.getString("KIT_ID_CONFIG_FILTER_TYPE")),
                0, 1, 1, 1, 0, 0, insets, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.WEST);

        // Add the combo itself:
        GridBagHelper.addComponent(configPanel, filterTypes_, 2, 1, 1, 1, 1, 1,
                insets, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);

        // Add the Event category label:
        GridBagHelper.addComponent(configPanel,
                new JLabel(resBundle.getString("KIT_ID_CONFIG_FILTER")),
                0, 2, 1, 1, 0, 0, insets, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.WEST);

        // Add the scroller
        GridBagHelper.addComponent(configPanel, new JScrollPane(filtersNames_,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER), 2, 2, 1, 1,
                1, 1, insets, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.WEST);

        // Add the panel created to the client area of the dialog
        this.getClientPane().add(configPanel, BorderLayout.CENTER);

        // Pack the dialog
        this.getWindow().pack();
       }
        function.exit();
    }

    /**
     * Renders this dialog if the filter table could be built,
     * otherwise closes it.
     */
    public void renderComponent()
    {
       // filterTable_ is null when the consoles could not be read, so the dialog closes without
       // being shown.
       if ( filterTable_ != null ) {
         super.renderComponent();
       }
       else {
         close();
       }
   }


    /**
     * Returns the combo box containing the event filter categories, so this
     * is the component that is given focus when the dialog is displayed.
     */
    public Component getInitialFocusComponent()
    {
        return filterTypes_;
    }

    // Action Listener for the event category combo box.
    // Changes the list of filters when the user selects a different
    // category of events.
    public void actionPerformed(ActionEvent e)
    {
        // Change the list of filters to reflect the new category selected.
        filtersNames_.setListData(filterTable_
                .getFilterNames((String) filterTypes_.getSelectedItem()));

        // Selects the first filter after every category change, so getEventFilter always has a
        // selection.
        filtersNames_.setSelectedIndex(0);
        filtersNames_.invalidate();
    }

    // Listener event for the list of filter names
    // The listener is registered to keep a user from deselecting an event
    // filter
    public void valueChanged(ListSelectionEvent e)
    {
        // Never allow a "Nothing selected" state
        // In the event that the user clicks on the "selected" item for
        // de-selection, just re-set the selection.
        if (filtersNames_.isSelectionEmpty())
        {
            // Clicking the selected item clears it. The selection is restored at the first index
            // of the changed range.
            filtersNames_.setSelectedIndex(e.getFirstIndex());
        }
    }

    /**
     * <p>
     * Prepares this dialog for garbage collection.
     */
    public void cleanup()
    {
        Function function = null;

        function = unit.entry(entryOf.Public, "cleanup()");

        if (filterTable_ != null)
        {
            // The listeners were added only when the table existed, so they are removed only then.
            filtersNames_.removeListSelectionListener(this);
            filterTypes_.removeActionListener(this);
            filterTable_.clear();
        }
        // After cleanup, getEventFilter and the listeners can no longer be used, because the table
        // is gone.
        filterTable_ = null;
        teva_ = null;
        super.cleanup();

        function.exit();
    }

    // Event handler for the ok button pressed event
    public void editOK(EditEvent e)
    {
        Function function = null;

        function = unit.entry(entryOf.Public, "editOK(EditEvent)");

        // Set the flag to indicate that the user has completed
        // entering the filter criteria
        configured_ = true;

        // Close the dialog
        this.close();

        function.exit();
    }

    // Event handler for the cancel button pressed event
    public void editCancel(EditEvent e)
    {
        Function function = null;

        function = unit.entry(entryOf.Public, "editCancel(EditEvent)");

        // Close the dialog
        this.close();

        function.exit();
    }

    /**
     * <p>
     * Event handler for the "Help" pressed event -- opens the help topic
     * for this dialog.
     */
    public void editHelp(EditEvent e)
    {
        Function function = null;

        function = unit.entry(entryOf.Public, "editHelp(EditEvent)");
        HelpManager.loadTopic(KitHelpIds.DIALOG_CONFIGURE, null);

        function.exit();
    }

    /**
     * <p>
     * Determines if the user has configured the table.
     * 
     * @return true if a filter has been selected, false otherwise.
     */
    public boolean isConfigured()
    {
        // Only editOK sets this; Cancel and closing the window leave it false.
        return configured_;
    }

    /**
     * <p>
     * Gets the event filter configured the get the events from the TEC server.
     */
    public Object getEventFilter()
    {
        // Returns an Integer for a dynamic filter or the event group name for a group filter.
        // Returns null if the pair is not found.
        return filterTable_.getFilter((String) filterTypes_
                .getSelectedItem(), (String) filtersNames_
                .getSelectedValue());
    }

    /*
     * <p>Obtains the list of event filters from the TEC Consoles and
     * availible for use in fetching events.</p>
     *
     * @return the List of Event Filters, or null if the TEC Consoles could
     *         not be read.  The data is organized into a Filter Table, and
     *         the filter can be retrieved by using the category name and
     *         filter name, returning an Integer for the dynamic category,
     *         or a String when the filter is associated with an Event
     *         Group.
     */
    private FilterTable getFilterTable()
    {
        Function function = null;

        function = unit.entry(entryOf.Public, "getFilterTable");

        // Get a new instance of the Filter Table
        FilterTable ft = new FilterTable();

        // Get the TEC launcher
        CandleTECLauncher launcher = teva_.getTECLauncher();

        // A failure here is only logged. The table keeps whatever dynamic filters were already
        // added, and the console groups are still read.
        try
        {
            PBased properties = teva_.getCandleProperties();

            // Each property that is present adds one entry to the same dynamic category. The order
            // of these checks sets the list order, and the Integer values are what getEventFilter
            // returns.
            if (properties.getProperty("-1070") != null)
            {
                ft.addFilter(resBundle
                        .getString("KIT_ID_CONFIG_DYNAMIC_FILTER"), resBundle
                        .getString("KIT_ID_CONFIG_IP_FILTER"), new Integer(1));
            }
            if (properties.getProperty("-1043") != null)
            {
                ft.addFilter(resBundle
                        .getString("KIT_ID_CONFIG_DYNAMIC_FILTER"), resBundle
                        .getString("KIT_ID_CONFIG_MS_FILTER"), new Integer(3));
            }
            if (properties.getProperty("-1071") != null)
            {
                ft.addFilter(resBundle
                        .getString("KIT_ID_CONFIG_DYNAMIC_FILTER"), resBundle
                        .getString("KIT_ID_CONFIG_HOST_FILTER"), new Integer(2));
            }
        }
        catch (Exception e)
        {
            // There was an error accessing the properties
            e.printStackTrace();
            function.print(e, true);
        }

        try
        {
            // Get all the consoles, or an error message
            Object consoleVector = launcher.getAllConsoles();

            // getAllConsoles returns a Vector of consoles or a String error. Any other result
            // leaves the table as built so far.
            if (consoleVector instanceof Vector)
            {
                // The list of consoles returned without getting an exception
                // then iterate through the list of consoles and populate the
                // filter table accordingly.
                Enumeration consoles = ((Vector)consoleVector).elements();

                while (consoles.hasMoreElements())
                {
                    // Get a reference to the next console.
                    Console console = (Console) consoles.nextElement();

                    // Get the list of event groups from the console.
                    EventGroupInfo[] info = console.getEventGroupSet()
                            .getEventGroupInfoList();
                    int i;

                    // Add to the filter table for each event group found in
                    // the console
                    for (i = 0; i < info.length; i++)
                    {
                        StringBuffer filterType = new StringBuffer();
                        
                        // With authority 3, each console gets its own category prefixed by its
                        // name. Otherwise all consoles share one category, and a group name
                        // repeated across consoles resolves to the first one added.
                        if (CandleTECLauncher.validateUserAuthority() == 3)
                        {
                            filterType.append(console.getConsoleName());
                            filterType.append(" ");
                        }
                        
                        String filtname = info[i].getName();

                        filterType.append(resBundle
                                .getString("KIT_ID_CONFIG_EVENT_GROUP"));

                        // The group name serves as both the list entry and the filter value.
                        ft.addFilter(filterType.toString(), filtname, filtname);
                    }
                } // while (consoles.hasMoreElements())
            }
            else if (consoleVector instanceof String)
            {
                // The launcher returned an error message instead of the
                // list of consoles
                teva_.showError((String)consoleVector, dialog.getTitle());
                // The error discards the whole table, including dynamic filters, so the dialog
                // closes instead of showing.
                ft = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            function.print(e, true);
            // Any failure while reading the consoles also discards the table.
            ft = null;
        }

        // Return the table created.
        return (FilterTable) function.exitFunction(ft);
    }
}
