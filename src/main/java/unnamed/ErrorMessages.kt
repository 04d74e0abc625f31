/*
 * Maps an ErrorType to the string shown to the user: no connection and server errors have their
 * own messages, and any other type gets the generic API error.
 */
package unnamed

import android.content.Context
import com.fennenex.ouvirmusica.R

/**
 * The message shown for an API error.
 */
object ErrorMessages {

    @JvmStatic
    fun getMessage(context: Context, error: ErrorType): String = context.getString(
        when (error) {
            ErrorType.NO_CONNECTION -> R.string.error_message_no_connection
            ErrorType.SERVER_ERROR -> R.string.error_message_server_error
            else -> R.string.error_message_generic_api_error
        }
    )
}
