/*
 * Embeds an event viewer panel, built by a CandleTECLauncher, into a workspace presentation
 * adapter and routes its toolbar actions and communication events back into the workspace.
 * updateComponentFromModel drives the flow: it gets login data from TECLoginManager or a
 * TECLoginDialog, builds launcher flags, gets a filter from saved state or a TECConfigDialog,
 * starts the console through initTec and places the viewer's top split pane into basePane_. Host
 * and user name move between TECLoginManager and saved adapter state through
 * updateComponentFromState and updateStateFromComponent. The static flags server_Available_ and
 * restart_Required_ are shared by every instance, while connected_, the launcher and the toolbar
 * actions belong to one instance. cleanup releases them in a fixed order.
 */
package candle.kit.adapters;

import candle.fw.FW_Globals;
import candle.fw.model.MutablePBased;
import candle.fw.model.ObjectFactory;
import candle.fw.model.PBased;
import candle.fw.model.PBasedEvent;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedRequest;
import candle.fw.model.PropertySet;
import candle.fw.model.RequestFactory;
import candle.fw.model.SystemStateMgr;
import candle.fw.model.UserManager;
import candle.fw.pres.ActionAdapter;
import candle.fw.pres.ActionAdapterEvent;
import candle.fw.pres.Adapter;
import candle.fw.pres.AdapterType;
import candle.fw.pres.AdapterTypeTable;
import candle.fw.pres.CNPClientMgr;
import candle.fw.pres.Context;
import candle.fw.pres.PresentationAdapter;
import candle.fw.pres.ResImage;
import candle.fw.pres.UIFeedbackMgr;
import candle.fw.pres.WindowAdapter;
import candle.fw.pres.WorkspaceLinkHelper;
import candle.fw.pres.adapters.AdapterExtender;
import candle.fw.pres.adapters.ToolBarAdapter;
import candle.fw.util.CNPGlobalAppContext;
import candle.fw.util.FailedOperationException;
import candle.kit.resources.KitBundle;
import candle.kit.resources.KitIds;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Client;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.objectspace.jgl.Array;
import com.tivoli.tec.common.help.HelpManager;
import com.tivoli.tec.console.CandleTECLauncher;
import com.tivoli.tec.console.eventviewer.EventViewerView;
import com.tivoli.tec.console.eventviewer.TECITMCommEvent;
import com.tivoli.tec.console.eventviewer.TECITMCommListener;
import com.tivoli.tec.util.BitmapUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

/**
 * Acts as a TECITMCommListener so the embedded viewer can report that its handler stopped or that
 * a situation was chosen; both arrive in tecITMCommTriggered.
 */
