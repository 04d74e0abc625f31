package unnamed

/**
 * A Kotlin Function whose result type R is covariant.
 */
interface ResultProvider<out R> : Function<R>
