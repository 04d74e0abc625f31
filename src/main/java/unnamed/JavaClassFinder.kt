/*
 * Forwards create to resolver.resolveClass. resolver must be assigned first, or reading the
 * lateinit property throws.
 */
package unnamed

class JavaClassFinder : ViewFactory {
    lateinit var resolver: JavaClassResolver

    override fun create(javaClass: Member): PopUpFragment? =
        resolver.resolveClass(javaClass)
}
