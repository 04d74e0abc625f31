package unnamed

/**
 * A JVM type descriptor or internal name.
 */
public sealed class JvmType {
    override fun toString(): String = JvmTypeFormatter.format(this)

    /**
     * A class, given by its internal name.
     */
    public class ClassType(public val internalName: String) : JvmType()

    /**
     * Wraps a TypeDescriptor rather than an internal name, unlike ClassType.
     */
    public class ObjectType(public val type: TypeDescriptor) : JvmType()

    /**
     * An array of [elementType].
     */
    public class ArrayType(public val elementType: JvmType) : JvmType()
}
