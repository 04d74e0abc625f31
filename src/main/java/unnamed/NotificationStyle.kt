package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.fennenex.ouvirmusica.R

/** How a push notification's custom views look: the app's name and notification icon, dark text and a purple tint. */
class NotificationStyle(context: Context) {
    val appName: String = context.getString(R.string.app_name)
    val smallIconRes = R.drawable.logo_letras
    val textColor = ContextCompat.getColor(context, R.color.md_grey_800)
    val tintColor = ContextCompat.getColor(context, R.color.custom_purple)
}
