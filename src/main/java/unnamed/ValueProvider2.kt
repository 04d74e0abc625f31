/*
 * Extends ValueProvider with getValue, which returns any nullable value.
 */
package unnamed

interface ValueProvider2 : ValueProvider {
    fun getValue(): Any?
}
