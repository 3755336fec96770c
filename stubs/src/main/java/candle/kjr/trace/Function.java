// Stand-in for the portal's trace function: writes one method's trace while the level is not 0.
package candle.kjr.trace;

import java.io.FileWriter;
import java.io.IOException;

public class Function
{
	private final String name;

	Function(String name)
	{
		this.name = name;
	}

	public Integer traceLevel()
	{
		return Integer.decode(System.getProperty(Client.levelProp, "0").trim());
	}

	public boolean isTracing(int traceClass)
	{
		return (traceLevel().intValue() & traceClass) != 0;
	}

	public void print(String text)
	{
		if (traceLevel().intValue() != 0)
		{
			write(name + ": " + text);
		}
	}

	public void print(Throwable t, boolean stack)
	{
		print(t.toString());
		for (int i = 0; stack && i < t.getStackTrace().length; i++)
		{
			print("  at " + t.getStackTrace()[i]);
		}
	}

	public void exit()
	{
		if (isTracing(classOf.EntryExit))
		{
			print("exit");
		}
	}

	public Object exitFunction(Object result)
	{
		exit();
		return result;
	}

	private static synchronized void write(String line)
	{
		String file = System.getProperty(Client.fileProp);
		if (file != null)
		{
			try (FileWriter w = new FileWriter(file, true))
			{
				w.write(line + System.lineSeparator());
				return;
			}
			catch (IOException e)
			{
				// falls back to stderr
			}
		}
		System.err.println(line);
	}
}
