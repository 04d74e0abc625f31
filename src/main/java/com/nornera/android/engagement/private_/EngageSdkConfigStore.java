/*
 * Persistent SDK configuration store that extends ConfigDatabase with two extra SdkConfig
 * sections, analytics and engage. init copies an EngageSdkConfig into the mutable fields, and
 * build turns them back into an EngageSdkConfig. The JSON overrides let the superclass handle its
 * own fields before EngageSdkConfigJson handles the two extra ones.
 */
package com.nornera.android.engagement.private_;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.ConfigDatabase;
import com.nornera.android.core.private_.FlagsConfig;
import com.nornera.android.core.private_.MutablePrivacyConfig;
import com.nornera.android.core.private_.SdkConfig;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.private_.TimeSettings;
import com.nornera.android.core.util.JsonUtils;

import org.json.JSONObject;

public class EngageSdkConfigStore extends ConfigDatabase
{

	public static final String TAG = LogTags.getTag(EngageSdkConfigStore.class);

	public SdkConfig analyticsConfig;
	public SdkConfig engageConfig;

	public EngageSdkConfigStore(Context context)
	{
		super(context, 1);
	}

	/**
	 * engageConfig is filled from the critical-error config, and build writes it back through
	 * setCriticalErrorConfig, so the two methods stay symmetric.
	 */
	public void init(@NonNull EngageSdkConfig config)
	{
		coreConfig = new FlagsConfig(config.getCoreConfig());
		privacyConfig = new MutablePrivacyConfig(config.getPrivacyConfig());
		channelConfig = new TimeSettings(config.getConfigHandlerConfig());
		analyticsConfig = new SdkConfig(config.getEngageAnalyticsConfig());
		engageConfig = new SdkConfig(config.getCriticalErrorConfig());
	}

	public EngageSdkConfig build()
	{
		// coreConfig, privacyConfig, channelConfig and timestamp are inherited. Any of the five
		// sections that is null is simply not set on the builder.
		EngageSdkConfig.Builder builder = (EngageSdkConfig.Builder) new EngageSdkConfig.Builder().setTimestamp(timestamp);
		if (coreConfig != null)
		{
			builder.setCoreConfig(coreConfig.toImmutable());
		}
		if (privacyConfig != null)
		{
			builder.setPrivacyConfig(privacyConfig.toPrivacyConfig());
		}
		if (channelConfig != null)
		{
			builder.setConfigHandlerConfig(channelConfig.toRange());
		}
		if (analyticsConfig != null)
		{
			builder.setEngageAnalyticsConfig(analyticsConfig.toImmutable());
		}
		if (engageConfig != null)
		{
			builder.setCriticalErrorConfig(engageConfig.toImmutable());
		}
		return builder.build();
	}

	@Override
	public void parseFromJSON(JSONObject json)
	{
		super.parseFromJSON(json);
		// Runs after the superclass parse. A missing or null "en" or "analytics" key keeps the
		// current section.
		EngageSdkConfigJson.fromJson(this, json);
	}

	@Override
	public JSONObject parseToJSON() throws SdkParseException
	{
		JSONObject json = super.parseToJSON();
		JsonUtils.merge(EngageSdkConfigJson.toJson(this), json);
		return json;
	}

	@Override
	public synchronized boolean save(Context context)
	{
		return super.save(context);
	}

	@Override
	public void resetDefaults()
	{
		// Afterwards both extra sections are non-null: existing ones are reset in place and
		// missing ones are created.
		super.resetDefaults();
		if (analyticsConfig != null)
		{
			analyticsConfig.reset();
		}
		else
		{
			analyticsConfig = new SdkConfig();
		}
		if (engageConfig != null)
		{
			engageConfig.reset();
		}
		else
		{
			engageConfig = new SdkConfig();
		}
	}

	@Override
	public String getUniqueName()
	{
		return "EngageSdkConfig";
	}
}
