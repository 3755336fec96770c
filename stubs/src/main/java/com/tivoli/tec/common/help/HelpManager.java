// Stand-in for the event console's help manager: one instance keeping the help location and window icon.
package com.tivoli.tec.common.help;

import java.awt.Image;
import java.net.URL;

public class HelpManager
{
	private static final HelpManager INSTANCE = new HelpManager();
	private URL url;
	private Image icon;

	public static HelpManager getInstance()
	{
		return INSTANCE;
	}

	public void setUrl(URL url)
	{
		this.url = url;
	}

	public void setHelpWindowIconImage(Image icon)
	{
		this.icon = icon;
	}
}
