package unnamed

/**
 * Orders comparables in descending order by swapping the arguments; reversed() returns db7.a.
 */
internal object ReverseComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any?>> = db7.a
}
