/*
 * Declares the ads analytics events as one method per event, each taking the ad and the values
 * that event reports; how and when they reach the server is left to the implementation. Most
 * events come in pairs: a success call with a duration or timestamp, and an error call with the
 * Throwable or message that stopped it.
 */
package com.nornera.android.ads.private_;

import android.graphics.PointF;

import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.ads.rewarded.RewardInfo;
import com.nornera.android.ads.video.VideoEvent;
import com.nornera.android.core.private_.Response;

import java.util.Map;

/**
 * The ads analytics events. AdEventTracker sends them through core's DataController.
 */
public interface EventTracker
{
    void start();

    void trackSdkInitialization(long timeDuration, boolean initializedInMainThread);

    /**
     * A request that returns no ad goes to trackAdRequestFailure instead, which takes the error
     * text in place of the Advertisement.
     */
    void trackAdRequest(String sessionId, long loadDuration, String targetId, Advertisement ad);

    void trackAdRequestFailure(String sessionId, long loadDuration, String error, String targetId);

    void trackAdLoad(Advertisement ad, long loadDuration, boolean success);

    void trackAdLoadEvent(Advertisement ad, String eventType, Map<String, Object> data);

    void trackPageView(Advertisement ad, long loadDuration);

    void trackPageViewError(Advertisement ad, Throwable error);

    void trackPageLoad(Advertisement ad, long loadDuration);

    void trackBackToApp(Advertisement ad, long loadDuration);

    void trackBackToAppError(Advertisement ad, Throwable error);

    void trackImpression(Advertisement ad, long imprTimestamp);

    void trackImpressionError(Advertisement ad, Throwable error);

    void trackScreenImpression(Advertisement ad, ViewTracker viewTracker);

    void trackWebviewLoading(Advertisement ad, long loadDuration, long timestamp);

    void trackWebviewLoadingError(Advertisement ad, long loadDuration, String error);

    /**
     * Sent apart from trackClick, this one carries the touch point, whether the click was
     * accepted, and the origin and destination of the click.
     */
    void trackClickCoord(Advertisement ad, PointF coord, boolean accepted, String origin, String destination, long clickTimestamp);

    void trackClick(Advertisement ad, long clickTimestamp);

    void trackClickError(Advertisement ad, Throwable error);

    void trackVideo(Advertisement ad, VideoEvent videoEvent, Map<String, Object> data);

    void trackVideoError(Advertisement ad, VideoEvent videoEvent, String error);

    void trackReward(Advertisement ad, RewardInfo reward);

    void trackRequestPerformed(Response requestInfo);
}
