/*
 * Stands for an integer value together with the types it may take; possibleTypes and module are
 * lateinit, so they must be set before b() or l() is called, or those calls throw.
 */
package unnamed

import java.util.ArrayList

class IntegerValueType : x48 {
    var value: Long = 0L
    lateinit var possibleTypes: ArrayList<e48>
    lateinit var module: aj7

    override fun b(): Collection<e48> {
        return possibleTypes
    }

    override fun c(): List<vj7> {
        return emptyList()
    }

    override fun l(): eh7 {
        return module.l()
    }

    override fun toString(): String {
        return "IntegerValueType($value)"
    }

    override fun a(kotlinTypeRefiner: v58): x48 {
        return this
    }

    override fun f() = false
    override fun e() = null
}
