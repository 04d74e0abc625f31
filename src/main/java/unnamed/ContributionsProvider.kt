/*
 * Declares a lookup that returns descriptors filtered by kind and name, and a nullable classifier
 * lookup by name and location.
 */
package unnamed

interface ContributionsProvider {
    fun getContributedDescriptors(
        kindFilter: f08 = f08.n,
        nameFilter: Function1<in jw7, Boolean> = j08.a.a()
    ): Collection<ni7>

    fun getContributedClassifier(name: jw7, location: yn7): ii7?
}
