/*
 * A match that lists its names and can wrap itself in a MatchWrapper, creating a new wrapper on
 * each call.
 */
package unnamed

interface Match {

    class MatchWrapper(val match: Match)

    fun getWrapper(): MatchWrapper = MatchWrapper(this)

    fun getNames(): List<String>
}
