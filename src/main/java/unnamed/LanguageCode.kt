/*
 * Names a fixed set of language codes whose string form is the bare code itself. It can also test
 * whether the code matches another language string.
 */
package unnamed

import java.util.Locale

enum class LanguageCode(val language: String) {
    EN("en") {
        override fun toString(): String {
            return this.language
        }
    },
    ES("es") {
        override fun toString(): String {
            return this.language
        }
    },
    PT("pt") {
        override fun toString(): String {
            return this.language
        }
    },
    UNKNOWN("_unknown_"){
        override fun toString(): String {
            return this.language
        }
    };

    /**
     * Compares the language parts that Locale reports for both strings, ignoring case, so "EN"
     * matches EN.
     */
    fun isSameLanguage(another: String): Boolean {
        return Locale(language).language.equals(Locale(another).language, ignoreCase = true)
    }
}
