/*
 * Converts ShoppingConfig to and from org.json objects, using snake_case keys such as
 * grocery_names and velocity_threshold for the camel-case fields. Both directions rethrow any
 * JSONException as an SdkParseException that keeps the original as its cause. When writing, toJSON
 * drops null names inside the two name lists.
 */
package com.nornera.android.location.internal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.nornera.android.core.private_.SdkParseException;

import lombok.SneakyThrows;

public final class ShoppingConfigParser {

    public static JSONObject toJSON(ShoppingConfig c) throws SdkParseException {
        try {
            // With this org.json put, a null value removes the key instead of writing JSON null,
            // so unset fields are left out of the output. A NaN or infinite number makes put
            // throw.
            JSONObject json = new JSONObject();
            json.put("enabled", c.enabled);

            json.put("grocery_stores_similarity", c.groceryStoresSimilarity);
            if (c.groceryNames != null) {
                JSONArray array = new JSONArray();
                for (String name : c.groceryNames) {
                    // Null names are skipped, so the list ["a", null] is written as ["a"].
                    if (name != null) array.put(name);
                }
                json.put("grocery_names", array);
            }

            json.put("home_work_radius", c.homeWorkRadius);
            json.put("home_work_latency", c.homeWorkLatency);

            json.put("shopping_malls_latency", c.shoppingMallsLatency);
            if (c.shoppingNames != null) {
                JSONArray array = new JSONArray();
                for (String shoppingName : c.shoppingNames) {
                    if (shoppingName != null) array.put(shoppingName);
                }
                json.put("shopping_names", array);
            }

            json.put("velocity_threshold", c.velocityThreshold);
            return json;
        } catch (JSONException e) {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Lombok's SneakyThrows lets the checked SdkParseException escape even though the method
     * declares no throws clause.
     */
    @SneakyThrows
    public static void fillFromJSON(ShoppingConfig c, JSONObject json) {
        // isNull is true for a missing key as well as for an explicit null, so either case leaves
        // the field unchanged. A value of the wrong type makes the getter throw, and any fields
        // assigned before that point stay assigned.
        try {
            if (!json.isNull("enabled")) c.enabled = json.getBoolean("enabled");

            if (!json.isNull("grocery_stores_similarity")) {
                // The number is read as a double and then narrowed, so 0.75 in JSON becomes 0.75f.
                c.groceryStoresSimilarity = (float) json.getDouble("grocery_stores_similarity");
            }
            if (!json.isNull("grocery_names")) {
                c.groceryNames = new ArrayList<>();
                // If the key holds something other than an array, optJSONArray returns null and
                // the field ends up as an empty list rather than null.
                JSONArray array = json.optJSONArray("grocery_names");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        // getString coerces non-string elements, so an element 5 is stored as "5".
                        c.groceryNames.add(array.getString(i));
                    }
                }
            }

            // getInt truncates a fractional number, so 120.9 gives 120.
            if (!json.isNull("home_work_radius")) c.homeWorkRadius = json.getInt("home_work_radius");
            if (!json.isNull("home_work_latency")) c.homeWorkLatency = json.getLong("home_work_latency");

            if (!json.isNull("shopping_malls_latency")) {
                c.shoppingMallsLatency = json.getLong("shopping_malls_latency");
            }
            if (!json.isNull("shopping_names")) {
                c.shoppingNames = new ArrayList<>();
                JSONArray array = json.optJSONArray("shopping_names");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        c.shoppingNames.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull("velocity_threshold")) {
                c.velocityThreshold = json.getDouble("velocity_threshold");
            }
        } catch (JSONException e) {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
