package unnamed

import java.text.ParseException
import java.text.RuleBasedCollator

/**
 * Compares items by their normalized keys, using a collator
 * when one could be built and plain string order otherwise.
 */
class LocaleComparator<T>(private val listener: KeyExtractor<in T>)
    : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        // Both keys are normalized first, so items whose keys differ only in what normalize
        // removes compare as equal.
        val s1 = StringUtils.normalize(listener.extractKey(o1))
        val s2 = StringUtils.normalize(listener.extractKey(o2))

        // decide on the collator
        return collator
                ?.compare(s1, s2) ?: s1.compareTo(s2)
    }

    interface KeyExtractor<T> {
        fun extractKey(item: T): String
    }

    companion object {
        // shared collator, null when it could not be built
        private val collator: RuleBasedCollator? =
                try {
                    // Built once for all comparators. A ParseException leaves it null, and the
                    // fallback ordering is used.
                    ParsedCollator()
                } catch(exc: ParseException) {
                    // nothing we can do, keep going
                    null
                }
    }
}
