/*
 * Chains two c58 values: a and b are ORed, d and g pass the first's result through the second, and
 * e prefers the first's non-null answer. The factory returns one side alone when the other reports
 * f true; a chain always reports false.
 */
package unnamed

class t38 private constructor(
    private val first: c58,
    private val second: c58
): c58() {
    override fun a(): Boolean = first.a() || second.a()
    override fun b(): Boolean = first.b() || second.b()

    override fun f(): Boolean = false

    override fun d(annotations: jk7): jk7 = second.d(first.d(annotations))

    override fun e(key: e48): z48? = first.e(key) ?: second.e(key)

    override fun g(topLevelType: e48, position: l58): e48 {
        return second.g(first.g(topLevelType, position), position)
    }

    companion object {
        @JvmStatic
        fun a(first: c58, second: c58): c58 {
            return when {
                first.f() -> second
                second.f() -> first
                else -> t38(first, second)
            }
        }
    }
}
