package unnamed

/**
 * Returns the difference of [a] and [b] modulo [modulus]:
 * (a mod modulus - b mod modulus) mod modulus.
 */
internal fun differenceModulo(a: Int, b: Int, modulus: Int): Int =
        mod(mod(a, modulus) - mod(b, modulus), modulus)


/**
 * Calculates the final element of a bounded arithmetic progression.
 */
internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    // Example: start 1, end 9, step 3 gives 9 - 2 = 7, the last of 1, 4, 7.
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    // Example: start 10, end 2, step -3 gives 2 + 2 = 4, the last of 10, 7, 4.
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}


/**
 * Remainder of [a] divided by [b], never negative for a positive [b].
 */
internal fun mod(a: Int, b: Int): Int {
    // Example: -7 % 3 is -1, which becomes 2.
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}
