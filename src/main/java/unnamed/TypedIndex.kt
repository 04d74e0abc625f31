/*
 * Index tagged with an ItemType; getTypeIfFlagged returns it only when flagged.
 */
package unnamed

open class TypedIndex(open val type: ItemType, val index: Int, val flagged: Boolean) {

    fun getTypeIfFlagged(): ItemType? = type.takeIf { flagged }
    
}
