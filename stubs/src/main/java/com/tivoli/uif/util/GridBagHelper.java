// Stand-in for the event console's grid bag layout helper.
package com.tivoli.uif.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridBagHelper
{
	public static void addComponent(Container c, Component comp, int x, int y, int width, int height, double weightx, double weighty, Insets insets, int fill, int anchor)
	{
		c.add(comp, new GridBagConstraints(x, y, width, height, weightx, weighty, anchor, fill, insets, 0, 0));
	}
}
