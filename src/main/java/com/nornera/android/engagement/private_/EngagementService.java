/*
 * Declares the network and geocoding operations the engagement code relies on: configuration
 * fetch, push registration, image download, tracker URL pings and address lookup. Each call other
 * than geocode returns Cancellable handles and reports its outcome through a Callback instead of a
 * return value.
 */
package com.nornera.android.engagement.private_;

import android.graphics.Bitmap;
import android.location.Address;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.core.private_.Cancellable;
import com.nornera.android.core.private_.Callback;

import java.util.List;
import java.util.Locale;

public interface EngagementService {

    @Nullable Address geocode(@NonNull Locale locale, @NonNull String address);

    Cancellable fetchConfig(Callback<byte[]> callback, Long savedConfigTimestamp);

    Cancellable sendRequest(VersionedRegisterConfig registerConfig, Callback<Void> callback);

    Cancellable fetchImage(String url, Callback<Bitmap> callback);

    List<Cancellable> trackReceivedUrls(List<String> urls, Callback<Void> callback);

    List<Cancellable> trackImpressionUrls(List<String> urls, Callback<Void> callback);

    List<Cancellable> trackEngagedUrls(List<String> urls, Callback<Void> callback);
}
