package MITI.bridges.MicrosoftPowerBI.Common;

import MITI.MIRException;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * JsonUtil is a simple utility class for parsing json content in the form of a file, string, or stream
 */
public class JsonUtil 
{
	/**
 	 * Parse the given JSON file response.  Once parsed, the file is deleted if it exists 
	 * @param temporaryFile the file containing the json download response
	 * @param responseEncoding the encoding used by the responseBody
	 * @param name the name of the object being parsed.  For error messages
	 * @return the parsed json
	 * @throws MIRException if an error occurs
	 */
	public static JSONObject parseJsonTemporaryFile(File temporaryFile, Charset responseEncoding, String name) throws MIRException 
	{
		JSONParser parser = new JSONParser();
		JSONObject json = null;
		Object parsed = null;
		FileReader reader = null;
		
		// A missing or empty file returns null without parsing and is left on disk, because
		// cleanup only runs inside this branch.
		if (temporaryFile.exists() && temporaryFile.length() > 0)
		{
			try
			{	
				reader = new FileReader(temporaryFile, responseEncoding);
				parsed = parser.parse(reader);
				// A top-level array or scalar parses without error but still yields null.
				if (parsed instanceof JSONObject)
					json = (JSONObject)parsed;
			}
			catch (IOException | ParseException e)
			{
				// Unlike the parseJson overloads, which log and return null, a read or parse
				// failure here is rethrown to the caller.
				throw new MIRException(MBI_PWBI.ERROR_PARSING_RESPONSE_FROM_URL.getMessage(name, e.getMessage()), e);
			}
			finally
			{
				// The reader is closed before the delete below, so the file is not deleted while a
				// handle on it is still open.
				if (reader!=null)
					try { reader.close(); } catch (IOException e) { }
				
				// Runs on success and on failure. If the delete throws, that MIRException replaces
				// any parse exception already in flight.
				cleanup(temporaryFile);
			}
		}
		
		return json;
	}
	
	/**
 	 * Delete the file
	 * @throws MIRException if an error occurs
	 */
	private static void cleanup(File temporaryFile) throws MIRException 
	{
		if (temporaryFile != null)
		{
			try 
			{ 
				// Files.delete throws when the file is already gone, unlike File.delete, so a
				// missing file becomes a MIRException.
				Files.delete(temporaryFile.toPath()); 
			}
			catch (IOException e) 
			{ 
				throw new MIRException(e.getMessage(), e);
			}
		}	
	}
	
	/***
	 * Parse the file into a JSON object
	 * @param temporaryFile the file containing the json
	 * @param set the charset given by the source
	 * @param log the logger
	 * @return the JSONObject
	 */
	public static JSONObject parseJson(File temporaryFile, Charset set, MIRLogger log)
	{
		JSONObject json = null;
		
		// A missing or empty file returns null. Unlike parseJsonTemporaryFile, the file is never
		// deleted here.
		if (temporaryFile.exists() && temporaryFile.length() > 0) 
		{
			InputStream jsonStream = null;
			try
			{
				jsonStream = new FileInputStream(temporaryFile);
				// Parse errors are logged at debug level inside the callee and come back as null,
				// so callers must check for null.
				json = parseJson(jsonStream, set, log);
			}
			catch (FileNotFoundException e)
			{
				BLIB.DBG_DEBUG.log(log, e, e.getMessage());
			}
			finally
			{
				if (jsonStream!=null)
					try { jsonStream.close(); } catch (IOException e) { }
				
			}
		}
		
		return json;
	}
	
	/**
	 * Parse the given stream as a JSON object
	 * @param inputStream the InputStream to read from
	 * @param charset the Charset of the JSON
	 * @param logger the logger
	 * @return the JSONObject
	 */
	public static JSONObject parseJson(InputStream inputStream, Charset charset, MIRLogger logger)
	{
		JSONObject json = null;
		InputStreamReader reader = null;
		
		try
		{
			// Closing this reader in the finally block also closes the caller's stream.
			reader = new InputStreamReader(inputStream, charset);
			json = parseJson(reader, logger);
		}
		finally
		{
			if (reader!=null)
				try { reader.close(); } catch (IOException e) { }
		}
		
		return json;
	}

