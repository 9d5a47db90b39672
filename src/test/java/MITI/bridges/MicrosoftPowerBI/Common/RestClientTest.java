/*
 * Runs RestClient against a local HTTP server that records each request's method, URI,
 * Authorization header and body, and echoes the path back as JSON. Checks the bearer token, URL
 * joining, and errors for unexpected statuses.
 */
package MITI.bridges.MicrosoftPowerBI.Common;

import static org.junit.jupiter.api.Assertions.*;

import MITI.MIRException;
import MITI.bridges.MicrosoftPowerBI.Azure.Import.AzureADClient;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RestClientTest
{
	@TempDir
	Path dir;

	private HttpServer server;
	private final List<String> requests = new ArrayList<>();

	@BeforeEach
	void start() throws Exception
	{
		// Port 0 lets the system pick a free port, which the client reads back from the server.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("Authorization") + " " + body);
			byte[] response = ("{\"path\":\"" + exchange.getRequestURI() + "\"}").getBytes();
			// Any path ending in "missing" answers 404; everything else answers 200.
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("missing") ? 404 : 200, response.length);
			exchange.getResponseBody().write(response);
			exchange.close();
		});
		server.start();
	}

	@AfterEach
	void stop()
	{
		server.stop(0);
	}

	private class Client extends RestClient
	{
		Client(AzureADClient azureClient) throws MIRException
		{
			// The base URL ends with a slash; the test expects "/groups" and "scan" both to
			// resolve to a single-slash path.
			super("http://127.0.0.1:" + server.getAddress().getPort() + "/", azureClient);
		}
	}

	@Test
	void getsAndPostsWithTheBearerToken() throws Exception
	{
		// getAccessToken is overridden, so no directory call is made and every request should
		// carry "Bearer token1".
		AzureADClient azure = new AzureADClient("authority", "client", "", "secret")
		{
			@Override
			public String getAccessToken()
			{
				return "token1";
			}
		};
		Client client = new Client(azure);
		File got = dir.resolve("get.json").toFile();
		client.executeGetRequest(client.prepareUrl("/groups"), got);
		assertEquals("{\"path\":\"/groups\"}", Files.readString(got.toPath()));

		File posted = dir.resolve("post.json").toFile();
		client.executePostRequest(client.prepareUrl("scan"), "{\"a\":\"é\"}", posted, 200);
		assertEquals("{\"path\":\"/scan\"}", Files.readString(posted.toPath()));
		// A GET sends an empty body, and the POST body arrives intact with its non-ASCII
		// character.
		assertEquals(List.of("GET /groups Bearer token1 ", "POST /scan Bearer token1 {\"a\":\"é\"}"), requests);

		new Client(null).executeGetRequest(client.prepareUrl("groups"), got);
		// With no directory client no Authorization header is sent, so the recorded header is
		// null.
		assertEquals("GET /groups null ", requests.get(2));
	}

	@Test
	void failuresBecomeExceptionsNamingTheStatus() throws Exception
	{
		Client client = new Client(null);
		File file = dir.resolve("out.json").toFile();
		MIRException e = assertThrows(MIRException.class, () -> client.executeGetRequest(client.prepareUrl("missing"), file));
		assertTrue(e.getMessage().contains("/missing . 404"), e.getMessage());

		// The server answers 200 while 202 is expected, so any status other than the expected one
		// fails, and the message names the status received.
		e = assertThrows(MIRException.class, () -> client.executePostRequest(client.prepareUrl("groups"), "{}", file, 202));
		assertTrue(e.getMessage().contains(" . 200"), e.getMessage());
		// After the failure the output file must not exist.
		assertFalse(file.exists());
	}
}
