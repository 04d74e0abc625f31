/*
 * Holds a JSON-serialisable copy of a VisitsModeManagerConfig in which every field is nullable,
 * with null meaning the value is absent. It can be filled from a VisitsModeManagerConfig or from
 * JSON through ShoppingConfigParser, and build converts it back through the manager config's
 * builder.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONObject;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

public class ShoppingConfig implements JsonModel {
    public Boolean enabled;

    public Float groceryStoresSimilarity;
    public List<String> groceryNames;

    public Integer homeWorkRadius;
    public Long homeWorkLatency;

    public Long shoppingMallsLatency;
    public List<String> shoppingNames;

    public Double velocityThreshold;

    public ShoppingConfig() {
    }

    /**
     * Copies each value as returned by the data config's getters. Several names change on the way:
     * getGroceryStoresWifiSimilarityThreshold becomes groceryStoresSimilarity, and
     * getHomeWorkGeofenceRadius becomes homeWorkRadius.
     */
    public ShoppingConfig(@NonNull VisitsModeManagerConfig dataConfig) {
        this.enabled = dataConfig.isEnabled();
        this.groceryStoresSimilarity = dataConfig.getGroceryStoresWifiSimilarityThreshold();
        this.groceryNames = dataConfig.getGroceryStoreWifiNames();
        this.homeWorkRadius = dataConfig.getHomeWorkGeofenceRadius();
        this.homeWorkLatency = dataConfig.getHomeWorkLatency();

        this.shoppingMallsLatency = dataConfig.getShoppingMallsLatency();
        this.shoppingNames = dataConfig.getShoppingMallWifiNames();

        this.velocityThreshold = dataConfig.getVelocityThreshold();
    }

    /**
     * Hands every field to the builder, nulls included, so the builder's handling of unset values
     * decides the result.
     */
    public VisitsModeManagerConfig build() {
        return new VisitsModeManagerConfig.VisitsModeManagerConfigBuilder()
                .setEnabled(enabled)
                .setHomeWorkGeofenceRadius(homeWorkRadius)
                .setHomeWorkLatency(homeWorkLatency)
                .setShoppingMallsLatency(shoppingMallsLatency)
                .setGroceryStoresWifiSimilarityThreshold(groceryStoresSimilarity)
                .setShoppingMallWifiNames(shoppingNames)
                .setGroceryStoreWifiNames(groceryNames)
                .setVelocityThreshold(velocityThreshold)
                .build();
    }

    /**
     * parseFromJSON assigns only keys that are present with non-null values. Call this first when
     * reusing an instance, or values from the earlier fill survive.
     */
    public void clear() {
        this.enabled = null;
        this.groceryStoresSimilarity = null;
        this.groceryNames = null;
        this.homeWorkRadius = null;
        this.homeWorkLatency = null;
        this.shoppingMallsLatency = null;
        this.shoppingNames = null;
        this.velocityThreshold = null;
    }

    @Override public void parseFromJSON(JSONObject json) {
        ShoppingConfigParser.fillFromJSON(this, json);
    }

    @Override public JSONObject parseToJSON() throws SdkParseException {
        return ShoppingConfigParser.toJSON(this);
    }
}
