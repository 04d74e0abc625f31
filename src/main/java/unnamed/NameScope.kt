/*
 * A scope reports the sets of variable and function names it holds and looks up the descriptors
 * contributed under one name at a location; an empty singleton reports no names.
 */
package unnamed

interface NameScope : ContributionsProvider {

    val variableNames: Set<DescriptorName>
    val functionNames: Set<DescriptorName>

    fun getContributedVariables(name: DescriptorName, location: LocationHolder): Collection<out PropertyDescriptor>
    fun getContributedFunctions(name: DescriptorName, location: LocationHolder): Collection<out FunctionDescriptor>

    companion object {
        // A name filter that accepts every name.
        val acceptAll: Function1<DescriptorName, Boolean> = fun(_: DescriptorName): Boolean {
            return true
        }
    }

    /**
     * Only the two name sets are overridden here; both lookups come from AbstractNameScope.
     */
    object EmptyNameScope : AbstractNameScope() {
        override val variableNames: Set<DescriptorName>
            get() = emptySet()
        override val functionNames: Set<DescriptorName>
            get() = emptySet()
    }
}
