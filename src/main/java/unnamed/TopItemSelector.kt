/*
 * Chooses the best media items from a list. Items below score 3 are dropped and the rest are
 * ordered by the comparators. The result is cut to a limit. By default the limit is bucketOf of
 * the full input size, counted before filtering. For example, 12 items give a limit of 2 even if
 * only one item qualifies. An explicit null limit returns every qualifying item.
 */
package unnamed

import kotlin.math.min

class TopItemSelector {
    // Keeps items scoring at least 3, sorted by score and then id, both descending
    fun <T : MediaItem> select(
        items: List<T>,
        limit: Int? = bucketOf(items.size)
    ): ArrayList<T> {
        // With the default limit, any list of five or fewer items ends here with an empty result.
        if (limit != null && limit == 0) {
            return ArrayList()
        }

        val filtered = items.filter { it.score >= 3 }
        val secondaryComparator = ScoreComparator<T>()
        val comparator = TieBreakComparator(secondaryComparator)
        val sortedItems = filtered.sortedWith(comparator)

        return if (limit == null) {
            ArrayList(sortedItems)
        } else {
            // min keeps subList in bounds when fewer items qualify than the limit allows.
            ArrayList(sortedItems.subList(0, min(sortedItems.size, limit)))
        }
    }

    // Maps an item count to a default limit, one step per five items, at most 5
    fun bucketOf(count: Int): Int {
        return when {
            // Thresholds are inclusive: 5 items give 0, 6 give 1, 25 give 4 and 26 or more give 5.
            count <= MAX_BUCKET_ZERO -> 0
            count <= MAX_BUCKET_ONE -> 1
            count <= MAX_BUCKET_TWO -> 2
            count <= MAX_BUCKET_THREE -> 3
            count <= MAX_BUCKET_FOUR -> 4
            else -> 5
        }
    }

    class ScoreComparator<T : MediaItem> : Comparator<T> {
        /**
         * Arguments are reversed so that higher scores sort first.
         */
        override fun compare(o1: T, o2: T): Int = compareValues(o2.score, o1.score)
    }

    class TieBreakComparator<T : MediaItem>(
        private val scoreComparator: Comparator<T>
    ) : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            val scoreDiff = scoreComparator.compare(o1, o2)
            // Equal scores put the larger id first. Because sortedWith is stable, items equal in
            // both score and id keep their input order.
            return if (scoreDiff == 0) compareValues(o2.id, o1.id) else scoreDiff
        }
    }

    private companion object {
        const val MAX_BUCKET_ZERO = 5
        const val MAX_BUCKET_ONE = 10
        const val MAX_BUCKET_TWO = 15
        const val MAX_BUCKET_THREE = 20
        const val MAX_BUCKET_FOUR = 25
    }
}
