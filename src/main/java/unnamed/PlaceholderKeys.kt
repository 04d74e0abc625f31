/*
 * One shared key instance, made from an anonymous Bounds.Key subclass typed Any.
 */
package unnamed

val PLACEHOLDER_KEY: Bounds.Key<Any> = object : Bounds.Key<Any>() {}
