package unnamed

/**
 * Class representing a version, composed of a major part, a minor part, a patch part and extra, as needed.
 *
 * Extras are ignored by [isAtLeast] and [isCompatibleWith].
 */
abstract class Version(vararg numbers: Int) {
    /**
     * Parts of the version.
     */
    val parts: IntArray = numbers

    /**
     * Returns the major part of the version.
     */
    val major = numbers.getOrNull(0) ?: -1

    /**
     * Returns the minor part of the version.
     */
    val minor = numbers.getOrNull(1) ?: -1

    /**
     * Returns the patch part of the version.
     */
    val patch = numbers.getOrNull(2) ?: -1

    /**
     * Parts after the third, copied into a list; empty when there are three or fewer.
     */
    val extras: List<Int> = if (numbers.size > 3) { numbers.asList().subList(3, numbers.size).toList() } else listOf()

    /**
     * Compares major, then minor, then patch. Missing parts are -1, so a version built from just 2
     * fails isAtLeast(2, 0, 0).
     */
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        return when {
            this.major > major -> {
                true
            }

            this.major < major -> {
                false
            }

            else -> {
                when {
                    this.minor > minor -> {
                        true
                    }

                    this.minor < minor -> {
                        false
                    }

                    else -> {
                        this.patch >= patch
                    }
                }
            }
        }
    }

    fun isAtLeastVersion(version: Version) = isAtLeast(version.major, version.minor, version.patch)

    /**
     * Example: 1.2 is compatible with 1.3 but not with 1.1 or 2.0; 0.3 only with 0.3.
     */
    fun isCompatibleWith(ourVersion: Version) =
            if (major == 0) {
                // Major version 0 is only compatible with the same minor version.
                ourVersion.major == 0 && minor == ourVersion.minor
            } else {
                major == ourVersion.major && minor <= ourVersion.minor
            }

    /**
     * Only instances of the same concrete subclass can be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val o = other as Version
        return major == o.major &&
                minor == o.minor &&
                patch == o.patch &&
                extras == o.extras
    }

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        // Printing stops at the first -1: parts 1, -1, 3 print "1".
        val partList = parts.toList().takeWhile { it != -1 }
        return if (partList.isNotEmpty()) partList.joinToString(".") else "unknown"
    }
}
