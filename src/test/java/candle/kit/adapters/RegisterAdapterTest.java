/*
 * Checks that registering the viewer type is skipped when the user's permissions include
 * KFW/FEATURE/EE/ENABLE, and otherwise fills the type's numbered properties with the class name,
 * the KIT identifier and the header text.
 */
package candle.kit.adapters;

import static candle.kit.adapters.Kit.*;
import static org.junit.jupiter.api.Assertions.*;

import candle.fw.model.PBased;
import candle.fw.pres.AdapterType;
import candle.fw.pres.AdapterTypeTable;

import org.junit.jupiter.api.Test;

class RegisterAdapterTest
{
	@Test
	void registersTheViewerTypeOnlyWithoutThePermission() throws Exception
	{
		data("user.permissions=KFW/FEATURE/EE/ENABLE\n", TEC);
		TECEventViewerAdapter.registerAdapter();
		assertNull(AdapterTypeTable.getAdapterType("kit.TECEventViewerAdapter"));

		// Any other permission lets the registration through.
		data("user.permissions=KFW/OTHER\n", TEC);
		TECEventViewerAdapter.registerAdapter();
		AdapterType type = AdapterTypeTable.getAdapterType("kit.TECEventViewerAdapter");
		assertEquals(TECEventViewerAdapter.class.getName(), type.getProperty("-4000"));
		assertEquals("KIT", ((PBased) type.getProperty("-1031")).getProperty("-1028"));
		assertEquals(text("KIT_ID_HEADER_TEXT"), ((PBased) type.getProperty("-4060")).getProperty("-1022"));
	}
}
