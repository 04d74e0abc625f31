package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast

/** Shows short messages to the user as toasts, on the app's context so any caller may use it. */
class ToastHelper(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    fun show(message: CharSequence) {
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
    }

    /** Shows the message just above the anchor view. */
    fun showTooltip(anchor: View, message: CharSequence) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val toast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.TOP or Gravity.START, location[0], location[1] - anchor.height)
        toast.show()
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): ToastHelper = ToastHelper(context)
    }
}
