package unnamed

/**
 * As a fun interface, a visitor can be written as a lambda.
 */
fun interface ClassDescriptorVisitor {
    fun visitClassDescriptor(classDescriptor: ClassDescriptor)

    /** Visitor that ignores every class descriptor. */
    object EmptyClassDescriptorVisitor : ClassDescriptorVisitor {
        override fun visitClassDescriptor(classDescriptor: ClassDescriptor) {}
    }
}
