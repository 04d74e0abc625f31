package unnamed

/** The lyrics search for a recognized song: its names, song then artist, in one query. */
object QueryBuilder {
    fun build(match: Match): String = match.getNames().filter { it.isNotBlank() }.joinToString(" ")
}
