package com.nornera.android.location;

import android.content.Context;

import com.nornera.android.core.private_.BaseResult;
import com.nornera.android.core.private_.RequestExecutor;
import com.nornera.android.core.private_.ResponseErrorParser;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.TaskResult;
import com.nornera.android.location.internal.InstanceHolder;
import com.nornera.android.location.internal.LocationEndpoints;

import org.json.JSONObject;

/**
 * Fetches the location config from its server: a JSON POST with the app's location key and the
 * timestamp of the config held now. The raw answer goes to the callback; an empty one means the
 * held config is current.
 */
public class LocationClient
{
    public final Context context;

    public LocationClient(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public void requestLocation(final Callback<byte[]> callback, final long configTimestamp)
    {
        RequestExecutor.enqueue(new BaseResult<byte[]>(new ResponseErrorParser())
        {
            @Override
            public byte[] parse(byte[] body)
            {
                return body;
            }

            @Override
            public TaskResult createTaskResult() throws Exception
            {
                JSONObject body = new JSONObject();
                body.put("app_id", InstanceHolder.getInstanceId(context));
                body.put("config_timestamp", configTimestamp);
                TaskResult taskResult = new TaskResult(context, LocationEndpoints.getLocationConfigUrl());
                taskResult.addHeader("Content-Type", "application/json");
                taskResult.setBody(body);
                return taskResult;
            }
        }, callback);
    }
}
