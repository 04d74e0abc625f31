package com.nornera.android.core.private_;

import org.json.JSONObject;

/**
 * Builds the Response of a performed request and holds it for the request. An error status
 * gets the error that the parser reads from the body's "errors", or a generic one.
 */
public final class ResponseFactory
{
    public final Response response;

    private ResponseFactory(Response response)
    {
        this.response = response;
    }

    public static ResponseFactory create(TaskResult result, TaskResult configuration, ResponseErrorParser errorParser)
    {
        int status = result.getStatusCode();
        byte[] body = result.getResponseBody();
        SdkException error = null;
        if (status < 200 || status >= 300)
        {
            try
            {
                error = errorParser == null || body == null || body.length == 0 ? null
                        : errorParser.parse(new JSONObject(new String(body)));
            }
            catch (Exception e)
            {
                // not a JSON error body
            }
            if (error == null)
            {
                error = new SdkException("Request to " + configuration.getRequest().getUrl()
                        + " failed with status " + status);
            }
        }
        return new ResponseFactory(new Response(status, body, error));
    }

    public Response getResponse()
    {
        return response;
    }

    /**
     * The body could not be used, so it is dropped.
     */
    public void invalidate()
    {
        response.body = null;
    }
}
