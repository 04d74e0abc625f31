package unnamed

/**
 * The shuffled order of the queue's indexes. Shuffled play walks this order: next and previous go
 * round it, and the last index of the order is the last track.
 */
class PlaylistQueue {
    private val order = ArrayList<Int>()

    /** The index the queue points at, or -1 for an empty queue. */
    var current: Int = -1
        private set

    /** A new random order of count indexes. */
    fun reset(count: Int) {
        order.clear()
        order.addAll((0 until count).shuffled())
        current = order.firstOrNull() ?: -1
    }

    /** Puts index at position of the order; an index of -1 takes the one already there. */
    fun setAt(index: Int, position: Int) {
        if (order.isEmpty()) return
        val at = position.coerceIn(0, order.size - 1)
        if (index >= 0) {
            order.remove(index)
            order.add(at, index)
        }
        current = order[at]
    }

    /** Appended songs join the order at random places after the current one. */
    fun onAppended(count: Int) {
        val start = order.size
        val after = order.indexOf(current) + 1
        for (index in start until start + count) {
            order.add((after..order.size).random(), index)
        }
    }

    /** A song left the queue: the highest index goes, as the indexes after the removed one shift down. */
    fun onRemoved() {
        order.remove(order.size - 1)
        if (current >= order.size) current = order.firstOrNull() ?: -1
    }

    fun nextShuffled(index: Int): Int = step(index, 1)

    fun previousShuffled(index: Int): Int = step(index, -1)

    fun isLast(index: Int): Boolean = order.isNotEmpty() && order.last() == index

    private fun step(index: Int, direction: Int): Int {
        if (order.isEmpty()) return -1
        val position = order.indexOf(index)
        current = order[Math.floorMod(position + direction, order.size)]
        return current
    }
}
