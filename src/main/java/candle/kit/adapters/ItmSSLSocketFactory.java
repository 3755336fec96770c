package candle.kit.adapters;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * This class creates ssl sockets
 * The main difference is that this class uses the ICE trust manager
 * (ItmIceTrustManager) to validate the certificate chain returned from
 * the server.
 *
 */

public class ItmSSLSocketFactory extends SSLSocketFactory
{
	/**
	 * Wrapped factory. It stays null if the constructor failed, and every delegating method below
	 * then throws NullPointerException.
	 */
	private SSLSocketFactory factory_;
	private static Unit unit = null;
	static
	{
		unit = new Unit("ItmSSLSocketFactory", "candle.kit.adapters", "$Revision: 1.0 $"); //$NON-NLS-1$
	} // static

	public ItmSSLSocketFactory()
	{
		Function function = null;

		function = unit.entry(entryOf.Public, "ItmSSLSocketFactory"); //$NON-NLS-1$
		try
		{
            SSLContext sslcontext = SSLContext.getInstance("SSL");
            // Null key managers and a null random source take the provider defaults. Only the
            // trust decision changes: server chains are checked by ItmIceTrustManager.
            sslcontext.init(null, new TrustManager[]{new ItmIceTrustManager()}, null);
			factory_ = sslcontext.getSocketFactory();
		}
		catch (Exception ex)
		{
			function.print(ex, true);
            ex.printStackTrace();
            
            // This should never happen -- so we also use System.err.println
            // because this is so serious -- we need to let users know
            
            if (factory_ == null)
            {            
            	// Printed only when no factory was built.
            	String msg = "ItmSSLSocketFactory failed to create a working socket factory." + //$NON-NLS-1$
            			"  Expect major problems with TEC if the TEC server is set to FORCE_SSL. "; //$NON-NLS-1$
            	function.print(msg);
            	System.err.println(msg);
            }
            
		}
		// The constructor returns normally even after a failure. Callers find out only when a
		// socket or cipher list is requested.
		function.exit();
	}

    /**
     * Delegates to the factory's method
     */
    public String[] getDefaultCipherSuites()
    {
        return factory_.getDefaultCipherSuites();
    }

    /**
     * Delegates to the factory's method
     */    
    public String[] getSupportedCipherSuites()
    {
        return factory_.getSupportedCipherSuites();
    }

    /**
     * Delegates to the factory's method
     */    
    public Socket createSocket(Socket socket, String host, int port,
            boolean autoClose) throws IOException
    {
        // Layers SSL over an already connected socket. When autoClose is true, closing the
        // returned socket also closes the underlying one.
        return factory_.createSocket(socket, host, port, autoClose);
    }

    /**
     * Delegates to the factory's method
     */    
    public Socket createSocket(String host, int port) throws IOException,
            UnknownHostException
    {
        return factory_.createSocket(host, port);
    }

    /**
     * Delegates to the factory's method
     */    
    public Socket createSocket(String host, int port, InetAddress localAddress,
            int localPort) throws IOException, UnknownHostException
    {
        return factory_.createSocket(host, port, localAddress, localPort);
    }

    /**
     * Delegates to the factory's method
     */    
    public Socket createSocket(InetAddress address, int port)
            throws IOException
    {
        return factory_.createSocket(address, port);
    }
    
    /**
     * Delegates to the factory's method
     */    
    public Socket createSocket(InetAddress address, int port,
            InetAddress localAddress, int localPort) throws IOException
    {
        return factory_.createSocket(address, port, localAddress, localPort);
    }
    
    /**
     * Returns a new instance of this factory
     */    
    public static SocketFactory getDefault()
    {
        // Hides the static SocketFactory.getDefault. Each call builds a new factory and a new
        // SSLContext, so nothing is shared between callers.
        return new ItmSSLSocketFactory();
    }
}
