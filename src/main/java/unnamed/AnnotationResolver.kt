/*
 * Extension on gq7 that builds a dq7 from itself and the given annotations owner.
 */
package unnamed

internal fun gq7.resolveAnnotations(annotationsOwner: mr7): jk7 =
        dq7(this, annotationsOwner)
