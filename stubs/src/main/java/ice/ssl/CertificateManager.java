// Stand-in for the SSL library's certificate manager: trusts what the JVM's default trust store trusts.
package ice.ssl;

import ice.cert.X509Certificate;

import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CertificateManager
{
	private static final CertificateManager manager = new CertificateManager();

	public static CertificateManager getCertificateManager()
	{
		return manager;
	}

	public boolean acceptCertificate(X509Certificate[] chain, SSLSocket socket)
	{
		try
		{
			java.security.cert.X509Certificate[] certificates = new java.security.cert.X509Certificate[chain.length];
			for (int i = 0; i < chain.length; i++)
			{
				certificates[i] = chain[i].getCertificate();
			}
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			for (TrustManager trustManager : factory.getTrustManagers())
			{
				if (trustManager instanceof X509TrustManager)
				{
					((X509TrustManager) trustManager).checkServerTrusted(certificates, "UNKNOWN");
					return true;
				}
			}
		}
		catch (Exception e)
		{
			// not trusted
		}
		return false;
	}
}
