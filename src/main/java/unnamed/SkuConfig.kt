/*
 * Parses a JSON string into the current monthly and annual SKUs plus the list of valid SKUs.
 */
package unnamed

import org.json.JSONObject

class SkuConfig(jsonStr: String) {
    val currentMonthSku: String
    val currentAnnualSku: String
    private val validSkus: List<String>

    init {
        val jsonObj = JSONObject(jsonStr)

        currentMonthSku = jsonObj.getString("current_month_sku")
        // The key is read exactly as spelled; getString throws if the key is missing.
        currentAnnualSku = jsonObj.getString("current_anual_sku")

        val skuList = jsonObj.getJSONArray("all_valid_skus")
        // Copies the array entries into the list in their original order.
        validSkus = (0 until skuList.length()).map {
            skuList.getString(it)
        }
    }

    fun isValidSku(sku: String): Boolean = validSkus.contains(sku)
}
