/*
 * Wraps a reflected Java field as a JavaField, taking its type and enum-constant status from
 * java.lang.reflect.Field.
 */
package unnamed

import java.lang.reflect.Field

class ReflectJavaField(override val member: Field) : ReflectJavaMember(), JavaField {

    /**
     * Reports false for every field, without asking the reflected Field.
     */
    override val isSyntheticMember: Boolean
        get() = false

    /**
     * Built from the generic type, so type arguments such as List<String> are kept.
     */
    override val type: TypeToken
        get() = TypeToken.Factory.create(member.getGenericType())

    override fun isEnumConstant2(): Boolean = member.isEnumConstant

}
