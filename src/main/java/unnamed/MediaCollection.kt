/*
 * Adds an ordered list of item entries to the size and member-scope contracts.
 */
package unnamed

interface MediaCollection : Sized, MemberScopeProvider {
    fun getEntries(): List<ItemSpec>
}
