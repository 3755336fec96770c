package candle.kit.adapters;

import candle.fw.FW_Globals;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Maps each category name to a Vector of name/value entries. filterTypes_ keeps the categories in
 * the order first added, which the Hashtable keys do not preserve.
 */
public class FilterTable extends Hashtable
{

    private static final String IBMCopyright = FW_Globals.IBMCopyright;

    // Keeps track of all the categories of EventFilters.
    private Vector filterTypes_ = null;

    // The constructor, initializes the Vector holding the categories of
    // filters
    public FilterTable()
    {
        filterTypes_ = new Vector();
    }

    // Adds a new Filter to the table.
    public void addFilter(String filterType, String filterName, Object value)
    {
        // Get the vector of filter entries for the category
        Vector filters = (Vector) get(filterType);
        // The first filter of a category starts its Vector; the put below stores it.
        if (filters == null)
        {
            filters = new Vector();
        }

        // Add the filter entry to the vector.
        filters.addElement(new FilterEntry(filterName, value));

        // Put the category and vector of filter entries in the hashtable.
        put(filterType, filters);

        // Only the first filter of a category records it, so each category is listed once. Entries
        // stored with Hashtable.put directly never reach this list.
        if (!filterTypes_.contains(filterType))
        {
            // Add the category of filters if not already added.
            filterTypes_.addElement(filterType);
        }
    }

    // Gets the list of EventFilter categories in the table.
    public Vector getFilterTypes()
    {
        // Returns a copy, so callers such as a combo box model cannot change the table's own
        // category list.
        return (Vector) filterTypes_.clone();
    }

    // Returns a vector of EventFilter names for a given category
    public Vector getFilterNames(String filterType)
    {
        Vector names = new Vector();
        Vector filters = (Vector) get(filterType);

        if (filters != null)
        {
            Enumeration e = filters.elements();

            // Add each EventFilter entry in the table to the vector to return.
            while (e.hasMoreElements())
            {
                FilterEntry fe = (FilterEntry) e.nextElement();
                names.addElement(fe.name);
            }
        }

        return names;
    }

    // Retrieves a specific filter from the table, based on a category and
    // name of the filter.
    public Object getFilter(String filterType, String filterName)
    {
        Object filter = null;
        // No category is selected when the table has none.
        Vector filters = filterType == null ? null : (Vector) get(filterType);

        if (filters != null)
        {
            Enumeration e = filters.elements();

            // Search for the EventFilter with the given name.
            while (filter == null && e.hasMoreElements())
            {
                FilterEntry fe = (FilterEntry) e.nextElement();
                if (fe.name.equals(filterName))
                {
                    filter = fe.value;
                }
            }
        }

        return filter;
    }

    /*
     * <p>Stores a filter and filter name in the Filter Table.</p>
     */
    private class FilterEntry
    {
        String name;

        Object value;

        FilterEntry(String name, Object value)
        {
            this.name = name;
            this.value = value;
        }
    }
}
