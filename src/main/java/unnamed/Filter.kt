package unnamed

/**
 * What a FilterTextView filters by; the view only holds it for its owner.
 */
interface Filter<T>
