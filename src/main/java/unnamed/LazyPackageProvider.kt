/*
 * Finds package fragments by name through the component finder and keeps each built fragment in a
 * cache keyed by name. The cache comes from the context settings. Both lookup methods go through
 * getPackageFragment.
 */
package unnamed

class LazyPackageProvider(components: GlobalComponents) : MemberProvider {
    internal val context: LazyComponentContext = LazyComponentContext(components, TypeMapper.NullTypeMapper.DEFAULT, lazyOf(null))
    val fragmentCache: GetOrPutMap<MemberScope, PackageFragment> = context.settings.createCache()

    /**
     * Gives a one-element list, or an empty list when no package is found.
     */
    override fun getCallableDescriptors(fqName: MemberScope): List<PackageFragment> = listOfNotNull(getPackageFragment(fqName))

    override fun filterMembers(fqName: MemberScope, nameFilter: Function1<in DescriptorName, Boolean>): List<MemberScope> {
        val packageFragment = getPackageFragment(fqName)
        return packageFragment?.getSubPackages() ?: emptyList()
    }

    fun getPackageFragment(descriptorName: MemberScope): PackageFragment? {
        // The finder is queried on every call, even when fragmentCache already holds a fragment
        // for this name.
        val LazyJavaPackageFragment: LazyJavaPackageFragment = context.components.getFinder().findPackage(descriptorName) ?: return null
        val exec = {
            PackageFragment(context, LazyJavaPackageFragment)
        }

        return fragmentCache.getOrPut(descriptorName, exec)
    }
}
