/*
 * Indexes a class's methods and fields by name once, at construction. Only members accepted by
 * memberFilter are kept, and synthetic methods are also dropped.
 */
package unnamed

open class JavaClassMemberIndex(private val jClass: Member, private val memberFilter: (MemberScopeProvider) -> Boolean) : MemberScope2 {
    private val methodFilter = { m: ArtistSection -> memberFilter(m) && !SyntheticMembers.isSynthetic(m) }
    /**
     * Overloads share a name, so methods are grouped into lists, while fields keep one entry per
     * name, a later duplicate replacing an earlier one.
     */
    private val methodsByName: Map<DescriptorName, List<ArtistSection>> =
        jClass.getMethods().asSequence().filter(methodFilter).groupBy { it.name }
    private val fieldsByName: Map<DescriptorName, wr7> =
        jClass.getFields().asSequence().filter(memberFilter).associateBy { it.name }

    /**
     * These sets are rebuilt from jClass on each access rather than read from the maps.
     */
    override val methodNames: Set<DescriptorName>
        get() = jClass.getMethods().asSequence().filter(methodFilter).mapTo(mutableSetOf(), { it.name })
    override val fieldNames: Set<DescriptorName>
        get() = jClass.getFields().asSequence().filter(memberFilter).mapTo(mutableSetOf(), { it.name })

    /**
     * An unknown name yields an empty collection, never null.
     */
    override fun getMethods(name: DescriptorName): Collection<ArtistSection> = methodsByName[name].orEmpty()

    override fun getField(name: DescriptorName): wr7? = fieldsByName[name]
}
