/*
 * Records the actual and expected versions found for one file path.
 */
package unnamed

data class IncompatibleVersionErrorData<T : Version>(
        val actualVersion: T,
        val expectedVersion: T,
        val filePath: String,
        val classId: RequestInfo
)
