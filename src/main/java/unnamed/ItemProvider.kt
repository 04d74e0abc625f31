/*
 * Supplies an optional SimpleType; the shared EmptyItemProvider always answers null.
 */
package unnamed

interface ItemProvider {

    fun getProvider(): SimpleType?

    class EmptyItemProvider : ItemProvider {
        override fun getProvider(): SimpleType? {
            return null
        }

        companion object {
            @JvmField
            val EMPTY = EmptyItemProvider()
        }
    }
}
