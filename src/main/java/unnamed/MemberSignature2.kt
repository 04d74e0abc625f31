/*
 * Models a member's signature as a name plus a descriptor, with separate field and method forms
 * whose toString comes from describe().
 */
package unnamed

/**
 * There are two main pieces of data associated with any member:
 *  - Name
 *  - Descriptor (i.e., signature)
 */
sealed class MemberSignature2 {

    abstract val name: String
    abstract val desc: String

    abstract fun describe(): String

    final override fun toString() = describe()

    class FieldSignature(override val name: String, override val desc: String) : MemberSignature2() {
        override fun describe() = "${nameText()}:${descText()}"

        fun nameText(): String = name
        fun descText(): String = desc

        override fun equals(other: Any?) =
                this === other || other is FieldSignature
                && name == other.name
                && desc == other.desc

        override fun hashCode(): Int = 31 * name.hashCode() + desc.hashCode()
    }

    class MethodSignature(override val name: String, override val desc: String) : MemberSignature2() {
        /**
         * Concatenates name and descriptor directly, e.g. f and ()V give f()V.
         */
        override fun describe() = "$name$desc"

        /**
         * A field and a method with the same name and desc get the same hash, but they are never
         * equal, because each equals checks its own subclass.
         */
        override fun equals(other: Any?) =
                this === other || other is MethodSignature
                && name == other.name
                && desc == other.desc

        override fun hashCode(): Int = 31 * name.hashCode() + desc.hashCode()
    }
}
