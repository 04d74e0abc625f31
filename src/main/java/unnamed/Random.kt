/*
 * Returns a uniformly chosen element; an empty array throws IllegalStateException from check.
 */
package unnamed

import java.util.Random

fun <T> pickRandom(items: Array<T>): T {
    check(items.isNotEmpty())
    val randomIndex = Random().nextInt(items.size)
    return items[randomIndex]
}
