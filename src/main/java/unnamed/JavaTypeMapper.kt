/*
 * Maps ClassDescriptors to a result T and a signature. Name and Kotlin-type mapping default to
 * null, and isRaw defaults to true.
 */
package unnamed

interface JavaTypeMapper<out T> {
    fun mapToType(source: ClassDescriptor): T
    fun mapToSignature(source: ClassDescriptor): String
    fun mapToName(classDescriptor: ClassDescriptor): String? = null
    fun mapToKotlinType(kotlinType: ItemType): ItemType? = null
    fun isRaw(): Boolean = true
    fun writeGenericType(kotlinType: ItemType, descriptor: ClassDescriptor)
    fun commonSupertype(types: Collection<ItemType>): ItemType
}
