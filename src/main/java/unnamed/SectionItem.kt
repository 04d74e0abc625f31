package unnamed

/** A row of a sectioned list: its item, the index of its section's header, whether it is the list's first row. */
class SectionItem<T>(val item: T, val sectionIndex: Int, val isFirst: Boolean)
