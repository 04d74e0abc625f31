/*
 * Builds a fresh map with status_code and body_size from a Response, adding error_msg only when
 * the response has an error.
 */
package com.nornera.android.core.private_;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The fields of a request_performed_event, from the response a requestor reports.
 */
public final class RequestInfoMapper
{
    private RequestInfoMapper()
    {
    }

    public static Map<String, Serializable> toMap(Response response)
    {
        Map<String, Serializable> map = new HashMap<>();
        map.put("status_code", response.getStatusCode());
        // Example: a 404 with a 120-byte body and no error gives status_code 404 and body_size
        // 120; a null body counts as 0.
        map.put("body_size", response.getBody() == null ? 0 : response.getBody().length);
        if (response.getError() != null)
        {
            // String.valueOf turns a null message into the text null, so the key is present
            // whenever there is an error.
            map.put("error_msg", String.valueOf(response.getError().getMessage()));
        }
        return map;
    }
}
