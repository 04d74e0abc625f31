/*
 * Inspects the device and the stored registration state to report which prerequisites are met:
 * Wi-Fi, location providers, network connectivity, location permission, push provider, privacy
 * consent and user data. getRequirements runs every check afresh on each call and returns the
 * results as RequirementStatus entries in a fixed order. System services are looked up once in the
 * constructor, while permissions and consent are read at call time through the context stored in
 * Preconditions.
 */
package com.nornera.android.engagement.private_;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.util.Validator;
import com.nornera.android.engagement.InLocoEngagementOptions;

import java.util.ArrayList;
import java.util.List;

public class RequirementsChecker implements RequirementsProvider {

    public WifiManager wifiManager;
    public LocationManager locationManager;
    public ConnectivityManager connectivityManager;
    public RegistrationStore stateProvider;

    public RequirementsChecker(Context context, RegistrationStore stateProvider) {
        Preconditions.setContext(context);
        // The Wi-Fi manager comes from the application context and the other services from the
        // given context. Any of them may be null, and each check treats null as unavailable.
        wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        locationManager = (LocationManager) context.getSystemService(
                Context.LOCATION_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        this.stateProvider = stateProvider;
    }

    @SuppressLint("MissingPermission")
    private boolean isWifiAvailable() {
        return wifiManager != null
                && (wifiManager.isWifiEnabled() ||
                Validator.isPermissionEnabled(
                        Preconditions.getContext(),
                        Manifest.permission.ACCESS_WIFI_STATE) &&
                        Validator.isAboveOrEqualsToAndroid18() &&
                        wifiManager.isScanAlwaysAvailable()
        );
    }

    /**
     * GPS counts only with fine location permission, while the network provider accepts fine or
     * coarse permission; either enabled provider is enough.
     */
    private boolean isLocationAvailable() {
        boolean isAvailable = locationManager != null;
        boolean isGpsAvailable = isAvailable
                && Validator.isPermissionEnabled(Preconditions.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkAvailable = isAvailable
                && hasLocationPermission()
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isGpsAvailable || isNetworkAvailable;
    }

    /**
     * A network that is still connecting already counts as connected.
     */
    private boolean isNetworkConnected() {
        NetworkInfo networkInfo = connectivityManager != null
                ? connectivityManager.getActiveNetworkInfo()
                : null;
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    private boolean hasLocationPermission() {
        return Validator.isPermissionEnabled(Preconditions.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                || Validator.isPermissionEnabled(Preconditions.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private boolean hasPrivacyConsent() {
        return InLocoEngagementOptions.getInstance(Preconditions.getContext()).hasGivenPrivacyConsent();
    }

    /**
     * Satisfied as soon as any push provider is stored, whatever its value.
     */
    private boolean hasCampaignData() {
        return stateProvider.getPushProvider() != null;
    }

    private boolean hasDeviceData() {
        return stateProvider.getUser() != null;
    }

    /**
     * Type numbers and order are the same on every call, so two results compare equal element by
     * element when nothing has changed.
     */
    @Override
    public List<RequirementStatus> getRequirements() {
        List<RequirementStatus> requirements = new ArrayList<>();
        requirements.add(new RequirementStatus(
                3,
                isWifiAvailable()));
        requirements.add(new RequirementStatus(
                2,
                isLocationAvailable()));
        requirements.add(new RequirementStatus(
                1,
                isNetworkConnected()));
        requirements.add(new RequirementStatus(
                4,
                hasLocationPermission()));
        requirements.add(new RequirementStatus(
                5,
                hasCampaignData()));
        requirements.add(new RequirementStatus(
                6,
                hasPrivacyConsent()));
        requirements.add(new RequirementStatus(
                7,
                hasDeviceData()));
        return requirements;
    }
}
