/*
 * Looks up an optional delegate value for a property from its field declaration and descriptor;
 * the nested object always answers null.
 */
package unnamed

interface PropertyDelegateResolver {

    object NullPropertyDelegateResolver : PropertyDelegateResolver {
        override fun getPropertyDelegate(
            field: FieldDeclaration,
            descriptor: PropertyDescriptor
        ): ValueWrapper<*>? = null
    }

    fun getPropertyDelegate(field: FieldDeclaration, descriptor: PropertyDescriptor): ValueWrapper<*>?
}
