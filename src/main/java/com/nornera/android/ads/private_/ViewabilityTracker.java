/*
 * Registers an ad's viewability URLs with the server, keeping a per-URL RegistrationState map so
 * repeated calls skip URLs that are registered or still pending. The constructor seeds the map
 * with the ad's primary viewability URL and its extra URLs, all UNREGISTERED. registerViewability
 * sends the primary URL with impression analytics, and the extra URLs with state updates only.
 * Each callback moves its entry to REGISTERED or FAILURE, and a FAILURE entry is sent again on the
 * next call.
 */
package com.nornera.android.ads.private_;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.ads.core.LogCategory;
import com.nornera.android.ads.core.Registrar;
import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.core.private_.SdkUnhandledException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ViewabilityTracker
{
    public static final String TAG = LogTags.getTag(ViewabilityTracker.class);

    public Advertisement advertisement;
    public Logger logger;

    public EventTracker analytics;
    public Registrar registrar;

    @VisibleForTesting
    public Map<String, RegistrationState> viewabilityStates;

    public ViewabilityTracker(@NonNull Advertisement advertisement)
    {
        this.advertisement = advertisement;
        logger = AdsServices.getLogger();

        analytics = AdsServices.getAdRequests();
        registrar = AdsServices.getAdsTracker();
        viewabilityStates = new HashMap<>();

        initStates();
    }

    private void initStates()
    {
        // The primary URL goes in first; if the extra set repeats it, it simply maps to the same
        // key.
        viewabilityStates.put(advertisement.getRegisterViewabilityUrl(), RegistrationState.UNREGISTERED);

        Set<String> registerViewabilityUrls = advertisement.getRegisterViewabilityUrls();

        if (registerViewabilityUrls != null && !registerViewabilityUrls.isEmpty())
        {
            for (String viewabilityUrl : registerViewabilityUrls)
            {
                if (viewabilityUrl != null)
                {
                    viewabilityStates.put(viewabilityUrl, RegistrationState.UNREGISTERED);
                }
            }
        }
    }

    public boolean registerViewability(Context context)
    {
        try
        {
            final String viewabilityUrl = advertisement.getRegisterViewabilityUrl();

            // The returned value reflects only this primary URL. It is true when a request for it
            // was started now, and false when it was already registered or pending.
            boolean result = registerUrl(context, viewabilityUrl,
                    new Callback<Void>()
                    {
                        @Override
                        public void onSuccess(Void result)
                        {
                            viewabilityStates.put(viewabilityUrl, RegistrationState.REGISTERED);

                            analytics.trackImpression(advertisement, AdsServices.getClock().currentTimeMillis());
                        }

                        @Override
                        public void onError(SdkException exception)
                        {
                            if (exception instanceof SdkUnhandledException)
                            {
                                logger.logError(TAG, exception, LogCategory.ADS);
                            }

                            viewabilityStates.put(viewabilityUrl, RegistrationState.FAILURE);

                            analytics.trackImpressionError(advertisement, exception);
                        }
                    });

            // The callbacks only replace values of keys already in the map, so the key set being
            // walked does not change.
            for (final String url : viewabilityStates.keySet())
            {
                // Skips the primary URL, which was handled above.
                if (!url.equals(advertisement.getRegisterViewabilityUrl()))
                {
                    registerUrl(context, url,
                            new Callback<Void>()
                            {
                                @Override
                                public void onSuccess(Void result)
                                {
                                    viewabilityStates.put(url, RegistrationState.REGISTERED);
                                }

                                @Override
                                public void onError(SdkException exception)
                                {
                                    viewabilityStates.put(url, RegistrationState.FAILURE);
                                }
                            });

                }
            }

            return result;

        } catch (Throwable throwable)
        {
            // A url whose request throws is marked failed in registerUrl, so the next call tries it again.
            logger.logError(TAG, throwable, LogCategory.ADS);
        }

        return false;
    }

    private boolean registerUrl(Context context, String url, final Callback<Void> listener)
    {
        // A URL absent from the map reads as null and is sent as well. For example, a first call
        // on UNREGISTERED sets REGISTERING and returns true, and a second call before the reply
        // returns false without sending.
        if (viewabilityStates.get(url) != RegistrationState.REGISTERED && viewabilityStates.get(url) != RegistrationState.REGISTERING)
        {
            viewabilityStates.put(url, RegistrationState.REGISTERING);

            boolean sent = false;
            try
            {
                registrar.register(url, listener);
                sent = true;
            } finally
            {
                // The REGISTERING check avoids overwriting a state that a callback already set
                // before the throw.
                if (!sent && viewabilityStates.get(url) == RegistrationState.REGISTERING)
                {
                    viewabilityStates.put(url, RegistrationState.FAILURE);
                }
            }

            return true;
        }
        return false;
    }

}//end ViewabilityTracker
