package unnamed

/**
 * @param [versionArray] Array of integer numbers that represent major, minor and patch numbers
 */
class MetadataVersion2(
        versionArray: IntArray,
        val isExperimental: Boolean
) : Version(versionArray.copyOf()) {

    companion object {
        /**
         * Experimental versions are judged against this.
         */
        val LATEST: MetadataVersion2 = MetadataVersion2(1, 1, 16)

        init {
            // builds an empty version; the instance is not kept
            MetadataVersion2()
        }
    }

    /**
     * Always non-experimental.
     */
    constructor(vararg numbers: Int) : this(numbers, false)

    /**
     * 1.0.x is never compatible. Experimental versions defer to isCompatibleWith(LATEST), and
     * others must be 1.1 to 1.4.
     */
    override val isCompatible: Boolean
        get() = if (major != 1 || minor != 0) {
            if (isExperimental) {
                isCompatibleWith(LATEST)
            } else {
                major == 1 && minor <= 4
            }
        } else {
            false
        }

}
