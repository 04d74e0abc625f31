/*
 * Supplies neutral answers to three BaseMemberScope hooks. Method signatures pass their inputs
 * straight through, no extra properties are added and no superclass is reported. Subclasses must
 * still provide the remaining abstract members.
 */
package unnamed

abstract class EmptyMemberScope(c: LazyComponentContext) : BaseMemberScope(c) {

    override fun resolveMethodSignature(
        method: SourceMethod,
        methodTypeParameters: List<TypeParameter>,
        returnType: ItemType,
        valueParameters: List<ValueParameter>
    ): BaseMemberScope.MethodSignatureData {
        return BaseMemberScope.MethodSignatureData(returnType, null, valueParameters, methodTypeParameters, false, emptyList())
    }

    override fun addNonDeclaredProperties(
        name: DescriptorName,
        result: Collection<PropertyDescriptor>
    ) {
    }

    override fun getSuperClassDescriptor(): ClassDescriptor? {
        return null
    }
}
