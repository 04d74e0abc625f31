/*
 * Decides from one geocoded location at a time whether the device is in an allowed country, and
 * publishes any change. A location comes from a subscribed LocationFix event or from onTick
 * polling, and handleLocation accepts one only while lastLocation is null. The address lookup runs
 * on a background pool. pendingRequests counts lookups still running, so the component unregisters
 * only when none remain and it is stopped or paused. When the in-country flag changes,
 * checkCountry persists it, dispatches a LimitedModeEvent, sets the opted-out flag on
 * changeNotifier and, if the new flag is false, calls outOfCountryHandler.
 */
package com.nornera.android.location.internal;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.CountryConfig;
import com.nornera.android.core.private_.ErrorCallback;
import com.nornera.android.core.private_.EventDispatcher;
import com.nornera.android.core.private_.TaskSuccessCallback;
import com.nornera.android.core.private_.TaskBuilder;
import com.nornera.android.core.private_.TaskSupplier;
import com.nornera.android.core.private_.ThreadPools;
import com.nornera.android.location.AddressProvider;
import com.nornera.android.location.models.SerializableAddress;

import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class CountryLocationTracker extends BaseLocationComponent {

    public static final String TAG = LogTags.getTag(CountryLocationTracker.class);

    public EventManager outOfCountryHandler;

    @VisibleForTesting
    public Location lastLocation;

    @VisibleForTesting
    public boolean inAllowedCountry;

    public AddressProvider geocoder;

    public ConfigHandler countryConfig;

    @VisibleForTesting
    public TaggedEventListener<LocationFix> locationListener;

    public AtomicInteger pendingRequests;

    public ConsentState changeNotifier;

    @VisibleForTesting
    public LimitedModeController limitedModeManager;

    private CountryLocationTracker(CountryLocationTrackerBuilder countryLocationTrackerBuilder) {
        super(countryLocationTrackerBuilder.getEventDispatcher());
        Preconditions.setContext(countryLocationTrackerBuilder.getContext());
        this.pendingRequests = new AtomicInteger();
        this.limitedModeManager = new LimitedModeController(countryLocationTrackerBuilder.getContext());
        this.geocoder = countryLocationTrackerBuilder.getGeocoder();
        this.outOfCountryHandler = countryLocationTrackerBuilder.getOutOfCountryHandler();
        this.countryConfig = countryLocationTrackerBuilder.getConfig();
        this.changeNotifier = countryLocationTrackerBuilder.getChangeNotifier();

        // Location errors are ignored, and onTick keeps polling as long as no location has been
        // accepted.
        this.locationListener = new TaggedEventListener<>(new LocationFixListener(this) {
            @Override
            public void onLocationFix(LocationFix fix) {
                handleLocation(fix.getLocation());
            }

            @Override
            public void onError(ServiceError error) {
                // do nothing
            }
        });
    }

    @Override
    public void onTick() {
        // Polls only while nothing has been accepted, so a fix that arrives through the listener
        // stops further polling.
        if(lastLocation == null) {
            handleLocation(LocationEvent.getLocation(locationListener));
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {
        // Clearing this first makes any lookup still running fail the lastLocation check in
        // checkCountry.
        this.lastLocation = null;
        eventBus.unsubscribe(LocationFix.class, locationListener);
        // If lookups are still running, unregistering is left to onRequestFinished. It unregisters
        // once the count reaches zero and the component reports paused.
        if (pendingRequests.get() == 0) {
            lastLocation = null;
            unregister();
        }
    }

    @Override
    public void register() {
        super.register();
        eventBus.subscribe(LocationFix.class, locationListener);
        // Reloads the stored flag on every registration. The value saved in a previous session
        // becomes the baseline, and an address giving the same answer produces no event.
        this.inAllowedCountry = limitedModeManager.isLimitedMode();
    }

    private void handleLocation(Location location) {
        // Accepts at most one location per period. A second fix that arrives while one is held is
        // dropped, even if the device has moved.
        if (location != null && this.lastLocation == null) {
            this.lastLocation = location;
            requestAddress(location);
        }
    }

    private void requestAddress(@NonNull final Location location) {
        // The count is raised before the task is queued, so it cannot reach zero between
        // submission and a fast callback.
        pendingRequests.incrementAndGet();
        TaskBuilder.create()
                .setExecutor(ThreadPools.background())
                .setSupplier(new TaskSupplier<SerializableAddress>() {
                    @Override
                    public SerializableAddress get() {
                        return geocoder.getAddress(location.getLatitude(), location.getLongitude());
                    }
                })
                .setSuccessCallback(new TaskSuccessCallback<SerializableAddress>() {
                    @Override
                    public void onSuccess(SerializableAddress result) {
                        onRequestFinished();
                        checkCountry(result);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(Throwable throwable) {
                        onRequestFinished();
                        // A failed lookup does not clear lastLocation. No new lookup starts until
                        // onStop or the paused teardown resets it.
                        uncaughtException(Thread.currentThread(), throwable);
                    }
                })
                .execute();
    }

    private void onRequestFinished() {
        // Only the last lookup to finish schedules the teardown check. With two lookups running,
        // the first decrement gives 1 and does nothing; the second gives 0 and posts the check.
        if (pendingRequests.decrementAndGet() == 0) {
            postToEventBus(new Runnable() {
                @Override
                public void run() {
                    if (isPaused()) {
                        lastLocation = null;
                        unregister();
                    }
                }
            });
        }
    }

    private void checkCountry(final SerializableAddress address) {
        runIfActive(new Runnable() {
            @Override
            public void run() {
                // A null address, or a location cleared by onStop since the lookup began, leaves
                // all state unchanged.
                if (lastLocation != null && address != null) {
                    boolean inCurrentAllowedCountry = getAllowedCountryCodes().contains(address.getCountryCode());
                    // Example: the stored flag is false and the address code is in the allowed
                    // set, giving true. The new value is saved, LimitedModeEvent(true) is sent,
                    // the opted-out flag is set to true, and outOfCountryHandler is not called. A
                    // change from true to false also calls the handler.
                    if (inCurrentAllowedCountry != inAllowedCountry) {
                        inAllowedCountry = inCurrentAllowedCountry;
                        limitedModeManager.setLimitedMode(inAllowedCountry);
                        LimitedModeEvent limitedModeEvent = new LimitedModeEvent(inAllowedCountry);
                        dispatchEvent(limitedModeEvent);
                        changeNotifier.setSdkOptedOut(inAllowedCountry);
                        if (!inAllowedCountry) {
                            outOfCountryHandler.handle(lastLocation, address);
                        }
                    }
                }
            }
        });
    }

    private Set<String> getAllowedCountryCodes() {
        CountryConfig config = countryConfig.getCountryConfig();
        Set<String> resultSet;
        // An empty set from the config is used as is, so no address matches. Only a null config or
        // a null set falls back to the defaults.
        if (config != null && config.getCountryCodes() != null) {
            resultSet = config.getCountryCodes();
        } else {
            resultSet = CountryConfig.DEFAULT_COUNTRY_CODES;
        }
        return resultSet;
    }

    /**
     * Collects the collaborators for the private constructor. A with* setter that is never called
     * leaves that collaborator null in the tracker.
     */
    public static class CountryLocationTrackerBuilder {

        public EventDispatcher eventDispatcher;

        public Context context;

        public AddressProvider geocoder;

        public EventManager outOfCountryHandler;

        public ConfigHandler config;

        public ConsentState changeNotifier;

        public CountryLocationTrackerBuilder(Context context, EventDispatcher eventDispatcher) {
            this.context = context;
            this.eventDispatcher = eventDispatcher;
        }

        private EventDispatcher getEventDispatcher() {
            return eventDispatcher;
        }

        private Context getContext() {
            return context;
        }

        private AddressProvider getGeocoder() {
            return geocoder;
        }

        private EventManager getOutOfCountryHandler() {
            return outOfCountryHandler;
        }

        private ConfigHandler getConfig() {
            return config;
        }

        private ConsentState getChangeNotifier() {
            return changeNotifier;
        }

        public CountryLocationTrackerBuilder withGeocoder(AddressProvider geocoder) {
            this.geocoder = geocoder;
            return this;
        }

        public CountryLocationTrackerBuilder withOutOfCountryHandler(EventManager outOfCountryHandler) {
            this.outOfCountryHandler = outOfCountryHandler;
            return this;
        }

        public CountryLocationTrackerBuilder withConfig(ConfigHandler config) {
            this.config = config;
            return this;
        }

        public CountryLocationTrackerBuilder withChangeNotifier(ConsentState changeNotifier) {
            this.changeNotifier = changeNotifier;
            return this;
        }


        public CountryLocationTracker build() {
            return new CountryLocationTracker(this);
        }
    }
}
