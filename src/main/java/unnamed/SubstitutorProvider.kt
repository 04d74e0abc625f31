/*
 * A function object; each call builds a new substitution builder from source.
 */
package unnamed

class SubstitutorProvider(val source: TypeSubstitution) : () -> TypeSubstitution.TypeSubstitutionBuilder {
    override fun invoke() = TypeSubstitution.TypeSubstitutionBuilder(source)
}
