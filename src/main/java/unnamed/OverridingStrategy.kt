/*
 * Callback contract used while resolving inherited members: implementations receive synthesized
 * fake overrides and get told about inheritance or override conflicts. By default, overridden
 * descriptors are stored directly on the member.
 */
package unnamed

abstract class OverridingStrategy {
    abstract fun addFakeOverride(fakeOverride: CallableMemberDescriptor)

    abstract fun inheritanceConflict(
            first: CallableMemberDescriptor,
            second: CallableMemberDescriptor
    )

    abstract fun overrideConflict(
            fromSuper: CallableMemberDescriptor,
            fromCurrent: CallableMemberDescriptor
    )

    open fun setOverriddenDescriptors(member: CallableMemberDescriptor,
                                      overridden: Collection<CallableMemberDescriptor>) {
        member.setOverriddenDescriptors(overridden)
    }

}
