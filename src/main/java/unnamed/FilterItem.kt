package unnamed

/**
 * One chip of the genre filter row: its key (a genre's dns; null for the fixed chips), the name it
 * stands for and the label it shows. Two items are equal when they are of the same kind and key.
 */
abstract class FilterItem<T>(val key: String?, val name: String?, val label: T) {

    val dns: String?
        get() = key

    override fun equals(other: Any?) = other != null && other.javaClass == javaClass && (other as FilterItem<*>).key == key

    override fun hashCode() = key?.hashCode() ?: 0
}
