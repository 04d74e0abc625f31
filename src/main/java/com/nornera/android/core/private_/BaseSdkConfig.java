/*
 * Holds the four settings sections of an SDK config: a timestamp plus the core, config-handler and
 * privacy sections. The constructor fills any section the builder left null with a default.
 * Subclasses provide a concrete Builder whose self() returns that subclass type, and toBuilder()
 * to turn a config back into a builder. equals and hashCode combine all four fields.
 */
package com.nornera.android.core.private_;

public abstract class BaseSdkConfig
{

	public static final long DEFAULT_TIMESTAMP = 0L;

	public long timestamp;

	public CoreConfig coreConfig;

	public ConfigHandlerConfig configHandlerConfig;

	public PrivacyConfig privacyConfig;

	public BaseSdkConfig(Builder builder)
	{
		// Builder fields are boxed, so null means "not set"; an unset timestamp becomes 0.
		this.timestamp = builder.timestamp != null ? builder.timestamp : DEFAULT_TIMESTAMP;
		// Each null section is replaced by a newly built default, so right after construction none
		// of the section fields is null.
		this.coreConfig = builder.coreConfig != null ? builder.coreConfig : new CoreConfig.Builder().build();
		this.configHandlerConfig = builder.configHandlerConfig != null ? builder.configHandlerConfig : new ConfigHandlerConfig();
		this.privacyConfig = builder.privacyConfig != null ? builder.privacyConfig : new PrivacyConfig();
	}

	public long getTimestamp()
	{
		return timestamp;
	}

	public CoreConfig getCoreConfig()
	{
		return coreConfig;
	}

	public ConfigHandlerConfig getConfigHandlerConfig()
	{
		return configHandlerConfig;
	}

	public PrivacyConfig getPrivacyConfig() { return privacyConfig; }

	/**
	 * The options a part's environment starts with: the core section of its config.
	 */
	public CoreConfig getOptions()
	{
		return coreConfig;
	}

	public abstract Builder toBuilder();

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if (!(o instanceof BaseSdkConfig))
		{
			return false;
		}

		// Any subclass passes the instanceof check, so configs of different subclasses with equal
		// fields compare equal.
		BaseSdkConfig sdkConfig = (BaseSdkConfig) o;

		if (timestamp != sdkConfig.timestamp)
		{
			return false;
		}
		// The fields are public and can be set to null after construction, so each comparison is
		// null-aware.
		if (coreConfig != null ? !coreConfig.equals(sdkConfig.coreConfig) : sdkConfig.coreConfig != null)
		{
			return false;
		}
		if (configHandlerConfig != null ? !configHandlerConfig.equals(sdkConfig.configHandlerConfig) : sdkConfig.configHandlerConfig != null)
		{
			return false;
		}
		return privacyConfig != null ? privacyConfig.equals(sdkConfig.privacyConfig) : sdkConfig.privacyConfig == null;
	}

	@Override
	public int hashCode()
	{
		int result;
		// Folds the 64-bit timestamp into an int by XORing its high and low halves, e.g.
		// 0x100000001 becomes 0x100000000, which casts to 0.
		result = (int) (timestamp ^ (timestamp >>> 32));
		result = 31 * result + (coreConfig != null ? coreConfig.hashCode() : 0);
		result = 31 * result + (configHandlerConfig != null ? configHandlerConfig.hashCode() : 0);
		result = 31 * result + (privacyConfig != null ? privacyConfig.hashCode() : 0);
		return result;
	}

	@Override
	public String toString()
	{
		return "SdkConfig{" + "timestamp=" + timestamp + ", coreConfig=" + coreConfig + ", configHandlerConfig=" + configHandlerConfig
				+ ", privacyConfig=" + privacyConfig +'}';
	}

	/**
	 * T is the concrete builder type, so chained setter calls keep returning the subclass builder.
	 */
	public static abstract class Builder<T extends Builder>
	{

		public Long timestamp;

		public CoreConfig coreConfig;

		public ConfigHandlerConfig configHandlerConfig;

		public PrivacyConfig privacyConfig;

		public abstract T self();

		/**
		 * These static accessors return the raw builder values, including nulls that the config
		 * constructor would turn into defaults.
		 */
		public static Long getTimestamp(Builder builder)
		{
			return builder.timestamp;
		}

		public static CoreConfig getCoreConfig(Builder builder)
		{
			return builder.coreConfig;
		}

		public static ConfigHandlerConfig getConfigHandlerConfig(Builder builder)
		{
			return builder.configHandlerConfig;
		}

		public static PrivacyConfig getPrivacyConfig(Builder builder) { return builder.privacyConfig; }

		public T setTimestamp(Long timestamp)
		{
			this.timestamp = timestamp;
			return self();
		}

		public T setCoreConfig(CoreConfig coreConfig)
		{
			this.coreConfig = coreConfig;
			return self();
		}

		public T setConfigHandlerConfig(ConfigHandlerConfig configHandlerConfig)
		{
			this.configHandlerConfig = configHandlerConfig;
			return self();
		}

		public T setPrivacyConfig(PrivacyConfig privacyConfig)
		{
			this.privacyConfig = privacyConfig;
			return self();
		}
	}
}
