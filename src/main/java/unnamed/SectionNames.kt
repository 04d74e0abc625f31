package unnamed

import java.util.Locale

/**
 * The A–Z sections of a song list: a name's section is its first letter without accents, in upper
 * case; a digit is its own section (all digits count as one); any other first character goes to
 * the international section, which shows an icon.
 */
object SectionNames {
    const val INTERNATIONAL = "\u2022"

    @JvmStatic
    fun getSectionName(name: String?): String {
        val first = StringUtils.stripAccentuation(name?.trim() ?: "").firstOrNull() ?: return INTERNATIONAL
        val upper = first.toString().uppercase(Locale.ROOT)
        return when {
            upper[0] in 'A'..'Z' -> upper
            first.isDigit() -> first.toString()
            else -> INTERNATIONAL
        }
    }

    @JvmStatic
    fun isSameSection(a: String?, b: String?) = a == b || (a.isDigitSection() && b.isDigitSection())

    @JvmStatic
    fun isInternational(title: String?) = title == INTERNATIONAL

    private fun String?.isDigitSection() = this != null && length == 1 && this[0].isDigit()
}
