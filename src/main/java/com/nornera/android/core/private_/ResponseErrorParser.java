/*
 * Turns the "errors" array of an API response into an SdkException, letting registered
 * ErrorHandlers raise a more specific one. parse walks the errors in order, and handleError
 * reduces each to its group and calls every handler that claims that group. The first SdkException
 * a handler throws is returned with the response JSON attached. Otherwise a generic exception
 * naming the first error is returned; null means no errors were listed.
 */
package com.nornera.android.core.private_;

import android.util.Log;

import com.nornera.android.ads.exception.AdvertisementException;
import com.nornera.android.core.Config;
import com.nornera.android.location.exception.LocationNotFoundException;
import com.nornera.android.location.exception.LocationRequestException;
import com.nornera.android.location.exception.LocationTimeoutException;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible to parse the errors in the http response from the api.
 */
public final class ResponseErrorParser
{
    public static final String TAG = "cj";

    public final List<ErrorHandler> handlers;

    public ResponseErrorParser()
    {
        this.handlers = new ArrayList<>();
    }

    public void addHandler(ErrorHandler errorHandler)
    {
        // Handlers are tried in the order they were added.
        handlers.add(errorHandler);
    }

    public SdkException parse(JSONObject json) throws JSONException
    {
        if (json.has("errors"))
        {
            final JSONArray errors = json.getJSONArray("errors");

            if (Config.isDebugLoggingEnabled())
            {
                Log.d(TAG, "Response errors: " + errors);
            }

            if (errors.length() > 0)
            {
                for (int i = 0; i < errors.length(); i++)
                {
                    try
                    {
                        String error = errors.getString(i);
                        handleError(error);
                    }
                    catch (SdkException e)
                    {
                        e.setJson(json);
                        return e;
                    }
                }

                // Reached when no handler threw; only the first error is named.
                return new SdkException("Request error: " + errors.getString(0));
            }
        }

        return null;
    }

    private void handleError(final String fullError) throws AdvertisementException, LocationNotFoundException,
            LocationRequestException, LocationTimeoutException
    {
        // Text after the first '#' is dropped, and the group is the part before the first '.'. For
        // "location.timeout#x" the error is "location.timeout" and the group "location". Every
        // matching handler is called, not only the first.
        String error = fullError.split("#", 2)[0];
        String errorGroup = new StringTokenizer(error, ".").nextToken();
        for (ErrorHandler handler : handlers)
        {
            if (handler.canHandle(errorGroup))
            {
                handler.handle(error);
            }
        }
    }
}
