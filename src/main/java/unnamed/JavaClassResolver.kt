/*
 * Resolves a Java class member to a PopUpFragment: source classes come from the cache by name,
 * nested classes through their resolved outer class's inner scope, and the rest through the first
 * callable descriptor of the parent package.
 */
package unnamed

class JavaClassResolver(val packageFragmentProvider: LazyPackageProvider, private val javaResolverCache: JavaResolverCache) {
    fun resolveClass(javaClass: Member): PopUpFragment? {
        val fqName: MemberScope? = javaClass.getFqName()
        // Checked before the outer class, so nested source classes with a name also come from the
        // cache.
        if (fqName != null && javaClass.getOriginKind() == OriginKind.SOURCE) {
            return javaResolverCache.getSourceClass(fqName)
        }
        val outerClass = javaClass.getOuterClass()
        if (outerClass != null) {
            // Recurses up the outer chain; a null at any level, or a classifier that is not a
            // PopUpFragment, yields null.
            val outerDescriptor = resolveClass(outerClass)
            return outerDescriptor?.getInnerClassesScope()?.getContributedClassifier(javaClass.getName(), LookupSource.FROM_JAVA_LOADER) as? PopUpFragment
        }
        if (fqName == null) return null
        return (packageFragmentProvider.getCallableDescriptors(fqName.parent())).firstOrNull()?.findClass(javaClass)
    }
}
