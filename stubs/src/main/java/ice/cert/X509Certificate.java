// Stand-in for the SSL library's X.509 certificate, over the JDK's own.
package ice.cert;

import java.security.Principal;

public class X509Certificate
{
	private final java.security.cert.X509Certificate certificate;

	X509Certificate(java.security.cert.X509Certificate certificate)
	{
		this.certificate = certificate;
	}

	public java.security.cert.X509Certificate getCertificate()
	{
		return certificate;
	}

	public Principal getSubjectDN()
	{
		return new X500Name(certificate.getSubjectX500Principal().getName());
	}
}
