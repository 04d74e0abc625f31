package com.nornera.android.location.internal;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON form of a GpsScanData: the fix, its accuracies, time and mock flag. The address is not kept.
 */
public class GpsScan implements JsonModel
{
    public GpsScanData data;

    public GpsScan()
    {
    }

    public GpsScan(GpsScanData data)
    {
        this.data = data;
    }

    public GpsScanData toData()
    {
        return data;
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        try
        {
            GpsFix fix = data.getGpsFix();
            return new JSONObject()
                    .put("latitude", fix.latitude).put("longitude", fix.longitude).putOpt("altitude", fix.altitude)
                    .putOpt("bearing", fix.bearing).putOpt("speed", fix.speed)
                    .put("accuracy", data.getAccuracy()).putOpt("vertical_accuracy", data.getVerticalAccuracy())
                    .putOpt("bearing_accuracy", data.getBearingAccuracy()).putOpt("speed_accuracy", data.getSpeedAccuracy())
                    .put("timestamp", data.getTimestamp()).put("mock", data.isFromMockProvider());
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    @Override
    public void parseFromJSON(JSONObject json)
    {
        try
        {
            GpsFix fix = new GpsFix.Builder().setLatitude(json.getDouble("latitude")).setLongitude(json.getDouble("longitude"))
                    .setAltitude(json.isNull("altitude") ? null : json.getDouble("altitude"))
                    .setBearing(json.isNull("bearing") ? null : (float) json.getDouble("bearing"))
                    .setSpeed(json.isNull("speed") ? null : (float) json.getDouble("speed"))
                    .build();
            data = new GpsScanData.Builder().setGpsFix(fix).setAccuracy((float) json.getDouble("accuracy"))
                    .setVerticalAccuracy(json.isNull("vertical_accuracy") ? null : (float) json.getDouble("vertical_accuracy"))
                    .setBearingAccuracy(json.isNull("bearing_accuracy") ? null : (float) json.getDouble("bearing_accuracy"))
                    .setSpeedAccuracy(json.isNull("speed_accuracy") ? null : (float) json.getDouble("speed_accuracy"))
                    .setTimestamp(json.getLong("timestamp")).setFromMockProvider(json.optBoolean("mock"))
                    .build();
        }
        catch (JSONException e)
        {
            throw sneakyThrow(new SdkParseException("Failed to parse json: " + e.getMessage(), e));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