	/**
	 * Parse the given reader as JSON
	 * @param reader the Reader containing JSON
	 * @param logger the logger
	 * @return the JSONObject or null
	 */
	private static JSONObject parseJson(Reader reader, MIRLogger logger)
	{
		Object parsed = null;
		JSONObject json = null;
		// A new parser is created for each call, so calls do not share parser state.
		JSONParser parser = new JSONParser();
		
		try 
		{
			parsed = parser.parse(reader);
			// Returns null both on failure and when the top level is not an object.
			if (parsed instanceof JSONObject)
				json = (JSONObject)parsed;
		}
		catch (IOException | ParseException e) 
		{	
			BLIB.DBG_DEBUG.log(logger, e, e.getMessage());
		}
		
		return json;
	}
	
	/**
	 * Parse the given reader as a JSON Array
	 * @param reader the Reader containing JSON array
	 * @param logger the logger
	 * @return the JSONArray or null
	 */
	private static JSONArray parseJsonArray(Reader reader, MIRLogger logger)
	{
		Object parsed = null;
		JSONArray json = null;
		JSONParser parser = new JSONParser();
		
		try 
		{
			parsed = parser.parse(reader);
			if (parsed instanceof JSONArray)
				json = (JSONArray)parsed;
		}
		catch (IOException | ParseException e) 
		{	
			BLIB.DBG_DEBUG.log(logger, e, e.getMessage());
		}
		
		return json;
	}

	/**
	 * Parse the given String as JSON
	 * @param json the string containing JSON
	 * @param logger the logger
	 * @return the JSONObject
	 */
	public static JSONObject parseJson(String json, MIRLogger logger)
	{
		StringReader reader = null;
		JSONObject parsed = null;
		
		try
		{
			// A null string throws NullPointerException here rather than returning null.
			reader = new StringReader(json);
			parsed = parseJson(reader, logger);
		}
		
		finally
		{
			// StringReader.close declares no IOException, so no inner try is needed.
			if (reader!=null) reader.close();
		}
		
		return parsed;
	}

	/**
	 * Parse the given String as a JSON Array
	 * @param json the string containing JSON
	 * @param logger the logger
	 * @return the JSONArray
	 */
	public static JSONArray parseJsonArray(String json, MIRLogger logger)
	{
		StringReader reader = null;
		JSONArray parsed = null;
		
		try
		{
			reader = new StringReader(json);
			parsed = parseJsonArray(reader, logger);
		}
		
		finally
		{
			if (reader!=null) reader.close();
		}
		
		return parsed;
	}
	
	/**
	 * Parse the given stream as a JSON Array
	 * @param inputStream the InputStream to read from
	 * @param charset the Charset of the JSON
	 * @param logger the logger
	 * @return the JSONArray
	 */
	public static JSONArray parseJsonArray(InputStream inputStream, Charset charset, MIRLogger logger)
	{
		JSONArray json = null;
		InputStreamReader reader = null;
		
		try
		{
			reader = new InputStreamReader(inputStream, charset);
			json = parseJsonArray(reader, logger);
		}
		finally
		{
			if (reader!=null)
				try { reader.close(); } catch (IOException e) { }
		}
		
		return json;
	}

	/***
	 * Parse the file into a JSON array
	 * @param temporaryFile the file containing the json
	 * @param set the charset given by the source
	 * @param log the logger
	 * @return the JSONArray
	 */
	public static JSONArray parseJsonArray(File temporaryFile, Charset set, MIRLogger log)
	{
		JSONArray json = null;
		
		if (temporaryFile.exists() && temporaryFile.length() > 0) 
		{
			InputStream jsonStream = null;
			try
			{
				jsonStream = new FileInputStream(temporaryFile);
				json = parseJsonArray(jsonStream, set, log);
			}
			catch (FileNotFoundException e)
			{
				BLIB.DBG_DEBUG.log(log, e, e.getMessage());
			}
			finally
			{
				if (jsonStream!=null)
					try { jsonStream.close(); } catch (IOException e) { }
				
			}
		}
		
		return json;
	}
}
