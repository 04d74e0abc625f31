package unnamed

/**
 * A value that LiveData hands out once: the first consume() returns it, later calls return null,
 * so a navigation or a message isn't repeated when an observer attaches again.
 */
class Event<T>(private val content: T) {

    private var consumed = false

    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return content
    }
}
