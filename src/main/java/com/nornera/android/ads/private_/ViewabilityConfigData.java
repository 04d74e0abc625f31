/*
 * Mutable, nullable copy of ViewabilityConfig that the store keeps and writes to JSON through
 * ViewabilityConfigJson. toConfig turns it back, and null fields become the ViewabilityConfig
 * defaults.
 */
package com.nornera.android.ads.private_;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONObject;

public class ViewabilityConfigData implements JsonModel {

    public Integer adViewTime;
    public Integer videoTime;
    public Float viewRatio;

    public ViewabilityConfigData(){}

    public ViewabilityConfigData(@NonNull ViewabilityConfig config){
        adViewTime = config.getAdViewTime();
        videoTime = config.getVideoTime();
        // Goes through the whole percent, so 0.339f comes back as 0.33f while 0.5f stays 0.5f.
        viewRatio = config.getViewRatioPercent() / 100f;
    }

    public ViewabilityConfig toConfig() {
        return new ViewabilityConfig.Builder().setAdViewTime(adViewTime)
                                              .setVideoTime(videoTime)
                                              .setViewRatio(viewRatio)
                                              .build();
    }

    /**
     * Nulling the fields makes toConfig return the defaults and makes toJson leave the keys out.
     */
    public void reset(){
        adViewTime = null;
        videoTime = null;
        viewRatio = null;
    }

    @Override
    public void parseFromJSON(JSONObject json) {
        ViewabilityConfigJson.fromJson(this, json);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException {
        return ViewabilityConfigJson.toJson(this);
    }
}
