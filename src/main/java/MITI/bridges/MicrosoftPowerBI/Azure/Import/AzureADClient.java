package MITI.bridges.MicrosoftPowerBI.Azure.Import;

import MITI.MIRException;

import com.microsoft.aad.msal4j.ClientCredentialFactory;
import com.microsoft.aad.msal4j.ClientCredentialParameters;
import com.microsoft.aad.msal4j.ConfidentialClientApplication;
import com.microsoft.aad.msal4j.IAuthenticationResult;
import com.microsoft.aad.msal4j.PublicClientApplication;
import com.microsoft.aad.msal4j.UserNamePasswordParameters;

import java.net.MalformedURLException;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ExecutionException;

/**
 * Gets the access tokens of the Power BI REST API from Azure Active Directory.
 */
public class AzureADClient
{
	private static final Set<String> SCOPES = Collections.singleton("https://analysis.windows.net/powerbi/api/.default");

	private String authority;
	private String clientId;
	private String loginUser;
	private String password;

	/**
	 * @param authority the authority URL
	 * @param clientId the client id of the application registration
	 * @param loginUser the user, empty to log in as a service principal
	 * @param password the user's password, or the client secret of a service principal
	 */
	public AzureADClient(String authority, String clientId, String loginUser, String password)
	{
		this.authority = authority;
		this.clientId = clientId;
		this.loginUser = loginUser;
		this.password = password;
	}

	/**
	 * @return an access token: a client-credentials token without a login user, else a
	 * username/password token
	 * @throws MIRException if no token is given
	 */
	public String getAccessToken() throws MIRException
	{
		try
		{
			IAuthenticationResult result;
			if (loginUser == null || loginUser.isEmpty())
			{
				ConfidentialClientApplication application = ConfidentialClientApplication.builder(clientId,
						ClientCredentialFactory.createFromSecret(password)).authority(authority).build();
				result = application.acquireToken(ClientCredentialParameters.builder(SCOPES).build()).get();
			}
			else
			{
				PublicClientApplication application = PublicClientApplication.builder(clientId).authority(authority).build();
				result = application.acquireToken(UserNamePasswordParameters.builder(SCOPES, loginUser, password.toCharArray()).build()).get();
			}
			return result.accessToken();
		}
		catch (MalformedURLException | ExecutionException | InterruptedException e)
		{
			throw new MIRException(e.getMessage(), e);
		}
	}
}
