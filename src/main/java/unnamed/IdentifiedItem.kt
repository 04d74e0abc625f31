/*
 * Declares an abstract base class built from a string id that it does not keep.
 */
package unnamed

abstract class IdentifiedItem(id: String)
