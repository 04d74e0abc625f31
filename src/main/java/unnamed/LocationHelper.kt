package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.fennenex.ouvirmusica.LetrasApp

/**
 * The device's last known location, which song hits carry.
 */
class LocationHelper {

    /** The newest fix among the enabled providers; null without location permission or a fix. */
    fun getLastLocation(): Location? {
        val manager = LetrasApp.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    companion object {
        val instance = LocationHelper()
    }
}
