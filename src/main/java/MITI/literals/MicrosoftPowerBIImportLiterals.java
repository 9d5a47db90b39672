/*
 * Holds the English text for the Power BI import bridges: three long bridge descriptions (the
 * Azure-hosted service, Report Server and PBIX/PBIT file), the label, help text and default value
 * of each bridge parameter, and the progress, warning and error messages written while importing.
 * The class builds a single private instance of itself in a static field. Every public constant is
 * created as an inner TextLiteral of that instance from a lowercase key and its text. Callers
 * reach the text only through these static constants, and the class itself offers no lookup.
 * Static fields initialize top to bottom, so the shared instance must exist before the first
 * literal is built.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Property values initialization class.
 */
public class MicrosoftPowerBIImportLiterals extends TextLiteralCollection
{
	/**
	 * Private, so the instance stored in COLLECTION is the only one ever made, and every literal
	 * below is attached to it.
	 */
	private MicrosoftPowerBIImportLiterals()
	{
		// Passes a fixed name string to the base collection. All literals created through
		// COLLECTION belong to the collection constructed here.
		super("MicrosoftPowerBIImport");
	}

	/**
	 * This field must stay above every TextLiteral field. Java runs static initializers in textual
	 * order. If it were moved below them, COLLECTION would still be null when the first qualified
	 * creation COLLECTION.new TextLiteral runs. That throws NullPointerException during class
	 * initialization, and the class would fail to load with ExceptionInInitializerError.
	 */
	static private TextLiteralCollection COLLECTION = new MicrosoftPowerBIImportLiterals();

