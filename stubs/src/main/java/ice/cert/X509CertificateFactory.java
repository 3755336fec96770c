// Stand-in for the SSL library's certificate factory: parses a DER certificate with the JDK.
package ice.cert;

import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public class X509CertificateFactory
{
	public X509Certificate generateCertificate(InputStream in) throws CertificateException
	{
		return new X509Certificate((java.security.cert.X509Certificate)
				CertificateFactory.getInstance("X.509").generateCertificate(in));
	}
}
