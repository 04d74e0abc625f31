/*
 * Collects ad request signals. Pending AdRequest2 objects are queued under a lock and then drained
 * by buildSignals into a Bundle holding app data, slots, and one bundle for each request.
 * SignalCollector keeps the recorded data and an index, which onStateChanged either restores from
 * the PlaybackController or saves into it. The lock guards both the pending request set and the
 * collector's record calls.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzuj;

import java.util.ArrayList;
import java.util.HashSet;

public final class SignalManager implements SignalSource {

    public final SignalCollector collector;
    public final PlaybackController store;
    public final RequestIdGenerator idGenerator;

    /**
     * Held only while copying sets or recording, never while the bundles are built.
     */
    public final Object lock = new Object();
    public final HashSet<AdRequest2> pendingRequests = new HashSet<>();
    public final HashSet<AdSlot> pendingSlots = new HashSet<>();

    public SignalManager(String signals, PlaybackController store) {
        collector = new SignalCollector(signals, store);
        this.store = store;
        idGenerator = new RequestIdGenerator();
    }

    @Override
    public final void onStateChanged(boolean storageValid) {
        final long timestamp = Clock.getInstance().currentTimeMillis();
        if (storageValid) {
            // Time since the stored position, which serves as a saved timestamp. Example: saved at
            // 1000, now 5000 and a max age of 3000 give 4000 > 3000, so the index resets to -1.
            final long sessionLength = timestamp - store.getPosition();
            final long maxSessionLength = ConfigProvider.getInstance().get(AdConfig.maxAgeKey);
            if (sessionLength > maxSessionLength) {
                collector.index = -1;
            } else {
                collector.index = store.getIndex();
            }
        } else {
            // When storage is not valid, the current time and index are saved so that a later call
            // can restore them.
            store.setPosition(timestamp);
            store.setIndex(collector.index);
        }
    }

    public final Bundle buildSignals(Context context, SignalCallback callback) {
        final HashSet<AdRequest2> requests = new HashSet<>();
        // Copies and clears under the lock, so requests added while the bundle is being built go
        // to the next call.
        synchronized (lock) {
            requests.addAll(pendingRequests);
            pendingRequests.clear();
        }
        final Bundle extras = new Bundle();
        extras.putBundle("app", collector.toBundle(context, idGenerator.getSessionId()));
        final Bundle slots = new Bundle();
        // Slot bundles cannot be built; any registered slot fails here.
        for (AdSlot slot : pendingSlots) {
            throw new NoSuchMethodError();
        }
        extras.putBundle("slots", slots);

        final ArrayList<Bundle> adRequests = new ArrayList<>();
        for (AdRequest2 request : requests) {
            final Bundle requestBundle = request.toBundle();
            adRequests.add(requestBundle);
        }
        extras.putParcelableArrayList("ads", adRequests);
        // The callback receives exactly the requests drained above.
        callback.onSignalsCollected(requests);
        return extras;
    }

    public final AdRequest2 createRequest(AdRequestInfo info, String s) {
        // Each request gets the next id and a reference back to this source.
        return new AdRequest2(info, this, idGenerator.nextRequestId(), s);
    }

    public final void recordRequest(zzuj adRequest, long n) {
        synchronized (lock) {
            collector.recordRequest(adRequest, n);
        }
    }

    public final void addRequest(AdRequest2 request) {
        synchronized (lock) {
            pendingRequests.add(request);
        }
    }

    public final void addRequests(HashSet<AdRequest2> requests) {
        synchronized (lock) {
            pendingRequests.addAll(requests);
        }
    }

    public final void recordClick() {
        synchronized (lock) {
            collector.recordClick();
        }
    }

    public final void recordImpression() {
        synchronized (lock) {
            collector.recordImpression();
        }
    }
}
