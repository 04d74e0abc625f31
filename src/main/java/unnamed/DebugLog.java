/*
 * Writes debug and error messages to the Android log only while the global enabled switch is on.
 * Any exception thrown by Log is printed instead of reaching the caller.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
	public static boolean enabled = false;

	public static void debug(String tag, String message) {
		if (enabled) {
			try {
				Log.d(tag, message);
			}
			catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	public static void error(String tag, String message) {
		if (enabled) {
			try {
				Log.e(tag, message);
			}
			catch (Exception e){
				e.printStackTrace();
			}
		}
	}
}
