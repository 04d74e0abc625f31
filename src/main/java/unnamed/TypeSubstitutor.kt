/*
 * Builds substitutions that replace types keyed by their type constructor. When the first
 * parameter is reified, the factory returns a map-backed substitutor from parameter constructors
 * to arguments; otherwise it returns a ParameterArgumentSubstitution. Lookups go from a KotlinType
 * to its constructor and then through getReplacement.
 */
package unnamed

abstract class TypeSubstitutor : TypeSubstitution() {
    companion object Factory {
        fun create(kotlinType: KotlinType): TypeSubstitution =
                simpleTypeOf(kotlinType.constructor, kotlinType.arguments)

        @JvmStatic
        fun simpleTypeOf(
                typeConstructor: TypeConstructor,
                arguments: List<TypeProjection>
        ): TypeSubstitution {
            val parameters = typeConstructor.parameters
            // Only the first parameter is checked; an empty parameter list counts as not reified.
            val isReifiedTypeParameter =
                    parameters.firstOrNull()?.isReified == true

            // Maps each parameter's type constructor to the argument at the same position
            if (isReifiedTypeParameter) {
                val typeConstructors = typeConstructor.parameters.map { it.typeConstructor }
                // zip pairs items by position and stops at the shorter list, so 2 parameters and 3
                // arguments yield 2 keys.
                val keys = typeConstructors.zip(arguments)
                        .toMap()
                return createByMap(keys)
            }
            return ParameterArgumentSubstitution(parameters, arguments)
        }

        @JvmStatic
        @JvmOverloads
        fun createByMap(
            substitution: Map<TypeConstructor, TypeProjection>,
            approximateCapturedTypes: Boolean = false
        ): TypeSubstitutor {
            return object : TypeSubstitutor() {
                override fun getReplacement(key: TypeConstructor): TypeProjection? {
                    return substitution[key]
                }

                override fun approximateCapturedTypes(): Boolean = approximateCapturedTypes

                /**
                 * Reports emptiness from the map size alone.
                 */
                override fun isEmpty(): Boolean = substitution.isEmpty()
            }
        }
    }

    abstract fun getReplacement(key: TypeConstructor): TypeProjection?

    override fun get(key: KotlinType): TypeProjection? =
            getReplacement(key.constructor)
}
