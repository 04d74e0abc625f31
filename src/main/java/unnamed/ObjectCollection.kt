/*
 * Declares an abstract mutable collection of Any, leaving every member to subclasses.
 */
package unnamed

abstract class ObjectCollection : MutableCollection<Any>
