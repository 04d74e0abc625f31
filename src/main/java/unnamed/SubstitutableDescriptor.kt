package unnamed

/**
 * Narrows mi7's b and original so that both return SubstitutableDescriptor.
 */
interface SubstitutableDescriptor : mi7 {
    override fun b(substitutor: e58): SubstitutableDescriptor

    override val original: SubstitutableDescriptor
}
