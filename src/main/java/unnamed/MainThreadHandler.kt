package unnamed

import android.os.Handler
import android.os.Looper

/**
 * A handler for executing tasks on the MainThread
 */
class MainThreadHandler : Handler(Looper.getMainLooper())
