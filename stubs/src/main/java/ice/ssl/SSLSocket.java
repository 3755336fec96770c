// Stand-in for the SSL library's socket: a socket and the name of its peer.
package ice.ssl;

import java.net.Socket;

public class SSLSocket
{
	private final Socket socket;
	final String host;

	public SSLSocket(Socket socket, String host)
	{
		this.socket = socket;
		this.host = host;
	}
}
