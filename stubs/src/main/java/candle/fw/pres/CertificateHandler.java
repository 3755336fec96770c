// Stand-in for the portal's certificate handler: the certificates that the portal's users accepted.
package candle.fw.pres;

import ice.cert.X509Certificate;
import ice.ssl.SSLSocket;

import java.io.File;
import java.security.KeyStore;

public class CertificateHandler
{
	/** System property naming the keystore of accepted certificates, and the one of its password. */
	public static final String STORE_PROPERTY = "portal.certstore";
	public static final String PASSWORD_PROPERTY = "portal.certstore.password";

	/** True when the chain's first certificate is in the store; false without a store. */
	public boolean acceptCertificate(X509Certificate[] chain, SSLSocket socket)
	{
		String store = System.getProperty(STORE_PROPERTY);
		if (store == null || chain.length == 0)
		{
			return false;
		}
		try
		{
			String password = System.getProperty(PASSWORD_PROPERTY);
			KeyStore keyStore = KeyStore.getInstance(new File(store), password == null ? null : password.toCharArray());
			return keyStore.getCertificateAlias(chain[0].getCertificate()) != null;
		}
		catch (Exception e)
		{
			System.err.println("Accepted certificates not readable: " + e);
			return false;
		}
	}
}
