package unnamed

import android.content.pm.PackageManager

/** Whether the maker's related app is installed on the device, for its push topic. */
class AppInstallChecker(private val packageManager: PackageManager) {

    fun isRelatedAppInstalled(): Boolean = try {
        packageManager.getPackageInfo(RELATED_APP_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        const val RELATED_APP_PACKAGE = "com.fennenex.spacejumper"
    }
}
