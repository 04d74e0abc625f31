/*
 * Declares a chained writer of key/value pairs: each put method takes a non-null key, may throw
 * IOException, and returns a non-null Editor for further calls.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface Editor {
	@NonNull
	Editor putValue(@NonNull String key, @Nullable Object value) throws IOException;

	@NonNull
	Editor putBoolean(@NonNull String key, boolean value) throws IOException;

	@NonNull
	Editor putInt(@NonNull String key, int value) throws IOException;

	@NonNull
	Editor putLong(@NonNull String key, long value) throws IOException;

}
