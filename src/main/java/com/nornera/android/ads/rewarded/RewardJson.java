/*
 * Maps RewardInfo's fields to and from JSON under the keys item, amount and reward_url, turning
 * JSON errors into SdkParseException.
 */
package com.nornera.android.ads.rewarded;

import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardJson
{
    /*
     * [[
     *
     *  JSON Keys
     *
     */

    private static final String ITEM = "item";
    private static final String AMOUNT = "amount";
    private static final String REWARD_URL = "reward_url";

    /*
     * ]]
     *
     *  JSON Keys
     *
     */

    public static JSONObject toJson(RewardInfo rewardInfo) throws SdkParseException
    {
        try
        {
            JSONObject object = new JSONObject();
            // JSONObject.put with a null value removes the key, so a null item or URL is left out
            // of the object rather than written as JSON null.
            object.put(ITEM, rewardInfo.item);
            object.put(AMOUNT, rewardInfo.amount);
            object.put(REWARD_URL, rewardInfo.rewardUrl);

            return object;
        }
        catch (JSONException ex)
        {
            throw new SdkParseException("Failed to parse json: " + ex.getMessage(), ex);
        }
    }

    public static void fillFromJson(RewardInfo rewardInfo, JSONObject jsonObject)
    {
        try
        {
            // isNull is true for a missing key and for JSON null, and either leaves the field as
            // it was.
            if (!jsonObject.isNull(ITEM))
            {
                rewardInfo.item = jsonObject.getString(ITEM);
            }

            if (!jsonObject.isNull(AMOUNT))
            {
                // getInt accepts numbers and numeric strings and truncates 2.9 to 2. A value such
                // as "two" throws, and any field already assigned keeps its new value.
                rewardInfo.amount = jsonObject.getInt(AMOUNT);
            }

            if (!jsonObject.isNull(REWARD_URL))
            {
                rewardInfo.rewardUrl = jsonObject.getString(REWARD_URL);
            }
        }
        catch (JSONException ex)
        {
            // The parse error is thrown without being declared
            throw sneakyThrow(new SdkParseException("Failed to parse json: " + ex.getMessage(), ex));
        }
    }

    /**
     * The cast to T is erased, so the checked exception is rethrown unchanged and no throws clause
     * is needed. The method never returns, and its return type lets callers write throw before the
     * call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
