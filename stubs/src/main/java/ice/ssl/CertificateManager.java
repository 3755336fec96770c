// Stand-in for the SSL library's certificate manager: trusts what the JVM's default trust store trusts, for the host it names.
package ice.ssl;

import ice.cert.X500Name;
import ice.cert.X509Certificate;

import java.security.KeyStore;
import java.util.Collection;
import java.util.List;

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
					return names(chain[0], socket.host);
				}
			}
		}
		catch (Exception e)
		{
			// not trusted
		}
		return false;
	}

	/** True when the certificate is issued for the host: one of its DNS or IP alternative names, or without any its CN. */
	private static boolean names(X509Certificate certificate, String host) throws Exception
	{
		Collection<List<?>> alternatives = certificate.getCertificate().getSubjectAlternativeNames();
		if (alternatives == null)
		{
			return host.equalsIgnoreCase(((X500Name) certificate.getSubjectDN()).getElement("CN"));
		}
		for (List<?> name : alternatives)
		{
			if ((name.get(0).equals(2) || name.get(0).equals(7)) && host.equalsIgnoreCase((String) name.get(1)))
			{
				return true;
			}
		}
		return false;
	}
}
