/*
 * Forwards every name, function, classifier, variable and descriptor lookup unchanged to one
 * worker scope that a subclass supplies. Each override returns the worker's result directly, with
 * no caching, filtering or merging.
 */
package unnamed

/**
 * Implements a [NameScope] by delegating all calls to the scope returned by [getWorkerScope].
 */
abstract class DelegatingMemberScope : NameScope {

    /**
     * Called again on every forwarded lookup, so each query sees whatever scope this returns at
     * that moment.
     */
    abstract fun getWorkerScope(): NameScope

    override fun getFunctionNames(): Set<DescriptorName> {
        return getWorkerScope().getFunctionNames()
    }

    override fun getContributedFunctions(name: DescriptorName, location: LocationHolder): Collection<FunctionDescriptor>{
        return getWorkerScope().getContributedFunctions(name, location)
    }

    override fun getContributedClassifier(name: DescriptorName, location: LocationHolder): ClassifierDescriptor?{
        return getWorkerScope().getContributedClassifier(name, location)
    }

    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (DescriptorName) -> Boolean): Collection<TypeRef> {
        return getWorkerScope().getContributedDescriptors(kindFilter, nameFilter)
    }

    override fun getContributedVariables(name: DescriptorName, location: LocationHolder): Collection<PropertyDescriptor> {
        return getWorkerScope().getContributedVariables(name, location)
    }

    override fun getVariableNames(): Set<DescriptorName> {
        return getWorkerScope().getVariableNames()
    }
}
