/*
 * Pairs a RegisterDeviceConfig with an int version number and compares instances by both.
 */
package com.nornera.android.engagement.private_;

public class VersionedRegisterConfig
{
	public RegisterDeviceConfig config;
	public int version;

	public VersionedRegisterConfig(RegisterDeviceConfig config, int version)
	{
		this.config = config;
		this.version = version;
	}

	public RegisterDeviceConfig getConfig()
	{
		return config;
	}

	public int getVersion()
	{
		return version;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		VersionedRegisterConfig that = (VersionedRegisterConfig) o;

		// Two instances are equal only when their configs are equal and their versions match.
		return config.equals(that.getConfig()) && version == that.version;

	}

	@Override
	public int hashCode()
	{
		// For example, version 2 with a null config hashes to 31 * 2 + 0 = 62.
		int result = version;
		result = 31 * result + (config != null ? config.hashCode() : 0);
		return result;
	}
}
