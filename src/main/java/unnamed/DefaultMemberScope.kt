/*
 * Merges lookups across an ordered list of NameScope instances so callers can query them as one
 * scope. Name sets are unioned in scope order, and collection lookups fold each scope's result
 * into an accumulator through ScopeMerger.merge. Classifier lookup returns the first match that is
 * not an expect class. The Factory builds this wrapper only when there are two or more scopes.
 */
package unnamed

/**
 * Scope that combines the results of several scopes.
 */
public class DefaultMemberScope(private val debugName: String, private val scopes: List<NameScope>) : NameScope {

    override fun getFunctionNames(): Set<DescriptorName> {
        // LinkedHashSet keeps names in scope order and drops duplicates, so a name found in
        // several scopes appears once.
        val result = LinkedHashSet<DescriptorName>()

        for (j in scopes) {
            result.addAll(j.getFunctionNames())
        }

        return result
    }

    override fun getContributedFunctions(name: DescriptorName, location: LocationHolder): Collection<FunctionDescriptor> {
        // With a non-empty list, the loop below calls ScopeMerger.merge at least once.
        if (scopes.isEmpty()) return emptyList()

        var result: Collection<FunctionDescriptor>? = null

        for (j in scopes) {
            // The accumulator starts as null and is replaced, scope by scope in list order, by
            // what merge returns for it and that scope's functions.
            result = ScopeMerger.merge(result, j.getContributedFunctions(name, location))
        }

        return result ?: emptyList()
    }

    override fun getContributedClassifier(name: DescriptorName, location: LocationHolder): ClassifierDescriptor? {
        var result: ClassifierDescriptor? = null

        for (j in scopes) {
            val classifier = j.getContributedClassifier(name, location)
            if (classifier != null) {
                // A non-class classifier, or a class that is not expect, ends the search at once,
                // so earlier scopes win over later ones.
                if (classifier !is ClassDescriptor || !classifier.isExpect) {
                    return classifier
                }

                // `expect` class found
                if (result == null) {
                    // Remember the first `expect` class to prefer it to potential nulls from other member scopes
                    result = classifier
                }
            }
        }

        // Null when no scope knows the name; otherwise the first expect class seen. For example,
        // scopes giving [expect A, null, expect B] yield expect A.
        return result
    }

    override fun getContributedDescriptors(
            kindFilter: DescriptorKindFilter,
            nameFilter: (DescriptorName) -> Boolean
    ): Collection<TypeRef> {
        if (scopes.isEmpty()) return emptyList()

        var result: Collection<TypeRef>? = null

        for (j in scopes) {
            // This is the same fold as the function lookup, with kindFilter and nameFilter passed
            // unchanged to every scope.
            result = ScopeMerger.merge(result, j.getContributedDescriptors(kindFilter, nameFilter))
        }

        return result ?: emptyList()
    }

    override fun getContributedVariables(name: DescriptorName, location: LocationHolder): Collection<PropertyDescriptor> {
        if (scopes.isEmpty()) return emptyList()

        var result: Collection<PropertyDescriptor>? = null

        for (j in scopes) {
            result = ScopeMerger.merge(result, j.getContributedVariables(name, location))
        }

        return result ?: emptyList()
    }

    override fun getVariableNames(): Set<DescriptorName> {
        val result = LinkedHashSet<DescriptorName>()

        for (j in scopes) {
            result.addAll(j.getVariableNames())
        }

        return result
    }

    override fun toString() = debugName

    companion object Factory {
        fun create(debugName: String, scopes: List<NameScope>): NameScope =
                when (scopes.size) {
                    0 -> NameScope.EmptyNameScope
                    1 -> scopes.single()
                    else -> DefaultMemberScope(debugName, scopes)
                }
    }
}
