/*
 * Wraps a read-only list of Requirement values built from a RequirementTable.
 */
package unnamed

class RequirementList private constructor(
    private val requirements: List<Requirement>
) {
    /**
     * An index that is negative or past the end gives null instead of throwing.
     */
    fun getRequirement(index: Int): Requirement? {
        return requirements.getOrNull(index)
    }

    companion object {
        val EMPTY: RequirementList = RequirementList(emptyList())

        /**
         * A table with zero requirements always maps to the shared EMPTY instance.
         */
        fun fromTable(table: RequirementTable): RequirementList =
            if (table.requirementCount == 0) EMPTY
            else RequirementList(table.requirementList)
    }
}
