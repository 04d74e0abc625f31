package unnamed

/** MediaSearcher's name for SearchItem. */
typealias Searchable = SearchItem
