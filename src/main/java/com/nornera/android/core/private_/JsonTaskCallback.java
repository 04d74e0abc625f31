package com.nornera.android.core.private_;

import android.content.Context;

import org.json.JSONObject;

/**
 * Obtains an access token with the client credentials of an Authentication: a POST with Basic
 * auth and grant_type=client_credentials to the Authentication's service, whose JSON answer is
 * parsed into the Authentication and saved.
 */
public class JsonTaskCallback extends TaskCallback<JSONObject>
{
    public final Context context;
    public final Authentication config;
    /**
     * The last request handed over, the one that needs the token.
     */
    public TaskResult lastResult;

    public JsonTaskCallback(Context context, Authentication config)
    {
        this.context = context;
        this.config = config;
        setAuthenticate(false);
    }

    @Override
    public TaskResult createTaskResult()
    {
        TaskResult result = new TaskResult(context, Request.post(config.getServiceName()));
        result.setHeaders(HttpHeaders.basicAuthHeaders(config.getClientId(), config.getClientSecret()));
        result.setBody(HttpHeaders.clientCredentialsBody());
        return result;
    }

    @Override
    public JSONObject parse(byte[] body) throws Exception
    {
        return new JSONObject(new String(body));
    }

    @Override
    public void onSuccess(JSONObject value)
    {
        config.parseAccessToken(value);
        config.save(context);
    }

    @Override
    public void onResult(TaskResult result)
    {
        lastResult = result;
    }

    @Override
    public Authentication getConfig()
    {
        return config;
    }
}
