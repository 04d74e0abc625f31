/*
 * Helpers that read the default Locale's language. They return the raw code, a language chosen
 * from it and a content's original language, or the first matching supported LanguageCode.
 */
package unnamed

import android.text.TextUtils

import java.util.Locale

fun currentLanguage(): String? {
    val locale = Locale.getDefault()
    return locale.language
}

/**
 * Picks a language code from the device language and [originalLanguage], or null when none applies.
 */
fun resolveLanguage(originalLanguage: String): String? {
    val currentLanguageCode = currentLanguage()

    // Keeps the first two characters of the device code; a null code or one shorter than two
    // characters falls back to PT.
    val resultLanguage = if (currentLanguageCode != null && currentLanguageCode.length >= 2) {
        currentLanguageCode.substring(0, 2)
    } else {
        LanguageCode.PT.language
    }

    return when {
        TextUtils.isEmpty(resultLanguage) -> null
        // With no originalLanguage, an EN device maps to PT and any other code is returned as is.
        TextUtils.isEmpty(originalLanguage) -> if (TextUtils.equals(resultLanguage, LanguageCode.EN.language)) {
            LanguageCode.PT.language
        } else {
            resultLanguage
        }
        else -> {

            val isCurrentLanguageEquals = resultLanguage == originalLanguage
            when (resultLanguage) {
                // For example, device EN with original PT gives null, and EN with any other
                // original gives PT.
                LanguageCode.EN.language -> if (TextUtils.equals(originalLanguage, LanguageCode.PT.language)) {
                    null;
                } else {
                    LanguageCode.PT.language;
                }
                LanguageCode.PT.language -> if (isCurrentLanguageEquals) {
                    null
                } else {
                    LanguageCode.PT.language
                }
                LanguageCode.ES.language -> LanguageCode.ES.language
                else -> if (isCurrentLanguageEquals) {
                    null
                } else {
                    resultLanguage
                }
            }
        }
    }
}

fun findSupportedLanguage(supportedLanguages: Array<LanguageCode>, defaultLanguage: LanguageCode): LanguageCode {
    val language = Locale.getDefault().language
    return supportedLanguages.find { it.isSameLanguage(language) } ?: defaultLanguage
}
