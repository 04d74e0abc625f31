/*
 * Wraps a member key string built from a name and a JVM descriptor; equals and hashCode use only
 * that string.
 */
package unnamed

internal class MemberSignature(val signature: String) {

    companion object Factory {
        /**
         * Field keys put '#' between name and descriptor, while method keys join them directly, so
         * create("x", "I") gives "x#I" but fromNameAndDesc gives "xI".
         */
        fun create(name: String, desc: String) = MemberSignature("$name#$desc")

        fun fromSignature(signature: MemberSignature2) = when (signature) {
            is MemberSignature2.MethodSignature -> fromNameAndDesc(signature.name, signature.desc)
            is MemberSignature2.FieldSignature -> create(signature.name, signature.desc)
        }

        /**
         * Resolves the name and descriptor indices through nameResolver, then builds a method key.
         */
        fun fromProto(nameResolver: NameResolver, signature: JvmProtoBuf.JvmMethodSignature) =
                fromNameAndDesc(nameResolver.getString(signature.name), nameResolver.getString(signature.desc))

        fun fromNameAndDesc(name: String, desc: String) = MemberSignature(name + desc)

        /**
         * Keys one parameter of a member: "foo(I)V" with i = 0 gives "foo(I)V@0".
         */
        fun withParameterIndex(signature: MemberSignature, i: Int) =
                MemberSignature("${signature.signature}@$i")
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return when (other) {
                is MemberSignature -> signature == other.signature
                else -> false
            }
        }
        return true
    }

    override fun hashCode(): Int = signature.hashCode()
    override fun toString(): String = "MemberSignature(signature=$signature)"
}
