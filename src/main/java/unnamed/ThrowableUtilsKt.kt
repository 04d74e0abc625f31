package unnamed

/**
 * Verifies if this [Throwable] is an instance of IntelliJ's ProcessCanceledException, matched by class name.
 */
fun Throwable.isProcessCanceledException(): Boolean {
    // Matches by name, so it needs no IntelliJ classes at runtime and also matches subclasses.
    var clazz: Class<*>? = this.javaClass

    do {
        // canonicalName is null for anonymous or local classes, so those levels never match and
        // the walk goes on to the superclass.
        if (clazz?.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
            return true
        }

        clazz = clazz?.superclass
    } while (clazz != null)

    return false
}

/**
 * Throws [e] unchanged; the return type only lets callers write `throw rethrowAsRuntime(e)`.
 */
fun rethrowAsRuntime(e: Throwable): RuntimeException {
    // Never returns; e is thrown as is, even when it is a checked exception.
    throw e
}
