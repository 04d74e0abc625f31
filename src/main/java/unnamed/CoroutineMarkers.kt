/*
 * Holds one shared MemberScope built from the name "kotlin.suspend".
 */
package unnamed

object CoroutineMarkers {

    val SUSPEND_MARKER = MemberScope("kotlin.suspend")
}
