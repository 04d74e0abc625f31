package com.nornera.android.engagement.private_;

import android.graphics.Bitmap;
import android.location.Address;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.core.private_.Cancellable;
import com.nornera.android.core.private_.ResponseCallback;

import java.util.List;
import java.util.Locale;

/**
 * Network and geocoding operations of the engagement module. Request methods return handles that
 * cancel the queued work.
 */
public interface EngagementService {

    @Nullable Address geocode(@NonNull Locale locale, @NonNull String address);

    Cancellable fetchConfig(ResponseCallback<byte[]> callback, Long savedConfigTimestamp);

    Cancellable sendRequest(VersionedRegisterConfig registerConfig, ResponseCallback<Void> callback);

    Cancellable fetchImage(String url, ResponseCallback<Bitmap> callback);

    /**
     * Returns one handle per url request, so each tracking call can be cancelled separately.
     */
    List<Cancellable> trackReceivedUrls(List<String> urls, ResponseCallback<Void> callback);

    List<Cancellable> trackImpressionUrls(List<String> urls, ResponseCallback<Void> callback);

    List<Cancellable> trackEngagedUrls(List<String> urls, ResponseCallback<Void> callback);
}
