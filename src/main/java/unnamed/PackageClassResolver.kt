/*
 * Resolves a class id by searching the package fragments for its package, skipping any that are
 * not m18, and returning the first non-null hit or null.
 */
package unnamed

class PackageClassResolver(private val packageFragmentProvider: ej7) : f18 {
    override fun a(classId: ew7): e18? {
        val packageFragments = packageFragmentProvider.a(classId.h())
        for (fragment in packageFragments) {
            val resolver = (fragment as? m18 ?: continue).o0()
            val clazz = resolver.a(classId)
            if (clazz != null) {
                return clazz
            }
        }
        return null
    }
}
