/*
 * A companion extension appends several strings to one builder in order and returns that same
 * builder.
 */
package unnamed

open class StringBuilderUtils  : StringBuilderBase() {
    companion object {
        @JvmStatic
        fun StringBuilder.appendAll(vararg value: String) =
            value.fold(this) { builder, string -> builder.append(string) }
    }
}
