/*
 * Declares an abstract base type that implements SourceMarker without adding any members.
 */
package unnamed

abstract class AbstractSourceMarker : SourceMarker
