// Stand-in for the event console's listener for messages from the event viewer to the portal.
package com.tivoli.tec.console.eventviewer;

public interface TECITMCommListener
{
	void tecITMCommTriggered(TECITMCommEvent event);
}
