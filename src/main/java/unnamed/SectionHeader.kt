package unnamed

/** A section of a sectioned list: its title and the position of its first row. */
class SectionHeader(val title: String, val position: Int)
