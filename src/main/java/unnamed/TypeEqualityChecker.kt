/*
 * Decides whether two KotlinType values are equal by delegating to TypeChecker with
 * DefaultTypeContext.
 */
package unnamed

object TypeEqualityChecker {

    fun areEqual(type1: KotlinType, type2: KotlinType): Boolean {
        return TypeChecker.typesEqual(DefaultTypeContext, type1, type2)
    }

}
