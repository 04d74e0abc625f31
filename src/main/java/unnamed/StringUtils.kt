package unnamed

import java.text.Normalizer

/**
 * Text helpers for searching and sorting.
 */
object StringUtils {

    private val combiningMarks = "\\p{InCombiningDiacriticalMarks}+".toRegex()

    /** The text without its accents: "Canção" gives "Cancao". */
    @JvmStatic
    fun stripAccentuation(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFD).replace(combiningMarks, "")

    @JvmStatic
    fun normalize(text: String): String = stripAccentuation(text)
}
