/*
 * Looks up package fragment descriptors by name through a memoized cache. On a first lookup the
 * cache calls the subclass's getPackageFragment and initializes any result with components, so
 * components must be set before the first call to getCallableDescriptors.
 */
package unnamed

abstract class AbstractPackageFragmentProvider(
    val storageManager: StorageManager,
    val finder: StreamOpener,
    val moduleDescriptor: ModuleDescriptor
) : MemberProvider {
    lateinit var components: Components

    private val packageCache = storageManager.createMemoizedFunctionWithNullableValues<MemberScope, PackageFragmentDescriptor> {
        fqName ->
        getPackageFragment(fqName)?.also { it.initialize(components) }
    }

    abstract fun getPackageFragment(fqName: MemberScope): PackageFragment?

    override fun getCallableDescriptors(fqName: MemberScope): List<PackageFragmentDescriptor> {
        return listOfNotNull(packageCache(fqName))
    }

    override fun filterMembers(fqName: MemberScope, nameFilter: (DescriptorName) -> Boolean): Collection<MemberScope> {
        return setOf()
    }
}
