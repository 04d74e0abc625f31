/*
 * Search text helpers. highlight escapes a display string and bolds the words that begin with a
 * query word, matching the longest query words first through the private comparator. bitapSearch
 * runs a bit-parallel approximate match on patterns of up to 64 characters.
 */
@file:JvmName("SearchUtils")

package unnamed

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import java.util.Locale

// Bolds the start of every word of [highlighting] that begins with a word of [text], ignoring case and accents.
fun highlight(highlighting: String, text: String): Spanned {
    // Escaping comes first, so the bold tags added below are the only markup in the result.
    val highlighting = Html.escapeHtml(highlighting)
    // Accent-free lowercase copy for matching, split the same way as highlightedChunks so index i
    // names the same word in both.
    val queryChunks = StringUtils.stripAccentuation(highlighting).lowercase(Locale.getDefault()).split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val highlightedChunks = highlighting.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val text = StringUtils.stripAccentuation(Html.escapeHtml(text))
    val textChunks = text.lowercase(Locale.getDefault()).split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toMutableList()
    // Longest first: with query words "ro" and "rock" against "Rock", "rock" gives "<b>Rock</b>",
    // and the tag check below then skips "ro".
    textChunks.sortWith(LongestFirstComparator)
    textChunks
        .filter(String::isNotEmpty)
        .forEach { chunk ->
            queryChunks.indices.forEach { i ->
                val queryChunk = queryChunks[i]
                val highlightedChunk = highlightedChunks[i]

                if (queryChunk.indexOf(chunk) == 0 && highlightedChunk.indexOf("<b>") == -1) {
                    highlightedChunks[i] = "<b>" + highlightedChunk.substring(0, chunk.length) + "</b>" + highlightedChunk.substring(chunk.length)
                }
            }
        }

    val htmlText = TextUtils.join(" ", highlightedChunks)

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(htmlText)
    }
}

private object LongestFirstComparator : Comparator<String> {
    override fun compare(s1: String, s2: String): Int {
        return if (s1.length < s2.length) 1 else if (s1.length > s2.length) -1 else 0
    }
}

fun String?.isNullOrBlank(): Boolean {
    return this == null || this.isBlank()
}

// Bitap search: returns the position of an exact match with false, otherwise
// the position of the first match within maxErrors errors (or -1) with true.
fun bitapSearch(matchWith: String, pattern: String, maxErrors: Int): MatchResult {
    // Each pattern character takes one bit of a Long, hence the 64 limit; a negative maxErrors
    // fails at LongArray.
    if (pattern.length > 64 || pattern.isBlank() || matchWith.isBlank()) {
        return MatchResult(-1, false)
    }

    val alphabet = HashMap<Char, Long>(matchWith.length + pattern.length)
    val bitmasks = LongArray(maxErrors + 1)

    // Every text character gets an entry, so the !! lookups below never meet null; the first
    // pattern character sets the highest bit.
    for (i in matchWith.indices) {
        alphabet[matchWith[i]] = 0.toLong()
    }
    for (i in 1..pattern.length) {
        val letter = pattern[i - 1]
        val current = alphabet[letter]
        if (current != null) {
            alphabet[letter] = current or (1L shl (pattern.length - i))
        } else {
            alphabet[letter] = (1 shl (pattern.length - i)).toLong()
        }
    }

    bitmasks[0] = 0
    val mask = 1L shl (pattern.length - 1)
    for (errors in 1..maxErrors) {
        bitmasks[errors] = (1L shl (pattern.length - errors)) or bitmasks[errors - 1]
    }
    var firstMatch = -1
    for (i in matchWith.indices) {
        val letter = matchWith[i]
        var previous = bitmasks[0]
        // Example: pattern "ab" gives a=10 and b=01 in binary; scanning "xab" the state goes 0,
        // 10, 01, and bit 0 at index 2 returns start 1.
        var current = ((previous shr 1) or mask) and alphabet[letter]!!
        bitmasks[0] = current
        for (errors in 1..maxErrors) {
            current = ((bitmasks[errors] shr 1) and alphabet[letter]!!) or previous or ((previous or current) shr 1)
            previous = bitmasks[errors]
            bitmasks[errors] = current or mask
        }
        if ((bitmasks[0] and 1.toLong()) != 0.toLong()) {
            return MatchResult(i - pattern.length + 1, false)
        }
        // Only the first fuzzy hit is kept and scanning goes on, because a later exact match still
        // wins.
        if ((current and 1L) != 0.toLong() && firstMatch == -1) {
            firstMatch = i - pattern.length + 1
        }
    }

    return MatchResult(firstMatch, true)
}
