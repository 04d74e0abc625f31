package unnamed

import android.content.Context
import android.content.Intent

/**
 * Shares a text straight to one social network's app; throws NotInstalledException when that app
 * is not on the device.
 */
object SocialShareHelper {

    enum class Network(val packageName: String) {
        FACEBOOK("com.facebook.katana"),
        WHATSAPP("com.whatsapp"),
        TWITTER("com.twitter.android")
    }

    class NotInstalledException(network: Network) : Exception("${network.packageName} is not installed")

    @JvmStatic
    fun share(network: Network, context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .setPackage(network.packageName)
            .putExtra(Intent.EXTRA_TEXT, text)
        if (context.packageManager.queryIntentActivities(intent, 0).isEmpty()) {
            throw NotInstalledException(network)
        }
        context.startActivity(intent)
    }
}