public class TECEventViewerAdapter
    extends PresentationAdapter
    implements KitIds, TECITMCommListener {

    private static final String IBMCopyright = FW_Globals.IBMCopyright;

    /**
     * Application id passed to ResImage for toolbar icons and stored in the resource group built
     * by registerAdapter.
     */
    private static final String APPL_ID = "KIT";
    /**
     * State key for the filter that last started the console; it holds either a String event group
     * name or an Integer 1 to 3 that selects values from the node's properties.
     */
    private static final String TEC_FILTER_PROPERTY = "TECFilter";
    /**
     * Trace file name handed to the launcher with -o; it is placed beside the client trace file
     * when that file exists.
     */
    private static final String LOG_FILENAME = "tec_trace.log";

    /**
     * Action ids run from 9900 to 9903; actionPerformed maps each to a launcher action, and any
     * other id goes to the superclass.
     */
    public static interface tbAction {
        static final int PREFERENCES = 9900;
        static final int NEW_AUTO_TASK = PREFERENCES + 1;
        static final int RELOAD_EVENTS = NEW_AUTO_TASK + 1;
        static final int OPEN_AUTO_TASKS = RELOAD_EVENTS + 1;
    };

    /**
     * Null until the first launcher is built; it is rebuilt when the trace level changes and freed
     * in cleanup.
     */
    private CandleTECLauncher launcher_ = null;
    /**
     * Returned by getComponent and given the viewer's top pane in BorderLayout.CENTER once the
     * console starts.
     */
    private AdapterExtender basePane_ = null;
    private boolean dropped_ = false;
    private ToolBarAdapter toolbar_;
    private ActionAdapter preferencesAction_ = null;
    private ActionAdapter newTaskAction_ = null;
    private ActionAdapter reloadEventsAction_ = null;
    private ActionAdapter openExistingTasksAction_ = null;
    /**
     * Shared by all instances: each update resets it from the launcher's database-connection flag,
     * and the first handler-stopped event clears it so the warning appears once.
     */
    private static boolean server_Available_ = true;
    /**
     * True after a successful start, false after a handler-stopped event; it gates toolbar
     * enablement and, through ShutdownListener, the restart flag.
     */
    private boolean connected_ = false;
    private ShutdownListener shutdownListener_ = null;
    /**
     * Static and only ever ORed to true, so once set it blocks connecting in every instance until
     * the class is reloaded.
     */
    private static boolean restart_Required_ = false;
    /**
     * Keys under which host and user name are saved in adapter state; the password is never saved.
     */
    private static final String PROP_HOSTNAME = "property.hostname";
    private static final String PROP_USERNAME = "property.username";
    /**
     * Constraint values used in the topology request in getCandleProperties.
     */
    private static Integer INTEGER_0 = new Integer(0);
    private static Integer INTEGER_4 = new Integer(4);

    private static Unit unit = null;
    private static Bundle resBundle = KitBundle.getBundle();
    /**
     * Trace level in effect when a launcher was last built; a difference forces a rebuild so the
     * launcher's -d flag follows the client trace setting.
     */
    private static int lastTraceSetting_ = 0;

    /* Class static Initializer */
    static {
        // Trace unit from which every traceFunction in this class is entered.
        unit = new Unit("TECEventViewerAdapter", "candle.kit.adapters",
                        "$Revision: 1.0 $");
    }

    /* Default Constructor */
    public TECEventViewerAdapter() {
        Function traceFunction = null;

        traceFunction = unit.entry(entryOf.Public, "TECEventViewerAdapter");

        // Created in the constructor so getComponent never returns null, even before any
        // connection.
        basePane_ =  new AdapterExtender(this);
        // The listener can only set restart_Required_ while this instance is connected; cleanup
        // removes it.
        shutdownListener_ = new ShutdownListener();
        SystemStateMgr.addStateListener(shutdownListener_);

        /*
         * Override the default Socket Factory used by the TEC components. The
         * custom Socket Factory provides support for SSL connections.
         */
        System.setProperty("com.tivoli.ssl.SSLSocketFactory",
                           "candle.kit.adapters.ItmSSLSocketFactory");

        traceFunction.exit();
    }

    /*
     * Return the base pane component.
     */
    public Object getComponent() {
        return basePane_;
    }

    public void updateComponentFromState() {
        super.updateComponentFromState();

        // Only fills gaps, so host or user already held by TECLoginManager win over values saved
        // in this adapter's state.
        if (! TECLoginManager.hasHostName()) {
            TECLoginManager.setHostName((String) getState().
                                        getProperty(PROP_HOSTNAME));
        }

        if (! TECLoginManager.hasUserName()) {
            TECLoginManager.setUserName((String) getState().
                                        getProperty(PROP_USERNAME));
        }
    }

    public void updateStateFromComponent() {
        super.updateStateFromComponent();

        // Writes only what TECLoginManager holds; a missing value leaves the earlier saved value
        // in place.
        if (TECLoginManager.hasHostName()) {
            getState().putProperty(PROP_HOSTNAME, TECLoginManager.getHostName());
        }

        if (TECLoginManager.hasUserName()) {
            getState().putProperty(PROP_USERNAME, TECLoginManager.getUserName());
        }
    }

    /*
     * Update the TEC Panels, but do nothing with the model since it is an invisible control.
     */
    public void updateComponentFromModel(PBasedModel filteredModel)
        throws FailedOperationException {
        Function traceFunction = null;
        int currentTraceLevel = 0;
        boolean traceHasChanged = false;

        traceFunction = unit.entry(entryOf.Public, "updateComponentFromModel");

        //Check for Trace changes.
        currentTraceLevel= traceFunction.traceLevel().intValue();
        // Compared with the static setting, so a trace change seen by any instance also counts for
        // the others.
        traceHasChanged = (lastTraceSetting_ != currentTraceLevel);

        //determine if we want to connect.
        server_Available_ = ! CandleTECLauncher.getIvTecDbConnFailed();

        // The connect path runs only when the database connection has not failed and no restart is
        // pending; of those two cases only the restart case shows an error.
        if (server_Available_ && ! restart_Required_) {
            Object filter = getState().getProperty(TEC_FILTER_PROPERTY, null);
            boolean requiresLogin = true;
            String hostname = null;
            String username = null;
            String password = null;

            // With complete stored login data no dialog is shown and the stored values feed the
            // launcher flags.
            if (TECLoginManager.hasLoginInfo()) {
                requiresLogin = false;
                hostname = TECLoginManager.getHostName();
                username = TECLoginManager.getUserName();
                password = TECLoginManager.getPassword();
            }

            // A launcher is built on the first update or after a trace change; otherwise the
            // existing one is reused and only the filter step below runs.
            if (launcher_ == null || traceHasChanged) {

                //-------- Handle Login parameters.
                if (requiresLogin) {
                    //(Re)prompt for login info.
                    TECLoginDialog loginDialog =
                        new TECLoginDialog(this, TECLoginManager.getHostName(),
                                           TECLoginManager.getUserName());
                    loginDialog.run();

                    // A cancelled login right after a drop throws so the drop fails; on a later
                    // update it simply returns with nothing connected.
                    if (! loginDialog.isLoggedIn()) {
                        loginDialog.cleanup();

                        if (dropped_) {
                            throw new FailedOperationException();
                        }
                        else {
                            return;
                        }
                    }

                    hostname = loginDialog.getHostName();
                    username = loginDialog.getUser();
                    password = new String(loginDialog.getPassword());
                    // Stored so later updates and rebuilds reuse the credentials without prompting
                    // again.
                    TECLoginManager.setLoginInfo(hostname, username, password);
                    loginDialog.cleanup();
                }

                //------------- Connect to TEC.
                try {
                    String[] parms = null;
                    String traceLevel = "error";

                    //------------map Candle trace to TEC trace.
                    if ((currentTraceLevel & 0x1eff) == 0x1eff) {
                        traceLevel = "all";
                    }
                    else if ((currentTraceLevel & 0x10) != 0) {
                        traceLevel = "perf";
                    }
                    else if ((currentTraceLevel & 4) != 0) {
                        traceLevel = "entry_exit";
                    }
                    else if ((currentTraceLevel & 2) != 0) {
                        traceLevel = "error";
                    }
                    else if ((currentTraceLevel & 1) != 0) {
                        traceLevel = "debug";
                    }
                    // Recorded before the launcher is built, so a rebuild caused by this trace
                    // level is not repeated on the next update.
                    lastTraceSetting_ = currentTraceLevel;

                    traceFunction.print("TEC Tracelevel: " + traceLevel);
                    traceFunction.print("Candle Tracelevel: " +
                                        traceFunction.traceLevel().intValue());

                    //-------- Build parmater list.
                    String logfilename = System.getProperty(Client.fileProp);

                    // The -o flag is passed only when a client trace file property is set;
                    // otherwise the launcher gets host, user, password and trace level alone.
                    if (logfilename != null) {
                        File log = new File(logfilename);
                        String logFile = LOG_FILENAME;

                        // Put the TEC trace file in the same directory as Candle Trace file.
                        if (log.exists()) {
                            // If the trace file does not yet exist or has no parent, logFile stays
                            // the bare name.
                            File parentDirectory = log.getParentFile();

                            if (parentDirectory != null) {
                                logFile = log.getParentFile().getPath() +
                                    File.separator + LOG_FILENAME;
                            }
                        }

                        parms = new String[] {
                                "-h", hostname,
                                "-u", username,
                                "-p", password,
                                "-d", traceLevel,
                                "-o", logFile
                        };
                    }
                    else {
                        parms = new String[] {
                                "-h", hostname,
                                "-u", username,
                                "-p", password,
                                "-d", traceLevel
                        };
                    }

                    CandleTECLauncher.setBrowserClient(CNPGlobalAppContext.isBrowserClient());
                    CandleTECLauncher.setIsCandleLaunchEnv(true);
                    // On a rebuild the old launcher is freed before it is replaced, so only one
                    // launcher is alive per adapter.
                    if (launcher_ != null) {
                        launcher_.free();
                        launcher_ = null;
                    }
                    launcher_ = new CandleTECLauncher(parms);

                    // Any failure is printed and traced rather than thrown; launcher_ may then be
                    // null, which the embed step below checks.
                    launcher_.processFlags();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    traceFunction.print(e, true);
                }
            }

            //------------Retrieve Config File Info/Panes.
            if (filter == null || ! isFilterValid(filter)) {
                TECConfigDialog configDialog = new TECConfigDialog(this);

                configDialog.run();

                if (! configDialog.isConfigured()) {
                    configDialog.cleanup();

                    if (dropped_) {
                        throw new FailedOperationException();
                    }
                    else {
                        return;
                    }
                }

                filter = configDialog.getEventFilter();
                configDialog.cleanup();
            }

            // Without a launcher or a filter nothing is embedded and no message is shown.
            if (launcher_ != null && filter != null) {
                //---------Now start the TEC stuff.

                try {
                    // Help setup failures are only traced, so they never stop the console from
                    // starting.
                    HelpManager.getInstance().
                        setUrl(new URL(CNPClientMgr.getResourceBaseURL(),
                                       "candle/kit/resources/help/tecHelp.hs"));
                    HelpManager.getInstance().
                        setHelpWindowIconImage(BitmapUtil.
                                               getImage("/dat/com/tivoli/uif/Bitmaps/root.gif", true));
                }
                catch (Exception e) {
                    e.printStackTrace();
                    traceFunction.print(e, true);
                }

                // initTec returns an empty string on success and a message to show otherwise.
                String errStr = initTec(filter);

                if (errStr.length() == 0) {
                    JPanel panel = launcher_.getEventViewerViewPanel();
                    // Expects the launcher panel's first child to be a JSplitPane; only its top
                    // component is reparented into basePane_.
                    JSplitPane pane = (JSplitPane) panel.getComponent(0);

                    // We pull in only the top pane
                    basePane_.add(pane.getTopComponent(), BorderLayout.CENTER);

                    EventViewerView eventViewerView = launcher_.getEventViewerView();

                    eventViewerView.addTECITMCommListener(this);
                    // The filter is saved only after a successful start, so a failing filter is
                    // not persisted.
                    getState().putProperty(TEC_FILTER_PROPERTY, filter);

                    // Enables the toolbar actions if the server is available.
                    setConnectionStatus(true);

                    //add title property.
                    StringBuffer name = new StringBuffer();

                    // Example: host h1 with Integer filter 1 gives "h1 - <header text>: [<IP
                    // filter label>]"; a String filter is appended as is, and an Integer outside 1
                    // to 3 gives empty brackets.
                    name.append(TECLoginManager.getHostName());
                    name.append(" - ");
                    name.append(resBundle.getString("KIT_ID_HEADER_TEXT"));
                    name.append(": ");

                    if (filter instanceof String) {
                        name.append(filter);
                    }
                    else {
                        name.append("[");

                        switch (((Integer) filter).intValue()) {
                        case 1:
                            name.append(resBundle.getString("KIT_ID_CONFIG_IP_FILTER"));
                            break;

                        case 2:
                            name.append(resBundle.getString("KIT_ID_CONFIG_HOST_FILTER"));
                            break;

                        case 3:
                            name.append(resBundle.getString("KIT_ID_CONFIG_MS_FILTER"));
                            break;

                        default:
                            break;
                        }

                        name.append("]");
                    }

                    // Stored under the same key that registerAdapter fills with the plain header
                    // text in the default definition.
                    putProperty("-1022", name.toString());

                }
                else {
                    // Errors from initTec, including launcher validation messages, are shown with
                    // the config dialog title.
                    showError(errStr,
                              resBundle.getString("KIT_ID_CONFIG_DIALOG_TITLE"));
                }
            }
        }
        else if (restart_Required_) {
            // Shown on every update while the restart flag is set, since that flag is never
            // cleared.
            showError(resBundle.getString("KIT_ID_ERROR_RESTART_REQUIRED"),
                      resBundle.getString("KIT_ID_LOGON_DIALOG_TITLE"));
        }

        // Only the first update after the drop is a fresh drop.
        dropped_ = false;
        traceFunction.exit();
    }

    /*
     * Dropped on Workspace
     */
    public boolean justDroppedOnWorkspace(Adapter parentAdapter) {
        // Makes a cancelled login or config dialog in the next update fail the drop by throwing,
        // instead of returning quietly.
        dropped_ = true;
        // Always returns true.
        return(dropped_);
    }

    public void activate() {
        super.activate();
        // Clears the busy cursor on the main frame whenever the adapter is activated.
        UIFeedbackMgr.setForegroundBusy(getCandleFrame(), false);
    }

    /*
     * Listens for system state changes and flags that a restart is required
     * once this adapter has connected.
     */
    private class ShutdownListener
        implements PBasedModel.Listener {

        /**
         * An added property is handled like a changed one, so the first state value also counts.
         */
        public void propertyAdded(PBasedEvent e) {
            propertyChanged(e);
        }

        public void propertyRemoved(PBasedEvent e) {
            // Do Nothing
        }

        public void propertyChanged(PBasedEvent e) {
            //Ignore all but system state property events.
            if (e != null) {
                // Only an exact match of the state property sets the flag, and only while this
                // instance is connected.
                String prop = (String) e.getProperty("-15030");
                if (prop != null && prop.equals("-916")) {
                    restart_Required_ |= connected_;
                }
            }
        }
    };

    public void cleanup() {
        // Toolbar actions are released first, then the launcher, then the state listener and the
        // embedded pane, and only then the superclass.
        if (toolbar_ != null) {
            toolbar_.cleanup();
        }
        toolbar_ = null;

        if (preferencesAction_ != null) {
            preferencesAction_.cleanup();
            preferencesAction_ = null;
        }

        if (newTaskAction_ != null) {
            newTaskAction_.cleanup();
            newTaskAction_ = null;
        }

        if (openExistingTasksAction_ != null) {
            openExistingTasksAction_.cleanup();
            openExistingTasksAction_ = null;
        }

        if (reloadEventsAction_ != null) {
            reloadEventsAction_.cleanup();
            reloadEventsAction_ = null;
        }

        if (launcher_ != null) {
            launcher_.free();
            launcher_ = null;
        }

        // After removal this instance's listener can no longer set the static restart flag, but a
        // flag already set stays set.
        SystemStateMgr.removeStateListener(shutdownListener_);
        basePane_.removeAll();
        super.cleanup();
    }

    /*
     * Does this Adapter Have Properteis?
     */
    public boolean hasProperties() {
        // Always false, so this adapter offers no property editing.
        return false;
    }

    /*
     * Register AdapterType, avoid TEC in E/E
     */

    public static void registerAdapter() {
        Function traceFunction = null;
        traceFunction = unit.entry(entryOf.Public, "registerAdapter");

        // The adapter type is registered only for users lacking the permission; otherwise the
        // adapter is never offered.
        if (! UserManager.getCurrentUser().
            isPermitted("KFW/FEATURE/EE/ENABLE")) {

            // create AdapterType
            MutablePBased adapterRecord =
                new PBasedModel("TREE",
                                "candle.fw.pres.AdapterType",
                                "TECEventViewerAdapter");

            // The record's properties name the adapter class, its resource group and a default
            // definition, from which ObjectFactory builds the AdapterType.
            adapterRecord.putProperty("-4000",
                                      "candle.kit.adapters.TECEventViewerAdapter");
            adapterRecord.putProperty("-1021A",
                                      "kit.TECEventViewerAdapter");
            adapterRecord.putProperty("-1010",
                                      "PropertySet");
            adapterRecord.putProperty("-3010", true);

            MutablePBased resourceGroup = new PropertySet();

            resourceGroup.putProperty("-1020", "KIT_ID");
            resourceGroup.putProperty("-1028", APPL_ID);
            adapterRecord.putProperty("-1031",
                                      resourceGroup);

            // Default definition whose header text matches the base of the title built after a
            // successful start.
            MutablePBased defaultAdapterDef = new PBasedModel("candle.kit.adapters.TECEventViewerAdapter");

            defaultAdapterDef.putProperty("-1022",
                                          resBundle.getString("KIT_ID_HEADER_TEXT"));
            defaultAdapterDef.putProperty("-1021A",
                                          "kit.TECEventViewerAdapter");

            adapterRecord.putProperty("-4060",
                                      defaultAdapterDef);

            // make and add our AdapterType for TEC adapter
            try {
                // A failed build or registration is only traced, so startup goes on without this
                // adapter type.
                AdapterType adapterType = (AdapterType) ObjectFactory.make(adapterRecord);

                AdapterTypeTable.addAdapterType(adapterType);
            }
            catch (Exception badLoad) {
                badLoad.printStackTrace();
                traceFunction.print(badLoad, true);
            }
        }

        traceFunction.exit();
    }

    /*
     * Initialize the EventViewerView instance with the necessary filter info.
     */
    private String initTec(Object filter) {
        // The default message stays when an Integer filter outside 1 to 3 yields no values: type
        // 5, for example, adds nothing and falls to the default case.
        String errStr = resBundle.getString("KIT_ID_CONFIG_MSG_UNKNOWN_EVENT_GROUP");
        // Type 4 is sent for String filters; Integer filters replace it with their own value.
        int queryType = 4;
        Vector queryValues = new Vector();

        //Build Vector with values.
        if (filter instanceof Integer) {
            queryType = ((Integer) filter).intValue();
            getCandleValues(queryValues, queryType);
        }
        else if (launcher_.validateInitEG((String) filter)) {
            queryValues.addElement(filter);
        }
        else {
            errStr = launcher_.getIvValidateInitEGError();
        }

        // Any value reaches the launcher; its returned string is the result, where empty means
        // success.
        if (queryValues.size() > 0) {
            //Parms good so send it.
            errStr = launcher_.startTecConsole(queryType, queryValues);
        }
        else {
            // Types 1 to 3 with no values get a message for the missing IP addresses, host names
            // or managed systems.
            switch (queryType) {
            case 3:
                errStr = resBundle.getString("KIT_ID_ERROR_NO_MANAGED_SYSTEM");
                break;

            case 2:
                errStr = resBundle.getString("KIT_ID_ERROR_NO_HOSTNAME");
                break;

            case 1:
                errStr = resBundle.getString("KIT_ID_ERROR_NO_IPADDRESS");
                break;

            default:
                break;
            }
        }

        return errStr;
    }

    /*
     * Get the desired candle information to pass to TEC filter.
     * @param queryValues vector of values to pas on to tec filter.
     * @param filterType the configuration values to retrieve.
     */
    private void getCandleValues(Vector queryValues, int filterType) {
        // If the topology request fails this is an empty PropertySet, so every lookup below yields
        // the empty default Array.
        PBased properties = getCandleProperties();
        Array values = new Array();

        // Each filter type reads its own property, with the empty Array as default when the
        // property is absent.
        switch (filterType) {
        case 3:
            values = (Array) properties.getProperty("-1043",
                                                    values);
            break;

        case 2:
            values = (Array) properties.getProperty("-1071",
                                                    values);
            break;

        case 1:
            values = (Array) properties.getProperty("-1070",
                                                    values);
            break;

        default:
            break;
        }

        // Values are appended, so queryValues should arrive empty; for types outside 1 to 3
        // nothing is added.
        for (Enumeration e = values.elements(); e.hasMoreElements(); ) {
            queryValues.addElement(e.nextElement());
        }
    }

    /*
     * Validate the given filter.
     */
    private boolean isFilterValid(Object filter) {
        boolean valid = false;

        // Integer filters are accepted without checking; String filters need a launcher to
        // validate them.
        if (filter instanceof Integer ||
            (launcher_ != null && launcher_.validateInitEG((String) filter))) {
            valid = true;
        }

        return valid;
    }

    /*
     * Get the proeprties for the current candle.
     */
    final PBased getCandleProperties() {
        Function traceFunction = null;

        traceFunction = unit.entry(entryOf.Public, "getCandleProperties");

        // Returned unchanged if any step of the request throws.
        Object o = new PropertySet();

        try {
            // The request's source comes from the current context, and its constraints pick the
            // node of the model selected in the navigator.
            Context context = getNavigator().getCurrentContext();
            PBasedRequest request =
                        RequestFactory.makeRequest("TOPOLOGY",
                                                   0,
                                                   (String) context.
                                                   getProperty("-5003"),
                                                   context.getProperty("-1020"));

            // select based on the Node of the current model
            request.putConstraint("NODE",
                                  getNavigator().getSelectedModel().
                                  getProperty("-1020"));
            request.putConstraint("-2017",
                                  INTEGER_4);
            request.putConstraint("-1049",
                                  INTEGER_0);
            request.execute();
            o = (PBased) request.getResult();
        }
        catch (Exception e) {
            e.printStackTrace();
            traceFunction.print(e, true);
        }

        // exitFunction returns its argument, which is cast back for the caller.
        return (PBased) traceFunction.exitFunction(o);
    }

    /*
     * Return a handle for the TECLauncher.
     */
    final CandleTECLauncher getTECLauncher() {
        return launcher_;
    }

    /*
     * Return the main Candle Frame.
     */
    final Frame getCandleFrame() {
        Function traceFunction = null;

        traceFunction = unit.entry(entryOf.Public, "getCandleFrame");

        Frame f = null;

        try {
            // The frame is found from the workspace's parent container; any exception leaves it
            // null.
            f = WindowAdapter.getFrame((Container) getWorkspace().
                                       getParentContainer().getComponent());
        }
        catch (Exception e) {
            e.printStackTrace();
            traceFunction.print(e, true);
        }

        return (Frame) traceFunction.exitFunction(f);
    }

    /*
     * Display TEC Error message.
     * @param title the title for the error message.
     * @param errMsg The error message.
     */
    final void showError(String errMsg, String title) {
        // The dialog is anchored to this adapter's pane when it has a parent, otherwise to the
        // main frame.
        Component owner =
            getParent() != null ? (Component) getComponent() : getCandleFrame();

        showMsg(errMsg, title, owner, JOptionPane.ERROR_MESSAGE);
    }

    /*
     * Display TEC message.
     * @param msg the message.
     * @param title the title for the message.
     * @param owner The parent of the dialog.
     * @param msgType The type of dialog
     */
    final void showMsg(String msg, String title, Component owner, int msgType) {
        // A read-only 4 by 60 text area with word wrap keeps long messages readable inside the
        // option pane.
        JTextArea textArea = new JTextArea(msg, 4, 60);

        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setEditable(false);

        JOptionPane.showMessageDialog(owner, textArea, title, msgType);
    }

    /*
     * Build and return the ToolBag Adapter
     */
    public ToolBarAdapter buildToolBar() {
        Function traceFunction = null;

        traceFunction = unit.entry(entryOf.Public, "buildToolBar()");

        // Actions start enabled only if the server was available and connected when the toolbar is
        // built; setConnectionStatus updates them later.
        boolean actionEnabled = server_Available_ && connected_;

        toolbar_ = new ToolBarAdapter();

        // add preferences action.
        preferencesAction_ =
                    new ActionAdapter(this, tbAction.PREFERENCES,
                                      resBundle.getString("KIT_ID_ACTION_PREFERENCES"),
                                      new ImageIcon(ResImage.getImage("KIT_ID_ICON_PREFERENCES",
                                                                      APPL_ID)));
        preferencesAction_.setObject(this);
        preferencesAction_.setEnabled(actionEnabled);
        toolbar_.addAction(preferencesAction_);

        // add New Auto Task Action.
        newTaskAction_ =
                    new ActionAdapter(this, tbAction.NEW_AUTO_TASK,
                                      resBundle.getString("KIT_ID_ACTION_NEW_AUTO_TASK"),
                                      new ImageIcon(ResImage.getImage("KIT_ID_ICON_NEW_AUTO_TASK",
                                                                      APPL_ID)));
        newTaskAction_.setObject(this);
        newTaskAction_.setEnabled(actionEnabled);
        toolbar_.addAction(newTaskAction_);

        // add ReloadEvents action.
        reloadEventsAction_ =
                    new ActionAdapter(this, tbAction.RELOAD_EVENTS,
                                      resBundle.getString("KIT_ID_ACTION_RELOAD_EVENTS"),
                                      new ImageIcon(ResImage.getImage("KIT_ID_ICON_RELOAD_EVENTS",
                                                                      APPL_ID)));
        reloadEventsAction_.setObject(this);
        reloadEventsAction_.setEnabled(actionEnabled);
        toolbar_.addAction(reloadEventsAction_);

        //add Open existing Auto Tasks Action.
        openExistingTasksAction_ =
                    new ActionAdapter(this, tbAction.OPEN_AUTO_TASKS,
                                      resBundle.getString("KIT_ID_ACTION_OPEN_AUTO_TASKS"),
                                      new ImageIcon(ResImage.getImage("KIT_ID_ICON_OPEN_AUTO_TASKS",
                                                                      APPL_ID)));
        openExistingTasksAction_.setObject(this);
        openExistingTasksAction_.setEnabled(actionEnabled);
        toolbar_.addAction(openExistingTasksAction_);

        traceFunction.exit();

        return toolbar_;
    }

    /*
     * Handle communication events coming from the TEC code.
     */
    public void tecITMCommTriggered(TECITMCommEvent tce) {

        // Type 1 reports a stopped handler and type 2 a situation chosen in the viewer; other
        // types are ignored.
        switch (tce.getEventType()) {
        case 1://Tec Handler is stopped

            // server_Available_ is static, so only the first stop across all instances shows the
            // warning; later stops just disable actions.
            if (server_Available_) {//Only report the first time TEC goes down.
                server_Available_ = false;
                showMsg(resBundle.getString("KIT_ID_ERROR_OSERV_DOWN"),
                        resBundle.getString("KIT_ID_HEADER_TEXT"),
                        getCandleFrame(), JOptionPane.WARNING_MESSAGE);
            }

            setConnectionStatus(false);
            break;

        case 2://Situation properties received
            // For type 2 the event object is expected to be a Hashtable of situation properties.
            situationResults((Hashtable) tce.getEventObject());
            break;

        default:
            // unexpected
            break;
        }
    }

    /*
     * Set the status of the connection (enabling/disabling toolbar buttons)
     */
    private void setConnectionStatus(boolean connected) {

        connected_ = connected;

        // Does nothing before buildToolBar runs; buildToolBar reads connected_ itself when it
        // creates the actions.
        if (toolbar_ != null && toolbar_.getActions() != null) {
            Enumeration actions = toolbar_.getActions();

            while (actions.hasMoreElements()) {
                ActionAdapter action = (ActionAdapter) actions.nextElement();

                // Each action needs both this instance's connection and the shared server flag.
                action.setEnabled(connected_ && server_Available_);
            }

            toolbar_.repaintComponent();
        }
    }
    
    /*
     * Launch into the event results workspace for the given situation.
     */
    private void situationResults(Hashtable props) {
    
	    Function traceFunction = null;
	    
	    traceFunction = unit.entry(entryOf.Private, "situationResults(Hashtable)");

	    if (props != null) {
	    	// A missing key yields null, which is passed on to the workspace lookup.
	    	String sitName = (String) props.get("Situation Name");
	    	String source = (String) props.get("Situation Source");
	    	String displayItem = (String) props.get("Display Item");
		    	
	    	// A nonzero result is traced only at error level; no message is shown to the user.
	    	int rc = WorkspaceLinkHelper.LocateEventResultsWorkspace(sitName, source, displayItem);
	    	
	    	if ((rc != 0) && (traceFunction.isTracing(classOf.Error))) {
	    		traceFunction.print(new StringBuffer("TECEventViewerAdapter").
	    				append(adapterID).
	    				append(" unable to launch into event results workspace; sitName = ").
	    				append(sitName).
	    				append(", source = ").
	    				append(source).
	    				append(", displayItem = ").
	    				append(displayItem).
	    				append(".").
	    				toString());
	    	}

	    }

	    traceFunction.exit();

	}
    
    /*
     * tbAction listener
     */
    public void actionPerformed(ActionAdapterEvent evt) {
        Action tecAction = null;
        int id = evt.getAction();

        switch (id) {
        case tbAction.PREFERENCES:
            // The actions are enabled only after a successful start, which requires launcher_ to
            // be set.
            tecAction = launcher_.getPreferencesAction();
            break;

        case tbAction.NEW_AUTO_TASK:
            tecAction = launcher_.getNewAutoTaskAction();
            break;

        case tbAction.RELOAD_EVENTS:
            tecAction = launcher_.getReloadEventsAction();
            break;

        case tbAction.OPEN_AUTO_TASKS:
            tecAction = launcher_.getOpenAutoTaskAction();
            break;

        default:
            // Ids outside the toolbar set go to the superclass and leave tecAction null.
            super.actionPerformed(evt);
            break;
        }

        if (tecAction != null) {
            // The launcher's action receives this adapter as source and the toolbar id as event
            // id, with an empty command string.
            tecAction.actionPerformed(new ActionEvent(this, id, ""));
        }
    }

}
