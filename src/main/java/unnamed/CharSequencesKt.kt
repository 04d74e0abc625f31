package unnamed

import java.util.NoSuchElementException

/**
 * Returns first character.
 * @throws NoSuchElementException when char sequence is empty.
 */
fun CharSequence.first(): Char {
    // Checked first so an empty sequence throws NoSuchElementException rather than an index error.
    if (isEmpty())
        throw NoSuchElementException("Char sequence is empty.")
    return this[0]
}

/**
 * Returns last character.
 * @throws NoSuchElementException when char sequence is empty.
 */
fun CharSequence.last(): Char {
    if (isEmpty())
        throw NoSuchElementException("Char sequence is empty.")
    return this[lastIndex]
}

/**
 * Returns the single character, or `null` if the char sequence is empty or has more than one character.
 */
fun CharSequence.singleOrNull(): Char? {
    // Both "" and "ab" give null.
    return if (length == 1) this[0] else null
}
