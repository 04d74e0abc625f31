/*
 * Keeps a purchase as its raw JSON text and signature, parsing the JSON once at construction so
 * the token and product id are read from the parsed object; PurchaseResult pairs a response code
 * with a list of purchases.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Represents a purchase. */
public class Purchase {
    public final String json;
    public final String signature;
    public final JSONObject jsonObject;

    public Purchase(String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        // Malformed JSON makes the constructor throw JSONException, so no Purchase exists without
        // a parsed object.
        jsonObject = new JSONObject(json);
    }

    public static class PurchaseResult {
        public List<Purchase> purchases;
        public int responseCode;

        public PurchaseResult(int responseCode, List<Purchase> purchases) {
            this.purchases = purchases;
            this.responseCode = responseCode;
        }

        public List<Purchase> getPurchases() {
            return purchases;
        }

        public int getResponseCode() {
            return responseCode;
        }
    }

    public String getJson() {
        return json;
    }

    public String getToken() {
        // Uses "token" when present, else "purchaseToken"; with neither, optString yields an empty
        // string.
        return jsonObject.optString("token", jsonObject.optString("purchaseToken"));
    }

    public String getSignature() {
        return signature;
    }

    public String getProductId() {
        return jsonObject.optString("productId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Purchase)) {
            return false;
        }

        Purchase other = (Purchase) object;
        // Equality compares the raw JSON text and signature, not the parsed fields; hashCode uses
        // only json, which equal purchases share.
        boolean equal = TextUtils.equals(json, other.getJson())
                && TextUtils.equals(signature, other.getSignature());
        return equal;
    }

    @Override
    public int hashCode() {
        return json.hashCode();
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + json;
    }
}
