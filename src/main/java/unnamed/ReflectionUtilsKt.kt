/*
 * Looks up a class by name without initializing it; returns null when not found.
 */
package unnamed

fun ClassLoader.tryLoadClass(fqName: String): Class<*>? =
	try {
		Class.forName(fqName, false, this)
	} catch (e: ClassNotFoundException) {
		null
	}
