package com.nornera.android.location.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.private_.Event;
import com.nornera.android.core.util.Validator;

import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Listen to Wifi Scan events to match those in the Home or Work place configuration */
public class HomeWorkPlaceHandler implements PlaceEventHandler
{
    /** Default time windows for home and work recognition */
    @VisibleForTesting
    public static final Set<MeaningfulTimeData> defaultTimeWindows = defaultTimeWindows();
    /** Most recent matched home/work zone */
    @VisibleForTesting
    public WifiKey lastZone;
    /** Controls state transition */
    @NonNull
    public VisitsModeStore placeState;
    /** Allows obtaining current context */
    @NonNull
    public ContextSource contextSource;
    /** Controls the duration of state */
    @NonNull
    public VisitsModeManagerConfig timingConfig;

    public HomeWorkPlaceHandler(@NonNull VisitsModeStore placeState,
                                @NonNull ContextSource contextSource,
                                @NonNull VisitsModeManagerConfig config)
    {
        this.placeState = placeState;
        this.contextSource = contextSource;
        timingConfig = config;
    }

    /** Handles scan events to determine if home/work is active */
    @Override
    public boolean handleEvent(@NonNull Event event)
    {
        // null means no new information. For any other event type, or for an exit of a different
        // event, the stored state is returned unchanged.
        Boolean homeWork = null;
        if(event instanceof ScanEvent)
        {
            // Determine if in a work/home zone
            ScanEvent scanEvent = (ScanEvent) event;
            homeWork = matchesZone(scanEvent.getNetworkScanResults());
        }
        else if(event instanceof VisitResult)
        {
            VisitResult visitResult = (VisitResult) event;

            // The literal comes first so that a null event type falls to the else branch and is
            // checked as a visit instead of throwing.
            if("exit".equals(visitResult.getEventType()))
            {
                // Exits terminate home state
                if(Validator.areEqualAndNonNull(visitResult.getEventId(), contextSource.getActiveEventId()))
                {
                    homeWork = false;
                }
            }
            else
            {
                // Determine if visit is to home/work
                homeWork = matchesPlaces(visitResult.getPlaceSet());
            }
        }

        // Update home/work state if there was a new event
        if(homeWork != null)
        {
            // The result is stored before it is returned, so later events that carry no
            // information report this same value.
            placeState.setHomeWork(homeWork);
            return homeWork;
        }
        else
        {
            return placeState.isHomeWork();
        }
    }

    @Override
    public VisitPredictionConfig decorateRequest(@NonNull VisitPredictionConfig request)
    {
        // The defaults are copied so the shared static set is never modified. Request times are
        // merged in, and duplicates collapse through MeaningfulTimeData equality.
        Set<MeaningfulTimeData> decoratedMeaningfulTimes = new HashSet<>(defaultTimeWindows);
        decoratedMeaningfulTimes.addAll(request.getMeaningfulTimes());
        // apply the home/work geofence radius and sleep latency along with the default time windows
        return new VisitPredictionConfig.VisitPredictionConfigBuilder(request)
                .setStationaryGeofenceRadius(timingConfig.getHomeWorkGeofenceRadius())
                .setStationaryGeofenceMaxRadius(4000)
                .setMaxSleepLatency(timingConfig.getHomeWorkLatency())
                .setMeaningfulTimes(decoratedMeaningfulTimes)
                .build();
    }

    /** Determines if the home or work wifi zones are matched in a scan */
    private boolean matchesZone(@NonNull Collection<NetworkScanResult> scan)
    {
        // If the scan yields no zone, or a zone with neither BSSID nor SSID, it counts as not
        // home/work and lastZone keeps its earlier value.
        WifiKey validZone = ItemSearch.findActiveWifiKey(scan);
        if(validZone != null && validZone.hasBssidOrSsid())
        {
            // Cache current wifi zone
            lastZone = validZone;
            // An unset home or work wifi cannot match, because validZone is non-null at this
            // point.
            WifiKey homeWifi = placeState.getHomeWifi();
            WifiKey workWifi = placeState.getWorkWifi();

            // Determine if in a work/home zone
            return validZone.equals(homeWifi) || validZone.equals(workWifi);
        }
        return false;
    }

    /**
     * Returns on the first place tagged home or work. A place tagged with both counts as home.
     * When several places match, the set's iteration order decides which one updates the stored
     * wifi.
     */
    private boolean matchesPlaces(@Nullable Set<Place> places)
    {
        if(places == null)
        {
            return false;
        }

        // Iterate all returned places to see if relevant place types match any
        for(Place place: places)
        {
            Set<String> tagSet = place.getUserContextSet();
            if(containsHome(tagSet))
            {
                // Home tagged-place: set home-work and home
                WifiKey homeWifi = placeState.getHomeWifi();
                // lastZone may come from an earlier scan. Storing it as the home wifi lets a later
                // scan of that network match in matchesZone without a visit.
                if(null != lastZone && !lastZone.equals(homeWifi))
                {
                    // Override home wifi with latest zone
                    placeState.setHomeWifi(lastZone);
                }
                return true;
            }
            else if(containsWork(tagSet))
            {
                // Work tagged-place: set home-work and work
                WifiKey workWifi = placeState.getWorkWifi();
                if(null != lastZone && !lastZone.equals(workWifi))
                {
                    // Override work wifi with latest zone
                    placeState.setWorkWifi(lastZone);
                }
                return true;
            }
        }
        // No home or work place found
        return false;
    }

    /**
     * Matching ignores case but must be exact: "Home" matches, "my home" does not.
     */
    private boolean containsHome(Set<String> tagSet)
    {
        return tagSet != null && lowerCaseAll(tagSet).contains("home");
    }

    private boolean containsWork(Set<String> tagSet)
    {
        return tagSet != null && lowerCaseAll(tagSet).contains("work");
    }

    /**
     * Locale.US keeps lowercasing stable under locales such as Turkish, where "I" would lower to a
     * dotless i. Null tags are dropped.
     */
    private Set<String> lowerCaseAll(@NonNull Set<String> tagSet)
    {
        Set<String> filtered = new HashSet<>();
        for(String tag: tagSet)
        {
            if(null != tag)
            {
                filtered.add(tag.toLowerCase(Locale.US));
            }
        }
        return filtered;
    }

    /** @return the default time windows for home and work */
    public static Set<MeaningfulTimeData> defaultTimeWindows()
    {
        Set<MeaningfulTimeData> meaningfulTimeDataSet = new HashSet<>();
        meaningfulTimeDataSet.add(new MeaningfulTimeData(11, 30));
        meaningfulTimeDataSet.add(new MeaningfulTimeData(14, 0));
        return meaningfulTimeDataSet;
    }

    /**
     * Detection results pass through unchanged.
     */
    @Override
    public VisitDetectionConfig handleResult(@NonNull VisitDetectionConfig result)
    {
        return result;
    }
}
