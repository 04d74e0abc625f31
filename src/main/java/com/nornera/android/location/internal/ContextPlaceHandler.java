/*
 * handleEvent works out whether the user is at a grocery store, saves the answer in
 * VisitsModeStore and returns it; an event that gives no answer returns the stored value
 * unchanged. handleResult puts the grocery-store Wi-Fi similarity threshold into a copy of any
 * detection config, and decorateRequest passes requests through as given.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.core.private_.Event;
import com.nornera.android.core.util.Validator;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Grocery store state: a scan that sees a grocery store network, or a visit to a place tagged as
 * one, starts it and the exit of that visit ends it. While it lasts, Wi-Fi scans are compared
 * with the grocery stores' similarity threshold.
 */
public class ContextPlaceHandler implements PlaceEventHandler
{
    public static final List<String> groceryStoreTypes = Collections.singletonList("grocery_or_supermarket");

    @NonNull
    public VisitsModeManagerConfig timingConfig;
    @NonNull
    public VisitsModeStore placeState;
    @NonNull
    public ContextSource contextSource;

    public ContextPlaceHandler(@NonNull VisitsModeStore placeState,
                               @NonNull ContextSource contextSource,
                               @NonNull VisitsModeManagerConfig config)
    {
        this.timingConfig = config;
        this.placeState = placeState;
        this.contextSource = contextSource;
    }

    @Override
    public boolean handleEvent(@NonNull Event event)
    {
        Boolean groceryStore = null;
        if (event instanceof ScanEvent)
        {
            // A scan without a matching network name sets nothing; only visit events can turn the
            // state off.
            if (ItemSearch.matchesAnyKeyword(((ScanEvent) event).getNetworkScanResults(),
                    timingConfig.getGroceryStoreWifiNames()))
            {
                groceryStore = true;
            }
        }
        else if (event instanceof VisitResult)
        {
            VisitResult visitResult = (VisitResult) event;
            if ("exit".equals(visitResult.getEventType()))
            {
                // Only the exit of the active visit counts; a null id on either side never
                // matches, so other exits keep the stored state.
                if (Validator.areEqualAndNonNull(visitResult.getEventId(), contextSource.getActiveEventId()))
                {
                    groceryStore = false;
                }
            }
            else
            {
                // Any non-exit visit sets the state either way: true when a place has a grocery
                // tag, and false otherwise, including for a null place set.
                groceryStore = containsGroceryStore(visitResult.getPlaceSet());
            }
        }

        if (groceryStore != null)
        {
            placeState.setGroceryStore(groceryStore);
            return groceryStore;
        }
        return placeState.isGroceryStore();
    }

    @Override
    public VisitPredictionConfig decorateRequest(@NonNull VisitPredictionConfig request)
    {
        return request;
    }

    @Override
    public VisitDetectionConfig handleResult(@NonNull VisitDetectionConfig result)
    {
        // The builder starts from a copy of result, so every other field keeps its value.
        return new VisitDetectionConfig.VisitDetectionConfigBuilder(result)
                .setWifiSimilarityThreshold(timingConfig.getGroceryStoresWifiSimilarityThreshold())
                .build();
    }

    private boolean containsGroceryStore(@Nullable Set<Place> places)
    {
        return places != null && TagMatcher.anyMatchesTags(places, groceryStoreTypes);
    }
}
