/*
 * Loads four key/value tables from the app's assets into static Properties objects and returns
 * them through static accessors. readPropertise must run first; before then, or when an asset is
 * missing, the matching table stays empty because every loader swallows its exception. svProps()
 * picks between two of the tables based on C.serverName, and the rest return their table directly.
 */
package com.DravoMex.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.InputStream;
import java.util.Properties;

public class PropertiesTool {

	private static final String TAG = "PropertiesTool";
	private static Properties urlProps = new Properties();
	private static Properties svProps = new Properties();
	private static Properties svUATProps = new Properties();
	private static Properties addrProps = new Properties();

	public static void  readPropertise(Context context)
	{
		readURLProperties(context);
		readSVProperties(context);
		readAddrProperties(context);
		readSVUATProperties(context);
	}

	private static void readURLProperties(Context context)
	{
		try
		{
			InputStream is = context.getAssets().open("HL_URL");
			urlProps.load(is);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static void readSVProperties(Context context)
	{
		try
		{
			InputStream is = context.getAssets().open("HL_SV");
			svProps.load(is);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static void readSVUATProperties(Context context)
	{
		try
		{
			InputStream is = context.getAssets().open("HL_SV_UAT");
			svUATProps.load(is);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static void readAddrProperties(Context context)
	{
		try
		{
			InputStream is = context.getAssets().open("HL_ADDR");
			// Logs the byte count that available() reports for the asset.
			Log.i(TAG, "readAddrProperties: "+is.available());
			addrProps.load(is);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static Properties urlProps()
	{
		return urlProps;
	}

	public static Properties svProps()
	{
	// The names "UAT" and "UAT US" select the table loaded from HL_SV_UAT; any other name selects
	// HL_SV.
	if(C.serverName.equals("UAT") || C.serverName.equals("UAT US")){
			return svUATProps;
		}else
		{
			return svProps;
		}
	}

	public static Properties addrProps()
	{
		return addrProps;
	}

	/**
	 * return version code
	 */
	public static int getVersionCode(Context context) {
		// Stays 0 when the package lookup fails.
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 *get version name
	 */
	public static String getVerName(Context context) {
		// Stays the empty string when the package lookup fails.
		String verName = "";
		try {
			verName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return verName;
	}

	/**
	 * get TAG name
     */
	public static String getAppTag(){
		// Reads the HL_SV table directly, so the UAT switch in svProps() does not apply here;
		// returns null when the key is absent or nothing was loaded.
		return svProps.getProperty("appTAG");
	}
}
