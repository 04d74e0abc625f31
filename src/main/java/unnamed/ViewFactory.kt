package unnamed

interface ViewFactory {
    /**
     * Builds the PopUpFragment shown for the given Member, or null when none is found.
     */
    fun create(member: Member): PopUpFragment?
}
