/*
 * Describes a class by member scope, subclasses, and name-filtered member lookup.
 */
package unnamed

interface ClassDescriptor : StoriesContainer, Declarable {
    val memberScope: MemberScope
    val subclasses: Collection<ClassDescriptor>

    fun getMembers(nameFilter: Function1<Name, Boolean>): Collection<DescEquip>
}
