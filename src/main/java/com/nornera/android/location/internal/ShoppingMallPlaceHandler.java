package com.nornera.android.location.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.private_.Event;
import com.nornera.android.core.util.Validator;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Matches scan results with those defined in the shopping mall predictor configuration */
public class ShoppingMallPlaceHandler implements PlaceEventHandler
{
    /** Default tags for shopping mall */
    public static final List<String> shoppingMallTypes = Collections.singletonList("shopping_mall");
    /** Default sleep latency for shopping mall */
    @VisibleForTesting
    public static final long shortDelayMillis = TimeUnit.MINUTES.toMillis(10);
    /** Maximum sleep latency for shopping mall */
    @VisibleForTesting
    public static final long longDelayMillis = TimeUnit.MINUTES.toMillis(30);

    /** Controls the duration of state */
    @NonNull
    public VisitsModeManagerConfig timingConfig;
    /** Controls state transition */
    @NonNull
    public VisitsModeStore placeState;
    /** Allows obtaining current context */
    @NonNull
    public ContextSource contextSource;

    public ShoppingMallPlaceHandler(@NonNull VisitsModeStore placeState,
                                    @NonNull ContextSource contextSource,
                                    @NonNull VisitsModeManagerConfig config)
    {
        timingConfig = config;
        this.placeState = placeState;
        this.contextSource = contextSource;
    }

    /** Determines shopping mall state transitions */
    @Override
    public boolean handleEvent(@NonNull Event event)
    {
        // null means the event carried no information, and the stored shopping mall flag is
        // returned as is.
        Boolean shoppingMall = null;
        if(event instanceof ScanEvent)
        {
            // Determine if in a shopping mall zone
            ScanEvent scanEvent = (ScanEvent) event;
            shoppingMall = matchesScanSet(scanEvent.getNetworkScanResults());
        }
        else if(event instanceof VisitResult)
        {
            VisitResult visitResult = (VisitResult) event;

            // Only an exit of the currently active event clears the state. Exits of other events
            // leave the stored flag untouched.
            if("exit".equals(visitResult.getEventType()))
            {
                // Exits terminate shopping mall state
                if(Validator.areEqualAndNonNull(visitResult.getEventId(), contextSource.getActiveEventId()))
                {
                    shoppingMall = false;
                }
            }
            else
            {
                // Any non-exit type, including a null type, is checked against the place tags.
                shoppingMall = containsShoppingMall(visitResult.getPlaceSet());
            }
        }

        if(shoppingMall != null)
        {
            // Update the shopping mall state if there is a new event
            placeState.setShoppingMall(shoppingMall);
            return shoppingMall;
        }
        else
        {
            // State unchanged since no new event
            return placeState.isShoppingMall();
        }
    }

    /** Sets the sleep latencies used during shopping mall state */
    @Override
    public VisitPredictionConfig decorateRequest(@NonNull VisitPredictionConfig defaultRequest)
    {
        // Sets the default sleep latency to 10 minutes (600000 ms) and the maximum to 30 minutes
        // (1800000 ms). All other request fields are copied from the default request.
        return new VisitPredictionConfig.VisitPredictionConfigBuilder(defaultRequest)
                .setDefaultSleepLatency(shortDelayMillis)
                .setMaxSleepLatency(longDelayMillis)
                .build();
    }

    /**
     * The keyword list is read from the config on every scan, so config changes take effect
     * without rebuilding the handler.
     */
    private boolean matchesScanSet(@NonNull Collection<NetworkScanResult> scan)
    {
        List<String> ssidKeywords = timingConfig.getShoppingMallWifiNames();
        return ItemSearch.matchesAnyKeyword(scan, ssidKeywords);
    }

    private boolean containsShoppingMall(@Nullable Set<Place> places)
    {
        // A null place set counts as not being in a shopping mall.
        return places != null && TagMatcher.anyMatchesTags(places, shoppingMallTypes);
    }

    @Override
    public VisitDetectionConfig handleResult(@NonNull VisitDetectionConfig result)
    {
        return result;
    }

}
