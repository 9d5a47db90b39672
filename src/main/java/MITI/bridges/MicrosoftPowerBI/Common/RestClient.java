package MITI.bridges.MicrosoftPowerBI.Common;

import MITI.MIRException;
import MITI.bridges.MicrosoftPowerBI.Azure.Import.AzureADClient;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.rest.RestUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.List;

/**
 * The RestClient class provides utility methods to execute REST calls.
 *
 */
public class RestClient {

	/**
	 * The rest API endpoint to use.
	 */
	private String server;

	/**
	 * Stays null when no client is given; requests are then sent without an Authorization header.
	 */
	private AzureADClient azureAuthenticationClient;

	/**
	 * Charset to use for strings. Default to UTF-8.
	 */
	protected static final Charset UTF8 = StandardCharsets.UTF_8;

	private final static String HEADER_INFO1 = "MicrosoftPowerBIMgmt/1.0.946.0";
	private final static String USER_AGENT = "MicrosoftPowerBIMgmt/1.0.946.0";

	/**
	 * Default constructor.
	 *
	 * @param server					the server where REST API are executed
	 * @param azureAuthenticationClient	the AuthenticationClient used to access Azure resources the metadata importer should connect to.
	 * @throws MIRException if an exception occurs during the client initialization
	 */
	public RestClient(String server, AzureADClient azureAuthenticationClient) throws MIRException {
		this.server = server;
		if (azureAuthenticationClient != null) {
			this.azureAuthenticationClient = azureAuthenticationClient;
		}
	}

	/**
	 * Prepare the URL to be used for REST calls.
	 *
	 * @param url the url called for the REST call
	 * @return the URL to be used for REST calls
	 */
	protected String prepareUrl(String url) {
		// Joins the configured endpoint with the relative path of a single call.
		return RestUtil.appendURLPath(server, url);
	}

	/**
	 * Executes a GET REST call.
	 *
	 * @param destinationUrl the service URL
	 * @param destinationFile the file to write output
	 * @throws MIRException if an exception occurs during the REST call
	 */
	protected void executeGetRequest(String destinationUrl, File destinationFile)
			throws MIRException {
		String charset = "UTF-8";
		HttpURLConnection connection = null;

		try {
			URL userURL = new URL(destinationUrl);
			connection = RestUtil.openConnection(userURL);

			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setRequestMethod("GET");

			connection.setRequestProperty("Accept-Charset", charset );
			// The User-Agent header is set only together with the token, and only on GET requests.
			if( azureAuthenticationClient != null ) {
				// Set the access token
				connection.setRequestProperty("Authorization", "Bearer " + azureAuthenticationClient.getAccessToken());
				connection.setRequestProperty("User-Agent", USER_AGENT);
			}

			// Reading the response code sends the request. For GET, only 200 counts as success.
			final int responseCode = connection.getResponseCode();
			// The RequestId header list is null when the server omits it. It is logged only on
			// failure, so a failed call can be matched to a server request.
			List<String> headerFields = connection.getHeaderFields().get("RequestId");
			if( responseCode != 200 ) {
				if (headerFields != null) {
					String requestId = headerFields.toString();
					BLIB.DBG_DEBUG.log("RequestId: " + requestId);
				}
				String responseMessage = connection.getResponseMessage();

				String errorMessage = "";
				// The error stream can be null when the failure has no body. The message then
				// holds only the status text followed by ": ".
				InputStream err = connection.getErrorStream();
				if (err != null) {
					errorMessage = RestUtil.readStream(err, charset);
				}

				throw new MIRException(MBI_PWBI.ERROR_CONNECTING_TO_URL.getMessage(new Object[] {
						destinationUrl, String.valueOf(responseCode), responseMessage + ": " + errorMessage
				}));
			}

			InputStream response = connection.getInputStream();
			RestUtil.downloadFile(response, destinationFile);

		} catch( IOException | GeneralSecurityException ex) {
			throw new MIRException(MBI_PWBI.ERROR_CONNECTING_TO_URL.getMessage(new Object[] {
					destinationUrl, "", ex.getMessage()
			}), ex);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Executes a POST REST call.
	 *
	 * @param destinationUrl the service URL
	 * @param body content to write
	 * @param destinationFile the file to write output
	 * @param expectedResponseCode the expected response code
	 * @throws MIRException if an exception occurs during the REST call
	 */
	protected void executePostRequest(String destinationUrl, String body, File destinationFile, int expectedResponseCode)
			throws MIRException {
		String charset = "UTF-8";
		HttpURLConnection connection = null;

		try {
			URL userURL = new URL(destinationUrl);
			connection = RestUtil.openConnection(userURL);

			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setUseCaches(false);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Accept-Charset", charset );
			connection.setRequestProperty( "Content-Type", "application/json");
			connection.setRequestProperty( "Content-Length", Integer.toString( body.getBytes(UTF8).length ));
			if( azureAuthenticationClient != null ) {
				// Set the access token
				connection.setRequestProperty("Authorization", "Bearer " + azureAuthenticationClient.getAccessToken());
			}

			// The body must be fully written and the stream closed before the response code is
			// read. Reading the response code ends the request phase.
			DataOutputStream request = new DataOutputStream( connection.getOutputStream() );
			request.write(body.getBytes(UTF8));
			request.flush();
			request.close();

			final int responseCode = connection.getResponseCode();
			List<String> headerFields = connection.getHeaderFields().get("RequestId");
			// Only the exact code given by the caller counts as success. Any other code, including
			// another 2xx, becomes an exception.
			if( responseCode != expectedResponseCode ) {
				if (headerFields != null) {
					String requestId = headerFields.toString();
					BLIB.DBG_DEBUG.log("RequestId: " + requestId);
				}
				String responseMessage = connection.getResponseMessage();

				String errorMessage = "";
				InputStream err = connection.getErrorStream();
				if (err != null) {
					errorMessage = RestUtil.readStream(err, charset);
				}

				throw new MIRException(MBI_PWBI.ERROR_CONNECTING_TO_URL.getMessage(new Object[] {
						destinationUrl, String.valueOf(responseCode), responseMessage  + ": " + errorMessage
				}));
			}

			InputStream response = connection.getInputStream();
			RestUtil.downloadFile(response, destinationFile);

		} catch( IOException | GeneralSecurityException ex) {
			throw new MIRException(MBI_PWBI.ERROR_CONNECTING_TO_URL.getMessage(new Object[] {
					destinationUrl, "", ex.getMessage()
			}), ex);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

}
