/*
 * Both functions give the same message, naming the argument's runtime class and its string form.
 */
package unnamed

fun getErrorMessage(subType: Any): String =
    buildErrorMessage(subType)

fun buildErrorMessage(subType: Any): String =
    "ClassicTypeCheckerContext couldn't handle ${subType::class} $subType"
