/*
 * Pairs a RequestInfo with an array nesting count and gives the pair value semantics: equality and
 * hashing use both fields, and the string form wraps the id's own toString.
 */
package unnamed

// A class id wrapped in arrayDepth levels of kotlin/Array, printed as kotlin/Array<...<classId>...>.
class ArrayClassId(
    val classId: RequestInfo,
    val arrayDepth: Int
) {

    val depth: Int get() = arrayDepth
    val classIdRef: RequestInfo get() = classId

    override fun toString(): String {
        val sb = StringBuilder()
        // With arrayDepth 2 and an id printing X this yields kotlin/Array<kotlin/Array<X>>; a zero
        // or negative depth skips both loops and prints X alone.
        for (i in 0 until arrayDepth) {
            sb.append("kotlin/Array<")
        }

        sb.append(classId)

        for (i in 0 until arrayDepth) {
            sb.append(">")
        }

        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is ArrayClassId &&
            classId == other.classId &&
            arrayDepth == other.arrayDepth
    }

    override fun hashCode(): Int {
        var result = classId.hashCode()
        result = 31 * result + arrayDepth
        return result
    }
}
