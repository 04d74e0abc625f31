/*
 * Converts the two extra SDK sub-configurations held by an EngageSdkConfigStore to and from JSON,
 * under the keys "en" and "analytics". toJson writes only the sections that are non-null. fromJson
 * replaces a section with a freshly parsed SdkConfig only when its key is present.
 */
package com.nornera.android.engagement.private_;

import com.nornera.android.core.private_.SdkConfig;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

public final class EngageSdkConfigJson
{

	public static JSONObject toJson(EngageSdkConfigStore cfg) throws SdkParseException
	{
		try
		{
			JSONObject json = new JSONObject();
			if (cfg.engageConfig != null)
			{
				json.put("en", cfg.engageConfig.parseToJSON());
			}
			if (cfg.analyticsConfig != null)
			{
				json.put("analytics", cfg.analyticsConfig.parseToJSON());
			}
			return json;
		}
		catch (JSONException e)
		{
			throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
		}
	}

	public static void fromJson(EngageSdkConfigStore cfg, JSONObject json)
	{
		try
		{
			try
			{
				// isNull is true both for a missing key and for an explicit JSON null, so either
				// case keeps the store's current section.
				if (!json.isNull("en"))
				{
					cfg.engageConfig = new SdkConfig();
					cfg.engageConfig.parseFromJSON(json.getJSONObject("en"));
				}
				if (!json.isNull("analytics"))
				{
					cfg.analyticsConfig = new SdkConfig();
					cfg.analyticsConfig.parseFromJSON(json.getJSONObject("analytics"));
				}
			}
			catch (JSONException e)
			{
				throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
			}
		}
		catch (Throwable t)
		{
			// The SdkParseException built above reaches callers unchanged, even though fromJson
			// declares no checked exception.
			throw sneakyThrow(t);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
