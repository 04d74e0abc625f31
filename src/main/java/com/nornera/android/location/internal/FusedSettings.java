package com.nornera.android.location.internal;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stored, editable form of the location service section (ServiceConfig) of the
 * location config. A null field
 * takes the config's default when it is built.
 */
public class FusedSettings implements JsonModel
{
    public Long idleServiceLifespan;
    public Boolean foregroundServiceEnabled;
    public Boolean locationTrackingEnabled;
    public Boolean jobSchedulerEnabled;

    public FusedSettings()
    {
    }

    public FusedSettings(ServiceConfig config)
    {
        this.idleServiceLifespan = config.idleServiceLifespan;
        this.foregroundServiceEnabled = config.foregroundServiceEnabled;
        this.locationTrackingEnabled = config.locationTrackingEnabled;
        this.jobSchedulerEnabled = config.jobSchedulerEnabled;
    }

    public void reset()
    {
        idleServiceLifespan = null;
        foregroundServiceEnabled = null;
        locationTrackingEnabled = null;
        jobSchedulerEnabled = null;
    }

    public ServiceConfig toSettings()
    {
        return new ServiceConfig.ServiceConfigBuilder()
                .setIdleServiceLifespan(idleServiceLifespan)
                .setForegroundServiceEnabled(foregroundServiceEnabled)
                .setLocationTrackingEnabled(locationTrackingEnabled)
                .setJobSchedulerEnabled(jobSchedulerEnabled)
                .build();
    }

    @Override
    public void parseFromJSON(JSONObject json)
    {
        try
        {
            if (!json.isNull("idle_service_lifespan"))
            {
                idleServiceLifespan = json.getLong("idle_service_lifespan");
            }
            if (!json.isNull("foreground_service_enabled"))
            {
                foregroundServiceEnabled = json.getBoolean("foreground_service_enabled");
            }
            if (!json.isNull("location_tracking_enabled"))
            {
                locationTrackingEnabled = json.getBoolean("location_tracking_enabled");
            }
            if (!json.isNull("job_scheduler_enabled"))
            {
                jobSchedulerEnabled = json.getBoolean("job_scheduler_enabled");
            }
        }
        catch (JSONException e)
        {
            throw sneakyThrow(new SdkParseException("Failed to parse json: " + e.getMessage(), e));
        }
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();
            json.putOpt("idle_service_lifespan", idleServiceLifespan);
            json.putOpt("foreground_service_enabled", foregroundServiceEnabled);
            json.putOpt("location_tracking_enabled", locationTrackingEnabled);
            json.putOpt("job_scheduler_enabled", jobSchedulerEnabled);
            return json;
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