	/**
	 * Each key in this class equals its field name in lower case, and no two keys repeat; new
	 * entries should follow the same form. The text is a chain of constant strings that Java folds
	 * into one string at compile time, and each "\n" starts a new line. Tokens such as
	 * ${BridgeLib.import_bridge_name} and the section headers are left in the text exactly as
	 * written; nothing here expands them. The text refers users to the 'Azure environment'
	 * parameter and the -admin option, which match the wording of BP_AZURE_ENVIRONMENT_NAME and
	 * BP_MISCELLANEOUS_DESC.
	 */
	public static final TextLiteral BRIDGE_SPEC_MICROSOFTAZUREPOWERBI_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
			"bridge_spec_microsoftazurepowerbi_import_description",
			"This ${BridgeLib.import_bridge_name} imports Business Intelligence (BI) reporting metadata from Microsoft Power BI service hosted on the Microsoft Azure cloud."
			+ "\nThis ${BridgeLib.import_bridge_name} allows cataloging object types:"
			+ "\n* Workspaces (Groups)"
			+ "\n* Dashboards"
			+ "\n* PowerBI reports"
			+ "\n* DataSets"
			+ "\n* Gateways"
			+ "\n* DataSources"
			+ "\n"
			+ "\n${BridgeLib.bridge_spec_common_requirements_header}"
			+ "\n"
			+ "\nWhen connecting to the Power BI service hosted in Microsoft Azure cloud, the ${BridgeLib.import_bridge_name} uses Azure Active Directory authentication."
			+ "\nThis bridge relies on the Microsoft Authentication Library (MSAL) in order to authenticate against Azure Active Directory."
			+ "\n"
			+ "\nThe following configuration steps are required for registering an application in the Azure global cloud."
			+ "\n- Connect to the Azure management console: https://portal.azure.com/"
			+ "\n- Create or open the Azure Active Directory which corresponds to your organization."
			+ "\n- On the App registrations page, create an application registration named 'MIMB' of type 'Native Client', and write down its Client ID (Application ID)."
			+ "\n- Make sure to add permission to the Power BI Service application, and grant necessary permissions."
			+ "\nFor example, you may grant 'Power BI Service' permissions: Dashboard.Read.All, Dataset.Read.All, Gateway.Read.All, Report.Read.All, Tenant.Read.All, Workspace.Read.All"
			+ "\n"
			+ "\nIf you want to register the application in a Azure national sovereign cloud, you should follow similar steps using a different url for the Azure management console, matching your government cloud environment."
			+ "\nFor details please refer to: https://docs.microsoft.com/en-us/azure/active-directory/develop/authentication-national-cloud"
			+ "\nPlease use the 'Azure environment' parameter to specify your government cloud environment. "
			+ "\n"
			+ "\nThe ${BridgeLib.import_bridge_name} will use the Client ID (Application ID) information to connect to Azure, and obtain the authentication token."
			+ "\nFor more details:"
			+ "\nhttps://docs.microsoft.com/en-us/azure/active-directory/develop/active-directory-integrating-applications"
			+ "\n"
			+ "\nAlternatively, it is possible to register the application with Azure Active Directory using this page:"
			+ "\nhttps://dev.powerbi.com/apps"
			+ "\nNote that it may be necessary to grant consent for the specified permissions using the Azure management console."
			+ "\n"
			+ "\nYou may also use the Office 365 Admin Center to configure users, and the PoweBI subscription (license):"
			+ "\nhttps://admin.microsoft.com/"
			+ "\n"
			+ "\nThere are two ways to authenticate against Azure Active Directory:"
			+ "\n- As a regular user: the login user is usually in the form of an email address. E.g."
			+ "\nUserName@DirectoryName.onmicrosoft.com"
			+ "\n- As a Service Principal: the user name parameter should be left empty, and the Tenant ID must be provided."
			+ "\n"
			+ "\nIn June 2021, Microsoft introduced enhanced metadata scanning APIs, to allow retrieving DataSets table structure and PowerQuery mashup expressions."
			+ "\nThey are only available as part of the Admin APIs, and require additional configuration steps described below."
			+ "\n"
			+ "\nFor authenticating as Service Principal, you may configure additional permissions on this page:"
			+ "\nhttps://app.powerbi.com/admin-portal/tenantSettings"
			+ "\n- Developer settings / Allow service principals to use Power BI APIs"
			+ "\n- Admin API settings / Allow service principals to use read-only Power BI admin APIs"
			+ "\n- Admin API settings / Enhance admin APIs responses with detailed metadata (for Dataset Tables and Columns)"
			+ "\n- Admin API settings / Enhance admin APIs responses with DAX and mashup expressions (for Dataset lineage metadata)"
			+ "\n"
			+ "\nFor using the Admin APIs, you need to:"
			+ "\n- when using Delegated permissions (Login as a signed-in user), the user needs to have PowerBI Admin Role."
			+ "\n- when using Service Principal authentication, remove Power BI Roles given to the app (Tenant.ReadWrite.All, Tenant.Read.All), via the Azure Active Directory console."
			+ "\n- In Azure ActiveDirectory, create a security group and add the Service Principal account to it."
			+ "\n- Enable access to your workspace(s) to the Service Principal and/or security group."
			+ "\n- configure the bridge with miscellaneous parameter: -admin"
			+ "\nFor more details, please refer to: "
			+ "\nhttps://docs.microsoft.com/en-us/power-bi/admin/service-admin-metadata-scanning"
			+ "\nhttps://docs.microsoft.com/en-us/power-bi/admin/service-admin-metadata-scanning-setup"
			+ "\nhttps://docs.microsoft.com/en-us/power-bi/admin/read-only-apis-service-principal-authentication"
			+ "\nhttps://docs.microsoft.com/en-us/power-bi/developer/embedded/embed-service-principal#service-principal-vs-master-account"
			+ "\n   "
			+ "\n${BridgeLib.bridge_spec_common_faq_header}"
			+ "\n- If you experience the error message below, you may need the administrator to grant consent. "
			+ "\nAADSTS65001: The user or administrator has not consented to use the application with ID '{client-id}' named 'MIMB'. Send an interactive authorization request for this user and resource."
			+ "\nAsk the administrator to grant consent using a URL like: https://login.microsoftonline.com/{tenant-id}/adminconsent?client_id={client-id}"
			+ "\nFor more details: https://docs.microsoft.com/en-us/azure/active-directory/manage-apps/grant-admin-consent"
			+ "\n"
			+ "\n${BridgeLib.bridge_spec_common_limitations_header}"
			+ "\n"
			+ "\nWhen using PowerBI Rest standard user APIs: "
			+ "\n- lineage metadata is only available at the model level or connection level, not at the table or column level."
			+ "\n- PowerBI supports 6 types of datasets: 'Push', 'Streaming', 'PushStreaming', 'AzureAS', 'AsOnPrem' and dataset from uploaded PBIX files. "
			+ "\n- The structure of datasets (in term of tables and columns) is exposed only for 'Push' and 'PushStreaming' dataset types, due to API limitations."
			+ "\n"
			+ "\nWhen using PowerBI Rest admin APIs: "
			+ "\n- Datasets table structure and PowerQuery mashup expressions may be retrieved."
			+ "\n- Admin APIs limitations are documented here: https://docs.microsoft.com/en-us/power-bi/admin/service-admin-metadata-scanning"
			+ "\n"
			+ "\nThe bridge relies on a PowerQuery M language parser to understand the lineage of each Table Query."
			+ "\nSome concepts in the PowerQuery language may not be well supported:"
			+ "\n- not all functions are supported (data access functions, data manipulation functions)"
			+ "\n- complex queries that rely on sub-queries, parameters, or custom/lambda functions"
			+ "\n- queries that rely on third party scripts (R, Python languages)"
			+ "\n"
			+ "\n${BridgeLib.bridge_spec_common_support_header}");

	/**
	 * Description of the Report Server import, split into the same header-led sections as the
	 * Azure text. In Java source "\\" yields one backslash, so users see DomainName\UserName. The
	 * last limitations pieces are joined without "\n" after the line that begins " \nThe PowerBI
	 * PBIX". As a result, its sentences about the PBIX format, the REST API and lineage run
	 * together in one paragraph.
	 */
	public static final TextLiteral BRIDGE_SPEC_MICROSOFTPOWERBIREPORTSERVER_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
			"bridge_spec_microsoftpowerbireportserver_import_description",
			"This ${BridgeLib.import_bridge_name} imports Business Intelligence (BI) reporting metadata from Microsoft Power BI Report Server."
			+ "\nThis ${BridgeLib.import_bridge_name} allows cataloging object types:"
			+ "\n* Folders"
			+ "\n* PowerBI reports"
			+ "\n* Paginated reports in Report Definition Language (RDL)"			
			+ "\n* DataSets"
			+ "\n* DataSources"
			+ "\n"
			+ "\n${BridgeLib.bridge_spec_common_requirements_header}"
			+ "\nWhen connecting to a Power BI Report Server in the local network, the ${BridgeLib.import_bridge_name} uses Windows authentication."
			+ "\nFor Microsoft Windows platform, the domain name can be encoded within the username by prefixing the domain name followed by a back-slash '\\' before the username. E.g."
			+ "\nDomainName\\UserName"
			+ "\n "
			+ "\n${BridgeLib.bridge_spec_common_faq_header}"
			+ "\nHow can I grant permissions for the import user?"
			+ "\nEdit the properties of the root folder, and grant permissions to the user."
			+ "\nFor details: https://docs.microsoft.com/en-us/sql/reporting-services/security/grant-user-access-to-a-report-server?view=sql-server-ver15"
			+ "\n"
			+ "\n${BridgeLib.bridge_spec_common_limitations_header}"			
			+ "\nThe PowerBI ReportServer REST API allows downloading the PBIX files, but these files can be large, expose limited metadata and cannot be converted to the more readable PBIT (see PBIX file import bridge). "
			+ " \nThe PowerBI PBIX file format currently has no public SDK or API to allow inspecting the structure of the report, the tables it contains, and detailed lineage to sources. "
			+ " The PowerBI Rest API only allow retrieving the name(s) of data connection(s) used by the report. "
			+ " Lineage metadata is only available at the model level or connection level, not at the table or column level."
			+ "\n"
			+ "\n${BridgeLib.bridge_spec_common_support_header}");

	/**
	 * Description of the file import. The requirements and FAQ sections hold only "n/a", which
	 * keeps the same four header-led sections as the other descriptions. The PowerQuery limitation
	 * bullets repeat the Azure description word for word, so editing one copy leaves the other
	 * unchanged.
	 */
	public static final TextLiteral BRIDGE_SPEC_MICROSOFTPOWERBIFILE_IMPORT_DESCRIPTION = COLLECTION.new TextLiteral(
			"bridge_spec_microsoftpowerbifile_import_description",
			"This ${BridgeLib.import_bridge_name} imports Business Intelligence (BI) reporting metadata from Microsoft Power BI file in PBIX or PBIT format."
			+ "\nPowerBI Desktop stores reports natively in PBIX format, and can convert them to PBIT Template format. "
			+ "\n"
			+ "\n${BridgeLib.bridge_spec_common_requirements_header}"
			+ "\nn/a"
			+ "\n"
			+ "\n${BridgeLib.bridge_spec_common_faq_header}"
			+ "\nn/a"
			+ "\n"
			+ "\n${BridgeLib.bridge_spec_common_limitations_header}"
			+ "\nThe PBIX file format currently has no public SDK or API to allow inspecting the structure of the report, the tables it contains, and detailed lineage to sources."
			+ "\nThe PBIX file format usually does not expose the report Tabular Object Model (TOM) metadata definition."
			+ "\nRecent versions do not expose metadata in readable format, and contain mostly binary data."
			+ "\nAs a result, the ${BridgeLib.import_bridge_name} cannot import some of the report metadata (e.g. calculated tables, columns, measures expressed in DAX language)."
			+ "\n"
			+ "\nThe PBIT file format usually contains the report Tabular Object Model (TOM) metadata definition, leading to more complete report lineage."
			+ "\nThe PBIT file format may not contain the report Tabular Object Model (TOM) metadata definition when AnalysisServices is used as a source."
			+ "\nEach Table Query in PowerQuery M language is written slightly differently in PBIT format than how they appear in the PowerBI Desktop tool."
			+ "\nThere is no public API to convert PBIX files into PBIT template format automatically."
			+ "\n"
			+ "\nWhen parsing the Tabular Object Model (TOM), the ${BridgeLib.import_bridge_name} relies on a PowerQuery M language parser to understand the lineage of each Table Query."
			+ "\nSome concepts in the PowerQuery language may not be well supported:"
			+ "\n- not all functions are supported (data access functions, data manipulation functions)"
			+ "\n- complex queries that rely on sub-queries, parameters, or custom/lambda functions"
			+ "\n- queries that rely on third party scripts (R, Python languages)"
			+ "\n"
			+ "\nThe source metadata does not contain sufficient information about connections to allow stitching to AnalysisServices cubes. "
			+ "\n"
			+ "\n${BridgeLib.bridge_spec_common_support_header}");


	/**
	 * Bridge parameters use triples of constants: _NAME is the label, _DESC the help text and
	 * _DEFAULT the initial value. Each key uses the prefix bp_ and ends in _name, _desc or
	 * _default to match.
	 */
	public static final TextLiteral BP_SERVER_URL_NAME = COLLECTION.new TextLiteral(
			"bp_server_url_name", "Server URL");

	public static final TextLiteral BP_SERVER_URL_DESC = COLLECTION.new TextLiteral(
			"bp_server_url_desc", 			
			"Enter the Report Server URL here."
			);
	
	/**
	 * The initial Report Server URL points at a Reports path on the local machine, port 80. Users
	 * are expected to replace it through the parameter described above.
	 */
	public static final TextLiteral BP_SERVER_URL_DEFAULT = COLLECTION.new TextLiteral(
			"bp_server_url_default", "http://localhost:80/Reports");

	public static final TextLiteral BP_LOGIN_USER_NAME = COLLECTION.new TextLiteral(
			"bp_login_user_name", "Login User");

	/**
	 * The last three lines, on regular users versus a Service Principal, repeat the Azure
	 * description. The same paragraph also appears in BP_TENANTID_DESC, so a wording change needs
	 * all three copies.
	 */
	public static final TextLiteral BP_LOGIN_USER_DESC = COLLECTION.new TextLiteral(
			"bp_login_user_desc",
			"The username which the ${BridgeLib.import_bridge_name} will use to log in."
			+ "\nThis user name must have the necessary permissions to access the objects you wish to import."
			+ "\n"
			+ "\nIn case of Microsoft Azure PowerBI, there are two ways to authenticate against Azure Active Directory:"
			+ "\n- As a regular user: the login user is usually in the form of an email address. E.g."
			+ "\nUserName@DirectoryName.onmicrosoft.com"
			+ "\n- As a Service Principal: the user name parameter should be left empty, and the Tenant ID must be provided."
			);
	
	/**
	 * The login field starts with the text Administrator rather than blank.
	 */
	public static final TextLiteral BP_LOGIN_USER_DEFAULT = COLLECTION.new TextLiteral(
			"bp_login_user_default", "Administrator");

	public static final TextLiteral BP_LOGIN_PASSWORD_NAME = COLLECTION.new TextLiteral(
			"bp_login_password_name", "Login password");

	/**
	 * The password help differs from the user help only in the Service Principal line, which says
	 * the password holds the Client Secret.
	 */
	public static final TextLiteral BP_LOGIN_PASSWORD_DESC = COLLECTION.new TextLiteral(
			"bp_login_password_desc", 			
			"Enter the password associated with the username which the ${BridgeLib.import_bridge_name} will use to log in."
			+ "\n"
			+ "\nIn case of Microsoft Azure PowerBI, there are two ways to authenticate against Azure Active Directory:"
			+ "\n- As a regular user: the login user is usually in the form of an email address. E.g."
			+ "\nUserName@DirectoryName.onmicrosoft.com"
			+ "\n- As a Service Principal: the password parameter corresponds to the Client Secret."
			);
	
	public static final TextLiteral BP_LOGIN_PASSWORD_DEFAULT = COLLECTION.new TextLiteral(
			"bp_login_password_default", "");

	/**
	 * Label for the Azure application ID. The Azure description says the bridge uses this value to
	 * connect and obtain the authentication token.
	 */
	public static final TextLiteral BP_CLIENTID_NAME = COLLECTION.new TextLiteral(
			"bp_clientid_name", "Client ID");

	public static final TextLiteral BP_CLIENTID_DESC = COLLECTION.new TextLiteral(
			"bp_clientid_desc", 			
			"Enter the Microsoft Azure Client ID for the application."
			);
	
	public static final TextLiteral BP_CLIENTID_DEFAULT = COLLECTION.new TextLiteral(
			"bp_clientid_default", "");

	public static final TextLiteral BP_TENANTID_NAME = COLLECTION.new TextLiteral(
			"bp_tenantid_name", "Tenant ID");

	/**
	 * Tenant help repeats the two-way authentication paragraph. Per that text, a Service Principal
	 * login leaves the user name blank and requires this Tenant ID.
	 */
	public static final TextLiteral BP_TENANTID_DESC = COLLECTION.new TextLiteral(
			"bp_tenantid_desc", 			
			"Enter the Microsoft Azure ActiveDirectory Tenant ID."
			+ "\n"
			+ "\nIn case of Microsoft Azure PowerBI, there are two ways to authenticate against Azure Active Directory:"
			+ "\n- As a regular user: the login user is usually in the form of an email address. E.g."
			+ "\nUserName@DirectoryName.onmicrosoft.com"
			+ "\n- As a Service Principal: the user name parameter should be left empty, and the Tenant ID must be provided."
			);
	
	public static final TextLiteral BP_TENANTID_DEFAULT = COLLECTION.new TextLiteral(
			"bp_tenantid_default", "");

	public static final TextLiteral BP_WORKSPACES_NAME = COLLECTION.new TextLiteral(
			"bp_workspaces_name", "Workspaces");

	/**
	 * Help for narrowing the import to chosen workspaces. Its text notes that browsing workspaces
	 * needs a pro or premium license.
	 */
	public static final TextLiteral BP_WORKSPACES_DESC = COLLECTION.new TextLiteral(
			"bp_workspaces_desc", 			
			"This parameter allows selecting a subset of workspaces to import, rather than all possible metadata of the Azure ActiveDirectory tenant."
			+ "\nIt may be useful in case the tenant has numerous workspaces, if only some workspaces are of interest."
			+ "\nBrowsing available workspaces requires a pro or premium license."
			);
	
	public static final TextLiteral BP_WORKSPACES_DEFAULT = COLLECTION.new TextLiteral(
			"bp_workspaces_default", "");

	public static final TextLiteral BP_PERSONAL_WORKSPACES_NAME = COLLECTION.new TextLiteral(
			"bp_personal_workspaces_name", "Personal Workspaces");

	/**
	 * Help text for a true/false choice. True includes personal workspaces and False excludes
	 * them.
	 */
	public static final TextLiteral BP_PERSONAL_WORKSPACES_DESC = COLLECTION.new TextLiteral(
			"bp_personal_workspaces_desc", 			
			"Specify whether to include or exclude personal workspaces. "
			+ "\n- True: personal workspaces are included "
			+ "\n- False: personal workspaces are excluded"
			);

	public static final TextLiteral BP_AZURE_ENVIRONMENT_NAME = COLLECTION.new TextLiteral(
			"bp_azure_environment_name", "Azure environment");

	/**
	 * Lists the accepted-looking cloud names, aligned with spaces so the explanations line up in a
	 * fixed-width display. The names must be typed exactly as shown, since they are the values
	 * users copy into the parameter.
	 */
	public static final TextLiteral BP_AZURE_ENVIRONMENT_DESC = COLLECTION.new TextLiteral(
			"bp_azure_environment_desc", 			
			"This parameter allows selecting the Azure cloud environment to connect to."
			+ "\nMost users may use the public 'GlobalCloud'."
			+ "\nUsers who want to connect to a National (sovereign) cloud may specify other values such as: "
			+ "\n- ChinaCloud       (Microsoft Azure China operated by 21Vianet)"
			+ "\n- GermanyCloud     (Microsoft Azure Deutschland)"
			+ "\n- USGovCloud       (US Government Community Cloud (GCC))"
			+ "\n- USGovDoDL4Cloud  (US Government Community Cloud High (GCC High)) "
			+ "\n- USGovDoDL5Cloud  (US Government Department of Defense)"
			);
	
	/**
	 * The initial value is the same 'GlobalCloud' name the help text above recommends for most
	 * users.
	 */
	public static final TextLiteral BP_AZURE_ENVIRONMENT_DEFAULT = COLLECTION.new TextLiteral(
			"bp_azure_environment_default", "GlobalCloud");

	public static final TextLiteral BP_OFFLINE_METADATA_PATH_NAME = COLLECTION.new TextLiteral(
			"bp_offline_metadata_path_name", "Offline metadata directory");

	/**
	 * The help states that when this directory is set, the import reads previously downloaded
	 * files and ignores the usual connection parameters. The two sentences are joined by a
	 * trailing space rather than "\n", so they display as one paragraph.
	 */
	public static final TextLiteral BP_OFFLINE_METADATA_PATH_DESC = COLLECTION.new TextLiteral(
			"bp_offline_metadata_path_desc", 			
			"In order to facilitate testing and reproducing the PowerBI metadata environment, when that environment is not installed locally, this parameter allows importing metadata from files previously downloaded from the PowerBI server. "
			+ "Specify in this parameter the directory path where the downloaded files are located. No connection to the PowerBI server is needed in this case, the usual connection parameters are ignored."
			);
	
	public static final TextLiteral BP_OFFLINE_METADATA_PATH_DEFAULT = COLLECTION.new TextLiteral(
			"bp_offline_metadata_path_default", "");

	public static final TextLiteral BP_MISCELLANEOUS_NAME = COLLECTION.new TextLiteral(
			"bp_miscellaneous_name", "Miscellaneous");

	/**
	 * Begins with the shared option text token, then lists the three Power BI specific options,
	 * each followed by a blank line. The -admin entry here is the option the Azure description
	 * tells users to pass for the Admin APIs, so renaming it affects both texts.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC = COLLECTION.new TextLiteral(
			"bp_miscellaneous_desc", 			
			"${BridgeLib.bp_misc_common_import_options}"
			+ "\n"
			+ "\nMICROSOFT POWER BI OPTIONS "
			+ "\n"
			+ "\n-columns.notpropagated"
			+ "\nDo not propagate the columns discovered while parsing PowerQuery M script steps back to the source tables/files."
			+ "\n"
			+ "\n-admin"
			+ "\nAllow using Power BI Azure service Admin APIs."
			+ "\n"
			+ "\n-summarizePowerQuerySteps"
			+ "\nAllow summarizing PowerQuery data transformation steps, for direct source to target lineage relationships. " 
			+ "\n"
			);
	
	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT = COLLECTION.new TextLiteral(
			"bp_miscellaneous_default", "");
	
	/**
	 * Parameter triple used by the PBIX/PBIT file import for choosing the input file.
	 */
	public static final TextLiteral BP_FILE_NAME = COLLECTION.new TextLiteral(
			"bp_file_name", "File");

	public static final TextLiteral BP_FILE_DESC = COLLECTION.new TextLiteral(
			"bp_file_desc",
			"Select the PowerBI file to import."
			);
	
	public static final TextLiteral BP_FILE_DEFAULT = COLLECTION.new TextLiteral(
			"bp_file_default", "");
	
	/**
	 * From here on, the messages hold numbered slots {0}, {1} and {2} that a caller fills in
	 * order. This one shows the URL first, followed by two further details after the " . "
	 * separator.
	 */
	public static final TextLiteral ERROR_CONNECTING_TO_URL = COLLECTION.new TextLiteral(
			"error_connecting_to_url", "Error connecting to URL {0} . {1} {2}");

	/**
	 * Two slots: the URL, then the parse failure detail after " . ".
	 */
	public static final TextLiteral ERROR_PARSING_RESPONSE_FROM_URL = COLLECTION.new TextLiteral(
			"error_parsing_response_from_url", "Error parsing response from URL {0} . {1}");

	public static final TextLiteral ERROR_RECEIVED_FROM_URL = COLLECTION.new TextLiteral(
			"error_received_from_url", "Error received from URL {0} . {1}");

	/**
	 * The whole text is a single slot, so the message is exactly the one argument supplied.
	 */
	public static final TextLiteral EXCEPTION = COLLECTION.new TextLiteral(
			"exception", "{0}");

	/**
	 * First slot names what was connected to and the second its version, as in "Connected to X
	 * version Y".
	 */
	public static final TextLiteral CONNECTED_SERVER_VERSION = COLLECTION.new TextLiteral(
			"connected_server_version", "Connected to {0} version {1}");

	/**
	 * Like EXCEPTION, this passes one argument through as the entire message, here for
	 * authentication log output.
	 */
	public static final TextLiteral AZURE_AUTHENTICATION_LOG_MESSAGE = COLLECTION.new TextLiteral(
			"azure_authentication_log_message", "{0}");

	public static final TextLiteral AZURE_AUTHENTICATION = COLLECTION.new TextLiteral(
			"azure_authentication", "Authenticating with Azure ActiveDirectory...");

	public static final TextLiteral CONNECTING_TO_POWERBI_SERVICE = COLLECTION.new TextLiteral(
			"connecting_to_powerbi_service", "Connecting to Power BI service...");

	public static final TextLiteral IMPORTING_REPORTS = COLLECTION.new TextLiteral(
			"importing_reports", "Importing reports...");

	public static final TextLiteral IMPORTING_DATASETS = COLLECTION.new TextLiteral(
			"importing_datasets", "Importing datasets...");

	/**
	 * Report and dataset progress lines share one layout: the first slot in quotes and the second
	 * in parentheses.
	 */
	public static final TextLiteral IMPORTING_REPORT = COLLECTION.new TextLiteral(
			"importing_report", "Import Report '{0}' ({1})...");

	public static final TextLiteral IMPORTING_DATASET = COLLECTION.new TextLiteral(
			"importing_dataset", "Import Dataset '{0}' ({1})...");

	public static final TextLiteral IMPORTING_DASHBOARDS = COLLECTION.new TextLiteral(
			"importing_dashboards", "Importing dashboards...");

	public static final TextLiteral IMPORTING_GATEWAYS_DATASOURCES = COLLECTION.new TextLiteral(
			"importing_gateways_datasources", "Importing gateways and datasources...");

	/**
	 * Used for the default workspace, which takes no arguments, unlike IMPORTING_GROUP below with
	 * its quoted first slot and parenthesized second slot.
	 */
	public static final TextLiteral IMPORTING_DEFAULT_GROUP = COLLECTION.new TextLiteral(
			"importing_default_group", "Importing default Workspace...");

	public static final TextLiteral IMPORTING_GROUP = COLLECTION.new TextLiteral(
			"importing_group", "Importing Workspace '{0}' ({1})...");

	/**
	 * Pairs with UNKNOWN_DATASOURCE_DETAILS: one message names the unsupported type, the other
	 * carries its details in a single slot.
	 */
	public static final TextLiteral UNKNOWN_DATASOURCE_TYPE = COLLECTION.new TextLiteral(
			"unknown_datasource_type", "Datasource type '{0}' is not supported");

	public static final TextLiteral UNKNOWN_DATASOURCE_DETAILS = COLLECTION.new TextLiteral(
			"unknown_datasource_details", "Datasource details: {0}");

	/**
	 * Lookup failures for table, hierarchy, level and column each take a single slot, the name
	 * that was not found.
	 */
	public static final TextLiteral UNKNOWN_TABLE = COLLECTION.new TextLiteral(
			"unknown_table", "Could not find table {0}");

	public static final TextLiteral UNKNOWN_HIERARCHY = COLLECTION.new TextLiteral(
			"unknown_hierarchy", "Could not find hierarchy {0}");

	public static final TextLiteral UNKNOWN_LEVEL = COLLECTION.new TextLiteral(
			"unknown_level", "Could not find level {0}");

	public static final TextLiteral UNKNOWN_COLUMN = COLLECTION.new TextLiteral(
			"unknown_column", "Could not find column {0}");

	/**
	 * The single slot is the file name, shown in quotes.
	 */
	public static final TextLiteral INVALID_FILE = COLLECTION.new TextLiteral(
			"invalid_file", "File '{0}' is not a readable Power BI report file");

	public static final TextLiteral IMPORTING_PAGE = COLLECTION.new TextLiteral(
			"importing_page", "Importing page '{0}'...");	

	/**
	 * File format version and desktop tool version messages each take one quoted slot.
	 */
	public static final TextLiteral DETECTED_FILE_VERSION = COLLECTION.new TextLiteral(
			"detected_file_version", "Detected file format version '{0}'");	

	public static final TextLiteral DETECTED_TOOL_VERSION = COLLECTION.new TextLiteral(
			"detected_tool_version", "Detected Power BI Desktop version '{0}'");	

	public static final TextLiteral IMPORTING_PAGINATED_REPORTS = COLLECTION.new TextLiteral(
			"importing_paginated_reports", "Importing paginated reports...");
	
	/**
	 * Same two-slot layout as the report and dataset progress lines.
	 * ERROR_IMPORTING_PAGINATED_REPORT below uses the same layout for the failure case.
	 */
	public static final TextLiteral IMPORTING_PAGINATED_REPORT = COLLECTION.new TextLiteral(
			"importing_paginated_report", "Import Paginated Report '{0}' ({1})...");
	
	public static final TextLiteral ERROR_IMPORTING_PAGINATED_REPORT = COLLECTION.new TextLiteral(
			"error_importing_paginated_report", "Could not import paginated report '{0}' ({1})");
	
	/**
	 * Three slots. The text prints "MB" after {2}, so the third argument is shown as a megabyte
	 * count.
	 */
	public static final TextLiteral WARN_SKIP_LARGE_MODEL_DOWNLOAD = COLLECTION.new TextLiteral(
			"warn_skip_large_model_download", "Skipping '{0}' ({1}) because it is large ({2} MB)");

	/**
	 * Failure counterpart of IMPORTING_DATASET, with the same quoted first slot and parenthesized
	 * second slot.
	 */
	public static final TextLiteral ERROR_IMPORTING_DATASET = COLLECTION.new TextLiteral(
			"error_importing_dataset", "Could not import Dataset '{0}' ({1})");
	
	/**
	 * Dashboard progress line, in the same layout as the report and dataset lines.
	 */
	public static final TextLiteral IMPORTING_DASHBOARD = COLLECTION.new TextLiteral(
			"importing_dashboard", "Import Dashboard '{0}' ({1})...");

	public static final TextLiteral IMPORTING_REPORT_CALCULATIONS = COLLECTION.new TextLiteral(
			"importing_report_calculations", "Importing report calculations...");
	
	/**
	 * The two slots are shown as '{0}'[{1}], with the first quoted and the second in brackets
	 * directly after it.
	 */
	public static final TextLiteral IMPORTING_REPORT_MEASURE = COLLECTION.new TextLiteral(
			"importing_report_measure", "Importing report measure '{0}'[{1}]");	

	/**
	 * The scan messages put the same first slot in parentheses. The second slot is the status here
	 * and the exception text in ADMIN_SCAN_FAILED below.
	 */
	public static final TextLiteral ADMIN_SCAN_STATUS = COLLECTION.new TextLiteral(
			"admin_scan_status", "Workspace scan ({0}) status: {1}");	

	public static final TextLiteral ADMIN_SCAN_FAILED = COLLECTION.new TextLiteral(
			"admin_scan_failed", "Workspace scan ({0}) failed with exception: {1}");	
}
