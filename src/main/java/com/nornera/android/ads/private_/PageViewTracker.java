package com.nornera.android.ads.private_;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.ads.core.LogCategory;
import com.nornera.android.ads.core.Registrar;
import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.private_.SdkUnhandledException;

/**
 * Handles view pages on ads, registering them to the server and reporting analytics.
 */
public class PageViewTracker
{
    public static final String TAG = LogTags.getTag(PageViewTracker.class);

    public Advertisement advertisement;
    public Logger logger;

    public EventTracker analytics;
    public Registrar registrar;


    /**
     * Save state to a bundle
     *
     * @param bundle The bundle where to save variables
     */
    public void saveState(@NonNull Bundle bundle)
    {
        // Only the ad is saved; services are looked up again by the constructor.
        bundle.putSerializable("Advertisement", this.advertisement);
    }

    /**
     * Restore variables of this object from a bundle.
     * If the bundle is null or doesn't contain the respective variables, then
     * the variables remain the default values
     *
     * @param bundle The bundle to restore the variables
     */
    public void restoreState(@Nullable Bundle bundle)
    {
        if (bundle == null)
        {
            return;
        }

        // A key holding null sets the ad to null.
        if (bundle.containsKey("Advertisement"))
        {
            this.advertisement = (Advertisement) bundle.getSerializable("Advertisement");
        }

    }

    /**
     * Constructor for PageViewTracker.
     * This constructor picks up services return by AdsServices().
     *
     * @param advertisement Advertisement to track.
     */
    public PageViewTracker(Advertisement advertisement)
    {
        this.advertisement = advertisement;
        this.logger = AdsServices.getLogger();
        this.analytics = AdsServices.getAdRequests();
        this.registrar = AdsServices.getAdsTracker();
    }

    /**
     * Reports how long a user kept a page opened.
     *
     * @param timeInMillis The time in milliseconds that user spent on page.
     */
    public void reportPageViewTime(long timeInMillis)
    {
        analytics.trackPageLoad(advertisement, timeInMillis);
    }

    /**
     * Registers a page view of the ad.
     *
     * @param timeInMillis The time reported to analytics once the page view is registered.
     */
    public void registerPageView(long timeInMillis)
    {
        registerPageView(timeInMillis, null);
    }

    /**
     * Registers a page view of the ad.
     *
     * @param timestamp The time reported to analytics once the page view is registered.
     * @param listener  The listener to get callbacks about the event.
     */
    public void registerPageView(final long timestamp, @Nullable final Callback<Void> listener)
    {
        try
        {
            if (advertisement.getRegisterPageViewUrls() == null)
            {
                SdkException exception = new SdkException("Ad has no registration URLs");

                analytics.trackPageViewError(advertisement, exception);

                if (listener != null)
                {
                    listener.onError(exception);
                }

                return;
            }

            registrar.register(advertisement.getRegisterPageViewUrls(),
                    new Callback<Void>()
                    {
                        @Override
                        public void onSuccess(Void result)
                        {
                            analytics.trackPageView(advertisement, timestamp);

                            if (listener != null)
                            {
                                listener.onSuccess(null);
                            }
                        }

                        @Override
                        public void onError(SdkException exception)
                        {
                            // Only unhandled exceptions are logged as errors; every failure still
                            // goes to analytics and the listener.
                            if (exception instanceof SdkUnhandledException)
                            {
                                logger.logError(TAG, exception, LogCategory.ADS);
                            }

                            analytics.trackPageViewError(advertisement, exception);

                            if (listener != null)
                            {
                                listener.onError(exception);
                            }
                        }
                    });
        } catch (Throwable throwable)
        {
            logger.logError(TAG, throwable, LogCategory.ADS);

            if (listener != null)
            {
                listener.onError(new SdkUnhandledException(throwable));
            }
        }
    }

    /**
     * Equality and hashCode use only the ad; services are ignored.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || PageViewTracker.class != o.getClass())
        {
            return false;
        }

        PageViewTracker that = (PageViewTracker) o;

        //noinspection RedundantIfStatement
        if (advertisement != null ? !advertisement.equals(that.advertisement) : that.advertisement != null)
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        return advertisement != null ? advertisement.hashCode() : 0;
    }

    @Override
    public String toString()
    {
        return "{" +
                "ad: " + advertisement +
                "}";
    }
}
