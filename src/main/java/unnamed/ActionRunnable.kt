/*
 * Wraps a Kotlin lambda as a Java Runnable that invokes it.
 */
package unnamed

internal class ActionRunnable(private val action: (() -> Unit)) : Runnable {

    override fun run() {
        action.invoke()
    }
}
