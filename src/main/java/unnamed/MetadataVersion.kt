package unnamed

class MetadataVersion(vararg numbers: Int) : Version(*numbers) {

    companion object {
        init {
            // The instance is created and discarded.
            MetadataVersion(1, 0, 3)
        }

        @JvmField
        val EMPTY = MetadataVersion()
    }
}
