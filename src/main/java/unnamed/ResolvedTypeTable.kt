/*
 * Gives a TypeTable's types with every type at or after firstNullableIndex rebuilt as nullable.
 * Without that index the list is used unchanged.
 */
package unnamed

class ResolvedTypeTable(typeTable: TypeTable) {
    val types: List<ProtoType>

    init {
        val originalTypes = typeTable.typeList
        // For example, with four types and a first nullable index of 2, types 2 and 3 become
        // nullable while 0 and 1 stay as they are.
        types = if (typeTable.hasFirstNullableIndex()) {
            val firstNullableType = typeTable.firstNullableIndex
            originalTypes.mapIndexed { i, type ->
                if (i >= firstNullableType) {
                    type.toBuilder().setNullable(true).build()
                } else {
                    type
                }
            }
        } else {
            originalTypes
        }
    }

    fun getType(index: Int): ProtoType {
        return types[index]
    }
}
