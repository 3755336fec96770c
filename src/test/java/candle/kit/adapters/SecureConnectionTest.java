/*
 * Checks the kit's socket factory against a local TLS server whose self-signed certificate is made
 * with keytool. The handshake fails until a store holding that certificate is named through
 * portal.certstore or the JVM trust store properties, and it fails for a host name the certificate
 * wasn't issued for. It also checks that the trust manager refuses client checks, and that a new
 * viewer names the factory class in a system property.
 */
package candle.kit.adapters;

import static candle.kit.adapters.Kit.dir;
import static org.junit.jupiter.api.Assertions.*;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import org.junit.jupiter.api.Test;

class SecureConnectionTest
{
	static void keytool(String... args) throws Exception
	{
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
				"-noprompt", "-storepass", "secret1"));
		// The tool's arguments go right after its path, ahead of the shared no-prompt and store
		// password options.
		command.addAll(1, List.of(args));
		assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
	}

	/** A handshake with the server on this machine, reached under the host name given. */
	static boolean handshake(String host, int port) throws Exception
	{
		// Pairs the given name with the loopback address, so the handshake reaches the local
		// server while the certificate is checked against that name.
		InetAddress address = InetAddress.getByAddress(host, InetAddress.getLoopbackAddress().getAddress());
		try (SSLSocket socket = (SSLSocket) ItmSSLSocketFactory.getDefault().createSocket(address, port))
		{
			socket.startHandshake();
			return true;
		}
		catch (IOException refused)
		{
			// Any refusal, including a failed handshake, counts as false.
			return false;
		}
	}

	@Test
	void connectsOnlyToAServerThatACheckerTrusts() throws Exception
	{
		Path server = dir().resolve("server.p12"), accepted = dir().resolve("accepted.p12"), cert = dir().resolve("server.cer");
		for (Path p : new Path[] { server, accepted, cert })
		{
			// keytool refuses an alias that is already in a store, so stores left by an earlier
			// run are removed first.
			Files.deleteIfExists(p);
		}
		keytool("-genkeypair", "-keystore", server.toString(), "-alias", "server", "-keyalg", "RSA",
				"-dname", "CN=localhost", "-validity", "2");
		keytool("-exportcert", "-keystore", server.toString(), "-alias", "server", "-file", cert.toString());
		keytool("-importcert", "-keystore", accepted.toString(), "-alias", "accepted", "-file", cert.toString());

		KeyStore keys = KeyStore.getInstance("PKCS12");
		keys.load(new FileInputStream(server.toFile()), "secret1".toCharArray());
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, "secret1".toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keyManagers.getKeyManagers(), null, null);
		// Port 0 takes any free port, which is read back with getLocalPort.
		SSLServerSocket listener = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(0, 5, InetAddress.getLoopbackAddress());
		// A refused client ends in a swallowed exception, so the loop goes on serving; as a daemon
		// the thread doesn't keep the JVM alive.
		Thread serving = new Thread(() -> {
			while (true)
			{
				try (SSLSocket client = (SSLSocket) listener.accept())
				{
					client.startHandshake();
				}
				catch (IOException e)
				{
					// a refused client
				}
			}
		});
		serving.setDaemon(true);
		serving.start();

		assertFalse(handshake("localhost", listener.getLocalPort()));
		System.setProperty("portal.certstore", accepted.toString());
		System.setProperty("portal.certstore.password", "secret1");
		assertTrue(handshake("localhost", listener.getLocalPort()));
		System.clearProperty("portal.certstore");
		System.setProperty("javax.net.ssl.trustStore", accepted.toString());
		System.setProperty("javax.net.ssl.trustStorePassword", "secret1");
		assertTrue(handshake("localhost", listener.getLocalPort()));
		assertFalse(handshake("other.test", listener.getLocalPort()), "a certificate issued for another host");

		X509Certificate[] chain = { (X509Certificate) keys.getCertificate("server") };
		assertThrows(CertificateException.class, () -> new ItmIceTrustManager().checkClientTrusted(chain, "RSA"));
		new TECEventViewerAdapter();
		assertTrue(Class.forName(System.getProperty("com.tivoli.ssl.SSLSocketFactory")).getDeclaredConstructor().newInstance()
				instanceof ItmSSLSocketFactory);
	}
}
