/*
 * Turns a Volley error callback into a typed one: when the error carries a network response, its
 * body is parsed into mClazz through GsonRequest.parseNetworkResponse and passed on with the HTTP
 * status code.
 */
package com.fennenex.utillibrary.IO;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public abstract class VolleyErrorParser<T> implements Response.ErrorListener {

    public final Class<T> mClazz;

    public VolleyErrorParser(final Class<T> clazz){
        mClazz = clazz;
    }

    public abstract void onErrorResponse(T errorBody, int errorCode, String errorMessage, VolleyError rawError);

    @Override
    public void onErrorResponse(VolleyError error) {
        if(error != null && error.networkResponse != null && mClazz != null) {
            int statusCode = error.networkResponse.statusCode;
            onErrorResponse(GsonRequest.parseNetworkResponse(error.networkResponse, mClazz, null).result, statusCode, error.getMessage(), error);
        } else
            onErrorResponse(null, -1, (error != null)? error.getMessage() : null, error);
    }

}
