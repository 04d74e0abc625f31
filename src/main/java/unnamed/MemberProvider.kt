package unnamed

/**
 * Looks up callable descriptors for an fw7 scope, and filters that scope's members with a
 * predicate over jw7.
 */
interface MemberProvider {
    fun getCallableDescriptors(scope: fw7): List<dj7>
    fun filterMembers(scope: fw7, predicate: Function1<in jw7, Boolean>): Collection<fw7>
}
