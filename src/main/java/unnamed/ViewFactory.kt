package unnamed

interface ViewFactory {
    /**
     * Builds the PopUpFragment shown for the given Member.
     */
    fun create(member: Member): PopUpFragment
}
