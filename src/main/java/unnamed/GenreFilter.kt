package unnamed

/** A genre chosen as filter: its name and its dns (the genre's slug on the site). */
class GenreFilter(name: String?, dns: String?) : FilterItem<String?>(dns, name, name)
