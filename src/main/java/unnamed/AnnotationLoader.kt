/*
 * Declares the lookups that return annotation lists of type A for classes, enum entries,
 * callables, property fields, types, type parameters, value parameters and receivers, plus a value
 * of type C for a property's default value.
 */
package unnamed

/**
 * Loads the annotations of deserialized declarations and the constant values of their properties.
 */
interface AnnotationLoader<A : Any, C : Any?> {
    fun loadClassAnnotations(container: x18.a): List<A>

    fun loadEnumEntryAnnotations(container: x18, enumEntry: nu7): List<A>

    fun loadCallableAnnotations(container: x18, proto: ex7, kind: y08): List<A>

    fun loadPropertyDelegateFieldAnnotations(container: x18, proto: uu7): List<A>

    fun loadTypeAnnotations(proto: xu7, nameResolver: jv7): List<A>

    fun loadValueParameterAnnotations(container: x18, callableProto: ex7, kind: y08, parameterIndex: Int, proto: bv7): List<A>

    fun loadTypeParameterAnnotations(proto: zu7, nameResolver: jv7): List<A>

    fun loadPropertyBackingFieldAnnotations(container: x18, proto: uu7): List<A>

    /**
     * The result is nullable, so an implementation can report that no default value exists.
     */
    fun loadPropertyDefaultValue(container: x18, proto: uu7, expectedType: e48): C?

    fun loadReceiverAnnotations(container: x18, proto: ex7, kind: y08): List<A>
}
