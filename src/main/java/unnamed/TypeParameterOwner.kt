/*
 * A declaration that also exposes its type parameters.
 */
package unnamed

interface TypeParameterOwner : Declaration {
    val typeParameters: SubstitutableDescriptor
}
