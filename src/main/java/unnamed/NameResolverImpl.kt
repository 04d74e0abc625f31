/*
 * Turns table indices into names by walking parent links in a qualified-name table, with short
 * names taken from a string table. Each public lookup re-walks the chain through resolveNameParts,
 * so nothing is cached.
 */
package unnamed

import java.util.LinkedList

class NameResolverImpl(internal val strings: StringTable, internal val qualifiedNames: QualifiedNameTable) : NameResolver {

    override fun isLocalName(index: Int): Boolean {
        return resolveNameParts(index).third
    }

    /**
     * Package parts are joined with "/", class parts with ".". For example, kotlin, collections,
     * Map and Entry give "kotlin/collections/Map.Entry", and a name with no package parts gives
     * just "Map.Entry".
     */
    override fun getQualifiedName(index: Int): String {
        val (packageParts, classNames, _) = resolveNameParts(index)
        val packageName = classNames.joinToString(".")

        return if (packageParts.isNotEmpty()) packageParts.joinToString("/") + "/" + packageName
        else packageName
    }

    // Walks the chain of parent names from the given index up to the root.
    private fun resolveNameParts(index: Int): Triple<List<String>, List<String>, Boolean> {
        // Each record is walked from child to parent, so addFirst leaves both lists in root-first
        // order. The walk ends at parent index -1. A null kind throws, and any LOCAL record in the
        // chain marks the whole name as local.
        val packageParts = LinkedList<String>()
        val classNames = LinkedList<String>()
        var isLocalClassName = false

        var currentIndex = index
        while (currentIndex != -1) {
            val record = qualifiedNames.getQualifiedName(currentIndex)

            val string = strings.getString(record.shortName)
            when (record.kind!!) {
                QualifiedNameTable.QualifiedName.Kind.PACKAGE -> packageParts.addFirst(string)
                QualifiedNameTable.QualifiedName.Kind.CLASS -> classNames.addFirst(string)
                QualifiedNameTable.QualifiedName.Kind.LOCAL -> {
                    classNames.addFirst(string)
                    isLocalClassName = true
                }
            }

            currentIndex = record.parentQualifiedName
        }

        return Triple(packageParts, classNames, isLocalClassName)
    }


    override fun getString(index: Int): String = strings.getString(index)

}
