/*
 * Reads version numbers from a binary stream and checks them against the fixed latest version.
 */
package unnamed

import java.io.DataInputStream
import java.io.InputStream

class BinaryVersion(vararg numbers: Int) : Version(*numbers) {
    fun isCompatibleWithLatest(): Boolean  = isCompatibleWith(BinaryVersion.LATEST_VERSION)

    companion object {
        val LATEST_VERSION = BinaryVersion(1, 0, 7)

        init {
            // An empty version is built once when the class is loaded.
            BinaryVersion()
        }

        fun read(stream: InputStream): BinaryVersion {
            val data = DataInputStream(stream)

            // The format is an int count, then that many ints; a count of zero or less gives an
            // empty version.
            val count = data.readInt()
            val ints = (1..count).map { data.readInt() }

            return BinaryVersion(*ints.toIntArray())
        }
    }
}
