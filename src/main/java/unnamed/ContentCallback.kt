/*
 * Declares an internal callback type that adds nothing to BaseCallback.
 */
package unnamed

internal interface ContentCallback: BaseCallback
