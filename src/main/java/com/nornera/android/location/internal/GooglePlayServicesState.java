/*
 * Holds three Play Services availability flags and a version number, filled either from a
 * LocationRequestOptions or from JSON. toMap turns the options into a flat map with four
 * snake_case keys. JSON reading and writing are handed to PlayServicesInfoJson.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

public class GooglePlayServicesState implements JsonModel
{
	public boolean hasGooglePlayServices;

	public boolean hasGooglePlayAds;

	public boolean hasGooglePlayLocation;

	public int googlePlayServicesVersion;

	public GooglePlayServicesState()
	{
		// Default constructor
	}

	/**
	 * Copies four values from the options object field by field and keeps no reference to it.
	 */
	public GooglePlayServicesState(@NonNull LocationRequestOptions locationRequest)
	{
		this.hasGooglePlayServices = locationRequest.isGpsRequired();
		this.hasGooglePlayAds = locationRequest.isNetworkRequired();
		this.hasGooglePlayLocation = locationRequest.isPassiveEnabled();
		this.googlePlayServicesVersion = locationRequest.getPriority();
	}

	private Map<String, Serializable> buildMap()
	{
		Map<String, Serializable> map = new HashMap<String, Serializable>();
		map.put("has_google_play_services", hasGooglePlayServices);
		map.put("has_google_play_ads", hasGooglePlayAds);
		map.put("has_google_play_location", hasGooglePlayLocation);
		map.put("google_play_services_version", googlePlayServicesVersion);

		return map;
	}

	/**
	 * Example: options whose priority is 3 give a map with google_play_services_version = 3, plus
	 * the three flags boxed as Boolean values.
	 */
	public static Map<String, Serializable> toMap(@NonNull LocationRequestOptions locationRequest)
	{
		return new GooglePlayServicesState(locationRequest).buildMap();
	}

	@Override
	public void parseFromJSON(JSONObject json)
	{
		PlayServicesInfoJson.fromJSON(this, json);
	}

	@Override
	public JSONObject parseToJSON() throws SdkParseException
	{
		return PlayServicesInfoJson.toJSON(this);
	}
}
