package unnamed

import java.util.Locale

/** The keywords a banner's ad request carries, in MoPub's "key:value" form: the device's language. */
class AdKeywords {
    fun build(): String = "m_lang:" + Locale.getDefault().language
}
