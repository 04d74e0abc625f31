/*
 * Hands out a wrapped value once; every later consume call returns null.
 */
package unnamed

class Consumable<out T>(
    private val value: T
) {
    private var consumed = false

    fun consume(): T? {
        return if (consumed) {
            null
        }
        else {
            consumed = true
            value
        }
    }
}
