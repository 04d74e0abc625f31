package com.nornera.android.core.private_;

/**
 * A request whose error responses are read by a ResponseErrorParser. Subclasses build the
 * request and parse the body; onError hears of every response that failed.
 */
public abstract class BaseResult<T> extends RequestTask<T>
{
    public final ResponseErrorParser errorParser;

    public BaseResult()
    {
        this(new ResponseErrorParser());
    }

    public BaseResult(ResponseErrorParser errorParser)
    {
        this.errorParser = errorParser;
    }

    @Override
    public ResponseErrorParser getOptions()
    {
        return errorParser;
    }

    @Override
    public void reportEvent(CommunicationEvent event)
    {
        if (!event.getResponse().isSuccessful())
        {
            onError(event.getResponse());
        }
    }

    public void onError(Response response)
    {
    }
}
