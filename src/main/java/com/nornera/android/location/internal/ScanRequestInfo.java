/*
 * Tracks the state of one scan request: the listener, an optional matcher, a three-valued result
 * and whether a scan is in progress. A new instance and reset both leave success null and
 * requestingScan false. A null success therefore means no outcome has been recorded yet. Equality
 * and hash include the mutable success and requestingScan fields, so both change whenever those
 * fields are set or reset.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** State of a scan request */
public class ScanRequestInfo
{
    /** Information about the listener associated with this request */
    public TaggedEventListener listenerAttributes;
    /** Classifier applied to the request */
    @Nullable
    public FingerprintMatcher classifier;
    /** Result of the check */
    public Boolean success;
    /** True if the request is currently requesting a scan */
    public boolean requestingScan;

    public ScanRequestInfo(@NonNull TaggedEventListener listener, @Nullable FingerprintMatcher classifier)
    {
        listenerAttributes = listener;
        this.classifier = classifier;
        success = null;
        requestingScan = false;
    }

    /**
     * Null is accepted and marks the result as not yet known, the same state the constructor and
     * reset produce.
     */
    public void setSuccess(Boolean success)
    {
        this.success = success;
    }

    @Nullable
    public FingerprintMatcher getClassifier()
    {
        return classifier;
    }

    public Boolean getSuccess()
    {
        return success;
    }

    public boolean isRequestingScan()
    {
        return requestingScan;
    }

    /**
     * Returns the request to its initial state but keeps the listener and classifier, so the same
     * request can be reused for another scan.
     */
    public void reset()
    {
        success = null;
        requestingScan = false;
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }

        if((o == null) || (ScanRequestInfo.class != o.getClass()))
        {
            return false;
        }

        ScanRequestInfo that = (ScanRequestInfo) o;

        if(requestingScan != that.requestingScan)
        {
            return false;
        }
        // The listener and classifier are compared null-safely through their own equals methods.
        if(listenerAttributes != null ? !listenerAttributes.equals(that.listenerAttributes) : that.listenerAttributes != null)
        {
            return false;
        }
        if(classifier != null ? !classifier.equals(that.classifier) : that.classifier != null)
        {
            return false;
        }
        return success != null ? success.equals(that.success) : that.success == null;

    }

    @Override
    public int hashCode()
    {
        int result = listenerAttributes != null ? listenerAttributes.hashCode() : 0;
        result = 31 * result + (classifier != null ? classifier.hashCode() : 0);
        result = 31 * result + (success != null ? success.hashCode() : 0);
        // The boolean contributes 1 when true and 0 when false.
        result = 31 * result + (requestingScan ? 1 : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString()
    {
        return "ScanRequestInfo{" +
                "listenerAttributes=" + listenerAttributes +
                ", classifier=" + classifier +
                ", success=" + success +
                ", requestingScan=" + requestingScan +
                '}';
    }

    public void setRequestingScan(boolean requestingScan)
    {
        this.requestingScan = requestingScan;
    }

    public void setClassifier(@Nullable FingerprintMatcher classifier)
    {
        this.classifier = classifier;
    }

    public TaggedEventListener getListenerAttributes()
    {
        return listenerAttributes;
    }
}
