/*
 * Declares one operation that opens an InputStream from a MemberScope.
 */
package unnamed

import java.io.InputStream

interface StreamOpener {

    fun openStream(context: MemberScope): InputStream
}
