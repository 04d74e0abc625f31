/*
 * Exposes the isSuspendFunctionType flag of a KotlinType as a named reference object; get casts
 * its receiver, so any non-KotlinType receiver throws ClassCastException.
 */
package unnamed

class SuspendFunctionTypeReference : md7() {
    override fun get(receiver: Any?): Any? {
        return (receiver as KotlinType).isSuspendFunctionType
    }

    override fun getName(): String {
        return "isSuspendFunctionType"
    }

    override fun l(): pe7 {
        return ud7.c(dh7::class.java, "deserialization")
    }

    override fun n(): String {
        return "isSuspendFunctionType(Lorg/jetbrains/kotlin/types/KotlinType;)Z"
    }

    companion object {
        @JvmField
        val INSTANCE: te7 = SuspendFunctionTypeReference()
    }
}
