/*
 * Wraps a delegate l48 and rebuilds itself on change: a nullability change goes to the delegate
 * and gets s() reapplied, and new annotations wrap this in l38.
 */
package unnamed

abstract class DelegatingSimpleType2(private val delegate: l48) :
    q38() {

    public override fun W0(newNullability: Boolean): k58 {
        return Z0_2(newNullability)
    }
    override fun Z0_2(newNullability: Boolean): l48 {
        return if (newNullability == T0()) {
            this
        } else b1().Z0_2(newNullability).a1_2(s())
    }

    override fun a1_2(newAnnotations: jk7): l48 {
        return Y0(newAnnotations)
    }

    override fun b1(): l48 {
        return delegate
    }

    override fun Y0(newAnnotations: jk7): DelegatingSimpleType2 {
        // The check is by reference, so an equal but distinct annotations object still builds a
        // new l38 wrapper.
        return if (newAnnotations !== s()) l38(
            this,
            newAnnotations
        ) else this
    }
}
