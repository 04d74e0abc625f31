package unnamed

import java.util.Locale

/**
 * The keywords a banner's ad request carries, in MoPub's "key:value,key:value" form: the device's
 * language.
 */
class AdKeywords {
    private val keywords = linkedMapOf("m_lang" to Locale.getDefault().language)

    fun build(): String = keywords.entries.joinToString(",") { "${it.key}:${it.value}" }
}
