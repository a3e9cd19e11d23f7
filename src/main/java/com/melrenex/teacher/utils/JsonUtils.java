/*
 * Helpers around JSON: Gson serialization through the application's shared instance, and reading
 * text from assets or files into a String, a Gson JsonElement or an org.json JSONObject. Each
 * reader catches every exception, prints it, and returns null.
 */
package com.melrenex.teacher.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.melrenex.teacher.MainApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json数据工具类
 * 
 */
public class JsonUtils
{
	public static String getString(String key, JSONObject json) throws JSONException
	{
		return json.getString(key);
	}

	/**
	 * 通过gson解析对象转换为Json
	 * 
	 * @param obj
	 * @return
	 */
	public static String getJsonString(Object obj)
	{
		return MainApplication.getGson().toJson(obj);
	}

	public static String getStrFromAssets(String fileName)
	{
		try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(
					MainApplication.getInstance().getResources().getAssets()
							.open(fileName))))
		{
			String line = "";
			StringBuilder Result = new StringBuilder();
			// Lines are joined without their separators, so "a" and "b" on two lines become "ab";
			// JSON survives this, text that relies on line breaks does not.
			while ((line = bufReader.readLine()) != null)
				Result.append(line);

			return Result.toString();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	public static JsonElement getElementFromAssets(String fileName)
	{
		try (InputStream stream = MainApplication.getInstance().getResources().getAssets().open(fileName))
		{
			JsonParser jsonParse = new JsonParser();
			// Parses straight from the asset stream, which try-with-resources closes after
			// parsing.
			return jsonParse.parse(new InputStreamReader( stream ) );
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public static JSONObject getJsonFromAssets(String fileName)
	{
		try
		{
			// Builds on getStrFromAssets, so a failed read or invalid JSON both end in the catch
			// and return null.
			return new JSONObject(getStrFromAssets(fileName));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public static String getStrFromFile(String fileName)
	{
		try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(
					new FileInputStream(new File(fileName)))))
		{
			String line = "";
			StringBuilder Result = new StringBuilder();
			// Same line-joining rule as the asset reader, applied to a file path.
			while ((line = bufReader.readLine()) != null)
				Result.append(line);

			return Result.toString();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
