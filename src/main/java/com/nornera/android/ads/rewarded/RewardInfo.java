/*
 * Holds a reward's item, amount and URL, read through getters and converted to and from JSON by
 * RewardJson. A missing or null key leaves its field at the default: null strings and an amount of
 * 0.
 */
package com.nornera.android.ads.rewarded;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONObject;

public class RewardInfo implements JsonModel
{
    public String item;
    public int amount;
    public String rewardUrl;

    public RewardInfo()
    {
    }

    public String getItem()
    {
        return item;
    }

    public int getAmount()
    {
        return amount;
    }

    public String getRewardUrl()
    {
        return rewardUrl;
    }

    @Override
    public void parseFromJSON(JSONObject jsonObject)
    {
        RewardJson.fillFromJson(this, jsonObject);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        return RewardJson.toJson(this);
    }

    public RewardInfo(JSONObject reward)
    {
        parseFromJSON(reward);
    }
}
