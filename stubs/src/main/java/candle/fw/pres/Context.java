// Stand-in for the portal's navigation context.
package candle.fw.pres;

import candle.fw.model.PropertySet;

public class Context extends PropertySet
{
}
