package unnamed

import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * Scores how well a query matches names. A perfect match with full popularity and recency bonuses
 * reaches 65 + 20 + 15 = 100.
 */
class MatchScorer {

    companion object {

        /**
         * Compared against accent-stripped, lowercased content. The trailing space lets matchPos
         * == length mean the match begins right after the article.
         */
        val articles = listOf("a ", "an ", "ate ", "da ", "de ", "desde ", "do ", "o ", "pra ", "sem ", "sob ", "sobre ", "the ", "um ", "uma ")
        /**
         * 4 days = 345,600,000 ms, one recency step.
         */
        val recentWindowMillis = TimeUnit.DAYS.toMillis(4)
    }

    /**
     * Returns 0 for null or empty content, 35 for an inexact match, 50 for an exact one. It gives
     * 55 when the exact match sits at the start or right after a leading article, and +10 for a
     * whole word. The query is not normalized here, so it must already be lowercase and
     * accent-free.
     */
    fun matchScore(content: String?, query: String): Int {
        var score = 0
        if(content.isNullOrEmpty()) {
            return score
        }

        val processedContent = StringUtils.stripAccentuation(content!!).lowercase(Locale.getDefault())
        val searchResult = bitapSearch(processedContent, query, 1)
        val matchPos = searchResult.matchPos
        val withErrors = searchResult.withErrors

        // A negative matchPos means no match.
        if (matchPos >= 0) {
            score = 35
            if(!withErrors) {
                // it's a perfect match
                // let's give bonus points according to content quality
                score = if(isArticlePrefix(processedContent, matchPos)) 55  else 50

                if (isWholeWord(processedContent, query, matchPos)) {
                    score += 10
                }
            }
        }

        return score
    }

    private fun isWholeWord(processedContent: String, query: String, matchPos: Int): Boolean {
        return ((matchPos == 0 || processedContent[matchPos - 1] == ' ') &&
                (query.length + matchPos == processedContent.length ||
                        (query.length + matchPos < processedContent.length && processedContent[query.length + matchPos] == ' ')))
    }

    private fun isArticlePrefix(processedContent: String, matchPos: Int): Boolean {
        // A match at the very start earns the same bonus as one after an article.
        if (matchPos == 0) return true

        for(article in articles) {
            // Example: "the beatles" with query "beatles" gives matchPos 4 == "the ".length.
            if(matchPos == article.length && processedContent.startsWith(article)) {
                return true
            }
        }

        return false
    }

    fun albumScore(album: MediaAlbum, query: String, now: Long): Int {
        var score = matchScore(album.name, query).toDouble()
        var targetIndicator = 0
        // The first artist is tried only when the album name scored 0.
        if(score == 0.0) {
            val firstArtist = album.artists.firstOrNull()
            score += matchScore(firstArtist?.name, query).toDouble()
            targetIndicator = 1
        }
        if(score > 0) {
            //influencia da popularidade na pontuacao (max: 20%)
            val popularityScore = min((album.hits / 2f).toInt(), 20).toDouble()
            //influencia da recencia na pontuacao, perde 1 ponto a cada 4 dias (max: 15%)
            val recencyScore = 15 - min(Math.floor((now - album.lastAccessed).toDouble() / recentWindowMillis).toInt(), 15).toDouble()

            score += popularityScore + recencyScore
        }
        if(targetIndicator == 1) {
            // Example: 35 + 20 + 15 = 70 becomes 49.
            score = score / 100.0 * 70.0 // reduz 30% da pontuacao pelo fato de processarmos o nome do artista do album
        }
        // Rounds up fractions left by the reduction.
        return Math.ceil(score).toInt()
    }

    fun artistScore(artist: MediaArtist, query: String, now: Long): Int {
        var score = matchScore(artist.name, query).toDouble()
        if(score > 0) {
            //influencia da popularidade na pontuacao (max: 20%)
            val popularityScore = min((artist.hits / 3f).toInt(), 20).toDouble()
            //influencia da recencia na pontuacao, perde 1 ponto a cada 4 dias (max: 15%)
            val recencyScore = 15 - min(Math.floor((now - artist.lastAccessed).toDouble() / recentWindowMillis).toInt(), 15).toDouble()

            score += popularityScore + recencyScore
        }
        return Math.ceil(score).toInt()
    }

    fun songScore(song: BaseSong, query: String, now: Long): Int {
        var score = matchScore(song.name, query).toDouble()
        var targetIndicator = 0
        // Falls back from song name to artist, then to album, each only when everything before
        // scored 0.
        if(score == 0.0) {
            score += matchScore(song.artistName, query).toDouble()
            targetIndicator = 1
        }
        if(score == 0.0) {
            score += matchScore(song.albumName, query).toDouble()
            targetIndicator = 2
        }
        if(score > 0) {
            //influencia da popularidade na pontuacao (max: 20%)
            val popularityScore = min((song.hits / 1.5f).toInt(), 20).toDouble()
            //influencia da recencia na pontuacao, perde 1 ponto a cada 4 dias (max: 15%)
            val recencyScore = 15 - min(Math.floor((now - song.lastAccessed).toDouble() / recentWindowMillis).toInt(), 15).toDouble()

            score += popularityScore + recencyScore
        }
        when (targetIndicator) {
            // Example: 100 becomes 60.
            2 -> score = score / 100.0 * 60.0 // reduz 40% da pontuacao pelo fato de processarmos o nome do album
            1 -> score = score / 100.0 * 70.0 // reduz 30% da pontuacao pelo fato de processarmos o nome do artista da musica
        }

        return Math.ceil(score).toInt()
    }
}
