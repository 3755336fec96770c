package candle.kit.adapters;

import candle.fw.pres.CMWApplet;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

import ice.cert.X509CertificateFactory;
import ice.ssl.CertificateManager;
import ice.ssl.SSLSocket;

import java.io.ByteArrayInputStream;
import java.net.Socket;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedTrustManager;

/**
 * This class provides functionaility similar to the TrustManager in JSSE.
 * The main difference is that this class uses ICE capabilities to implement 
 * the the same functionality: the server's certificate chain is accepted
 * if the ICE certificate manager or the CMW certificate handler accepts it
 * for the host that the socket or engine connects to.
 *
 */
public class ItmIceTrustManager extends X509ExtendedTrustManager
{
	private static Unit unit = null;
	static
	{
		unit = new Unit("ItmIceTrustManager", "candle.kit.adapters", "$Revision: 1.0 $"); //$NON-NLS-1$
	} // static

	public ItmIceTrustManager()
	{
		Function function = null;

		function = unit.entry(entryOf.Public, "ItmIceTrustManager"); //$NON-NLS-1$
		function.exit();
	}

    /*
     * (non-Javadoc)
     * @see javax.net.ssl.X509TrustManager#checkClientTrusted(java.security.cert.X509Certificate[], java.lang.String)
     */
    public void checkClientTrusted(X509Certificate[] chain, String authType) 
    throws CertificateException    
    {
        // Only server chains are checked; every client chain is rejected.
        throw new CertificateException();
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket)
    throws CertificateException
    {
        throw new CertificateException();
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine)
    throws CertificateException
    {
        throw new CertificateException();
    }

    /*
     * (non-Javadoc)
     * @see javax.net.ssl.X509TrustManager#checkServerTrusted(java.security.cert.X509Certificate[], java.lang.String)
     */
    public void checkServerTrusted(X509Certificate[] chain, String authType) 
    throws CertificateException
    {
        // Without a socket or engine there is no peer host to check the certificate against.
        throw new CertificateException();
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket)
    throws CertificateException
    {
        checkServerTrusted(chain, authType, ((javax.net.ssl.SSLSocket) socket).getHandshakeSession().getPeerHost());
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine)
    throws CertificateException
    {
        checkServerTrusted(chain, authType, engine.getPeerHost());
    }

    private void checkServerTrusted(X509Certificate[] chain, String authType, String peerHost)
    throws CertificateException
    {
		Function function = null;

		function = unit.entry(entryOf.Public, "checkServerTrusted"); //$NON-NLS-1$
		try
		{
	        // Convert certificates to ice.cert.X509Certificate
            ice.cert.X509Certificate[] newChain = new ice.cert.X509Certificate[chain.length];
            int i;
            X509CertificateFactory certFactory = new X509CertificateFactory();
            for (i = 0; i < chain.length; i++) {
                // Each certificate is parsed again from its encoded form so the ICE classes can
                // examine it. Chain order is kept, so the peer's own certificate stays at index 0.
                newChain[i] = certFactory.generateCertificate(
                    new ByteArrayInputStream(chain[i].getEncoded()));
            }

			//Test if default ICE trust manager can accept the certificate
            CertificateManager certMan = CertificateManager.getCertificateManager();
            // Both checks receive a new, unconnected Socket carrying the host being connected to
            // as the peer name.
            boolean okICE = certMan.acceptCertificate(newChain, 
                    new SSLSocket(new Socket(), peerHost));
            
            // Otherwise ask the CMW certificate handler
		    boolean okTrustHandler  = okICE || CMWApplet.certHandler
		            .acceptCertificate(newChain, 
		                    new SSLSocket(new Socket(), peerHost));
            // The CMW handler is asked only when ICE rejects, because || short-circuits.
            // Acceptance by either one is enough.
            if (!okICE && !okTrustHandler)
			{
                throw new CertificateException();
			}
		}
		catch (Exception e)
		{
			function.print(e, true);
            e.printStackTrace();
            // Every failure, including parse errors and the rejection thrown above, reaches the
            // caller as a CertificateException with no message. The cause shows only in the trace
            // and the stack dump.
            throw new CertificateException();
		}

		// Reached only on acceptance; the failure path leaves the method without calling exit.
		function.exit();
    }

    public X509Certificate[] getAcceptedIssuers()
    {
        return null;
    }
}
