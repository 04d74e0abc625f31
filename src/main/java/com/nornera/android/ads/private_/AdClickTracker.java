/*
 * Reports a click on an ad, and later the user's return to the app, to the server through the
 * Registrar, then records each outcome with the EventTracker. registerClick stamps the click time
 * from the monotonic elapsed-realtime clock before sending. registerBackToApplication needs that
 * stamp to compute how long the user was away, so a click must be registered first. saveState and
 * restoreState carry the ad, click URLs and stamp through a Bundle, so the interval survives the
 * host being recreated. Service references come from AdsServices at construction and are not
 * saved.
 */
package com.nornera.android.ads.private_;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.ads.core.ClickUrls;
import com.nornera.android.ads.core.LogCategory;
import com.nornera.android.ads.core.Registrar;
import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.private_.SdkUnhandledException;

/**
 * Handles clicks on ads, registering them to the server and reporting analytics.
 */
public class AdClickTracker
{
    public static final String TAG = LogTags.getTag(AdClickTracker.class);

    public Advertisement advertisement;
    public ClickUrls clickedUrls;
    public Logger logger;
    /**
     * Filled from AdsServices.getAdRequests(); it receives the success and error events after each
     * server call.
     */
    public EventTracker analytics;
    public Registrar registrar;

    /**
     * Zero means no click has been registered, and registerBackToApplication refuses to report
     * until this is set.
     */
    @VisibleForTesting
    public long clickTimestamp;

    /**
     * Save state to a bundle
     *
     * @param bundle The bundle where to save variables
     */
    public void saveState(@NonNull Bundle bundle)
    {
        bundle.putSerializable("ClickedUrls", this.clickedUrls);
        bundle.putSerializable("Advertisement", this.advertisement);
        bundle.putLong("LastClickTimestamp", this.clickTimestamp);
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
     // A null bundle leaves the constructor values in place.
     if(bundle == null)
     {
         return;
     }

     // A key stored with a null value sets the field to null rather than keeping the old one.
     if (bundle.containsKey("Advertisement"))
     {
        this.advertisement = (Advertisement) bundle.getSerializable("Advertisement");
     }
     if (bundle.containsKey("ClickedUrls"))
     {
        this.clickedUrls = (ClickUrls) bundle.getSerializable("ClickedUrls");
     }
     if (bundle.containsKey("LastClickTimestamp"))
     {
        this.clickTimestamp = bundle.getLong("LastClickTimestamp");
     }
    }

    /**
     * Constructor for AdClickTracker.
     * This constructor picks up services return by AdsServices().
     *
     * @param advertisement Advertisement to track.
     * @param adClickUrls   ClickUrls to track.
     */
    public AdClickTracker(Advertisement advertisement, ClickUrls adClickUrls)
    {
        this.advertisement = advertisement;
        this.clickedUrls = adClickUrls;
        // The service lookups happen once here. restoreState does not touch them, so a restored
        // tracker keeps the services from its constructor.
        this.logger = AdsServices.getLogger();
        this.analytics = AdsServices.getAdRequests();
        this.registrar = AdsServices.getAdsTracker();
    }

    /**
     * Reports a click.
     *
     * @param context The calling context.
     */
    public void registerClick(Context context)
    {
        registerClick(context, null);
    }


    @VisibleForTesting
    public void registerClick(Context context, @Nullable final Callback<Void> listener)
    {
        try
        {
            // Stamped before the request is sent, so the back-to-app interval is measured from the
            // click itself, not from the server reply.
            clickTimestamp = SystemClock.elapsedRealtime();

            registrar.register(advertisement.getRegisterClickUrl(),
                    new Callback<Void>()
                    {
                        @Override
                        public void onSuccess(Void result)
                        {
                            // Analytics gets wall-clock time from the AdsServices clock, while the
                            // interval uses elapsedRealtime, which device clock changes do not
                            // affect.
                            analytics.trackClick(advertisement, AdsServices.getClock().currentTimeMillis());

                            if (listener != null)
                            {
                                listener.onSuccess(null);
                            }
                        }

                        @Override
                        public void onError(SdkException exception)
                        {
                            // Only unexpected failures are logged, but every error still reaches
                            // analytics and the listener.
                            if (exception instanceof SdkUnhandledException)
                            {
                                logger.logError(TAG, exception, LogCategory.ADS);
                            }

                            analytics.trackClickError(advertisement, exception);

                            if (listener != null)
                            {
                                listener.onError(exception);
                            }
                        }
                    });

        } catch (Throwable throwable)
        {
            // A throw while starting the request is logged and handed to the listener wrapped as
            // SdkUnhandledException. The click stamp set above stays in place.
            logger.logError(TAG, throwable, LogCategory.ADS);

            if (listener != null)
            {
                listener.onError(new SdkUnhandledException(throwable));
            }
        }
    }

    /**
     * Reports the back to application action.
     *
     * @param context The calling context.
     */
    public void registerBackToApplication(Context context)
    {
        registerBackToApplication(context, null);
    }

    @VisibleForTesting
    public void registerBackToApplication(Context context, @Nullable final Callback<Void> listener)
    {
        try
        {
            // Enforces the registerClick-first order. With no listener, the call simply returns
            // without reporting.
            if (clickTimestamp == 0)
            {
                if (listener != null)
                {
                    listener.onError(new SdkException("Register a click before attempting to register backToApplication"));
                }

                return;
            }

            // For example, a click stamped at 50000 ms and a return at 62000 ms give elapsed
            // 12000, which goes to the server and then to analytics.
            final long elapsed = SystemClock.elapsedRealtime() - clickTimestamp;

            registrar.register(advertisement.getBackToApplicationUrl(), elapsed,
                    new Callback<Void>()
                    {
                        @Override
                        public void onSuccess(Void result)
                        {
                            analytics.trackBackToApp(advertisement, elapsed);

                            if (listener != null)
                            {
                                listener.onSuccess(null);
                            }
                        }

                        @Override
                        public void onError(SdkException exception)
                        {
                            if (exception instanceof SdkUnhandledException)
                            {
                                logger.logError(TAG, exception, LogCategory.ADS);
                            }

                            analytics.trackBackToAppError(advertisement, exception);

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
     * Obtain the clicked urls.
     *
     * @return The clicked urls.
     */
    @VisibleForTesting
    public ClickUrls getClickedUrls()
    {
        return this.clickedUrls;
    }

    /**
     * Equality uses only the ad and the click URLs. The timestamp and services are ignored, so two
     * trackers for the same ad compare equal whatever their click state.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || AdClickTracker.class != o.getClass())
        {
            return false;
        }

        AdClickTracker that = (AdClickTracker) o;

        if (advertisement != null ? !advertisement.equals(that.advertisement) : that.advertisement != null)
        {
            return false;
        }
        //noinspection RedundantIfStatement
        if (clickedUrls != null ? !clickedUrls.equals(that.clickedUrls) : that.clickedUrls != null)
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // Combines the same two fields as equals with the usual 31 multiplier; with both null the
        // hash is 0.
        int result = clickedUrls != null ? clickedUrls.hashCode() : 0;
        result = 31 * result + (advertisement != null ? advertisement.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "{" +
                "ad: " + advertisement +
                ", adClickUrls: " + getClickedUrls() +
                "}";
    }

}
